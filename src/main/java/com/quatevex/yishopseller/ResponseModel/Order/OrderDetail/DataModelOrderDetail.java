/*
 * Gathers everything one order's detail view needs: the order as OrderInfoModel, its goods,
 * schedule entries, shipping list, default shop address and price-revision state. OrderInfoModel
 * is reused for order_info, order_invoice and delivery_info, so one type carries three different
 * payloads. Revision flags are Strings, one per order kind.
 */
package com.quatevex.yishopseller.ResponseModel.Order.OrderDetail;

import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfoModel;
import com.quatevex.yishopseller.ResponseModel.Order.OrderInfoModel;
import com.quatevex.yishopseller.ResponseModel.Order.OrderScheduleModel;
import com.quatevex.yishopseller.ResponseModel.Order.ShippingListModel;
import com.quatevex.yishopseller.ResponseModel.ShopAddress.ShopAddressItemModel;

import java.util.List;

public class DataModelOrderDetail {
    public OrderInfoModel order_info;
    public List<GoodsInfoModel> order_goods;
    public List<OrderScheduleModel> order_schedules;
    public ShippingListModel shipping_list;
    public OrderInfoModel order_invoice;
    public String pickup_address;
    public OrderInfoModel delivery_info;
    /**
     * goods_list sits beside order_goods; both are GoodsInfoModel lists, and nothing here links
     * them.
     */
    public List<GoodsInfoModel> goods_list;

    /**
     * cost is a String, so it has to be parsed before any arithmetic.
     */
    public boolean is_edit_cost_enable;
    public String cost;

    public String auto_revision;// 是否改价 0不可改 1可改
    public String revision_status;// 改价状态 0无 1有
    public String revision_status_format;// 改价状态
    public List<String> revision_reason;// 改价理由
    /**
     * Lists the orders as ScanOrderListModel entries, each with its own selection flag.
     */
    public List<ScanOrderListModel> order_arr;
    public boolean is_mobile;

    //积分订单
    public String integral_auto_revision;
    //免费订货
    public String freebuy_auto_revision;
    //随时送达
    public String reachbuy_auto_revision;
    //虚拟订单
    public String virtual_auto_revision;

    public ShopAddressItemModel shop_default_address;

}
