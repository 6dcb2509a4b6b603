/*
 * Holds the widgets of one specification title row: a top View bound without a type check, a name
 * label, and a second label with id editNameTextView. The constructor binds all three through
 * ButterKnife and then tags the row view with the holder.
 */
package com.quatevex.yishopseller.ViewHolder.Specification;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;

public class ViewHolderSpecificationTitle extends RecyclerView.ViewHolder {
    @BindView(R.id.item_specification_list_title_topLineView)
    public View topLineView;

    @BindView(R.id.item_specification_list_title_nameTextView)
    public TextView nameTextView;

    @BindView(R.id.item_specification_list_title_editNameTextView)
    public TextView editNameTextView;

    public ViewHolderSpecificationTitle(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setTag(this);
    }
}
