package com.quatevex.yishopseller.ResponseModel.Members;

public class ShopRankModel {
    /**
     * is_discount is a string, so compare it with "0" or "1", not with ints.
     */
    public String is_discount;// 0:不打折
    // 1:打折
    public String discount;// 折扣 5.00 为不打折
    public String rank_level;// 商家等级{1:V1 ; 2:V2 ; 3:V3}
    public String rank_name;// 商家等级名称{1:青铜商家 ; 2:白银商家 ; 3:黄金商家}
}
