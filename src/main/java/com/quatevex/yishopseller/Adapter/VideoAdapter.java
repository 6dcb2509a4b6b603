/*
 * Shows videos from videoList as thumbnails with play and delete buttons. One clickListener serves
 * both buttons. Each button carries a view-state tag naming its action plus the row position, so
 * the listener can tell a play tap from a delete tap and find the VideoModel.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.VideoVIewHolder;
import com.quatevex.yishopseller.ViewModel.VideoModel;
import com.quatevex.yishopseller.constant.ViewType;

import app.resource.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频列表
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoVIewHolder> {
    public final List<VideoModel> videoList;
    public View.OnClickListener clickListener;

    public VideoAdapter() {
        videoList = new ArrayList<>();
    }

    @NonNull
    @Override
    public VideoVIewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false);
        return new VideoVIewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoVIewHolder holder, int position) {
        VideoModel videoModel = videoList.get(position);
        holder.videoDeleteImageView.setOnClickListener(clickListener);
        holder.videoPlayImageView.setOnClickListener(clickListener);
        // image_url is passed to the loader exactly as stored in the model, with no toAbsoluteUrl
        // step.
        AppUtils.loadImage(holder.videoImageView.getContext(), videoModel.image_url, holder.videoImageView);
        AppUtils.setViewState(holder.videoDeleteImageView, ViewType.VIEW_TYPE_DELETE);
        AppUtils.setViewState(holder.videoPlayImageView, ViewType.VIEW_TYPE_PLAY_VIDEO);
        // Both buttons get the same position, so only the action tag separates play from delete.
        StringUtils.setViewPosition(holder.videoPlayImageView, position);
        StringUtils.setViewPosition(holder.videoDeleteImageView, position);

    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }
}
