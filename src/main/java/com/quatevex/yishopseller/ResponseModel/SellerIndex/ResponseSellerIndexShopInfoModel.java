package com.quatevex.yishopseller.ResponseModel.SellerIndex;

/**
 * Shop part of the home page data.
 */
public class ResponseSellerIndexShopInfoModel {
    public ResponseSellerIndexShopModel shop;
}
