/*
 * Order detail screen that adds delivery, delete, shipping edit and a revision prompt to the
 * parent's menu actions, and loads its detail with fetchOrderDetailSetE.
 */
package com.quatevex.yishopseller.Fragment;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.presenter.OrderActionPresenter;
import com.quatevex.yishopseller.presenter.OrderDetailActionPresenter;
import com.quatevex.yishopseller.button.OrderNavigator;

/**
 * Order detail with delivery and delete actions. Each action is confirmed by dialog first, and the
 * confirmation comes back through onOrderAction.
 */
public class OrderActionFragment extends OrderDetailOperationFragment {
  @Override
  public void onOrderAction(int viewTypeIndex, int index, int position) {
    // The parent handles the dialog result first; then a confirmed delivery or delete is sent for
    // orderKey, and other types do nothing here.
    super.onOrderAction(viewTypeIndex, index, position);

    switch (ViewType.fromOrdinal(viewTypeIndex)) {
      case VIEW_TYPE_TO_DELIVERY:
        addRequest(presenter.getDataManager().deliverOrder(orderKey));
        break;
      case VIEW_TYPE_DELETE:
        addRequest(presenter.getDataManager().deleteRecord(orderKey));
        break;
    }
  }

  @Override
  protected void onMoreAction(ViewType viewType) {
    switch (viewType) {
      case VIEW_TYPE_TO_DELIVERY:
        // Delivery opens the integral delivery screen at once; no request is made at this step.
        this.requestDelivery();
        break;
      case VIEW_TYPE_DELETE:
        this.confirmDelete();
        break;
      case VIEW_TYPE_EDIT_SHIPPING:
        // order_info is read from a static field of the presenter class.
        editShipping(OrderDetailActionPresenter.order_info);
        break;
      case VIEW_TYPE_TO_REVISION:
        // The dialog shows the integral delivery tip but carries the delivery index, so confirming
        // it sends deliverOrder in onOrderAction.
        showConfirmDialog(R.string.pickUpIntegralOrderDeliveryTip, ViewType.VIEW_TYPE_TO_DELIVERY.getIndex());
        break;
      default:
        super.onMoreAction(viewType);
        break;
    }
  }

  @Override
  protected OrderActionPresenter createPresenter() {
    return new OrderDetailActionPresenter();
  }

  @Override
  protected void loadOrderDetail(String orderKey) {
    addRequest(presenter.getDataManager().fetchOrderDetailSetE(orderKey));
  }

  protected void confirmDelete() {
    // Confirming reaches onOrderAction with the delete index, which sends deleteRecord.
    showConfirmDialog(R.string.confirmDeleteOrderTip, ViewType.VIEW_TYPE_DELETE.getIndex());
  }

  @Override
  protected void requestDelivery() {
    OrderNavigator.openDelivery(IntegralDeliveryFragment.class, getActivity(), orderKey);
  }
}
