/*
 * Paged list screen that also displays one gathering record model.
 */
package com.quatevex.yishopseller.view;

import com.quatevex.yishopseller.ResponseModel.Gathering.GatheringRecord.ModelGatheringRecord;

public interface GatheringRecordView extends ListView2 {

    void showGatheringRecord(ModelGatheringRecord modelGatheringRecord);
}
