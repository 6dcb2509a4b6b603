/*
 * Holds the views of one item on the trade settings screen: a value text, check, switch and square
 * images, an editable value field, an arrow area and a unit label. The constructor binds all seven
 * fields and stores the holder in the item view's tag.
 */
package com.quatevex.yishopseller.ViewHolder.Config;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;

/**
 * 交易设置界面单元
 */
public class ViewHolderTradeConfigItem extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_value)
    public TextView tv_value;

    @BindView(R.id.img_check)
    public ImageView img_check;
    @BindView(R.id.img_switch)
    public ImageView img_switch;
    @BindView(R.id.img_square)

    public ImageView img_square;
    @BindView(R.id.et_value)

    public EditText et_value;
    /**
     * Declared as plain View, so a view of any class may carry this id.
     */
    @BindView(R.id.ll_arrow)

    public View ll_arrow;
    @BindView(R.id.tv_unit)

    public TextView tv_unit;

    public ViewHolderTradeConfigItem(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setTag(this);
    }
}
