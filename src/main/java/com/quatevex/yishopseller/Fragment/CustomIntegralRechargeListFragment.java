/*
 * Lists points packages for sale and shows the remaining points. Each loadPage call, whatever the
 * page, queues two requests. handleSuccess routes the replies by HttpType: HTTP_INFO writes the
 * remaining count to tv_surplus_num, and HTTP_LIST replaces the adapter items with the package
 * list. Tapping an item passes its id, points count and price, plus the stored balance, to the
 * recharge screen.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.Navigation;

import butterknife.BindView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Adapter.CustomIntegralRechargeListAdapter;
import com.quatevex.yishopseller.ResponseModel.Custom.CustomIntegralPackageIndexModel;
import com.quatevex.yishopseller.ResponseModel.Custom.CustomIntegralRechargeListModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.api.SellerApi;
import com.quatevex.yishopseller.api2.ResponseDispatcher;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.constant.ViewType;

import app.resource.common.util.StringUtils;

/**
 * 积分套餐列表
 */
public class CustomIntegralRechargeListFragment extends BaseDataListFragment<CustomIntegralRechargeListAdapter> {
    /**
     * Balance from the latest package-list reply. It is set in the same callback that fills the
     * adapter, so any item that can be tapped comes with a balance.
     */
    private String userMoney;

    @BindView(R.id.tv_surplus_num)
    public TextView tv_surplus_num;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        layoutId = R.layout.fragment_custom_integral_package;
    }

    @Override
    public void loadPage(int page, boolean pullToRefresh) {
        // page and pullToRefresh are ignored; every load fetches the full package list again.
        addRequest(SellerApi.getInstance().getSettingInfo());
        addRequest(SellerApi.getInstance().listPackages());
    }

    @Override
    protected CustomIntegralRechargeListAdapter createAdapter() {
        return new CustomIntegralRechargeListAdapter();
    }

    @Override
    public void onClick(View view) {
        // The view carries its own type and adapter position, so one handler serves all item
        // views; only VIEW_TYPE_ITEM taps act.
        ViewType viewType = AppUtils.getViewState(view);
        int adapterPosition = StringUtils.getPosition(view);

        if (viewType == ViewType.VIEW_TYPE_ITEM) {
            onItemSelected(adapterPosition);
        }
    }

    @Override
    protected void handleSuccess(int type, String data) {
        switch (HttpType.fromOrdinal(type)) {
            case HTTP_INFO:
                ResponseDispatcher.parse(data, CustomIntegralPackageIndexModel.class, new ResponseDispatcher.ResultCallback<CustomIntegralPackageIndexModel>() {
                    @Override
                    public void onSuccess(CustomIntegralPackageIndexModel response) {
                        tv_surplus_num.setText("剩余积分数：" + response.data.stats_info.surplus_num);
                    }
                });
                break;
            case HTTP_LIST:
                ResponseDispatcher.parse(data, CustomIntegralRechargeListModel.class, new ResponseDispatcher.ResultCallback<CustomIntegralRechargeListModel>() {
                    @Override
                    public void onSuccess(CustomIntegralRechargeListModel response) {
                        userMoney = response.data.user_info.user_money;
                        // Clearing before addAll makes each reply replace the list instead of
                        // appending to it, so a refresh does not duplicate packages.
                        adapter.clearItems();
                        adapter.getItems().addAll(response.data.integral_package_list);
                        adapter.notifyDataSetChanged();
                    }
                });
                break;
            default:
                // Other request kinds fall through to the base class's generic success handler.
                super.onRequestSucceed(type, data);
        }
    }

    private void onItemSelected(int adapterPosition) {
        // A position outside the current items, for example after a refresh shrank the list, is
        // ignored.
        if (AppUtils.isIndexOutOfBounds(adapterPosition, adapter.getItems())) {
            return;
        }

        CustomIntegralRechargeListModel.DataBean.ListBean item = (CustomIntegralRechargeListModel.DataBean.ListBean) adapter.getItems().get(adapterPosition);
        Bundle bundle = new Bundle();
        bundle.putString("integral_number", item.integral_number);
        bundle.putString("amount", item.amount);
        bundle.putString("id", item.id);
        bundle.putString("user_money", userMoney);

        Navigation.findNavController(tv_surplus_num).navigate(R.id.customIntegralRechargeFragment, bundle);
    }
}
