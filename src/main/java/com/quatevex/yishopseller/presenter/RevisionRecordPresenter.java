/*
 * Parses paged revision-record list responses into a FilterListView. handleResponse acts only on
 * HTTP_LIST. The parse callback shows page info, then the start time when it is present, then
 * either the empty state or the items, and stops refresh on the last page. A forbidden response is
 * posted as a permission event through EventPoster instead of going to the view.
 */
package com.quatevex.yishopseller.presenter;

import app.resource.common.util.StringUtils;
import com.quatevex.yishopseller.ResponseModel.PageModel;
import com.quatevex.yishopseller.ResponseModel.VirtualOrder.RevisionRecordModel;
import com.quatevex.yishopseller.api.SellerApi;
import com.quatevex.yishopseller.api2.ResponseDispatcher;
import com.quatevex.yishopseller.button.EventPoster;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.view.FilterListView;

public class RevisionRecordPresenter extends BasePresenter<FilterListView> {
    private final SellerApi manager = SellerApi.getInstance();

    private void loadRevisionRecords(String returnData) {
        ResponseDispatcher.parse(returnData, RevisionRecordModel.class, new ResponseDispatcher.ResultCallback<RevisionRecordModel>() {
            @Override
            public void onSuccess(RevisionRecordModel responseModelBase) {
                if (!isViewAttached()) {
                    return;
                }

                PageModel pager = responseModelBase.data.page;

                int page = pager.cur_page;
                int pageCount = pager.page_count;

                getView().showPageInfo(page, pageCount);

                if (!StringUtils.isEmpty(responseModelBase.data.start_time)) {
                    getView().showSearchResult(responseModelBase.data.start_time);
                }

                // A null or empty list shows the empty state and returns before stopRefresh is
                // reached.
                if (StringUtils.isNull(responseModelBase.data.list) || responseModelBase.data.list.size() <= 0) {
                    getView().showEmpty();
                    return;
                }

                getView().showItems(responseModelBase.data.list);

                if (page == pageCount) {
                    getView().stopRefresh();
                }
            }

            @Override
            public void onForbidden(RevisionRecordModel responseModelBase) {
                EventPoster.postEvent(EventType.EVENT_PERMISSION_VIRTUAL_LIST.getIndex());
            }

            @Override
            public void onError(String message) {
                super.onError(message);
            }
        });
    }

    @Override
    public void handleResponse(int httpType, String returnData) {
        if (HttpType.fromOrdinal(httpType) == HttpType.HTTP_LIST) {
            loadRevisionRecords(returnData);
        }
    }

    public SellerApi getDataManager() {
        return manager;
    }
}
