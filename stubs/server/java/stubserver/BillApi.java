/*
 * Stand-in for the shop platform's server: verification (write-off) of orders by order number,
 * phone, virtual code or integral code, the verification records, the shop-member check, the
 * collection by the customer's payment code, and the shop's and the stores' settlement bills.
 * The data lives under the seed's "verify_codes" and "bills" keys.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class BillApi {
    private static final int PAGE_SIZE = 10;

    private final StubServer server;

    BillApi(StubServer server) {
        this.server = server;
    }

    void register(Map<String, Handler> routes) {
        routes.put(Paths.ORDER_DETAIL_REVISED_ALT, call -> orderDetail(call, "order_sn", "2"));
        routes.put(Paths.VIRTUAL_ORDER_DETAIL, call -> orderDetail(call, "virtual_code", "3"));
        routes.put(Paths.ORDER_DETAIL_REVISED, call -> orderDetail(call, "order_sn", "5"));
        // The order area may serve these two paths for its own orders: the verification orders are
        // answered here, every other order is handed on.
        Handler deliver = routes.get(Paths.ORDER_DELIVER);
        routes.put(Paths.ORDER_DELIVER, call -> verify(call, deliver));
        Handler confirmDelivery = routes.get(Paths.CONFIRM_DELIVERY_ORDER);
        routes.put(Paths.CONFIRM_DELIVERY_ORDER, call -> verify(call, confirmDelivery));
        routes.put(Paths.REVISION_RECORD_LIST, call -> records(call, "2"));
        routes.put(Paths.VIRTUAL_ORDER_RECORD_LIST, call -> records(call, "3"));
        routes.put(Paths.VIRTUAL_RECORD_LIST, call -> records(call, "5"));
        routes.put(Paths.MEMBER_INFO, this::memberInfo);
        routes.put(Paths.SCAN_CUSTOMER_QR, this::scanCustomerQr);
        routes.put(Paths.SCAN_PAYMENT, this::scanPayment);
        routes.put(Paths.LIST_BY_PAGE, call -> billList(call, false));
        routes.put(Paths.LIST_BY_TYPE, call -> billList(call, true));
        routes.put(Paths.GROUP_INFO, this::groupInfo);
    }

    private JSONObject verifyData() {
        return server.data.getJSONObject("verify_codes");
    }

    /** The verification order whose field (order_sn, virtual_code, integral_code, order_id) is value. */
    private JSONObject findOrder(String field, String value) {
        return value.isEmpty() ? null : StubServer.find(verifyData().getJSONArray("orders"), field, value);
    }

    /**
     * ModelOrderDetail of an order to verify; a phone number (type "2") answers is_mobile with the
     * orders of that phone in order_arr.
     */
    private void orderDetail(Call call, String param, String scanType) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        String code = call.param(param).trim();
        JSONObject data = new JSONObject(true);
        for (String flag : new String[]{"auto_revision", "virtual_auto_revision", "integral_auto_revision",
                "reachbuy_auto_revision", "freebuy_auto_revision"}) {
            data.put(flag, verifyData().getString(flag));
        }
        if ("2".equals(scanType)) {
            JSONArray orderArr = new JSONArray();
            for (Object o : verifyData().getJSONArray("orders")) {
                JSONObject order = (JSONObject) o;
                if (!code.isEmpty() && code.equals(order.getString("mobile"))) {
                    JSONObject row = new JSONObject(true);
                    for (String key : new String[]{"order_id", "order_sn", "consignee", "best_time", "pickup_id",
                            "pickup_user_name", "pickup_time"}) {
                        row.put(key, order.get(key));
                    }
                    row.put("revision_status", order.getIntValue("revision_status"));
                    row.put("revision_reason", reasons(order));
                    orderArr.add(row);
                }
            }
            if (!orderArr.isEmpty()) {
                data.put("is_mobile", true);
                data.put("order_info", new JSONObject());
                data.put("order_arr", orderArr);
                call.reply(0, "", data);
                return;
            }
        }
        String field = "3".equals(scanType) ? "virtual_code" : "5".equals(scanType) ? "integral_code" : "order_sn";
        JSONObject order = findOrder(field, code);
        if (order == null) {
            call.reply(-1, "未找到相关订单信息", null);
            return;
        }
        JSONObject orderInfo = new JSONObject(true);
        orderInfo.putAll(order);
        orderInfo.remove("revision_status");
        data.put("is_mobile", false);
        data.put("order_info", orderInfo);
        data.put("revision_status", order.getString("revision_status"));
        data.put("revision_status_format", statusFormat(order.getString("revision_status")));
        data.put("revision_reason", reasons(order));
        call.reply(0, "", data);
    }

    private static String statusFormat(String status) {
        return "0".equals(status) ? "待核销" : "2".equals(status) ? "已核销" : "不可核销";
    }

    private static JSONArray reasons(JSONObject order) {
        JSONArray reasons = new JSONArray();
        if ("2".equals(order.getString("revision_status"))) {
            reasons.add("该订单已于" + order.getString("revision_time") + "核销");
        } else if (!"0".equals(order.getString("revision_status"))) {
            reasons.add("订单当前状态不可核销");
        }
        return reasons;
    }

    /**
     * Verifies the orders in order_id (one id, or several joined by commas): each must be waiting
     * for verification. Ids that are not verification orders go to the order area's handler.
     */
    private void verify(Call call, Handler orderArea) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        List<JSONObject> orders = new ArrayList<>();
        for (String id : call.param("order_id").split(",")) {
            JSONObject order = findOrder("order_id", id.trim());
            if (order == null) {
                if (orderArea != null && orders.isEmpty()) {
                    orderArea.handle(call);
                } else {
                    call.reply(-1, "订单不存在", null);
                }
                return;
            }
            orders.add(order);
        }
        for (JSONObject order : orders) {
            if (!"0".equals(order.getString("revision_status"))) {
                call.reply(-1, "订单" + order.getString("order_sn") + "不可核销", null);
                return;
            }
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String userName = server.data.getJSONObject("account").getString("user_name");
        for (JSONObject order : orders) {
            order.put("revision_status", "2");
            order.put("revision_time", now);
            JSONObject record = new JSONObject(true);
            int buyType = order.getIntValue("buy_type");
            record.put("type", buyType == 7 ? "3" : buyType == 3 ? "5" : "2");
            record.put("order_sn", order.getString("order_sn"));
            record.put("virtual_code", buyType == 3 ? order.getString("integral_code") : order.getString("virtual_code"));
            JSONObject goods = order.getJSONArray("goods_list").getJSONObject(0);
            record.put("goods_name", goods.getString("goods_name"));
            record.put("goods_image", goods.getString("goods_image"));
            record.put("spec_info", goods.getString("spec_info"));
            record.put("goods_mode", 0);
            record.put("goods_list", order.getJSONArray("goods_list"));
            record.put("store_id", "0");
            record.put("store_type", "0");
            record.put("store_name", server.data.getJSONObject("shop").getString("shop_name"));
            record.put("multi_store_name", "");
            record.put("end_time", String.valueOf(System.currentTimeMillis() / 1000));
            record.put("revision_user_name", userName);
            verifyData().getJSONArray("records").add(0, record);
        }
        call.reply(0, orders.size() > 1 ? "批量核销成功" : "核销成功", null);
    }

    /** RevisionRecordModel: the records of one kind, filtered by day (yyyy-MM-dd) and number. */
    private void records(Call call, String type) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        String start = call.param("start_time");
        String end = call.param("end_time");
        String orderSn = call.param("order_sn");
        JSONArray matching = new JSONArray();
        for (Object o : verifyData().getJSONArray("records")) {
            JSONObject record = (JSONObject) o;
            String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(record.getLongValue("end_time") * 1000));
            if (type.equals(record.getString("type"))
                    && (start.isEmpty() || day.compareTo(start) >= 0)
                    && (end.isEmpty() || day.compareTo(end) <= 0)
                    && (orderSn.isEmpty() || record.getString("order_sn").contains(orderSn)
                    || orderSn.equals(record.getString("virtual_code")))) {
                matching.add(record);
            }
        }
        JSONObject data = page(call, matching);
        data.put("start_time", start);
        call.reply(0, "", data);
    }

    /** ModelMembers of the member code; a user who is no member of this shop has no shop_rank. */
    private void memberInfo(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        for (Object o : verifyData().getJSONArray("members")) {
            JSONObject member = (JSONObject) o;
            if (member.getString("code").equals(call.param("code"))) {
                JSONObject shop = server.data.getJSONObject("shop");
                JSONObject shopInfo = new JSONObject(true);
                for (String key : new String[]{"shop_id", "shop_name", "shop_image", "shop_logo"}) {
                    shopInfo.put(key, shop.get(key));
                }
                JSONObject data = new JSONObject(true);
                data.put("card_no", member.getString("card_no"));
                data.put("shop_info", shopInfo);
                data.put("shop_rank", member.getJSONObject("shop_rank"));
                data.put("mall_logo", "");
                data.put("user_info", member.getJSONObject("user_info"));
                call.reply(0, "", data);
                return;
            }
        }
        call.reply(-1, "会员码无效，请重新扫描", null);
    }

    private JSONObject findPaymentCode(String field, String value) {
        return StubServer.find(verifyData().getJSONArray("payment_codes"), field, value);
    }

    /** ModelScanCustomerCode: the customer's payment code gives its payment_iden, once. */
    private void scanCustomerQr(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        JSONObject code = findPaymentCode("code", call.param("code"));
        if (code == null || code.getBooleanValue("used")) {
            call.reply(-1, "付款码无效或已使用，请让顾客刷新付款码", null);
            return;
        }
        call.reply(0, "", payment(code, ""));
    }

    /**
     * GET: the payment behind payment_iden; POST: collects OutLinePayModel[amount] from the
     * customer, which uses the code up and records the collection.
     */
    private void scanPayment(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        JSONObject code = findPaymentCode("payment_iden", call.param("payment_iden"));
        if (code == null || code.getBooleanValue("used")) {
            call.reply(-1, "付款码无效或已使用，请让顾客刷新付款码", null);
            return;
        }
        if (!"POST".equals(call.exchange.getRequestMethod())) {
            call.reply(0, "", payment(code, ""));
            return;
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(call.param("OutLinePayModel[amount]")).setScale(2, BigDecimal.ROUND_HALF_UP);
        } catch (NumberFormatException e) {
            call.reply(-1, "请输入正确的金额", null);
            return;
        }
        if (amount.signum() <= 0) {
            call.reply(-1, "请输入正确的金额", null);
            return;
        }
        code.put("used", true);
        JSONObject collection = new JSONObject(true);
        collection.put("payment_iden", code.getString("payment_iden"));
        collection.put("user_id", call.param("OutLinePayModel[user_id]"));
        collection.put("amount", amount.toPlainString());
        collection.put("add_time", System.currentTimeMillis() / 1000);
        verifyData().getJSONArray("payments").add(collection);
        JSONObject data = payment(code, amount.toPlainString());
        data.remove("payment_iden");
        data.remove("code_format");
        call.reply(0, "收款成功", data);
    }

    private static JSONObject payment(JSONObject code, String amount) {
        JSONObject data = new JSONObject(true);
        data.put("payment_iden", code.getString("payment_iden"));
        data.put("amount", amount);
        data.put("amount_format", amount);
        data.put("user_info", code.getJSONObject("user_info"));
        data.put("code_format", code.getString("code"));
        return data;
    }

    /** BillModel: the shop's bills (LIST_BY_PAGE) or the stores' bills of one settlement type. */
    private void billList(Call call, boolean stores) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        JSONObject bills = server.data.getJSONObject("bills");
        JSONArray list;
        if (stores) {
            list = new JSONArray();
            for (Object o : bills.getJSONArray("store_bills")) {
                if (call.param("type").equals(((JSONObject) o).getString("type"))) {
                    list.add(o);
                }
            }
        } else {
            list = bills.getJSONArray("shop_bills");
        }
        JSONObject data = page(call, list);
        data.put("type", stores ? call.param("type") : "");
        call.reply(0, "", data);
    }

    /**
     * BillModel of one bill: its orders as list, with order_message (the bill's period, order
     * count and money), shop_info, site and, for a store bill, store_info.
     */
    private void groupInfo(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        JSONObject bills = server.data.getJSONObject("bills");
        boolean store = "1".equals(call.param("store_type"));
        JSONObject bill = null;
        for (Object o : bills.getJSONArray(store ? "store_bills" : "shop_bills")) {
            JSONObject b = (JSONObject) o;
            if (b.getString("group_time").equals(call.param("group_time"))
                    && (store ? b.getString("store_id").equals(call.param("store_id"))
                    : b.getString("shop_id").equals(call.param("shop_id")))) {
                bill = b;
            }
        }
        if (bill == null) {
            call.reply(-1, "账单不存在", null);
            return;
        }
        JSONArray orders = bill.getJSONArray("orders");
        BigDecimal money = BigDecimal.ZERO;
        for (Object o : orders) {
            money = money.add(new BigDecimal(((JSONObject) o).getString("order_amount")));
        }
        JSONObject data = page(call, orders);
        data.put("type", call.param("type"));
        JSONObject message = new JSONObject(true);
        message.put("stage_money", money.setScale(2).toPlainString());
        message.put("date", bill.getString("year"));
        message.put("order_count", String.valueOf(orders.size()));
        data.put("order_message", message);
        JSONObject shopInfo = new JSONObject();
        shopInfo.put("shop_name", server.data.getJSONObject("shop").getString("shop_name"));
        data.put("shop_info", shopInfo);
        JSONObject site = new JSONObject();
        site.put("site_name", bills.getString("site_name"));
        data.put("site", site);
        if (store) {
            JSONObject storeInfo = new JSONObject(true);
            storeInfo.put("store_id", bill.getString("store_id"));
            storeInfo.put("store_name", bill.getString("store_name"));
            data.put("store_info", storeInfo);
        }
        call.reply(0, "", data);
    }

    /** {page, list} of page[cur_page] of rows. */
    private static JSONObject page(Call call, JSONArray rows) {
        int cur = 1;
        try {
            cur = Math.max(1, Integer.parseInt(call.param("page[cur_page]")));
        } catch (NumberFormatException e) {
            // first page
        }
        int pageCount = Math.max(1, (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        JSONObject page = new JSONObject(true);
        page.put("page_size", PAGE_SIZE);
        page.put("page_count", pageCount);
        page.put("cur_page", cur);
        JSONObject data = new JSONObject(true);
        data.put("page", page);
        data.put("list", new JSONArray(rows.subList(Math.min(rows.size(), (cur - 1) * PAGE_SIZE),
                Math.min(rows.size(), cur * PAGE_SIZE))));
        return data;
    }
}
