/*
 * Delivery-staff list response: the common response fields plus a type string, one page of courier
 * records and its paging information.
 */
package com.quatevex.yishopseller.ResponseModel.Courier;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopseller.ResponseModel.PageModel;

import java.util.List;

/**
 * 配送管理列表model
 */

public class CourierModel extends ResponseCommonModel {
    public String type;
    public List<CourierInfoModel> list;
    public PageModel page;
}
