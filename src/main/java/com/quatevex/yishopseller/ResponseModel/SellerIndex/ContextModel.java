/*
 * Shared context object, reused by both the seller index and the gathering data.
 */
package com.quatevex.yishopseller.ResponseModel.SellerIndex;

import com.quatevex.yishopseller.ResponseModel.Members.UserInfoModel;

public class ContextModel {
    public ConfigModel config;
    public UserInfoModel user_info;
    public String mobile;
    /**
     * A long with a default of 0 when unset; mobile and szy_version are strings.
     */
    public long current_time;
    public String szy_version;
}
