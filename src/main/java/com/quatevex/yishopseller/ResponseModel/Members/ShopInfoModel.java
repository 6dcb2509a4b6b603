package com.quatevex.yishopseller.ResponseModel.Members;

/**
 * Holds a shop's id, name, logo and image as strings.
 */
public class ShopInfoModel {
    public String shop_image;// 店铺封面
    public String shop_id;
    public String shop_logo;// 店铺图标
    public String shop_name;// 店铺名称
}
