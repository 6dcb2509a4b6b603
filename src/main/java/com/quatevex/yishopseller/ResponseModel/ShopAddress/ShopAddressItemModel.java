/*
 * One address list entry; it extends ResponseCommonModel, so it also carries the inherited common
 * fields.
 */
package com.quatevex.yishopseller.ResponseModel.ShopAddress;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

public class ShopAddressItemModel extends ResponseCommonModel {
    public String address_code;
    public String address_id;
    public String address_detail;
    public String consignee;
    public String region_code;
    /**
     * region_code and region_code1 are separate fields with no link between them here.
     */
    public String region_code1;
    public String region_name;
    public String mobile;
    public boolean is_default;
    /**
     * Both flags start false unless set.
     */
    public boolean is_checked;
}
