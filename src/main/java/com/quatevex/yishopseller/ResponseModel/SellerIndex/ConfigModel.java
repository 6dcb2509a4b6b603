package com.quatevex.yishopseller.ResponseModel.SellerIndex;

/**
 * Mall settings of the home page context.
 */
public class ConfigModel {
    public String mall_phone;
}
