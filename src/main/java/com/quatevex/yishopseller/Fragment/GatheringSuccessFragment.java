/*
 * Shows the customer name and the collected amount passed in through the fragment's arguments. If
 * the arguments are null or empty, the view is returned with the layout's default texts. Otherwise
 * the name is shown as given and the amount is formatted as a price first.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.constant.ParamKey;

public class GatheringSuccessFragment extends BaseFragment {
    @BindView(R.id.fragment_gathering_success_customerNameTextView)
    TextView customerNameTextView;
    @BindView(R.id.fragment_gathering_success_priceTextView)
    TextView priceTextView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.fragment_gathering_success;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        Bundle bundle = getArguments();
        // A null bundle fails the first check, so isEmpty is never called on null.
        if (AppUtils.isEmptyObject(bundle) || bundle.isEmpty()) {
            // 空处理
            return view;
        }

        // 获取客户名称和收款金额
        String customerName = bundle.getString(ParamKey.KEY_NAME.getKeyName());
        // The amount arrives as a string under KEY_AMOUNT, and AppUtils.formatPrice formats it
        // before it is shown.
        String amount = bundle.getString(ParamKey.KEY_AMOUNT.getKeyName());

        customerNameTextView.setText(customerName);
        priceTextView.setText(AppUtils.formatPrice(amount));

        return view;
    }
}
