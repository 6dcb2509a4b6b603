/*
 * Holds three string fields: code, amount and user_id; amount is text, not a number.
 */
package com.quatevex.yishopseller.ResponseModel.QRCodeGathering;

public class GatheringModel {
    public String code;
    public String amount;
    public String user_id;
}
