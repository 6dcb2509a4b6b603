/*
 * Holds one prop value; all fields except isChecked are strings.
 */
package com.quatevex.yishopseller.ResponseModel.Prop;

public class PropValueListItemModel {

    public String prop_vid;
    public String prop_vname;
    public String prop_vsort;
    public String parent_id;
    public String prop_id;
    public String prop_price;
    public String keywords;

    /**
     * Starts false unless set.
     */
    public boolean isChecked;
}
