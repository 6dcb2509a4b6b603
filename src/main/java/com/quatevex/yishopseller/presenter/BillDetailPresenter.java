/*
 * Builds the bill-detail list for a ListView2 from an HTTP_INFO response parsed by
 * ResponseHandler.loadBillDetail. On success with an attached view, it shows page info and then
 * either an empty page or a mixed list. On page 1 that list starts with a BillDetailTopModel
 * summary header, followed by the payment records. Errors are shown as messages. When the last
 * page arrives, the view's refresh is stopped.
 */
package com.quatevex.yishopseller.presenter;

import com.quatevex.yishopseller.ResponseModel.BillList.BillModel;
import com.quatevex.yishopseller.ResponseModel.BillList.BillOrderMessageModel;
import com.quatevex.yishopseller.ResponseModel.PageModel;
import com.quatevex.yishopseller.ViewModel.BillDetail.BillDetailTopModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.api.OrderRequestFactory;
import com.quatevex.yishopseller.api2.ResponseHandler;
import com.quatevex.yishopseller.callback.ResultCallback;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.view.ListView2;
import app.resource.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class BillDetailPresenter extends BasePresenter<ListView2> {


    private final OrderRequestFactory dataManager = OrderRequestFactory.getInstance();


    private final ResponseHandler billApi = ResponseHandler.getInstance();

    /**
     * 显示账单详情的支付记录
     */
    private void loadBillDetail(String jsonResponse) {

        billApi.loadBillDetail(jsonResponse, new ResultCallback<BillModel>() {

            @Override
            public void onSuccess(BillModel model) {

                if (!isViewAttached())
                    return;

                PageModel page = model.data.page;
                int currentPage = page.cur_page;
                int pageCount = page.page_count;

                // 分页信息
                getView().showPageInfo(currentPage, pageCount);

                if (StringUtils.isEmpty(model.data.list) || model.data.list.size() <= 0) {
                    // 显示空页面
                    getView().showEmpty();

                } else {

                    // List<Object> lets the header model and the record items share one list for
                    // showItems.
                    List<Object> objects = new ArrayList<>();

                    // Only page 1 gets the header. With 10 records, page 1 yields 11 objects
                    // (header then records), and page 2 yields just its 10.
                    if (currentPage == 1) {
                        BillDetailTopModel topModel = new BillDetailTopModel();

                        BillOrderMessageModel orderMessageModel = model.data.order_message;

                        topModel.stageMoney = orderMessageModel.stage_money;
                        topModel.orderTime = orderMessageModel.date;
                        topModel.orderCount = orderMessageModel.order_count;

                        topModel.shopName = model.data.shop_info.shop_name;

                        topModel.siteName = model.data.site.site_name;
                        // storeName is filled only when store_info is present and carries a
                        // non-empty store_id; otherwise it keeps BillDetailTopModel's default.
                        if (!AppUtils.isEmptyObject(model.data.store_info)) {
                            if (!StringUtils.isEmpty(model.data.store_info.store_id)) {
                                topModel.storeName = model.data.store_info.store_name;
                            }
                        }

                        objects.add(topModel);
                    }

                    objects.addAll(model.data.list);

                    getView().showItems(objects);

                    // Stops refreshing once the final page is reached, for example page 3 of 3.
                    // This check runs only for non-empty pages, so an empty page never calls
                    // stopRefresh.
                    if (currentPage == pageCount) {
                        getView().stopRefresh();
                    }

                }

            }

            @Override
            public void onError(String message) {

                if (!isViewAttached())
                    return;

                getView().showMessage(message);
            }
        });

    }


    /**
     * 处理响应
     */
    @Override
    public void handleResponse(int requestType, String jsonResponse) {

        if (HttpType.fromOrdinal(requestType) == HttpType.HTTP_INFO) {
            loadBillDetail(jsonResponse);
        }
    }

    /**
     * Returns the OrderRequestFactory instance held by this presenter.
     */
    public OrderRequestFactory getDataManager() {
        return dataManager;
    }

}
