/*
 * Stand-in for the shop platform's server: the after-sale area, the refund/return and
 * exchange/repair requests of the shop's buyers, their lists and detail, and the seller's answers
 * (agree, agree with pick-up or a return address, refuse, confirm receipt) and the timeouts. The
 * data lives under the seed's "backs" key.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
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
    }

    private JSONObject backs() {
        return server.data.getJSONObject("backs");
    }

    private JSONObject find(String backId) {
        for (Object o : backs().getJSONArray("list")) {
            if (((JSONObject) o).getString("back_id").equals(backId)) {
                return (JSONObject) o;
            }
        }
        return null;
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
        if (!call.checkLogin()) {
            return;
        }
        JSONObject back = find(call.param("id"));
        if (back == null) {
            call.reply(-1, "售后单不存在", null);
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
}
