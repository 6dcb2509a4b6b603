package com.quatevex.yishopseller.constant;

/**
 * Key strings come from constant names, not positions. Reordering constants changes nothing here,
 * but renaming a constant or moving this package changes its key.
 */
public enum ParamKey {
    KEY_COUNT,//数量
    KEY_NAME,//名称
    KEY_AMOUNT,//金额
    KEY_CODE,//验证码
    KEY_LIST,//列表
    KEY_STATUS,//状态
    KEY_CHOICE_ADDRESS_ID,//选择地址
    KEY_PHONE,//联系电话
    KEY_EMAIL,//邮箱
    KEY_ID,//Id
    KEY_SEARCH_KEY,//搜索字符串
    KEY_USER_ID,
    KEY_ARTICLE_ID,
    KEY_ADDRESS_TITLE,
    KEY_BARCODE, //条形码
    KEY_BEGIN_HOUR, //开始时
    KEY_BEGIN_MINUTE, //开始分
    KEY_CHOICE_ADDRESS , //选择的地址
    KEY_CHOICE_LOGISTICS , //选择的物流
    KEY_CHOICE_LOGISTICS_ID , //选择的物流id
    KEY_CHOICE_LOGISTICS_CODE , //选择的物流编码
    KEY_CHOICE_LOGISTICS_FREIGHT , //选择的物流运费
    KEY_CHOICE_LOGISTICS_TASK_TYPE , //选择的物流任务类型
    KEY_CHOICE_LOGISTICS_IS_COMPANY , //选择的物流是否是公司
    KEY_CHOICE_POSITION , //选择的位置
    KEY_CHOICE_NAME, //选择的名称
    KEY_CHOICE_PHONE, //选择的手机号
    KEY_CHOICE_SHIPPING_TEMPLATES_NAME , //选择的运费模板的名称
    KEY_CHOICE_SHIPPING_TEMPLATES_ID , //选择的运费模板的ID
    KEY_CHOICE_SHOP_CATEGORY_ID , //选择的店铺分类ID
    KEY_CHOICE_SHOP_CATEGORY_NAME , //选择的店铺分类名称
    KEY_DELAY_ORDER_TIME, //延时时间
    KEY_DELIVERY_ADDRESS, //客户地址
    KEY_DELIVERY_ID,
    KEY_DELIVERY_NAME,
    KEY_DELIVERY_PHONE,
    KEY_EDIT_ADDRESS_TYPE,//地址类型
    KEY_EDIT_CONTENT,//编辑内容
    KEY_EDIT_CONTENT_HINT,//编辑内容提示
    KEY_EDIT_CONTENT_INTRODUCE,//编辑内容的简短介绍
    KEY_EDIT_HINT,
    KEY_END_HOUR, //结束时
    KEY_END_MINUTE, //结束分
    KEY_GOODS_DETAIL,//商品明细
    KEY_GOODS_ID,//商品id
    KEY_GOODS_SKU_ID,//商品skuid
    KEY_NUM,//数字
    KEY_CONTENT,//内容
    KEY_ORDER_ID,//订单id
    KEY_ORDER_SN, //订单序列
    KEY_VIRTUAL_CODE,//虚拟码
    KEY_INTEGRAL_ORDER_CODE,//积分订单码
    KEY_ORDER_LOGISTICS_TYPE,//物流类型
    KEY_REGION_CODE,//地区编码
    KEY_REGION_NAME,//地区名称
    KEY_SINGLE_LINE,
    KEY_TITLE, //标题
    KEY_WEEK,//星期
    KEY_CATEGORY, //分类
    KEY_PAGE, //分页
    KEY_TYPE,// 类型、状态
    KEY_ALARM,// 消息通知提醒类型
    KEY_IS_SELF,// 是否是自营店铺
    KEY_IS_FREE,
    KEY_IS_CASH,
    KEY_IS_STOCK,
    KEY_SORT,//排序
    KEY_ORDER,//排序
    KEY_REGION,//地址区
    KEY_STYLE,//样式
    KEY_GOODS_BRAND_ID,//品牌id
    KEY_PRICE_MIN,//最小价格
    KEY_PRICE_MAX,//最大价格
    KEY_FILTER,
    KEY_URL,
    KEY_API,
    KEY_PUSHED, //保存信息栏目中的PUSHED的值
    KEY_IMAGE_URL, //保存图片的url
    KEY_VIDEO_PATH, //保存视频的路径
    KEY_COURIER_LIST, //保存配送人员列表
    KEY_GOODS_PRICE, //商品价格
    KEY_SCAN_TYPE, //扫描类型
    KEY_COURIER_KEY, //接单key
    KEY_EDIT_NAME, //编辑名称
    KEY_EDIT_PHONE, //编辑电话
    KEY_EDIT_ADDRESS, //编辑地址
    KEY_EDIT_REGION_NAME, //编辑地区名称
    KEY_EDIT_REGION_CODE, //编辑地区编码
    KEY_FREIGHT_MOULD, //运费模板
    KEY_FREIGHT_MOULD_ID, //运费模板ID
    KEY_SHOP_ID, //店铺ID
    KEY_STORE_ID, //店铺ID
    KEY_GROUP_TIME, //时间分组标志
    KEY_INDEX,
    KEY_SALE_MODE,
    KEY_BOOLEAN,
    KEY_HOUR,
    KEY_DAY,
    KEY_LATITUDE,
    KEY_LONGITUDE,
    KEY_CITY,
    KEY_SHOW_PROTOCOL,//是否展示协议
    KEY_OPENING_HOUR,//营业时间开关
    KEY_FRAGMENT_NAME,
    KEY_PC,
    KEY_MOBILE,
    KEY_JPUSH_SET_USERID,
    KEY_AGREE_PROTOCOL,
    REQUEST_PROTOCOL_TIME,
    ;

    /**
     * Same string as toString(), not name().
     */
    public String getKeyName() {
        return toString();
    }

    @Override
    public String toString(){
        // The prefix is added to names that already start with KEY_. For example, KEY_COUNT
        // becomes "com.quatevex.yishopseller.constant.KEY_KEY_COUNT" and REQUEST_PROTOCOL_TIME becomes
        // "com.quatevex.yishopseller.constant.KEY_REQUEST_PROTOCOL_TIME". Changing this format changes
        // every key, so values stored or passed under the old strings are no longer found.
        // valueOf() still expects the bare name and throws IllegalArgumentException for this
        // string.
        return ParamKey.class.getPackage().getName()+".KEY_" + super.toString();
    }
}
