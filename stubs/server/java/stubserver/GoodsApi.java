/*
 * Stand-in for the shop platform's server: the goods area of the seller site. The shop's goods
 * list by status, keyword, barcode and category; putting goods on and off sale, deleting them;
 * price, stock, name and main image; the per-SKU prices; the lists and the settings of the batch
 * operations; the system goods library and its import; the cloud product library and its
 * collection.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class GoodsApi {
    private static final int PAGE_SIZE = 10;

    private final StubServer server;
    GoodsApi(StubServer server) {
        this.server = server;
    }

    void register(Map<String, Handler> routes) {
        routes.put(Paths.GOODS_LIST, this::goodsList);
        routes.put(Paths.GOODS_ON_SALE, call -> setStatus(call, "1", "上架成功"));
        routes.put(Paths.GOODS_OFF_SALE, call -> setStatus(call, "0", "下架成功"));
        routes.put(Paths.GOODS_DELETE, this::delete);
        routes.put(Paths.GOODS_UPDATE, this::update);
        routes.put(Paths.GOODS_EDIT_NAME, this::editName);
        routes.put(Paths.API_GOODS_SKU, this::skuList);
        routes.put(Paths.API_GOODS_EDIT, this::editSkuPrices);
        routes.put(Paths.GOODS_BASE_INFO, call -> batchList(call, "freight_list"));
        routes.put(Paths.GOODS_SETTING_INFO, call -> batchList(call, "goods_unit_list"));
        routes.put(Paths.GOODS_STATS_INFO, call -> batchList(call, "goods_tag_list"));
        routes.put(Paths.GOODS_BATCH_TAG, call -> batchSet(call, "GoodsModel[tag_id]", "tag_id"));
        routes.put(Paths.GOODS_BATCH_UNIT, call -> batchSet(call, "GoodsModel[goods_unit]", "goods_unit"));
        routes.put(Paths.GOODS_BATCH_FREIGHT, call -> batchSet(call, "Goods[freight_id]", "freight_id"));
        routes.put(Paths.GOODS_BATCH_PRICING_MODE, call -> batchSet(call, "GoodsModel[pricing_mode]", "pricing_mode"));
        routes.put(Paths.GOODS_BATCH_STOCK_MODE, call -> batchSet(call, "GoodsModel[stock_mode]", "stock_mode"));
        routes.put(Paths.GOODS_BATCH_USER_DISCOUNT, call -> batchSet(call, "GoodsModel[user_discount]", "user_discount"));
        routes.put(Paths.GOODS_BATCH_MOQ, call -> batchSet(call, "GoodsModel[goods_moq]", "goods_moq"));
        routes.put(Paths.GOODS_BATCH_OPERATE, this::batchPrice);
        routes.put(Paths.GOODS_BATCH_MECH, this::batchKeywords);
        routes.put(Paths.GOODS_BATCH_PICKUP_TIMEOUT, this::batchPickupTimeout);
        routes.put(Paths.SYSTEM_GOODS_LIST, this::systemGoodsList);
        routes.put(Paths.GOODS_URL, this::importSystemGoods);
        routes.put(Paths.GOODS_SEARCH, this::cloudGoodsList);
        routes.put(Paths.GOODS_CAN_COLLECT, this::canCollect);
        routes.put(Paths.GOODS_COLLECT, this::collect);
        routes.put(Paths.CATEGORY_LIST, this::goodsTypes);
    }

    // ---- the shop's goods ----

    JSONArray goods() {
        return server.data.getJSONArray("goods");
    }

    JSONObject findGoods(String id) {
        return StubServer.find(goods(), "goods_id", id);
    }

    /** The goods item the request names in param, for a logged-in seller; else null, the error replied. */
    JSONObject requestedGoods(Call call, String param) throws IOException {
        if (!call.checkLogin()) {
            return null;
        }
        JSONObject goods = findGoods(call.param(param));
        if (goods == null) {
            call.reply(-1, "商品不存在", null);
        }
        return goods;
    }

    /** The goods named by a comma list such as "12,34," (empty parts skipped, unknown ids left out). */
    private List<JSONObject> selected(String ids) {
        List<JSONObject> found = new ArrayList<>();
        for (String id : ids.split(",")) {
            JSONObject goods = findGoods(id.trim());
            if (goods != null) {
                found.add(goods);
            }
        }
        return found;
    }

    /** The goods the request names in goods_ids, for a logged-in seller; else null, the error replied. */
    private List<JSONObject> selectedGoods(Call call) throws IOException {
        if (!call.checkLogin()) {
            return null;
        }
        List<JSONObject> list = selected(call.param("goods_ids"));
        if (list.isEmpty()) {
            call.reply(-1, "请选择商品", null);
            return null;
        }
        return list;
    }

    /** The tab a goods item sits under: "2" on sale, "1" off shelf, "3" waiting for review. */
    private static String tab(JSONObject goods) {
        if ("0".equals(goods.getString("goods_audit"))) {
            return "3";
        }
        return "1".equals(goods.getString("goods_status")) ? "2" : "1";
    }

    /** GOODS_LIST: ModelGoodsList, one page of the shop's goods with the tab counts and the categories. */
    private void goodsList(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        String status = call.param("status");
        String keyword = call.param("keyword");
        String barcode = call.param("goods_barcode");
        String catId = call.param("cat_id");
        int[] counts = new int[4];
        List<JSONObject> matched = new ArrayList<>();
        Set<String> catIds = new LinkedHashSet<>();
        for (int i = 0; i < goods().size(); i++) {
            JSONObject goods = goods().getJSONObject(i);
            boolean found = (keyword.isEmpty() || goods.getString("goods_name").contains(keyword)
                    || goods.getString("goods_id").equals(keyword))
                    && (barcode.isEmpty() || barcode.equals(goods.getString("goods_barcode")));
            if (!found) {
                continue;
            }
            counts[Integer.parseInt(tab(goods))]++;
            if (!status.isEmpty() && !status.equals(tab(goods))) {
                continue;
            }
            catIds.add(goods.getString("cat_id"));
            if (catId.isEmpty() || catId.equals(goods.getString("cat_id"))) {
                JSONObject row = new JSONObject(true);
                row.putAll(goods);
                row.putIfAbsent("act_labels", new JSONArray());
                matched.add(row);
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("list", page(call, matched, data));
        JSONArray catList = new JSONArray();
        for (String id : catIds) {
            JSONObject cat = category(id);
            if (cat != null) {
                JSONObject row = new JSONObject(true);
                row.put("cat_id", id);
                row.put("cat_name", cat.getString("cat_name"));
                row.put("cat_level", "1");
                catList.add(row);
            }
        }
        data.put("cat_list", catList);
        data.put("on_sale_count", String.valueOf(counts[2]));
        data.put("off_sale_count", String.valueOf(counts[1]));
        data.put("audit_sale_count", String.valueOf(counts[3]));
        JSONObject searchModel = new JSONObject();
        searchModel.put("status", status);
        data.put("searchModel", searchModel);
        call.reply(0, "", data);
    }

    /** The rows of the page asked for (page[cur_page], page[page_size]); puts the page model into holder. */
    private static JSONArray page(Call call, List<JSONObject> rows, JSONObject holder) {
        int size = call.param("page[page_size]").isEmpty() ? PAGE_SIZE : Integer.parseInt(call.param("page[page_size]"));
        int cur = call.param("page[cur_page]").isEmpty() ? 1 : Integer.parseInt(call.param("page[cur_page]"));
        int count = Math.max(1, (rows.size() + size - 1) / size);
        JSONArray list = new JSONArray();
        for (int i = (cur - 1) * size; i < Math.min(rows.size(), cur * size); i++) {
            list.add(rows.get(i));
        }
        JSONObject page = new JSONObject(true);
        page.put("cur_page", cur);
        page.put("page_count", count);
        page.put("page_size", size);
        holder.put("page", page);
        return list;
    }

    private void setStatus(Call call, String status, String message) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        List<JSONObject> list = selected(call.param("ids"));
        if (list.isEmpty()) {
            call.reply(-1, "请选择商品", null);
            return;
        }
        for (JSONObject goods : list) {
            goods.put("goods_status", status);
        }
        call.reply(0, message, null);
    }

    private void delete(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        List<JSONObject> list = selected(call.param("ids"));
        if (list.isEmpty()) {
            call.reply(-1, "请选择商品", null);
            return;
        }
        goods().removeAll(list);
        call.reply(0, "删除成功", null);
    }

    /** GOODS_UPDATE: the price and stock, or the main image, of one goods item. */
    private void update(Call call) throws IOException {
        JSONObject goods = requestedGoods(call, "id");
        if (goods == null) {
            return;
        }
        for (String field : new String[]{"goods_price", "goods_number", "goods_image"}) {
            String value = call.param("GoodsModel[" + field + "]");
            if (!value.isEmpty()) {
                goods.put(field, value);
            }
        }
        if (!call.param("GoodsModel[goods_image]").isEmpty()) {
            goods.put("goods_image_mid", call.param("GoodsModel[goods_image]"));
        }
        call.reply(0, "修改成功", null);
    }

    /** GOODS_EDIT_NAME: title names the field, value is its new text. */
    private void editName(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        JSONObject goods = findGoods(call.param("goods_id"));
        if (goods == null || !"goods_name".equals(call.param("title"))) {
            call.reply(-1, "商品不存在", null);
            return;
        }
        if (call.param("value").isEmpty()) {
            call.reply(-1, "商品名称不能为空", null);
            return;
        }
        goods.put("goods_name", call.param("value"));
        call.reply(0, "修改成功", null);
    }

    /** API_GOODS_SKU: data.sku_list of the goods item, a page at a time. */
    private void skuList(Call call) throws IOException {
        JSONObject goods = requestedGoods(call, "goods_id");
        if (goods == null) {
            return;
        }
        List<JSONObject> skus = new ArrayList<>();
        JSONArray all = goods.getJSONArray("sku_list");
        for (int i = 0; all != null && i < all.size(); i++) {
            skus.add(all.getJSONObject(i));
        }
        JSONObject data = new JSONObject(true);
        data.put("sku_list", page(call, skus, data));
        call.reply(0, "", data);
    }

    /** API_GOODS_EDIT: sku_list = [{sku_id, goods_price, goods_number}]; the goods shows the lowest price and the total stock. */
    private void editSkuPrices(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        JSONObject goods = findGoods(call.param("goods_id"));
        if (goods == null || goods.getJSONArray("sku_list") == null) {
            call.reply(-1, "商品不存在", null);
            return;
        }
        JSONArray skus = goods.getJSONArray("sku_list");
        JSONArray edits = JSON.parseArray(call.param("sku_list"));
        for (int i = 0; i < edits.size(); i++) {
            JSONObject edit = edits.getJSONObject(i);
            for (int j = 0; j < skus.size(); j++) {
                if (skus.getJSONObject(j).getString("sku_id").equals(edit.getString("sku_id"))) {
                    skus.getJSONObject(j).put("goods_price", edit.getString("goods_price"));
                    skus.getJSONObject(j).put("goods_number", edit.getString("goods_number"));
                }
            }
        }
        BigDecimal min = null;
        long stock = 0;
        for (int j = 0; j < skus.size(); j++) {
            BigDecimal price = new BigDecimal(skus.getJSONObject(j).getString("goods_price"));
            min = min == null || price.compareTo(min) < 0 ? price : min;
            stock += Long.parseLong(skus.getJSONObject(j).getString("goods_number"));
        }
        goods.put("goods_price", min.setScale(2, RoundingMode.HALF_UP).toPlainString());
        goods.put("goods_number", String.valueOf(stock));
        call.reply(0, "修改成功", null);
    }

    // ---- batch operations ----

    /** GoodsBatchTag: only the one map the request serves, so the app opens the right dialog. */
    private void batchList(Call call, String key) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        JSONObject map = new JSONObject(true);
        if ("freight_list".equals(key)) {
            JSONArray templates = server.data.getJSONArray("freight_templates");
            for (int i = 0; i < templates.size(); i++) {
                map.put(templates.getJSONObject(i).getString("freight_id"), templates.getJSONObject(i).getString("title"));
            }
        } else {
            map.putAll(server.data.getJSONObject("goods_settings").getJSONObject(key));
        }
        JSONObject data = new JSONObject(true);
        data.put(key, map);
        data.put("ids", "");
        call.reply(0, "", data);
    }

    private void batchSet(Call call, String param, String field) throws IOException {
        List<JSONObject> list = selectedGoods(call);
        if (list == null) {
            return;
        }
        if (call.param(param).isEmpty()) {
            call.reply(-1, "参数错误", null);
            return;
        }
        for (JSONObject goods : list) {
            goods.put(field, call.param(param));
        }
        call.reply(0, "设置成功", null);
    }

    /** GOODS_BATCH_OPERATE: operation 0 +, 1 -, 2 ×, 3 ÷ applied to each price with value. */
    private void batchPrice(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        List<JSONObject> list = selected(call.param("goods_ids"));
        BigDecimal value;
        try {
            value = new BigDecimal(call.param("value"));
        } catch (NumberFormatException e) {
            call.reply(-1, "价格变动必须是数字", null);
            return;
        }
        if (list.isEmpty()) {
            call.reply(-1, "请选择商品", null);
            return;
        }
        for (JSONObject goods : list) {
            BigDecimal price = new BigDecimal(goods.getString("goods_price"));
            switch (call.param("operation")) {
                case "0": price = price.add(value); break;
                case "1": price = price.subtract(value); break;
                case "2": price = price.multiply(value); break;
                case "3": price = price.divide(value, 2, RoundingMode.HALF_UP); break;
                default:
                    call.reply(-1, "操作类型错误", null);
                    return;
            }
            goods.put("goods_price", price.max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP).toPlainString());
        }
        call.reply(0, "设置成功", null);
    }

    /** GOODS_BATCH_MECH: change_mech 1 replaces the keywords, 2 adds to them. */
    private void batchKeywords(Call call) throws IOException {
        List<JSONObject> list = selectedGoods(call);
        if (list == null) {
            return;
        }
        for (JSONObject goods : list) {
            String old = goods.getString("keywords");
            boolean add = "2".equals(call.param("change_mech")) && old != null && !old.isEmpty();
            goods.put("keywords", add ? old + " " + call.param("keywords") : call.param("keywords"));
        }
        call.reply(0, "设置成功", null);
    }

    private void batchPickupTimeout(Call call) throws IOException {
        List<JSONObject> list = selectedGoods(call);
        if (list == null) {
            return;
        }
        for (JSONObject goods : list) {
            goods.put("pickup_timeout_type", call.param("pickup_timeout_type"));
            goods.put("pickup_timeout", call.param("pickup_timeout"));
        }
        call.reply(0, "设置成功", null);
    }

    // ---- system goods library, cloud product library ----

    JSONObject category(String id) {
        JSONArray cats = server.data.getJSONArray("categories");
        for (int i = 0; i < cats.size(); i++) {
            if (cats.getJSONObject(i).getString("cat_id").equals(id)) {
                return cats.getJSONObject(i);
            }
        }
        return null;
    }

    /** Library goods matching keyword, barcode (param named by barcodeParam) and cat_id, with their categories. */
    private List<JSONObject> library(Call call, String key, String barcodeParam, JSONArray catList) {
        List<JSONObject> rows = new ArrayList<>();
        Set<String> catIds = new LinkedHashSet<>();
        JSONArray all = server.data.getJSONArray(key);
        for (int i = 0; i < all.size(); i++) {
            JSONObject goods = all.getJSONObject(i);
            if (!goods.getString("goods_name").contains(call.param("keyword"))
                    || !call.param(barcodeParam).isEmpty() && !call.param(barcodeParam).equals(goods.getString("goods_barcode"))) {
                continue;
            }
            catIds.add(goods.getString("cat_id"));
            if (call.param("cat_id").isEmpty() || call.param("cat_id").equals(goods.getString("cat_id"))) {
                rows.add(goods);
            }
        }
        for (String id : catIds) {
            JSONObject row = new JSONObject(true);
            row.put("cat_id", id);
            row.put("cat_name", category(id).getString("cat_name"));
            row.put("cat_level", "1");
            catList.add(row);
        }
        return rows;
    }

    /** SYSTEM_GOODS_LIST: ModelSystemGoods, page, list and cat_list beside an empty data. */
    private void systemGoodsList(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        JSONArray catList = new JSONArray();
        List<JSONObject> rows = library(call, "system_goods", "goods_barcode", catList);
        JSONObject reply = new JSONObject(true);
        reply.put("code", 0);
        reply.put("message", "");
        reply.put("data", "");
        JSONArray list = new JSONArray();
        for (Object row : page(call, rows, reply)) {
            JSONObject copy = new JSONObject(true);
            copy.putAll((JSONObject) row);
            copy.put("lib_goods_id", imported(copy.getString("goods_id")) ? copy.getString("goods_id") : "");
            list.add(copy);
        }
        reply.put("list", list);
        reply.put("cat_list", catList);
        call.send(200, "application/json; charset=utf-8",
                JSON.toJSONString(reply, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8));
    }

    /** Whether the shop holds a goods item copied from this library item. */
    private boolean imported(String libGoodsId) {
        for (int i = 0; i < goods().size(); i++) {
            if (libGoodsId.equals(goods().getJSONObject(i).getString("lib_goods_id"))) {
                return true;
            }
        }
        return false;
    }

    private JSONObject find(String key, String id) {
        return StubServer.find(server.data.getJSONArray(key), "goods_id", id);
    }

    /** A new off-shelf goods item of the shop copied from a library item. */
    private JSONObject copyToShop(JSONObject source, String price, String number, String freightId, List<String> shopCatIds) {
        int next = 1;
        for (int i = 0; i < goods().size(); i++) {
            next = Math.max(next, Integer.parseInt(goods().getJSONObject(i).getString("goods_id")) + 1);
        }
        JSONObject goods = new JSONObject(true);
        goods.put("goods_id", String.valueOf(next));
        goods.put("goods_name", source.getString("goods_name"));
        goods.put("goods_image", source.getString("goods_image"));
        goods.put("goods_price", price);
        goods.put("market_price", source.getString("market_price"));
        goods.put("goods_number", number);
        goods.put("sale_num", "0");
        goods.put("goods_status", "0");
        goods.put("goods_audit", "1");
        goods.put("cat_id", source.getString("cat_id"));
        goods.put("sku_open", "0");
        goods.put("sales_model", "0");
        goods.put("goods_barcode", source.getString("goods_barcode"));
        goods.put("freight_id", freightId);
        goods.put("shop_cat_ids", shopCatIds);
        goods().add(goods);
        return goods;
    }

    /** GOODS_URL: copies a system library item into the shop with its price, stock, freight and shop categories. */
    private void importSystemGoods(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        JSONObject source = find("system_goods", call.param("id"));
        if (source == null) {
            call.reply(-1, "商品不存在", null);
            return;
        }
        if (call.param("goods_price").isEmpty() || call.param("goods_number").isEmpty()) {
            call.reply(-1, "请输入商品价格和库存", null);
            return;
        }
        List<String> shopCatIds = new ArrayList<>();
        for (String id : call.param("shop_cat_ids").split(",")) {
            if (!id.isEmpty()) {
                shopCatIds.add(id);
            }
        }
        JSONObject goods = copyToShop(source, call.param("goods_price"), call.param("goods_number"), call.param("freight_id"), shopCatIds);
        goods.put("lib_goods_id", source.getString("goods_id"));
        call.reply(0, "导入成功", null);
    }

    /** GOODS_SEARCH: ModelGoodsList of the cloud product library. */
    private void cloudGoodsList(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        JSONArray catList = new JSONArray();
        List<JSONObject> rows = library(call, "cloud_goods", "barcodes", catList);
        JSONObject data = new JSONObject(true);
        data.put("list", page(call, rows, data));
        data.put("cat_list", catList);
        call.reply(0, "", data);
    }

    /** GOODS_CAN_COLLECT: a cloud item can be collected once. */
    private void canCollect(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        JSONObject source = find("cloud_goods", call.param("goods_ids"));
        if (source == null) {
            call.reply(-1, "商品不存在", null);
        } else if ("1".equals(source.getString("is_import"))) {
            call.reply(-1, "该商品已导入", null);
        } else {
            call.reply(0, "", null);
        }
    }

    /** CATEGORY_LIST: ModelGoodsType, the goods types a collected item can be put into. */
    private void goodsTypes(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        call.reply(0, "", server.data.getJSONArray("goods_types"));
    }

    /** GOODS_COLLECT: copies the cloud item into the shop by the setting[...] fields. */
    private void collect(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        JSONObject source = find("cloud_goods", call.param("setting[goods_ids]"));
        if (source == null) {
            call.reply(-1, "商品不存在", null);
            return;
        }
        if (call.param("setting[goods_category]").isEmpty() || call.param("setting[freight_id]").isEmpty()) {
            call.reply(-1, "请选择商品分类和运费模板", null);
            return;
        }
        BigDecimal price = new BigDecimal(source.getString("market_price"));
        if (!call.param("setting[price][num]").isEmpty()) {
            price = price.add(new BigDecimal(call.param("setting[price][num]")));
        }
        String number = call.param("setting[stock][num]").isEmpty() ? "0" : call.param("setting[stock][num]");
        JSONObject goods = copyToShop(source, price.setScale(2, RoundingMode.HALF_UP).toPlainString(), number,
                call.param("setting[freight_id]"), new ArrayList<>());
        goods.put("cat_id", call.param("setting[goods_category]"));
        goods.put("goods_status", call.param("setting[goods_status]").isEmpty() ? "0" : call.param("setting[goods_status]"));
        goods.put("pricing_mode", call.param("setting[pricing_mode]"));
        source.put("is_import", "1");
        call.reply(0, "导入成功", null);
    }
}
