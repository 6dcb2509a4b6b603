/*
 * Holds a receipt amount in raw and formatted string form, along with a SellerInfoModel.
 */
package com.quatevex.yishopseller.ResponseModel.ScanCustomerCode.ConfirmReceipt;

import com.quatevex.yishopseller.ResponseModel.Gathering.SellerInfoModel;

public class DataModelConfirmReceipt {
    public String amount;
    public String amount_format;
    public SellerInfoModel user_info;
}
