/*
 * Response wrapper that adds the account-summary payload to the common response fields.
 */
package com.quatevex.yishopseller.ResponseModel.Gathering.GatheringAccount;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

/**
 * 账户明细
 */
public class ModelGatheringAccount extends ResponseCommonModel {

    public DataModelGatheringAccount data;


}
