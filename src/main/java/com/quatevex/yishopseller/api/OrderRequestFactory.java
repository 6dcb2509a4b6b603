/*
 * Builds the HttpRequest objects for the seller app's order, after-sale, delivery, payment-code,
 * message and category calls, one factory method per server endpoint. Each method creates a
 * request from an ApiUrl constant and an HttpType index, and for some an explicit RequestMethod.
 * It then adds form parameters, sets showLoading or the login flag, and returns the request
 * without sending it. The order list and order detail methods hand off to the shared builders
 * buildOrderListRequest and buildOrderDetailRequest, which receive the URL as an argument. The
 * class keeps no per-request state: its one field is the lazily created singleton that getInstance
 * returns.
 */
package com.quatevex.yishopseller.api;

import com.quatevex.yishopseller.ResponseModel.FilterModel;
import com.quatevex.yishopseller.ResponseModel.Order.BackListFilterData;
import com.quatevex.yishopseller.ResponseModel.Order.OrderFilterData;
import com.quatevex.yishopseller.Util.AppLog;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.PrinterConfig;
import com.quatevex.yishopseller.constant.ApiUrl;
import com.quatevex.yishopseller.constant.HttpType;
import com.yanzhenjie.nohttp.RequestMethod;

import app.resource.common.http.HttpRequest;
import app.resource.common.util.StringUtils;

import java.lang.reflect.Field;

/**
 * 与服务器的主要交互能力
 */
public class OrderRequestFactory {
    /**
     * Sole shared instance. It stays null until the first getInstance call creates it.
     */
    private static OrderRequestFactory instance = null;

    /**
     * Private, so instances come only from getInstance.
     */
    private OrderRequestFactory() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call. The
     * factory holds no other fields, so callers share no state through it beyond this reference.
     */
    public static OrderRequestFactory getInstance() {
        if (null == instance) {
            instance = new OrderRequestFactory();
        }
        return instance;
    }

    /**
     * 订单退货确认接口
     */
    public HttpRequest confirmBackReturn(String backID, boolean silent) {
        // No RequestMethod is passed, so the HttpRequest constructor's default method applies. The
        // return is identified only by back_id.
        HttpRequest request = new HttpRequest(ApiUrl.BACK_CONFIRM_RETURN, HttpType.HTTP_CONFIRM.getIndex());
        request.add("back_id", backID);
        // showLoading takes the silent argument unchanged: true turns the loading indicator on and
        // false turns it off. The other methods with a silent parameter follow the same rule.
        request.showLoading = silent;
        return request;
    }

    /**
     * 获取收款二维码的接口
     *
     * @param isCreate 为 true 时附加 gen_qrcode=1
     */
    public HttpRequest getQrCodeGathering(boolean isCreate) {
        // The gen_qrcode flag is appended to the URL string as a query, not added through
        // request.add.
        String api = ApiUrl.QR_CODE_GATHERING;
        // With isCreate false the bare URL is requested. With true, the URL becomes
        // QR_CODE_GATHERING followed by ?gen_qrcode=1. publishQrGathering POSTs to this same URL.
        if (isCreate) {
            api += "?gen_qrcode=1";
        }
        return new HttpRequest(api, HttpType.HTTP_QR_CODE_GATHERING.getIndex());

    }

    /**
     * 发货接口
     */
    public HttpRequest deliverOrder(String order_id) {
        // Shares the ORDER_DELIVER URL with confirmOrder. This method uses HTTP_ORDER_DELIVERY and
        // marks login as required, while confirmOrder uses HTTP_CONFIRM and does not set the login
        // flag.
        HttpRequest request = new HttpRequest(ApiUrl.ORDER_DELIVER, HttpType.HTTP_ORDER_DELIVERY.getIndex(), RequestMethod.POST);
        request.add("order_id", order_id);
        // setNeedLogin(true) marks the request as needing a logged-in session before it is sent.
        request.setNeedLogin(true);
        return request;
    }

    /**
     * 订单列表接口
     */
    public HttpRequest listOrdersSetA(int currentPage, String order_status, OrderFilterData filterData, boolean silent) {
        // Each listOrdersSet method, A through G, is a one-line wrapper around
        // buildOrderListRequest and differs only in the ApiUrl constant. Paging, filter reflection
        // and page size all come from the shared builder.
        return buildOrderListRequest(ApiUrl.ORDER_LIST_SET_A, currentPage, order_status, filterData, silent);
    }

    /**
     * 订单延迟收货接口
     */
    public HttpRequest delayReceipt(String id) {

        // ORDER_OPERATION is shared by several methods here, and the type parameter selects the
        // action: delay in this method, take in takeOrder, received in getPayInfo, close in the
        // cancel-reason pair, and delivery in getOrderDetailDelivery. This method asks for GET
        // explicitly.
        HttpRequest request = new HttpRequest(ApiUrl.ORDER_OPERATION, HttpType.HTTP_DELAY_ORDER.getIndex(), RequestMethod.GET);
        request.add("id", id);
        request.add("type", "delay");
        request.setNeedLogin(true);
        return request;
    }

    /**
     * 订单详情接口
     */
    public HttpRequest fetchOrderDetailSetA(String id) {
        // Every fetchOrderDetailSet method goes through buildOrderDetailRequest, so it sends only
        // id and always shows loading, whatever the caller wants.
        return buildOrderDetailRequest(ApiUrl.ORDER_DETAIL_SET_A, id);
    }

    /**
     * 删除记录接口
     */
    public HttpRequest deleteRecord(String id) {
        // Same HttpType and parameter as deleteRecordUnedited, but on DELETE_RECORD. showLoading
        // is not touched here, so it keeps the HttpRequest default.
        HttpRequest request = new HttpRequest(ApiUrl.DELETE_RECORD, HttpType.HTTP_DELETE.getIndex(), RequestMethod.POST);
        request.add("id", id);
        return request;
    }

    /**
     * 订单退货确认接口
     */
    public HttpRequest confirmBackReturnAlt(String backID, boolean silent) {
        // Same body as confirmBackReturn, with the BACK_CONFIRM_RETURN_ALT URL in its place.
        HttpRequest request = new HttpRequest(ApiUrl.BACK_CONFIRM_RETURN_ALT, HttpType.HTTP_CONFIRM.getIndex());
        request.add("back_id", backID);
        request.showLoading = silent;
        return request;
    }

    /**
     * 删除记录接口
     */
    public HttpRequest deleteRecordUnedited(String id) {
        HttpRequest request = new HttpRequest(ApiUrl.DELETE_RECORD_UNEDITED, HttpType.HTTP_DELETE.getIndex(), RequestMethod.POST);
        request.add("id", id);
        // Unlike deleteRecord, this variant always turns the loading indicator off.
        request.showLoading = false;
        return request;
    }

    /**
     * 更新订单备注接口
     */
    public HttpRequest updateOrderRemark(String id, String remark) {
        // The remark is sent as shop_remark here, while updateOrderRemarkAlt sends it under
        // remark. Both add the fixed edit=1.
        HttpRequest request = new HttpRequest(ApiUrl.ORDER_REMARK, HttpType.HTTP_ORDER_REMARK.getIndex(), RequestMethod.POST);
        request.add("id", id);
        request.add("shop_remark", remark);
        request.add("edit", "1");
        return request;
    }

    /**
     * 信息请求接口
     */
    public HttpRequest getDeliveryInfo(String oid) {
        // Reads from DELIVERY_INFO with fixed from=list and type=delivery. submitOrderAddress
        // POSTs to the same URL with type=address, and confirmDeliveryShipping with type=delivery.
        HttpRequest request = new HttpRequest(ApiUrl.DELIVERY_INFO, HttpType.HTTP_INFO.getIndex());
        request.add("from", "list");
        request.add("type", "delivery");
        request.add("id", oid);
        return request;
    }

    /**
     * 订单详细
     *
     * @param revision_finished 仅为 1 时提交
     */
    public HttpRequest getOrderDetailRevised(String order_sn, String revision_finished) {
        // Uses HTTP_ORDER_DETAIL, the same type index as the shared detail builder, but identifies
        // the order by order_sn instead of id.
        HttpRequest request = new HttpRequest(ApiUrl.ORDER_DETAIL_REVISED, HttpType.HTTP_ORDER_DETAIL.getIndex());
        request.add("order_sn", order_sn);
        // "1".equals is null-safe, so a null revision_finished is simply skipped. Example: "1"
        // sends order_sn plus revision_finished=1, while "0", "" or null send order_sn alone.
        if ("1".equals(revision_finished)) {
            request.add("revision_finished", revision_finished);
        }
        return request;
    }

    /**
     * 配送员信息
     */
    public HttpRequest getDeliveryLocation(String order_sn) {
        HttpRequest request = new HttpRequest(ApiUrl.DELIVERY_LOCATION, HttpType.HTTP_DELIVERY_LOCATION.getIndex());
        request.add("order_sn", order_sn);
        // Needs login. The order_sn is also written to the debug log through AppLog.
        request.setNeedLogin(true);
        AppLog.logDebug("order_sn", order_sn);
        return request;
    }

    /**
     * 订单详细
     *
     * @param revision_finished 仅为 1 时提交
     */
    public HttpRequest getOrderDetailRevisedAlt(String order_sn, String revision_finished) {
        // Same as getOrderDetailRevised, including the only-"1" rule, but on the
        // ORDER_DETAIL_REVISED_ALT URL.
        HttpRequest request = new HttpRequest(ApiUrl.ORDER_DETAIL_REVISED_ALT, HttpType.HTTP_ORDER_DETAIL.getIndex());
        request.add("order_sn", order_sn);
        if ("1".equals(revision_finished)) {
            request.add("revision_finished", revision_finished);
        }
        return request;
    }


    /**
     * 确认提交积分订单接口
     */
    public HttpRequest submitIntegralOrder(String address, String consignee, String region_code, String tel, String order_id) {
        // The address fields are posted in the bracketed IntegralOrder[...] form and order_id is
        // posted bare. The parameters are added in a different order from the method's argument
        // list, which starts with address.
        HttpRequest request = new HttpRequest(ApiUrl.INTEGRAL_ORDER_SUBMIT, HttpType.HTTP_SUBMIT.getIndex(), RequestMethod.POST);
        request.add("IntegralOrder[consignee]", consignee);
        request.add("IntegralOrder[region_code]", region_code);
        request.add("IntegralOrder[address]", address);
        request.add("IntegralOrder[tel]", tel);
        request.add("order_id", order_id);
        return request;
    }

    /**
     * 订单详情
     *
     * @param revision_finished 仅为 1 时提交
     */
    public HttpRequest getVirtualOrderDetail(String id, String revision_finished) {
        HttpRequest request = new HttpRequest(ApiUrl.VIRTUAL_ORDER_DETAIL, HttpType.HTTP_ORDER_DETAIL.getIndex());
        // The id argument is sent under the name virtual_code. revision_finished follows the same
        // only-"1" rule as the detail methods above.
        request.add("virtual_code", id);
        if ("1".equals(revision_finished)) {
            request.add("revision_finished", revision_finished);
        }
        return request;

    }

    /**
     * 修改支付金额
     */
    public HttpRequest editOrderFees(String id, String change_amount, String shipping_fee, String other_shipping_fee, String packing_fee) {
        // All four amounts go through unchanged as strings. Nothing checks their format, sign or
        // range.
        HttpRequest request = new HttpRequest(ApiUrl.EDIT_ORDER_FEES, HttpType.HTTP_EDIT_ORDER.getIndex(),RequestMethod.POST);
        request.add("order_id", id);
        request.add("change_amount",change_amount);
        request.add("shipping_fee",shipping_fee);
        request.add("other_shipping_fee",other_shipping_fee);
        request.add("packing_fee",packing_fee);
        return request;

    }

    /**
     * 扫二维码信息
     */
    public HttpRequest scanCustomerQr(String code) {
        HttpRequest request = new HttpRequest(ApiUrl.SCAN_CUSTOMER_QR, HttpType.HTTP_SCAN_QR_CODE_CUSTOMER.getIndex());
        // The scanned code is sent as code and also written to the debug log.
        request.add("code", code);
        AppLog.logDebug("扫消费者二维码请求数据---code---", code);
        return request;
    }

    /**
     * 订单收货地址里的确认
     *
     * @param address 地址，
     * @param consignee 收货人，
     * @param region_code 地区名字对应的code码，
     * @param tel 电话号码
     * @param type 为 order_to_delivery 时以 oid 提交，否则以 id 提交
     */
    public HttpRequest submitOrderAddress(String address, String consignee, String region_code, String tel, String type, String oid) {
        // POSTs the address to DELIVERY_INFO, with the fields in bracketed OrderModel[...] form
        // and a fixed type=address.
        HttpRequest request = new HttpRequest(ApiUrl.DELIVERY_INFO,HttpType.HTTP_SUBMIT.getIndex(),RequestMethod.POST);
        request.add("OrderModel[address]",address);
        request.add("OrderModel[consignee]",consignee);
        request.add("OrderModel[region_code]",region_code);
        request.add("OrderModel[tel]",tel);
        request.add("type","address");
        // type must not be null, because equals is called on it. Example: "order_to_delivery"
        // sends the identifier as oid, and any other value, such as "order", sends the same oid
        // argument under id.
        if(type.equals("order_to_delivery")){
            request.add("oid",oid);
        }else{
            request.add("id",oid);
        }
        return request;
    }

    /**
     * 扫消费者付款码信息请求
     */
    public HttpRequest confirmScanPayment(String payment_iden) {
        // First step of a scanned payment: looks up payment_iden with HTTP_INFO.
        // confirmScanReceipt later POSTs to the same SCAN_PAYMENT URL with the amount.
        HttpRequest request = new HttpRequest(ApiUrl.SCAN_PAYMENT,HttpType.HTTP_INFO.getIndex());
        request.add("payment_iden", payment_iden);
        request.setNeedLogin(true);
        AppLog.logDebug("扫消费者付款码输入金额后确认收款---payment_iden---", payment_iden);
        return request;
    }

    /**
     * 补录运单号
     */
    public HttpRequest updateExpress(String type, String shipping_id, String express_sn,String order_id){

        // POSTs the waybill number to ORDER_EXPRESS with a fixed edit=1. getOrderInfo reads from
        // the same URL, sending only order_id.
        HttpRequest request = new HttpRequest(ApiUrl.ORDER_EXPRESS,HttpType.HTTP_CONFIRM.getIndex(),RequestMethod.POST);
        request.add("type",type);
        request.add("shipping_id",shipping_id);
        request.add("express_sn",express_sn);
        request.add("order_id",order_id);
        request.add("edit","1");
        return request;
    }

    /**
     * 扫消费者付款码 输入金额后确认收款
     */
    public HttpRequest confirmScanReceipt(String payment_iden, String amount, String user_id) {
        // Second step after confirmScanPayment. It uses the same URL and payment_iden, but POSTs
        // with OutLinePayModel[amount] and OutLinePayModel[user_id] and has its own HttpType.
        HttpRequest request = new HttpRequest(ApiUrl.SCAN_PAYMENT,HttpType.HTTP_SCAN_QR_CODE_CUSTOMER_CONFIRM_RECEIPT.getIndex(),RequestMethod.POST);
        request.add("payment_iden", payment_iden);
        request.add("OutLinePayModel[amount]", amount);
        request.add("OutLinePayModel[user_id]", user_id);
        request.setNeedLogin(true);
        // Each of the three values is logged separately at debug level under a label naming the
        // parameter.
        AppLog.logDebug("扫消费者付款码输入金额后确认收款---payment_iden---", payment_iden);
        AppLog.logDebug("扫消费者付款码输入金额后确认收款---OutLinePayModel[amount]---", amount);
        AppLog.logDebug("扫消费者付款码输入金额后确认收款---OutLinePayModel[user_id]---", user_id);
        return request;
    }

    /**
     * 确认发货信息录入接口
     *
     * @param express_sn 配送单号
     * @param shipping_code 快递公司对应的code码
     */
    public HttpRequest confirmDeliveryShipping(String shipping_type, String express_sn, String id, String shipping_code) {
        // POSTs to DELIVERY_INFO with type fixed to delivery. shipping_type, shipping_code and
        // express_sn are passed through from the caller unchanged.
        HttpRequest request = new HttpRequest(ApiUrl.DELIVERY_INFO,HttpType.HTTP_CONFIRM.getIndex(),RequestMethod.POST);
        request.add("id",id);
        request.add("type","delivery");
        request.add("shipping_code",shipping_code);
        request.add("express_sn",express_sn);
        request.add("shipping_type",shipping_type);
        return request;
    }

    /**
     * 订单提醒接口
     */
    public HttpRequest noticeOrder(String order_id) {
        // Posts only order_id, using the HTTP_NOTICE type index.
        HttpRequest request = new HttpRequest(ApiUrl.NOTICE_ORDER, HttpType.HTTP_NOTICE.getIndex(), RequestMethod.POST);
        request.add("order_id", order_id);
        return request;
    }

    /**
     * 订单填写物流接口
     */
    public HttpRequest getOrderInfo(String order_id) {
        // No RequestMethod and no login flag, so the defaults of HttpRequest apply.
        HttpRequest request = new HttpRequest(ApiUrl.ORDER_EXPRESS, HttpType.HTTP_INFO.getIndex());
        request.add("order_id", order_id);
        return request;
    }

    /**
     * 系统未读消息数量
     */
    public HttpRequest getUnreadMessageCount() {

        // Takes no parameters and forces the loading indicator off.
        HttpRequest request = new HttpRequest(ApiUrl.UNREAD_MESSAGE_COUNT, HttpType.HTTP_SYSTEM_MESSAGE_UN_READ.getIndex());
        request.showLoading = false;
        return request;
    }

    /**
     * 订单详情接口
     */
    public HttpRequest fetchOrderDetailSetB(String id) {
        return buildOrderDetailRequest(ApiUrl.ORDER_DETAIL_SET_B, id);
    }

    /**
     * 系统消息列表
     */
    public HttpRequest getSystemNotices(int cur_page, boolean silent) {

        // Sends only page[cur_page] and no page size, unlike listOrdersByFilter (30),
        // getMessageList (20) and the order list builders (15).
        HttpRequest request = new HttpRequest(ApiUrl.SYSTEM_NOTICES, HttpType.HTTP_SYSTEM_NOTICE.getIndex());
        request.add("page[cur_page]", cur_page);
        request.showLoading = silent;
        return request;
    }

    /**
     * 订单列表接口
     */
    public HttpRequest listOrdersSetB(int currentPage, String order_status, OrderFilterData filterData, boolean silent) {
        return buildOrderListRequest(ApiUrl.ORDER_LIST_SET_B, currentPage, order_status, filterData, silent);
    }

    /**
     * 取货接口
     */
    public HttpRequest takeOrder(String id) {
        // POSTs type=take and from=list on ORDER_OPERATION and requires login.
        HttpRequest request = new HttpRequest(ApiUrl.ORDER_OPERATION, HttpType.HTTP_ORDER_TAKE.getIndex(), RequestMethod.POST);
        request.add("id", id);
        request.add("type", "take");
        request.add("from", "list");
        request.setNeedLogin(true);
        return request;
    }

    /**
     * 查询配送费
     */
    public HttpRequest getFreightPrice(String id) {
        // The id argument is sent as order_id and login is required.
        HttpRequest request = new HttpRequest(ApiUrl.FREIGHT_PRICE, HttpType.HTTP_FREIGHT_PRICE.getIndex());
        request.add("order_id", id);
        request.setNeedLogin(true);
        return request;
    }

    /**
     * 订单列表接口
     */
    public HttpRequest listOrdersSetC(int currentPage, String order_status, OrderFilterData filterData, boolean silent) {
        return buildOrderListRequest(ApiUrl.ORDER_LIST_SET_C, currentPage, order_status, filterData, silent);
    }

    /**
     * 收款列表
     */
    public HttpRequest getGatheringList() {

        // No parameters, no method override and no showLoading change.
        HttpRequest request = new HttpRequest(ApiUrl.GATHERING_LIST, HttpType.HTTP_GATHERING.getIndex());
        return request;
    }

    /**
     * 订单详情接口
     */
    public HttpRequest getOrderById(String id) {

        // Uses HTTP_ORDER_DETAIL like buildOrderDetailRequest, but sends order_id instead of id
        // and leaves showLoading at its default.
        HttpRequest request = new HttpRequest(ApiUrl.ORDER_BY_ID, HttpType.HTTP_ORDER_DETAIL.getIndex());
        request.add("order_id", id);
        return request;
    }

    /**
     * 订单列表
     */
    public HttpRequest listOrdersByFilter(FilterModel filterModel, int cur_page, boolean silent) {

        HttpRequest request = new HttpRequest(ApiUrl.ORDER_LIST_BY_FILTER, HttpType.HTTP_LIST.getIndex());
        // With a null filterModel only paging is sent. Otherwise start_time and end_time are added
        // as add_start_time and add_end_time as they are, with no emptiness check.
        if (filterModel != null) {
            request.add("add_start_time", filterModel.start_time);
            request.add("add_end_time", filterModel.end_time);
        }
        request.add("page[cur_page]", cur_page);
        // Page size is fixed at 30 here and sent as an int, while the order list builders send the
        // string "15".
        request.add("page[page_size]", 30);
        request.showLoading = silent;
        return request;
    }

    /**
     * 订单详情接口
     */
    public HttpRequest fetchOrderDetailSetD(String id) {
        return buildOrderDetailRequest(ApiUrl.ORDER_DETAIL_SET_D, id);
    }

    /**
     * 收款详情
     */
    public HttpRequest getPayInfo(String id) {
        // POSTs type=received on ORDER_OPERATION and requires login.
        HttpRequest request = new HttpRequest(ApiUrl.ORDER_OPERATION, HttpType.HTTP_GET_PAY.getIndex(), RequestMethod.POST);
        request.add("id", id);
        request.add("type", "received");
        request.setNeedLogin(true);
        return request;
    }

    /**
     * 订单详情接口
     */
    public HttpRequest fetchOrderDetailSetE(String id) {
        return buildOrderDetailRequest(ApiUrl.ORDER_DETAIL_SET_E, id);
    }

    /**
     * 订单详情接口
     */
    public HttpRequest fetchOrderDetailSetF(String id) {
        return buildOrderDetailRequest(ApiUrl.ORDER_DETAIL_SET_F, id);
    }

    /**
     * 取消指派
     */
    public HttpRequest cancelAssign(String id) {
        // POSTs only id and does not set the login flag.
        HttpRequest request = new HttpRequest(ApiUrl.CANCEL_ASSIGN, HttpType.HTTP_CANCEL_ASSIGN.getIndex(), RequestMethod.POST);
        request.add("id", id);
        return request;
    }

    /**
     * 订单列表接口
     */
    public HttpRequest listOrdersSetD(int currentPage, String order_status, OrderFilterData filterData, boolean silent) {
        return buildOrderListRequest(ApiUrl.ORDER_LIST_SET_D, currentPage, order_status, filterData, silent);
    }

    /**
     * 订单详情接口
     */
    public HttpRequest fetchOrderDetailSetG(String id) {

        return buildOrderDetailRequest(ApiUrl.ORDER_DETAIL_SET_G, id);
    }

    /**
     * 获得商品必填属性
     */
    public HttpRequest getGoodsRequiredAttribute(String cat_id, boolean silent) {
        // showLoading follows silent, and cat_id is written to the debug log.
        HttpRequest request = new HttpRequest(ApiUrl.GOODS_REQUIRED_ATTRIBUTE, HttpType.HTTP_GOODS_REQUIRED_ATTRIBUTE.getIndex());
        request.add("cat_id", cat_id);
        request.showLoading = silent;
        AppLog.logDebug("商品必填属性cat_id", cat_id);
        return request;
    }

    /**
     * 订单列表接口
     */
    public HttpRequest listOrdersSetE(int currentPage, String order_status, OrderFilterData filterData, boolean silent) {
        return buildOrderListRequest(ApiUrl.ORDER_LIST_SET_E, currentPage, order_status, filterData, silent);
    }

    /**
     * 确认发货接口
     */
    public HttpRequest confirmDeliveryOrder(String order_id) {
        // Same parameters and HttpType as deliverOrder, posted to CONFIRM_DELIVERY_ORDER instead.
        HttpRequest request = new HttpRequest(ApiUrl.CONFIRM_DELIVERY_ORDER, HttpType.HTTP_ORDER_DELIVERY.getIndex(), RequestMethod.POST);
        request.add("order_id", order_id);
        request.setNeedLogin(true);
        return request;
    }

    /**
     * 快递公司列表
     */
    public HttpRequest getLogisticsList(String id) {
        // Adds a fixed unkey=1. getLogisticsListById sends the same pair to LOGISTICS_LIST_ALT,
        // and getLogisticsListByDid sends did there instead of id.
        HttpRequest request = new HttpRequest(ApiUrl.LOGISTICS_LIST, HttpType.HTTP_LOGISTICS_LIST.getIndex(), RequestMethod.POST);
        request.add("id",id);
        request.add("unkey","1");
        return request;
    }

    /**
     * 发货接口
     *
     * @param order_id 确认发货接口所需要的参数
     * @param shipping_id   快递（物流）公司id
     * @param express_sn    物流单号
     */
    public HttpRequest confirmDeliveryWithExpress(String order_id, String shipping_id, String express_sn) {
        // No RequestMethod is given, so the constructor default applies. Only order_id is always
        // sent.
        HttpRequest request = new HttpRequest(ApiUrl.CONFIRM_DELIVERY_WITH_EXPRESS, HttpType.HTTP_ORDER_DELIVERY.getIndex());
        request.add("order_id", order_id);
        // shipping_id and express_sn are each left out when StringUtils.isEmpty reports them
        // empty. Example: empty shipping_id with express_sn "123" sends order_id and express_sn
        // only.
        if (!StringUtils.isEmpty(shipping_id)) {
            request.add("shipping_id", shipping_id);
        }
        if (!StringUtils.isEmpty(express_sn)) {
            request.add("express_sn", express_sn);
        }
        return request;
    }

    /**
     * 订单详情接口
     */
    public HttpRequest fetchOrderDetailSetH(String id) {
        return buildOrderDetailRequest(ApiUrl.ORDER_DETAIL_SET_H, id);
    }

    /**
     * 订单确认接口
     */
    public HttpRequest confirmOrder(String order_id) {
        // POSTs to ORDER_DELIVER with HTTP_CONFIRM, so responses can be told apart from
        // deliverOrder's HTTP_ORDER_DELIVERY on the same URL.
        HttpRequest request = new HttpRequest(ApiUrl.ORDER_DELIVER, HttpType.HTTP_CONFIRM.getIndex(), RequestMethod.POST);
        request.add("order_id", order_id);
        return request;
    }

    /**
     * 订单列表接口
     */
    public HttpRequest listOrdersSetF(int currentPage, String order_status, OrderFilterData filterData, boolean silent) {
        return buildOrderListRequest(ApiUrl.ORDER_LIST_SET_F, currentPage, order_status, filterData, silent);
    }

    /**
     * 更新订单备注接口
     */
    public HttpRequest updateOrderRemarkAlt(String id, String remark) {
        // Sends the text under remark instead of shop_remark, and uses the ORDER_REMARK_ALT URL.
        HttpRequest request = new HttpRequest(ApiUrl.ORDER_REMARK_ALT, HttpType.HTTP_ORDER_REMARK.getIndex(), RequestMethod.POST);
        request.add("id", id);
        request.add("remark", remark);
        request.add("edit", "1");
        return request;
    }

    /**
     * 退款单列表
     *
     * @param type  为 1 时按 back_status 筛选，否则作为 type 提交
     * @param filterByStatus type 为 1 时作为 back_status 提交，否则为 wait1 时附加 after_sale_status=0
     */
    public HttpRequest listBackOrders(int cur_page, int type, boolean silent, String filterByStatus, BackListFilterData filterData) {

        // Uses HTTP_LIST. listBackOrdersFiltered uses HTTP_ORDER_LIST for a similar filtered
        // back-order list.
        HttpRequest request = new HttpRequest(ApiUrl.BACK_ORDER_LIST, HttpType.HTTP_LIST.getIndex());
        request.add("page[cur_page]", cur_page);
        // type 1 sends back_status and no type. Example: type 1 with "wait1" sends
        // back_status=wait1, type 2 with "wait1" sends type=2 and after_sale_status=0, and type 2
        // with any other status sends only type=2, dropping filterByStatus.
        if (type == 1) {
            request.add("back_status", filterByStatus);
        } else {
            request.add("type", type);
            if ("wait1".equals(filterByStatus)) {
                request.add("after_sale_status", "0");
            }
        }
        // The filter block runs only when AppUtils.isEmptyObject reports filterData as non-empty.
        if (!AppUtils.isEmptyObject(filterData)) {
            // begin and end are skipped when empty or equal to the string "0". The text fields
            // below are skipped when empty or equal to the literal string "null".
            if (!StringUtils.isEmpty(filterData.begin) && !"0".equals(filterData.begin)) {
                request.add("begin", filterData.begin);
            }
            if (!StringUtils.isEmpty(filterData.end) && !"0".equals(filterData.end)) {
                request.add("end", filterData.end);
            }
            if (!StringUtils.isEmpty(filterData.order_sn) && !"null".equals(filterData.order_sn)) {
                request.add("order_sn", filterData.order_sn);
            }
            if (!StringUtils.isEmpty(filterData.back_id) && !"null".equals(filterData.back_id)) {
                request.add("back_id", filterData.back_id);
            }
            // The Java field keywordType is sent under the parameter name keyword_type. The other
            // fields keep their own names.
            if (!StringUtils.isEmpty(filterData.keywordType) && !"null".equals(filterData.keywordType)) {
                request.add("keyword_type", filterData.keywordType);
            }
            // Example: begin "0", order_sn "null" and keyword "abc" send only keyword=abc, besides
            // paging and status.
            if (!StringUtils.isEmpty(filterData.keyword) && !"null".equals(filterData.keyword)) {
                request.add("keyword", filterData.keyword);
            }
            if (!StringUtils.isEmpty(filterData.back_sn) && !"null".equals(filterData.back_sn)) {
                request.add("back_sn", filterData.back_sn);
            }
        }
        // showLoading is set after all parameters, from silent as passed.
        request.showLoading = silent;
        return request;
    }

    /**
     * 发货单 确认发货
     */
    public HttpRequest confirmDeliverySaid(String id,String said,String car_said,String price) {

        // POSTs to ORDER_DETAIL_SET_D, the same URL that fetchOrderDetailSetD reads with only id.
        // Login is required, and every value is logged under the parameter name it is sent as.
        HttpRequest request = new HttpRequest(ApiUrl.ORDER_DETAIL_SET_D, HttpType.HTTP_ORDER_DELIVERY.getIndex(),RequestMethod.POST);
        request.add("id",id);
        request.add("said",said);
        request.add("shipping_id",price);
        request.add("express_sn",car_said);
        request.setNeedLogin(true);
        AppLog.logDebug("发货单 确认发货 id", id);
        AppLog.logDebug("发货单 确认发货 said", said);
        AppLog.logDebug("发货单 确认发货 shipping_id", price);
        AppLog.logDebug("发货单 确认发货 express_sn", car_said);
        return request;
    }

    /**
     * 全部商品分类
     */
    public HttpRequest getAllCategory(boolean isRepeat) {
        // isRepeat is copied into showLoading.
        HttpRequest request = new HttpRequest(ApiUrl.ALL_CATEGORY, HttpType.HTTP_ALL_CATEGORY.getIndex());
        request.showLoading = isRepeat;
        return request;
    }

    /**
     * 发货单 指派配送
     */
    public HttpRequest confirmDeliveryGroup(String id, String deliver_ids, String price) {
        // type=1 marks the assign variant. confirmCrowdDelivery POSTs to the same
        // CONFIRM_DELIVERY_GROUP URL with type=2 and task_crowd_type instead of deliver_ids.
        HttpRequest request = new HttpRequest(ApiUrl.CONFIRM_DELIVERY_GROUP, HttpType.HTTP_ORDER_DELIVERY.getIndex(), RequestMethod.POST);
        request.add("id", id);
        request.add("type", "1");
        request.add("deliver_ids", deliver_ids);
        request.add("price", price);
        request.setNeedLogin(true);
        AppLog.logDebug("发货单 确认发货（指派配送）id", id);
        AppLog.logDebug("发货单 确认发货（指派配送）deliver_ids", deliver_ids);
        AppLog.logDebug("发货单 确认发货（指派配送）price", price);
        return request;
    }


    /**
     * 审核取消订单
     *
     * @param refuse_reason 拒绝原因
     */
    public HttpRequest auditCancelOrder(String id, String order_cancel, String refuse_reason) {
        // edit=1 is fixed. refuse_reason and order_cancel are sent as given, even when empty.
        HttpRequest request = new HttpRequest(ApiUrl.AUDIT_CANCEL_ORDER, HttpType.HTTP_AUDIT_CANCEL_ORDER.getIndex(), RequestMethod.POST);

        request.add("id", id);
        request.add("edit", "1");
        request.add("refuse_reason", refuse_reason);
        request.add("order_cancel", order_cancel);

        return request;
    }

    /**
     * 发货单 确认发货（众包抢单）
     */
    public HttpRequest confirmCrowdDelivery(String id, String price, String task_crowd_type) {
        // Crowd variant: type=2 with price and task_crowd_type, and no deliver_ids. Login is
        // required and each value is logged.
        HttpRequest request = new HttpRequest(ApiUrl.CONFIRM_DELIVERY_GROUP, HttpType.HTTP_ORDER_DELIVERY.getIndex(), RequestMethod.POST);
        request.add("id", id);
        request.add("type", "2");
        request.add("price", price);
        request.add("task_crowd_type", task_crowd_type);
        request.setNeedLogin(true);
        AppLog.logDebug("发货单  确认发货 (众包抢单)id", id);
        AppLog.logDebug("发货单  确认发货 (众包抢单)price", price);
        AppLog.logDebug("发货单  确认发货 (众包抢单) task_crowd_type", task_crowd_type);
        return request;
    }

    /**
     * 请求商店设置
     */
    public HttpRequest getShopConfig() {

        // No parameters, and the loading indicator is forced off.
        HttpRequest request = new HttpRequest(ApiUrl.SHOP_CONFIG, HttpType.HTTP_SHOP_CONFIG.getIndex());
        request.showLoading = false;
        return request;

    }

    /**
     * 订单详情接口
     */
    public HttpRequest fetchOrderDetailSetI(String id) {
        return buildOrderDetailRequest(ApiUrl.ORDER_DETAIL_SET_I, id);
    }

    /**
     * 订单刷新
     */
    public HttpRequest refreshOrder(String order_id) {

        // HTTP_REFRESH is shared with refreshAfterSale, which adds after-sale fields on its own
        // URL.
        HttpRequest request = new HttpRequest(ApiUrl.REFRESH_ORDER, HttpType.HTTP_REFRESH.getIndex());
        request.add("order_id", order_id);
        return request;
    }

    /**
     * 订单列表
     *
     * @param deliveryFilter 作为 delivery_status 提交
     * @param cur_page       页码
     * @param filterData     过滤字段
     */
    public HttpRequest listOrdersByFilterSet(int cur_page, String deliveryFilter, OrderFilterData filterData, boolean silent) {
        HttpRequest request = new HttpRequest(ApiUrl.ORDER_LIST_BY_FILTER_SET, HttpType.HTTP_ORDER_LIST.getIndex());
        // delivery_status is always sent, before any filter fields.
        request.add("delivery_status", deliveryFilter);
        // 以字段名为参数名，提交过滤对象中所有非空字段
        if (!AppUtils.isEmptyObject(filterData)) {
            // getDeclaredFields returns only fields declared on the filter's own class, not
            // inherited ones. Each field's name is used as the parameter name exactly as written.
            Field[] fields = filterData.getClass().getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                try {
                    // Emptiness is judged by AppUtils.isEmptyObject on the raw value.
                    // buildOrderListRequest instead uses StringUtils.isEmpty on the cast string
                    // and has an extra autoCut case.
                    if (!AppUtils.isEmptyObject(fields[i].get(filterData))) {
                        // The value is cast to String, so filter fields must hold Strings. A
                        // non-String value throws ClassCastException, which the catch below does
                        // not cover.
                        request.add(fields[i].getName(), (String) fields[i].get(filterData));
                    }
                } catch (IllegalAccessException e) {
                    // A field this class cannot access throws IllegalAccessException. It is
                    // printed and the loop moves on to the next field.
                    e.printStackTrace();
                }
            }
        }
        request.add("page[cur_page]", cur_page);
        // Page size is the string "15", the same as in buildOrderListRequest.
        request.add("page[page_size]", "15");
        request.showLoading = silent;
        return request;
    }

    /**
     * 订单确认接口
     */
    public HttpRequest confirmBackSetB(String id, boolean silent) {
        // Sends the id as back_id with the HTTP_CONFIRM type index. showLoading follows silent.
        HttpRequest request = new HttpRequest(ApiUrl.BACK_CONFIRM_SET_B, HttpType.HTTP_CONFIRM.getIndex());
        request.add("back_id", id);
        request.showLoading = silent;
        return request;
    }

    /**
     * 会员请求
     */
    public HttpRequest getMemberInfo(String code) {
        HttpRequest request = new HttpRequest(ApiUrl.MEMBER_INFO, HttpType.HTTP_INFO.getIndex());
        request.add("code", code);
        // The member code is sent as code and written to the debug log.
        AppLog.logDebug("会员信息请求code", code);
        return request;
    }

    /**
     * 订单确认接口
     *
     * @param waybill_num 为 "0" 时作为 no_sys 提交
     */
    public HttpRequest confirmBackNoSys(String id, String waybill_num, boolean silent) {
        HttpRequest request = new HttpRequest(ApiUrl.BACK_CONFIRM_NO_SYS, HttpType.HTTP_CONFIRM.getIndex());
        request.add("back_id", id);
        // waybill_num must not be null. no_sys is added only for "0". Example: "0" sends back_id
        // and no_sys=0, while any other number sends back_id alone and the waybill value is not
        // sent at all.
        if (waybill_num.equals("0")) {
            request.add("no_sys", waybill_num);
        }
        request.showLoading = silent;
        return request;
    }

    /**
     * 批量请求
     */
    public HttpRequest batchRequest(boolean silent) {
        // POST with no parameters of its own, tagged HTTP_BATCH. batchRequestB differs only in
        // using the BATCH_B URL.
        HttpRequest request = new HttpRequest(ApiUrl.BATCH, HttpType.HTTP_BATCH.getIndex(), RequestMethod.POST);
        request.showLoading = silent;
        return request;
    }

    /**
     * 信息请求
     */
    public HttpRequest getInfoById(String id, boolean silent) {
        HttpRequest request = new HttpRequest(ApiUrl.INFO_BY_ID, HttpType.HTTP_INFO.getIndex());
        request.add("id", id);
        request.showLoading = silent;
        return request;
    }

    public HttpRequest batchRequestB(boolean silent) {
        // Same as batchRequest, but on the BATCH_B URL.
        HttpRequest request = new HttpRequest(ApiUrl.BATCH_B, HttpType.HTTP_BATCH.getIndex(), RequestMethod.POST);
        request.showLoading = silent;
        return request;
    }

    /**
     * 售后详情信息刷新
     */
    public HttpRequest refreshAfterSale(String order_id, String backType) {

        HttpRequest request = new HttpRequest(ApiUrl.REFRESH_AFTER_SALE, HttpType.HTTP_REFRESH.getIndex());
        request.add("order_id", order_id);
        // record_id is fixed at "0" and after_sale at "1". Only order_id and back_type come from
        // the caller.
        request.add("record_id", "0");
        request.add("back_type", backType);
        request.add("after_sale", "1");
        return request;
    }

    /**
     * 消息列表
     */
    public HttpRequest getMessageList(int page, boolean silent) {

        HttpRequest request = new HttpRequest(ApiUrl.MESSAGE_LIST, HttpType.HTTP_MESSAGE_LIST.getIndex());
        request.add("page[cur_page]", page);
        // Page size 20, sent as a string.
        request.add("page[page_size]", "20");
        request.showLoading = silent;
        return request;
    }

    /**
     * 获取退款列表的数据请求
     *
     * @param page        页码
     * @param backFilter  搜索所需参数
     */
    public HttpRequest listBackOrdersFiltered(int page, String backStatus, BackListFilterData backFilter, boolean silent) {
        // Applies the same filter rules as listBackOrders, but back_status is always sent and
        // there is no type or after_sale_status branch.
        HttpRequest request = new HttpRequest(ApiUrl.BACK_ORDER_LIST_FILTERED, HttpType.HTTP_ORDER_LIST.getIndex());
        request.add("page[cur_page]", page);
        request.add("back_status", backStatus);

        // Example: a filter with only back_sn "B1" and end "0" adds just back_sn=B1.
        if (!AppUtils.isEmptyObject(backFilter)) {
            if (!StringUtils.isEmpty(backFilter.begin) && !"0".equals(backFilter.begin)) {
                request.add("begin", backFilter.begin);
            }
            if (!StringUtils.isEmpty(backFilter.end) && !"0".equals(backFilter.end)) {
                request.add("end", backFilter.end);
            }
            if (!StringUtils.isEmpty(backFilter.back_id) && !"null".equals(backFilter.back_id)) {
                request.add("back_id", backFilter.back_id);
            }
            if (!StringUtils.isEmpty(backFilter.order_sn) && !"null".equals(backFilter.order_sn)) {
                request.add("order_sn", backFilter.order_sn);
            }
            if (!StringUtils.isEmpty(backFilter.keyword) && !"null".equals(backFilter.keyword)) {
                request.add("keyword", backFilter.keyword);
            }
            if (!StringUtils.isEmpty(backFilter.keywordType) && !"null".equals(backFilter.keywordType)) {
                request.add("keyword_type", backFilter.keywordType);
            }
            if (!StringUtils.isEmpty(backFilter.back_sn) && !"null".equals(backFilter.back_sn)) {
                request.add("back_sn", backFilter.back_sn);
            }
        }
        request.showLoading = silent;
        return request;
    }

    /**
     * 消息列表已读
     */
    public HttpRequest readMessage(String id) {

        // The message id is sent as msg_id, and the loading indicator is off.
        HttpRequest request = new HttpRequest(ApiUrl.READ_MESSAGE, HttpType.HTTP_READ.getIndex());
        request.add("msg_id", id);
        request.showLoading = false;
        return request;
    }

    /**
     * 确认编辑订单接口
     */
    public HttpRequest confirmEditOrder(String order_id) {
        // POSTs id with type=confirm and requires login. The order_id argument is sent under the
        // name id.
        HttpRequest request = new HttpRequest(ApiUrl.CONFIRM_EDIT_ORDER, HttpType.HTTP_EDIT_ORDER.getIndex(), RequestMethod.POST);
        request.add("id", order_id);
        request.add("type", "confirm");
        request.setNeedLogin(true);
        return request;
    }

    /**
     * 按类型分页列表
     */
    public HttpRequest listByType(String type, int page, boolean silent) {

        // Sends type and page number, with no page size.
        HttpRequest request = new HttpRequest(ApiUrl.LIST_BY_TYPE, HttpType.HTTP_LIST.getIndex());
        request.add("type", type);
        request.add("page[cur_page]", page);
        request.showLoading = silent;
        return request;
    }

    /**
     * 订单确认接口
     */
    public HttpRequest confirmBackSetC(String id, boolean silent) {
        // Same shape as confirmBackSetB, on the BACK_CONFIRM_SET_C URL.
        HttpRequest request = new HttpRequest(ApiUrl.BACK_CONFIRM_SET_C, HttpType.HTTP_CONFIRM.getIndex());
        request.add("back_id", id);
        request.showLoading = silent;
        return request;
    }

    /**
     * 分组信息列表
     */
    public HttpRequest getGroupInfoByStore(int page, String store_id, String group_time, String type, boolean silent) {

        // Store variant: sends store_id plus a fixed store_type=1. getGroupInfoByShop sends
        // shop_id instead and adds no store_type.
        HttpRequest request = new HttpRequest(ApiUrl.GROUP_INFO, HttpType.HTTP_INFO.getIndex());
        request.add("store_id", store_id);
        request.add("group_time", group_time);
        request.add("type", type);
        request.add("store_type", "1");
        request.add("page[cur_page]", page);
        request.showLoading = silent;
        return request;
    }

    /**
     * 批量接口
     */
    public HttpRequest batchById(String id) {

        // Sends id only, with the loading indicator off.
        HttpRequest request = new HttpRequest(ApiUrl.BATCH_BY_ID, HttpType.HTTP_BATCH.getIndex());
        request.add("id", id);
        request.showLoading = false;
        return request;
    }

    /**
     * 一键发货接口
     */
    public HttpRequest oneKeyDelivery(String order_id, String shipping_id) {

        // The second argument is optional. When empty, only order_id is sent. Login is required.
        HttpRequest request = new HttpRequest(ApiUrl.ONE_KEY_DELIVERY, HttpType.HTTP_ORDER_ONE_KEY_DELIVERY.getIndex());
        request.add("order_id", order_id);
        if (!StringUtils.isEmpty(shipping_id)) {
            request.add("price", shipping_id);
        }
        request.setNeedLogin(true);
        return request;
    }

    /**
     * 批量信息
     */
    public HttpRequest batchInfo(String id) {

        // Sends id only and keeps the default loading behaviour.
        HttpRequest request = new HttpRequest(ApiUrl.BATCH_INFO, HttpType.HTTP_BATCH.getIndex());
        request.add("id", id);
        return request;
    }

    /**
     * 到货送达接口
     */
    public HttpRequest arrivalOrder(String order_id) {
        // POSTs order_id and requires login.
        HttpRequest request = new HttpRequest(ApiUrl.ARRIVAL_ORDER, HttpType.HTTP_ORDER_ARRIVAL.getIndex(), RequestMethod.POST);
        request.add("order_id", order_id);
        request.setNeedLogin(true);
        return request;
    }

    /**
     * 分组信息列表
     */
    public HttpRequest getGroupInfoByShop(int page, String shop_id, String group_time, String type, boolean silent) {

        // Shop variant of getGroupInfoByStore, on the same GROUP_INFO URL.
        HttpRequest request = new HttpRequest(ApiUrl.GROUP_INFO, HttpType.HTTP_INFO.getIndex());
        request.add("shop_id", shop_id);
        request.add("group_time", group_time);
        request.add("type", type);
        request.add("page[cur_page]", page);
        request.showLoading = silent;
        return request;
    }

    /**
     * 订单 确认发货
     *
     * @param id       oid 确认发货接口所需要的参数
     * @param express_info 快递公司对应的值（不同于shipping_id）
     */
    public HttpRequest confirmDeliverySaidExpress(String id, String said, String express_info) {

        // POSTs to ORDER_DETAIL_SET_E, which confirmDeliveryAssign and confirmCrowdDeliverySaid
        // also use with type 1 or 2. This variant sends express_info and no type.
        HttpRequest request = new HttpRequest(ApiUrl.ORDER_DETAIL_SET_E, HttpType.HTTP_ORDER_DELIVERY.getIndex(), RequestMethod.POST);
        request.add("id", id);
        request.add("said", said);
        request.add("express_info", express_info);
        request.setNeedLogin(true);
        AppLog.logDebug("订单 确认发货id", id);
        AppLog.logDebug("订单 确认发货said", said);
        AppLog.logDebug("订单 确认发货express_info", express_info);
        return request;
    }

    /**
     * 分页列表请求
     *
     * @param page     页码
     */
    public HttpRequest listByPage(int page, boolean silent) {
        // Sends only the page number. showLoading follows silent.
        HttpRequest request = new HttpRequest(ApiUrl.LIST_BY_PAGE, HttpType.HTTP_LIST.getIndex());
        request.add("page[cur_page]", page);
        request.showLoading = silent;
        return request;
    }

    /**
     * 指派配送
     */
    public HttpRequest confirmDeliveryAssign(String id, String said, String deliver_ids, String is_company, String price) {
        // type=1 selects assigned delivery on ORDER_DETAIL_SET_E. is_company and price are sent as
        // given and all five values are logged.
        HttpRequest request = new HttpRequest(ApiUrl.ORDER_DETAIL_SET_E, HttpType.HTTP_ORDER_DELIVERY.getIndex(), RequestMethod.POST);
        request.add("id", id);
        request.add("said", said);
        request.add("type", "1");
        request.add("deliver_ids", deliver_ids);
        request.add("is_company", is_company);
        request.add("price", price);
        request.setNeedLogin(true);
        AppLog.logDebug("订单 确认发货 (指派配送) id", id);
        AppLog.logDebug("订单 确认发货 (指派配送) said", said);
        AppLog.logDebug("订单 确认发货 (指派配送) deliver_ids", deliver_ids);
        AppLog.logDebug("订单 确认发货 (指派配送) is_company", is_company);
        AppLog.logDebug("订单 确认发货 (指派配送) price", price);
        return request;
    }

    /**
     * 撤销网点发货
     */
    public HttpRequest cancelDeliveryType(String order_id) {
        // The order_id argument is sent under the name id.
        HttpRequest request = new HttpRequest(ApiUrl.CANCEL_DELIVERY_TYPE, HttpType.HTTP_CANCEL_DELIVERY_TYPE.getIndex(), RequestMethod.POST);
        request.add("id", order_id);
        return request;
    }

    /**
     * 订单 确认发货（众包抢单）
     */
    public HttpRequest confirmCrowdDeliverySaid(String id, String said, String price, String task_crowd_type) {
        // type=2 selects the crowd variant on ORDER_DETAIL_SET_E, adding task_crowd_type and no
        // deliver_ids.
        HttpRequest request = new HttpRequest(ApiUrl.ORDER_DETAIL_SET_E, HttpType.HTTP_ORDER_DELIVERY.getIndex(), RequestMethod.POST);
        request.add("id", id);
        request.add("said", said);
        request.add("type", "2");
        request.add("price", price);
        request.add("task_crowd_type", task_crowd_type);
        request.setNeedLogin(true);
        AppLog.logDebug("订单 确认发货 (众包抢单)id", id);
        AppLog.logDebug("订单 确认发货 (众包抢单)said", said);
        AppLog.logDebug("订单 确认发货 (众包抢单)price", price);
        AppLog.logDebug("订单 确认发货 (众包抢单) task_crowd_type", task_crowd_type);
        return request;
    }

    /**
     * 取消发票的申请
     */
    public HttpRequest cancelInvoice(String id) {
        // POSTs id and requires login.
        HttpRequest request = new HttpRequest(ApiUrl.CANCEL_INVOICE, HttpType.HTTP_INVOICE_CANCEL.getIndex(), RequestMethod.POST);
        request.add("id", id);
        request.setNeedLogin(true);
        return request;
    }

    /**
     * 订单详情接口
     */
    public HttpRequest fetchOrderDetailSetJ(String id) {
        return buildOrderDetailRequest(ApiUrl.ORDER_DETAIL_SET_J, id);
    }

    /**
     * 商品分类接口
     */
    public HttpRequest getCategory(String id, boolean from) {
        // The boolean from is copied into showLoading.
        HttpRequest request = new HttpRequest(ApiUrl.CATEGORY, HttpType.HTTP_CATEGORY.getIndex());
        request.add("id", id);
        request.showLoading = from;
        return request;
    }

    /**
     * 订单详情请求
     */
    public HttpRequest buildOrderDetailRequest(String api, String id) {
        // Shared by every fetchOrderDetailSet method. It sends only id, and showLoading is forced
        // to true, so detail fetches cannot be made silent through this path.
        HttpRequest request = new HttpRequest(api, HttpType.HTTP_ORDER_DETAIL.getIndex());
        request.add("id", id);
        request.showLoading = true;
        return request;
    }

    /**
     * 快递公司列表
     */
    public HttpRequest getLogisticsListByDid(String did) {
        // Same as getLogisticsListById, except the identifier is sent as did.
        HttpRequest request = new HttpRequest(ApiUrl.LOGISTICS_LIST_ALT, HttpType.HTTP_LOGISTICS_LIST.getIndex(), RequestMethod.POST);
        request.add("did",did);
        request.add("unkey","1");
        return request;
    }

    /**
     * 订单列表
     */
    public HttpRequest listOrdersSetG(int currentPage, String order_status, OrderFilterData filterData, boolean silent) {
        // Another buildOrderListRequest wrapper, on ORDER_LIST_SET_G.
        return buildOrderListRequest(ApiUrl.ORDER_LIST_SET_G, currentPage, order_status, filterData, silent);
    }

    /**
     * 快递公司列表
     */
    public HttpRequest getLogisticsListById(String id) {
        // Sends id with unkey=1 to LOGISTICS_LIST_ALT.
        HttpRequest request = new HttpRequest(ApiUrl.LOGISTICS_LIST_ALT, HttpType.HTTP_LOGISTICS_LIST.getIndex(), RequestMethod.POST);
        request.add("id",id);
        request.add("unkey","1");
        return request;
    }

    /**
     * 订单列表请求
     */
    public HttpRequest buildOrderListRequest(String api, int currentPage, String order_status, OrderFilterData filterData, boolean silent) {
        HttpRequest request = new HttpRequest(api, HttpType.HTTP_ORDER_LIST.getIndex());
        // page[cur_page] and order_status are added before any filter field. page[page_size] is
        // added after them.
        request.add("page[cur_page]", currentPage);
        request.add("order_status", order_status);

        // 以字段名为参数名，提交过滤对象中所有非空字段
        if (!AppUtils.isEmptyObject(filterData)) {
            Field[] fields = filterData.getClass().getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                try {
                    // Every field is cast to String, so a non-String field throws
                    // ClassCastException, which is not caught here.
                    String temp = (String) fields[i].get(filterData);
                    // Non-empty values are sent under the field's own name. Example: a field
                    // order_sn holding "8801" adds order_sn=8801.
                    if (!StringUtils.isEmpty(temp)) {
                        request.add(fields[i].getName(), temp);
                    }else {
                        // 开启 autoCut 时，空的 add_time_begin 以 "null" 提交
                        if (PrinterConfig.getInstance().autoCut && fields[i].getName().equals("add_time_begin")){
                            request.add("add_time_begin","null");
                        }
                    }
                } catch (IllegalAccessException e) {
                    // An inaccessible field throws IllegalAccessException. It is printed, that
                    // field is skipped, and the loop continues.
                    e.printStackTrace();
                }
            }
        }
        request.add("page[page_size]", "15");
        request.showLoading = silent;
        return request;
    }


    /**
     * 获取取消订单理由列表
     *
     * @param id  订单编号
     */
    public HttpRequest getCancelReason(String id) {
        // type=close with no method override. publishCancelReason POSTs the same pair plus reason.
        HttpRequest request = new HttpRequest(ApiUrl.ORDER_OPERATION,HttpType.HTTP_ORDER_CANCEL_REASON.getIndex());
        request.add("id", id);
        request.add("type", "close");
        request.setNeedLogin(true);
        return request;
    }

    /**
     * 订单打印
     *
     * @param id 订单编号
     */
    public HttpRequest printOrder(String id) {
        // Sends id with the HTTP_PRINT type index.
        HttpRequest request = new HttpRequest(ApiUrl.PRINT_ORDER, HttpType.HTTP_PRINT.getIndex());
        request.add("id", id);
        return request;
    }


    /**
     * 提交取消订单理由请求
     *
     * @param id     订单编号
     * @param reason 取消理由
     */
    public HttpRequest publishCancelReason(String id, String reason) {
        // POSTs type=close with the reason text and requires login.
        HttpRequest request = new HttpRequest(ApiUrl.ORDER_OPERATION,HttpType.HTTP_ORDER_CANCEL_REASON_PUBLISH.getIndex(),RequestMethod.POST);
        request.add("id", id);
        request.add("type", "close");
        request.add("reason", reason);
        request.setNeedLogin(true);
        return request;
    }

    /**
     * 订单发货详情
     */
    public HttpRequest getOrderDetailDelivery(String id) {
        // Same fixed from=list and type=delivery as getDeliveryInfo, but on ORDER_OPERATION with
        // HTTP_ORDER_DETAIL, and login is required.
        HttpRequest request = new HttpRequest(ApiUrl.ORDER_OPERATION,HttpType.HTTP_ORDER_DETAIL.getIndex());
        request.add("from", "list");
        request.add("type", "delivery");
        request.add("id", id);

        request.setNeedLogin(true);
        return request;
    }

    /**
     * 确认延迟收货数据请求
     * @param order_id 订单ID
     * @param delay_days 延迟天数
     */
    public HttpRequest publishDelayOrder(String order_id, String delay_days) {
        // The order_id argument is sent as id, and delay_days is a string passed through
        // unchecked. Both values are logged. delayReceipt uses type=delay on ORDER_OPERATION.
        HttpRequest request = new HttpRequest(ApiUrl.PUBLISH_DELAY_ORDER, HttpType.HTTP_DELAY_ORDER_PUBLISH.getIndex(),RequestMethod.POST);
        request.add("id",order_id);
        request.add("delay_days",delay_days);
        AppLog.logDebug("确认延迟收货数据请求id",order_id);
        AppLog.logDebug("确认延迟收货数据请求delay_days",delay_days);
        return request;
    }

    /**
     * 提交收款码金额
     */
    public HttpRequest publishQrGathering(String order_amount) {
        // POSTs the amount as UserPaymentCode[amount] to QR_CODE_GATHERING, the URL that
        // getQrCodeGathering reads without an explicit method.
        HttpRequest request = new HttpRequest(ApiUrl.QR_CODE_GATHERING, HttpType.HTTP_QR_CODE_GATHERING.getIndex(), RequestMethod.POST);
        request.add("UserPaymentCode[amount]", order_amount);
        return request;
    }

}
