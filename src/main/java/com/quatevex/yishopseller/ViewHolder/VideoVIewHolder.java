/*
 * Holds one video item in a list: a preview image, a play icon and a delete icon, all bound from
 * the view.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;

public class VideoVIewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_videoImageView)
    public ImageView videoImageView;
    @BindView(R.id.item_video_playImageView)
    public ImageView videoPlayImageView;
    @BindView(R.id.item_video_deleteImageView)
    public ImageView videoDeleteImageView;

    public VideoVIewHolder(View view) {
        super(view);

        // No tag is set on the view here, unlike the holders that call setTag(this). getTag() on
        // this view does not return the holder unless something else sets it.
        ButterKnife.bind(this, view);
    }

}
