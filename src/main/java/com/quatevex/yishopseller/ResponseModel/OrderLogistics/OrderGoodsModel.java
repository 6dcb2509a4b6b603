/*
 * One goods line in a shipment; every field is a String, send_number included, so counts need
 * parsing before arithmetic.
 */
package com.quatevex.yishopseller.ResponseModel.OrderLogistics;

public class OrderGoodsModel {

    public String id;
    public String parent_id;
    public String sku_id;
    public String send_number;
    public String order_id;
    public String goods_id;
    public String sku_name;
    public String sku_image;
    public String is_gift;
    public String delivery_id;
    public String goods_image;
}
