/*
 * One day of collection records: the day, its total as raw and formatted text, and the single
 * entries in chr_list.
 */
package com.quatevex.yishopseller.ResponseModel.Gathering.GatheringRecord;

import java.util.List;

public class GatheringRecordInfoModel {

    public String day;
    public String all_amount;
    public String all_amount_format;

    public List<RecordInfoChrListModel> chr_list;

    /**
     * A single entry whose amounts are split into total, balance and store-card parts, each given
     * as raw and formatted strings.
     */
    public static class RecordInfoChrListModel {
        public String type;
        public String all_amount;
        public String all_amount_format;
        public String balance;
        public String balance_format;
        public String store_card_amount;
        public String store_card_amount_format;
        public String add_time;
        /**
         * Defaults to false when the JSON has no such key; nothing in this class sets it.
         */
        public boolean showChrDetail;
    }
}
