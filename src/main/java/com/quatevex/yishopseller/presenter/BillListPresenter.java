/*
 * Shows a paged bill list on a KeywordView from HTTP_LIST responses parsed by
 * ResponseHandler.loadBillList. When the view is attached, success shows page info and then either
 * an empty page, or the bill type keyword plus the rows, stopping refresh on the last page.
 * Failure shows the error message.
 */
package com.quatevex.yishopseller.presenter;

import com.quatevex.yishopseller.ResponseModel.BillList.BillModel;
import com.quatevex.yishopseller.ResponseModel.PageModel;
import com.quatevex.yishopseller.api.OrderRequestFactory;
import com.quatevex.yishopseller.api2.ResponseHandler;
import com.quatevex.yishopseller.callback.ResultCallback;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.view.KeywordView;
import app.resource.common.util.StringUtils;

public class BillListPresenter extends BasePresenter<KeywordView> {


    private final OrderRequestFactory dataManager = OrderRequestFactory.getInstance();


    private final ResponseHandler billApi = ResponseHandler.getInstance();

    /**
     * 显示账单列表
     */
    private void loadBillList(String json) {

        billApi.loadBillList(json, new ResultCallback<BillModel>() {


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

                    // The keyword comes from the response's data.type. showKeyword is skipped when
                    // the result is empty.
                    getView().showKeyword(model.data.type);

                    getView().showItems(model.data.list);

                    // Example: cur_page 2 with page_count 2 calls stopRefresh; cur_page 1 of 2
                    // does not.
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

        if (HttpType.fromOrdinal(requestType) == HttpType.HTTP_LIST) {
            loadBillList(jsonResponse);
        }
    }

    public OrderRequestFactory getDataManager() {
        return dataManager;
    }

}
