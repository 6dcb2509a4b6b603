/*
 * Order-list tab that queries the listOrdersSetF endpoint, opens SearchGoodsFragment for a tapped
 * row and hands every other click to OrderListFragment3. It uses FilterPresenter and OrderAdapter.
 * Like the sibling tabs, it writes its own value into the shared OrderNavigator.orderType.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;

import com.quatevex.yishopseller.Adapter.OrderAdapter;
import com.quatevex.yishopseller.ResponseModel.Order.OrderFilterData;
import com.quatevex.yishopseller.callback.ListCallback;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.button.OrderNavigator;
import com.quatevex.yishopseller.presenter.FilterPresenter;

public class ReceivedOrderFragment extends OrderListFragment3 {
    /**
     * Status and alarm flag go into the argument Bundle; the tab-title callback is set straight on
     * the instance.
     */
    public static ReceivedOrderFragment newInstance(String status, boolean hasAlarm, ListCallback listCallback) {
        ReceivedOrderFragment fragment = new ReceivedOrderFragment();
        fragment.setTabTitleListener(listCallback);
        Bundle args = new Bundle();
        args.putString(ParamKey.KEY_STATUS.getKeyName(), status);
        args.putBoolean(ParamKey.KEY_ALARM.getKeyName(), hasAlarm);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only a plain row tap is handled here; every other view type, such as an order action, goes
     * to the parent.
     */
    @Override
    protected void onItemClick(ViewType viewType, int position) {
        switch (viewType) {
            case VIEW_TYPE_ITEM:
                openOrderDetail(position, SearchGoodsFragment.class);
                break;
            default:
                super.onItemClick(viewType, position);
                break;
        }
    }

    /**
     * The String argument s is ignored; paging, keyword, filter data and the alarm flag drive the
     * request.
     */
    @Override
    protected void requestOrderList(int pageNum, String keyword, String s, boolean isAlarm, OrderFilterData filterData) {
        addRequest(presenter.getSession().listOrdersSetF(pageNum, keyword, filterData, isAlarm));
    }


    @Override
    protected void initViews() {
        // Writes the shared OrderNavigator.orderType; this list uses 1.
        OrderNavigator.orderType = 1;
    }


    @Override
    protected FilterPresenter createPresenter() {
        return new FilterPresenter();
    }

    @Override
    protected OrderAdapter createAdapter() {
        return new OrderAdapter();
    }

}
