/*
 * Stand-in for the shop platform's server: the printers area, the shop's receipt template (which
 * fields a Bluetooth receipt prints), the Yilianyun and Feie cloud printers, and the Feie account
 * settings (group "feie" of the shop settings).
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.Map;

final class PrinterApi {
    private static final String[] YILIANYUN_FIELDS = {"machine_code", "msign", "print_name", "phone"};
    private static final String[] FEIE_FIELDS = {"feie_sn", "feie_skey", "feie_name", "phonenum"};
    private static final String[] FEIE_CONFIG_FIELDS = {"feie_user", "feie_ukey", "feie_times"};

    private final StubServer server;

    PrinterApi(StubServer server) {
        this.server = server;
    }

    /** Registered after the shop area: group "feie" of API_SHOP_CONFIG is answered here, the others there. */
    void register(Map<String, Handler> routes) {
        routes.put(Paths.SHOP_BY_ID, this::template);
        routes.put(Paths.API_PRINTER_LIST, call -> list(call, "yilianyun"));
        routes.put(Paths.API_PRINTER, call -> printer(call, "yilianyun", YILIANYUN_FIELDS));
        routes.put(Paths.API_FEIE_PRINTER_LIST, call -> list(call, "feie"));
        routes.put(Paths.API_FEIE_PRINTER, call -> printer(call, "feie", FEIE_FIELDS));
        routes.put(Paths.API_FEIE_PRINTER_ADD, call -> printer(call, "feie", FEIE_FIELDS));
        Handler shopConfig = routes.get(Paths.API_SHOP_CONFIG);
        routes.put(Paths.API_SHOP_CONFIG, call -> {
            if ("feie".equals(call.param("group"))) {
                feieConfig(call);
            } else if (shopConfig != null) {
                shopConfig.handle(call);
            }
        });
    }

    private JSONObject printers() {
        return server.data.getJSONObject("printers");
    }

    /** PrinterTemplateModel: the receipt template of the shop shop_id. */
    private void template(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        if (!server.data.getJSONObject("shop").getString("shop_id").equals(call.param("shop_id"))) {
            call.reply(-1, "店铺不存在", null);
            return;
        }
        call.reply(0, "", printers().getJSONObject("template"));
    }

    /** PrinterListModel: the brand's printers. */
    private void list(Call call, String brand) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        JSONObject data = new JSONObject(true);
        data.put("list", printers().getJSONArray(brand));
        call.reply(0, "", data);
    }

    /**
     * GET id: PrinterDefaultModel {model}. POST: saves the fields into the printer id (a new one
     * when id is empty, 0 or unknown); is_default=1 makes it the only default.
     */
    private void printer(Call call, String brand, String[] fields) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        JSONArray list = printers().getJSONArray(brand);
        JSONObject printer = null;
        for (int i = 0; i < list.size(); i++) {
            if (list.getJSONObject(i).getString("id").equals(call.param("id"))) {
                printer = list.getJSONObject(i);
            }
        }
        if (!call.exchange.getRequestMethod().equals("POST")) {
            if (printer == null) {
                call.reply(-1, "打印机不存在", null);
                return;
            }
            JSONObject data = new JSONObject(true);
            data.put("model", printer);
            call.reply(0, "", data);
            return;
        }
        if (call.param(fields[0]).isEmpty() || call.param(fields[1]).isEmpty()) {
            call.reply(-1, "打印机编号和密钥不能为空", null);
            return;
        }
        if (printer == null) {
            int id = 0;
            for (int i = 0; i < list.size(); i++) {
                id = Math.max(id, list.getJSONObject(i).getIntValue("id"));
            }
            printer = new JSONObject(true);
            printer.put("id", id + 1);
            printer.put("shop_id", server.data.getJSONObject("shop").getString("shop_id"));
            printer.put("is_default", false);
            list.add(printer);
        }
        for (String field : fields) {
            printer.put(field, call.param(field));
        }
        if ("1".equals(call.param("is_default"))) {
            for (int i = 0; i < list.size(); i++) {
                list.getJSONObject(i).put("is_default", list.getJSONObject(i) == printer);
            }
        }
        call.reply(0, "保存成功", null);
    }

    /** GET: PrinterDefaultModel {model: the Feie account}. POST: ShopConfigModel[feie_*] saved. */
    private void feieConfig(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        JSONObject config = printers().getJSONObject("feie_config");
        if (!call.exchange.getRequestMethod().equals("POST")) {
            JSONObject data = new JSONObject(true);
            data.put("model", config);
            call.reply(0, "", data);
            return;
        }
        for (String field : FEIE_CONFIG_FIELDS) {
            config.put(field, call.param("ShopConfigModel[" + field + "]"));
        }
        call.reply(0, "保存成功", null);
    }
}
