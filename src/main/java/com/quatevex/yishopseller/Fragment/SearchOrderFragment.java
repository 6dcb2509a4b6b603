/*
 * Order detail screen that loads its data through fetchOrderDetailSetA, using
 * SearchOrderPresenter, and keeps the parent's operations.
 */
package com.quatevex.yishopseller.Fragment;

import com.quatevex.yishopseller.presenter.SearchOrderPresenter;

public class SearchOrderFragment extends OrderDetailOperationFragment {

    @Override
    protected void loadOrderDetail(String orderId) {
        loadRequest(presenter.getDataManager().fetchOrderDetailSetA(orderId));
    }

    @Override
    protected SearchOrderPresenter createPresenter() {
        return new SearchOrderPresenter();
    }
}
