/*
 * Paged order list screen that also shows status tabs, titled attachment and goods image lists, an
 * empty-state message, a dialog message and the whole order list data. It can also open another
 * screen with data and is told to refresh its orders.
 */
package com.quatevex.yishopseller.view;

import com.quatevex.yishopseller.ResponseModel.Order.OrderList.DataModelOrderList;

import java.util.List;

@SuppressWarnings("unused")
public interface OrderListView extends ListView2{

    void onRefreshOrders();

    void showStatusTabs(List<String> statusList);

    void showAttachments(String title, List<String> attachmentList);

    void showGoodsImages(String title, List<String> goodsImageList);

    void showEmptyMessage(String msg);

    void showDialogMessage(String title, String msg);

    void openPageWithData(Class<?> targetClass, Object data);

    void showOrderList(DataModelOrderList data);

}
