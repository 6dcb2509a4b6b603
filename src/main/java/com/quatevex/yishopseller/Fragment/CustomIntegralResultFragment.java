/*
 * Shows the outcome of a points package purchase, with the price passed from the recharge screen
 * under the amount key. Tapping tv_index finishes the host activity rather than popping back
 * through the navigation graph, so the list and confirm screens close with it.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.BaseFragment;

/**
 * 积分套餐支付结果
 */
public class CustomIntegralResultFragment extends BaseFragment {
    @BindView(R.id.img_icon)
    public ImageView img_icon;
    @BindView(R.id.tv_result)
    public TextView tv_result;
    @BindView(R.id.tv_amount)
    public TextView tv_amount;
    @BindView(R.id.tv_order_tip)
    public TextView tv_order_tip;
    @BindView(R.id.tv_index)
    public TextView tv_index;

    private String amount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.fragment_custom_integral_result;

        Bundle bundle = getArguments();
        if (bundle != null) {
            amount = bundle.getString("amount");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // The amount was already formatted by the sender and is shown as is; it is null when the
        // fragment has no arguments.
        tv_amount.setText(amount);

        return rootView;
    }

    @OnClick(R.id.tv_index)
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_index) {
            getActivity().finish();
        }
    }
}
