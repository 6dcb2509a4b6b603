/*
 * Response for a paged list of members with their points: the common response fields plus data
 * holding the paging information and one record per member, with granted and spent points, contact
 * details and verification flags.
 */
package com.quatevex.yishopseller.ResponseModel.Custom;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopseller.ResponseModel.PageModel;

import java.util.List;

public class CustomIntegralListModel extends ResponseCommonModel {

    public DataBean data;

    public static class DataBean {

        public PageModel page;

        public List<ListBean> list;

        public static class ListBean {

            public String id;
            public String user_id;
            public String mobile;
            public String grant_num;
            public String expend_num;
            public String mobile_city;
            /**
             * The only field typed Object, so whatever JSON value arrives is kept as is and a
             * caller must convert it before treating it as text.
             */
            public Object email;
            public String mobile_province;
            public String add_time;
            public String headimg;
            public String shop_id;
            public String remarks;
            public String email_validated;
            public String mobile_supplier;
            public String nickname;
            public String is_real;
            public String mobile_validated;
            public String user_name;
        }
    }
}
