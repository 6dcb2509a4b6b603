/*
 * Enum of request codes, each turned into an int by getIndex and back into a constant by
 * fromOrdinal. The int is the constant's declaration position, and the reverse lookup goes through
 * a map filled once in the static block from values(). An int handed out by getIndex and later
 * passed to fromOrdinal resolves to the same constant only while the list keeps its order, so new
 * codes belong at the end.
 */
package com.quatevex.yishopseller.constant;

import java.util.HashMap;
import java.util.Map;

public enum RequestCode {
    REQUEST_CODE_SYSTEM_MESSAGE,
    REQUEST_CODE_SPECIFICATION, //商品规格属性
    REQUEST_CODE_GOODS_TYPE, //选择商品类型
    REQUEST_CODE_EXTEND_CLASSIFY,
    REQUEST_CODE_BUTTON_CONTENT, //编辑按钮内容
    REQUEST_CODE_PRICE_CONTENT, //编辑价格内容
    REQUEST_CODE_TEL,
    REQUEST_CODE_START_PRICE ,//起订金额
    REQUEST_CODE_GOODS_REQUIRED_ATTRIBUTE,//商品必填属性
    REQUEST_CODE_CONSIGNEE_ADDRESS, //编辑收货地址
    REQUEST_CODE_CHOSE_LOGISTICS, //选择物流
    REQUEST_CODE_CONSIGNOR_ADDRESS, //编辑发货地址
    REQUEST_CODE_CATEGORY, //选择分类
    REQUEST_CODE_CHOICE_ADDRESS , //选择地址
    REQUEST_CODE_CHOICE_SHOP_CATEGORY , //选择店铺分类
    REQUEST_CODE_CHOICE_GOODS_EFFECTIVE_TYPE , //选择商品有效期类型
    REQUEST_CODE_CHOICE_GOODS_VALID_PERIOD , //选择商品有效期
    REQUEST_CODE_CHOICE_LOGISTICS , //选择物流
    REQUEST_CODE_CHOICE_LOGISTICS_TYPE , //选择物流类型
    REQUEST_CODE_CHOICE_ASSIGN , //选择指派
    REQUEST_CODE_EDIT_ADDRESS , //编辑地址
    REQUEST_CODE_EDIT_GOODS , //编辑商品
    REQUEST_CODE_GOODS_IMAGE , // 商品编辑图片
    REQUEST_CODE_ORDER_EDIT_PRICE , // 订单改价
    REQUEST_PICK, // 选择单张图片
    REQUEST_CAPTURE, // 相机拍照
    REQUEST_CODE_REGION_CODE, //区域编码
    REQUEST_CODE_REGION_LIST, //联动地址选择
    REQUEST_CODE_SCAN, //扫码
    REQUEST_CODE_SHOP_BUSINESS_HOUR, //店铺营业时间
    REQUEST_CODE_SHOP_DETAIL_ADDRESS, //店铺详细地址
    REQUEST_CODE_SHOP_DETAIL_ADDRESS_MAP, //店铺详细地址
    REQUEST_CODE_SHOP_INTRODUCTION, //店铺简介
    REQUEST_CODE_SHOP_NAME, //店铺名称
    REQUEST_CODE_CROP_IMAGE, //裁剪图片
    REQUEST_CROP_PHOTO,//裁切图片
    REQUEST_GOODS_IMPORT,
    REQUEST_CODE_GOODS_PRICE, //商品价格
    REQUEST_CODE_GOODS_INVENTORY, //库存
    REQUEST_CODE_GOODS_DESCRIBE,
    REQUEST_CODE_ADD_VIDEO, //视频回调
    REQUEST_CODE_CHOOSE_VIDEO, //视频回调
    REQUEST_CODE_TRANSCRIBE_VIDEO, //视频回调
    REQUEST_CODE_SEARCH_COURIER, //搜索配送人员
    REQUEST_CODE_FREIGHT_MOULD,
    REQUEST_CODE_PICK_PHOTO, //选择图片
    REQUEST_CODE_TAKE_PHOTO, //拍手机图片
    REQUEST_CODE_CHOOSE_INFOMATION, //选择消息通知提醒类型
    REQUEST_ENABLE_BT, // 蓝牙
    REQUEST_CODE_STATUS,
    /**
     * Constants added after REQUEST_CODE_STATUS take the next indexes without moving any earlier
     * one.
     */
    ;

    /**
     * Only the static block below writes to this map, so it holds one entry per constant.
     */
    private static final Map<Integer, RequestCode> byOrdinal = new HashMap<Integer, RequestCode>();

    static {
        for (RequestCode e : values()) {
            byOrdinal.put(e.ordinal(), e);
        }
    }

    /**
     * An int outside the declared positions, such as a negative one, gives null, so the caller
     * must handle that case.
     */
    public static RequestCode fromOrdinal(int ordinal) {
        return byOrdinal.get(ordinal);
    }

    /**
     * Same number as ordinal(). For example, REQUEST_CODE_SYSTEM_MESSAGE gives 0 and
     * REQUEST_CODE_SPECIFICATION gives 1.
     */
    public int getIndex() {
        return ordinal();
    }
}
