/*
 * Confirms the purchase of one points package paid from the account balance. The package id,
 * points count, price and balance arrive as strings under the keys set by
 * CustomIntegralRechargeListFragment, and onCreateView formats them into the labels. Tapping the
 * confirm button sends payPackageByBalance. A successful HTTP_SUBMIT reply leads to the result
 * screen with the formatted price; other request kinds go to the base class.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.ResponseModel.ModelCommon;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.DrawableUtils;
import com.quatevex.yishopseller.api.SellerApi;
import com.quatevex.yishopseller.api2.ResponseDispatcher;
import com.quatevex.yishopseller.constant.HttpType;

/**
 * 积分套餐支付
 */
public class CustomIntegralRechargeFragment extends BaseFragment {
    @BindView(R.id.rl_wrap)
    public View rl_wrap;
    @BindView(R.id.tv_integral_number)
    public TextView tv_integral_number;
    @BindView(R.id.tv_amount)
    public TextView tv_amount;
    @BindView(R.id.tv_tip)
    public TextView tv_tip;
    @BindView(R.id.tv_confirm_button)
    public TextView btn_submit;

    private String id;
    private String integralNumber;
    private String amount;
    private String userMoney;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.fragment_custom_integral_recharge;

        // Without arguments all four fields stay null, and string concatenation would show the
        // literal text null for the package count.
        Bundle bundle = getArguments();
        if (bundle != null) {
            integralNumber = bundle.getString("integral_number");
            amount = bundle.getString("amount");
            id = bundle.getString("id");
            userMoney = bundle.getString("user_money");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        rl_wrap.setBackground(DrawableUtils.getInstance().createColorDrawable("#199ED8", 10.0F));
        tv_integral_number.setText("积分套餐：" + integralNumber);
        tv_amount.setText("售价：" + AppUtils.formatPrice(amount));
        tv_tip.setText("账户余额共" + AppUtils.formatPrice(userMoney) + "，使用" + AppUtils.formatPrice(amount));
        btn_submit.setText("立即购买");
        return rootView;
    }

    @OnClick(R.id.tv_confirm_button)
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_confirm_button) {
            // id is passed as received; the reply is handled in onRequestSucceed, not here.
            addRequest(SellerApi.getInstance().payPackageByBalance(id));
        }
    }

    @Override
    public void onRequestSucceed(int type, String data) {
        // Replies are told apart by their HttpType ordinal, and only the submit reply is handled
        // locally.
        if (HttpType.fromOrdinal(type) == HttpType.HTTP_SUBMIT) {
            submitRecharge(data);
        } else {
            super.onRequestSucceed(type, data);
        }
    }

    /**
     * 支付结果
     */
    private void submitRecharge(String data) {
        ResponseDispatcher.parse(data, ModelCommon.class, new ResponseDispatcher.ResultCallback<ModelCommon>() {
            @Override
            public void onSuccess(ModelCommon response) {
                Bundle bundle = new Bundle();
                // The price is formatted here, so the result screen shows it without further
                // formatting.
                bundle.putString("amount", AppUtils.formatPrice(amount));
                // rl_wrap is used only to find the NavController from this fragment's view.
                Navigation.findNavController(rl_wrap).navigate(R.id.customIntegralResultFragment, bundle);
            }
        });
    }
}
