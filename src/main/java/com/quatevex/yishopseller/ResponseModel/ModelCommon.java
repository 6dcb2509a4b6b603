/*
 * Extends the shared response model with a single string data payload.
 */
package com.quatevex.yishopseller.ResponseModel;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

public class ModelCommon extends ResponseCommonModel{

    public String data;
}
