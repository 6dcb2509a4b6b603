/*
 * Parses paged return-order list responses and feeds them to a FilterListView. handleResponse
 * reacts only to HTTP_LIST, and ResponseDispatcher.parse decodes the string into a BackModel
 * before the callback runs. The callback shows page info and the search text first, then either
 * the empty state or the items, and stops refresh once the last page is reached.
 */
package com.quatevex.yishopseller.presenter;

import app.resource.common.util.StringUtils;
import com.quatevex.yishopseller.ResponseModel.Back.BackList.BackModel;
import com.quatevex.yishopseller.ResponseModel.PageModel;
import com.quatevex.yishopseller.api.OrderRequestFactory;
import com.quatevex.yishopseller.api2.ResponseDispatcher;
import com.quatevex.yishopseller.api2.ResponseHandler;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.view.FilterListView;

public class BackListPresenter extends BasePresenter<FilterListView> {
    private final OrderRequestFactory dataManager = OrderRequestFactory.getInstance();

    /**
     * getInstance is called only for whatever initialisation it performs; the returned handler is
     * not kept.
     */
    public BackListPresenter() {
        ResponseHandler.getInstance();
    }

    private void loadBackList(String returnData) {
        ResponseDispatcher.parse(returnData, BackModel.class, new ResponseDispatcher.ResultCallback<BackModel>() {
            @Override
            public void onSuccess(BackModel backModel) {
                if (!isViewAttached()) {
                    return;
                }

                PageModel pager = backModel.data.page;

                int page = pager.cur_page;
                int pageCount = pager.page_count;

                getView().showPageInfo(page, pageCount);

                getView().showSearchResult(backModel.data.begin);

                // A null or empty list shows the empty state and returns early, so stopRefresh is
                // not reached even on the last page.
                if (StringUtils.isNull(backModel.data.list) || backModel.data.list.size() <= 0) {
                    getView().showEmpty();
                    return;
                }

                getView().showItems(backModel.data.list);

                // Stops loading on the last page: for cur_page 3 and page_count 3 refresh stops,
                // while for page 2 of 3 it continues.
                if (page == pageCount) {
                    getView().stopRefresh();
                }
            }

            @Override
            public void onForbidden(BackModel responseModelBase) {
                if (!isViewAttached()) {
                    return;
                }
                getView().startRefresh();
            }
        });
    }

    @Override
    public void handleResponse(int httpType, String responseData) {
        if (HttpType.fromOrdinal(httpType) == HttpType.HTTP_LIST) {
            loadBackList(responseData);
        }
    }

    public OrderRequestFactory getDataManager() {
        return dataManager;
    }
}
