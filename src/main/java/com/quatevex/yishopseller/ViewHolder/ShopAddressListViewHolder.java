/*
 * Holds one row of the shop address list. It binds the consignee, phone and address text, a
 * default-address checkbox and its wrapper, edit and delete icons with their labels, a check icon,
 * the edit area and the whole item area.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;

/**
 * 店铺地址列表
 */
public class ShopAddressListViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_consignee)
    public TextView tv_consignee;
    @BindView(R.id.tv_mobile)
    public TextView tv_mobile;
    @BindView(R.id.tv_address_detail)
    public TextView tv_address_detail;
    @BindView(R.id.cb_is_default)
    public CheckBox cb_is_default;
    /**
     * Typed only as View, like ll_edit and rl_item below. These are used as areas, not as specific
     * widgets.
     */
    @BindView(R.id.ll_checkbox_wrapper)
    public View ll_checkbox_wrapper;
    @BindView(R.id.img_edit)
    public ImageView img_edit;
    @BindView(R.id.tv_edit)
    public TextView tv_edit;
    @BindView(R.id.img_delete)
    public ImageView img_delete;
    @BindView(R.id.tv_delete)
    public TextView tv_delete;
    @BindView(R.id.img_check)
    public ImageView img_check;
    @BindView(R.id.ll_edit)
    public View ll_edit;
    @BindView(R.id.rl_item)
    public View rl_item;

    public ShopAddressListViewHolder(View itemView) {
        super(itemView);
        // ButterKnife.bind fills all twelve fields through ShopAddressListViewHolder_ViewBinding,
        // which throws if any id is missing.
        ButterKnife.bind(this, itemView);
        // The holder is stored as the view's tag so that getTag() on the row returns it.
        itemView.setTag(this);
    }
}
