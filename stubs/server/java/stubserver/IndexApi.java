/*
 * Stand-in for the shop platform's server: the home area, the seller index with the shop, the
 * home menu (menu_data) and the platform's phone numbers, and today's figures with the order
 * counters.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

final class IndexApi {
    private final StubServer server;

    IndexApi(StubServer server) {
        this.server = server;
    }

    void register(Map<String, Handler> routes) {
        routes.put(Paths.SELLER_INDEX, this::sellerIndex);
        routes.put(Paths.SELLER_INDEX_GET_DATA, this::todayFigures);
    }

    /** ResponseSellerIndexModel: the seed's index part, with the shop (wx_barcode a full address) and the logged-in user. */
    private void sellerIndex(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        JSONObject seedIndex = server.data.getJSONObject("index");
        JSONObject account = server.data.getJSONObject("account");

        JSONObject index = new JSONObject(true);
        index.putAll(seedIndex);

        JSONObject shopInfo = new JSONObject(true);
        JSONObject shop = (JSONObject) server.data.getJSONObject("shop").clone();
        shop.put("wx_barcode", call.site() + Paths.IMAGES + shop.getString("wx_barcode"));
        shopInfo.put("shop", shop);
        index.put("shop_info", shopInfo);

        JSONObject userInfo = new JSONObject(true);
        userInfo.put("mobile", account.get("mobile"));
        userInfo.put("user_id", account.get("user_id"));
        userInfo.put("user_name", account.get("user_name"));
        userInfo.put("headimg", account.get("image"));

        JSONObject context = new JSONObject(true);
        context.putAll(seedIndex.getJSONObject("context"));
        context.put("user_info", userInfo);
        context.put("mobile", account.get("mobile"));
        context.put("current_time", System.currentTimeMillis() / 1000);
        index.put("context", context);

        call.reply(0, "", index);
    }

    /**
     * ResponseSellerIndexGetDataModel, all strings, computed from the orders: today's orders and
     * buyers (by add_time), today's income (money_paid of the orders paid today), the waiting
     * orders to take, and the counters of the ordinary orders (buy_type 0) the counters open.
     */
    private void todayFigures(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        int todayOrders = 0;
        BigDecimal gains = BigDecimal.ZERO;
        Set<String> buyers = new HashSet<>();
        Map<String, Integer> counts = new HashMap<>();
        for (Object o : server.data.getJSONArray("orders")) {
            JSONObject order = (JSONObject) o;
            String status = order.getString("order_status_code");
            if (order.getLongValue("add_time") >= today) {
                todayOrders++;
                buyers.add(order.getString("user_id"));
            }
            if (order.getLongValue("pay_time") >= today) {
                gains = gains.add(new BigDecimal(order.getString("money_paid")));
            }
            if (status.equals("pending") || order.getIntValue("buy_type") == 0) {
                counts.merge(order.getIntValue("buy_type") == 0 ? status : "pending", 1, Integer::sum);
            }
        }
        JSONObject figures = new JSONObject(true);
        figures.put("today_gains", gains.setScale(2, RoundingMode.HALF_UP).toPlainString());
        figures.put("today_order_count", String.valueOf(todayOrders));
        figures.put("today_users_count", String.valueOf(buyers.size()));
        figures.put("pending", String.valueOf(counts.getOrDefault("pending", 0)));
        figures.put("unpayed_order_count", String.valueOf(counts.getOrDefault("unpayed", 0)));
        figures.put("unshipping_order_count", String.valueOf(counts.getOrDefault("unshipped", 0)));
        figures.put("backing_order_count", String.valueOf(counts.getOrDefault("backing", 0)));
        figures.put("unevaluate_order_count", String.valueOf(counts.getOrDefault("unevaluate", 0)));
        call.reply(0, "", figures);
    }
}
