package com.quatevex.yishopseller.ResponseModel.BillList;

/**
 * Site the bill belongs to.
 */
public class BillSiteModel {
    public String site_name;
}
