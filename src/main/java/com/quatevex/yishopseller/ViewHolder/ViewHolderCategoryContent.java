/*
 * Holds one category row with a title text view and a check image, bound from the view.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;

public class ViewHolderCategoryContent extends RecyclerView.ViewHolder {
    @BindView(R.id.item_category_titleTextView)
    public TextView titleTextView;
    @BindView(R.id.item_category_checkImageView)
    public ImageView checkImageView;

    public ViewHolderCategoryContent(View view) {
        super(view);

        ButterKnife.bind(this, view);
        // The holder is stored as the view's tag so that getTag() returns it.
        view.setTag(this);
    }
}
