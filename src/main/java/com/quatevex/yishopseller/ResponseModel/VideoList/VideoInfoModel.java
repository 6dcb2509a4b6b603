package com.quatevex.yishopseller.ResponseModel.VideoList;

import com.quatevex.yishopseller.ViewModel.VideoModel;

import java.util.List;

/**
 * Payload of the video list reply: the shop's published videos, in their order.
 */
public class VideoInfoModel {
    public List<VideoModel> list;
}
