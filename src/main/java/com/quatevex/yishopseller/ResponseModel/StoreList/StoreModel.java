package com.quatevex.yishopseller.ResponseModel.StoreList;

/**
 * 门店; choice is "1" not chosen, "2" chosen.
 */
public class StoreModel {
    public String store_id;
    public String store_name;
    public String user_name;
    public String tel;
    public String address;
    public String choice;
}
