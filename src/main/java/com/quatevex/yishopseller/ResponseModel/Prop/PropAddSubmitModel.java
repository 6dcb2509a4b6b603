/*
 * Groups one prop with its values so both can be handled as one object.
 */
package com.quatevex.yishopseller.ResponseModel.Prop;

import java.util.List;

public class PropAddSubmitModel {
    public PropListItemModel GoodsProp;
    public List<PropValueListItemModel> prop_values;
}
