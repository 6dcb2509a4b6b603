/*
 * Video response: the shared response fields with one VideoInfoModel in data.
 */
package com.quatevex.yishopseller.ResponseModel.VideoList;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

public class ResponseVideoModel extends ResponseCommonModel {

    public VideoInfoModel data;
}
