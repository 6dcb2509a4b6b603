/*
 * Common response wrapper carrying one page of bill data.
 */
package com.quatevex.yishopseller.ResponseModel.BillList;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

public class BillModel extends ResponseCommonModel {

    public BillDataModel data;
}
