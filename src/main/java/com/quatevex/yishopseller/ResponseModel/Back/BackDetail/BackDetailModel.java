/*
 * Common response wrapper whose data field carries one after-sale detail.
 */
package com.quatevex.yishopseller.ResponseModel.Back.BackDetail;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

public class BackDetailModel extends ResponseCommonModel {

    public BackDetailDataModel data;

}
