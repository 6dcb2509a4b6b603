package com.quatevex.yishopseller.ResponseModel.MessageDetail;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

/**
 * Extends the common response model with one MessageModel as its data.
 */
public class ResponseModel extends ResponseCommonModel {
    public MessageModel data;
}
