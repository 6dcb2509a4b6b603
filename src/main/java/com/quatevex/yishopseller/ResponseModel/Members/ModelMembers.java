package com.quatevex.yishopseller.ResponseModel.Members;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

/**
 * Extends the common response model with one DataModelMembers as its data.
 */
public class ModelMembers extends ResponseCommonModel {
    public DataModelMembers data;
}
