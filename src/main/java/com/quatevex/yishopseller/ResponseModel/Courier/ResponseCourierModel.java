package com.quatevex.yishopseller.ResponseModel.Courier;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

/**
 * Courier list response; the list and its paging sit in data.
 */
public class ResponseCourierModel extends ResponseCommonModel {
    public CourierModel data;
}
