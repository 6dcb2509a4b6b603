package com.quatevex.yishopseller.ResponseModel.VideoList;

/**
 * Payload of a video reply; no field of it is read.
 */
public class VideoInfoModel {
}
