/*
 * Turns raw responses for the return (back) order detail screen into view updates. handleResponse
 * maps the request-type ordinal to an HttpType and sends the returned string to one of three
 * private loaders. Each loader hands the string to the shared ResponseHandler singleton along with
 * a callback. The detail callback fills the view in a fixed order and also stores the default user
 * portrait in PrinterConfig. The confirm and edit callbacks only report a message. Responses that
 * arrive after detachView are dropped on every path that touches the view.
 */
package com.quatevex.yishopseller.presenter;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopseller.ResponseModel.Back.BackDetail.BackDetailDataModel;
import com.quatevex.yishopseller.ResponseModel.Back.BackDetail.BackDetailModel;
import com.quatevex.yishopseller.ResponseModel.Back.BackDetail.BackLogModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.PrinterConfig;
import com.quatevex.yishopseller.Util.ToastHelper;
import com.quatevex.yishopseller.api.OrderRequestFactory;
import com.quatevex.yishopseller.api2.ResponseHandler;
import com.quatevex.yishopseller.callback.ResultCallback;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.view.BackDetailView;

import java.util.List;

public class BackDetailPresenter extends BasePresenter<BackDetailView> {
    /**
     * No method in this class sends requests with it; it is only handed out through
     * getDataManager.
     */
    private final OrderRequestFactory dataManager = OrderRequestFactory.getInstance();
    private final ResponseHandler httpClient = ResponseHandler.getInstance();

    /**
     * The string received is the raw response data from handleResponse;
     * ResponseHandler.loadBackDetail turns it into a BackDetailModel or an error message.
     */
    private void loadBackDetail(String orderId) {
        httpClient.loadBackDetail(orderId, new ResultCallback<BackDetailModel>() {
            @Override
            public void onError(String message) {
                if (!isViewAttached()) {
                    return;
                }

                getView().showMessage(message);
            }

            @Override
            public void onSuccess(BackDetailModel backDetailModel) {
                if (!isViewAttached()) {
                    return;
                }

                // refreshDone is signalled before any content is shown; the calls after it fill
                // the view from backDetailModel.data.
                resetView();

                showBackStatus(backDetailModel.data.back_info.back_status_format);
                // The server-supplied current_time from the response context is passed along with
                // the detail data.
                showBackTime(backDetailModel.data, backDetailModel.data.context.current_time);

                // Stores the default user portrait, made absolute by AppUtils.toAbsoluteUrl, in
                // the shared PrinterConfig singleton rather than in the view.
                PrinterConfig.getInstance().setDefaultUserPortrait(AppUtils.toAbsoluteUrl(backDetailModel.data.default_user_portrait));

                showBackLogs(backDetailModel.data.back_logs);
                showBackDetail(backDetailModel.data);
                showBackExtra(backDetailModel.data);
            }
        });
    }

    /**
     * Edit and confirm take the same path: the response goes to ResponseHandler.dispatchOrder,
     * errors go to the view if it is attached, and success shows the server message as a forced
     * toast.
     */
    private void editBackOrder(String ret) {
        httpClient.dispatchOrder(ret, new ResultCallback<ResponseCommonModel>() {
            @Override
            public void onError(String message) {
                if (!isViewAttached()) {
                    return;
                }

                getView().showMessage(message);
            }

            @Override
            public void onSuccess(ResponseCommonModel responseCommonModel) {
                // Success uses ToastHelper instead of the view, so it runs even after the view has
                // detached.
                ToastHelper.forceShowToast(responseCommonModel.message);
            }
        });
    }

    private void confirmBack(String ret) {
        httpClient.dispatchOrder(ret, new ResultCallback<ResponseCommonModel>() {
            @Override
            public void onError(String message) {
                if (!isViewAttached()) {
                    return;
                }

                getView().showMessage(message);
            }

            @Override
            public void onSuccess(ResponseCommonModel responseCommonModel) {
                ToastHelper.forceShowToast(responseCommonModel.message);
            }
        });
    }

    /**
     * These show helpers call getView() without checking attachment; they are called only from
     * loadBackDetail's onSuccess, after isViewAttached has passed.
     */
    private void showBackLogs(List<BackLogModel> backLogs) {
        BackDetailView view = getView();
        view.showBackLogs(backLogs);
    }

    private void showBackDetail(BackDetailDataModel model) {
        BackDetailView view = getView();
        view.showBackDetail(model);
    }

    private void showBackTime(BackDetailDataModel model, long currentTime) {
        BackDetailView view = getView();
        view.showBackDetailWithId(model, currentTime);
    }

    private void showBackExtra(BackDetailDataModel model) {
        BackDetailView view = getView();
        view.showBackInfo(model);
    }

    private void showBackStatus(String statusText) {
        BackDetailView view = getView();
        view.showStatusText(statusText);
    }

    private void resetView() {
        BackDetailView view = getView();
        view.refreshDone();
    }

    @Override
    public void handleResponse(int httpType, String returnData) {
        // Converts the ordinal back to the enum; types other than the three cases below match no
        // case and are ignored.
        HttpType type = HttpType.fromOrdinal(httpType);

        switch (type) {
            case HTTP_INFO:
                loadBackDetail(returnData);
                break;
            case HTTP_CONFIRM:
                confirmBack(returnData);
                break;
            case HTTP_EDIT_ORDER:
                editBackOrder(returnData);
                break;
        }
    }

    public OrderRequestFactory getDataManager() {
        return dataManager;
    }
}
