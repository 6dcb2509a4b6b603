/*
 * Builds, one method per server call, the HttpRequest objects for the seller app's goods features:
 * listing and searching goods, publishing and editing them, batch updates, collection, and lookups
 * of categories, specifications and freight templates. Each method creates an HttpRequest from an
 * ApiUrl endpoint and an HttpType index, adds form parameters, and returns the request without
 * sending it, so the caller executes it. Methods given RequestMethod.POST post, and the rest use
 * the constructor's default method. Callers reach the methods through the lazily created object
 * from getInstance, and no method reads or writes shared state, so calls can come in any order.
 */
package com.quatevex.yishopseller.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo.PublishGoodsInfo.ModelPublishGoods;
import com.quatevex.yishopseller.Util.AppLog;
import com.quatevex.yishopseller.constant.ApiUrl;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.support.GoodsCollectionModel;
import com.yanzhenjie.nohttp.RequestMethod;

import app.resource.common.http.HttpRequest;
import app.resource.common.util.JsonHelper;
import app.resource.common.util.StringUtils;

/**
 * @Description:商品请求接口列表
 */

public class GoodsRequestFactory {

    /**
     * Holds the single factory created by getInstance. It is null until the first call, and
     * because it is public, code that reads it directly can see null.
     */
    public static GoodsRequestFactory instance;

    private GoodsRequestFactory() {

    }

    public static GoodsRequestFactory getInstance() {
        // The object is created on first use only. Later calls return the same object, which holds
        // no state of its own.
        if (instance == null) {
            instance = new GoodsRequestFactory();
        }

        return instance;
    }


    /**
     * @return 获取商品相关信息
     */
    public HttpRequest getBaseInfo() {
        // This uses the two-argument constructor, so no method is chosen here. getSettingInfo and
        // getStatsInfo reuse the same HTTP_INFO index, so anything keyed on that index alone
        // cannot tell these three responses apart.
        HttpRequest httpRequest = new HttpRequest(ApiUrl.GOODS_BASE_INFO, HttpType.HTTP_INFO.getIndex());
        return httpRequest;
    }

    /**
     * 设置批量设置单位
     *
     * @param goodsUnit   商品单位
     * @param goodsIdList 需要设置单位的商品id列表
     * @return 请求
     */
    public HttpRequest setGoodsUnit(String goodsUnit, String goodsIdList) {
        //POST method
        HttpRequest httpRequest = new HttpRequest(ApiUrl.GOODS_BATCH_UNIT, HttpType.HTTP_GOODS_OPERATE.getIndex(), RequestMethod.POST);
        // The bracketed key puts the unit inside a GoodsModel form group. goodsIdList is sent
        // unchanged as one string, so the caller must already have joined the ids into the form
        // the endpoint takes.
        httpRequest.add("GoodsModel[goods_unit]", goodsUnit);
        httpRequest.add("goods_ids", goodsIdList);

        return httpRequest;
    }

    /**
     * 设置用户折扣
     *
     * @param userDiscount 用户折扣
     * @param goodsIdList  需要设置商品用户折扣的商品id列表
     * @return 请求
     */
    public HttpRequest setUserDiscount(String userDiscount, String goodsIdList) {
        //POST method
        HttpRequest httpRequest = new HttpRequest(ApiUrl.GOODS_BATCH_USER_DISCOUNT, HttpType.HTTP_GOODS_OPERATE.getIndex(), RequestMethod.POST);
        httpRequest.add("GoodsModel[user_discount]", userDiscount);
        httpRequest.add("goods_ids", goodsIdList);

        return httpRequest;
    }

    /**
     * 提交数据， 将编辑好的数据提交
     *
     * @param data 商品信息数据
     * @return 请求
     */
    public HttpRequest submitData(String data) {
        //POST method
        HttpRequest httpRequest = new HttpRequest(ApiUrl.GOODS_ATTR_SUBMIT, HttpType.HTTP_SUBMIT.getIndex(), RequestMethod.POST);
        // The data string goes as a single form field without setJsonBody, unlike publishGoods and
        // editGoods, which also mark their requests as JSON bodies.
        httpRequest.add("data", data);

        return httpRequest;
    }

    /**
     * 获取普通全部属性列表
     *
     * @return 请求
     */
    public HttpRequest getAllList() {
        HttpRequest request = new HttpRequest(ApiUrl.GOODS_ATTR_LIST, HttpType.HTTP_LIST.getIndex());
        return request;
    }

    /**
     * 获取普通可选属性列表
     *
     * @param propId 属性id
     * @return 请求
     */
    public HttpRequest getSelectedList(String propId) {
        HttpRequest request = new HttpRequest(ApiUrl.GOODS_ATTR_SELECTED_LIST, HttpType.HTTP_SELECTED_LIST.getIndex());

        // propId is the only parameter. It is passed to add as given, with no check for null or
        // empty.
        request.add("prop_id", propId);
        return request;
    }

    /**
     * 商品发布
     *
     * @param goods 所有要发布的商品信息
     * @return 请求
     */
    public HttpRequest publishGoods(ModelPublishGoods goods) {
        // The category id is appended straight to the endpoint path, so cat_id 25 gives
        // GOODS_PUBLISH followed by 25. goods.GoodsModel must be non-null, or this line throws
        // NullPointerException before any request exists.
        HttpRequest request = new HttpRequest(ApiUrl.GOODS_PUBLISH + goods.GoodsModel.cat_id, HttpType.HTTP_PUBLISH_GOODS.getIndex(), RequestMethod.POST);
        // The whole model is serialized to JSON and stored under data, and the next line marks the
        // request to carry it as a JSON body. The model is serialized a second time for the debug
        // log below.
        request.add("data", JsonHelper.toJson(goods));
        request.setJsonBody(true);

        com.quatevex.yishopseller.Util.AppLog.logDebug("发布商品请求数据", JsonHelper.toJson(goods));

        return request;
    }

    /**
     * 批量上架商品
     *
     * @param goodsIdList 要上架的商品id列表
     * @return 请求
     */
    public HttpRequest batchPutOnShelf(String goodsIdList) {
        HttpRequest httpRequest = new HttpRequest(ApiUrl.GOODS_ON_SALE, HttpType.HTTP_GOODS_OPERATE.getIndex(), RequestMethod.POST);
        // On-shelf, off-shelf and delete send the ids under "ids", while the other batch methods
        // use "goods_ids". Keep the key that matches the endpoint when copying one of these
        // methods.
        httpRequest.add("ids", goodsIdList);
        return httpRequest;
    }

    /**
     * 批量下架商品
     *
     * @param goodsIdList 要下架的商品列表
     * @return 请求
     */
    public HttpRequest batchPutOffShelf(String goodsIdList) {
        HttpRequest httpRequest = new HttpRequest(ApiUrl.GOODS_OFF_SALE, HttpType.HTTP_GOODS_OPERATE.getIndex(), RequestMethod.POST);
        httpRequest.add("ids", goodsIdList);
        return httpRequest;
    }

    /**
     * 获取系统商品列表
     *
     * @param page         当前页
     * @param goodsName    商品名称
     * @param goodsBarcode 商品条码
     * @param catId        分类id
     * @param isCache      是否开启缓存
     * @return 请求
     */
    public HttpRequest getSystemGoodsList(int page, String goodsName, String goodsBarcode, String catId, boolean isCache) {
        HttpRequest httpRequest = new HttpRequest(ApiUrl.SYSTEM_GOODS_LIST, HttpType.HTTP_SYSTEM_GOODS_LIST.getIndex());
        // The page number is added as an int, while the size is the fixed string 10. Page 3 sends
        // page[cur_page]=3 and page[page_size]=10, so the caller advances page to load each
        // further block of ten.
        httpRequest.add("page[cur_page]", page);
        httpRequest.add("page[page_size]", "10");
        httpRequest.add("keyword", goodsName);
        httpRequest.add("goods_barcode", goodsBarcode);
        httpRequest.add("cat_id", catId);
        // Copies the caller's flag into the request's public cacheFirst field. Each getter here
        // that takes isCache does the same.
        httpRequest.cacheFirst = isCache;

        return httpRequest;
    }

    /**
     * 批量操作
     *
     * @param goodsIdList  需要批量处理的商品id列表
     * @param operationKey 需要批量处理的内容
     * @param value        处理的值
     * @return 请求
     */
    public HttpRequest batchOperate(String goodsIdList, String operationKey, String value) {
        //POST method
        HttpRequest httpRequest = new HttpRequest(ApiUrl.GOODS_BATCH_OPERATE, HttpType.HTTP_GOODS_OPERATE.getIndex(), RequestMethod.POST);

        httpRequest.add("goods_ids", goodsIdList);
        // This is one generic endpoint. operationKey names what changes and value is its new
        // setting, and both pass through as given, so one request applies one operation to every
        // listed id.
        httpRequest.add("operation", operationKey);
        httpRequest.add("value", value);

        return httpRequest;
    }

    /**
     * 获取店铺分类目录列表
     *
     * @param isCache  是否开启缓存
     * @return 请求
     */
    public HttpRequest getShopCategoryList(boolean isCache) {
        HttpRequest httpRequest = new HttpRequest(ApiUrl.SHOP_CATEGORY_LIST, HttpType.HTTP_SHOP_CATEGORY_LIST.getIndex());
        httpRequest.cacheFirst = isCache;
        return httpRequest;
    }


    /**
     * 依据关键字搜索产品
     *
     * @param page         当前页
     * @param goodsName    商品关键字
     * @param barCode      条形码
     * @param promotionId  促销分类id
     * @param isCache      是否开启缓存
     * @return 请求
     */
    public HttpRequest searchGoods(int page, String goodsName, String barCode, String promotionId, boolean isCache) {
        HttpRequest httpRequest = new HttpRequest(ApiUrl.GOODS_SEARCH, HttpType.HTTP_GOODS_LIST.getIndex());
        httpRequest.add("page[cur_page]", page);
        httpRequest.add("page[page_size]", "10");
        httpRequest.add("keyword", goodsName);
        // Barcodes go under "barcodes" here, but under "goods_barcode" in getSystemGoodsList and
        // searchGoodsByStatus. promotionId is sent as cat_id.
        httpRequest.add("barcodes", barCode);
        httpRequest.add("cat_id", promotionId);
        httpRequest.cacheFirst = isCache;

        // Concatenating with an empty string turns the int page into text for the log.
        AppLog.logDebug("page[cur_page]", page + "");
        AppLog.logDebug("keyword", goodsName);
        AppLog.logDebug("cat_id", promotionId);

        return httpRequest;
    }

    /**
     * 批量删除商品
     *
     * @param goodsIdList 商品id列表
     * @return 请求
     */
    public HttpRequest batchDelete(String goodsIdList) {
        //POST method
        HttpRequest httpRequest = new HttpRequest(ApiUrl.GOODS_DELETE, HttpType.HTTP_GOODS_OPERATE.getIndex(), RequestMethod.POST);
        httpRequest.add("ids", goodsIdList);
        return httpRequest;
    }


    /**
     * 编辑商品
     *
     * @param goods 商品信息
     * @return 请求
     */
    public HttpRequest editGoods(ModelPublishGoods goods) {

        // Shares the GOODS_EDIT endpoint with getGoodsDetail. This call posts, while
        // getGoodsDetail uses the constructor's default method.
        HttpRequest httpRequest = new HttpRequest(ApiUrl.GOODS_EDIT, HttpType.HTTP_PUBLISH_GOODS.getIndex(), RequestMethod.POST);
        // goods.GoodsModel must be non-null here too. Its goods_id is sent as the id parameter
        // alongside the JSON data.
        httpRequest.add("id", goods.GoodsModel.goods_id);

        // fastjson is called directly with DisableCircularReferenceDetect, so an object referenced
        // twice in the model is written out in full each time instead of as a $ref entry.
        // publishGoods uses JsonHelper instead.
        String data = JSON.toJSONString(goods, SerializeConfig.globalInstance, new SerializerFeature[]{SerializerFeature.DisableCircularReferenceDetect});

        httpRequest.add("data", data);
        httpRequest.setJsonBody(true);

        // Logs the same data string that was added to the request.
        com.quatevex.yishopseller.Util.AppLog.logDebug("编辑商品请求数据", data);


        return httpRequest;
    }

    /**
     * 设置商品主图
     *
     * @param goodsId         商品id
     * @param mainImageString 商品主图
     * @return 请求
     */
    public HttpRequest setGoodsImage(String goodsId, String mainImageString) {
        HttpRequest request = new HttpRequest(ApiUrl.GOODS_UPDATE, HttpType.HTTP_GOODS_OPERATE.getIndex(), RequestMethod.POST);
        // Posts to the same GOODS_UPDATE endpoint as setPriceAndStock. Each method sends only its
        // own GoodsModel fields together with the id.
        request.add("id", goodsId);
        request.add("GoodsModel[goods_image]", mainImageString);

        return request;
    }

    /**
     * 批量设置供货机构
     *
     * @param goodsIdList 需要设置供货机构的商品id列表
     * @param mechId      机构id
     * @param mechName    机构名称
     * @return 请求
     */
    public HttpRequest setGoodsMechanism(String goodsIdList, String mechId, String mechName) {
        //POST method
        HttpRequest httpRequest = new HttpRequest(ApiUrl.GOODS_BATCH_MECH, HttpType.HTTP_GOODS_OPERATE.getIndex(), RequestMethod.POST);
        httpRequest.add("goods_ids", goodsIdList);
        // Both the mechanism id and its name are sent, the name under the keywords key.
        httpRequest.add("change_mech", mechId);
        httpRequest.add("keywords", mechName);
        return httpRequest;
    }

    /**
     * 设置商品名称
     *
     * @param goodsId 商品id
     * @param value   商品名称
     * @return 请求
     */
    public HttpRequest setGoodsName(String goodsId, String value) {
        HttpRequest httpRequest = new HttpRequest(ApiUrl.GOODS_EDIT_NAME, HttpType.HTTP_GOODS_OPERATE.getIndex(), RequestMethod.POST);
        // The title field is always the constant goods_name. Only goodsId and value vary between
        // calls.
        httpRequest.add("title", "goods_name");
        httpRequest.add("goods_id", goodsId);
        httpRequest.add("value", value);
        return httpRequest;
    }

    /**
     * 批量设置拆单类型
     *
     * @param goodsIdList    需要设置拆单类型的商品id列表
     * @param timeoutType    拆单类型
     * @param timeoutSetting 拆单设置（时间、日期）
     * @return 请求
     */
    public HttpRequest setPickupTimeout(String goodsIdList, String timeoutType, String timeoutSetting) {
        //POST method
        HttpRequest httpRequest = new HttpRequest(ApiUrl.GOODS_BATCH_PICKUP_TIMEOUT, HttpType.HTTP_GOODS_OPERATE.getIndex(), RequestMethod.POST);
        httpRequest.add("goods_ids", goodsIdList);
        // The type and the setting travel as two separate strings, and nothing here checks that
        // they fit together.
        httpRequest.add("pickup_timeout_type", timeoutType);
        httpRequest.add("pickup_timeout", timeoutSetting);
        return httpRequest;
    }

    /**
     * 设置商品的价格和库存
     *
     * @param goodsId    商品id
     * @param Goodsprice 商品价格
     * @param stock      商品库存（总库存）
     * @return 请求
     */
    public HttpRequest setPriceAndStock(String goodsId, String Goodsprice, String stock) {
        HttpRequest request = new HttpRequest(ApiUrl.GOODS_UPDATE, HttpType.HTTP_GOODS_OPERATE.getIndex(), RequestMethod.POST);
        // Price and total stock are posted together as unparsed strings, so a value such as 12.50
        // is sent exactly as given.
        request.add("GoodsModel[goods_price]", Goodsprice);
        request.add("GoodsModel[goods_number]", stock);
        request.add("id", goodsId);

        return request;
    }

    /**
     * 获取运费模板
     *
     * @param isCache  是否开启缓存
     * @return 请求
     */
    public HttpRequest getFreightTemplateList(boolean isCache) {
        HttpRequest httpRequest = new HttpRequest(ApiUrl.FREIGHT_TEMPLATE_LIST, HttpType.HTTP_FREIGHT_TEMPLATE.getIndex());
        httpRequest.cacheFirst = isCache;
        return httpRequest;
    }

    /**
     * 商品是否可以采集请求
     *
     * @param goodsIds 所有要采集的商品id列表
     * @return 请求
     */
    public HttpRequest checkCanCollect(String goodsIds) {
        HttpRequest request = new HttpRequest(ApiUrl.GOODS_CAN_COLLECT, HttpType.HTTP_GOODS_CAN_COLLECTION.getIndex(), RequestMethod.POST);
        request.add("goods_ids", goodsIds);
        // Logs the raw id string before the request is returned.
        com.quatevex.yishopseller.Util.AppLog.logDebug("商品是否可以采集请求", goodsIds);

        return request;
    }

    /**
     * 商品采集请求
     *
     * @param goodsCollectionModel 所有要采集的商品信息
     * @return 请求
     */
    public HttpRequest collectGoods(GoodsCollectionModel goodsCollectionModel) {
        HttpRequest request = new HttpRequest(ApiUrl.GOODS_COLLECT, HttpType.HTTP_GOODS_COLLECTION.getIndex(), RequestMethod.POST);
        request.add("setting[goods_ids]", goodsCollectionModel.goodsIds);
        request.add("setting[is_comment]", goodsCollectionModel.isComment);
        request.add("setting[is_sale]", goodsCollectionModel.isSale);
        // Both sige keys are always the fixed string 1. Only the num values come from the model.
        request.add("setting[price][sige]", "1");
        request.add("setting[price][num]", goodsCollectionModel.price);
        request.add("setting[stock][sige]", "1");
        request.add("setting[stock][num]", goodsCollectionModel.num);
        request.add("setting[goods_category]", goodsCollectionModel.goodsCategory);
        request.add("setting[goods_type]", goodsCollectionModel.goodsType);
        request.add("setting[freight_id]", goodsCollectionModel.freightId);

        // Shop category ids are sent by repeating the key setting[shop_cat_ids][] once per
        // element, in list order. For example, a list of 4 and 9 adds the key twice. An empty list
        // adds no such key at all.
        if (!StringUtils.isEmpty(goodsCollectionModel.shopCatIds) && goodsCollectionModel.shopCatIds.size() > 0) {
            for (int i = 0, len = goodsCollectionModel.shopCatIds.size(); i < len; i++) {
                request.add("setting[shop_cat_ids][]", goodsCollectionModel.shopCatIds.get(i));
            }
        }

        // These three fields are added after the category loop, so their placement only affects
        // the order of the parameters.
        request.add("setting[goods_status]", goodsCollectionModel.goodsStatus);
        request.add("setting[pricing_mode]", goodsCollectionModel.pricingMode);
        request.add("setting[sales_model]", goodsCollectionModel.salesModel);

        // Logs the model's toString, not the parameters actually added to the request.
        com.quatevex.yishopseller.Util.AppLog.logDebug("商品采集提交数据", goodsCollectionModel.toString());

        return request;
    }


    /**
     * 获取商品信息
     *
     * @return 请求
     */
    public HttpRequest getGoodsInfo() {
        HttpRequest httpRequest = new HttpRequest(ApiUrl.GOODS_INFO, HttpType.HTTP_GOODS_INFO.getIndex());
        return httpRequest;
    }


    /**
     * 获取系统默认设置
     *
     * @return 请求
     */
    public HttpRequest getSettingInfo() {
        HttpRequest httpRequest = new HttpRequest(ApiUrl.GOODS_SETTING_INFO, HttpType.HTTP_INFO.getIndex());

        return httpRequest;
    }

    /**
     * 设置运费模板
     *
     * @param freightId 运费模板id
     * @param ids       商品id列表
     * @return 请求
     */
    public HttpRequest setFreight(String freightId, String ids) {
        HttpRequest httpRequest = new HttpRequest(ApiUrl.GOODS_BATCH_FREIGHT, HttpType.HTTP_GOODS_OPERATE.getIndex(), RequestMethod.POST);
        // The freight id uses a Goods[...] key, not the GoodsModel[...] prefix used by the other
        // batch setters.
        httpRequest.add("Goods[freight_id]", freightId);
        httpRequest.add("goods_ids", ids);
        return httpRequest;
    }

    /**
     * 获取商品详细资料
     *
     * @param id 商品id
     * @return 请求
     */
    public HttpRequest getGoodsDetail(String id) {
        // Reads the detail from the same endpoint that editGoods posts to, with the goods id added
        // as a parameter.
        HttpRequest httpRequest = new HttpRequest(ApiUrl.GOODS_EDIT, HttpType.HTTP_GOODS_INFO.getIndex());
        httpRequest.add("id", id);

        return httpRequest;
    }

    /**
     * 商品列表（根据商品状态）
     *
     * @param goodsType    商品类型
     * @param page         当前页
     * @param goodsName    商品名称
     * @param goodsBarcode 商品条码
     * @param promotionId  促销分类id
     * @param isCache      是否开启缓存
     * @return 请求
     */
    public HttpRequest searchGoodsByStatus(String goodsType, int page, String goodsName, String goodsBarcode, String promotionId, boolean isCache) {
        HttpRequest httpRequest = new HttpRequest(ApiUrl.GOODS_LIST, HttpType.HTTP_GOODS_LIST.getIndex());
        httpRequest.add("page[cur_page]", page);
        httpRequest.add("page[page_size]", "10");
        // goodsType is sent as status. Apart from that key, the parameters and page size match
        // getSystemGoodsList.
        httpRequest.add("status", goodsType);
        httpRequest.add("keyword", goodsName);
        httpRequest.add("goods_barcode", goodsBarcode);
        httpRequest.add("cat_id", promotionId);
        httpRequest.cacheFirst = isCache;

        // Logs every search parameter except the page size, each under its request key.
        AppLog.logDebug("page[cur_page]", page + "");
        AppLog.logDebug("status", goodsType);
        AppLog.logDebug("keyword", goodsName);
        AppLog.logDebug("goods_barcode", goodsBarcode);
        AppLog.logDebug("cat_id", promotionId);

        return httpRequest;
    }

    /**
     * 设置商品最低起订量
     *
     * @param moq         最低起订量
     * @param goodsIdList 商品id列表
     * @return 请求
     */
    public HttpRequest setMoq(String moq, String goodsIdList) {
        //POST method
        HttpRequest httpRequest = new HttpRequest(ApiUrl.GOODS_BATCH_MOQ, HttpType.HTTP_GOODS_OPERATE.getIndex(), RequestMethod.POST);
        // moq is sent as a string, and no numeric range is checked here.
        httpRequest.add("GoodsModel[goods_moq]", moq);
        httpRequest.add("goods_ids", goodsIdList);
        return httpRequest;
    }

    /**
     * 批量设置计价方式
     *
     * @param pricingMode 计价方式
     * @param goodsIdList 需要设置计价方式的商品id列表
     * @return 请求
     */
    public HttpRequest setPricingMode(String pricingMode, String goodsIdList) {
        //POST method
        HttpRequest httpRequest = new HttpRequest(ApiUrl.GOODS_BATCH_PRICING_MODE, HttpType.HTTP_GOODS_OPERATE.getIndex(), RequestMethod.POST);
        httpRequest.add("GoodsModel[pricing_mode]", pricingMode);
        httpRequest.add("goods_ids", goodsIdList);
        return httpRequest;
    }

    /**
     * 根据分类id获取商品规格
     *
     * @param catId   分类id
     * @param isCache 是否开启缓存
     * @return 请求
     */
    public HttpRequest getSpecificationList(String catId, boolean isCache) {
        HttpRequest httpRequest = new HttpRequest(ApiUrl.GOODS_SPECIFICATION, HttpType.HTTP_GOODS_SPECIFICATION.getIndex());
        // Specifications are requested per category, with catId as the only parameter besides the
        // cache flag.
        httpRequest.add("cat_id", catId);
        httpRequest.cacheFirst = isCache;
        return httpRequest;
    }

    /**
     * 批量设置库存模式
     *
     * @param stockMode   库存模式
     * @param goodsIdList 需要设置库存模式的商品id列表
     * @return 请求
     */
    public HttpRequest setStockMode(String stockMode, String goodsIdList) {
        //POST method
        HttpRequest httpRequest = new HttpRequest(ApiUrl.GOODS_BATCH_STOCK_MODE, HttpType.HTTP_GOODS_OPERATE.getIndex(), RequestMethod.POST);
        httpRequest.add("GoodsModel[stock_mode]", stockMode);
        httpRequest.add("goods_ids", goodsIdList);
        return httpRequest;
    }

    /**
     * 获取统计信息
     *
     * @return 请求
     */
    public HttpRequest getStatsInfo() {
        HttpRequest httpRequest = new HttpRequest(ApiUrl.GOODS_STATS_INFO, HttpType.HTTP_INFO.getIndex());

        return httpRequest;
    }

    /**
     * 标签设置
     *
     * @param id          标签id
     * @param goodsIdList 商品id列表
     * @return 请求
     */
    public HttpRequest setTag(String id, String goodsIdList) {
        //POST method
        HttpRequest httpRequest = new HttpRequest(ApiUrl.GOODS_BATCH_TAG, HttpType.HTTP_GOODS_OPERATE.getIndex(), RequestMethod.POST);
        // Sets one tag id on every listed goods id in a single request.
        httpRequest.add("GoodsModel[tag_id]", id);
        httpRequest.add("goods_ids", goodsIdList);
        return httpRequest;
    }

    /**
     * 获取分类列表
     *
     * @param isCache  是否开启缓存
     * @return 请求
     */
    public HttpRequest getCategoryList(boolean isCache) {
        // Like getShopCategoryList and getFreightTemplateList, this only sets cacheFirst and adds
        // no parameters.
        HttpRequest httpRequest = new HttpRequest(ApiUrl.CATEGORY_LIST, HttpType.HTTP_CATEGORY.getIndex());
        httpRequest.cacheFirst = isCache;
        return httpRequest;
    }


}
