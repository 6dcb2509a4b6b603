package com.quatevex.yishopseller.ResponseModel.MessageConfig;

/**
 * One message type the seller can switch on or off; is_open is "1" or "0".
 */
public class ResponseMessageConfigItemModel {
    public String id;
    public String name;
    public String is_open;
}
