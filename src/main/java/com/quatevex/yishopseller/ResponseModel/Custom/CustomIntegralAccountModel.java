/*
 * Points-account summary response whose data holds today's granted and spent totals, kept as
 * strings, beside the common response fields.
 */
package com.quatevex.yishopseller.ResponseModel.Custom;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

public class CustomIntegralAccountModel extends ResponseCommonModel {

    public DataBean data;

    public static class DataBean {

        public String today_expend;
        public String today_grant;
    }
}
