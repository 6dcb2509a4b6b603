/*
 * One buyer-information field on goods: its name, type, value, and whether it must be filled in.
 */
package com.quatevex.yishopseller.ResponseModel.Goods.GoodsExtInfo;

public class UserInformationModel {

    /**
     * value :
     * name :
     * is_required : false
     */

    public String value;
    public String name;
    public String type;
    public boolean is_required;

}
