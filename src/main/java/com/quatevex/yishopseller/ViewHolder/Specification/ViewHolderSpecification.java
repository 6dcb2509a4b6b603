/*
 * Holds the name and value text views of one specification row. The constructor binds both through
 * ButterKnife, which needs both ids to be present in the inflated layout, and then tags the row
 * view with the holder.
 */
package com.quatevex.yishopseller.ViewHolder.Specification;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;

public class ViewHolderSpecification extends RecyclerView.ViewHolder {
    @BindView(R.id.item_specification_nameTextView)
    public TextView nameTextView;

    @BindView(R.id.item_specification_valueTextView)
    public TextView valueTextView;

    public ViewHolderSpecification(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setTag(this);
    }
}
