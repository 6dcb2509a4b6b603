/*
 * Reuses the order-list flow from OrderPresenter but overrides its list loader, so list responses
 * are parsed as BackModel return records. The callback shows page info, then an optional
 * empty-message text, then either the empty state or the items, and stops refresh on the last
 * page. A forbidden response restarts refresh instead of showing data.
 */
package com.quatevex.yishopseller.presenter;

import app.resource.common.util.StringUtils;
import com.quatevex.yishopseller.ResponseModel.Back.BackList.BackModel;
import com.quatevex.yishopseller.ResponseModel.PageModel;
import com.quatevex.yishopseller.api2.ResponseDispatcher;

public class BackRecordListPresenter extends OrderPresenter {
    @Override
    protected void loadOrderList(String returnData) {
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

                // Unlike BackListPresenter, the begin text is shown only when it is non-empty, and
                // it goes through showEmptyMessage rather than showSearchResult.
                if (!StringUtils.isEmpty(backModel.data.begin)) {
                    getView().showEmptyMessage(backModel.data.begin);
                }

                if (StringUtils.isNull(backModel.data.list) || backModel.data.list.size() <= 0) {
                    getView().showEmpty();
                    return;
                }

                getView().showItems(backModel.data.list);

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
}
