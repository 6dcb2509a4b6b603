package com.quatevex.yishopseller.ResponseModel.MessageConfig;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

/**
 * Extends the common response model with one page of message config items as its data.
 */
public class ResponseMessageConfigModel extends ResponseCommonModel {
    public ResponseMessageConfigDataModel data;
}
