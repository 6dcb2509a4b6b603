/*
 * Holds the result of a scanned code: raw and formatted amounts, payment_iden, code_format,
 * clientRuleCache and a SellerInfoModel.
 */
package com.quatevex.yishopseller.ResponseModel.ScanCustomerCode;

import com.quatevex.yishopseller.ResponseModel.Gathering.SellerInfoModel;

public class DataModelScanCustomerCode {
    public String amount;
    public String amount_format;
    public String payment_iden;
    public SellerInfoModel user_info;
    public String code_format;
    public String clientRuleCache;
}
