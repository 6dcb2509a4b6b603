/*
 * Stand-in for the shop platform's server: publishing and editing a goods item on the seller
 * site. The form's data for a new item and for an existing one, publish and edit submit, the
 * platform's category tree, a category's required attributes and specifications, the goods props
 * (and adding one), the shop's categories, all platform categories, the freight templates, and
 * the per-spec images of a goods item.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class GoodsPublishApi {
    /** The image slots of one spec value. */
    private static final int SPEC_IMAGE_SLOTS = 3;

    private final StubServer server;
    private final GoodsApi goodsApi;

    GoodsPublishApi(StubServer server) {
        this.server = server;
        this.goodsApi = new GoodsApi(server);
    }

    void register(Map<String, Handler> routes) {
        routes.put(Paths.GOODS_INFO, this::newGoodsInfo);
        routes.put(Paths.GOODS_EDIT, call -> {
            if ("POST".equals(call.exchange.getRequestMethod())) {
                save(call);
            } else {
                goodsDetail(call);
            }
        });
        routes.put(Paths.GOODS_PUBLISH, this::save);
        routes.put(Paths.CATEGORY, this::categoryTree);
        routes.put(Paths.ALL_CATEGORY, this::allCategories);
        routes.put(Paths.GOODS_REQUIRED_ATTRIBUTE, this::requiredAttributes);
        routes.put(Paths.GOODS_SPECIFICATION, this::specifications);
        routes.put(Paths.GOODS_ATTR_LIST, this::props);
        routes.put(Paths.GOODS_ATTR_SELECTED_LIST, this::propValues);
        routes.put(Paths.GOODS_ATTR_SUBMIT, this::addProp);
        routes.put(Paths.SHOP_CATEGORY_LIST, this::shopCategories);
        routes.put(Paths.FREIGHT_TEMPLATE_LIST, this::freightTemplates);
        routes.put(Paths.GOODS_IMAGES_URL, this::specImages);
        routes.put(Paths.GOODS_IMAGES_SUBMIT_URL, this::submitSpecImages);
    }

    private JSONObject settings() {
        return server.data.getJSONObject("goods_publish");
    }

    private JSONArray list(String key) {
        return server.data.getJSONArray(key);
    }

    private static String text(JSONObject object, String key, String otherwise) {
        String value = object.getString(key);
        return value == null ? otherwise : value;
    }

    // ---- the form ----

    /** The switches and lists the form reads for a new item and an existing one alike. */
    private JSONObject formData(JSONObject model) {
        JSONObject data = new JSONObject(true);
        data.put("model", model);
        JSONObject units = new JSONObject(true);
        units.put("", "请选择");
        units.putAll(server.data.getJSONObject("goods_settings").getJSONObject("goods_unit_list"));
        data.put("goods_unit_list", units);
        data.put("goods_prop_enable", settings().getBooleanValue("goods_prop_enable"));
        data.put("sys_virtual_enable", settings().getBooleanValue("sys_virtual_enable"));
        data.put("sys_wholesale_enable", settings().getBooleanValue("sys_wholesale_enable"));
        return data;
    }

    /** GOODS_INFO: ModelGoodsInfo for a new item. */
    private void newGoodsInfo(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        JSONObject model = new JSONObject(true);
        model.put("goods_unit", "");
        model.put("prop_open", 0);
        call.reply(0, "", formData(model));
    }

    /** GOODS_EDIT (GET): ModelGoodsInfo of an existing item, everything the form shows. */
    private void goodsDetail(Call call) throws IOException {
        JSONObject goods = goodsApi.requestedGoods(call, "id");
        if (goods == null) {
            return;
        }
        String catId = goods.getString("cat_id");
        JSONObject model = new JSONObject(true);
        model.putAll(goods);
        model.remove("sku_list");
        model.remove("goods_specs");
        model.remove("goods_attrs");
        model.remove("goods_images");
        model.putIfAbsent("goods_moq", "1");
        model.putIfAbsent("pricing_mode", "0");
        model.putIfAbsent("goods_mode", 0);
        model.putIfAbsent("goods_unit", "");
        model.putIfAbsent("goods_freight_type", text(goods, "freight_id", "").isEmpty() ? "0" : "2");
        model.putIfAbsent("freight_id", "");
        model.put("prop_open", goods.getJSONArray("goods_prop_items") == null || goods.getJSONArray("goods_prop_items").isEmpty() ? 0 : 1);
        JSONObject data = formData(model);
        data.put("cat_names", categoryPath(catId));

        JSONArray steps = new JSONArray();
        for (Object step : goods.getJSONArray("step_price") == null ? new JSONArray() : goods.getJSONArray("step_price")) {
            String[] parts = step.toString().split(",");
            JSONObject row = new JSONObject(true);
            row.put("step_number", parts[0]);
            row.put("step_price", parts.length > 1 ? parts[1] : "");
            steps.add(row);
        }
        data.put("step_price", steps);

        JSONObject attributes = server.data.getJSONObject("attributes");
        data.put("app_attrs_data", attributes.getJSONArray(catId) == null ? new JSONArray() : attributes.getJSONArray(catId));
        JSONArray goodsAttrs = new JSONArray();
        for (Object item : goods.getJSONArray("goods_attrs") == null ? new JSONArray() : goods.getJSONArray("goods_attrs")) {
            JSONObject attr = (JSONObject) item;
            JSONObject row = new JSONObject(true);
            row.put("attr_id", attr.getString("attr_id"));
            Object vid = attr.get("attr_vid");
            row.put("attr_vid", vid instanceof JSONArray ? vid : JSON.parseArray(JSON.toJSONString(List.of(String.valueOf(vid)))));
            goodsAttrs.add(row);
        }
        data.put("app_goods_attrs", goodsAttrs);

        data.put("shop_cat_list", catRows(list("shop_categories"), goods.getJSONArray("shop_cat_ids")));
        data.put("other_cat_ids", catRows(list("categories"), goods.getJSONArray("other_cat_ids")));

        JSONObject goodsSpecs = goods.getJSONObject("goods_specs") == null ? new JSONObject(true) : goods.getJSONObject("goods_specs");
        JSONArray specList = specList(catId);
        for (Object group : specList) {
            JSONArray chosen = goodsSpecs.getJSONArray(((JSONObject) group).getString("attr_id"));
            ((JSONObject) group).put("is_checked", chosen == null || chosen.isEmpty() ? "0" : "1");
        }
        data.put("spec_list", specList);
        data.put("goods_specs", goodsSpecs);
        JSONObject skuMap = skuMap(catId, goodsSpecs, goods.getJSONArray("sku_list"));
        data.put("goods_sku_list", skuMap.isEmpty() ? new JSONArray() : skuMap);

        data.put("freight_list", list("freight_templates"));
        data.put("shop_freight_fee", settings().getString("shop_freight_fee"));
        JSONArray propIds = new JSONArray();
        JSONArray propVids = new JSONArray();
        for (Object item : goods.getJSONArray("goods_prop_items") == null ? new JSONArray() : goods.getJSONArray("goods_prop_items")) {
            JSONObject prop = (JSONObject) item;
            if (!propIds.contains(prop.getString("prop_id"))) {
                propIds.add(prop.getString("prop_id"));
            }
            propVids.add(prop.getString("prop_vid"));
        }
        data.put("goods_prop_ids", propIds);
        data.put("goods_prop_vids", propVids);
        call.reply(0, "", data);
    }

    /** "食品>水果>进口水果": the names from the top of the tree down to the category. */
    private String categoryPath(String catId) {
        StringBuilder path = new StringBuilder();
        JSONObject cat = StubServer.find(list("categories"), "cat_id", catId);
        while (cat != null) {
            path.insert(0, path.length() == 0 ? cat.getString("cat_name") : cat.getString("cat_name") + ">");
            cat = StubServer.find(list("categories"), "cat_id", cat.getString("parent_id"));
        }
        return path.toString();
    }

    /** CatModel rows of the given ids, taken from the category list. */
    private static JSONArray catRows(JSONArray categories, JSONArray ids) {
        JSONArray rows = new JSONArray();
        for (Object id : ids == null ? new JSONArray() : ids) {
            JSONObject cat = StubServer.find(categories, "cat_id", id.toString());
            if (cat != null) {
                JSONObject row = new JSONObject(true);
                row.put("cat_id", cat.getString("cat_id"));
                row.put("cat_name", cat.getString("cat_name"));
                row.put("checked", "1");
                rows.add(row);
            }
        }
        return rows;
    }

    /** The category's spec groups, with their values, as SpecificationInfoModel rows. */
    private JSONArray specList(String catId) {
        JSONArray groups = server.data.getJSONObject("specs").getJSONArray(catId);
        JSONArray rows = new JSONArray();
        for (Object item : groups == null ? new JSONArray() : groups) {
            JSONObject row = new JSONObject(true);
            row.putAll((JSONObject) item);
            row.put("cat_id", catId);
            row.put("is_checked", "0");
            rows.add(row);
        }
        return rows;
    }

    /**
     * goods_sku_list: one entry per combination of the goods' spec values, in the order of the
     * category's groups and values (the order the form builds its SKUs in); each value is the
     * JSON text of the SKU's price and stock.
     */
    private JSONObject skuMap(String catId, JSONObject goodsSpecs, JSONArray skus) {
        List<List<String>> combinations = new ArrayList<>();
        combinations.add(new ArrayList<>());
        for (Object item : specList(catId)) {
            JSONObject group = (JSONObject) item;
            JSONArray chosen = goodsSpecs.getJSONArray(group.getString("attr_id"));
            if (chosen == null || chosen.isEmpty()) {
                continue;
            }
            List<List<String>> next = new ArrayList<>();
            for (List<String> prefix : combinations) {
                for (Object value : group.getJSONArray("attrs")) {
                    String vid = ((JSONObject) value).getString("attr_vid");
                    if (chosen.contains(vid)) {
                        List<String> combination = new ArrayList<>(prefix);
                        combination.add(vid);
                        next.add(combination);
                    }
                }
            }
            combinations = next;
        }
        JSONObject map = new JSONObject(true);
        for (List<String> combination : combinations) {
            String key = String.join("|", combination);
            JSONObject sku = StubServer.find(skus, "spec_ids", key);
            if (sku != null && !key.isEmpty()) {
                JSONObject value = new JSONObject(true);
                value.put("goods_sn", "");
                value.put("goods_price", sku.getString("goods_price"));
                value.put("goods_number", sku.getString("goods_number"));
                value.put("checked", true);
                map.put(key, value.toJSONString());
            }
        }
        return map;
    }

    // ---- publish and edit ----

    /** GOODS_PUBLISH (?cat_id=) and GOODS_EDIT (POST id): the JSON body {id?, data: "<ModelPublishGoods>"}. */
    private void save(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        JSONObject body = JSON.parseObject(new String(call.exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        JSONObject publish = body == null || body.getString("data") == null ? null : JSON.parseObject(body.getString("data"));
        if (publish == null || publish.getJSONObject("GoodsModel") == null) {
            call.reply(-1, "参数错误", null);
            return;
        }
        JSONObject form = publish.getJSONObject("GoodsModel");
        boolean isNew = !call.exchange.getRequestURI().getPath().equals(Paths.GOODS_EDIT);
        JSONObject goods;
        if (isNew) {
            goods = new JSONObject(true);
            int next = 1;
            for (int i = 0; i < goodsApi.goods().size(); i++) {
                next = Math.max(next, Integer.parseInt(goodsApi.goods().getJSONObject(i).getString("goods_id")) + 1);
            }
            goods.put("goods_id", String.valueOf(next));
            goods.put("cat_id", call.param("cat_id"));
            goods.put("sale_num", "0");
            goods.put("goods_status", "1");
            goods.put("goods_audit", "1");
        } else {
            goods = goodsApi.findGoods(body.getString("id"));
            if (goods == null) {
                call.reply(-1, "商品不存在", null);
                return;
            }
            if (form.getString("cat_id") != null && !form.getString("cat_id").isEmpty()) {
                goods.put("cat_id", form.getString("cat_id"));
            }
        }
        String name = text(form, "goods_name", "").trim();
        if (name.isEmpty() || text(form, "goods_image", "").isEmpty() || StubServer.find(list("categories"), "cat_id", goods.getString("cat_id")) == null) {
            call.reply(-1, name.isEmpty() ? "商品名称不能为空" : text(form, "goods_image", "").isEmpty() ? "请上传商品图片" : "请选择商品分类", null);
            return;
        }
        if ("2".equals(form.getString("goods_freight_type")) && StubServer.find(list("freight_templates"), "freight_id", text(form, "freight_id", "")) == null) {
            call.reply(-1, "请选择运费模板", null);
            return;
        }
        goods.put("goods_name", name);
        goods.put("goods_image", form.getString("goods_image"));
        for (String field : new String[]{"goods_price", "market_price", "goods_number", "goods_moq", "goods_unit", "pricing_mode",
                "goods_freight_type", "freight_id", "goods_weight", "goods_volume"}) {
            goods.put(field, text(form, field, ""));
        }
        goods.put("market_price", text(form, "market_price", "").isEmpty() ? goods.getString("goods_price") : form.getString("market_price"));
        if (isNew) {
            goods.put("sales_model", text(form, "sales_model", "0"));
            goods.put("goods_mode", form.getIntValue("goods_mode"));
        }
        goods.put("mobile_desc", form.getJSONArray("mobile_desc") == null ? new JSONArray() : form.getJSONArray("mobile_desc"));
        if (goods.getIntValue("goods_mode") > 0) {
            goods.put("ext_info", form.getJSONObject("ext_info"));
        }
        goods.put("goods_attrs", publish.getJSONArray("goods_attrs") == null ? new JSONArray() : publish.getJSONArray("goods_attrs"));
        goods.put("shop_cat_ids", publish.getJSONArray("shop_cat_ids") == null ? new JSONArray() : publish.getJSONArray("shop_cat_ids"));
        goods.put("other_cat_ids", publish.getJSONArray("other_cat_ids") == null ? new JSONArray() : publish.getJSONArray("other_cat_ids"));
        goods.put("goods_prop_items", publish.getJSONArray("goods_prop_items") == null ? new JSONArray() : publish.getJSONArray("goods_prop_items"));
        goods.put("step_price", "1".equals(goods.getString("sales_model")) && publish.getJSONArray("step_price") != null
                ? publish.getJSONArray("step_price") : new JSONArray());
        saveSkus(goods, publish.getJSONArray("sku_list"));
        if (isNew) {
            goodsApi.goods().add(goods);
            call.reply(0, "发布成功", goods.getString("goods_id"));
        } else {
            call.reply(0, "编辑成功", "");
        }
    }

    /**
     * sku_list [{specs: {attr_id: {attr_id, attr_vid, attr_vname}}, goods_price, goods_number}]:
     * the goods' spec values (custom values "other_..." become new values of the category), its
     * SKUs, and the lowest SKU price and the total stock as the goods' own.
     */
    private void saveSkus(JSONObject goods, JSONArray skuList) {
        JSONObject goodsSpecs = new JSONObject(true);
        JSONArray skus = new JSONArray();
        JSONArray groups = server.data.getJSONObject("specs").getJSONArray(goods.getString("cat_id"));
        BigDecimal min = null;
        long stock = 0;
        for (int i = 0; skuList != null && groups != null && i < skuList.size(); i++) {
            JSONObject sku = skuList.getJSONObject(i);
            List<String> ids = new ArrayList<>();
            List<String> names = new ArrayList<>();
            for (Object item : groups) {
                JSONObject group = (JSONObject) item;
                JSONObject value = sku.getJSONObject("specs").getJSONObject(group.getString("attr_id"));
                if (value == null) {
                    continue;
                }
                String vid = specValueId(group, value);
                ids.add(vid);
                names.add(value.getString("attr_vname"));
                JSONArray chosen = goodsSpecs.getJSONArray(group.getString("attr_id"));
                if (chosen == null) {
                    goodsSpecs.put(group.getString("attr_id"), chosen = new JSONArray());
                }
                if (!chosen.contains(vid)) {
                    chosen.add(vid);
                }
            }
            JSONObject row = new JSONObject(true);
            row.put("sku_id", goods.getString("goods_id") + "-" + (i + 1));
            row.put("spec_names", String.join("</br>", names));
            row.put("spec_ids", String.join("|", ids));
            row.put("goods_price", sku.getString("goods_price"));
            row.put("goods_number", sku.getString("goods_number"));
            skus.add(row);
            BigDecimal price = new BigDecimal(sku.getString("goods_price"));
            min = min == null || price.compareTo(min) < 0 ? price : min;
            stock += Long.parseLong(sku.getString("goods_number"));
        }
        if (skus.isEmpty()) {
            goods.put("sku_open", "0");
            goods.remove("sku_list");
            goods.remove("goods_specs");
            return;
        }
        goods.put("sku_open", "1");
        goods.put("sku_list", skus);
        goods.put("goods_specs", goodsSpecs);
        goods.put("goods_price", min.setScale(2, RoundingMode.HALF_UP).toPlainString());
        goods.put("goods_number", String.valueOf(stock));
    }

    /** The value's id in the group; a custom value (attr_vid "other_...") joins the group under a new id. */
    private static String specValueId(JSONObject group, JSONObject value) {
        JSONArray attrs = group.getJSONArray("attrs");
        for (Object item : attrs) {
            JSONObject attr = (JSONObject) item;
            if (attr.getString("attr_vid").equals(value.getString("attr_vid")) || attr.getString("attr_vname").equals(value.getString("attr_vname"))) {
                return attr.getString("attr_vid");
            }
        }
        int next = 1;
        for (Object item : attrs) {
            next = Math.max(next, Integer.parseInt(((JSONObject) item).getString("attr_vid")) + 1);
        }
        JSONObject attr = new JSONObject(true);
        attr.put("attr_id", group.getString("attr_id"));
        attr.put("attr_vid", String.valueOf(next));
        attr.put("attr_vname", value.getString("attr_vname"));
        attrs.add(attr);
        return attr.getString("attr_vid");
    }

    // ---- categories, attributes, specs, props, freight ----

    /** CATEGORY: the children of category id ("0" the top), cat_list beside the envelope. */
    private void categoryTree(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        String parent = call.param("id").isEmpty() ? "0" : call.param("id");
        JSONArray rows = new JSONArray();
        for (Object item : list("categories")) {
            JSONObject cat = (JSONObject) item;
            if (parent.equals(cat.getString("parent_id"))) {
                boolean isParent = false;
                for (Object other : list("categories")) {
                    isParent |= cat.getString("cat_id").equals(((JSONObject) other).getString("parent_id"));
                }
                JSONObject row = new JSONObject(true);
                row.put("cat_id", cat.getString("cat_id"));
                row.put("cat_name", cat.getString("cat_name"));
                row.put("is_parent", isParent ? "1" : "0");
                rows.add(row);
            }
        }
        JSONObject reply = new JSONObject(true);
        reply.put("code", 0);
        reply.put("message", "");
        reply.put("cat_list", rows);
        call.send(200, "application/json; charset=utf-8", reply.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    /** ALL_CATEGORY: data.cat_list of every platform category, the tree top down, each with its cat_level. */
    private void allCategories(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        JSONArray rows = new JSONArray();
        addLevel(rows, "0", 1);
        JSONObject data = new JSONObject(true);
        data.put("cat_list", rows);
        call.reply(0, "", data);
    }

    private void addLevel(JSONArray rows, String parent, int level) {
        for (Object item : list("categories")) {
            JSONObject cat = (JSONObject) item;
            if (parent.equals(cat.getString("parent_id"))) {
                JSONObject row = new JSONObject(true);
                row.put("cat_id", cat.getString("cat_id"));
                row.put("cat_name", cat.getString("cat_name"));
                row.put("cat_level", String.valueOf(level));
                rows.add(row);
                addLevel(rows, cat.getString("cat_id"), level + 1);
            }
        }
    }

    /** GOODS_REQUIRED_ATTRIBUTE: the attributes of category cat_id (empty when it has none). */
    private void requiredAttributes(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        JSONArray attributes = server.data.getJSONObject("attributes").getJSONArray(call.param("cat_id"));
        call.reply(0, "", attributes == null ? new JSONArray() : attributes);
    }

    /** GOODS_SPECIFICATION: the spec groups of category cat_id. */
    private void specifications(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        if (StubServer.find(list("categories"), "cat_id", call.param("cat_id")) == null) {
            call.reply(-1, "请先选择商品分类", null);
            return;
        }
        call.reply(0, "", specList(call.param("cat_id")));
    }

    /** GOODS_ATTR_LIST: the shop's goods props. */
    private void props(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        JSONArray rows = new JSONArray();
        for (Object item : list("props")) {
            JSONObject row = new JSONObject(true);
            row.putAll((JSONObject) item);
            row.remove("values");
            row.put("is_checked", "0");
            rows.add(row);
        }
        call.reply(0, "", rows);
    }

    /** GOODS_ATTR_SELECTED_LIST: the values of prop prop_id. */
    private void propValues(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        JSONObject prop = StubServer.find(list("props"), "prop_id", call.param("prop_id"));
        if (prop == null) {
            call.reply(-1, "属性不存在", null);
            return;
        }
        JSONArray rows = new JSONArray();
        for (Object item : prop.getJSONArray("values")) {
            JSONObject row = new JSONObject(true);
            row.putAll((JSONObject) item);
            row.put("prop_id", prop.getString("prop_id"));
            rows.add(row);
        }
        call.reply(0, "", rows);
    }

    /** GOODS_ATTR_SUBMIT: data = {"GoodsProp": {prop_name, prop_sort, multi_enable}, "prop_values": [{prop_vname, prop_price}]}. */
    private void addProp(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        JSONObject data = call.param("data").isEmpty() ? null : JSON.parseObject(call.param("data"));
        JSONObject form = data == null ? null : data.getJSONObject("GoodsProp");
        if (form == null || text(form, "prop_name", "").trim().isEmpty()) {
            call.reply(-1, "属性名称不能为空", null);
            return;
        }
        int nextProp = 1;
        int nextValue = 1;
        for (Object item : list("props")) {
            JSONObject prop = (JSONObject) item;
            nextProp = Math.max(nextProp, prop.getIntValue("prop_id") + 1);
            for (Object value : prop.getJSONArray("values")) {
                nextValue = Math.max(nextValue, ((JSONObject) value).getIntValue("prop_vid") + 1);
            }
        }
        JSONObject prop = new JSONObject(true);
        prop.put("prop_id", String.valueOf(nextProp));
        prop.put("prop_name", form.getString("prop_name").trim());
        prop.put("multi_enable", text(form, "multi_enable", "0"));
        prop.put("prop_sort", text(form, "prop_sort", "255"));
        JSONArray values = new JSONArray();
        for (Object item : data.getJSONArray("prop_values") == null ? new JSONArray() : data.getJSONArray("prop_values")) {
            JSONObject given = (JSONObject) item;
            if (text(given, "prop_vname", "").isEmpty()) {
                continue;
            }
            JSONObject value = new JSONObject(true);
            value.put("prop_vid", String.valueOf(nextValue++));
            value.put("prop_vname", given.getString("prop_vname"));
            value.put("prop_price", text(given, "prop_price", "0"));
            values.add(value);
        }
        if (values.isEmpty()) {
            call.reply(-1, "属性值不能为空", null);
            return;
        }
        prop.put("values", values);
        list("props").add(prop);
        call.reply(0, "添加成功", null);
    }

    /** SHOP_CATEGORY_LIST: ModelCategoryInShop, the shop's own categories. */
    private void shopCategories(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        JSONArray rows = new JSONArray();
        for (Object item : list("shop_categories")) {
            JSONObject row = new JSONObject(true);
            row.putAll((JSONObject) item);
            row.put("checked", "0");
            row.put("is_parent", "0");
            row.put("cat_level", "1");
            rows.add(row);
        }
        call.reply(0, "", rows);
    }

    /** FREIGHT_TEMPLATE_LIST: the shop's freight templates. */
    private void freightTemplates(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        call.reply(0, "", list("freight_templates"));
    }

    // ---- per-spec images ----

    /**
     * GOODS_IMAGES_URL: the values the goods uses of its category's first spec group, each with
     * spec_id (here the value's attr_vid), and goods_images {spec_id: [path]} in the same order,
     * each list a fixed row of slots ("" for an empty one).
     */
    private void specImages(Call call) throws IOException {
        JSONObject goods = goodsApi.requestedGoods(call, "id");
        if (goods == null) {
            return;
        }
        JSONObject goodsSpecs = goods.getJSONObject("goods_specs");
        JSONObject stored = goods.getJSONObject("goods_images");
        JSONObject data = new JSONObject(true);
        JSONArray specList = new JSONArray();
        JSONObject images = new JSONObject(true);
        for (Object item : specList(goods.getString("cat_id"))) {
            JSONObject group = (JSONObject) item;
            JSONArray chosen = goodsSpecs == null ? null : goodsSpecs.getJSONArray(group.getString("attr_id"));
            if (chosen == null || chosen.isEmpty()) {
                continue;
            }
            data.put("spec_name", group.getString("attr_name"));
            for (Object value : group.getJSONArray("attrs")) {
                JSONObject attr = (JSONObject) value;
                if (!chosen.contains(attr.getString("attr_vid"))) {
                    continue;
                }
                JSONObject row = new JSONObject(true);
                row.put("attr_id", attr.getString("attr_id"));
                row.put("attr_value", attr.getString("attr_vname"));
                row.put("goods_id", goods.getString("goods_id"));
                row.put("attr_vid", attr.getString("attr_vid"));
                row.put("spec_id", attr.getString("attr_vid"));
                row.put("is_checked", "1");
                row.put("cat_id", goods.getString("cat_id"));
                specList.add(row);
                JSONArray paths = new JSONArray();
                if (stored != null && stored.getJSONArray(attr.getString("attr_vid")) != null) {
                    paths.addAll(stored.getJSONArray(attr.getString("attr_vid")));
                }
                while (paths.size() < SPEC_IMAGE_SLOTS) {
                    paths.add("");
                }
                images.put(attr.getString("attr_vid"), paths);
            }
            break;
        }
        data.putIfAbsent("spec_name", "");
        data.put("spec_list", specList);
        data.put("goods_images", images);
        call.reply(0, "", data);
    }

    /** GOODS_IMAGES_SUBMIT_URL (?id=): goods_images[spec_id][n][path|is_default|sort] replace the goods' spec images. */
    private void submitSpecImages(Call call) throws IOException {
        JSONObject goods = goodsApi.requestedGoods(call, "id");
        if (goods == null) {
            return;
        }
        JSONObject images = new JSONObject(true);
        for (String vid : collectVids(goods)) {
            JSONArray paths = new JSONArray();
            for (int n = 0; n < 100; n++) {
                String path = call.param("goods_images[" + vid + "][" + n + "][path]");
                if (!path.isEmpty()) {
                    paths.add(path);
                }
            }
            images.put(vid, paths);
        }
        goods.put("goods_images", images);
        call.reply(0, "保存成功", null);
    }

    /** The ids of the spec values the goods uses. */
    private static List<String> collectVids(JSONObject goods) {
        List<String> vids = new ArrayList<>();
        for (Object chosen : goods.getJSONObject("goods_specs") == null ? List.of() : goods.getJSONObject("goods_specs").values()) {
            for (Object vid : (JSONArray) chosen) {
                vids.add(vid.toString());
            }
        }
        return vids;
    }
}
