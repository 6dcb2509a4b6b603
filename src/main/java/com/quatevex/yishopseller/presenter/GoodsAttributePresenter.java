/*
 * Shows the goods attributes as a one-page list in a ListView2. handleResponse forwards only
 * required-attribute replies to ResponseHandler, and the callback shows either the items or an
 * empty state. getRequestFactory exposes an OrderRequestFactory for building the request.
 */
package com.quatevex.yishopseller.presenter;

import com.quatevex.yishopseller.ResponseModel.Goods.GoodsAttribute.ModelGoodsAttribute;
import com.quatevex.yishopseller.api.OrderRequestFactory;
import com.quatevex.yishopseller.api2.ResponseHandler;
import com.quatevex.yishopseller.callback.ResultCallback;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.view.ListView2;
import app.resource.common.util.StringUtils;

public class GoodsAttributePresenter extends BasePresenter<ListView2> {
    private final OrderRequestFactory requestFactory = OrderRequestFactory.getInstance();
    private final ResponseHandler responseHandler = ResponseHandler.getInstance();

    private void loadGoodsAttribute(String response) {
        responseHandler.loadGoodsAttribute(response, new ResultCallback<ModelGoodsAttribute>() {
            @Override
            public void onError(String message) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showMessage(message);
            }

            @Override
            public void onSuccess(ModelGoodsAttribute result) {
                if (!isViewAttached()) {
                    return;
                }

                // Paging is fixed at page 1 of 1 before the empty check, whatever the result
                // holds.
                getView().showPageInfo(1, 1);
                // A null or empty data list shows the empty state and returns before showItems and
                // stopRefresh.
                if (StringUtils.isNull(result.data) || result.data.size() <= 0) {
                    getView().showEmpty();
                    return;
                }

                getView().showItems(result.data);
                // stopRefresh is reached only after items are shown; the empty and error paths do
                // not call it.
                getView().stopRefresh();
            }
        });
    }

    @Override
    public void handleResponse(int httpType, String response) {
        // Replies of any other type are ignored, and super is not called.
        if (HttpType.fromOrdinal(httpType) == HttpType.HTTP_GOODS_REQUIRED_ATTRIBUTE) {
            loadGoodsAttribute(response);
        }
    }

    public OrderRequestFactory getRequestFactory() {
        return requestFactory;
    }
}
