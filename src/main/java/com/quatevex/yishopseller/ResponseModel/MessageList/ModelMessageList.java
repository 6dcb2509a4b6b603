package com.quatevex.yishopseller.ResponseModel.MessageList;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

/**
 * Extends the common response model with one message list page as its data.
 */
public class ModelMessageList extends ResponseCommonModel {
    public DataModelMessageList data;
}
