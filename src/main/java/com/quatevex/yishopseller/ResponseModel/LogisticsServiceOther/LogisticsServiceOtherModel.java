package com.quatevex.yishopseller.ResponseModel.LogisticsServiceOther;

/**
 * 物流公司
 */
public class LogisticsServiceOtherModel {
    public String shipping_id;
    public String shipping_name;
    public String shipping_code;
    /**
     * "1" 默认物流公司, "0" 不是
     */
    public String is_default;
    /**
     * Client-side choice: "1" chosen, "0" (default) not chosen.
     */
    public String mChoice = "0";
}
