/*
 * Loads payment-collection records page by page. List replies go to ResponseHandler for parsing.
 * The callback then reports paging and flattens each record together with its child entries into
 * one list. The view receives both the flat list and the whole parsed model, and refreshing stops
 * when the last page arrives.
 */
package com.quatevex.yishopseller.presenter;

import com.quatevex.yishopseller.ResponseModel.Gathering.GatheringRecord.GatheringRecordInfoModel;
import com.quatevex.yishopseller.ResponseModel.Gathering.GatheringRecord.ModelGatheringRecord;
import com.quatevex.yishopseller.ResponseModel.PageModel;
import com.quatevex.yishopseller.api.OrderRequestFactory;
import com.quatevex.yishopseller.api2.ResponseHandler;
import com.quatevex.yishopseller.callback.ResultCallback;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.view.GatheringRecordView;
import app.resource.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 收款记录Presenter
 */
public class GatheringRecordPresenter extends BasePresenter<GatheringRecordView> {
    private final OrderRequestFactory requestFactory = OrderRequestFactory.getInstance();
    private final ResponseHandler responseHandler = ResponseHandler.getInstance();

    private void loadRecords(String response) {
        responseHandler.loadGatheringRecord(response, new ResultCallback<ModelGatheringRecord>() {
            @Override
            public void onError(String message) {
                if (!GatheringRecordPresenter.this.isViewAttached()) {
                    return;
                }
                getView().showMessage(message);
            }

            @Override
            public void onSuccess(ModelGatheringRecord result) {
                if (!GatheringRecordPresenter.this.isViewAttached()) {
                    return;
                }

                // Paging is reported before the empty check, so even an empty page updates the
                // page display. result.data and its page are read without null checks.
                PageModel pageModel = result.data.page;
                int currentPage = pageModel.cur_page;
                int pageCount = pageModel.page_count;
                getView().showPageInfo(currentPage, pageCount);

                if (StringUtils.isNull(result.data.list) || result.data.list.size() <= 0) {
                    getView().showEmpty();
                    return;
                }

                // each record is followed by its child entries
                List items = new ArrayList<>();
                // Records A with children A1 and A2 and record B with none give A, A1, A2, B.
                // chr_list is passed to addAll as is, so it must be non-null.
                for (GatheringRecordInfoModel item : result.data.list) {
                    items.add(item);
                    items.addAll(item.chr_list);
                }
                getView().showItems(items);
                // The whole model goes to the view as well, in addition to the flattened rows.
                getView().showGatheringRecord(result);

                // Refresh stops only when cur_page equals page_count, for example page 3 of 3. An
                // empty page returns earlier and never reaches this check.
                if (currentPage == pageCount) {
                    getView().stopRefresh();
                }
            }
        });
    }



    @Override
    public void handleResponse(int httpType, String response) {
        // Only HTTP_LIST replies are handled; every other type is dropped without calling super.
        if (HttpType.fromOrdinal(httpType) == HttpType.HTTP_LIST) {
            loadRecords(response);
        }
    }

    public OrderRequestFactory getRequestFactory() {
        return requestFactory;
    }
}
