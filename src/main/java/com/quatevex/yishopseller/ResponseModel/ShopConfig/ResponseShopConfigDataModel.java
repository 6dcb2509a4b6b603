/*
 * Shop config payload: the config in model, plus qrcode and region_name.
 */
package com.quatevex.yishopseller.ResponseModel.ShopConfig;

public class ResponseShopConfigDataModel {
    public ResponseShopConfigModelModel model;
    public String qrcode;
    public String region_name;
}
