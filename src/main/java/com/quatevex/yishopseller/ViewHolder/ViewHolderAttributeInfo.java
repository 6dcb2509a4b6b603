/*
 * Holds one attribute row with a name text view and a selection image, bound from the view.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;

public class ViewHolderAttributeInfo extends RecyclerView.ViewHolder {
    @BindView(R.id.item_attribute_info_nameTextView)
    public TextView nameTextView;
    @BindView(R.id.item_attribute_info_selectImageView)
    public ImageView selectImageView;

    public ViewHolderAttributeInfo(View view) {
        super(view);

        ButterKnife.bind(this, view);
        // The holder is stored as the view's tag so that getTag() returns it.
        view.setTag(this);
    }
}
