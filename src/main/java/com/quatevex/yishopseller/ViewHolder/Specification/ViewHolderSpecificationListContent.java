/*
 * Holds the single name text view of a specification list content row. The constructor binds it
 * through ButterKnife, then sets this holder as the row view's tag so it can be got back from the
 * view.
 */
package com.quatevex.yishopseller.ViewHolder.Specification;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;

public class ViewHolderSpecificationListContent extends RecyclerView.ViewHolder {
    @BindView(R.id.item_specification_list_content_nameTextView)
    public TextView nameTextView;

    public ViewHolderSpecificationListContent(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setTag(this);
    }
}
