/*
 * One prop's record, with no methods; every field is a String, so ids, sort order and times need
 * parsing before any numeric use.
 */
package com.quatevex.yishopseller.ResponseModel.Prop;

public class PropListItemModel {
    public String prop_id;
    public String shop_id;
    public String prop_name;
    public String multi_enable;
    public String is_checked;
    public String keywords;
    public String parent_id;
    public String add_time;
    public String prop_sort;
    public String last_time;
}
