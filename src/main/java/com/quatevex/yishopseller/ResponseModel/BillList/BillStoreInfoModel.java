/*
 * Name and id of one store, both kept as strings.
 */
package com.quatevex.yishopseller.ResponseModel.BillList;

public class BillStoreInfoModel {
    public String store_name;
    public String store_id;
}
