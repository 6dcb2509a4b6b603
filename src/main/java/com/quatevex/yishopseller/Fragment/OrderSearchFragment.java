/*
 * Order detail screen with the parent's actions that loads its data through fetchOrderDetailSetB
 * using an OrderSearchPresenter.
 */
package com.quatevex.yishopseller.Fragment;

import com.quatevex.yishopseller.presenter.OrderSearchPresenter;

public class OrderSearchFragment extends OrderDetailOperationFragment {

  @Override
  protected void loadOrderDetail(String orderKey) {
    addRequest(presenter.getDataManager().fetchOrderDetailSetB(orderKey));
  }

  @Override
  protected OrderSearchPresenter createPresenter() {
    return new OrderSearchPresenter();
  }

}
