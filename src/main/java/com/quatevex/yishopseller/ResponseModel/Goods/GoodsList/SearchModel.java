package com.quatevex.yishopseller.ResponseModel.Goods.GoodsList;

/**
 * The search the list was made with; status is the goods state searched for.
 */
public class SearchModel {
    public String status;
}
