/*
 * Turns raw JSON response strings for shop settings and shop-info updates into typed models and
 * reports each outcome to a ResultCallback. Both handlers log the body, parse it with ModelParser
 * and branch on the code: 0 goes to onSuccess, other codes to onError with the server message
 * (apart from 403 in the settings handler), and any exception to onError with the shared
 * parse-error text.
 */
package com.quatevex.yishopseller.api2;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopseller.ResponseModel.ShopConfig.ResponseShopConfigModel;
import com.quatevex.yishopseller.Util.AppLog;
import com.quatevex.yishopseller.Util.ModelParser;
import com.quatevex.yishopseller.button.AppContext;
import com.quatevex.yishopseller.button.EventPoster;
import com.quatevex.yishopseller.callback.ResultCallback;
import com.quatevex.yishopseller.constant.EventType;

public class ShopApi {
    /**
     * Created on the first getInstance call; the class holds no state beyond this field.
     */
    public static ShopApi instance;

    private ShopApi() {
    }

    public static ShopApi getInstance() {
        if (instance == null) {
            instance = new ShopApi();
        }

        return instance;
    }

    public void handleShopConfig(String response, ResultCallback<ResponseShopConfigModel> callback) {
        AppLog.logDebug("店铺设置信息返回", response);

        try {
            ResponseShopConfigModel responseModel = ModelParser.parse(response, ResponseShopConfigModel.class);

            switch (responseModel.code) {
                case 0:
                    callback.onSuccess(responseModel);
                    break;
                case 403:
                    // A 403 posts the shop-config permission event and skips the callback, so
                    // neither onSuccess nor onError runs.
                    EventPoster.postEvent(EventType.EVENT_PERMISSION_SHOP_CONFIG.getIndex());
                    break;
                default:
                    callback.onError(responseModel.message);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();

            callback.onError(AppContext.getParseErrorMessage());
        }
    }

    public void handleShopInfoUpdate(String response, ResultCallback<ResponseCommonModel> callback) {
        AppLog.logDebug("更新店铺信息返回", response);

        try {
            ResponseCommonModel responseModel = ModelParser.parse(response, ResponseCommonModel.class);

            // No 403 branch: a refused update is reported through onError like any other nonzero
            // code.
            switch (responseModel.code) {
                case 0:
                    callback.onSuccess(responseModel);
                    break;
                default:
                    callback.onError(responseModel.message);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();

            callback.onError(AppContext.getParseErrorMessage());
        }
    }

}
