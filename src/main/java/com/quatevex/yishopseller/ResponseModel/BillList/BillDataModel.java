/*
 * One page of bill rows, together with the site, store, shop and order-message info and the type
 * that go with them.
 */
package com.quatevex.yishopseller.ResponseModel.BillList;

import com.quatevex.yishopseller.ResponseModel.PageModel;

import java.util.List;

public class BillDataModel {
    public BillSiteModel site;
    public String type;
    public BillStoreInfoModel store_info;
    public BillShopInfoModel shop_info;
    public BillOrderMessageModel order_message;
    public PageModel page;
    public List<BillListModel> list;
}
