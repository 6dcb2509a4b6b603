/*
 * Response wrapper that adds the day-grouped collection-record page to the common response fields.
 */
package com.quatevex.yishopseller.ResponseModel.Gathering.GatheringRecord;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

/**
 * 享钱明细Model
 */
public class ModelGatheringRecord extends ResponseCommonModel {

    public DataModelGatheringRecord data;
}
