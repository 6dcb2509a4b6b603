package com.quatevex.yishopseller.ResponseModel.BillList;

/**
 * Shop the bill belongs to.
 */
public class BillShopInfoModel {
    public String shop_name;
}
