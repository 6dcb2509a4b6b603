/*
 * Stand-in for the shop platform's server: the shop settings area. The shop's settings (the seed's
 * "shop" fields plus "shop_config"), editing them field by field, image upload, the region tree,
 * the address library ("addresses") and the trade settings groups ("trade_config").
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Map;

final class ShopApi {
    private final StubServer server;
    private int uploads;

    ShopApi(StubServer server) {
        this.server = server;
    }

    void register(Map<String, Handler> routes) {
        routes.put(Paths.SHOP_CONFIG, this::shopConfig);
        routes.put(Paths.SHOP_EDIT, this::shopEdit);
        routes.put(Paths.CUSTOMER_SERVICE_SET, this::customerServiceSet);
        routes.put(Paths.UPLOAD_IMAGE, this::uploadImage);
        routes.put(Paths.API_REGION, this::regions);
        routes.put(Paths.API_REGION_LIST, this::regions);
        routes.put(Paths.API_SHOP_REGION, this::regions);
        routes.put(Paths.SAID_LIST, this::addressList);
        routes.put(Paths.SHOP_ADDRESS_LIST, this::addressList);
        routes.put(Paths.SHOP_ADDRESS_ADD, this::addressAdd);
        routes.put(Paths.SHOP_ADDRESS_EDIT, this::addressEdit);
        routes.put(Paths.SHOP_ADDRESS_DELETE, this::addressDelete);
        routes.put(Paths.UPDATE_BY_ID, this::addressSetDefault);
        routes.put(Paths.SHOP_CONFIG_GROUP, this::configGroup);
        routes.put(Paths.API_SHOP_CONFIG, this::configGroup);
        routes.put(Paths.SETTING_DETAIL, this::configGroup);
    }

    private JSONObject shop() {
        return server.data.getJSONObject("shop");
    }

    private JSONObject config() {
        return server.data.getJSONObject("shop_config");
    }

    /** ResponseShopConfigModel: {model, qrcode (the image's full address), region_name}. */
    private void shopConfig(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        JSONObject model = new JSONObject(true);
        model.putAll(shop());
        model.putAll(config());
        model.remove("qrcode");
        JSONObject data = new JSONObject(true);
        data.put("model", model);
        data.put("qrcode", call.site() + Paths.IMAGES + config().getString("qrcode"));
        data.put("region_name", server.regionName(config().getString("region_code")));
        // The order screens read the same reply as AutoDeliveryConfigModel: the top-level type is the
        // delivery mode (0 delivery page, 1 one-key delivery, other: confirm the freight first).
        JSONObject orders = server.data.getJSONObject("order_settings");
        JSONObject reply = new JSONObject(true);
        reply.put("code", 0);
        reply.put("message", "");
        reply.put("type", orders.getIntValue("delivery_type"));
        reply.put("is_update_price", new BigDecimal(orders.getString("freight")).signum() == 0 ? 1 : 0);
        reply.put("maps", new JSONArray());
        reply.put("data", data);
        call.send(200, "application/json; charset=utf-8", reply.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    /** Shop[field]=value for any field of the shop; opening_hour as a JSON array. */
    private void shopEdit(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        if (call.exchange.getRequestMethod().equals("GET")) {
            call.reply(-1, "请求方式错误", null);
            return;
        }
        JSONObject changes = new JSONObject(true);
        for (JSONObject part : new JSONObject[]{shop(), config()}) {
            for (String field : part.keySet()) {
                String value = call.param("Shop[" + field + "]");
                if (!value.isEmpty() || call.has("Shop[" + field + "]")) {
                    changes.put(field, value);
                }
            }
        }
        if (changes.isEmpty() && call.param("opening_hour").isEmpty()) {
            call.reply(-1, "没有要修改的内容", null);
            return;
        }
        if (changes.containsKey("shop_name") && changes.getString("shop_name").trim().isEmpty()) {
            call.reply(-1, "店铺名称不能为空", null);
            return;
        }
        for (String field : changes.keySet()) {
            JSONObject part = shop().containsKey(field) ? shop() : config();
            part.put(field, field.equals("shop_sale_status") ? changes.getIntValue(field) : changes.getString(field));
        }
        if (!call.param("opening_hour").isEmpty()) {
            config().put("opening_hour", JSON.parseArray(call.param("opening_hour")));
        }
        call.reply(0, "保存成功", null);
    }

    private void customerServiceSet(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        shop().put("service_tel", call.param("CustomerSetModel[service_tel]"));
        call.reply(0, "保存成功", null);
    }

    /** ResponseUploadImageModel: the multipart field load_img becomes a new image under upload/. */
    private void uploadImage(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        // This stub keeps nothing of the upload: it only looks for the load_img part name in the
        // body and returns the next name upload/1.jpg, upload/2.jpg and so on, counted per ShopApi
        // instance, whatever the file holds. A real image upload stores the image it receives
        // under the address it returns.
        String body = new String(call.exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        if (!body.contains("name=\"load_img\"")) {
            call.reply(-1, "请选择图片", null);
            return;
        }
        JSONObject data = new JSONObject();
        data.put("url", "upload/" + (++uploads) + ".jpg");
        call.reply(0, "上传成功", data);
    }

    /** The children of parent_code (empty = the provinces): [{region_code, region_name}]. */
    private void regions(Call call) throws IOException {
        JSONArray children = server.data.getJSONObject("regions").getJSONArray(call.param("parent_code"));
        call.reply(0, "", children == null ? new JSONArray() : children);
    }

    private JSONArray addresses() {
        return server.data.getJSONArray("addresses");
    }

    private JSONObject findAddress(String id) {
        return StubServer.find(addresses(), "address_id", id);
    }

    /**
     * ShopAddressListModel: one page of the address library, the default first; for the address
     * picker each row also carries its region code as address_code and region_code1.
     */
    private void addressList(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        JSONArray list = new JSONArray();
        for (int i = 0; i < addresses().size(); i++) {
            JSONObject address = (JSONObject) addresses().getJSONObject(i).clone();
            address.put("region_name", server.regionName(address.getString("region_code")));
            address.put("address_code", address.getString("region_code"));
            address.put("region_code1", address.getString("region_code"));
            list.add(address.getBooleanValue("is_default") ? 0 : list.size(), address);
        }
        JSONObject data = new JSONObject(true);
        data.put("page", page(1, list.size()));
        data.put("list", list);
        call.reply(0, "", data);
    }

    static JSONObject page(int current, int count) {
        JSONObject page = new JSONObject(true);
        page.put("page_size", 20);
        page.put("page_count", Math.max(1, (count + 19) / 20));
        page.put("cur_page", current);
        page.put("record_count", count);
        return page;
    }

    /** Checks and copies the ShopAddressModel[...] fields into the address; null when they are valid. */
    private String readAddress(Call call, JSONObject address) {
        String[] fields = {"consignee", "mobile", "region_code", "address_detail", "shop_lng", "shop_lat"};
        if (call.param("ShopAddressModel[consignee]").isEmpty()) {
            return "收件人不能为空";
        }
        if (!call.param("ShopAddressModel[mobile]").matches("1\\d{10}")) {
            return "手机号码是无效的";
        }
        if (call.param("ShopAddressModel[region_code]").isEmpty()) {
            return "收货城市不能为空";
        }
        if (call.param("ShopAddressModel[address_detail]").isEmpty()) {
            return "详细地址不能为空";
        }
        for (String field : fields) {
            address.put(field, call.param("ShopAddressModel[" + field + "]"));
        }
        return null;
    }

    private void addressAdd(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        JSONObject address = new JSONObject(true);
        String error = readAddress(call, address);
        if (error != null) {
            call.reply(-1, error, null);
            return;
        }
        int id = 0;
        for (int i = 0; i < addresses().size(); i++) {
            id = Math.max(id, addresses().getJSONObject(i).getIntValue("address_id"));
        }
        address.put("address_id", String.valueOf(id + 1));
        address.put("tel", "");
        address.put("email", "");
        address.put("is_default", addresses().isEmpty());
        addresses().add(address);
        call.reply(0, "添加成功", null);
    }

    /** GET ?id: ShopAddressEditModel {model, region_name}; POST ?id: saves the fields. */
    private void addressEdit(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        JSONObject address = findAddress(call.param("id"));
        if (address == null) {
            call.reply(-1, "地址不存在", null);
            return;
        }
        if (call.exchange.getRequestMethod().equals("POST")) {
            JSONObject edited = (JSONObject) address.clone();
            String error = readAddress(call, edited);
            if (error != null) {
                call.reply(-1, error, null);
                return;
            }
            address.putAll(edited);
            call.reply(0, "保存成功", null);
            return;
        }
        JSONObject model = (JSONObject) address.clone();
        model.put("is_default", address.getBooleanValue("is_default") ? "1" : "0");
        model.put("shop_id", shop().getString("shop_id"));
        String regionName = server.regionName(address.getString("region_code"));
        model.put("region_name", regionName);
        JSONObject data = new JSONObject(true);
        data.put("model", model);
        data.put("region_name", regionName);
        call.reply(0, "", data);
    }

    private void addressDelete(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        JSONObject address = findAddress(call.param("id"));
        if (address == null) {
            call.reply(-1, "地址不存在", null);
        } else if (address.getBooleanValue("is_default")) {
            call.reply(-1, "默认地址无法删除", null);
        } else {
            addresses().remove(address);
            call.reply(0, "删除成功", null);
        }
    }

    private void addressSetDefault(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        JSONObject address = findAddress(call.param("id"));
        if (address == null) {
            call.reply(-1, "地址不存在", null);
            return;
        }
        for (int i = 0; i < addresses().size(); i++) {
            addresses().getJSONObject(i).put("is_default", addresses().getJSONObject(i) == address);
        }
        call.reply(0, "设置成功", null);
    }

    /**
     * The trade settings (groups trade and self_pickup): GET gives TradeConfigModel {model};
     * POST takes ShopConfigModel[name]=value, and ShopConfigModel[name][i]=value for the lists.
     */
    private void configGroup(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        JSONObject trade = server.data.getJSONObject("trade_config");
        if (!call.exchange.getRequestMethod().equals("POST")) {
            JSONObject data = new JSONObject();
            data.put("model", trade);
            call.reply(0, "", data);
            return;
        }
        JSONObject changes = new JSONObject(true);
        for (String name : trade.keySet()) {
            String key = "ShopConfigModel[" + name + "]";
            if (trade.get(name) instanceof JSONArray) {
                JSONArray values = new JSONArray();
                for (int i = 0; call.has(key + "[" + i + "]"); i++) {
                    values.add(call.param(key + "[" + i + "]"));
                }
                if (!values.isEmpty()) {
                    changes.put(name, values);
                }
            } else if (call.has(key)) {
                Object old = trade.get(name);
                String value = call.param(key);
                changes.put(name, old instanceof Boolean ? (Object) "1".equals(value)
                        : old instanceof Integer ? (Object) Integer.valueOf(value) : value);
            }
        }
        if (changes.isEmpty()) {
            call.reply(-1, "没有要修改的内容", null);
            return;
        }
        trade.putAll(changes);
        call.reply(0, "保存成功", null);
    }
}
