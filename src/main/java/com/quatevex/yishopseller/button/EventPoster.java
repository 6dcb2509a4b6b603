/*
 * Gives each app-wide notification its own named static method, so most callers never handle
 * EventType indices themselves; postEvent is the exception and takes a raw status. Subscribers on
 * the default EventBus tell events apart by the index carried in the EventMessage. Two methods
 * also pass a string as a second constructor argument.
 */
package com.quatevex.yishopseller.button;

import app.resource.event.EventMessage;

import com.quatevex.yishopseller.constant.EventType;

import org.greenrobot.eventbus.EventBus;

/**
 * イベントを送信する
 */
public class EventPoster {

    /**
     * Every method here builds a new EventMessage from one EventType index and passes it to
     * EventBus.getDefault().post; nothing is kept between calls.
     */
    public static void postRefreshClose() {
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_CLOSE.getIndex()));
    }

    public static void postFindPasswordFinish() {
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_FIND_PASSWORD_FINISH.getIndex()));
    }

    public static void postNoPermission() {
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_NO_PERMISSION.getIndex()));
    }

    /**
     * Sends whatever int it is given without checking it against EventType, which covers codes
     * that have no dedicated method.
     */
    public static void postEvent(int status) {
        EventBus.getDefault().post(new EventMessage(status));
    }

    /**
     * ホストカスタマーサービス
     */
    public static void postOpenYkf() {
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_OPEN_YKF.getIndex()));
    }

    public static void postRefreshBackDetail() {
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_BACK_DETAIL.getIndex()));
    }

    public static void postRefreshBackList() {
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_BACK_LIST.getIndex()));
    }

    /**
     * コモディティ
     */
    public static void postRefreshGoodsList() {
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_GOODS_LIST.getIndex()));
    }

    public static void postRefreshGoodsListItem() {
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_GOODS_LIST_ITEM.getIndex()));
    }

    public static void postRefreshGoodsShowPropValue() {
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_GOODS_SHOW_PROP_VALUE.getIndex()));
    }

    /**
     * 情報センター
     */
    public static void postMessageRefresh() {
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_MESSAGE_REFRESH.getIndex()));
    }

    /**
     * 注文
     */
    public static void postRefreshOrderDetail() {
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_ORDER_DETAIL.getIndex()));
    }

    public static void postRefreshOrderList() {
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_ORDER_LIST.getIndex()));
    }

    public static void postRefreshUnDeliveryNumber() {
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_UN_DELIVERY_NUMBER.getIndex()));
    }

    /**
     * The string goes in unparsed as the second constructor argument, so subscribers must read the
     * success value from the message themselves.
     */
    public static void postRefreshPaymentStatus(String isSuccess) {
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_PAYMENT_STATUS.getIndex(), isSuccess));
    }

    /**
     * プロパティ
     */
    public static void postRefreshPropList() {
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_PROP_LIST.getIndex()));
    }

    /**
     * 住所の更新
     */
    public static void postRefreshAddress() {
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_ADDRESS.getIndex()));
    }

    /**
     *  SPEC
     */
    public static void postRefreshSpecificationName() {
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_SPECIFICATION_NAME.getIndex()));
    }

    /**
     * システムメッセージの更新
     */
    public static void postRefreshSystemMessageUnRead(String systemUnReadAmount) {
        // The unread count travels as a string beside the event index and is not validated or
        // converted here.
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_SYSTEM_MESSAGE_UN_READ.getIndex(), systemUnReadAmount));
    }
}
