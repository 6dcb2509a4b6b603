/*
 * Holds one price step row: an edit text for the buy number, one for the price, and a delete
 * image, all bound by ButterKnife when the holder is created.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;

public class ViewHolderStepPrice extends RecyclerView.ViewHolder {

    @BindView(R.id.item_step_price_buyNumberEditText)
    public EditText buyNumberEditTex;

    @BindView(R.id.item_step_price_priceEditText)
    public EditText priceEditText;

    @BindView(R.id.item_step_price_deleteImageView)
    public ImageView deleteImageView;

    public ViewHolderStepPrice(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The tag maps the row view back to this holder.
        itemView.setTag(this);
    }

}
