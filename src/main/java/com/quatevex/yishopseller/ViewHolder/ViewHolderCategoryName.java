/*
 * Holds one category row's name text and arrow text, which ButterKnife binds in the constructor;
 * the holder is also set as the row view's tag so it can be found from the view.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;

public class ViewHolderCategoryName extends RecyclerView.ViewHolder {

    @BindView(R.id.item_category_name_nameTextView)
    public TextView nameTextView;

    @BindView(R.id.item_category_name_arrowTextView)
    public TextView arrowTextView;

    public ViewHolderCategoryName(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setTag(this);
    }

}
