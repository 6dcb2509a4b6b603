/*
 * Data for one after-sale detail. back_info holds the request itself; the goods, sku and order
 * info describe what it concerns; and back_logs lists its history entries, with context and the
 * multi-store flag alongside.
 */
package com.quatevex.yishopseller.ResponseModel.Back.BackDetail;

import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo.PublishGoodsInfo.SkuModel;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfoModel;
import com.quatevex.yishopseller.ResponseModel.Order.OrderInfoModel;
import com.quatevex.yishopseller.ResponseModel.SellerIndex.ContextModel;

import java.util.List;

public class BackDetailDataModel {
    public BackInfoModel back_info;

    public GoodsInfoModel goods_info;

    public SkuModel sku_info;

    public OrderInfoModel order_info;

    public List<BackLogModel> back_logs;

    public String addr_info;

    public String default_user_portrait;

    public String service_name;

    public boolean is_multi_store_back_manage;//是否是合并门店账户判断当前登陆的商家
    public ContextModel context;

}
