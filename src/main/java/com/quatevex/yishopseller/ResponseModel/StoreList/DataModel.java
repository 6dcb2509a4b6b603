package com.quatevex.yishopseller.ResponseModel.StoreList;

import java.util.List;

/**
 * Stores an order can be assigned to.
 */
public class DataModel {
    public List<StoreModel> store_list;
}
