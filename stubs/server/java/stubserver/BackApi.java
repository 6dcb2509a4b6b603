/*
 * Stand-in for the shop platform's server: the after-sale area, the refund/return and
 * exchange/repair requests of the shop's buyers, their lists and detail, and the seller's answers
 * (agree, agree with pick-up or a return address, refuse, confirm receipt) and the timeouts; and the
 * seller's own batch refund / after-sale for an order's goods (the apply form, the refund amount of
 * a quantity, the submit). The data lives under the seed's "backs" key.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class BackApi {
    private static final int PAGE_SIZE = 10;

    private final StubServer server;

    BackApi(StubServer server) {
        this.server = server;
    }

    void register(Map<String, Handler> routes) {
        routes.put(Paths.BACK_ORDER_LIST_FILTERED, call -> list(call, true));
        routes.put(Paths.BACK_ORDER_LIST, call -> list(call, false));
        routes.put(Paths.INFO_BY_ID, this::detail);
        routes.put(Paths.BACK_CONFIRM_NO_SYS, this::agree);
        routes.put(Paths.CONFIRM_EDIT_ORDER, this::agreePickup);
        routes.put(Paths.BACK_SEND_ADDRESS_CONFIRM, this::agreeWithAddress);
        routes.put(Paths.BACK_REFUSE, this::refuse);
        routes.put(Paths.BACK_RECEIVE_GOODS, this::receive);
        routes.put(Paths.BACK_CONFIRM_RETURN, call -> timeout(call, 5, 7, "超时未修改，退款申请已关闭"));
        routes.put(Paths.BACK_CONFIRM_RETURN_ALT, call -> timeout(call, 1, 7, "买家超时未退货，退款退货申请已撤销"));
        routes.put(Paths.BACK_CONFIRM_SET_B, call -> timeout(call, 2, 3, "卖家超时未确认收货，系统已自动确认收货"));
        routes.put(Paths.BACK_CONFIRM_SET_C, this::serviceTimeout);
        routes.put(Paths.REFRESH_ORDER, this::applyForm);
        routes.put(Paths.REFRESH_AFTER_SALE, this::applyForm);
        routes.put(Paths.API_BATCH_BACK_PRICE, this::backPrice);
        routes.put(Paths.BATCH_BACK_APPLY, this::batchApply);
    }

    private JSONObject backs() {
        return server.data.getJSONObject("backs");
    }

    private JSONObject find(String backId) {
        return StubServer.find(backs().getJSONArray("list"), "back_id", backId);
    }

    private static String serviceName(JSONObject back) {
        return back.getIntValue("back_type") == 3 ? "换货" : "维修";
    }

    private static boolean isService(JSONObject back) {
        return back.getIntValue("back_type") >= 3;
    }

    /** The status text of a request, from its type and status. */
    private static String statusFormat(JSONObject back) {
        int type = back.getIntValue("back_type");
        int status = back.getIntValue("back_status");
        if (type >= 3) {
            String name = serviceName(back);
            switch (status) {
                case 0: return "等待卖家处理" + name + "申请";
                case 1: return "卖家已同意，等待买家寄回商品";
                case 4: return name + "完成";
                case 5: return "卖家拒绝" + name + "申请";
                default: return "买家已撤销" + name + "申请";
            }
        }
        switch (status) {
            case 0: return type == 1 ? "等待卖家处理退款申请" : "等待卖家处理退款退货申请";
            case 1:
                if (type == 1) {
                    return "卖家已同意，等待平台退款";
                }
                return back.getIntValue("back_shipping_type") == 1 ? "卖家已同意，等待商家上门取货" : "卖家已同意，等待买家退货";
            case 2: return "买家已退货，等待卖家确认收货";
            case 3: return "卖家已确认收货，等待平台退款";
            case 4: return "退款成功";
            case 5: return "卖家拒绝申请";
            case 8: return "卖家拒绝收货";
            default: return "退款关闭";
        }
    }

    /** Whether a request is in a list tab (back_status of the filtered list and the refund page). */
    private static boolean inTab(JSONObject back, String tab) {
        int type = back.getIntValue("back_type");
        int status = back.getIntValue("back_status");
        boolean pickup = back.getIntValue("back_shipping_type") == 1;
        switch (tab) {
            case "": return true;
            case "wait0": return type == 1 && status == 0;
            case "wait1": return type == 2 && status == 0 && !pickup;
            case "wait2": return type == 2 && status == 0 && pickup;
            case "shipping": return status == 2 || status == 9;
            case "wattingpickup": return type == 2 && status == 1 && pickup;
            default: return false;
        }
    }

    private static boolean matchesFilter(Call call, JSONObject back) {
        String day = back.getString("add_time").substring(0, 10);
        String keyword = call.param("keyword");
        String keywordField = "1".equals(call.param("keyword_type")) ? "goods_id"
                : "2".equals(call.param("keyword_type")) ? "goods_sn" : "sku_name";
        return (call.param("begin").isEmpty() || day.compareTo(call.param("begin")) >= 0)
                && (call.param("end").isEmpty() || day.compareTo(call.param("end")) <= 0)
                && back.getString("order_sn").contains(call.param("order_sn"))
                && back.getString("back_sn").contains(call.param("back_sn"))
                && (call.param("back_id").isEmpty() || call.param("back_id").equals(back.getString("back_id")))
                && back.getString(keywordField).contains(keyword);
    }

    /**
     * BackModel. The filtered list (after_sale screen) holds refunds and returns by tab; the other
     * (after-sale services) holds refunds/returns by back_status, or with type=2 exchanges and
     * repairs, the waiting ones when after_sale_status=0.
     */
    private void list(Call call, boolean filtered) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        boolean services = !filtered && "2".equals(call.param("type"));
        JSONArray rows = new JSONArray();
        for (Object o : backs().getJSONArray("list")) {
            JSONObject back = (JSONObject) o;
            boolean kind = services ? isService(back)
                    && (!"0".equals(call.param("after_sale_status")) || back.getIntValue("back_status") == 0)
                    : !isService(back) && inTab(back, call.param("back_status"));
            if (kind && matchesFilter(call, back)) {
                JSONObject row = new JSONObject(true);
                for (String key : new String[]{"back_id", "back_sn", "order_sn", "refund_money", "sku_image",
                        "sku_name", "user_name"}) {
                    row.put(key, back.get(key));
                }
                row.put("back_status_format", statusFormat(back));
                row.put("is_after_sale", isService(back));
                rows.add(row);
            }
        }
        int cur = 1;
        try {
            cur = Math.max(1, Integer.parseInt(call.param("page[cur_page]")));
        } catch (NumberFormatException e) {
            // first page
        }
        JSONObject page = new JSONObject(true);
        page.put("page_size", PAGE_SIZE);
        page.put("page_count", Math.max(1, (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        page.put("cur_page", cur);
        JSONObject data = new JSONObject(true);
        data.put("begin", call.param("begin"));
        data.put("type", services ? 2 : 1);
        data.put("page", page);
        data.put("list", new JSONArray(rows.subList(Math.min(rows.size(), (cur - 1) * PAGE_SIZE),
                Math.min(rows.size(), cur * PAGE_SIZE))));
        call.reply(0, "", data);
    }

    /** BackDetailModel of the request id. */
    private void detail(Call call) throws IOException {
        JSONObject back = request(call, "id");
        if (back == null) {
            return;
        }
        JSONObject info = new JSONObject(true);
        for (String key : new String[]{"back_id", "back_sn", "back_status", "back_type", "refund_money", "back_number",
                "refund_type", "back_reason_format", "back_desc", "exchange_desc", "repair_desc", "back_img1",
                "back_img2", "back_img3", "shipping_name", "shipping_sn", "back_shipping_type", "disabled_time",
                "last_time"}) {
            info.put(key, back.get(key));
        }
        info.put("back_status_format", statusFormat(back));
        info.put("is_after_sale", isService(back));
        info.put("reminder_times", 0);
        JSONObject goods = new JSONObject(true);
        goods.put("spec_info", back.getString("spec_info"));
        goods.put("goods_price", back.getString("goods_price"));
        goods.put("goods_number", back.getString("goods_number"));
        JSONObject sku = new JSONObject();
        sku.put("sku_name", back.getString("sku_name"));
        JSONObject order = new JSONObject(true);
        order.put("consignee", back.getString("consignee"));
        order.put("order_sn", back.getString("order_sn"));
        order.put("shipping_fee", back.getString("shipping_fee"));
        JSONObject context = new JSONObject();
        context.put("current_time", System.currentTimeMillis() / 1000);
        JSONObject data = new JSONObject(true);
        data.put("back_info", info);
        data.put("goods_info", goods);
        data.put("sku_info", sku);
        data.put("order_info", order);
        data.put("back_logs", back.getJSONArray("logs"));
        data.put("addr_info", back.getString("addr_info"));
        data.put("default_user_portrait", backs().getString("default_user_portrait"));
        data.put("service_name", isService(back) ? serviceName(back) : "");
        data.put("is_multi_store_back_manage", backs().getBooleanValue("is_multi_store_back_manage"));
        data.put("context", context);
        call.reply(0, "", data);
    }

    /** The request named by the parameter, answering "not found" when there is none. */
    private JSONObject request(Call call, String param) throws IOException {
        if (!call.checkLogin()) {
            return null;
        }
        JSONObject back = find(call.param(param));
        if (back == null) {
            call.reply(-1, "售后单不存在", null);
        }
        return back;
    }

    private void changeStatus(JSONObject back, int status, String title, String contents, JSONArray images) {
        back.put("back_status", status);
        JSONObject log = new JSONObject(true);
        log.put("back_id", back.getString("back_id"));
        log.put("log_id", String.valueOf(back.getJSONArray("logs").size() + 1));
        log.put("add_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        log.put("record_id", "");
        log.put("headimg", server.data.getJSONObject("account").getString("image"));
        log.put("title", title);
        log.put("contents", contents);
        log.put("images", images == null ? new JSONArray() : images);
        back.getJSONArray("logs").add(0, log);
    }

    private boolean refuseUnlessStatus(Call call, JSONObject back, int... statuses) throws IOException {
        for (int status : statuses) {
            if (back.getIntValue("back_status") == status) {
                return false;
            }
        }
        call.reply(-1, "当前售后状态不能进行此操作", null);
        return true;
    }

    /** Agrees to a refund (no_sys=0 from the seller, none when the time ran out). */
    private void agree(Call call) throws IOException {
        JSONObject back = request(call, "back_id");
        if (back == null || refuseUnlessStatus(call, back, 0)) {
            return;
        }
        if (!"0".equals(call.param("no_sys")) && !expired(call, back)) {
            return;
        }
        changeStatus(back, 1, "卖家同意了申请", "0".equals(call.param("no_sys")) ? "卖家同意了退款申请"
                : "卖家超时未处理，系统自动同意申请", null);
        call.reply(0, "已同意申请", null);
    }

    /** Agrees to a return the seller picks up (id = the request). */
    private void agreePickup(Call call) throws IOException {
        JSONObject back = request(call, "id");
        if (back == null || refuseUnlessStatus(call, back, 0)) {
            return;
        }
        changeStatus(back, 1, "卖家同意了申请", "卖家同意了退款退货申请，将上门取货", null);
        call.reply(0, "已同意申请，请及时上门取货", null);
    }

    /** Agrees to a return, exchange or repair, sending the shop address address_id to the buyer. */
    private void agreeWithAddress(Call call) throws IOException {
        JSONObject back = request(call, "id");
        if (back == null || refuseUnlessStatus(call, back, 0)) {
            return;
        }
        JSONObject address = null;
        JSONArray addresses = server.data.getJSONArray("addresses");
        for (int i = 0; addresses != null && i < addresses.size(); i++) {
            if (addresses.getJSONObject(i).getString("address_id").equals(call.param("address_id"))) {
                address = addresses.getJSONObject(i);
            }
        }
        if (address == null) {
            call.reply(-1, "请选择收货地址", null);
            return;
        }
        String addr = address.getString("consignee") + " " + address.getString("mobile") + " "
                + address.getString("address_detail");
        back.put("addr_info", addr);
        String reason = call.param("reason");
        changeStatus(back, 1, "卖家同意了申请", "收货地址：" + addr + (reason.isEmpty() ? "" : "；留言：" + reason), null);
        call.reply(0, "已同意申请并发送收货地址", null);
    }

    /** Refuses a request (status 0) or the returned goods (status 2, 9), with a reason and pictures. */
    private void refuse(Call call) throws IOException {
        JSONObject back = request(call, "back_id");
        if (back == null || refuseUnlessStatus(call, back, 0, 2, 9)) {
            return;
        }
        if (call.param("seller_desc").isEmpty()) {
            call.reply(-1, "拒绝说明不能为空", null);
            return;
        }
        JSONArray images = new JSONArray();
        for (String path : call.param("images_path").split(",")) {
            if (!path.isEmpty()) {
                images.add(path);
            }
        }
        boolean goods = back.getIntValue("back_status") != 0;
        changeStatus(back, goods ? 8 : 5, goods ? "卖家拒绝收货" : "卖家拒绝了申请", call.param("seller_desc"), images);
        call.reply(0, goods ? "已拒绝收货" : "已拒绝申请", null);
    }

    /** Confirms receipt of the returned goods (type=shipped), passing the refund to the platform. */
    private void receive(Call call) throws IOException {
        JSONObject back = request(call, "id");
        if (back == null || refuseUnlessStatus(call, back, 2, 9)) {
            return;
        }
        String reason = call.param("reason");
        changeStatus(back, 3, "卖家确认收货", reason.isEmpty() ? "卖家已确认收到退回的商品，同意退款" : reason, null);
        call.reply(0, "已确认收货", null);
    }

    private boolean expired(Call call, JSONObject back) throws IOException {
        if (back.getLongValue("disabled_time") > System.currentTimeMillis() / 1000) {
            call.reply(-1, "尚未超时", null);
            return false;
        }
        return true;
    }

    /** What the system does when the time of a request in status from ran out. */
    private void timeout(Call call, int from, int to, String contents) throws IOException {
        JSONObject back = request(call, "back_id");
        if (back == null || refuseUnlessStatus(call, back, from, from == 1 ? 8 : from == 2 ? 9 : from)
                || !expired(call, back)) {
            return;
        }
        changeStatus(back, to, "系统处理", contents, null);
        call.reply(0, contents, null);
    }

    /** Exchange/repair timeouts: a waiting request is agreed, a refused one is cancelled. */
    private void serviceTimeout(Call call) throws IOException {
        JSONObject back = request(call, "back_id");
        if (back == null || refuseUnlessStatus(call, back, 0, 5) || !expired(call, back)) {
            return;
        }
        boolean waiting = back.getIntValue("back_status") == 0;
        String contents = waiting ? "卖家超时未处理，系统自动同意" + serviceName(back) + "申请"
                : "买家超时未修改，" + serviceName(back) + "申请已撤销";
        changeStatus(back, waiting ? 1 : 7, "系统处理", contents, null);
        call.reply(0, contents, null);
    }

    // ------------------------------------------------------------------ the seller's batch refund

    private static final String[] TYPE_NAMES = {"", "仅退款", "退款退货", "换货", "维修"};
    private static final String[] TYPE_DESCS = {"", "未发货或与买家协商一致，只退款不退货", "买家需退回已收到的商品",
            "为买家更换商品", "为买家维修商品"};

    private JSONObject order(String orderId) {
        return StubServer.find(server.data.getJSONArray("orders"), "order_id", orderId);
    }

    /** The order goods line with this record id, or null. */
    private JSONObject orderGoods(String recordId) {
        for (Object o : server.data.getJSONArray("orders")) {
            for (Object g : ((JSONObject) o).getJSONArray("goods_list")) {
                if (((JSONObject) g).getString("record_id").equals(recordId)) {
                    return (JSONObject) g;
                }
            }
        }
        return null;
    }

    /** The requests on an order goods line that still hold its goods (not refused, cancelled or closed). */
    private List<JSONObject> activeBacks(String recordId) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : backs().getJSONArray("list")) {
            JSONObject back = (JSONObject) o;
            int status = back.getIntValue("back_status");
            if (recordId.equals(back.getString("record_id")) && status != 5 && status != 6 && status != 7) {
                list.add(back);
            }
        }
        return list;
    }

    /** How many of the line's goods no request holds yet. */
    private int maxBackNumber(JSONObject goods) {
        int number = goods.getIntValue("goods_number");
        for (JSONObject back : activeBacks(goods.getString("record_id"))) {
            number -= back.getIntValue("back_number");
        }
        return Math.max(0, number);
    }

    private static String amount(JSONObject goods, int number) {
        return new BigDecimal(goods.getString("goods_price")).multiply(BigDecimal.valueOf(number))
                .setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The service types of an order: only a refund before shipping, a return once shipped, exchange and repair once received. */
    private static int typeCount(JSONObject order) {
        switch (order.getString("order_status_code")) {
            case "shipped":
            case "shipped_part":
                return 2;
            case "finished":
                return 4;
            default:
                return 1;
        }
    }

    private static boolean canApply(JSONObject order) {
        String status = order.getString("order_status_code");
        return !status.equals("unpayed") && !status.equals("closed") && !status.equals("pending");
    }

    private static int feeEnable(JSONObject order, String fee) {
        return new BigDecimal(order.getString(fee)).signum() > 0 ? 1 : 0;
    }

    private JSONObject address(JSONObject address) {
        JSONObject item = new JSONObject(true);
        item.putAll(address);
        item.put("region_name", server.regionName(address.getString("region_code")));
        return item;
    }

    /**
     * BackApplyModel of an order (order_id): its service types, reasons and refund ways, its goods with
     * the quantity and amount still open to a refund, its fees, and the shop's addresses; back_type
     * and after_sale (REFRESH_AFTER_SALE) go into the model.
     */
    private void applyForm(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        JSONObject order = order(call.param("order_id"));
        if (order == null) {
            call.reply(-1, "订单不存在", null);
            return;
        }
        if (!canApply(order)) {
            call.reply(-1, "当前订单状态不能申请售后", null);
            return;
        }
        JSONObject apply = backs().getJSONObject("apply");
        boolean shipped = typeCount(order) > 1;
        JSONArray types = new JSONArray();
        for (int type = 1; type <= typeCount(order); type++) {
            JSONObject item = new JSONObject(true);
            item.put("type", type);
            item.put("name", TYPE_NAMES[type]);
            item.put("desc", TYPE_DESCS[type]);
            item.put("active", String.valueOf(type).equals(call.param("back_type")) ? 1 : 0);
            types.add(item);
        }
        JSONArray refundTypes = new JSONArray();
        for (Object o : apply.getJSONArray("refund_types")) {
            JSONObject item = new JSONObject(true);
            item.putAll((JSONObject) o);
            item.put("active", refundTypes.isEmpty() ? 1 : 0);
            refundTypes.add(item);
        }
        JSONArray goodsList = new JSONArray();
        for (Object o : order.getJSONArray("goods_list")) {
            JSONObject goods = (JSONObject) o;
            int max = maxBackNumber(goods);
            int finished = 0;
            String backStatus = "";
            for (JSONObject back : activeBacks(goods.getString("record_id"))) {
                finished += back.getIntValue("back_status") == 4 ? back.getIntValue("back_number") : 0;
                backStatus = statusFormat(back);
            }
            JSONObject item = new JSONObject(true);
            for (String key : new String[]{"goods_id", "goods_name", "goods_image", "goods_number", "record_id"}) {
                item.put(key, goods.getString(key));
            }
            JSONArray spec = new JSONArray();
            if (!goods.getString("spec_info").isEmpty()) {
                spec.add(goods.getString("spec_info"));
            }
            item.put("spec_info", spec);
            item.put("max_back_number", String.valueOf(max));
            item.put("max_refund_amount", amount(goods, max));
            item.put("back_enable", max > 0);
            item.put("back_status_format", backStatus);
            item.put("delivery_status_format", shipped ? "已发货" : "未发货");
            item.put("selected", false);
            item.put("finished_back_goods_number", finished);
            goodsList.add(item);
        }
        JSONObject model = new JSONObject(true);
        model.put("back_number", "1");
        model.put("order_id", order.getString("order_id"));
        model.put("record_id", "");
        model.put("sku_id", "0");
        model.put("goods_id", "0");
        model.put("refund_money", "0");
        model.put("is_after_sale", "1".equals(call.param("after_sale")) ? "1" : "0");
        model.put("back_type", call.param("back_type"));
        model.put("refund_type", refundTypes.getJSONObject(0).getIntValue("type"));
        JSONObject fees = new JSONObject(true);
        for (String fee : new String[]{"shipping_fee", "other_shipping_fee", "packing_fee"}) {
            fees.put(fee, order.getString(fee));
        }
        JSONObject shopInfo = new JSONObject();
        JSONArray addresses = new JSONArray();
        for (Object o : server.data.getJSONArray("addresses")) {
            addresses.add(address((JSONObject) o));
        }
        shopInfo.put("address", addresses);
        JSONObject data = new JSONObject(true);
        data.put("title", "批量退款/售后");
        data.put("step_one_title", "售后商品及数量");
        data.put("step_two_title", "填写信息");
        data.put("back_shipping_type", "0");
        data.put("refund_type_name", refundTypes.getJSONObject(0).getString("name"));
        data.put("back_type_list", types);
        data.put("back_reason_list", apply.getJSONArray("back_reasons"));
        data.put("exchange_reason_list", apply.getJSONArray("exchange_reasons"));
        data.put("repair_reason_list", apply.getJSONArray("repair_reasons"));
        data.put("refund_type_list", refundTypes);
        data.put("order_goods_list", goodsList);
        data.put("model", model);
        data.put("order_info", fees);
        data.put("shop_info", shopInfo);
        data.put("refund_shipping_fee_enable", feeEnable(order, "shipping_fee"));
        data.put("refund_other_shipping_fee_enable", feeEnable(order, "other_shipping_fee"));
        data.put("refund_packing_fee_enable", feeEnable(order, "packing_fee"));
        call.reply(0, "", data);
    }

    /** BackPriceModel: the refund amount (back_amount, beside the envelope's fields) of back_number goods of the line record_id. */
    private void backPrice(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        JSONObject goods = orderGoods(call.param("record_id"));
        int number;
        try {
            number = Integer.parseInt(call.param("back_number"));
        } catch (NumberFormatException e) {
            number = -1;
        }
        JSONObject reply = new JSONObject(true);
        if (goods == null || number <= 0 || number > maxBackNumber(goods)) {
            reply.put("code", -1);
            reply.put("message", goods == null ? "订单商品不存在" : "该商品退款数量最多为" + maxBackNumber(goods));
        } else {
            String amount = amount(goods, number);
            reply.put("code", 0);
            reply.put("message", "ok");
            reply.put("back_amount", amount);
            reply.put("data", "<p><span class=\"fl\">商品金额：</span><span class=\"fl\">+" + amount
                    + "</span><span class=\"fl\">元</span></p>");
        }
        call.send(200, "application/json; charset=utf-8",
                reply.toJSONString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    private static BigDecimal money(String value) {
        try {
            return new BigDecimal(value.isEmpty() ? "0" : value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * The seller's batch refund / after-sale: one request per chosen order goods line
     * (batchBackData[record_ID] the amount, batchBackData[back_number_ID] the quantity), agreed at
     * once as the seller starts it; the fees refunded go with the first.
     */
    private void batchApply(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        JSONObject order = order(call.param("batchBackData[order_id]"));
        if (order == null || !canApply(order)) {
            call.reply(-1, order == null ? "订单不存在" : "当前订单状态不能申请售后", null);
            return;
        }
        int type;
        try {
            type = Integer.parseInt(call.param("BackOrder[back_type]"));
        } catch (NumberFormatException e) {
            type = 0;
        }
        if (type < 1 || type > typeCount(order)) {
            call.reply(-1, "请选择服务类型", null);
            return;
        }
        String reasonKey = type <= 2 ? "back_reason" : type == 3 ? "exchange_reason" : "repair_reason";
        JSONArray reasons = backs().getJSONObject("apply").getJSONArray(type <= 2 ? "back_reasons"
                : type == 3 ? "exchange_reasons" : "repair_reasons");
        int reason;
        try {
            reason = Integer.parseInt(call.param("BackOrder[" + reasonKey + "]"));
        } catch (NumberFormatException e) {
            reason = -1;
        }
        if (reason < 0 || reason >= reasons.size()) {
            call.reply(-1, (type <= 2 ? "退款" : TYPE_NAMES[type]) + "原因不能为空", null);
            return;
        }
        String desc = call.param("BackOrder[" + (type <= 2 ? "back_desc" : type == 3 ? "exchange_desc" : "repair_desc") + "]");
        JSONObject address = null;
        for (Object o : server.data.getJSONArray("addresses")) {
            if (((JSONObject) o).getString("address_id").equals(call.param("BackOrder[seller_address]"))) {
                address = (JSONObject) o;
            }
        }
        if (type >= 2 && address == null) {
            call.reply(-1, "请选择收货地址", null);
            return;
        }
        BigDecimal fees = BigDecimal.ZERO;
        for (String fee : new String[]{"shipping_fee", "other_shipping_fee", "packing_fee"}) {
            BigDecimal value = money(call.param("batchBackData[" + fee + "]"));
            if (value == null || value.signum() < 0 || value.compareTo(new BigDecimal(order.getString(fee))) > 0) {
                call.reply(-1, "退款费用不正确", null);
                return;
            }
            fees = fees.add(value);
        }
        List<JSONObject> chosen = new ArrayList<>();
        List<Integer> numbers = new ArrayList<>();
        List<BigDecimal> amounts = new ArrayList<>();
        for (Object o : order.getJSONArray("goods_list")) {
            JSONObject goods = (JSONObject) o;
            String id = goods.getString("record_id");
            if (!call.has("batchBackData[record_" + id + "]")) {
                continue;
            }
            int number;
            try {
                number = Integer.parseInt(call.param("batchBackData[back_number_" + id + "]"));
            } catch (NumberFormatException e) {
                number = 0;
            }
            BigDecimal amount = money(call.param("batchBackData[record_" + id + "]"));
            if (number <= 0 || number > maxBackNumber(goods)) {
                call.reply(-1, goods.getString("goods_name") + "的退款数量最多为" + maxBackNumber(goods), null);
                return;
            }
            if (amount == null || amount.signum() < 0 || amount.compareTo(new BigDecimal(amount(goods, number))) > 0) {
                call.reply(-1, goods.getString("goods_name") + "的退款金额最多为" + amount(goods, number), null);
                return;
            }
            chosen.add(goods);
            numbers.add(number);
            amounts.add(amount);
        }
        if (chosen.isEmpty()) {
            call.reply(-1, "请选择商品", null);
            return;
        }
        JSONArray list = backs().getJSONArray("list");
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        for (int i = 0; i < chosen.size(); i++) {
            JSONObject goods = chosen.get(i);
            int id = 0;
            for (Object o : list) {
                id = Math.max(id, ((JSONObject) o).getIntValue("back_id"));
            }
            id++;
            BigDecimal refund = type <= 2 ? amounts.get(i).add(i == 0 ? fees : BigDecimal.ZERO) : BigDecimal.ZERO;
            JSONObject back = new JSONObject(true);
            back.put("back_id", String.valueOf(id));
            back.put("back_sn", "TK" + now.substring(0, 10).replace("-", "") + String.format("%05d", id));
            back.put("order_id", order.getString("order_id"));
            back.put("order_sn", order.getString("order_sn"));
            back.put("record_id", goods.getString("record_id"));
            back.put("user_name", order.getString("user_name"));
            back.put("consignee", order.getString("consignee"));
            back.put("back_type", type);
            back.put("back_status", 0);
            back.put("back_shipping_type", 0);
            back.put("refund_type", type <= 2 ? call.param("BackOrder[refund_type]") : "0");
            back.put("refund_money", refund.setScale(2, RoundingMode.HALF_UP).toPlainString());
            back.put("back_number", String.valueOf(numbers.get(i)));
            back.put("back_reason_format", reasons.getString(reason));
            back.put("back_desc", type <= 2 ? desc : "");
            back.put("exchange_desc", type == 3 ? desc : "");
            back.put("repair_desc", type == 4 ? desc : "");
            for (int n = 1; n <= 3; n++) {
                back.put("back_img" + n, call.param("BackOrder[back_img" + n + "]"));
            }
            back.put("shipping_name", "");
            back.put("shipping_sn", "");
            back.put("add_time", now);
            back.put("disabled_time", System.currentTimeMillis() / 1000 + 7 * 24 * 3600);
            back.put("last_time", 0);
            back.put("goods_id", goods.getString("goods_id"));
            back.put("goods_sn", "");
            back.put("sku_name", goods.getString("goods_name"));
            back.put("sku_image", goods.getString("goods_image"));
            back.put("goods_price", goods.getString("goods_price"));
            back.put("goods_number", goods.getString("goods_number"));
            back.put("spec_info", goods.getString("spec_info"));
            back.put("shipping_fee", i == 0 && type <= 2 ? call.param("batchBackData[shipping_fee]") : "0.00");
            back.put("addr_info", address == null || type == 1 ? "" : address.getString("consignee") + " "
                    + address.getString("mobile") + " " + address.getString("address_detail"));
            back.put("logs", new JSONArray());
            list.add(0, back);
            changeStatus(back, 1, "卖家发起了" + TYPE_NAMES[type] + "申请", TYPE_NAMES[type] + "原因："
                    + reasons.getString(reason) + (desc.isEmpty() ? "" : "；说明：" + desc), null);
        }
        call.reply(0, "售后申请已提交", null);
    }
}
