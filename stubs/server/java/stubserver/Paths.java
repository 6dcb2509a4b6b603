/*
 * Stand-in for the shop platform's server: the paths it answers. Each constant carries the name
 * and the path of the ApiUrl constant of the app (com.quatevex.yishopseller.constant.ApiUrl), so
 * the two tables stay in step; an area adds its lines here when it starts serving them.
 */
package stubserver;

final class Paths {
    // 站点、登录
    static final String APP_INFO_URL = "/site/app-info";
    static final String LOGIN_CHECK_URL = "/site/login-check";
    static final String LOGIN_URL = "/site/login";
    static final String AUTH_CODE_URL = "/site/auth-code";
    static final String LOGOUT = "/site/logout";
    static final String USER_AGREEMENT = "/site/user-agreement";
    static final String PRIVACY_PROTOCOL = "/site/privacy-protocol";
    static final String API_USER_AGREEMENT = "/site/agreement";
    static final String API_PRIVACY_PROTOCOL = "/site/privacy";

    // 找回密码：www 主机上的路径（SellerApi 的请求，不是 ApiUrl 常量）
    static final String FIND_PASSWORD = "/user/find-password";
    static final String FIND_PASSWORD_SEND_CAPTCHA = "/user/find-password/send-captcha";
    static final String FIND_PASSWORD_VALIDATE = "/user/find-password/validate";
    static final String FIND_PASSWORD_RESET = "/user/find-password/reset";
    static final String WWW_CAPTCHA = "/site/captcha.html";

    // 商品
    static final String GOODS_LIST = "/goods/list";
    static final String GOODS_SEARCH = "/goods/search";
    static final String GOODS_INFO = "/goods/info";
    static final String GOODS_BASE_INFO = "/goods/base-info";
    static final String GOODS_SETTING_INFO = "/goods/setting-info";
    static final String GOODS_STATS_INFO = "/goods/stats-info";
    static final String GOODS_PUBLISH = "/goods/publish";
    static final String GOODS_EDIT = "/goods/edit";
    static final String GOODS_EDIT_NAME = "/goods/edit-name";
    static final String GOODS_UPDATE = "/goods/update";
    static final String GOODS_DELETE = "/goods/delete";
    static final String GOODS_ON_SALE = "/goods/on-sale";
    static final String GOODS_OFF_SALE = "/goods/off-sale";
    static final String GOODS_IMAGES_URL = "/goods/images";
    static final String GOODS_IMAGES_SUBMIT_URL = "/goods/images-submit";
    static final String GOODS_ATTR_LIST = "/goods/attr-list";
    static final String GOODS_ATTR_SELECTED_LIST = "/goods/attr-selected-list";
    static final String GOODS_ATTR_SUBMIT = "/goods/attr-submit";
    static final String GOODS_REQUIRED_ATTRIBUTE = "/goods/required-attribute";
    static final String GOODS_SPECIFICATION = "/goods/specification";
    static final String GOODS_BATCH_OPERATE = "/goods/batch-operate";
    static final String GOODS_BATCH_FREIGHT = "/goods/batch-freight";
    static final String GOODS_BATCH_MECH = "/goods/batch-mech";
    static final String GOODS_BATCH_MOQ = "/goods/batch-moq";
    static final String GOODS_BATCH_PICKUP_TIMEOUT = "/goods/batch-pickup-timeout";
    static final String GOODS_BATCH_PRICING_MODE = "/goods/batch-pricing-mode";
    static final String GOODS_BATCH_STOCK_MODE = "/goods/batch-stock-mode";
    static final String GOODS_BATCH_TAG = "/goods/batch-tag";
    static final String GOODS_BATCH_UNIT = "/goods/batch-unit";
    static final String GOODS_BATCH_USER_DISCOUNT = "/goods/batch-user-discount";
    static final String GOODS_CAN_COLLECT = "/goods/can-collect";
    static final String GOODS_COLLECT = "/goods/collect";
    static final String GOODS_URL = "/goods/import";
    static final String SYSTEM_GOODS_LIST = "/goods/system-list";
    static final String API_GOODS_EDIT = "/goods/edit-price";
    static final String API_GOODS_SKU = "/goods/sku";
    static final String CATEGORY = "/goods/category";
    static final String CATEGORY_LIST = "/goods/category-list";
    static final String ALL_CATEGORY = "/goods/all-category";
    static final String SHOP_CATEGORY_LIST = "/goods/shop-category-list";
    static final String FREIGHT_TEMPLATE_LIST = "/goods/freight-template-list";

    // 首页
    static final String SELLER_INDEX = "/index";
    static final String SELLER_INDEX_GET_DATA = "/index/get-data";

    // 消息、系统公告、消息模板、语音提醒
    static final String MESSAGE_LIST = "/message/list";
    static final String SYSTEM_NOTICES = "/message/system-notices";
    static final String API_SYSTEM_MESSAGE = "/message/system-detail";
    static final String UNREAD_MESSAGE_COUNT = "/message/unread-count";
    static final String READ_MESSAGE = "/message/read";
    static final String DELETE_RECORD = "/message/delete";
    static final String DELETE_RECORD_UNEDITED = "/message/delete-unedited";
    static final String BATCH = "/message/batch";
    static final String BATCH_B = "/message/batch-b";
    static final String BATCH_BY_ID = "/message/batch-by-id";
    static final String BATCH_INFO = "/message/batch-info";
    static final String MESSAGE_CONFIG_LIST = "/message/config-list";
    static final String MESSAGE_CONFIG_UPDATE = "/message/config-update";
    static final String GET_MESSAGE_ALERT = "/message/alert-get";
    static final String SET_MESSAGE_ALERT = "/message/alert-set";

    // 店铺设置、地址库、交易设置
    static final String UPLOAD_IMAGE = "/site/upload-image";
    static final String SHOP_EDIT = "/shop/edit";
    static final String SHOP_CONFIG = "/shop/config";
    static final String SHOP_CONFIG_GROUP = "/shop/config-group";
    static final String API_SHOP_CONFIG = "/shop/config-edit";
    static final String SETTING_DETAIL = "/shop/setting-detail";
    static final String CUSTOMER_SERVICE_SET = "/shop/customer-service-set";
    static final String SHOP_ADDRESS_ADD = "/shop/address-add";
    static final String SHOP_ADDRESS_EDIT = "/shop/address-edit";
    static final String SHOP_ADDRESS_DELETE = "/shop/address-delete";
    static final String UPDATE_BY_ID = "/shop/update-by-id";
    static final String SAID_LIST = "/shop/said-list";
    static final String SHOP_ADDRESS_LIST = "/shop/address-list";
    static final String API_REGION = "/region/index";
    static final String API_REGION_LIST = "/region/list";
    static final String API_SHOP_REGION = "/region/shop";

    // 核销、核销记录、会员验证、扫码收款、账单
    static final String ORDER_DETAIL_REVISED = "/order/detail-revised";
    static final String ORDER_DETAIL_REVISED_ALT = "/order/detail-revised-alt";
    static final String VIRTUAL_ORDER_DETAIL = "/order/virtual-detail";
    static final String ORDER_DELIVER = "/order/deliver";
    static final String CONFIRM_DELIVERY_ORDER = "/order/confirm-delivery";
    static final String REVISION_RECORD_LIST = "/order/revision-record-list";
    static final String VIRTUAL_ORDER_RECORD_LIST = "/order/virtual-record-list";
    static final String VIRTUAL_RECORD_LIST = "/order/virtual-records";
    static final String MEMBER_INFO = "/member/info";
    static final String SCAN_CUSTOMER_QR = "/finance/scan-customer-qr";
    static final String SCAN_PAYMENT = "/finance/scan-payment";
    static final String LIST_BY_PAGE = "/bill/list";
    static final String LIST_BY_TYPE = "/bill/list-by-type";
    static final String GROUP_INFO = "/bill/group-info";

    // 售后
    static final String BACK_ORDER_LIST = "/back/list";
    static final String BACK_ORDER_LIST_FILTERED = "/back/list-filtered";
    static final String INFO_BY_ID = "/back/info";
    static final String BACK_CONFIRM_NO_SYS = "/back/confirm-no-sys";
    static final String BACK_CONFIRM_RETURN = "/back/confirm-return";
    static final String BACK_CONFIRM_RETURN_ALT = "/back/confirm-return-alt";
    static final String BACK_CONFIRM_SET_B = "/back/confirm-b";
    static final String BACK_CONFIRM_SET_C = "/back/confirm-c";
    static final String BACK_RECEIVE_GOODS = "/back/receive-goods";
    static final String BACK_REFUSE = "/back/refuse";
    static final String BACK_SEND_ADDRESS_CONFIRM = "/back/send-address-confirm";
    static final String REFRESH_ORDER = "/order/refresh";
    static final String REFRESH_AFTER_SALE = "/back/refresh";
    static final String API_BATCH_BACK_PRICE = "/back/batch-price";
    static final String BATCH_BACK_APPLY = "/back/batch-apply";
    static final String CONFIRM_EDIT_ORDER = "/order/confirm-edit";

    // 订单：列表、详情、发货与订单操作、物流、配送员
    static final String API_ASSIGN_ORDER = "/order/assign";
    static final String API_PUBLISH_ASSIGN_ORDER = "/order/assign-publish";
    static final String ARRIVAL_ORDER = "/order/arrival";
    static final String AUDIT_CANCEL_ORDER = "/order/audit-cancel";
    static final String BASE_URL = "/courier/search";
    static final String CANCEL_ASSIGN = "/order/cancel-assign";
    static final String CANCEL_DELIVERY_TYPE = "/order/cancel-delivery-type";
    static final String CANCEL_INVOICE = "/order/cancel-invoice";
    static final String CONFIRM_DELIVERY_GROUP = "/order/confirm-delivery-group";
    static final String CONFIRM_DELIVERY_WITH_EXPRESS = "/order/confirm-delivery-express";
    static final String COURIER_LIST_URL = "/courier/list";
    static final String DELIVERY_INFO = "/order/delivery-info";
    static final String DELIVERY_LOCATION = "/order/delivery-location";
    static final String EDIT_ORDER_FEES = "/order/edit-fees";
    static final String EXPRESS_COMPANY_KEYWORD = "/shipping/express-company-keyword";
    static final String EXPRESS_KEYWORD = "/shipping/express-keyword";
    static final String FREIGHT_PRICE = "/order/freight-price";
    static final String INTEGRAL_ORDER_SUBMIT = "/order/integral-submit";
    static final String LOGISTICS_LIST = "/shipping/logistics-list";
    static final String LOGISTICS_LIST_ALT = "/shipping/logistics-list-alt";
    static final String NOTICE_ORDER = "/order/notice";
    static final String ONE_KEY_DELIVERY = "/order/one-key-delivery";
    static final String ORDER_BY_ID = "/order/by-id";
    static final String ORDER_DETAIL_SET_A = "/order/detail-a";
    static final String ORDER_DETAIL_SET_B = "/order/detail-b";
    static final String ORDER_DETAIL_SET_D = "/order/detail-d";
    static final String ORDER_DETAIL_SET_E = "/order/detail-e";
    static final String ORDER_DETAIL_SET_F = "/order/detail-f";
    static final String ORDER_DETAIL_SET_G = "/order/detail-g";
    static final String ORDER_DETAIL_SET_H = "/order/detail-h";
    static final String ORDER_DETAIL_SET_I = "/order/detail-i";
    static final String ORDER_DETAIL_SET_J = "/order/detail-j";
    static final String ORDER_EDIT_URL = "/order/edit";
    static final String ORDER_EXPRESS = "/order/express";
    static final String ORDER_LIST_BY_FILTER_SET = "/order/list-by-filter-set";
    static final String ORDER_LIST_SET_A = "/order/list-a";
    static final String ORDER_LIST_SET_B = "/order/list-b";
    static final String ORDER_LIST_SET_C = "/order/list-c";
    static final String ORDER_LIST_SET_D = "/order/list-d";
    static final String ORDER_LIST_SET_E = "/order/list-e";
    static final String ORDER_LIST_SET_F = "/order/list-f";
    static final String ORDER_LIST_SET_G = "/order/list-g";
    static final String ORDER_LOGISTICS_URL = "/order/logistics";
    static final String ORDER_OPERATION = "/order/operation";
    static final String ORDER_REMARK = "/order/remark";
    static final String ORDER_REMARK_ALT = "/order/remark-alt";
    static final String ORDER_URL = "/order/delivery-logistics";
    static final String PRINT_ORDER = "/order/print";
    static final String PUBLISH_DELAY_ORDER = "/order/delay-publish";
    static final String SET_DEFAULT_SHIPPING = "/shipping/set-default";
    static final String SHIP_LIST = "/shipping/list";

    // 打印机、小票模板
    static final String SHOP_BY_ID = "/shop/by-id";
    static final String API_PRINTER_LIST = "/printer/yilianyun-list";
    static final String API_PRINTER = "/printer/yilianyun";
    static final String API_FEIE_PRINTER_LIST = "/printer/feie-list";
    static final String API_FEIE_PRINTER_ADD = "/printer/feie-add";
    static final String API_FEIE_PRINTER = "/printer/feie";

    // 财务、收款、积分
    static final String SELLER_ACCOUNT_LIST = "/finance/account-list";
    static final String SELLER_ACCOUNT_REFRESH = "/finance/account-refresh";
    static final String GATHERING_LIST = "/finance/gathering-list";
    static final String QR_CODE_GATHERING = "/finance/qrcode-gathering";
    static final String ORDER_LIST_BY_FILTER = "/order/list-by-filter";
    static final String URL_GET_PAY = "/finance/get-pay";
    static final String PHONE_PAY_SEND_CODE_URL = "/finance/phone-pay-send-code";
    static final String PHONE_PAY_VERIFY_URL = "/finance/phone-pay-verify";
    static final String API_FACE_PAY_CHECK = "/finance/face-pay-check";
    static final String API_FACE_PAY_UPLOAD = "/finance/face-pay-upload";
    static final String SHOP_INFO = "/shop/info";
    static final String INTEGRAL_GRANT = "/integral/grant";
    static final String INTEGRAL_EXPEND = "/integral/expend";
    static final String INTEGRAL_RECORD_LIST = "/integral/record-list";
    static final String SETTING_INFO = "/integral/setting-info";
    static final String PACKAGE = "/integral/package";
    // 店铺收款码的付款页（payment_url，www 主机上，不是 ApiUrl 常量）
    static final String PAY = "/pay";

    // 直播、客服
    static final String LIVE_INDEX = "/live/index";
    static final String LIVE_LIST = "/live/list";
    static final String LIVE_STATUS = "/live/status";
    static final String API_LIVE_INDEX = "/live/push-info";
    static final String API_LIVE_STATUS = "/live/push-status";
    static final String TO_YIKF = "/site/yikf";
    // 客服网页（yikf_url，www 主机上，不是 ApiUrl 常量）
    static final String YIKF_PAGE = "/yikf/chat";

    // 短视频
    static final String SELLER_API_GET_VIDEO = "/video/list";
    static final String UPLOAD_VIDEO = "/video/upload";
    static final String PUBLISH_VIDEO = "/video/publish";
    // 上传的视频文件（url，不是 ApiUrl 常量）
    static final String VIDEO_FILE = "/video/file";

    // Images named relative to app_info.image_url (not an ApiUrl constant).
    static final String IMAGES = "/images/";

    private Paths() {
    }
}
