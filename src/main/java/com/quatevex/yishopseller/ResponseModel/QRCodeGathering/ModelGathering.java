/*
 * Describes a response that adds one DataModelGathering as data to the common fields.
 */
package com.quatevex.yishopseller.ResponseModel.QRCodeGathering;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

public class ModelGathering extends ResponseCommonModel {
    public DataModelGathering data;
}
