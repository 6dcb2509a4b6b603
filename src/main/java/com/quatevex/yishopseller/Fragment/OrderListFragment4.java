/*
 * Order-list tab that queries the listOrdersSetD endpoint and opens SearchOrderFragment details.
 * It also routes quick-revision, close-order and change-price actions to the inherited handlers.
 * All other behaviour comes from OrderListFragment3.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;

import com.quatevex.yishopseller.Adapter.OrderAdapter;
import com.quatevex.yishopseller.ResponseModel.Order.OrderFilterData;
import com.quatevex.yishopseller.callback.ListCallback;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.button.OrderNavigator;
import com.quatevex.yishopseller.presenter.OrderListPresenter;

public class OrderListFragment4 extends OrderListFragment3 {

    /**
     * Status and alarm flag go into the argument Bundle. The tab-title callback is set straight on
     * the instance.
     */
    public static OrderListFragment4 newInstance(String status, boolean hasAlarm, ListCallback listCallback) {
        OrderListFragment4 fragment = new OrderListFragment4();
        fragment.setTabTitleListener(listCallback);
        Bundle args = new Bundle();
        args.putString(ParamKey.KEY_STATUS.getKeyName(), status);
        args.putBoolean(ParamKey.KEY_ALARM.getKeyName(), hasAlarm);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Row taps open the detail screen, and the three order actions go to the inherited handlers.
     * Any other view type falls through to the parent's handling.
     */
    @Override
    protected void onItemClick(ViewType viewType, int position) {
        switch (viewType) {
            case VIEW_TYPE_ITEM:
                openOrderDetail(position, SearchOrderFragment.class);
                break;
            case VIEW_TYPE_QUICK_REVISION:
                quickRevision(position);
                break;
            case VIEW_TYPE_CLOSE_ORDER:
                closeOrderItem(position);
                break;
            case VIEW_TYPE_CHANGE_ORDER:
                changePrice(position);
                break;
            default:
                super.onItemClick(viewType, position);
                break;
        }

    }

    /**
     * The String argument s is not used; the request depends only on the page number, keyword,
     * filter data and alarm flag.
     */
    @Override
    protected void requestOrderList(int pageNum, String keyword, String s, boolean isAlarm, OrderFilterData filterData) {
        addRequest(presenter.getSession().listOrdersSetD(pageNum, keyword, filterData, isAlarm));
    }

    @Override
    protected void initViews() {
        // Writes the shared OrderNavigator.orderType; this list uses 3.
        OrderNavigator.orderType = 3;
    }

    @Override
    protected OrderListPresenter createPresenter() {
        return new OrderListPresenter();
    }

    @Override
    protected OrderAdapter createAdapter() {
        return new OrderAdapter();
    }

}
