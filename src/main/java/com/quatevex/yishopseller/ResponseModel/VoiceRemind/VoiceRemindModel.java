package com.quatevex.yishopseller.ResponseModel.VoiceRemind;

/**
 * Sound file names played for a new order and for a cancelled order.
 */
public class VoiceRemindModel {
    public String seller_order_create;
    public String seller_order_cancel;
}
