/*
 * Holds the views of one log entry: a head image, three text views and a picture layout. The
 * constructor only passes the view to BaseViewHolder. BackDetailLogViewHolder_ViewBinding is what
 * assigns these fields by id.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.View.PictureDisplayLayout;

import app.common.base.holder.BaseViewHolder;

public class BackDetailLogViewHolder extends BaseViewHolder {
    public BackDetailLogViewHolder(View view) {
        super(view);
    }

    @BindView(R.id.img_headimg)
    public ImageView img_headimg;

    @BindView(R.id.tv_title)
    public TextView tv_title;

    @BindView(R.id.tv_add_time)
    public TextView tv_add_time;

    @BindView(R.id.tv_contents)
    public TextView tv_contents;

    @BindView(R.id.pdl)
    public PictureDisplayLayout pdl;

}
