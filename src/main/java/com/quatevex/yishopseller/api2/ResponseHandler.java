/*
 * Turns JSON response bodies from the seller app's requests into typed models and reports each
 * outcome through a ResultCallback. Most public methods log the raw body, parse it, and call
 * onSuccess when the model's code is 0 or onError with the server's message otherwise; any
 * exception in that block ends in onError with a generic parse-error text. Several loaders treat
 * code 403 separately, either posting a permission event on the event bus or doing nothing. Action
 * methods delegate to handleResponse and then post refresh events, so screens reload after the
 * callback has run. The only shared state is the lazily created singleton; no per-call data is
 * kept between calls.
 */
package com.quatevex.yishopseller.api2;

import app.resource.event.EventMessage;
import app.resource.common.util.JsonHelper;
import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopseller.ResponseModel.Back.BackApply.BackApplyModel;
import com.quatevex.yishopseller.ResponseModel.Back.BackDetail.BackDetailModel;
import com.quatevex.yishopseller.ResponseModel.BillList.BillModel;
import com.quatevex.yishopseller.ResponseModel.CancelOrder.Model;
import com.quatevex.yishopseller.ResponseModel.Category.ResponseCategoryModel;
import com.quatevex.yishopseller.ResponseModel.ChoiceLogistics.EditShippingDeliverModel;
import com.quatevex.yishopseller.ResponseModel.ChoiceLogistics.EditShippingModel;
import com.quatevex.yishopseller.ResponseModel.Custom.CustomPhonePayModel;
import com.quatevex.yishopseller.ResponseModel.DelayOrder.ResponseDelayOrderModel;
import com.quatevex.yishopseller.ResponseModel.Deliveryman.DeliveryModel;
import com.quatevex.yishopseller.ResponseModel.Gathering.GatheringAccount.ModelGatheringAccount;
import com.quatevex.yishopseller.ResponseModel.Gathering.GatheringRecord.ModelGatheringRecord;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsAttribute.ModelGoodsAttribute;
import com.quatevex.yishopseller.ResponseModel.MessageDetail.ResponseModel;
import com.quatevex.yishopseller.ResponseModel.MessageList.ModelMessageList;
import com.quatevex.yishopseller.ResponseModel.ModelCommon;
import com.quatevex.yishopseller.ResponseModel.Order.AutoDeliveryConfigModel;
import com.quatevex.yishopseller.ResponseModel.Order.OrderDetail.ModelOrderDetail;
import com.quatevex.yishopseller.ResponseModel.Order.OrderList.ModelOrderList;
import com.quatevex.yishopseller.ResponseModel.QRCodeGathering.ModelGathering;
import com.quatevex.yishopseller.ResponseModel.ScanCustomerCode.ConfirmReceipt.ModelConfirmReceipt;
import com.quatevex.yishopseller.ResponseModel.ScanCustomerCode.ModelScanCustomerCode;
import com.quatevex.yishopseller.Util.AppLog;
import com.quatevex.yishopseller.Util.ModelParser;
import com.quatevex.yishopseller.button.AppContext;
import com.quatevex.yishopseller.button.EventPoster;
import com.quatevex.yishopseller.callback.ResultCallback;
import com.quatevex.yishopseller.constant.EventType;
import org.greenrobot.eventbus.EventBus;

/**
 * Stateless router from response strings to callbacks and events; callers reach it through
 * getInstance and pass the body and a callback on each call.
 */
public class ResponseHandler {

    /**
     * Set on the first getInstance call and reused afterwards; because the class holds no other
     * fields, every instance behaves identically.
     */
    private static ResponseHandler instance;

    /**
     * Private so that code outside the class goes through getInstance.
     */
    private ResponseHandler() {
    }

    /**
     * Creates the instance only when the field is still null, then returns it.
     */
    public static ResponseHandler getInstance() {
        if (instance == null) {
            instance = new ResponseHandler();
        }
        return instance;
    }

    /**
     * Shared by the action methods that only need a common success or failure answer. Unlike the
     * 403-aware loaders, every nonzero code here, including 403, goes to onError with the server's
     * message. The try also wraps the callback calls, so if onSuccess itself throws, the catch
     * runs and onError follows the onSuccess that already happened.
     */
    private void handleResponse(String json, ResultCallback<ResponseCommonModel> callback) {
        try {
            // If parsing yields null instead of throwing, reading model.code below throws a
            // NullPointerException, and the catch reports it like malformed JSON.
            final ResponseCommonModel model = JsonHelper.parse(json, ResponseCommonModel.class);
            if (model.code == 0) {
                callback.onSuccess(model);
            } else {
                callback.onError(model.message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The exception's own text is only printed; the callback receives the app's fixed
            // parse-error message, so callers cannot tell a bad body from a failure inside their
            // own onSuccess.
            callback.onError(AppContext.getParseErrorMessage());
        }
    }

    /**
     * Example: a body with code 0 reaches onSuccess with the parsed list; code 403 reaches neither
     * callback method; code 500 with message "busy" calls onError("busy").
     */
    public void loadOrderList(String json, ResultCallback<ModelOrderList> callback) {
        AppLog.logDebug("订单列表数据返回", json);
        try {
            final ModelOrderList model = JsonHelper.parse(json, ModelOrderList.class);

            switch (model.code) {
                case 0:
                    callback.onSuccess(model);
                    break;
                // On 403 the callback is left unanswered and only the order-list permission event
                // is posted, so a caller waiting on this callback to, say, stop a spinner must
                // also react to that event.
                case 403:
                    EventPoster.postEvent(EventType.EVENT_PERMISSION_ORDER_LIST.getIndex());
                    break;
                default:
                    callback.onError(model.message);
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(AppContext.getParseErrorMessage());
        }
    }

    /**
     * Same code-0 test as the other simple loaders; any nonzero code, including 403, goes to
     * onError.
     */
    public void loadCustomPhonePay(String json, ResultCallback<CustomPhonePayModel> callback) {
        AppLog.logDebug("扫消费者付款码返回数据", json);
        try {
            final CustomPhonePayModel model = JsonHelper.parse(json, CustomPhonePayModel.class);
            if (model.code == 0) {
                callback.onSuccess(model);
            } else {
                callback.onError(model.message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(AppContext.getParseErrorMessage());
        }
    }

    /**
     * Same parse-and-dispatch pattern, typed to the QR-code collection model.
     */
    public void loadQrCodeGathering(String json, ResultCallback<ModelGathering> callback) {
        AppLog.logDebug("二维码收款返回数据", json);
        try {
            final ModelGathering model = JsonHelper.parse(json, ModelGathering.class);
            if (model.code == 0) {
                callback.onSuccess(model);
            } else {
                callback.onError(model.message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(AppContext.getParseErrorMessage());
        }
    }

    /**
     * Parses into ModelScanCustomerCode; loadScanConfirmInfo uses the same model type and differs
     * only in its log label.
     */
    public void loadScanCustomerCode(String json, ResultCallback<ModelScanCustomerCode> callback) {
        AppLog.logDebug("扫消费者付款码返回数据", json);
        try {
            final ModelScanCustomerCode model = JsonHelper.parse(json, ModelScanCustomerCode.class);
            if (model.code == 0) {
                callback.onSuccess(model);
            } else {
                callback.onError(model.message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(AppContext.getParseErrorMessage());
        }
    }

    /**
     * Reuses ModelScanCustomerCode, so the callback gets the same fields as after scanning the
     * code.
     */
    public void loadScanConfirmInfo(String json, ResultCallback<ModelScanCustomerCode> callback) {
        AppLog.logDebug("扫消费者付款码确认收款信息返回数据", json);
        try {
            final ModelScanCustomerCode model = JsonHelper.parse(json, ModelScanCustomerCode.class);
            if (model.code == 0) {
                callback.onSuccess(model);
            } else {
                callback.onError(model.message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(AppContext.getParseErrorMessage());
        }
    }


    /**
     * Final step of the scan flow, after an amount is entered; parsed into ModelConfirmReceipt.
     */
    public void loadConfirmReceipt(String json, ResultCallback<ModelConfirmReceipt> callback) {
        AppLog.logDebug("扫消费者付款码输入金额后确认收款返回数据", json);
        try {
            final ModelConfirmReceipt model = JsonHelper.parse(json, ModelConfirmReceipt.class);
            if (model.code == 0) {
                callback.onSuccess(model);
            } else {
                callback.onError(model.message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(AppContext.getParseErrorMessage());
        }
    }

    /**
     * Parses the unread-notice count into the generic ModelCommon, so the count has to be read
     * from fields that model provides.
     */
    public void loadUnreadNotice(String json, ResultCallback<ModelCommon> callback) {
        AppLog.logDebug("系统公告未读数量返回", json);
        try {
            final ModelCommon model = JsonHelper.parse(json, ModelCommon.class);
            if (model.code == 0) {
                callback.onSuccess(model);
            } else {
                callback.onError(model.message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(AppContext.getParseErrorMessage());
        }
    }


    /**
     * The refresh events are posted after handleResponse returns, whether the server accepted,
     * refused, or the body failed to parse, because handleResponse catches every exception. The
     * callback therefore always runs before the order list and undelivered count are asked to
     * reload.
     */
    public void acceptOrder(String json, ResultCallback<ResponseCommonModel> callback) {
        AppLog.logDebug("接单返回数据", json);
        handleResponse(json, callback);
        EventPoster.postRefreshOrderList();
        EventPoster.postRefreshUnDeliveryNumber();
    }

    /**
     * Treats 403 the same way loadOrderList does, posting the order-list permission event instead
     * of a dedicated one, and leaves the callback unanswered in that case.
     */
    public void loadAutoDeliveryConfig(String json, ResultCallback<AutoDeliveryConfigModel> callback) {
        AppLog.logDebug("当前设置的自动发货的信息数据返回", json);
        try {
            final AutoDeliveryConfigModel model = JsonHelper.parse(json, AutoDeliveryConfigModel.class);
            switch (model.code) {
                case 0:
                    callback.onSuccess(model);
                    break;
                case 403:
                    EventPoster.postEvent(EventType.EVENT_PERMISSION_ORDER_LIST.getIndex());
                    break;
                default:
                    callback.onError(model.message);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(AppContext.getParseErrorMessage());
        }
    }

    /**
     * Logs nothing; after the callback, posts refreshes for both the back list and the back
     * detail, on any outcome.
     */
    public void dispatchOrder(String json, ResultCallback<ResponseCommonModel> callback) {
        handleResponse(json, callback);
        EventPoster.postRefreshBackList();
        EventPoster.postRefreshBackDetail();
    }

    /**
     * Logs nothing, and on 403 neither calls the callback nor posts an event, so the result is
     * simply dropped and the caller hears nothing at all.
     */
    public void loadBackDetail(String json, ResultCallback<BackDetailModel> callback) {
        try {
            final BackDetailModel model = JsonHelper.parse(json, BackDetailModel.class);
            switch (model.code) {
                case 0:
                    callback.onSuccess(model);
                    break;
                case 403:
                    // no permission: no callback
                    break;
                default:
                    callback.onError(model.message);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(AppContext.getParseErrorMessage());
        }
    }

    /**
     * Any nonzero code goes to onError; there is no 403 branch here.
     */
    public void loadBatchRefund(String json, ResultCallback<BackApplyModel> callback) {
        AppLog.logDebug("批量退款返回数据", json);
        try {
            final BackApplyModel model = JsonHelper.parse(json, BackApplyModel.class);
            if (model.code == 0) {
                callback.onSuccess(model);
            } else {
                callback.onError(model.message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(AppContext.getParseErrorMessage());
        }
    }

    /**
     * A 403 here is silent, while loadBillList posts a bill-list permission event for the same
     * code; both parse into BillModel.
     */
    public void loadBillDetail(String json, ResultCallback<BillModel> callback) {
        AppLog.logDebug("账单详情返回数据", json);
        try {
            final BillModel model = JsonHelper.parse(json, BillModel.class);
            switch (model.code) {
                case 0:
                    callback.onSuccess(model);
                    break;
                case 403:
                    // no permission: no callback
                    break;
                default:
                    callback.onError(model.message);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(AppContext.getParseErrorMessage());
        }
    }

    /**
     * Shares BillModel with loadBillDetail; only the 403 handling and log label differ.
     */
    public void loadBillList(String json, ResultCallback<BillModel> callback) {
        AppLog.logDebug("账单列表返回数据", json);
        try {
            final BillModel model = JsonHelper.parse(json, BillModel.class);
            switch (model.code) {
                case 0:
                    callback.onSuccess(model);
                    break;
                case 403:
                    // The bill-list permission event, separate from the order-list event used by
                    // the order loaders.
                    EventPoster.postEvent(EventType.EVENT_PERMISSION_BILL_LIST.getIndex());
                    break;
                default:
                    callback.onError(model.message);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(AppContext.getParseErrorMessage());
        }
    }

    /**
     * Simple pattern: code 0 to onSuccess, anything else to onError with the server message.
     */
    public void loadCategories(String json, ResultCallback<ResponseCategoryModel> callback) {
        AppLog.logDebug("商品分类返回数据", json);
        try {
            final ResponseCategoryModel model = JsonHelper.parse(json, ResponseCategoryModel.class);
            if (model.code == 0) {
                callback.onSuccess(model);
            } else {
                callback.onError(model.message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(AppContext.getParseErrorMessage());
        }
    }

    /**
     * The only method that parses with ModelParser rather than JsonHelper; the Model type here is
     * the one imported from the cancel-order package.
     */
    public void loadCloseReason(String json, ResultCallback<Model> callback) {
        AppLog.logDebug("关闭订单理由返回数据", json);
        try {
            // If ModelParser fails or yields null, the catch below gives the same parse-error
            // message as the other loaders.
            final Model model = ModelParser.parse(json, Model.class);
            if (model.code == 0) {
                callback.onSuccess(model);
            } else {
                callback.onError(model.message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(AppContext.getParseErrorMessage());
        }
    }

    /**
     * Unlike dispatchOrder, posts no refresh events, so screens showing dispatch state are not
     * reloaded by this call.
     */
    public void cancelDispatch(String json, ResultCallback<ResponseCommonModel> callback) {
        AppLog.logDebug("取消指派/众包返回数据", json);
        handleResponse(json, callback);
    }

    /**
     * Parses the delay-receipt time into ResponseDelayOrderModel with the plain code-0 test.
     */
    public void loadDelayReceiveTime(String json, ResultCallback<ResponseDelayOrderModel> callback) {
        AppLog.logDebug("延迟收货时间数据返回", json);
        try {
            final ResponseDelayOrderModel model = JsonHelper.parse(json, ResponseDelayOrderModel.class);
            if (model.code == 0) {
                callback.onSuccess(model);
            } else {
                callback.onError(model.message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(AppContext.getParseErrorMessage());
        }
    }

    /**
     * Courier location result; nonzero codes go to onError with the server message.
     */
    public void loadDeliverymanLocation(String json, ResultCallback<DeliveryModel> callback) {
        AppLog.logDebug("查看快递员位置返回数据", json);
        try {
            final DeliveryModel model = JsonHelper.parse(json, DeliveryModel.class);
            if (model.code == 0) {
                callback.onSuccess(model);
            } else {
                callback.onError(model.message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(AppContext.getParseErrorMessage());
        }
    }

    /**
     * Logs nothing; 403 is reported by posting an EventMessage on the default EventBus directly,
     * carrying the edit-shipping permission index and the extra argument "2".
     */
    public void loadEditShipping(String json, ResultCallback<EditShippingModel> callback) {
        try {
            final EditShippingModel model = JsonHelper.parse(json, EditShippingModel.class);
            switch (model.code) {
                case 0:
                    callback.onSuccess(model);
                    break;
                case 403:
                    // Posted straight to EventBus rather than through EventPoster, so subscribers
                    // receive this two-argument EventMessage form.
                    EventBus.getDefault().post(new EventMessage(EventType.EVENT_PERMISSION_EDIT_SHIPPING.getIndex(), "2"));
                    break;
                default:
                    callback.onError(model.message);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(AppContext.getParseErrorMessage());
        }
    }

    /**
     * Same 403 handling as loadEditShipping, posting the identical event with "2", so subscribers
     * cannot tell which of the two requests triggered it.
     */
    public void loadEditShippingDeliver(String json, ResultCallback<EditShippingDeliverModel> callback) {
        try {
            final EditShippingDeliverModel model = JsonHelper.parse(json, EditShippingDeliverModel.class);
            switch (model.code) {
                case 0:
                    callback.onSuccess(model);
                    break;
                case 403:
                    EventBus.getDefault().post(new EventMessage(EventType.EVENT_PERMISSION_EDIT_SHIPPING.getIndex(), "2"));
                    break;
                default:
                    callback.onError(model.message);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(AppContext.getParseErrorMessage());
        }
    }

    /**
     * Collection-ledger summary; no 403 branch, so permission failures arrive as onError.
     */
    public void loadGatheringAccount(String json, ResultCallback<ModelGatheringAccount> callback) {
        AppLog.logDebug("收款小账本返回数据", json);
        try {
            final ModelGatheringAccount model = JsonHelper.parse(json, ModelGatheringAccount.class);
            if (model.code == 0) {
                callback.onSuccess(model);
            } else {
                callback.onError(model.message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(AppContext.getParseErrorMessage());
        }
    }

    /**
     * Collection records, parsed into ModelGatheringRecord with the same code-0 test.
     */
    public void loadGatheringRecord(String json, ResultCallback<ModelGatheringRecord> callback) {
        AppLog.logDebug("收款记录返回数据", json);
        try {
            final ModelGatheringRecord model = JsonHelper.parse(json, ModelGatheringRecord.class);
            if (model.code == 0) {
                callback.onSuccess(model);
            } else {
                callback.onError(model.message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(AppContext.getParseErrorMessage());
        }
    }

    /**
     * Required goods attributes; any nonzero code becomes an onError call.
     */
    public void loadGoodsAttribute(String json, ResultCallback<ModelGoodsAttribute> callback) {
        AppLog.logDebug("商品必填属性返回数据", json);
        try {
            final ModelGoodsAttribute model = JsonHelper.parse(json, ModelGoodsAttribute.class);
            if (model.code == 0) {
                callback.onSuccess(model);
            } else {
                callback.onError(model.message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(AppContext.getParseErrorMessage());
        }
    }

    /**
     * The fully qualified OrderLogistics Model avoids a clash with the cancel-order Model imported
     * above.
     */
    public void loadLogistics(String json, ResultCallback<com.quatevex.yishopseller.ResponseModel.OrderLogistics.Model> callback) {
        AppLog.logDebug("物流信息返回数据", json);
        try {
            final com.quatevex.yishopseller.ResponseModel.OrderLogistics.Model model = JsonHelper.parse(json, com.quatevex.yishopseller.ResponseModel.OrderLogistics.Model.class);
            if (model.code == 0) {
                callback.onSuccess(model);
            } else {
                callback.onError(model.message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(AppContext.getParseErrorMessage());
        }
    }

    /**
     * Logs nothing and posts a message-refresh event after the callback on every outcome, so a
     * message list stays in step with the status change.
     */
    public void updateOrderStatus(String json, ResultCallback<ResponseCommonModel> callback) {
        handleResponse(json, callback);
        EventPoster.postMessageRefresh();
    }

    /**
     * The delete response is parsed into ModelMessageList, the same type loadMessageList uses.
     */
    public void deleteMessage(String json, ResultCallback<ModelMessageList> callback) {
        AppLog.logDebug("消息删除返回数据", json);
        try {
            final ModelMessageList model = JsonHelper.parse(json, ModelMessageList.class);
            if (model.code == 0) {
                callback.onSuccess(model);
            } else {
                callback.onError(model.message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(AppContext.getParseErrorMessage());
        }
    }

    /**
     * On 403 posts a one-argument EventMessage on the default EventBus and leaves the callback
     * unanswered.
     */
    public void loadMessageList(String json, ResultCallback<ModelMessageList> callback) {
        AppLog.logDebug("消息列表返回数据", json);
        try {
            final ModelMessageList model = JsonHelper.parse(json, ModelMessageList.class);
            switch (model.code) {
                case 0:
                    callback.onSuccess(model);
                    break;
                case 403:
                    // Built with only the event index, unlike the edit-shipping events that also
                    // pass "2".
                    EventBus.getDefault().post(new EventMessage(EventType.EVENT_PERMISSION_MESSAGE_LIST.getIndex()));
                    break;
                default:
                    callback.onError(model.message);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(AppContext.getParseErrorMessage());
        }
    }

    /**
     * ResponseModel here is the message-detail type imported above, not ResponseCommonModel.
     */
    public void markMessageRead(String json, ResultCallback<ResponseModel> callback) {
        AppLog.logDebug("消息已读返回数据", json);
        try {
            final ResponseModel model = JsonHelper.parse(json, ResponseModel.class);
            if (model.code == 0) {
                callback.onSuccess(model);
            } else {
                callback.onError(model.message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(AppContext.getParseErrorMessage());
        }
    }

    /**
     * After the callback, refreshes only the order list; use operateOrderAndRefresh when the
     * detail screen and undelivered count must also reload.
     */
    public void operateOrder(String json, ResultCallback<ResponseCommonModel> callback) {
        AppLog.logDebug("订单操作返回数据", json);
        handleResponse(json, callback);
        EventPoster.postRefreshOrderList();
    }

    /**
     * Logs nothing; posts three refreshes in order, order list, order detail, then undelivered
     * count, after the callback on any outcome.
     */
    public void operateOrderAndRefresh(String json, ResultCallback<ResponseCommonModel> callback) {
        handleResponse(json, callback);
        EventPoster.postRefreshOrderList();
        EventPoster.postRefreshOrderDetail();
        EventPoster.postRefreshUnDeliveryNumber();
    }

    /**
     * Example: code 0 delivers the detail model; code 403 posts the order-detail permission event
     * and skips the callback; any other code calls onError with the server message.
     */
    public void loadOrderDetail(String json, ResultCallback<ModelOrderDetail> callback) {
        AppLog.logDebug("订单详情返回数据", json);
        try {
            final ModelOrderDetail model = JsonHelper.parse(json, ModelOrderDetail.class);
            switch (model.code) {
                case 0:
                    callback.onSuccess(model);
                    break;
                case 403:
                    EventPoster.postEvent(EventType.EVENT_PERMISSION_ORDER_DETAIL.getIndex());
                    break;
                default:
                    callback.onError(model.message);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(AppContext.getParseErrorMessage());
        }
    }
}
