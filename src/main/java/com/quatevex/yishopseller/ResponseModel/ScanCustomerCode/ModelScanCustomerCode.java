/*
 * Describes a response that adds one DataModelScanCustomerCode as data to the common fields.
 */
package com.quatevex.yishopseller.ResponseModel.ScanCustomerCode;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

public class ModelScanCustomerCode extends ResponseCommonModel {
    public DataModelScanCustomerCode data;
}
