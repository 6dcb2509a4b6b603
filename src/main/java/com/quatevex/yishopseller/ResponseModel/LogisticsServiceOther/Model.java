package com.quatevex.yishopseller.ResponseModel.LogisticsServiceOther;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

import java.util.List;

/**
 * Logistics company list response; the companies sit in data.
 */
public class Model extends ResponseCommonModel {
    public List<LogisticsServiceOtherModel> data;
}
