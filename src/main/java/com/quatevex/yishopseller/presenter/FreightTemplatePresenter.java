/*
 * Shows the freight templates as a single-page list. handleResponse passes only freight-template
 * replies to GoodsApi for parsing, and the callback fills a ListView2. Request building is exposed
 * through getRequestFactory.
 */
package com.quatevex.yishopseller.presenter;

import com.quatevex.yishopseller.ResponseModel.FreightMould.ModelFreightTemplate;
import com.quatevex.yishopseller.api.GoodsRequestFactory;
import com.quatevex.yishopseller.api2.GoodsApi;
import com.quatevex.yishopseller.callback.ResultCallback;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.view.ListView2;
import app.resource.common.util.StringUtils;

public class FreightTemplatePresenter extends BasePresenter<ListView2> {
    private final GoodsRequestFactory requestFactory = GoodsRequestFactory.getInstance();
    private final GoodsApi goodsApi = GoodsApi.getInstance();

    /**
     * Errors only show a message, and every step first checks that a view is still attached.
     */
    private void loadFreightTemplate(String response) {
        goodsApi.handleFreightTemplate(response, new ResultCallback<ModelFreightTemplate>() {
            @Override
            public void onError(String message) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showMessage(message);
            }

            @Override
            public void onSuccess(ModelFreightTemplate result) {
                if (!isViewAttached()) {
                    return;
                }

                // Paging is set to page 1 of 1 before the empty check, so the view gets the same
                // single-page info whether or not any templates came back.
                getView().showPageInfo(1, 1);
                // A null or empty data list shows the empty state and skips showItems.
                if (StringUtils.isNull(result.data) || result.data.size() <= 0) {
                    getView().showEmpty();
                    return;
                }

                getView().showItems(result.data);
            }
        });
    }

    @Override
    public void handleResponse(int httpType, String response) {
        // Replies of any other type are ignored, and super is not called here.
        if (HttpType.fromOrdinal(httpType) == HttpType.HTTP_FREIGHT_TEMPLATE) {
            loadFreightTemplate(response);
        }
    }


    public GoodsRequestFactory getRequestFactory() {
        return requestFactory;
    }
}
