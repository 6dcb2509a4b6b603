/*
 * Enum of app event identifiers that convert to and from plain int indexes. getIndex returns a
 * constant's declaration position. fromOrdinal turns that position back into the constant through
 * a map built once when the enum class loads. Because the index is the position, adding or
 * removing a constant anywhere but the end shifts every later index, so an index kept from before
 * maps back to a different event.
 */
package com.quatevex.yishopseller.constant;

import java.util.HashMap;
import java.util.Map;

public enum EventType {
    EVENT_SHARE_SUCCESS_TIP, //分享成功
    EVENT_REFRESH_SYSTEM_MESSAGE_UN_READ, //通知标志数数量
    EVENT_REFRESH_UN_DELIVERY_NUMBER,//待发货的数量
    EVENT_REFRESH_CLOSE,//关闭列表刷新
    EVENT_REFRESH_SPECIFICATION_ATTRIBUTE,//刷新属性
    EVENT_REFRESH_GOODS_SHOW_PROP_VALUE,
    EVENT_REFRESH_PROP_LIST,//规格价格库存
    EVENT_REFRESH_SPECIFICATION_NAME,//刷新属性名称
    EVENT_SWITCH_SYSTEM_NOTICE,//刷新系统通知开关状态

    EVENT_CLEAR_CAT_ID,//清空商品分类ID
    //权限
    EVENT_PERMISSION_SHOP_CONFIG,//店铺设置
    EVENT_PERMISSION_BILL_LIST,//账单流水
    EVENT_PERMISSION_VIRTUAL_LIST,//虚拟商品
    EVENT_PERMISSION_MESSAGE_LIST,//消息通知
    EVENT_PERMISSION_EDIT_SHIPPING,//运费模版
    EVENT_PERMISSION_SYSTEM_NOTICE,//系统通知
    EVENT_PERMISSION_ORDER_DETAIL,//订单详情
    EVENT_PERMISSION_EDIT_CONSIGNEE_INFO,//收货人信息
    EVENT_PERMISSION_ORDER_CLOSE,//关闭订单
    EVENT_PERMISSION_ORDER_ASSIGN,//订单指派
    EVENT_PERMISSION_TO_DELIVERY,//去发货
    EVENT_PERMISSION_EDIT_PRICE,//修改价格
    EVENT_PERMISSION_FREIGHT_MOULD,//运费模版
    EVENT_PERMISSION_ORDER_LIST,//订单列表
    EVENT_PERMISSION_GOODS_LIST,//商品列表


    EVENT_IS_REQUIRED_ATTRIBUTE,//是否显示必填属性红星

    EVENT_REFRESH_PAYMENT_STATUS,

    EVENT_REFRESH_CATEGORY,//刷新分类
    EVENT_REFRESH_QR_CODE,//刷新二维码

    EVENT_REFRESH_GOODS_LIST,//刷新商品列表
    EVENT_REFRESH_GOODS_LIST_ITEM,//刷新商品列表item
    EVENT_REFRESH_GOODS_INFO,

    EVENT_REFRESH_ORDER_DETAIL,//刷新订单详情

    EVENT_REFRESH_SHOP_CONFIG,//刷新店铺装修
    EVENT_EDIT_SHOP_CONFIG_INDEX,//店铺装修编辑模块
    EVENT_LOGIN,
    EVENT_LOGOUT,
    EVENT_OPEN_SHOP_CONFIG,

    EVENT_MESSAGE_CHANGE,
    EVENT_MESSAGE_REFRESH,

    EVENT_REFRESH_ORDER_LIST,//订单列表刷新
    REFRESH_SYSTEM_GOODS,//刷新系统商品列表

    EVENT_REFRESH_INDEX,
    EVENT_NO_PERMISSION,//没有权限
    EVENT_FACE_DEFECT_FINISH,//人脸识别完成
    EVENT_SWITCH_MENU,
    EVENT_UPDATE_PHONE,
    EVENT_DELETE_PRINTER,
    EVENT_PRINT_ORDER,


    EVENT_REFRESH_BACK_LIST,//刷新退货列表
    EVENT_REFRESH_AFTER_SALE_LIST,//刷新售后列表
    EVENT_REFRESH_BACK_DETAIL,
    EVENT_REFRESH_PAYMENT_INFO,
    EVENT_FIND_PASSWORD_FINISH,//找回密码修改成功

    EVENT_OPEN_YKF,
    EVENT_REFRESH_ADDRESS,
    /**
     * New constants go just above this semicolon so that existing indexes stay unchanged.
     */
    ;

    /**
     * Keyed by ordinal. The static block below fills it after all constants exist, so lookups can
     * find every constant.
     */
    private static final Map<Integer, EventType> byOrdinal = new HashMap<>();

    static {
        for (EventType e : values()) {
            byOrdinal.put(e.ordinal(), e);
        }
    }

    /**
     * Returns null instead of throwing for an index with no constant, such as -1, so callers must
     * check the result.
     */
    public static EventType fromOrdinal(int ordinal) {
        return byOrdinal.get(ordinal);
    }

    /**
     * Equal to ordinal(), so fromOrdinal(e.getIndex()) gives back e.
     */
    public int getIndex() {
        return ordinal();
    }
}
