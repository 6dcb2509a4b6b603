/*
 * Shows today's granted and spent point totals and opens a list screen for either one. Each new
 * view sends the shop-info request. onRequestSucceed passes the HTTP_INFO reply to initInfoHttp,
 * which parses it and writes data.today_grant and data.today_expend into the two text views.
 * Tapping the grant or expend row navigates to customIntegralListFragment with "grant" or "expend"
 * under the KEY_TYPE key.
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
import com.quatevex.yishopseller.ResponseModel.Custom.CustomIntegralAccountModel;
import com.quatevex.yishopseller.api.SellerApi;
import com.quatevex.yishopseller.api2.ResponseDispatcher;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.constant.ParamKey;

public class CustomIntegralAccountFragment extends BaseFragment {
    @BindView(R.id.tv_grant)
    TextView tv_grant;
    @BindView(R.id.tv_expend)
    TextView tv_expend;
    @BindView(R.id.ll_expend)
    View ll_expend;
    @BindView(R.id.ll_grant)
    View ll_grant;

    @Override
    @OnClick({R.id.ll_grant, R.id.ll_expend})
    public void onClick(View view) {
        // Both row ids are bound to this method; other ids do nothing.
        switch (view.getId()) {
            case R.id.ll_grant:
                toList("grant");
                break;
            case R.id.ll_expend:
                toList("expend");
                break;
            default:
                break;
        }
    }

    private void toList(String type) {
        Bundle bundle = new Bundle();
        bundle.putString(ParamKey.KEY_TYPE.getKeyName(), type);
        // tv_grant only serves as an anchor for finding the navigation controller that hosts this
        // fragment.
        Navigation.findNavController(tv_grant).navigate(R.id.customIntegralListFragment, bundle);
    }

    private void initInfoHttp(String result) {
        // The text views are updated only in the parse success callback.
        ResponseDispatcher.parse(result, CustomIntegralAccountModel.class, new ResponseDispatcher.ResultCallback<CustomIntegralAccountModel>() {
            @Override
            public void onSuccess(CustomIntegralAccountModel customIntegralAccountModel) {
                tv_grant.setText(customIntegralAccountModel.data.today_grant);
                tv_expend.setText(customIntegralAccountModel.data.today_expend);
            }
        });
    }

    @Override
    public void onRequestSucceed(int what, String json) {
        HttpType type = HttpType.fromOrdinal(what);
        // Other request types fall through to the base class handler.
        if (type == HttpType.HTTP_INFO) {
            initInfoHttp(json);
        } else {
            super.onRequestSucceed(what, json);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.fragment_custom_integral_account;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setHasOptionsMenu(true);
        // Sent for every new view, so the totals show again on return from the list screen.
        addRequest(SellerApi.getInstance().getShopInfo());
        return view;
    }
}
