/*
 * Image upload response: the shared response fields with the upload result in data.
 */
package com.quatevex.yishopseller.ResponseModel.UploadImage;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

public class ResponseUploadImageModel extends ResponseCommonModel {
    public ResponseUploadImageDataModel data;
}
