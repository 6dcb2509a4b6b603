/*
 * Holds the widgets of one shop-configuration list row so an adapter can fill the row without
 * looking each widget up again. The constructor passes the row view to ButterKnife.bind, which
 * fills every @BindView field from the view under itemView whose id matches. It then stores the
 * holder as the row view's tag, so code that has only the view can get the holder back.
 */
package com.quatevex.yishopseller.ViewHolder.ShopConfig;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;

public class ViewHolderShopConfigItem extends RecyclerView.ViewHolder {
    @BindView(R.id.item_shop_config_redDotTextView)
    public TextView redDotTextView;

    @BindView(R.id.item_shop_config_titleTextView)
    public TextView titleTextView;

    @BindView(R.id.item_shop_config_subTitleTextView)
    public TextView subTitleTextView;

    @BindView(R.id.item_shop_config_logoImageView)
    public ImageView logoImageView;

    @BindView(R.id.item_shop_config_rightImageView)
    public ImageView rightImageView;

    @BindView(R.id.item_shop_config_toggleButton)
    public ToggleButton toggleButton;

    @BindView(R.id.item_shop_config_radioGroup)
    public RadioGroup radioGroup;
    @BindView(R.id.item_shop_config_radioButtonOne)
    public RadioButton radioButtonOne;
    @BindView(R.id.item_shop_config_radioButtonTwo)
    public RadioButton radioButtonTwo;

    @BindView(R.id.item_shop_config_editText)
    public EditText editText;

    public ViewHolderShopConfigItem(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // setTag replaces any tag already on itemView, so getTag on this row view returns this
        // holder from now on.
        itemView.setTag(this);
    }
}
