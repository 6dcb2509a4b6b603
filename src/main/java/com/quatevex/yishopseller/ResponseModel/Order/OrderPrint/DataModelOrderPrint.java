/*
 * Holds a shop QR code string and the orders to print, as OrderInfoModel entries.
 */
package com.quatevex.yishopseller.ResponseModel.Order.OrderPrint;

import com.quatevex.yishopseller.ResponseModel.Order.OrderInfoModel;

import java.util.List;

public class DataModelOrderPrint {
    public String shop_qrcode;
    public List<OrderInfoModel> order_list;
}
