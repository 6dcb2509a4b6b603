/*
 * Describes a response that adds one DataModelConfirmReceipt as data to the common fields.
 */
package com.quatevex.yishopseller.ResponseModel.ScanCustomerCode.ConfirmReceipt;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

public class ModelConfirmReceipt extends ResponseCommonModel {
    public DataModelConfirmReceipt data;
}
