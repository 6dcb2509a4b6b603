/*
 * Common response wrapper carrying one page of after-sale list data.
 */
package com.quatevex.yishopseller.ResponseModel.Back.BackList;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

public class BackModel extends ResponseCommonModel {
    public BackDataModel data;
}
