package com.quatevex.yishopseller.ResponseModel.UploadImage;

/**
 * Where the uploaded image is stored.
 */
public class ResponseUploadImageDataModel {
    public String url;
}
