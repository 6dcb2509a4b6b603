/*
 * A shop record, with no methods; every field is a String except open_time and end_time.
 */
package com.quatevex.yishopseller.ResponseModel.SellerIndex;

public class ResponseSellerIndexShopModel {
    public String shop_id;
    public String shop_name;
    public String shop_type;
    public String mobile;
    public String shop_logo;
    public String shop_image;
    public String wx_barcode;
    public String service_tel;
    public String simply_introduce;
    public String shop_description;
    public String shop_index_link;
    /**
     * Both time fields are longs, so an unset value reads 0, not null.
     */
    public long open_time;// 开通时间
    public long end_time;// 到期时间
}
