/*
 * Handles the shop update response for a ToggleView. ShopApi parses it, and the error or the
 * server message is shown; a success also makes the loading indicator visible.
 */
package com.quatevex.yishopseller.presenter;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopseller.api.SellerApi;
import com.quatevex.yishopseller.api2.ShopApi;
import com.quatevex.yishopseller.callback.ResultCallback;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.view.ToggleView;

public class ShopUpdatePresenter extends BasePresenter<ToggleView> {

    private final SellerApi shopRepository;
    private final ShopApi shopApi;

    public ShopUpdatePresenter() {
        shopRepository = SellerApi.getInstance();
        shopApi = ShopApi.getInstance();
    }

    @Override
    public void handleResponse(int what, String tag) {
        // Only HTTP_UPDATE is handled; every other response type is ignored.
        switch (HttpType.fromOrdinal(what)) {
            case HTTP_UPDATE:
                updateShop(tag);
                break;
        }
    }

    private void updateShop(String tag) {
        shopApi.handleShopInfoUpdate(tag, new ResultCallback<ResponseCommonModel>() {
            @Override
            public void onError(String errorMessage) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showMessage(errorMessage);
            }

            @Override
            public void onSuccess(ResponseCommonModel data) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showMessage(data.message);
                // Unlike ShopConfigPresenter's update handler, a success here also calls
                // setLoadingVisible(true) after showing the message; an error leaves the indicator
                // unchanged.
                getView().setLoadingVisible(true);
            }
        });
    }

    /**
     * Exposes the SellerApi instance obtained at construction.
     */
    public SellerApi getShopRepository() {
        return shopRepository;
    }
}
