package com.quatevex.yishopseller.ResponseModel.EditGoodsImg;

/**
 * Payload of an image upload reply; no field of it is read.
 */
public class UploadInfo {
}
