/*
 * Fills the three image fields of a VideoVIewHolder from its view and clears them in unbind. All
 * three lookups are required and typed, so a missing id or a non-ImageView throws at construction.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class VideoVIewHolder_ViewBinding implements Unbinder {
    private VideoVIewHolder target;

    public VideoVIewHolder_ViewBinding(VideoVIewHolder target, View source) {
        this.target = target;

        // Each lookup casts to ImageView, so every one of the three ids must name an ImageView in
        // the layout.
        target.videoImageView = Utils.findRequiredViewAsType(source, R.id.item_videoImageView, "field 'videoImageView'", ImageView.class);
        target.videoPlayImageView = Utils.findRequiredViewAsType(source, R.id.item_video_playImageView, "field 'videoPlayImageView'", ImageView.class);
        target.videoDeleteImageView = Utils.findRequiredViewAsType(source, R.id.item_video_deleteImageView, "field 'videoDeleteImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        VideoVIewHolder target = this.target;
        // The first unbind sets target to null, so a second call throws IllegalStateException
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoImageView = null;
        target.videoPlayImageView = null;
        target.videoDeleteImageView = null;
    }
}
