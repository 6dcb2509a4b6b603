/*
 * Holds a courier's name and mobile number as two Strings.
 */
package com.quatevex.yishopseller.ResponseModel.OrderLogistics;

public class PostmenModel {

    public String deliver_name;
    public String deliver_mobile;
}
