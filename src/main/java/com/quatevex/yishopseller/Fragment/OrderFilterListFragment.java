/*
 * Shows the results of a filtered order query, specialising OrderListFragment3. newInstance stores
 * the status and refresh-on-start flag in the arguments and registers the callback that receives
 * tab titles. requestOrderList ignores the keyword and sends page, status and filter data through
 * the filter presenter. Row taps open the order in OrderQueryListFragment, and other view types go
 * to the parent.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;

import com.quatevex.yishopseller.Adapter.OrderAdapter;
import com.quatevex.yishopseller.ResponseModel.Order.OrderFilterData;
import com.quatevex.yishopseller.button.OrderNavigator;
import com.quatevex.yishopseller.callback.ListCallback;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.presenter.FilterPresenter;

public class OrderFilterListFragment extends OrderListFragment3 {
    public static OrderFilterListFragment newInstance(String status, boolean refreshOnStart, ListCallback callback) {
        OrderFilterListFragment fragment = new OrderFilterListFragment();

        // The callback is set directly on the instance, not in the arguments.
        fragment.setTabTitleListener(callback);
        Bundle bundle = new Bundle();
        bundle.putString(ParamKey.KEY_STATUS.getKeyName(), status);
        bundle.putBoolean(ParamKey.KEY_ALARM.getKeyName(), refreshOnStart);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected FilterPresenter createPresenter() {
        return new FilterPresenter();
    }

    @Override
    protected OrderAdapter createAdapter() {
        return new OrderAdapter();
    }

    @Override
    protected void onItemClick(ViewType viewType, int position) {
        if (viewType == ViewType.VIEW_TYPE_ITEM) {
            openOrderDetail(position, OrderQueryListFragment.class);
        } else {
            super.onItemClick(viewType, position);
        }
    }

    @Override
    protected void requestOrderList(int page, String status, String keyword, boolean isProgressShow, OrderFilterData filterData) {
        addRequest(presenter.getSession().listOrdersSetG(page, status, filterData, isProgressShow));
    }

    @Override
    protected void initViews() {
        // orderType is a static field, so setting it to 7 here affects every reader of
        // OrderNavigator until another screen overwrites it.
        OrderNavigator.orderType = 7;
    }
}
