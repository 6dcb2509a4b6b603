/*
 * Holds one item of the share list: a container layout, an icon and a label. All three are bound
 * from the view.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;

public class ShareViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_share_layout)
    public LinearLayout linearLayout;
    @BindView(R.id.item_share_imageView)
    public ImageView imageView;
    @BindView(R.id.item_share_textView)
    public TextView textView;

    public ShareViewHolder(View view) {
        super(view);

        ButterKnife.bind(this, view);
        // The holder is set as the view's tag so that getTag() returns it.
        view.setTag(this);
    }
}
