/*
 * Stand-in for the shop platform's server: the orders area. The order lists per status and order
 * kind (with their counts and filter data), the search by keyword and dates, one order's detail,
 * the delivery notes, and every action on an order: remark, close, the buyer's cancel request,
 * payment received, shipping (by company, own couriers, crowd, one-key, part), the consignee
 * address, the waybill, assigning to stores, delivery time, price change, logistics tracking,
 * arrival notices and printing. The orders live in the seed's "orders" list; the companies,
 * couriers, stores and reasons in "logistics_companies" and "order_settings".
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class OrderApi {
    /** The status tabs of the lists, in the order of CountsModel's fields. */
    private static final String[] STATUSES = {"unpayed", "unshipped", "assign", "uncancel", "uncancel_assign",
            "shipped_part", "shipped", "finished", "closed", "backing", "pending"};
    private static final Map<String, String> STATUS_FORMATS = new LinkedHashMap<>();

    static {
        STATUS_FORMATS.put("pending", "待接单");
        STATUS_FORMATS.put("unpayed", "等待买家付款");
        STATUS_FORMATS.put("unshipped", "待发货");
        STATUS_FORMATS.put("uncancel", "待核销");
        STATUS_FORMATS.put("shipped_part", "发货中");
        STATUS_FORMATS.put("shipped", "已发货");
        STATUS_FORMATS.put("finished", "交易成功");
        STATUS_FORMATS.put("closed", "交易关闭");
        STATUS_FORMATS.put("backing", "退款中");
    }

    private final StubServer server;

    OrderApi(StubServer server) {
        this.server = server;
    }

    void register(Map<String, Handler> routes) {
        // 订单列表: general, gift card, integral, virtual, to take, free-buy, reach-buy
        routes.put(Paths.ORDER_LIST_SET_A, call -> orderList(call, 0));
        routes.put(Paths.ORDER_LIST_SET_B, call -> orderList(call, 6));
        routes.put(Paths.ORDER_LIST_SET_C, call -> orderList(call, 3));
        routes.put(Paths.ORDER_LIST_SET_D, call -> orderList(call, 7));
        routes.put(Paths.ORDER_LIST_SET_E, call -> orderList(call, -1));
        routes.put(Paths.ORDER_LIST_SET_F, call -> orderList(call, 4));
        routes.put(Paths.ORDER_LIST_SET_G, call -> orderList(call, 5));
        routes.put(Paths.ORDER_LIST_BY_FILTER_SET, this::deliveryList);
        // 订单详情
        for (String path : new String[]{Paths.ORDER_DETAIL_SET_A, Paths.ORDER_DETAIL_SET_B, Paths.ORDER_DETAIL_SET_F,
                Paths.ORDER_DETAIL_SET_G, Paths.ORDER_DETAIL_SET_H, Paths.ORDER_DETAIL_SET_I, Paths.ORDER_DETAIL_SET_J,
                Paths.ORDER_BY_ID}) {
            routes.put(path, this::detail);
        }
        routes.put(Paths.ORDER_DETAIL_SET_D, this::deliveryDetailOrShip);
        routes.put(Paths.ORDER_DETAIL_SET_E, this::detailOrShip);
        // 订单操作
        routes.put(Paths.ORDER_OPERATION, this::operation);
        routes.put(Paths.ORDER_REMARK, call -> remark(call, "shop_remark"));
        routes.put(Paths.ORDER_REMARK_ALT, call -> remark(call, "remark"));
        routes.put(Paths.PUBLISH_DELAY_ORDER, this::delay);
        routes.put(Paths.AUDIT_CANCEL_ORDER, this::auditCancel);
        routes.put(Paths.ORDER_DELIVER, this::deliver);
        routes.put(Paths.CONFIRM_DELIVERY_ORDER, this::deliver);
        routes.put(Paths.CONFIRM_DELIVERY_WITH_EXPRESS, this::deliverWithExpress);
        routes.put(Paths.FREIGHT_PRICE, this::freightPrice);
        routes.put(Paths.ONE_KEY_DELIVERY, this::oneKeyDelivery);
        routes.put(Paths.ORDER_EDIT_URL, this::partDelivery);
        routes.put(Paths.CONFIRM_DELIVERY_GROUP, this::deliveryGroup);
        routes.put(Paths.CANCEL_DELIVERY_TYPE, this::cancelDeliveryType);
        routes.put(Paths.CANCEL_INVOICE, this::cancelInvoice);
        routes.put(Paths.DELIVERY_LOCATION, this::deliveryLocation);
        routes.put(Paths.DELIVERY_INFO, this::deliveryInfo);
        routes.put(Paths.INTEGRAL_ORDER_SUBMIT, this::integralAddress);
        routes.put(Paths.DELETE_RECORD, this::deleteOrder);
        routes.put(Paths.ORDER_EXPRESS, this::orderExpress);
        routes.put(Paths.API_ASSIGN_ORDER, this::assignStores);
        routes.put(Paths.API_PUBLISH_ASSIGN_ORDER, this::assign);
        routes.put(Paths.CANCEL_ASSIGN, this::cancelAssign);
        routes.put(Paths.EDIT_ORDER_FEES, this::editFees);
        routes.put(Paths.NOTICE_ORDER, call -> notice(call, "到货通知已发送"));
        routes.put(Paths.ARRIVAL_ORDER, call -> notice(call, "已提醒买家到货"));
        routes.put(Paths.PRINT_ORDER, this::print);
        // 物流
        routes.put(Paths.LOGISTICS_LIST, this::logistics);
        routes.put(Paths.LOGISTICS_LIST_ALT, this::logistics);
        routes.put(Paths.ORDER_URL, this::logistics);
        routes.put(Paths.ORDER_LOGISTICS_URL, this::logistics);
        routes.put(Paths.SHIP_LIST, call -> companies(call, ""));
        routes.put(Paths.EXPRESS_KEYWORD, call -> companies(call, call.param("express_keyword")));
        routes.put(Paths.EXPRESS_COMPANY_KEYWORD, call -> companies(call, call.param("express_keyword")));
        routes.put(Paths.SET_DEFAULT_SHIPPING, this::setDefaultCompany);
        routes.put(Paths.COURIER_LIST_URL, this::couriers);
        routes.put(Paths.BASE_URL, this::couriers);
    }

    // ------------------------------------------------------------------ data

    private JSONArray orders() {
        return server.data.getJSONArray("orders");
    }

    private JSONObject settings() {
        return server.data.getJSONObject("order_settings");
    }

    private JSONObject order(String id) {
        return StubServer.find(orders(), "order_id", id);
    }

    /** The order the request names by id / order_id / oid, for a logged-in seller; else null, the error replied. */
    private JSONObject requestedOrder(Call call) throws IOException {
        if (!call.checkLogin()) {
            return null;
        }
        String id = call.param("id");
        if (id.isEmpty()) {
            id = call.param("order_id");
        }
        if (id.isEmpty()) {
            id = call.param("oid");
        }
        JSONObject order = order(id);
        if (order == null) {
            call.reply(-1, "订单不存在", null);
        }
        return order;
    }

    /** The delivery note with this id and the order it belongs to, as {order, delivery}. */
    private JSONObject[] delivery(String deliveryId) {
        for (Object o : orders()) {
            JSONObject order = (JSONObject) o;
            for (Object d : deliveries(order)) {
                if (((JSONObject) d).getString("delivery_id").equals(deliveryId)) {
                    return new JSONObject[]{order, (JSONObject) d};
                }
            }
        }
        return null;
    }

    /** requestedOrder, when the order can still be shipped; else null, the error replied. */
    private JSONObject shippableOrder(Call call) throws IOException {
        JSONObject order = requestedOrder(call);
        if (order != null && !canShip(order)) {
            call.reply(-1, "该订单当前不能发货", null);
            return null;
        }
        return order;
    }

    /** The delivery note the request names by id, for a logged-in seller; else null, the error replied. */
    private JSONObject[] requestedDelivery(Call call) throws IOException {
        if (!call.checkLogin()) {
            return null;
        }
        JSONObject[] found = delivery(call.param("id"));
        if (found == null) {
            call.reply(-1, "发货单不存在", null);
        }
        return found;
    }

    private static JSONArray deliveries(JSONObject order) {
        JSONArray list = order.getJSONArray("deliveries");
        if (list == null) {
            list = new JSONArray();
            order.put("deliveries", list);
        }
        return list;
    }

    private static String status(JSONObject order) {
        return order.getString("order_status_code");
    }

    /** The list tabs an order counts in: its status, and assign / uncancel_assign once assigned. */
    private static boolean inTab(JSONObject order, String tab) {
        String status = status(order);
        boolean assigned = order.getIntValue("is_assign") == 1;
        switch (tab) {
            case "":
                return true;
            case "unshipped":
            case "uncancel":
                return status.equals(tab) && !assigned;
            case "assign":
                return status.equals("unshipped") && assigned;
            case "uncancel_assign":
                return status.equals("uncancel") && assigned;
            default:
                return status.equals(tab);
        }
    }

    /** The order as the app's OrderInfoModel reads it: the stored fields plus state and buttons. */
    private JSONObject view(JSONObject order) {
        JSONObject view = new JSONObject(true);
        view.putAll(order);
        view.remove("deliveries");
        String status = status(order);
        view.put("order_status_format", STATUS_FORMATS.get(status));
        view.put("order_status", status.equals("closed") ? 2 : status.equals("finished") ? 1 : 0);
        boolean paid = !status.equals("unpayed") && !status.equals("closed") || !"0.00".equals(order.getString("money_paid"));
        view.put("pay_status", paid ? 1 : 0);
        boolean shipped = status.equals("shipped") || status.equals("finished") || status.equals("shipped_part");
        view.put("shipping_status", shipped ? 1 : 0);
        view.put("delivery_status", shipped ? 1 : 0);
        view.put("button_list", buttons(order));
        view.put("moreButtons", new JSONArray());
        int count = 0;
        JSONArray goods = new JSONArray();
        for (Object g : order.getJSONArray("goods_list")) {
            JSONObject line = new JSONObject(true);
            line.putAll((JSONObject) g);
            count += line.getIntValue("goods_number");
            line.put("goods_price_all", new BigDecimal(line.getString("goods_price")).multiply(new BigDecimal(line.getString("goods_number"))).toPlainString());
            goods.add(line);
        }
        view.put("goods_list", goods);
        view.put("goods_number", String.valueOf(count));
        if (!view.containsKey("shop_remark_array")) {
            view.put("shop_remark_array", new JSONArray());
        }
        JSONArray delivered = deliveries(order);
        if (!delivered.isEmpty()) {
            JSONObject last = delivered.getJSONObject(delivered.size() - 1);
            view.put("delivery_id", last.getString("delivery_id"));
            view.put("delivery_sn", last.getString("delivery_sn"));
            view.put("express_sn", last.getString("express_sn"));
            view.put("shipping_id", last.getString("shipping_id"));
            view.put("shipping_name", last.getString("shipping_name"));
            view.put("shipping_type", last.getString("shipping_type"));
        }
        return view;
    }

    /** The buttons the seller has on an order in its state (OrderNavigator's codes). */
    private static JSONArray buttons(JSONObject order) {
        String status = status(order);
        int buyType = order.getIntValue("buy_type");
        boolean assigned = order.getIntValue("is_assign") == 1;
        List<String[]> list = new ArrayList<>();
        switch (status) {
            case "pending":
                list.add(new String[]{"take", "接单"});
                break;
            case "unpayed":
                list.add(new String[]{"cancel_order", "关闭订单"});
                list.add(new String[]{"change_order", "修改价格"});
                if ("cod".equals(order.getString("pay_code")) || "offline".equals(order.getString("pay_code"))) {
                    list.add(new String[]{"get_pay", "确认收款"});
                }
                break;
            case "unshipped":
                if (order.getIntValue("order_cancel") == 1) {
                    list.add(new String[]{"audit_cancel_order", "审核取消订单"});
                }
                if (buyType == 3) {
                    list.add(new String[]{"to_ship", "去发货"});
                    list.add(new String[]{"to_revision", "确认提货"});
                } else {
                    list.add(new String[]{"to_ship", "去发货"});
                    list.add(new String[]{"separate_ship", "部分发货"});
                    list.add(assigned ? new String[]{"unassign_order", "取消指派"} : new String[]{"assign_order", "指派订单"});
                }
                list.add(new String[]{"print_order", "打印订单"});
                break;
            case "uncancel":
                list.add(new String[]{"quick_revision", "快速核销"});
                break;
            case "shipped_part":
                list.add(new String[]{"separate_ship", "部分发货"});
                list.add(new String[]{"view_logistics", "查看物流"});
                break;
            case "shipped":
                list.add(new String[]{"view_logistics", "查看物流"});
                list.add(new String[]{"edit_shipping", "修改运单"});
                list.add(new String[]{"delay_order", "延长收货"});
                list.add(new String[]{"app_send_delivery_message", "到货"});
                list.add(new String[]{"arrival_reminder", "到货提醒"});
                break;
            case "finished":
                list.add(new String[]{"view_logistics", "查看物流"});
                list.add(new String[]{"batch_after_sale", "申请售后"});
                break;
            case "closed":
                if (buyType == 3) {
                    list.add(new String[]{"delete_order", "删除订单"});
                }
                break;
            default:
                break;
        }
        list.add(new String[]{"remark", "备注"});
        JSONArray buttons = new JSONArray();
        for (String[] b : list) {
            JSONObject button = new JSONObject(true);
            button.put("code", b[0]);
            button.put("name", b[1]);
            buttons.add(button);
        }
        return buttons;
    }

    // ------------------------------------------------------------------ lists

    /** buyType -1 is the list of orders waiting to be taken. */
    private void orderList(Call call, int buyType) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        String tab = call.param("order_status");
        List<JSONObject> family = new ArrayList<>();
        for (Object o : orders()) {
            JSONObject order = (JSONObject) o;
            boolean kind = buyType == -1 ? status(order).equals("pending") : order.getIntValue("buy_type") == buyType;
            if (kind && matchesFilter(order, call)) {
                family.add(order);
            }
        }
        JSONObject counts = new JSONObject(true);
        counts.put("all", String.valueOf(family.size()));
        for (String s : STATUSES) {
            counts.put(s, String.valueOf(family.stream().filter(o -> inTab(o, s)).count()));
        }
        counts.put("cancel", "0");
        counts.put("unevaluate", "0");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject order : family) {
            if (inTab(order, tab)) {
                rows.add(view(order));
            }
        }
        JSONObject data = page(call, rows);
        data.put("order_counts", counts);
        JSONObject deliveryCounts = new JSONObject(true);
        deliveryCounts.put("all", "");
        deliveryCounts.put("unshipped", "");
        deliveryCounts.put("shipped", "");
        data.put("delivery_counts", deliveryCounts);
        data.putAll(settings().getJSONObject("filters"));
        data.put("add_time_begin", call.param("add_time_begin"));
        call.reply(0, "", data);
    }

    /** The keyword (by keyword_type), the order dates and the payment of OrderFilterData. */
    private static boolean matchesFilter(JSONObject order, Call call) {
        String keyword = call.param("name");
        if (!keyword.isEmpty()) {
            String type = call.param("keyword_type");
            String text;
            switch (type) {
                case "1":
                    text = goodsNames(order);
                    break;
                case "2":
                    text = order.getString("user_name");
                    break;
                case "3":
                    text = order.getString("tel");
                    break;
                case "4":
                    text = order.getString("order_id");
                    break;
                default:
                    text = order.getString("order_sn");
                    break;
            }
            if (text == null || !text.contains(keyword)) {
                return false;
            }
        }
        long added = order.getLongValue("add_time");
        String begin = call.param("add_time_begin");
        if (begin.matches("\\d{4}-\\d{2}-\\d{2}") && added < epoch(begin)) {
            return false;
        }
        String end = call.param("add_time_end");
        if (end.matches("\\d{4}-\\d{2}-\\d{2}") && added >= epoch(end) + 86400) {
            return false;
        }
        String payType = call.param("pay_type");
        return payType.isEmpty() || payType.equals(order.getString("pay_code"));
    }

    private static String goodsNames(JSONObject order) {
        StringBuilder names = new StringBuilder();
        for (Object g : order.getJSONArray("goods_list")) {
            names.append(((JSONObject) g).getString("goods_name")).append(' ');
        }
        return names.toString();
    }

    private static long epoch(String date) {
        return LocalDate.parse(date).atStartOfDay(ZoneId.of("Asia/Shanghai")).toEpochSecond();
    }

    /** One page of rows (page[cur_page], page[page_size]) with the PageModel. */
    private static JSONObject page(Call call, List<JSONObject> rows) {
        int size = parseInt(call.param("page[page_size]"), 15);
        int cur = Math.max(1, parseInt(call.param("page[cur_page]"), 1));
        int pageCount = Math.max(1, (rows.size() + size - 1) / size);
        JSONObject page = new JSONObject(true);
        page.put("page_size", size);
        page.put("page_count", pageCount);
        page.put("cur_page", cur);
        page.put("record_count", rows.size());
        JSONObject data = new JSONObject(true);
        data.put("page", page);
        int from = Math.min(rows.size(), (cur - 1) * size);
        data.put("list", new JSONArray(new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)))));
        return data;
    }

    private static int parseInt(String text, int fallback) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The delivery notes (发货单) of all orders, by delivery_status "" / unshipped / shipped. */
    private void deliveryList(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        String tab = call.param("delivery_status");
        List<JSONObject> all = new ArrayList<>();
        int unshipped = 0;
        for (Object o : orders()) {
            JSONObject order = (JSONObject) o;
            if (!matchesFilter(order, call)) {
                continue;
            }
            for (Object d : deliveries(order)) {
                JSONObject row = deliveryView(order, (JSONObject) d);
                all.add(row);
                if (row.getIntValue("delivery_status") == 0) {
                    unshipped++;
                }
            }
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : all) {
            boolean shipped = row.getIntValue("delivery_status") != 0;
            if (tab.isEmpty() || tab.equals("shipped") == shipped) {
                rows.add(row);
            }
        }
        JSONObject data = page(call, rows);
        JSONObject orderCounts = new JSONObject(true);
        orderCounts.put("all", "");
        data.put("order_counts", orderCounts);
        JSONObject counts = new JSONObject(true);
        counts.put("all", String.valueOf(all.size()));
        counts.put("unshipped", String.valueOf(unshipped));
        counts.put("shipped", String.valueOf(all.size() - unshipped));
        data.put("delivery_counts", counts);
        data.putAll(settings().getJSONObject("filters"));
        call.reply(0, "", data);
    }

    /** A delivery note as a list row / delivery_info: the order's fields with the note's own. */
    private JSONObject deliveryView(JSONObject order, JSONObject delivery) {
        JSONObject row = view(order);
        row.putAll(delivery);
        int state = delivery.getIntValue("delivery_status");
        row.put("delivery_status_format", state == 0 ? "待发货" : state == 3 ? "等待配送员接单" : state == 4 ? "配送员已接单" : "已发货");
        JSONArray goods = new JSONArray();
        for (Object g : order.getJSONArray("goods_list")) {
            JSONObject item = (JSONObject) g;
            Object number = delivery.getJSONObject("goods").get(item.getString("record_id"));
            if (number != null) {
                JSONObject line = new JSONObject(true);
                line.putAll(item);
                line.put("send_number", String.valueOf(number));
                goods.add(line);
            }
        }
        row.put("goods_list", goods);
        row.remove("goods");
        row.remove("routes");
        return row;
    }

    // ------------------------------------------------------------------ detail

    private void detail(Call call) throws IOException {
        JSONObject order = requestedOrder(call);
        if (order != null) {
            call.reply(0, "", detailData(order, null));
        }
    }

    /** ORDER_DETAIL_SET_E: GET the order to ship, POST ships it (company / own couriers / crowd). */
    private void detailOrShip(Call call) throws IOException {
        if (!"POST".equals(call.exchange.getRequestMethod())) {
            detail(call);
            return;
        }
        JSONObject order = shippableOrder(call);
        if (order == null) {
            return;
        }
        JSONObject delivery = newDelivery(order, null);
        if (!call.param("express_info").isEmpty()) {
            JSONObject express = JSON.parseObject(call.param("express_info"));
            if ("express".equals(express.getString("type"))) {
                delivery.put("shipping_type", "0");
                delivery.put("shipping_id", express.getString("shipping_id"));
                delivery.put("shipping_name", express.getString("shipping_name"));
                delivery.put("shipping_code", express.getString("shipping_code"));
                delivery.put("express_sn", express.getString("express_sn"));
            } else {
                delivery.put("shipping_type", "0");
                delivery.put("shipping_name", "无需物流");
            }
            delivery.put("delivery_status", 1);
        } else {
            shipByCouriers(delivery, call.param("type"), call.param("deliver_ids"), call.param("price"));
        }
        delivery.put("said", call.param("said"));
        delivery.put("send_time", now());
        order.put("order_status_code", "shipped");
        order.put("send_time", now());
        call.reply(0, "发货成功", null);
    }

    /** ORDER_DETAIL_SET_D: GET a delivery note to ship, POST ships it by a company. */
    private void deliveryDetailOrShip(Call call) throws IOException {
        JSONObject[] found = requestedDelivery(call);
        if (found == null) {
            return;
        }
        if (!"POST".equals(call.exchange.getRequestMethod())) {
            call.reply(0, "", detailData(found[0], found[1]));
            return;
        }
        JSONObject delivery = found[1];
        JSONObject company = company(call.param("shipping_id"));
        delivery.put("shipping_type", "0");
        delivery.put("shipping_id", call.param("shipping_id"));
        delivery.put("shipping_name", company == null ? "" : company.getString("shipping_name"));
        delivery.put("shipping_code", company == null ? "" : company.getString("shipping_code"));
        delivery.put("express_sn", call.param("express_sn"));
        delivery.put("said", call.param("said"));
        delivery.put("delivery_status", 1);
        delivery.put("send_time", now());
        afterDeliveryShipped(found[0]);
        call.reply(0, "发货成功", null);
    }

    private JSONObject detailData(JSONObject order, JSONObject delivery) {
        JSONObject info = view(order);
        JSONObject data = new JSONObject(true);
        data.put("order_info", info);
        data.put("order_goods", info.getJSONArray("goods_list"));
        data.put("goods_list", info.getJSONArray("goods_list"));
        JSONArray schedules = new JSONArray();
        addSchedule(schedules, "提交订单", order.getLongValue("add_time"));
        addSchedule(schedules, "买家付款", order.getLongValue("pay_time"));
        addSchedule(schedules, "商家发货", order.getLongValue("send_time"));
        data.put("order_schedules", schedules);
        data.put("order_invoice", info);
        JSONArray notes = deliveries(order);
        if (delivery == null && !notes.isEmpty()) {
            delivery = notes.getJSONObject(notes.size() - 1);
        }
        data.put("delivery_info", delivery == null ? new JSONObject() : deliveryView(order, delivery));
        data.put("pickup_address", "");
        data.put("is_edit_cost_enable", true);
        data.put("cost", settings().getString("freight"));
        data.put("shipping_list", settings().getJSONObject("shipping_list"));
        data.put("shop_default_address", defaultAddress());
        for (String key : new String[]{"auto_revision", "integral_auto_revision", "freebuy_auto_revision",
                "reachbuy_auto_revision", "virtual_auto_revision"}) {
            data.put(key, "0");
        }
        data.put("revision_status", status(order).equals("uncancel") ? "0" : "2");
        data.put("revision_status_format", status(order).equals("uncancel") ? "待核销" : "");
        data.put("revision_reason", new JSONArray());
        data.put("is_mobile", false);
        return data;
    }

    private static void addSchedule(JSONArray schedules, String title, long time) {
        JSONObject step = new JSONObject(true);
        step.put("status", time > 0 ? "pass" : "point");
        step.put("time", time > 0 ? String.valueOf(time) : "");
        step.put("title", title);
        step.put("title_sub", "");
        schedules.add(step);
    }

    // ------------------------------------------------------------------ actions

    /** ORDER_OPERATION: what it does depends on type (and on GET / POST). */
    private void operation(Call call) throws IOException {
        JSONObject order = requestedOrder(call);
        if (order == null) {
            return;
        }
        boolean post = "POST".equals(call.exchange.getRequestMethod());
        JSONObject data = new JSONObject(true);
        data.put("order_id", order.getString("order_id"));
        switch (call.param("type") + (post ? ":post" : ":get")) {
            case "close:get":
                data.put("close_reason_array", settings().getJSONArray("close_reasons"));
                call.reply(0, "", data);
                break;
            case "close:post":
                if (!status(order).equals("unpayed")) {
                    call.reply(-1, "只有待付款的订单可以关闭", null);
                    return;
                }
                order.put("order_status_code", "closed");
                order.put("close_reason", call.param("reason"));
                call.reply(0, "订单已关闭", null);
                break;
            case "delay:get":
                data.put("delay_days_array", settings().getJSONArray("delay_days"));
                call.reply(0, "", data);
                break;
            case "take:post":
                if (!status(order).equals("pending")) {
                    call.reply(-1, "该订单已接单", null);
                    return;
                }
                order.put("order_status_code", "unshipped");
                call.reply(0, "接单成功", null);
                break;
            case "received:post":
                if (!status(order).equals("unpayed")) {
                    call.reply(-1, "该订单不是待付款订单", null);
                    return;
                }
                order.put("order_status_code", "unshipped");
                order.put("money_paid", order.getString("order_amount"));
                order.put("pay_time", now());
                call.reply(0, "已确认收款", null);
                break;
            case "delivery:get":
                JSONObject part = new JSONObject(true);
                part.put("delivery_edit_goods_number_enable", true);
                part.put("delivery_id", "");
                JSONArray goods = new JSONArray();
                for (Object g : order.getJSONArray("goods_list")) {
                    JSONObject line = new JSONObject(true);
                    line.putAll((JSONObject) g);
                    // send_number_max is the line's number, delivery_not_send_number what the
                    // delivery notes already hold: the difference is still to be sent.
                    int left = unsent(order, line.getString("record_id"));
                    line.put("send_number_max", line.getString("goods_number"));
                    line.put("send_number", String.valueOf(left));
                    line.put("delivery_not_send_number", line.getIntValue("goods_number") - left);
                    goods.add(line);
                }
                part.put("goods_list", goods);
                call.reply(0, "", part);
                break;
            default:
                call.reply(-1, "不支持的操作", null);
                break;
        }
    }

    private void remark(Call call, String field) throws IOException {
        JSONObject order = requestedOrder(call);
        if (order == null) {
            return;
        }
        String text = call.param(field);
        if (text.isEmpty()) {
            call.reply(-1, "备注不能为空", null);
            return;
        }
        JSONArray remarks = order.getJSONArray("shop_remark_array");
        if (remarks == null) {
            remarks = new JSONArray();
            order.put("shop_remark_array", remarks);
        }
        JSONObject remark = new JSONObject(true);
        remark.put("user_id", call.session().userId);
        remark.put("user_name", server.data.getJSONObject("account").getString("user_name"));
        remark.put("remark", text);
        remark.put("add_time", now());
        remarks.add(remark);
        call.reply(0, "备注成功", null);
    }

    private void delay(Call call) throws IOException {
        JSONObject order = requestedOrder(call);
        if (order == null) {
            return;
        }
        int days = parseInt(call.param("delay_days"), 0);
        if (!settings().getJSONArray("delay_days").contains(days)) {
            call.reply(-1, "请选择延长的天数", null);
            return;
        }
        order.put("delay_days", order.getIntValue("delay_days") + days);
        call.reply(0, "已延长收货时间" + days + "天", null);
    }

    /** order_cancel 2 agrees (the order closes), 3 refuses with refuse_reason. */
    private void auditCancel(Call call) throws IOException {
        JSONObject order = requestedOrder(call);
        if (order == null) {
            return;
        }
        if (order.getIntValue("order_cancel") != 1) {
            call.reply(-1, "买家没有申请取消订单", null);
            return;
        }
        if ("2".equals(call.param("order_cancel"))) {
            order.put("order_cancel", 2);
            order.put("order_status_code", "closed");
            call.reply(0, "已同意取消订单", null);
        } else if (call.param("refuse_reason").isEmpty()) {
            call.reply(-1, "拒绝理由不能为空", null);
        } else {
            order.put("order_cancel", 3);
            order.put("refuse_reason", call.param("refuse_reason"));
            call.reply(0, "已拒绝取消订单", null);
        }
    }

    /** ORDER_DELIVER / CONFIRM_DELIVERY_ORDER: verify (核销) an order, or several ("1,2"). */
    private void deliver(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        List<JSONObject> done = new ArrayList<>();
        for (String id : call.param("order_id").split(",")) {
            JSONObject order = order(id.trim());
            if (order == null) {
                call.reply(-1, "订单不存在", null);
                return;
            }
            String status = status(order);
            if (!status.equals("uncancel") && !status.equals("unshipped")) {
                call.reply(-1, "该订单已核销或不能核销", null);
                return;
            }
            done.add(order);
        }
        for (JSONObject order : done) {
            order.put("order_status_code", "finished");
            order.put("send_time", now());
        }
        call.reply(0, "核销成功", null);
    }

    /** Integral orders: ship with an optional company and waybill number. */
    private void deliverWithExpress(Call call) throws IOException {
        JSONObject order = shippableOrder(call);
        if (order == null) {
            return;
        }
        JSONObject delivery = newDelivery(order, null);
        JSONObject company = company(call.param("shipping_id"));
        delivery.put("shipping_type", "0");
        delivery.put("shipping_id", call.param("shipping_id"));
        delivery.put("shipping_name", company == null ? "无需物流" : company.getString("shipping_name"));
        delivery.put("express_sn", call.param("express_sn"));
        delivery.put("delivery_status", 1);
        delivery.put("send_time", now());
        order.put("order_status_code", "shipped");
        order.put("send_time", now());
        call.reply(0, "发货成功", null);
    }

    /** AutoDeliveryConfigModel: data = the freight, no_use "1" when the shop charges none. */
    private void freightPrice(Call call) throws IOException {
        JSONObject order = requestedOrder(call);
        if (order == null) {
            return;
        }
        JSONObject reply = new JSONObject(true);
        reply.put("code", 0);
        reply.put("message", "");
        String freight = settings().getString("freight");
        reply.put("data", freight);
        reply.put("no_use", new BigDecimal(freight).signum() == 0 ? "1" : "0");
        call.send(200, "application/json; charset=utf-8", reply.toJSONString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** 一键发货: the whole order goes into one delivery note that waits for a courier. */
    private void oneKeyDelivery(Call call) throws IOException {
        JSONObject order = shippableOrder(call);
        if (order == null) {
            return;
        }
        JSONObject delivery = newDelivery(order, null);
        delivery.put("freight", call.param("price"));
        order.put("order_status_code", "shipped_part");
        JSONObject info = new JSONObject(true);
        info.put("delivery_id", delivery.getString("delivery_id"));
        JSONObject data = new JSONObject(true);
        data.put("delivery_info", info);
        call.reply(0, "发货成功", data);
    }

    /** 部分发货: delivery_goods[record_id]=n for the chosen goods; a new delivery note. */
    private void partDelivery(Call call) throws IOException {
        JSONObject order = shippableOrder(call);
        if (order == null) {
            return;
        }
        JSONObject goods = new JSONObject(true);
        for (Object g : order.getJSONArray("goods_list")) {
            String recordId = ((JSONObject) g).getString("record_id");
            String sent = call.param("delivery_goods[" + recordId + "]");
            if (sent.isEmpty()) {
                continue;
            }
            int number = parseInt(sent, -1);
            if (number == 0) {
                continue;
            }
            if (number < 0 || number > unsent(order, recordId)) {
                call.reply(-1, "发货数量不正确", null);
                return;
            }
            goods.put(recordId, number);
        }
        if (goods.isEmpty()) {
            call.reply(-1, "请选择商品", null);
            return;
        }
        JSONObject delivery = newDelivery(order, goods);
        order.put("order_status_code", "shipped_part");
        JSONObject data = new JSONObject(true);
        data.put("delivery_id", delivery.getString("delivery_id"));
        call.reply(0, "已生成发货单", data);
    }

    /** A delivery note ships by own couriers (type 1, deliver_ids) or the crowd (type 2). */
    private void deliveryGroup(Call call) throws IOException {
        JSONObject[] found = requestedDelivery(call);
        if (found == null) {
            return;
        }
        if (found[1].getIntValue("delivery_status") != 0) {
            call.reply(-1, "该发货单已发货", null);
            return;
        }
        shipByCouriers(found[1], call.param("type"), call.param("deliver_ids"), call.param("price"));
        call.reply(0, "发货成功", null);
    }

    private void shipByCouriers(JSONObject delivery, String type, String deliverIds, String price) {
        delivery.put("shipping_type", type);
        delivery.put("freight", price);
        delivery.put("delivery_status", 3);
        if ("1".equals(type)) {
            delivery.put("deliver_ids", deliverIds);
            JSONObject courier = courier(deliverIds.split(",")[0]);
            delivery.put("shipping_name", "指派配送");
            if (courier != null) {
                delivery.put("deliver_name", courier.getString("user_name"));
                delivery.put("deliver_mobile", courier.getString("mobile"));
            }
        } else {
            delivery.put("shipping_name", "众包配送");
        }
    }

    /** 取消指派 / 取消众包: the delivery note waits to be shipped again. */
    private void cancelDeliveryType(Call call) throws IOException {
        JSONObject[] found = requestedDelivery(call);
        if (found == null) {
            return;
        }
        int state = found[1].getIntValue("delivery_status");
        if (state != 3 && state != 4) {
            call.reply(-1, "该发货单不是配送员配送", null);
            return;
        }
        found[1].put("delivery_status", 0);
        found[1].put("shipping_type", "0");
        found[1].put("shipping_name", "");
        found[1].remove("deliver_ids");
        call.reply(0, "已取消", null);
    }

    /** 取消发货单: an unshipped delivery note goes, its goods count as unsent again. */
    private void cancelInvoice(Call call) throws IOException {
        JSONObject[] found = requestedDelivery(call);
        if (found == null) {
            return;
        }
        if (found[1].getIntValue("delivery_status") == 1) {
            call.reply(-1, "已发货的发货单不能取消", null);
            return;
        }
        deliveries(found[0]).remove(found[1]);
        if (deliveries(found[0]).isEmpty()) {
            found[0].put("order_status_code", "unshipped");
        }
        call.reply(0, "取消发货单成功", null);
    }

    /** DeliveryModel: the courier's point "lng,lat,". */
    private void deliveryLocation(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        for (Object o : orders()) {
            for (Object d : deliveries((JSONObject) o)) {
                JSONObject delivery = (JSONObject) d;
                if (delivery.getString("delivery_sn").equals(call.param("order_sn"))) {
                    JSONObject courier = delivery.containsKey("deliver_ids")
                            ? courier(delivery.getString("deliver_ids").split(",")[0]) : null;
                    if (courier == null) {
                        call.reply(-1, "暂无配送员位置", null);
                        return;
                    }
                    JSONObject data = new JSONObject(true);
                    data.put("deliver_point", courier.getString("longitude") + "," + courier.getString("latitude") + ",");
                    call.reply(0, "", data);
                    return;
                }
            }
        }
        call.reply(-1, "发货单不存在", null);
    }

    /**
     * DELIVERY_INFO: GET a delivery note's waybill (EditShippingDeliverModel); POST type=delivery
     * changes it, POST type=address changes the consignee of an order (oid) or note's order (id).
     */
    private void deliveryInfo(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        boolean post = "POST".equals(call.exchange.getRequestMethod());
        if (post && "address".equals(call.param("type"))) {
            JSONObject order = order(call.param("oid"));
            if (order == null) {
                JSONObject[] found = delivery(call.param("id"));
                order = found == null ? order(call.param("id")) : found[0];
            }
            if (order == null) {
                call.reply(-1, "订单不存在", null);
                return;
            }
            setAddress(order, call.param("OrderModel[consignee]"), call.param("OrderModel[tel]"),
                    call.param("OrderModel[region_code]"), call.param("OrderModel[address]"));
            call.reply(0, "收货地址已修改", null);
            return;
        }
        JSONObject[] found = delivery(call.param("id"));
        if (found == null) {
            call.reply(-1, "发货单不存在", null);
            return;
        }
        JSONObject delivery = found[1];
        if (post) {
            String thirdParty = call.param("shipping_type");
            if ("1".equals(thirdParty)) {
                JSONObject company = companyByCode(call.param("shipping_code"));
                if (company == null) {
                    call.reply(-1, "请选择物流公司", null);
                    return;
                }
                delivery.put("shipping_id", company.getString("shipping_id"));
                delivery.put("shipping_code", company.getString("shipping_code"));
                delivery.put("shipping_name", company.getString("shipping_name"));
            } else {
                delivery.put("shipping_id", "0");
                delivery.put("shipping_code", "");
                delivery.put("shipping_name", "自行配送");
            }
            delivery.put("express_sn", call.param("express_sn"));
            call.reply(0, "运单已修改", null);
            return;
        }
        JSONObject info = new JSONObject(true);
        info.put("express_sn", delivery.getString("express_sn"));
        info.put("shipping_type", "0".equals(delivery.getString("shipping_id")) ? "0" : "1");
        info.put("shipping_id", delivery.getString("shipping_id"));
        info.put("shipping_code", delivery.getString("shipping_code"));
        info.put("shipping_name", delivery.getString("shipping_name"));
        JSONArray list = new JSONArray();
        for (Object c : server.data.getJSONArray("logistics_companies")) {
            JSONObject company = (JSONObject) c;
            JSONObject item = new JSONObject(true);
            item.put("shipping_name", company.getString("shipping_name"));
            item.put("shipping_code", company.getString("shipping_code"));
            item.put("is_checked", company.getString("shipping_id").equals(delivery.getString("shipping_id")));
            list.add(item);
        }
        JSONObject data = new JSONObject(true);
        data.put("delivery_info", info);
        data.put("use_zxps", true);
        data.put("shipping_list", list);
        call.reply(0, "", data);
    }

    private void integralAddress(Call call) throws IOException {
        JSONObject order = requestedOrder(call);
        if (order != null) {
            setAddress(order, call.param("IntegralOrder[consignee]"), call.param("IntegralOrder[tel]"),
                    call.param("IntegralOrder[region_code]"), call.param("IntegralOrder[address]"));
            call.reply(0, "收货地址已修改", null);
        }
    }

    /** Deletes a closed integral order (the only ones with a delete_order button). */
    private void deleteOrder(Call call) throws IOException {
        JSONObject order = requestedOrder(call);
        if (order == null) {
            return;
        }
        if (!"closed".equals(order.getString("order_status_code")) || order.getIntValue("buy_type") != 3) {
            call.reply(-1, "该订单不能删除", null);
            return;
        }
        orders().remove(order);
        call.reply(0, "删除成功", null);
    }

    private void setAddress(JSONObject order, String consignee, String tel, String regionCode, String address) {
        order.put("consignee", consignee);
        order.put("tel", tel);
        order.put("region_code", regionCode);
        order.put("region_name", server.regionName(regionCode));
        order.put("address", address);
    }


    /** The shop's default consignor address (ShopAddressItemModel), from the seed's addresses. */
    private JSONObject defaultAddress() {
        for (Object a : server.data.getJSONArray("addresses")) {
            JSONObject address = (JSONObject) a;
            if (address.getBooleanValue("is_default")) {
                JSONObject item = new JSONObject(true);
                item.putAll(address);
                item.put("region_name", server.regionName(address.getString("region_code")));
                item.put("is_checked", true);
                return item;
            }
        }
        return null;
    }

    /** ORDER_EXPRESS: GET an integral order's waybill (EditShippingModel); POST changes it. */
    private void orderExpress(Call call) throws IOException {
        JSONObject order = requestedOrder(call);
        if (order == null) {
            return;
        }
        JSONArray notes = deliveries(order);
        if (notes.isEmpty()) {
            call.reply(-1, "该订单还未发货", null);
            return;
        }
        JSONObject delivery = notes.getJSONObject(notes.size() - 1);
        if ("POST".equals(call.exchange.getRequestMethod())) {
            JSONObject company = "1".equals(call.param("type")) ? company(call.param("shipping_id")) : null;
            delivery.put("shipping_id", company == null ? "0" : company.getString("shipping_id"));
            delivery.put("shipping_name", company == null ? "自行配送" : company.getString("shipping_name"));
            delivery.put("express_sn", call.param("express_sn"));
            call.reply(0, "运单已修改", null);
            return;
        }
        JSONObject list = new JSONObject(true);
        for (Object c : server.data.getJSONArray("logistics_companies")) {
            list.put(((JSONObject) c).getString("shipping_id"), ((JSONObject) c).getString("shipping_name"));
        }
        JSONObject data = new JSONObject(true);
        data.put("shipping_list", list);
        data.put("order_info", view(order));
        data.put("zxps_open", true);
        call.reply(0, "", data);
    }

    /** StoreList.Model: the shop's stores, choice "2" (ticked) for those the order is assigned to. */
    private void assignStores(Call call) throws IOException {
        JSONObject order = requestedOrder(call);
        if (order == null) {
            return;
        }
        JSONArray assigned = order.getJSONArray("store_ids");
        JSONArray stores = new JSONArray();
        for (Object s : settings().getJSONArray("stores")) {
            JSONObject store = new JSONObject(true);
            store.putAll((JSONObject) s);
            store.put("choice", assigned != null && assigned.contains(store.getString("store_id")) ? "2" : "1");
            stores.add(store);
        }
        JSONObject data = new JSONObject(true);
        data.put("store_list", stores);
        call.reply(0, stores.isEmpty() ? "暂无可指派的门店" : "", data);
    }

    /** stores[store_ids][<id>]=on for each chosen store. */
    private void assign(Call call) throws IOException {
        JSONObject order = requestedOrder(call);
        if (order == null) {
            return;
        }
        JSONArray chosen = new JSONArray();
        List<String> names = new ArrayList<>();
        for (Object s : settings().getJSONArray("stores")) {
            JSONObject store = (JSONObject) s;
            if ("on".equals(call.param("stores[store_ids][" + store.getString("store_id") + "]"))) {
                chosen.add(store.getString("store_id"));
                names.add(store.getString("store_name"));
            }
        }
        if (chosen.isEmpty()) {
            call.reply(-1, "请至少选择一个门店", null);
            return;
        }
        order.put("store_ids", chosen);
        order.put("is_assign", 1);
        order.put("store_name", String.join("、", names));
        call.reply(0, "指派成功", null);
    }

    private void cancelAssign(Call call) throws IOException {
        JSONObject order = requestedOrder(call);
        if (order == null) {
            return;
        }
        if (order.getIntValue("is_assign") != 1) {
            call.reply(-1, "该订单没有指派", null);
            return;
        }
        order.put("is_assign", 0);
        order.remove("store_ids");
        order.put("store_name", "");
        call.reply(0, "已取消指派", null);
    }

    /**
     * change_amount {"record_id": "-2.00"}: each line's price goes down (-) or up by the amount;
     * the three fees are set as sent; the order's total follows.
     */
    private void editFees(Call call) throws IOException {
        JSONObject order = requestedOrder(call);
        if (order == null) {
            return;
        }
        if (!status(order).equals("unpayed")) {
            call.reply(-1, "只有待付款的订单可以修改价格", null);
            return;
        }
        JSONObject changes = call.param("change_amount").isEmpty() ? new JSONObject() : JSON.parseObject(call.param("change_amount"));
        BigDecimal change = BigDecimal.ZERO;
        for (Object g : order.getJSONArray("goods_list")) {
            String edited = changes.getString(((JSONObject) g).getString("record_id"));
            if (edited != null && edited.matches("[-+]?\\d+(\\.\\d+)?")) {
                change = change.add(new BigDecimal(edited));
            }
        }
        BigDecimal total = new BigDecimal(order.getString("goods_amount")).add(change);
        for (String fee : new String[]{"shipping_fee", "other_shipping_fee", "packing_fee"}) {
            // an empty fee is a free one
            String value = call.param(fee).isEmpty() ? "0" : call.param(fee);
            if (!value.matches("\\d+(\\.\\d+)?")) {
                call.reply(-1, "请输入正确的金额", null);
                return;
            }
            order.put(fee, money(new BigDecimal(value)));
            total = total.add(new BigDecimal(value));
        }
        if (total.signum() < 0) {
            call.reply(-1, "订单金额不能小于0", null);
            return;
        }
        order.put("change_amount", money(change));
        order.put("order_amount", money(total));
        call.reply(0, "修改价格成功", null);
    }

    private void notice(Call call, String message) throws IOException {
        JSONObject order = requestedOrder(call);
        if (order == null) {
            return;
        }
        if (!status(order).equals("shipped")) {
            call.reply(-1, "订单还未发货", null);
            return;
        }
        order.put("notice_times", order.getIntValue("notice_times") + 1);
        call.reply(0, message, null);
    }

    /** ModelOrderPrint: the shop's QR code and the order to print. */
    private void print(Call call) throws IOException {
        JSONObject order = requestedOrder(call);
        if (order == null) {
            return;
        }
        JSONObject data = new JSONObject(true);
        data.put("shop_qrcode", "");
        JSONArray list = new JSONArray();
        list.add(view(order));
        data.put("order_list", list);
        call.reply(0, "", data);
    }

    // ------------------------------------------------------------------ logistics

    /** OrderLogistics.Model: one entry per shipped delivery note of the order (id) or note (did). */
    private void logistics(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        List<JSONObject[]> notes = new ArrayList<>();
        if (!call.param("did").isEmpty()) {
            JSONObject[] found = delivery(call.param("did"));
            if (found != null) {
                notes.add(found);
            }
        } else {
            JSONObject order = requestedOrder(call);
            if (order == null) {
                return;
            }
            for (Object d : deliveries(order)) {
                notes.add(new JSONObject[]{order, (JSONObject) d});
            }
        }
        JSONArray data = new JSONArray();
        for (JSONObject[] note : notes) {
            JSONObject delivery = note[1];
            if (delivery.getIntValue("delivery_status") == 0) {
                continue;
            }
            JSONObject entry = new JSONObject(true);
            JSONArray routes = delivery.getJSONArray("routes");
            boolean byCourier = "1".equals(delivery.getString("shipping_type")) || "2".equals(delivery.getString("shipping_type"));
            entry.put("error", routes != null && !routes.isEmpty() ? "0" : "1");
            entry.put("is_logistics", byCourier ? "1" : "0");
            entry.put("shipping_type", delivery.getString("shipping_type"));
            entry.put("shipping_code", delivery.getString("shipping_code"));
            entry.put("shipping_name", delivery.getString("shipping_name"));
            entry.put("delivery_company", delivery.getString("shipping_name"));
            entry.put("delivery_sn", delivery.getString("delivery_sn"));
            entry.put("express_sn", delivery.getString("express_sn"));
            entry.put("express_message", routes != null && !routes.isEmpty() ? "" : "暂无物流轨迹");
            JSONObject postmen = new JSONObject(true);
            postmen.put("deliver_name", delivery.getString("deliver_name"));
            postmen.put("deliver_mobile", delivery.getString("deliver_mobile"));
            entry.put("postmen", postmen);
            JSONObject content = new JSONObject(true);
            content.put("list", routes == null ? new JSONArray() : routes);
            entry.put("content", content);
            JSONArray goods = new JSONArray();
            for (Object g : deliveryView(note[0], delivery).getJSONArray("goods_list")) {
                JSONObject line = (JSONObject) g;
                JSONObject item = new JSONObject(true);
                item.put("id", line.getString("record_id"));
                item.put("order_id", note[0].getString("order_id"));
                item.put("goods_id", line.getString("goods_id"));
                item.put("sku_id", line.getString("sku_id"));
                item.put("sku_name", line.getString("goods_name"));
                item.put("sku_image", line.getString("goods_image"));
                item.put("goods_image", line.getString("goods_image"));
                item.put("send_number", line.getString("send_number"));
                item.put("is_gift", line.getString("is_gift"));
                item.put("delivery_id", delivery.getString("delivery_id"));
                goods.add(item);
            }
            entry.put("goods_list", goods);
            data.add(entry);
        }
        call.reply(0, "", data);
    }

    /** LogisticsServiceOther.Model: the companies whose name has the keyword. */
    private void companies(Call call, String keyword) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        JSONArray list = new JSONArray();
        for (Object c : server.data.getJSONArray("logistics_companies")) {
            JSONObject company = (JSONObject) c;
            if (company.getString("shipping_name").contains(keyword)) {
                list.add(company);
            }
        }
        call.reply(0, "", list);
    }

    private void setDefaultCompany(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        JSONObject chosen = company(call.param("id"));
        if (chosen == null) {
            call.reply(-1, "物流公司不存在", null);
            return;
        }
        for (Object c : server.data.getJSONArray("logistics_companies")) {
            ((JSONObject) c).put("is_default", c == chosen ? "1" : "0");
        }
        call.reply(0, "已设为默认物流", null);
    }

    /** ResponseCourierModel: own couriers by ptype (0 all, 1 常用, 2 我的, 3 公司) and pkeyword. */
    private void couriers(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        String type = call.param("ptype");
        String keyword = call.param("pkeyword");
        List<JSONObject> rows = new ArrayList<>();
        for (Object c : settings().getJSONArray("couriers")) {
            JSONObject courier = (JSONObject) c;
            boolean kind = type.isEmpty() || type.equals("0") || courier.getJSONArray("ptypes").contains(type);
            if (kind && (courier.getString("user_name").contains(keyword) || courier.getString("mobile").contains(keyword))) {
                JSONObject row = new JSONObject(true);
                row.putAll(courier);
                row.remove("ptypes");
                rows.add(row);
            }
        }
        JSONObject data = new JSONObject(true);
        int size = parseInt(call.param("page_size"), 30);
        int cur = Math.max(1, parseInt(call.param("ppage"), 1));
        JSONObject page = new JSONObject(true);
        page.put("page_size", size);
        page.put("page_count", Math.max(1, (rows.size() + size - 1) / size));
        page.put("cur_page", cur);
        int from = Math.min(rows.size(), (cur - 1) * size);
        data.put("list", new JSONArray(new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)))));
        data.put("page", page);
        call.reply(0, "", data);
    }

    // ------------------------------------------------------------------ helpers

    private static boolean canShip(JSONObject order) {
        String status = status(order);
        return (status.equals("unshipped") || status.equals("shipped_part")) && order.getIntValue("order_cancel") != 1;
    }

    /** The goods of a record not yet in any delivery note. */
    private static int unsent(JSONObject order, String recordId) {
        int total = 0;
        for (Object g : order.getJSONArray("goods_list")) {
            if (((JSONObject) g).getString("record_id").equals(recordId)) {
                total = ((JSONObject) g).getIntValue("goods_number");
            }
        }
        for (Object d : deliveries(order)) {
            total -= ((JSONObject) d).getJSONObject("goods").getIntValue(recordId);
        }
        return total;
    }

    /** A new delivery note of the given goods (null = everything not yet sent), not yet shipped. */
    private JSONObject newDelivery(JSONObject order, JSONObject goods) {
        if (goods == null) {
            goods = new JSONObject(true);
            for (Object g : order.getJSONArray("goods_list")) {
                String recordId = ((JSONObject) g).getString("record_id");
                int left = unsent(order, recordId);
                if (left > 0) {
                    goods.put(recordId, left);
                }
            }
        }
        int next = settings().getIntValue("next_delivery_id");
        settings().put("next_delivery_id", next + 1);
        JSONObject delivery = new JSONObject(true);
        delivery.put("delivery_id", String.valueOf(next));
        delivery.put("delivery_sn", "D" + order.getString("order_sn") + next);
        delivery.put("delivery_status", 0);
        delivery.put("shipping_type", "0");
        delivery.put("shipping_id", "");
        delivery.put("shipping_code", "");
        delivery.put("shipping_name", "");
        delivery.put("express_sn", "");
        delivery.put("send_time", 0);
        delivery.put("goods", goods);
        deliveries(order).add(delivery);
        return delivery;
    }

    /** When every note of the order is shipped and nothing is left, the order is shipped. */
    private static void afterDeliveryShipped(JSONObject order) {
        for (Object d : deliveries(order)) {
            if (((JSONObject) d).getIntValue("delivery_status") == 0) {
                return;
            }
        }
        for (Object g : order.getJSONArray("goods_list")) {
            if (unsent(order, ((JSONObject) g).getString("record_id")) > 0) {
                return;
            }
        }
        order.put("order_status_code", "shipped");
        order.put("send_time", now());
    }

    private JSONObject company(String shippingId) {
        return StubServer.find(server.data.getJSONArray("logistics_companies"), "shipping_id", shippingId);
    }

    private JSONObject companyByCode(String code) {
        return StubServer.find(server.data.getJSONArray("logistics_companies"), "shipping_code", code);
    }

    private JSONObject courier(String userId) {
        for (Object c : settings().getJSONArray("couriers")) {
            if (((JSONObject) c).getString("user_id").equals(userId)) {
                return (JSONObject) c;
            }
        }
        return null;
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
