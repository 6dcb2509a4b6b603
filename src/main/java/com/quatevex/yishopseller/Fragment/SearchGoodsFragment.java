/*
 * Order detail screen that loads its data through fetchOrderDetailSetE and otherwise behaves like
 * OrderDetailOperationFragment.
 */
package com.quatevex.yishopseller.Fragment;

import com.quatevex.yishopseller.presenter.OrderDetailSubPresenter;

public class SearchGoodsFragment extends OrderDetailOperationFragment {
    @Override
    protected void loadOrderDetail(String orderId) {
        loadRequest(presenter.getDataManager().fetchOrderDetailSetE(orderId));
    }

    @Override
    protected OrderDetailSubPresenter createPresenter() {
        return new OrderDetailSubPresenter();
    }
}
