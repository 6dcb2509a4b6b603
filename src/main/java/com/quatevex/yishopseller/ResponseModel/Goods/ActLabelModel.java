/*
 * Goods label with a code, display name and colour, each a string.
 */
package com.quatevex.yishopseller.ResponseModel.Goods;

public class ActLabelModel {

    /**
     * no_shipping : 不需要配送
     */

    public String code;
    public String name;
    public String color;

}
