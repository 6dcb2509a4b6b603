/*
 * Describes one shipment's tracking: carrier and numbers as Strings, an error text, the goods it
 * contains, and the courier in postmen.
 */
package com.quatevex.yishopseller.ResponseModel.OrderLogistics;

import java.util.List;

public class LogisticsDataModel {

    public ContentModel content;
    public String error;
    public String express_message;
    public String shipping_type;
    public String shipping_name;
    public String shipping_code;
    public String delivery_sn;
    public String express_sn;
    public String delivery_company;
    public String is_logistics;
    public List<OrderGoodsModel> goods_list;
    public PostmenModel postmen;
}
