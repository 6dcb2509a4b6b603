package com.quatevex.yishopseller.ResponseModel.Back.BackList;

/**
 * Money and IDs are strings; parse refund_money before arithmetic.
 */
public class BackListModel  {
    public String refund_money;//退款金额
    public String back_sn;//售后编号
    /**
     * is_after_sale is a boolean here.
     */
    public boolean is_after_sale;//是否可申请提货服务
    public String back_id;//售后ID
    public String back_status_format;//售后状态
    public String order_sn;//订单编号 状态
    public String sku_image;//商品图片
    public String user_name;//买家信息
    public String sku_name;//商品名称
}
