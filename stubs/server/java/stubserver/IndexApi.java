/*
 * Stand-in for the shop platform's server: the home area, the seller index with the shop, the
 * home menu (menu_data) and the platform's phone numbers.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.Map;

final class IndexApi {
    private final StubServer server;

    IndexApi(StubServer server) {
        this.server = server;
    }

    void register(Map<String, Handler> routes) {
        routes.put(Paths.SELLER_INDEX, this::sellerIndex);
    }

    /** ResponseSellerIndexModel: the seed's index part, with the shop and the logged-in user. */
    private void sellerIndex(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        JSONObject seedIndex = server.data.getJSONObject("index");
        JSONObject account = server.data.getJSONObject("account");

        JSONObject index = new JSONObject(true);
        index.putAll(seedIndex);

        JSONObject shopInfo = new JSONObject(true);
        shopInfo.put("shop", server.data.getJSONObject("shop"));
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
}
