/*
 * Holds the views of one classify row in a RecyclerView list: a name text, a number text, a delete
 * text and a selectable layout. The constructor binds the four annotated fields to views inside
 * itemView through ButterKnife, then stores the holder in the view's tag.
 */
package com.quatevex.yishopseller.ViewHolder.AutoExtendClassify;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;

public class ViewHolderAutoExtendClassifyContent extends RecyclerView.ViewHolder {

    @BindView(R.id.item_auto_extend_classify_content_classifyNameTextView)
    public TextView classifyNameTextView;

    @BindView(R.id.item_auto_extend_classify_content_classifyNumberTextView)
    public TextView classifyNumberTextView;

    @BindView(R.id.item_auto_extend_classify_content_deleteTextView)
    public TextView deleteTextView;

    @BindView(R.id.item_auto_extend_classify_content_selectClassifyLinearLayout)
    public LinearLayout selectClassifyLinearLayout;

    public ViewHolderAutoExtendClassifyContent(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Lets code that holds only the row view get this holder back through getTag().
        itemView.setTag(this);
    }
}
