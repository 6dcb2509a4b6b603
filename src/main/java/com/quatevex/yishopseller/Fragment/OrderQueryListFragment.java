/*
 * Order detail screen that loads its data through fetchOrderDetailSetF with an info presenter;
 * everything else comes from OrderDetailOperationFragment.
 */
package com.quatevex.yishopseller.Fragment;

import com.quatevex.yishopseller.presenter.OrderDetailInfoPresenter;

public class OrderQueryListFragment extends OrderDetailOperationFragment {
    @Override
    protected void loadOrderDetail(String id) {
        loadRequest(presenter.getDataManager().fetchOrderDetailSetF(id));
    }

    @Override
    protected OrderDetailInfoPresenter createPresenter() {
        return new OrderDetailInfoPresenter();
    }
}
