/*
 * Pairs a display name with a code; the two-argument constructor takes name first, then code.
 */
package com.quatevex.yishopseller.ResponseModel.Order;

public class ButtonModel {

    public String code;
    public String name;

    public ButtonModel(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public ButtonModel() {

    }
}
