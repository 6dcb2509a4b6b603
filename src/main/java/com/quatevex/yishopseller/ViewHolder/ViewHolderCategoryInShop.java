/*
 * Holds the views of one RecyclerView row: a select image and two category name texts, all filled
 * in when the holder is built.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;

public class ViewHolderCategoryInShop extends RecyclerView.ViewHolder {

    @BindView(R.id.item_category_in_shop_selectImageView)
    public ImageView selectImageView;

    @BindView(R.id.item_category_in_shop_categoryOneNameTextView)
    public TextView categoryOneNameTextView;

    @BindView(R.id.item_category_in_shop_categoryTwoNameTextView)
    public TextView categoryTwoNameTextView;

    public ViewHolderCategoryInShop(View itemView) {
        super(itemView);
        // ButterKnife.bind finds ViewHolderCategoryInShop_ViewBinding by class name and runs its
        // constructor; the three fields stay null until it returns.
        ButterKnife.bind(this, itemView);
        // The tag lets a listener that only gets the row view cast getTag() back to this holder.
        itemView.setTag(this);
    }

}
