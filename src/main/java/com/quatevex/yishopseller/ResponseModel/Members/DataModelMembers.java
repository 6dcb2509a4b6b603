/*
 * Groups a card number, shop info, shop rank, mall logo and user info for one member.
 */
package com.quatevex.yishopseller.ResponseModel.Members;

/**
 * 用户信息
 */
public class DataModelMembers {
    public String card_no;
    public ShopInfoModel shop_info;// 店铺信息
    public ShopRankModel shop_rank;// 店铺等级
    public String mall_logo;// 商城logo
    public UserInfoModel user_info;
}
