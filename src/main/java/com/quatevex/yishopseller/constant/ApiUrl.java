/*
 * Collects the seller app's request addresses as string constants. They are grouped by area: site,
 * home, shop, region, goods, orders, after-sale, bills, shipping, finance, members, messages,
 * printers, live and video. Every value is SellerConfig.sellerUrl followed by a path that starts
 * with a slash, so a site "S" gives "S/site/login". A sellerUrl ending in a slash would therefore
 * put a double slash into every address. Only GOODS_PUBLISH ends in a query key and expects a
 * value appended by the caller.
 */
package com.quatevex.yishopseller.constant;

/**
 * Every request address is a path on the seller site SellerConfig.sellerUrl. The values are
 * computed once, when this class is first used, from the site stored under KEY_SELLER_URL; a
 * change of site takes effect when the app restarts, as the change-URL dialog does.
 */
public class ApiUrl {

    //站点、登录、协议
    public static final String APP_INFO_URL = SellerConfig.sellerUrl + "/site/app-info";//app信息
    /**
     * Distinct from LOGIN_URL on the next line: /site/login-check and /site/login are separate
     * requests and cannot stand in for each other.
     */
    public static final String LOGIN_CHECK_URL = SellerConfig.sellerUrl + "/site/login-check";//商户登录校验
    public static final String LOGIN_URL = SellerConfig.sellerUrl + "/site/login";//登录
    /**
     * Two image paths sit side by side, /site/auth-code here and /site/captcha below. Swapping the
     * constants asks a different path for the image.
     */
    public static final String AUTH_CODE_URL = SellerConfig.sellerUrl + "/site/auth-code";//登录验证码图片
    public static final String CAPTCHA_URL = SellerConfig.sellerUrl + "/site/captcha";//图片验证码
    public static final String LOGOUT = SellerConfig.sellerUrl + "/site/logout";//退出登录
    /**
     * USER_AGREEMENT (/site/user-agreement) and API_USER_AGREEMENT (/site/agreement) are different
     * paths. So are PRIVACY_PROTOCOL (/site/privacy-protocol) and API_PRIVACY_PROTOCOL
     * (/site/privacy). The API_ prefix alone does not tell which path a constant holds.
     */
    public static final String USER_AGREEMENT = SellerConfig.sellerUrl + "/site/user-agreement";//用户注册协议
    public static final String PRIVACY_PROTOCOL = SellerConfig.sellerUrl + "/site/privacy-protocol";//用户隐私政策
    public static final String API_USER_AGREEMENT = SellerConfig.sellerUrl + "/site/agreement";//用户使用协议
    public static final String API_PRIVACY_PROTOCOL = SellerConfig.sellerUrl + "/site/privacy";//用户隐私协议
    /**
     * Image upload lives under /site, apart from GOODS_IMAGES_SUBMIT_URL under /goods and
     * UPLOAD_VIDEO under /video.
     */
    public static final String UPLOAD_IMAGE = SellerConfig.sellerUrl + "/site/upload-image";//上传图片
    public static final String TO_YIKF = SellerConfig.sellerUrl + "/site/yikf";//客服地址

    //首页
    public static final String SELLER_INDEX = SellerConfig.sellerUrl + "/index";//首页数据
    /**
     * Extends the /index path of SELLER_INDEX with /get-data. Each string is written out in full,
     * so changing one path does not move the other.
     */
    public static final String SELLER_INDEX_GET_DATA = SellerConfig.sellerUrl + "/index/get-data";//今日数据

    //店铺设置、地址
    public static final String SHOP_INFO = SellerConfig.sellerUrl + "/shop/info";//店铺信息
    public static final String SHOP_BY_ID = SellerConfig.sellerUrl + "/shop/by-id";//按店铺id查询
    public static final String SHOP_EDIT = SellerConfig.sellerUrl + "/shop/edit";//更改店铺字段
    /**
     * Three shop-setting paths: /shop/config, /shop/config-group and /shop/config-edit. The
     * API_-prefixed API_SHOP_CONFIG holds config-edit, the submit path, not the plain config path.
     */
    public static final String SHOP_CONFIG = SellerConfig.sellerUrl + "/shop/config";//店铺设置
    public static final String SHOP_CONFIG_GROUP = SellerConfig.sellerUrl + "/shop/config-group";//按分组查询、更改店铺设置
    public static final String API_SHOP_CONFIG = SellerConfig.sellerUrl + "/shop/config-edit";//按分组提交店铺设置
    public static final String SETTING_DETAIL = SellerConfig.sellerUrl + "/shop/setting-detail";//交易设置详情
    public static final String CUSTOMER_SERVICE_SET = SellerConfig.sellerUrl + "/shop/customer-service-set";//更改客服信息
    public static final String SHOP_ADDRESS_LIST = SellerConfig.sellerUrl + "/shop/address-list";//地址列表
    public static final String SHOP_ADDRESS_ADD = SellerConfig.sellerUrl + "/shop/address-add";//添加地址
    public static final String SHOP_ADDRESS_EDIT = SellerConfig.sellerUrl + "/shop/address-edit";//编辑地址
    public static final String SHOP_ADDRESS_DELETE = SellerConfig.sellerUrl + "/shop/address-delete";//删除地址
    /**
     * Despite its generic name this is a shop address path, /shop/update-by-id, marking an address
     * as the default.
     */
    public static final String UPDATE_BY_ID = SellerConfig.sellerUrl + "/shop/update-by-id";//设为默认地址
    /**
     * The address library has its own path, /shop/said-list, separate from SHOP_ADDRESS_LIST.
     */
    public static final String SAID_LIST = SellerConfig.sellerUrl + "/shop/said-list";//地址库列表

    //地区
    public static final String API_REGION = SellerConfig.sellerUrl + "/region/index";//地区选择
    public static final String API_REGION_LIST = SellerConfig.sellerUrl + "/region/list";//地区列表
    public static final String API_SHOP_REGION = SellerConfig.sellerUrl + "/region/shop";//店铺地区

    //商品
    public static final String GOODS_LIST = SellerConfig.sellerUrl + "/goods/list";//商品列表
    public static final String GOODS_SEARCH = SellerConfig.sellerUrl + "/goods/search";//商品搜索
    public static final String GOODS_INFO = SellerConfig.sellerUrl + "/goods/info";//商品信息
    public static final String GOODS_BASE_INFO = SellerConfig.sellerUrl + "/goods/base-info";//商品基本信息
    public static final String GOODS_SETTING_INFO = SellerConfig.sellerUrl + "/goods/setting-info";//系统默认设置
    public static final String GOODS_STATS_INFO = SellerConfig.sellerUrl + "/goods/stats-info";//商品统计信息
    /**
     * Ends with the query key, so the caller appends the category id directly. A category id 12
     * gives sellerUrl + "/goods/publish?cat_id=12", and an empty id leaves the key without a
     * value.
     */
    public static final String GOODS_PUBLISH = SellerConfig.sellerUrl + "/goods/publish?cat_id=";//商品发布，后接分类id
    /**
     * GOODS_EDIT is /goods/edit, while API_GOODS_EDIT further down is /goods/edit-price. The price
     * change is the API_ one.
     */
    public static final String GOODS_EDIT = SellerConfig.sellerUrl + "/goods/edit";//编辑商品
    public static final String GOODS_EDIT_NAME = SellerConfig.sellerUrl + "/goods/edit-name";//设置商品名称
    /**
     * One path covers main image, price and stock together, unlike API_GOODS_EDIT, which carries
     * only the price change.
     */
    public static final String GOODS_UPDATE = SellerConfig.sellerUrl + "/goods/update";//设置商品主图、价格和库存
    public static final String GOODS_DELETE = SellerConfig.sellerUrl + "/goods/delete";//删除商品
    public static final String GOODS_ON_SALE = SellerConfig.sellerUrl + "/goods/on-sale";//上架
    public static final String GOODS_OFF_SALE = SellerConfig.sellerUrl + "/goods/off-sale";//下架
    public static final String GOODS_IMAGES_URL = SellerConfig.sellerUrl + "/goods/images";//商品图片
    public static final String GOODS_IMAGES_SUBMIT_URL = SellerConfig.sellerUrl + "/goods/images-submit";//提交商品图片
    /**
     * The attribute paths form a set under /goods: attr-list for all, attr-selected-list for the
     * selectable ones, attr-submit to send and required-attribute for the mandatory ones.
     */
    public static final String GOODS_ATTR_LIST = SellerConfig.sellerUrl + "/goods/attr-list";//全部属性列表
    public static final String GOODS_ATTR_SELECTED_LIST = SellerConfig.sellerUrl + "/goods/attr-selected-list";//可选属性列表
    public static final String GOODS_ATTR_SUBMIT = SellerConfig.sellerUrl + "/goods/attr-submit";//提交属性
    public static final String GOODS_REQUIRED_ATTRIBUTE = SellerConfig.sellerUrl + "/goods/required-attribute";//商品必填属性
    public static final String GOODS_SPECIFICATION = SellerConfig.sellerUrl + "/goods/specification";//商品规格
    /**
     * All batch paths start with /goods/batch-. GOODS_BATCH_OPERATE is the general one, and each
     * following constant sets one field for many goods.
     */
    public static final String GOODS_BATCH_OPERATE = SellerConfig.sellerUrl + "/goods/batch-operate";//批量操作
    public static final String GOODS_BATCH_FREIGHT = SellerConfig.sellerUrl + "/goods/batch-freight";//批量设置运费模板
    public static final String GOODS_BATCH_MECH = SellerConfig.sellerUrl + "/goods/batch-mech";//批量设置供货机构
    public static final String GOODS_BATCH_MOQ = SellerConfig.sellerUrl + "/goods/batch-moq";//批量设置最低起订量
    public static final String GOODS_BATCH_PICKUP_TIMEOUT = SellerConfig.sellerUrl + "/goods/batch-pickup-timeout";//批量设置拆单类型
    public static final String GOODS_BATCH_PRICING_MODE = SellerConfig.sellerUrl + "/goods/batch-pricing-mode";//批量设置计价方式
    public static final String GOODS_BATCH_STOCK_MODE = SellerConfig.sellerUrl + "/goods/batch-stock-mode";//批量设置库存模式
    public static final String GOODS_BATCH_TAG = SellerConfig.sellerUrl + "/goods/batch-tag";//批量设置标签
    public static final String GOODS_BATCH_UNIT = SellerConfig.sellerUrl + "/goods/batch-unit";//批量设置单位
    public static final String GOODS_BATCH_USER_DISCOUNT = SellerConfig.sellerUrl + "/goods/batch-user-discount";//批量设置用户折扣
    public static final String GOODS_CAN_COLLECT = SellerConfig.sellerUrl + "/goods/can-collect";//商品是否可以采集
    public static final String GOODS_COLLECT = SellerConfig.sellerUrl + "/goods/collect";//商品采集
    /**
     * GOODS_URL is the import path /goods/import, not a goods root address.
     */
    public static final String GOODS_URL = SellerConfig.sellerUrl + "/goods/import";//商品迁移
    public static final String SYSTEM_GOODS_LIST = SellerConfig.sellerUrl + "/goods/system-list";//商品库列表
    public static final String API_GOODS_EDIT = SellerConfig.sellerUrl + "/goods/edit-price";//改价
    public static final String API_GOODS_SKU = SellerConfig.sellerUrl + "/goods/sku";//商品规格列表
    /**
     * The four category paths are category, category-list, all-category and shop-category-list,
     * each a separate request under /goods.
     */
    public static final String CATEGORY = SellerConfig.sellerUrl + "/goods/category";//商品分类
    public static final String CATEGORY_LIST = SellerConfig.sellerUrl + "/goods/category-list";//分类列表
    public static final String ALL_CATEGORY = SellerConfig.sellerUrl + "/goods/all-category";//全部商品分类
    public static final String SHOP_CATEGORY_LIST = SellerConfig.sellerUrl + "/goods/shop-category-list";//店铺分类
    public static final String FREIGHT_TEMPLATE_LIST = SellerConfig.sellerUrl + "/goods/freight-template-list";//运费模板

    //订单
    public static final String ORDER_LIST_SET_A = SellerConfig.sellerUrl + "/order/list-a";//订单列表
    public static final String ORDER_LIST_SET_B = SellerConfig.sellerUrl + "/order/list-b";//订单列表
    public static final String ORDER_LIST_SET_C = SellerConfig.sellerUrl + "/order/list-c";//订单列表
    public static final String ORDER_LIST_SET_D = SellerConfig.sellerUrl + "/order/list-d";//订单列表
    public static final String ORDER_LIST_SET_E = SellerConfig.sellerUrl + "/order/list-e";//订单列表
    public static final String ORDER_LIST_SET_F = SellerConfig.sellerUrl + "/order/list-f";//订单列表
    public static final String ORDER_LIST_SET_G = SellerConfig.sellerUrl + "/order/list-g";//订单列表
    /**
     * The two filter paths split by criterion: list-by-filter for time and list-by-filter-set for
     * shipping state.
     */
    public static final String ORDER_LIST_BY_FILTER = SellerConfig.sellerUrl + "/order/list-by-filter";//按时间筛选订单列表
    public static final String ORDER_LIST_BY_FILTER_SET = SellerConfig.sellerUrl + "/order/list-by-filter-set";//按发货状态筛选订单列表
    /**
     * The detail paths carry letter suffixes and share one trailing comment; the letter in each
     * path is what distinguishes them. ORDER_BY_ID and the two revised paths are separate detail
     * requests again.
     */
    public static final String ORDER_DETAIL_SET_A = SellerConfig.sellerUrl + "/order/detail-a";//订单详情
    public static final String ORDER_DETAIL_SET_B = SellerConfig.sellerUrl + "/order/detail-b";//订单详情
    public static final String ORDER_DETAIL_SET_D = SellerConfig.sellerUrl + "/order/detail-d";//订单详情
    public static final String ORDER_DETAIL_SET_E = SellerConfig.sellerUrl + "/order/detail-e";//订单详情
    public static final String ORDER_DETAIL_SET_F = SellerConfig.sellerUrl + "/order/detail-f";//订单详情
    public static final String ORDER_DETAIL_SET_G = SellerConfig.sellerUrl + "/order/detail-g";//订单详情
    public static final String ORDER_DETAIL_SET_H = SellerConfig.sellerUrl + "/order/detail-h";//订单详情
    public static final String ORDER_DETAIL_SET_I = SellerConfig.sellerUrl + "/order/detail-i";//订单详情
    public static final String ORDER_DETAIL_SET_J = SellerConfig.sellerUrl + "/order/detail-j";//订单详情
    /**
     * This one and ORDER_DETAIL_REVISED_ALT carry the same comment and differ only by the -alt
     * suffix of the path.
     */
    public static final String ORDER_DETAIL_REVISED = SellerConfig.sellerUrl + "/order/detail-revised";//核销订单详情
    public static final String ORDER_DETAIL_REVISED_ALT = SellerConfig.sellerUrl + "/order/detail-revised-alt";//核销订单详情
    public static final String ORDER_BY_ID = SellerConfig.sellerUrl + "/order/by-id";//订单详情
    public static final String ORDER_OPERATION = SellerConfig.sellerUrl + "/order/operation";//订单操作
    public static final String ORDER_DELIVER = SellerConfig.sellerUrl + "/order/deliver";//发货
    public static final String ORDER_EDIT_URL = SellerConfig.sellerUrl + "/order/edit";//编辑订单
    public static final String CONFIRM_EDIT_ORDER = SellerConfig.sellerUrl + "/order/confirm-edit";//确认编辑订单
    public static final String ORDER_EXPRESS = SellerConfig.sellerUrl + "/order/express";//订单物流信息
    public static final String ORDER_REMARK = SellerConfig.sellerUrl + "/order/remark";//订单备注
    /**
     * Same comment as ORDER_REMARK above; the path adds -alt, so the two reach different handlers.
     */
    public static final String ORDER_REMARK_ALT = SellerConfig.sellerUrl + "/order/remark-alt";//订单备注
    /**
     * ORDER_URL holds /order/delivery-logistics. ORDER_LOGISTICS_URL next holds /order/logistics,
     * and ORDER_EXPRESS holds /order/express; the three are not interchangeable.
     */
    public static final String ORDER_URL = SellerConfig.sellerUrl + "/order/delivery-logistics";//发货单物流
    public static final String ORDER_LOGISTICS_URL = SellerConfig.sellerUrl + "/order/logistics";//订单物流
    public static final String EDIT_ORDER_FEES = SellerConfig.sellerUrl + "/order/edit-fees";//修改支付金额
    public static final String AUDIT_CANCEL_ORDER = SellerConfig.sellerUrl + "/order/audit-cancel";//审核取消订单
    public static final String ARRIVAL_ORDER = SellerConfig.sellerUrl + "/order/arrival";//到货送达
    public static final String NOTICE_ORDER = SellerConfig.sellerUrl + "/order/notice";//订单提醒
    public static final String REFRESH_ORDER = SellerConfig.sellerUrl + "/order/refresh";//订单刷新
    public static final String PRINT_ORDER = SellerConfig.sellerUrl + "/order/print";//订单打印
    /**
     * The path reads delay-publish while the constant name reads PUBLISH_DELAY; refer to the
     * constant rather than rebuilding the string from its name.
     */
    public static final String PUBLISH_DELAY_ORDER = SellerConfig.sellerUrl + "/order/delay-publish";//确认延迟收货
    public static final String ONE_KEY_DELIVERY = SellerConfig.sellerUrl + "/order/one-key-delivery";//一键发货
    /**
     * Three confirm paths follow, with no suffix, with -express and with -group. The group one
     * works on a delivery note rather than a single order.
     */
    public static final String CONFIRM_DELIVERY_ORDER = SellerConfig.sellerUrl + "/order/confirm-delivery";//确认发货
    public static final String CONFIRM_DELIVERY_WITH_EXPRESS = SellerConfig.sellerUrl + "/order/confirm-delivery-express";//快递发货
    public static final String CONFIRM_DELIVERY_GROUP = SellerConfig.sellerUrl + "/order/confirm-delivery-group";//发货单指派配送
    public static final String CANCEL_DELIVERY_TYPE = SellerConfig.sellerUrl + "/order/cancel-delivery-type";//撤销网点发货
    public static final String CANCEL_ASSIGN = SellerConfig.sellerUrl + "/order/cancel-assign";//取消指派
    public static final String CANCEL_INVOICE = SellerConfig.sellerUrl + "/order/cancel-invoice";//取消发票申请
    /**
     * API_ASSIGN_ORDER is /order/assign, and API_PUBLISH_ASSIGN_ORDER is /order/assign-publish,
     * which submits the assignment.
     */
    public static final String API_ASSIGN_ORDER = SellerConfig.sellerUrl + "/order/assign";//指派订单
    public static final String API_PUBLISH_ASSIGN_ORDER = SellerConfig.sellerUrl + "/order/assign-publish";//提交指派
    public static final String DELIVERY_INFO = SellerConfig.sellerUrl + "/order/delivery-info";//发货信息
    public static final String DELIVERY_LOCATION = SellerConfig.sellerUrl + "/order/delivery-location";//配送员位置
    public static final String FREIGHT_PRICE = SellerConfig.sellerUrl + "/order/freight-price";//配送费
    public static final String REVISION_RECORD_LIST = SellerConfig.sellerUrl + "/order/revision-record-list";//核销记录
    public static final String VIRTUAL_ORDER_DETAIL = SellerConfig.sellerUrl + "/order/virtual-detail";//虚拟订单详情
    /**
     * Virtual orders use three paths: virtual-detail, virtual-record-list and virtual-records. The
     * last two are separate record requests despite similar names.
     */
    public static final String VIRTUAL_ORDER_RECORD_LIST = SellerConfig.sellerUrl + "/order/virtual-record-list";//虚拟订单核销记录
    public static final String VIRTUAL_RECORD_LIST = SellerConfig.sellerUrl + "/order/virtual-records";//虚拟订单记录
    public static final String INTEGRAL_ORDER_SUBMIT = SellerConfig.sellerUrl + "/order/integral-submit";//提交积分订单

    //售后
    public static final String BACK_ORDER_LIST = SellerConfig.sellerUrl + "/back/list";//退款单列表
    /**
     * The filtered list is its own path, /back/list-filtered, rather than a parameter on
     * BACK_ORDER_LIST.
     */
    public static final String BACK_ORDER_LIST_FILTERED = SellerConfig.sellerUrl + "/back/list-filtered";//退款单筛选列表
    /**
     * INFO_BY_ID is the after-sale detail path /back/info. The by-id lookups for orders and shops
     * are ORDER_BY_ID and SHOP_BY_ID.
     */
    public static final String INFO_BY_ID = SellerConfig.sellerUrl + "/back/info";//售后详情
    public static final String REFRESH_AFTER_SALE = SellerConfig.sellerUrl + "/back/refresh";//售后详情刷新
    /**
     * The after-sale confirm paths are confirm-no-sys, confirm-b, confirm-c and the return pair.
     * BACK_CONFIRM_RETURN and BACK_CONFIRM_RETURN_ALT share a comment and differ by -alt.
     */
    public static final String BACK_CONFIRM_NO_SYS = SellerConfig.sellerUrl + "/back/confirm-no-sys";//售后确认
    public static final String BACK_CONFIRM_RETURN = SellerConfig.sellerUrl + "/back/confirm-return";//退货确认
    public static final String BACK_CONFIRM_RETURN_ALT = SellerConfig.sellerUrl + "/back/confirm-return-alt";//退货确认
    public static final String BACK_CONFIRM_SET_B = SellerConfig.sellerUrl + "/back/confirm-b";//售后确认
    public static final String BACK_CONFIRM_SET_C = SellerConfig.sellerUrl + "/back/confirm-c";//售后确认
    public static final String BACK_RECEIVE_GOODS = SellerConfig.sellerUrl + "/back/receive-goods";//确认收货
    public static final String BACK_REFUSE = SellerConfig.sellerUrl + "/back/refuse";//拒绝受理
    public static final String BACK_SEND_ADDRESS_CONFIRM = SellerConfig.sellerUrl + "/back/send-address-confirm";//退货地址确认
    public static final String BATCH_BACK_APPLY = SellerConfig.sellerUrl + "/back/batch-apply";//批量退款申请
    public static final String API_BATCH_BACK_PRICE = SellerConfig.sellerUrl + "/back/batch-price";//批量退款金额

    //账单
    public static final String LIST_BY_PAGE = SellerConfig.sellerUrl + "/bill/list";//账单列表
    public static final String LIST_BY_TYPE = SellerConfig.sellerUrl + "/bill/list-by-type";//按结算类型账单列表
    public static final String GROUP_INFO = SellerConfig.sellerUrl + "/bill/group-info";//账单分组

    //物流、配送员
    public static final String SHIP_LIST = SellerConfig.sellerUrl + "/shipping/list";//物流公司列表
    public static final String EXPRESS_KEYWORD = SellerConfig.sellerUrl + "/shipping/express-keyword";//按关键字查快递
    public static final String EXPRESS_COMPANY_KEYWORD = SellerConfig.sellerUrl + "/shipping/express-company-keyword";//按关键字查物流公司
    /**
     * LOGISTICS_LIST and LOGISTICS_LIST_ALT share a comment; only the -alt suffix of the path
     * separates them.
     */
    public static final String LOGISTICS_LIST = SellerConfig.sellerUrl + "/shipping/logistics-list";//快递公司列表
    public static final String LOGISTICS_LIST_ALT = SellerConfig.sellerUrl + "/shipping/logistics-list-alt";//快递公司列表
    public static final String SET_DEFAULT_SHIPPING = SellerConfig.sellerUrl + "/shipping/set-default";//设置默认物流
    public static final String COURIER_LIST_URL = SellerConfig.sellerUrl + "/courier/list";//配送员列表
    /**
     * BASE_URL holds the courier search path /courier/search, not the site root. The root is
     * SellerConfig.sellerUrl itself.
     */
    public static final String BASE_URL = SellerConfig.sellerUrl + "/courier/search";//搜索配送员

    //财务、收款
    public static final String SELLER_ACCOUNT_LIST = SellerConfig.sellerUrl + "/finance/account-list";//账户收支列表
    public static final String SELLER_ACCOUNT_REFRESH = SellerConfig.sellerUrl + "/finance/account-refresh";//刷新账户收支列表
    public static final String GATHERING_LIST = SellerConfig.sellerUrl + "/finance/gathering-list";//收款列表
    public static final String QR_CODE_GATHERING = SellerConfig.sellerUrl + "/finance/qrcode-gathering";//收款二维码
    public static final String SCAN_PAYMENT = SellerConfig.sellerUrl + "/finance/scan-payment";//扫付款码收款
    public static final String SCAN_CUSTOMER_QR = SellerConfig.sellerUrl + "/finance/scan-customer-qr";//扫二维码信息
    /**
     * The three phone-number collection paths sit together: get-pay, phone-pay-send-code and
     * phone-pay-verify, all under /finance.
     */
    public static final String URL_GET_PAY = SellerConfig.sellerUrl + "/finance/get-pay";//手机号收款
    public static final String PHONE_PAY_SEND_CODE_URL = SellerConfig.sellerUrl + "/finance/phone-pay-send-code";//手机号收款发送验证码
    public static final String PHONE_PAY_VERIFY_URL = SellerConfig.sellerUrl + "/finance/phone-pay-verify";//手机号收款验证
    /**
     * Face payment uses two paths, face-pay-check for the phone number and face-pay-upload for the
     * face image.
     */
    public static final String API_FACE_PAY_CHECK = SellerConfig.sellerUrl + "/finance/face-pay-check";//刷脸付手机号校验
    public static final String API_FACE_PAY_UPLOAD = SellerConfig.sellerUrl + "/finance/face-pay-upload";//刷脸付上传人脸

    //会员、积分
    public static final String MEMBER_INFO = SellerConfig.sellerUrl + "/member/info";//会员信息
    /**
     * Granting and deducting points are separate paths, /integral/grant and /integral/expend, not
     * one path with a sign.
     */
    public static final String INTEGRAL_GRANT = SellerConfig.sellerUrl + "/integral/grant";//发放积分
    public static final String INTEGRAL_EXPEND = SellerConfig.sellerUrl + "/integral/expend";//扣减积分
    public static final String INTEGRAL_RECORD_LIST = SellerConfig.sellerUrl + "/integral/record-list";//积分记录
    /**
     * SETTING_INFO is /integral/setting-info. It is distinct from GOODS_SETTING_INFO
     * (/goods/setting-info) and SETTING_DETAIL (/shop/setting-detail).
     */
    public static final String SETTING_INFO = SellerConfig.sellerUrl + "/integral/setting-info";//积分套餐统计
    public static final String PACKAGE = SellerConfig.sellerUrl + "/integral/package";//积分套餐

    //消息
    public static final String MESSAGE_LIST = SellerConfig.sellerUrl + "/message/list";//消息列表
    public static final String SYSTEM_NOTICES = SellerConfig.sellerUrl + "/message/system-notices";//系统消息列表
    public static final String API_SYSTEM_MESSAGE = SellerConfig.sellerUrl + "/message/system-detail";//系统消息详情
    public static final String UNREAD_MESSAGE_COUNT = SellerConfig.sellerUrl + "/message/unread-count";//系统未读消息数量
    public static final String READ_MESSAGE = SellerConfig.sellerUrl + "/message/read";//消息已读
    /**
     * DELETE_RECORD and DELETE_RECORD_UNEDITED share a comment; the path suffix -unedited is the
     * only difference.
     */
    public static final String DELETE_RECORD = SellerConfig.sellerUrl + "/message/delete";//删除消息
    public static final String DELETE_RECORD_UNEDITED = SellerConfig.sellerUrl + "/message/delete-unedited";//删除消息
    /**
     * BATCH and BATCH_B share one comment, and BATCH_BY_ID and BATCH_INFO share another. Each of
     * the four is a separate path under /message.
     */
    public static final String BATCH = SellerConfig.sellerUrl + "/message/batch";//全部已读
    public static final String BATCH_B = SellerConfig.sellerUrl + "/message/batch-b";//全部已读
    public static final String BATCH_BY_ID = SellerConfig.sellerUrl + "/message/batch-by-id";//批量操作
    public static final String BATCH_INFO = SellerConfig.sellerUrl + "/message/batch-info";//批量操作
    /**
     * Listing and switching message types are two paths, config-list and config-update.
     */
    public static final String MESSAGE_CONFIG_LIST = SellerConfig.sellerUrl + "/message/config-list";//消息模板列表
    public static final String MESSAGE_CONFIG_UPDATE = SellerConfig.sellerUrl + "/message/config-update";//消息模板开关
    /**
     * Reading and saving the voice reminder are separate paths, alert-get and alert-set.
     */
    public static final String GET_MESSAGE_ALERT = SellerConfig.sellerUrl + "/message/alert-get";//语音提醒配置
    public static final String SET_MESSAGE_ALERT = SellerConfig.sellerUrl + "/message/alert-set";//提交语音提醒配置

    //打印机
    public static final String API_PRINTER_LIST = SellerConfig.sellerUrl + "/printer/yilianyun-list";//易联云打印机列表
    public static final String API_PRINTER = SellerConfig.sellerUrl + "/printer/yilianyun";//易联云打印机
    public static final String API_FEIE_PRINTER_LIST = SellerConfig.sellerUrl + "/printer/feie-list";//飞鹅打印机列表
    public static final String API_FEIE_PRINTER_ADD = SellerConfig.sellerUrl + "/printer/feie-add";//添加飞鹅打印机
    public static final String API_FEIE_PRINTER = SellerConfig.sellerUrl + "/printer/feie";//飞鹅打印机

    //直播
    public static final String LIVE_INDEX = SellerConfig.sellerUrl + "/live/index";//直播准备
    public static final String LIVE_LIST = SellerConfig.sellerUrl + "/live/list";//直播列表
    public static final String LIVE_STATUS = SellerConfig.sellerUrl + "/live/status";//开启关闭直播
    public static final String API_LIVE_INDEX = SellerConfig.sellerUrl + "/live/push-info";//直播间信息
    public static final String API_LIVE_STATUS = SellerConfig.sellerUrl + "/live/push-status";//推流中开启关闭直播

    //短视频
    public static final String SELLER_API_GET_VIDEO = SellerConfig.sellerUrl + "/video/list";//获取视频列表
    public static final String UPLOAD_VIDEO = SellerConfig.sellerUrl + "/video/upload";//上传视频
    public static final String PUBLISH_VIDEO = SellerConfig.sellerUrl + "/video/publish";//发布视频
}
