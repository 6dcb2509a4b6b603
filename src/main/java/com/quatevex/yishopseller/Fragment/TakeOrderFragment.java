/*
 * Order-list tab that queries the listOrdersSetE endpoint and sets OrderNavigator.orderType to 2
 * in initViews. A row tap opens the plain OrderDetailOperationFragment detail, and the take-order
 * action sends a takeOrder request for that row's order id. Other clicks go to OrderListFragment3,
 * and the presenter is an OrderCountsPresenter.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;

import com.quatevex.yishopseller.ResponseModel.Order.OrderFilterData;
import com.quatevex.yishopseller.ResponseModel.Order.OrderInfoModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.callback.ListCallback;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.button.OrderNavigator;
import com.quatevex.yishopseller.presenter.OrderCountsPresenter;

/**
 * 取单
 */

public class TakeOrderFragment extends OrderListFragment3 {
    /**
     * Status and alarm flag go into the argument Bundle; the tab-title callback is set straight on
     * the instance.
     */
    public static TakeOrderFragment newInstance(String status, boolean hasAlarm, ListCallback listCallback) {
        TakeOrderFragment fragment = new TakeOrderFragment();
        fragment.setTabTitleListener(listCallback);
        Bundle args = new Bundle();
        args.putString(ParamKey.KEY_STATUS.getKeyName(), status);
        args.putBoolean(ParamKey.KEY_ALARM.getKeyName(), hasAlarm);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onItemClick(ViewType viewType, int position) {
        switch (viewType) {
            case VIEW_TYPE_ITEM:
                openOrderDetail(position, OrderDetailOperationFragment.class);
                break;
            case VIEW_TYPE_TAKE_ORDER:
                takeOrder(position);
                break;
            default:
                super.onItemClick(viewType, position);
                break;
        }
    }

    /**
     * The String argument s plays no part in the request.
     */
    @Override
    protected void requestOrderList(int pageNum, String keyword, String s, boolean isAlarm, OrderFilterData filterData) {
        addRequest(presenter.getSession().listOrdersSetE(pageNum, keyword, filterData, isAlarm));
    }

    @Override
    protected void initViews() {
        // Shared static value; the other order-list tabs set 3 and 1, so the last tab initialised
        // decides it.
        OrderNavigator.orderType = 2;
    }

    /**
     * A position outside the adapter's items is ignored. Otherwise the item is cast to
     * OrderInfoModel, and its order_id is sent as a take-order request.
     */
    private void takeOrder(int postion) {
        if (AppUtils.isIndexOutOfBounds(postion, adapter.getItems())) {
            return;
        }
        OrderInfoModel orderInfoModel = (OrderInfoModel) adapter.getItems().get(postion);
        addRequest(presenter.getSession().takeOrder(orderInfoModel.order_id));
    }

    @Override
    protected OrderCountsPresenter createPresenter() {
        return new OrderCountsPresenter();
    }

}
