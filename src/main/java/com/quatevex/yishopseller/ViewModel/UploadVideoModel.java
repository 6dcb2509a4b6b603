/*
 * Upload response that adds the uploaded video's data to the common response fields.
 */
package com.quatevex.yishopseller.ViewModel;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

public class UploadVideoModel extends ResponseCommonModel {
    public VideoModel data;
}
