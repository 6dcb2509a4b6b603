/*
 * Holds the single add-classify button of an operate row; the constructor binds the button through
 * ButterKnife and stores the holder in the view's tag so it can be read back with getTag().
 */
package com.quatevex.yishopseller.ViewHolder.AutoExtendClassify;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;

public class ViewHolderAutoExtendClassifyOperate extends RecyclerView.ViewHolder {

    @BindView(R.id.item_auto_extend_classify_operate_addClassifyButton)
    public Button addClassifyButton;

    public ViewHolderAutoExtendClassifyOperate(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setTag(this);
    }
}
