/*
 * Holds one selectable item row, with its content text and select image, which ButterKnife binds
 * in the constructor; the holder is also stored as the row view's tag so it can be found from the
 * view.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;

public class ViewHolderStyleOneDialog extends RecyclerView.ViewHolder {

    @BindView(R.id.item_select_item_style_one_textView)
    public TextView contentTextView;

    @BindView(R.id.item_select_item_style_one_imageView)
    public ImageView selectImageView;

    public ViewHolderStyleOneDialog(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setTag(this);
    }

}
