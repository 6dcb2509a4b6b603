/*
 * Extends ResponseCommonModel with data as a list of LogisticsDataModel entries.
 */
package com.quatevex.yishopseller.ResponseModel.OrderLogistics;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

import java.util.List;

public class Model extends ResponseCommonModel {
    public List<LogisticsDataModel> data;

}
