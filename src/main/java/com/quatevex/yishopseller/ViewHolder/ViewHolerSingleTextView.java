/*
 * Holds a row with a single text view, which ButterKnife binds in the constructor, and tags the
 * row view with the holder so the holder can be retrieved from the view.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;

public class ViewHolerSingleTextView extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_single)
    public TextView tv_single;

    public ViewHolerSingleTextView(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setTag(this);
    }

}
