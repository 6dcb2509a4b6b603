package com.quatevex.yishopseller.constant;

import java.util.HashMap;
import java.util.Map;

/**
 * A constant's index is its declaration position. There are 93 entries, from
 * HTTP_SYSTEM_MESSAGE_UN_READ at 0 to HTTP_FEIE_INFO at 92. Add new entries at the end. Inserting or
 * removing one in the middle shifts every later index, so an index saved earlier would map back to
 * a different request type.
 */
public enum HttpType {
    HTTP_SYSTEM_MESSAGE_UN_READ,//系统通知标志数量接口
    HTTP_GOODS_SPECIFICATION,//获取商品规格属性
    HTTP_GOODS_CAN_COLLECTION, //单个可售性
    HTTP_GOODS_COLLECTION, //多个可售性
    HTTP_SHOP_CONFIG, //店铺设置
    HTTP_GATHERING,//催付
    HTTP_GOODS_REQUIRED_ATTRIBUTE, //商品必填属性
    HTTP_INFO, //当前用户的信息
    HTTP_SCAN_QR_CODE_CUSTOMER_CONFIRM_RECEIPT, //客户扫描商家二维码并确认收货结果
    HTTP_SCAN_QR_CODE_CUSTOMER, //客户扫描商家二维码结果
    HTTP_QR_CODE_GATHERING,//二维码催付
    HTTP_CANCEL_DELIVERY_TYPE, //取消发货
    HTTP_INVOICE_CANCEL, //已开发票取消发货
    HTTP_CONFIRM, //确认发货
    HTTP_ORDER_DELIVERY,//订单发货
    HTTP_ORDER_ONE_KEY_DELIVERY,//一键发货
    HTTP_GOODS_LIST,//商品列表
    HTTP_SYSTEM_GOODS_LIST,//系统商品列表
    HTTP_GOODS_OPERATE,//商品上下架，批量删除
    HTTP_LOGOUT,//退出
    HTTP_CHECK,//检查token是否有效
    HTTP_LOGIN,//登录
    HTTP_ORDER_DETAIL,//订单详情
    HTTP_PRINT,//打印标志
    HTTP_CANCEL_ASSIGN,//取消指派
    HTTP_ORDER_REMARK,//订单备注
    HTTP_DELAY_ORDER,//订单延时提醒
    HTTP_GET_PAY,//获取二维码支付 交易号，状态，预览
    HTTP_ADDRESS_CHANGE,//修改收货人信息
    HTTP_SHIPPING_TEMPLATES_LIST,//运费模版列表
    HTTP_SHOP_CATEGORY_LIST,//店铺分类
    HTTP_ASSIGN_ORDER,//订单指派配送员
    HTTP_PUBLISH_ASSIGN_ORDER,//指派订单发布任务
    HTTP_ORDER_CANCEL_REASON,//订单取消原因列表
    HTTP_CATEGORY,//商品分类
    HTTP_ALL_CATEGORY,//所有分类
    HTTP_ORDER_CANCEL_REASON_PUBLISH, //订单取消原因发布
    HTTP_ORDER_TAKE,  //订单接单
    HTTP_PUBLISH_CHOICE_LOGISTICS, //任务发布物流选择
    HTTP_SYSTEM_MESSAGE, //系统消息
    HTTP_DELAY_ORDER_PUBLISH, //延时订单发布
    HTTP_SELLER_API_GOODS_EDIT, //异业商品编辑参数提交
    HTTP_EDIT_ORDER, //订单修改
    HTTP_SELLER_API_GET_GOOD_SKU, //异业商品规格参数获取
    HTTP_SELLER_API_COURIER_LIST, //异业配送员
    HTTP_SELLER_API_OFF_SALE, //异业下架
    HTTP_SELLER_API_EDIT_ONE_GOODS,//异业编辑单个商品
    HTTP_SELLER_API_GOODS_LIST_SEARCH,//异业获取商品列表
    HTTP_GET_SHIP,//获取上门自提物流列表
    HTTP_DEFAULT_LOGISTICS,//默认物流
    HTTP_READ,//信息已读
    HTTP_MESSAGE_LIST,//消息列表
    HTTP_SYSTEM_NOTICE,//系统通知
    HTTP_MESSAGE_LIST_ONE,//消息列表一级用户
    HTTP_MESSAGE_LIST_TWO,//消息列表二级用户
    HTTP_MESSAGE_LIST_ONE_ADD,//消息列表一级用户加载更多
    HTTP_MESSAGE_LIST_TWO_ADD,//消息列表二级用户加载更多
    HTTP_LOGISTICS_LIST,//物流列表
    HTTP_ORDER_LIST,//订单列表
    HTTP_UPDATE,//APP更新
    HTTP_LOAD_MORE,//列表加载更多
    HTTP_UPLOAD_IMAGE,//上传图片
    HTTP_REGION,//三级联动地区
    HTTP_REFRESH,//刷新
    HTTP_TO_YIKF,//聊天
    HTTP_LIVE_OPEN,
    HTTP_LIVE_CLOSE,
    HTTP_SELLER_API_SYSTEM_GOODS_LIST,//系统商品列表
    HTTP_GOODS_IMPORT,//商品导入
    HTTP_UPLOAD_VIDEO,//上传视频
    HTTP_SELLER_API_GET_VIDEO,//异业获取视频列表
    HTTP_PUBLISH_VIDEO,//发布视频
    HTTP_FREIGHT_TEMPLATE,//运费模板
    HTTP_PUBLISH_GOODS,//发布商品
    HTTP_GOODS_INFO,//商品详细信息
    HTTP_GET_MESSAGE_ALERT,//获取接单提醒开关
    HTTP_SET_MESSAGE_ALERT,//修改接单提醒开关
    HTTP_SET_VOLUME_VALUE,//修改音量值
    HTTP_DELIVERY_LOCATION,//送料中位置上报
    HTTP_AUDIT_CANCEL_ORDER,//取消订单
    HTTP_SELECTED_LIST,//卖点列表
    HTTP_LIST,//订单分配列表
    HTTP_SUBMIT,//分配单个或多个提交
    HTTP_FREIGHT_PRICE,//配送费
    HTTP_CONFIG,//获取配置信息
    HTTP_EDIT,//编辑托管配送信息
    HTTP_NOTICE,//系统通知
    HTTP_DELETE,//删除采购清单
    HTTP_BATCH,//批量编辑采购单
    HTTP_ORDER_ARRIVAL,//采购单到货
    HTTP_CODE,//验证码
    HTTP_FEIE_LIST,//飞鹅打印机列表
    HTTP_FEIE_INFO,//飞鹅打印机信息
    ;

    /**
     * Built once from values() in the static block below and never changed afterwards.
     */
    private static final Map<Integer, HttpType> byOrdinal = new HashMap<>();

    static {
        for (HttpType e : values()) {
            byOrdinal.put(e.ordinal(), e);
        }
    }

    /**
     * Maps an index from getIndex back to its constant. Any value outside 0..92, such as
     * fromOrdinal(93) or fromOrdinal(-1), returns null rather than throwing, so callers must check
     * for null.
     */
    public static HttpType fromOrdinal(int ordinal) {
        return byOrdinal.get(ordinal);
    }

    /**
     * Same number as ordinal(). It is only meaningful against this exact declaration order.
     */
    public int getIndex() {
        return ordinal();
    }
}
