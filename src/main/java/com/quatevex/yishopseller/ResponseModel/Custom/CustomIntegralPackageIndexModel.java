/*
 * Points-package overview response whose data.stats_info carries the remaining amount as a string,
 * beside the common response fields.
 */
package com.quatevex.yishopseller.ResponseModel.Custom;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

public class CustomIntegralPackageIndexModel extends ResponseCommonModel{

    public DataBean data;

    public static class DataBean {

        public StatsInfoBean stats_info;
        public static class StatsInfoBean {

            public String surplus_num;
        }
    }
}
