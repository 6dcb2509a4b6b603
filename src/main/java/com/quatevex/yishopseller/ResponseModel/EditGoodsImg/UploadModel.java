/*
 * Upload response carrying an UploadInfo as data beside the common fields.
 */
package com.quatevex.yishopseller.ResponseModel.EditGoodsImg;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

public class UploadModel extends ResponseCommonModel {

    public UploadInfo data;

}
