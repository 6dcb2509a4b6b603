/*
 * Order list tab built from a status and an alarm flag, with a tab title listener, that requests
 * its pages through listOrdersSetB. Item actions are routed by view type to the parent's helpers,
 * and a plain item tap opens the detail in OrderSearchFragment. Types not handled here fall
 * through to the parent.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;

import com.quatevex.yishopseller.Adapter.OrderWithoutMoneyAdapter;
import com.quatevex.yishopseller.ResponseModel.Order.OrderFilterData;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.callback.ListCallback;
import com.quatevex.yishopseller.presenter.OrderListPresenter;
import com.quatevex.yishopseller.button.OrderNavigator;

public class OrderListFragment extends OrderListFragment3 {

  public static OrderListFragment newInstance(
      String type, boolean alarm, ListCallback tabTitleListener) {
    OrderListFragment fragment = new OrderListFragment();
    // The listener is kept on the instance rather than in the Bundle.
    fragment.setTabTitleListener(tabTitleListener);
    Bundle bundle = new Bundle();
    bundle.putString(ParamKey.KEY_STATUS.getKeyName(), type);
    bundle.putBoolean(ParamKey.KEY_ALARM.getKeyName(), alarm);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected OrderWithoutMoneyAdapter createAdapter() {
    return new OrderWithoutMoneyAdapter();
  }


  @Override
  protected OrderListPresenter createPresenter() {
    return new OrderListPresenter();
  }

  @Override
  protected void initViews() {
    // Only sets the shared static OrderNavigator.orderType to 6; no views are set up here.
    OrderNavigator.orderType = 6;
  }

  @Override
  protected void onItemClick(ViewType viewType, int index) {
    switch (viewType) {
      case VIEW_TYPE_TO_DELIVERY:
        // 发货
        toDelivery(index);
        break;
      case VIEW_TYPE_VIEW_LOGISTICS:
        // 查看物流
        viewLogistics(index);
        break;
      case VIEW_TYPE_ASSIGN_ORDER:
        // 指派订单
        assignOrder(index);
        break;
      case VIEW_TYPE_CANCEL_ASSIGNED:
        // 取消指派
        cancelAssign(index);
        break;
      case VIEW_TYPE_DELAY_ORDER:
        // 延迟收货
        delayOrderItem(index);
        break;
      case VIEW_TYPE_ITEM:
        // A plain row tap opens OrderSearchFragment for the tapped index.
        openOrderDetail(index, OrderSearchFragment.class);
        break;
      default:
        super.onItemClick(viewType, index);
        break;
    }
  }

  @Override
  protected void requestOrderList(int pageIndex, String orderStatus, String searchKey, boolean pullToRefresh, OrderFilterData filterData) {
    // Page index, status, filter data and the refresh flag are passed on; searchKey is not part of
    // this request.
    addRequest(presenter.getSession().listOrdersSetB(pageIndex, orderStatus, filterData, pullToRefresh));
  }
}
