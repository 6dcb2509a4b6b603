/*
 * Server response for a page of revision records. data holds a start_time, the record list and the
 * paging info in page.
 */
package com.quatevex.yishopseller.ResponseModel.VirtualOrder;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopseller.ResponseModel.PageModel;

import java.util.List;

public class RevisionRecordModel extends ResponseCommonModel{

    public RevisionRecordDataModel data;

    public static class RevisionRecordDataModel {
        public String start_time;
        public List<RevisionRecordListModel> list;
        public PageModel page;

        /**
         * One revision record. Besides the single goods_name and goods_image, an entry can also
         * list several goods in goods_list.
         */
        public static class RevisionRecordListModel {
            public String order_sn;
            public String store_id;//店铺id
            /**
             * Stored as an int, unlike the text fields around it.
             */
            public int goods_mode;
            public String goods_name;//商品名称
            public String virtual_code;//兑换码
            public String spec_info;
            public String end_time;//兑换截至时间
            public String store_name;//兑换门店名称
            public String multi_store_name;//卖家
            public String goods_image;//商品图
            public String revision_user_name;//消费者
            public String store_type;//店铺类型
            public List<GoodsListBean> goods_list;

            /**
             * Holds only a name and an image for each item in goods_list.
             */
            public static class GoodsListBean {
                public String goods_name;
                public String goods_image;
            }
        }
    }
}
