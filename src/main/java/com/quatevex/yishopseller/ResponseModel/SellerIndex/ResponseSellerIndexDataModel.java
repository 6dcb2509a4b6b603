/*
 * Describes the seller home page payload: menu, shop info, context, top images, site and a set of
 * flags.
 */
package com.quatevex.yishopseller.ResponseModel.SellerIndex;

import com.quatevex.yishopseller.ResponseModel.AppInfo.MenuModel;

import java.util.List;

public class ResponseSellerIndexDataModel {
    public List<MenuModel> menu_data;

    public ResponseSellerIndexShopInfoModel shop_info;

    public ContextModel context;

    public TopDataModel top_data;

    /**
     * finance_apply_edit, shop_goods_add, lib_goods_import and goods_cloud_list are ints, so an
     * unset value reads 0.
     */
    public int finance_apply_edit;

    public String shop_freight_fee_format;

    public int shop_goods_add;

    public int lib_goods_import;

    public int goods_cloud_list;

    /**
     * Starts false unless set.
     */
    public boolean take_enable;

    public SiteModel site;

    public String show_business;

    public boolean is_mcollect_money_enable;// 是否启用支持面对面收款

    public String service_phone;// 服务热线

    /**
     * Here end_time is a String, while the shop and pay-info models store end_time as a long.
     */
    public String end_time;// 到期时间
}
