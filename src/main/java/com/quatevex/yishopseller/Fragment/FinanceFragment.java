/*
 * Shows the seller's finance summary. Each time the view is created it sends two requests, one for
 * the account balances and one for the income and expense totals. onRequestSucceed routes the
 * replies by HttpType: HTTP_INFO fills the balance texts and HTTP_REFRESH fills the income and
 * expense texts. Taps open the account list with type "1" or "2", the bill list, the multi-store
 * bill activity, or a withdrawal web page. The withdraw button is shown only when the printer
 * config allows it.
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
import com.quatevex.yishopseller.Activity.CustomServiceActivity;
import com.quatevex.yishopseller.Activity.MultiStoreBillActivity;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.ResponseModel.Finance.AccountDetailModel;
import com.quatevex.yishopseller.ResponseModel.Finance.SellerAccountModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.DrawableUtils;
import com.quatevex.yishopseller.Util.PrinterConfig;
import com.quatevex.yishopseller.api.SellerApi;
import com.quatevex.yishopseller.api2.ResponseDispatcher;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.HttpType;

public class FinanceFragment extends BaseFragment {
    @BindView(R.id.view_constraintLayout)
    public View view_constraintLayout; //账户余额
    @BindView(R.id.view_tableLayout)
    public View view_tableLayout;   //交易明细

    /**
     * Only the success callback is overridden; the three balance strings from the model are shown
     * as returned, with no formatting.
     */
    private void loadAccountDetail(String result) {
        ResponseDispatcher.parse(result, AccountDetailModel.class, new ResponseDispatcher.ResultCallback<AccountDetailModel>() {
            @Override
            public void onSuccess(AccountDetailModel t) {
                tv_user_money.setText(t.data.model.user_money);
                tv_user_money_limit.setText(t.data.model.user_money_limit);
                tv_frozen_money.setText(t.data.model.frozen_money);
            }
        });
    }

    private void loadSellerAccount(String result) {
        ResponseDispatcher.parse(result, SellerAccountModel.class, new ResponseDispatcher.ResultCallback<SellerAccountModel>() {
            @Override
            public void onSuccess(SellerAccountModel t) {
                tv_income.setText("进账金额(元)" + t.data.income);
                // substring(1) drops the first character of the expense value, so "-35.00" is
                // shown as "35.00".
                tv_expend.setText("出账金额(元)" + t.data.expend.substring(1));
            }
        });
    }

    @BindView(R.id.tv_user_money)
    public TextView tv_user_money;

    @BindView(R.id.tv_user_money_limit)
    public TextView tv_user_money_limit;

    @BindView(R.id.tv_frozen_money)
    public TextView tv_frozen_money;

    @BindView(R.id.tv_income)
    public TextView tv_income;

    @BindView(R.id.tv_expend)
    public TextView tv_expend;
    @BindView(R.id.tv_withdraw)
    public TextView tv_withdraw;

    @Override
    public void onRequestSucceed(int what, String result) {
        // Responses are routed by request index; any type other than these two goes to the base
        // class.
        switch (HttpType.fromOrdinal(what)) {
            case HTTP_INFO:
                loadAccountDetail(result);
                break;
            case HTTP_REFRESH:
                loadSellerAccount(result);
                break;
            default:
                super.onRequestSucceed(what, result);
        }
    }

    @OnClick({R.id.ll_seller_account, R.id.ll_shop_bill, R.id.ll_multi_store_bill, R.id.ll_account_detail, R.id.tv_withdraw})
    @Override
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            // Both account entries open the same destination and differ only in the type argument,
            // "1" here and "2" for account detail. The nav controller is found from
            // view_tableLayout, which sits in the same hierarchy as the tapped view.
            case R.id.ll_seller_account:
                bundle = new Bundle();
                bundle.putString(ParamKey.KEY_TYPE.getKeyName(), "1");
                Navigation.findNavController(view_tableLayout).navigate(R.id.sellerAccountListFragment, bundle);
                break;
            case R.id.ll_shop_bill:
                Navigation.findNavController(view_tableLayout).navigate(R.id.billListFragment);
                break;
            case R.id.ll_multi_store_bill:
                openActivity(MultiStoreBillActivity.class);
                break;
            case R.id.ll_account_detail:
                bundle = new Bundle();
                bundle.putString(ParamKey.KEY_TYPE.getKeyName(), "2");
                Navigation.findNavController(view_tableLayout).navigate(R.id.sellerAccountListFragment, bundle);
                break;
            case R.id.tv_withdraw:
                // 取现在网页中进行
                CustomServiceActivity.startWithUrl(getContext(), AppUtils.getWwwHost()+"/user/deposit/add");
                break;
            default:
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before onCreateView so the base class has the layout to use.
        layoutId = R.layout.fragment_finance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Both cards get a filled background with 10f corner rounding: blue for the balance card
        // and white for the details table.
        view_constraintLayout.setBackground(DrawableUtils.getInstance().createColorDrawable("#1789F9", 10f));
        view_tableLayout.setBackground(DrawableUtils.getInstance().createColorDrawable("#ffffff", 10f));
        // 显示取现按钮
        if (PrinterConfig.getInstance().financeApplyEdit != 0) {
            tv_withdraw.setVisibility(View.VISIBLE);
            tv_withdraw.setBackground(helper.createPillDrawable("#ffffff"));
        }
        // These two requests are sent again every time the view is recreated, and their replies
        // come back through onRequestSucceed.
        addRequest(SellerApi.getInstance().getSellerAccounts(1, false, null)); //账户余额
        addRequest(SellerApi.getInstance().refreshSellerAccounts(1, false, null)); //进账/出账金额
        return rootView;
    }
}
