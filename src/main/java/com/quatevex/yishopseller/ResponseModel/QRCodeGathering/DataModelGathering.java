/*
 * Gathers a payment URL, a QR code string, a GatheringModel and the shared ContextModel.
 */
package com.quatevex.yishopseller.ResponseModel.QRCodeGathering;

import com.quatevex.yishopseller.ResponseModel.SellerIndex.ContextModel;

public class DataModelGathering {
    public String payment_url;
    public String payment_qrcode;
    public GatheringModel model;
    public ContextModel context;
}
