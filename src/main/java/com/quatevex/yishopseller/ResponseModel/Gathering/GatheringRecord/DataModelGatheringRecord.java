/*
 * One page of collection records: a total sum, records grouped by day, and paging info.
 */
package com.quatevex.yishopseller.ResponseModel.Gathering.GatheringRecord;

import com.quatevex.yishopseller.ResponseModel.PageModel;

import java.util.List;

/**
 * 仅查询线下收款列表
 */
public class DataModelGatheringRecord {
    /**
     * sum_amount : 124684.63
     * page : {"page":1,"total":2,"previous_page":false,"next_page":false,"total_page":1}
     */

    public String sum_amount;

    /**
     * Each entry groups one day's records; see GatheringRecordInfoModel.
     */
    public List<GatheringRecordInfoModel> list;
    public PageModel page;

}
