/*
 * Screen contract for an order detail page. It receives a title, the selected tab index, the full
 * detail model and its goods, and status text and price for an order. It can also have refreshing
 * turned on or off.
 */
package com.quatevex.yishopseller.view;

import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfoModel;
import com.quatevex.yishopseller.ResponseModel.Order.OrderDetail.ModelOrderDetail;
import com.quatevex.yishopseller.ResponseModel.Order.OrderInfoModel;

import java.util.List;

@SuppressWarnings("unused")
public interface OrderDetailView extends BaseView{
    void showTitle(String title);
    void showTabIndex(int tabIndex);
    void showOrderDetail(ModelOrderDetail data);
    void showGoods(List<GoodsInfoModel> goodsList);
    void showOrderStatusText(OrderInfoModel order, String text);
    void showOrderPrice(OrderInfoModel order);
    void setRefreshEnabled(boolean enabled);

}
