package com.quatevex.yishopseller.ResponseModel.SellerIndex;

/**
 * Site of the shop.
 */
public class SiteModel {
    public String site_phone;
}
