/*
 * Holds the views of one bill row so an adapter can fill them without searching the layout each
 * time. The constructor runs ButterKnife.bind, which fills every @BindView field below from
 * itemView through the matching BillListViewHolder_ViewBinding. It then stores the holder as the
 * view's tag, so code that only has the row view can get the holder back with getTag.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;

/**
 * 账单 ViewHolder
 */
public class BillListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_bill_list_timeTextView)
    public TextView timeTextView; // 账单时间
    @BindView(R.id.item_bill_list_settledStatusTextView)
    public TextView settledStatusTextView; // 结算状态
    @BindView(R.id.item_bill_list_totalAmountTextView)
    public TextView totalAmountTextView; // 本期结算
    @BindView(R.id.item_bill_list_orderAccountTextView)
    public TextView orderAccountTextView; // 订单数
    @BindView(R.id.item_bill_list_orderAmountTextView)
    public TextView orderAmountTextView;
    @BindView(R.id.item_bill_list_activityMoneyTextView)
    public TextView activityMoneyTextView; // 优惠活动金额
    @BindView(R.id.item_bill_list_shippingFeeTextView)
    public TextView shippingFeeTextView; // 运费(同城配送)
    @BindView(R.id.item_bill_list_otherShippingFeeTextView)
    public TextView otherShippingFeeTextView; // 运费(第三方配送)
    @BindView(R.id.item_bill_list_packingFeeTextView)
    public TextView packingFeeTextView; // 打包费
    @BindView(R.id.item_bill_list_systemMoneyTextView)
    public TextView systemMoneyTextView; // 平台收取
    @BindView(R.id.item_bill_list_siteMoneyTextView)
    public TextView siteMoneyTextView; //商家收取
    @BindView(R.id.item_bill_list_lookDetailTextView)
    public TextView lookDetailTextView; // 查看详情
    @BindView(R.id.item_bill_list_integralMoneyTextView)
    public TextView item_bill_list_integralMoneyTextView; // 积分抵扣
    /**
     * The ll_ fields are held as plain View, not TextView, so text cannot be set on them without a
     * cast; the tv_ field after each one carries the text.
     */
    @BindView(R.id.ll_store_name)
    public View ll_store_name;
    @BindView(R.id.tv_store_name)
    public TextView tv_store_name;
    @BindView(R.id.ll_shop_money)
    public View ll_shop_money;
    @BindView(R.id.tv_shop_money)
    public TextView tv_shop_money;
    @BindView(R.id.ll_store_take_rate)
    public View ll_store_take_rate;
    @BindView(R.id.tv_store_take_rate)
    public TextView tv_store_take_rate;
    @BindView(R.id.ll_finish_money)
    public View ll_finish_money;
    @BindView(R.id.tv_finish_money)
    public TextView tv_finish_money;

    public BillListViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setTag(this);
    }
}
