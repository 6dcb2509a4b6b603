/*
 * Holds one row of the seller account list. The text fields show the account number, add time,
 * class, note, amount, expense and status, plus a current-balance block and its text. All of them
 * are required from the layout.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;

public class SellerAccountViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_account_sn)
    public TextView tv_account_sn;
    @BindView(R.id.tv_add_time)
    public TextView tv_add_time;
    @BindView(R.id.tv_class)
    public TextView tv_class;
    @BindView(R.id.tv_note)
    public TextView tv_note;
    @BindView(R.id.tv_amount)
    public TextView tv_amount;
    @BindView(R.id.tv_expend)
    public TextView tv_expend;
    @BindView(R.id.tv_status)
    public TextView tv_status;
    /**
     * This field is typed only as View, since the code works on the block as a whole rather than
     * as a text view.
     */
    @BindView(R.id.ll_cur_balance)
    public View ll_cur_balance;
    @BindView(R.id.tv_cur_balance)
    public TextView tv_cur_balance;

    public SellerAccountViewHolder(View itemView) {
        super(itemView);
        // ButterKnife.bind runs SellerAccountViewHolder_ViewBinding, which throws if any of the
        // nine ids is missing.
        ButterKnife.bind(this, itemView);
        // The holder is stored as the view's tag so that getTag() on the row view returns it.
        itemView.setTag(this);
    }
}
