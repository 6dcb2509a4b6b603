/*
 * Builds, without sending, the HttpRequest objects for the seller app's server calls: shop
 * settings and profile, shop addresses, password recovery, account and points records, shipping
 * companies and packages. Each method picks an ApiUrl constant or a path on the www host, tags the
 * request with an HttpType index, adds form fields and sometimes sets cacheFirst, then returns it
 * for the caller to run. The three order-record list methods all delegate to
 * getRevisionRecordPage, so paging and filter fields are built in one place. The class holds no
 * state beyond its single shared instance.
 */
package com.quatevex.yishopseller.api;

import com.quatevex.yishopseller.ResponseModel.Finance.SellerAccountFilterModel;
import com.quatevex.yishopseller.ResponseModel.ShopAddress.ShopAddressEditModel;
import com.quatevex.yishopseller.ResponseModel.VirtualOrder.RevisionRecordFilterModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.constant.ApiUrl;
import com.quatevex.yishopseller.constant.HttpType;
import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.RequestMethod;

import app.resource.common.http.HttpRequest;
import app.resource.common.util.StringUtils;

import java.io.File;
import java.util.Map;

public class SellerApi {
    /**
     * The single shared instance; it is public, so code that reads it directly gets null until
     * getInstance has run once.
     */
    public static SellerApi instance;

    private SellerApi() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call; the
     * check and the assignment are not synchronized.
     */
    public static SellerApi getInstance() {
        if (null == instance) {
            instance = new SellerApi();
        }
        return instance;
    }

    public HttpRequest getShopConfig(boolean sign){
        // Sets cacheFirst to false so the shop config is not served from cache first; the sign
        // argument is not read.
        HttpRequest request=new HttpRequest(ApiUrl.SHOP_CONFIG,HttpType.HTTP_SHOP_CONFIG.getIndex());
        request.cacheFirst =false;
        return request;
    }

    /**
     * 卖家重置密码 第一步
     */
    public HttpRequest validateFindPassword(String type, String code){
        // Stays null unless type is "phone" or "email", so any other type makes this method return
        // null; a null type throws NullPointerException at equals.
        HttpRequest request=null;
        if(type.equals("phone")){
            // "phone" is sent to the server as type=mobile, with the code under the sms_captcha
            // field.
            request=new HttpRequest(AppUtils.getWwwHost()+"/user/find-password/validate?type=mobile", HttpType.HTTP_CHECK.getIndex(),RequestMethod.POST);
            request.add("AccountModel[sms_captcha]",code);
        }else if(type.equals("email")){
            request=new HttpRequest(AppUtils.getWwwHost()+"/user/find-password/validate?type=email", HttpType.HTTP_CHECK.getIndex(),RequestMethod.POST);
            request.add("AccountModel[email_captcha]",code);
        }
        return request;
    }

    /**
     * 卖家重置密码 第二步
     */
    public HttpRequest resetPassword(String password){
        // Shares the /user/find-password path on the www host with requestFindPassword and
        // validateFindPassword.
        HttpRequest request=new HttpRequest(AppUtils.getWwwHost()+"/user/find-password/reset", HttpType.HTTP_SUBMIT.getIndex(),RequestMethod.POST);
        request.add("AccountModel[password]",password);
        return request;
    }

    //查询交易信息
    public HttpRequest getTradeConfig(){
        HttpRequest request = new HttpRequest(ApiUrl.SHOP_CONFIG_GROUP,HttpType.HTTP_INFO.getIndex());
        // Reads the "trade" group of the shop config; cacheFirst is true, so a cached copy may be
        // used first.
        request.add("group","trade");
        request.cacheFirst = true;
        return request;
    }

    //更改交易信息
    public HttpRequest updateShopConfig(String name,String value){
        HttpRequest request = new HttpRequest(ApiUrl.SHOP_CONFIG_GROUP,HttpType.HTTP_SUBMIT.getIndex(), RequestMethod.POST);
        // Only the key "self_pickup_rule" goes to the self_pickup group, and every other key goes
        // to trade. Example: ("auto_confirm", "1") sends group=trade and
        // ShopConfigModel[auto_confirm]=1.
        if (name.equals("self_pickup_rule")){
            request.add("group","self_pickup");
        }else{
            request.add("group","trade");
        }
        request.add("ShopConfigModel["+name+"]",value);
        request.cacheFirst=true;
        return request;
    }

    //更新交易信息
    public HttpRequest updateTradeConfig(Map<String,String> map){
        HttpRequest request = new HttpRequest(ApiUrl.SHOP_CONFIG_GROUP,HttpType.HTTP_SUBMIT.getIndex(), RequestMethod.POST);
        request.add("group","trade");
        // Each map entry becomes one ShopConfigModel[key] field, all in the trade group, so one
        // request saves several settings; an empty map sends only the group.
        for (Map.Entry<String,String> item:map.entrySet()){
            request.add("ShopConfigModel["+item.getKey()+"]",item.getValue());
        }
        return request;
    }

    //更改门店字段
    public HttpRequest updateShopField(String name,String value){
        HttpRequest request = new HttpRequest(ApiUrl.SHOP_EDIT,HttpType.HTTP_UPDATE.getIndex(), RequestMethod.POST);
        // The name is used as the raw form key, so the caller must pass the full field name such
        // as Shop[address].
        request.add(name,value);
        return request;
    }

    //更改店铺地址
    public HttpRequest updateShopLocation(String address,String lng,String lat){
        HttpRequest request = new HttpRequest(ApiUrl.SHOP_EDIT,HttpType.HTTP_UPDATE.getIndex(), RequestMethod.POST);
        request.add("Shop[address]",address);
        // Longitude and latitude are sent as the strings given, with no parsing or range check
        // here.
        request.add("Shop[shop_lng]",lng);
        request.add("Shop[shop_lat]",lat);
        return request;
    }

    //更改店铺信息
    public HttpRequest updateShopInfo(Map<String,String> map){
        HttpRequest request = new HttpRequest(ApiUrl.SHOP_EDIT,HttpType.HTTP_UPDATE.getIndex(), RequestMethod.POST);
        // Keys are sent as given, not wrapped in Shop[...], so the map must already hold full form
        // names.
        for(Map.Entry<String,String> item:map.entrySet()){
            request.add(item.getKey(),item.getValue());
        }
        return request;
    }

    //更改营业时间
    public HttpRequest updateOpeningHours(String type,String hour){
        HttpRequest request = new HttpRequest(ApiUrl.SHOP_EDIT,HttpType.HTTP_UPDATE.getIndex(), RequestMethod.POST);
        request.add("Shop[opening_type]",type);
        // Unlike opening_type, opening_hour is a top-level field and not part of Shop[...].
        request.add("opening_hour",hour);
        return request;
    }

    //更改客服信息
    public HttpRequest updateServiceTel(String phone){
        HttpRequest request = new HttpRequest(ApiUrl.CUSTOMER_SERVICE_SET,HttpType.HTTP_UPDATE.getIndex(), RequestMethod.POST);
        // Sends an extra edit=edit field next to the phone number.
        request.add("edit","edit");
        request.add("CustomerSetModel[service_tel]",phone);
        return request;
    }

    //上传图片
    public HttpRequest uploadImage(String path){
        HttpRequest request = new HttpRequest(ApiUrl.UPLOAD_IMAGE, HttpType.HTTP_UPLOAD_IMAGE.getIndex(), RequestMethod.POST);
        // Wraps the file at path as a multipart FileBinary under load_img; whether the file exists
        // is not checked here, and cacheFirst is off so the upload is not served from cache.
        request.add("load_img", new FileBinary(new File(path)));
        request.cacheFirst = false;
        return request;
    }

    /**
     * 卖家找回密码，提交用户名
     */
    public HttpRequest requestFindPassword(String username){
        HttpRequest request=new HttpRequest(AppUtils.getWwwHost()+"/user/find-password", HttpType.HTTP_INFO.getIndex(),RequestMethod.POST);
        request.add("AccountModel[username]",username);
        return request;
    }

    /**
     * Delegates to getRevisionRecordPage with the revision record URL; the isShowLoading flag is
     * passed on as that method's cacheFirst value.
     */
    public HttpRequest getRevisionRecords(RevisionRecordFilterModel model , int currentPage,
                                          boolean isShowLoading) {
        RevisionRecordFilterModel filterModel = model;
        HttpRequest request = getRevisionRecordPage(filterModel, ApiUrl.REVISION_RECORD_LIST
            , currentPage, isShowLoading);
        return request;
    }

    public HttpRequest getShopInfo(){
        return new HttpRequest(ApiUrl.SHOP_INFO,HttpType.HTTP_INFO.getIndex());
    }

    /**
     * 提交门店地址
     */
    public HttpRequest updateShopAddress(ShopAddressEditModel.ShopAddressEditDataModel.ShopAddressEditInfo shopAddressEditInfo) {
        HttpRequest request = new HttpRequest(ApiUrl.SHOP_ADDRESS_ADD, HttpType.HTTP_UPDATE.getIndex(), RequestMethod.POST);
        request.add("ShopAddressModel[consignee]", shopAddressEditInfo.consignee);
        request.add("ShopAddressModel[mobile]", shopAddressEditInfo.mobile);
        request.add("ShopAddressModel[region_code]", shopAddressEditInfo.region_code);
        request.add("ShopAddressModel[address_detail]", shopAddressEditInfo.address_detail);
        request.add("ShopAddressModel[shop_lng]", shopAddressEditInfo.shop_lng);
        request.add("ShopAddressModel[shop_lat]", shopAddressEditInfo.shop_lat);
        return request;
    }

    /**
     * 编辑地址信息
     */
    public HttpRequest updateShopAddressById(String id,ShopAddressEditModel.ShopAddressEditDataModel.ShopAddressEditInfo shopAddressEditInfo) {
        // The id is appended to the URL as a query string, while the address fields go in the POST
        // body under ShopAddressModel[...].
        HttpRequest request =
            new HttpRequest(ApiUrl.SHOP_ADDRESS_EDIT + "?id=" + id, HttpType.HTTP_UPDATE.getIndex(), RequestMethod.POST);
        request.add("ShopAddressModel[consignee]", shopAddressEditInfo.consignee);
        request.add("ShopAddressModel[mobile]", shopAddressEditInfo.mobile);
        request.add("ShopAddressModel[region_code]", shopAddressEditInfo.region_code);
        request.add("ShopAddressModel[address_detail]", shopAddressEditInfo.address_detail);
        request.add("ShopAddressModel[shop_lng]", shopAddressEditInfo.shop_lng);
        request.add("ShopAddressModel[shop_lat]", shopAddressEditInfo.shop_lat);
        return request;
    }

    /**
     * 删除地址
     */
    public HttpRequest deleteShopAddress(String id) {
        // Deletion is a POST with the id as a form field, not a query parameter.
        HttpRequest request = new HttpRequest(ApiUrl.SHOP_ADDRESS_DELETE, HttpType.HTTP_DELETE.getIndex(), RequestMethod.POST);
        request.add("id", id);
        return request;
    }

    public HttpRequest listShopAddresses() {
        return new HttpRequest(ApiUrl.SHOP_ADDRESS_LIST, HttpType.HTTP_LIST.getIndex());
    }

    /**
     * 获取账户收支列表
     */
    public HttpRequest getSellerAccounts(int page, boolean isCacheFirst, SellerAccountFilterModel filterModel) {
        // Page number goes in page[cur_page]; with a null filter only the page is sent.
        HttpRequest request = new HttpRequest(ApiUrl.SELLER_ACCOUNT_LIST, HttpType.HTTP_INFO.getIndex());
        request.add("page[cur_page]", page);
        request.cacheFirst = isCacheFirst;
        if (filterModel != null) {
            // key_word is always added when a filter exists, even if empty, while type and the two
            // dates are added only when non-empty. Here account_type is sent under the name
            // process_type.
            request.add("key_word", filterModel.key_word);
            if (!StringUtils.isEmpty(filterModel.account_type)) {
                request.add("process_type", filterModel.account_type);
            }
            if (!StringUtils.isEmpty(filterModel.start_time)) {
                request.add("from", filterModel.start_time);
            }
            if (!StringUtils.isEmpty(filterModel.end_time)) {
                request.add("to", filterModel.end_time);
            }
        }
        return request;
    }

    /**
     * 刷新账户收支列表
     */
    public HttpRequest refreshSellerAccounts(int page, boolean isCacheFirst,SellerAccountFilterModel filterModel) {
        // Same shape as getSellerAccounts but on the refresh URL with the HTTP_REFRESH tag, and
        // here the filter's account_type is sent as account_type.
        HttpRequest httpRequest =
            new HttpRequest(ApiUrl.SELLER_ACCOUNT_REFRESH, HttpType.HTTP_REFRESH.getIndex());
        httpRequest.add("page[cur_page]", page);
        if (filterModel != null) {
            httpRequest.add("key_word", filterModel.key_word);
            if (!StringUtils.isEmpty(filterModel.account_type)) {
                httpRequest.add("account_type", filterModel.account_type);
            }
            if (!StringUtils.isEmpty(filterModel.start_time)) {
                httpRequest.add("from", filterModel.start_time);
            }
            if (!StringUtils.isEmpty(filterModel.end_time)) {
                httpRequest.add("to", filterModel.end_time);
            }
        }
        httpRequest.cacheFirst = isCacheFirst;
        return httpRequest;
    }

    public HttpRequest listIntegralRecords() {
        return new HttpRequest(ApiUrl.INTEGRAL_RECORD_LIST, HttpType.HTTP_LIST.getIndex());
    }

    /**
     * 积分记录 of one kind ("grant" or "expend")
     */
    public HttpRequest listIntegralRecords(String type) {
        // Builds on the no-argument version and adds a type field; passing null still adds the
        // field.
        HttpRequest request = listIntegralRecords();
        request.add("type", type);
        return request;
    }

    /**
     * 扣减积分
     */
    public HttpRequest editIntegralExpend(String expend_num) {
        // The amount is passed as a string and sent as given, without number parsing here.
        HttpRequest request = new HttpRequest(ApiUrl.INTEGRAL_EXPEND, HttpType.HTTP_EDIT.getIndex(), RequestMethod.POST);
        request.add("IntegralExpendModel[expend_num]", expend_num);
        return request;
    }

    /**
     * 发放积分
     */
    public HttpRequest editIntegralGrant(String grant_num, String remarks) {
        HttpRequest request = new HttpRequest(ApiUrl.INTEGRAL_GRANT, HttpType.HTTP_EDIT.getIndex(), RequestMethod.POST);
        request.add("IntegralGrantModel[grant_num]", grant_num);
        request.add("IntegralGrantModel[remarks]", remarks);
        return request;
    }

    /**
     * 根据关键字获取匹配的快递列表
     */
    public HttpRequest getExpressByKeyword(String keyword) {
        HttpRequest request = new HttpRequest(ApiUrl.EXPRESS_KEYWORD, HttpType.HTTP_GET_SHIP.getIndex());
        request.add("express_keyword", keyword);
        return request;
    }

    /**
     * Delegates to getRevisionRecordPage with the virtual order record URL; isShowLoading becomes
     * cacheFirst.
     */
    public HttpRequest getVirtualOrderRecords(RevisionRecordFilterModel model , int currentPage,
                                          boolean isShowLoading) {
        RevisionRecordFilterModel filterModel = model;
        HttpRequest request = getRevisionRecordPage(filterModel, ApiUrl.VIRTUAL_ORDER_RECORD_LIST,  currentPage, isShowLoading);
        return request;
    }

    public HttpRequest listSaidRecords() {
        HttpRequest request = new HttpRequest(ApiUrl.SAID_LIST, HttpType.HTTP_LIST.getIndex());
        // Sends a said field with no value and no page number; cacheFirst is true.
        // listSaidRecordsPage hits the same URL with paging instead.
        request.add("said","");
        request.cacheFirst = true;
        return request;
    }

    /**
     * Same as getVirtualOrderRecords but on the VIRTUAL_RECORD_LIST URL.
     */
    public HttpRequest getVirtualOrderRecordList(RevisionRecordFilterModel model , int currentPage,
                                              boolean isShowLoading) {
        RevisionRecordFilterModel filterModel = model;
        HttpRequest request = getRevisionRecordPage(filterModel, ApiUrl.VIRTUAL_RECORD_LIST,  currentPage, isShowLoading);
        return request;
    }

    /**
     * 获取物流公司列表
     */
    public HttpRequest getShipList() {
        return new HttpRequest(ApiUrl.SHIP_LIST, HttpType.HTTP_GET_SHIP.getIndex());
    }

    /**
     * 关键字获取物流公司列表
     */
    public HttpRequest getExpressCompanyByKeyword(String keyword) {
        // Same express_keyword field as getExpressByKeyword, but on the company keyword URL.
        HttpRequest request = new HttpRequest(ApiUrl.EXPRESS_COMPANY_KEYWORD, HttpType.HTTP_GET_SHIP.getIndex());
        request.add("express_keyword", keyword);
        return request;
    }

    public HttpRequest getSettingInfo() {
        return new HttpRequest(ApiUrl.SETTING_INFO, HttpType.HTTP_INFO.getIndex());
    }

    public HttpRequest getShopById(String shop_id) {
        HttpRequest request = new HttpRequest(ApiUrl.SHOP_BY_ID, HttpType.HTTP_INFO.getIndex());
        request.add("shop_id", shop_id);
        return request;
    }

    /**
     * 套餐余额支付
     */
    public HttpRequest payPackageByBalance(String packageId) {
        // Uses the same PACKAGE URL as listPackages; the POST method, HTTP_SUBMIT tag and
        // pay_code=balance make it a payment rather than a list call.
        HttpRequest request = new HttpRequest(ApiUrl.PACKAGE, HttpType.HTTP_SUBMIT.getIndex(), RequestMethod.POST);
        request.add("package_id", packageId);
        request.add("pay_code", "balance");
        return request;
    }

    /**
     * 套餐列表
     */
    public HttpRequest listPackages() {
        return new HttpRequest(ApiUrl.PACKAGE, HttpType.HTTP_LIST.getIndex());
    }

    /**
     * Shared paged-list builder for the revision and virtual order records. The page is always
     * sent; with a non-null filter, start_time, end_time and order_sn are all added even when
     * empty or null, unlike the seller account methods, which skip empty values.
     */
    public HttpRequest getRevisionRecordPage(RevisionRecordFilterModel filterModel,
        String url,int currentPage, boolean isCacheFirst) {
        HttpRequest httpRequest = new HttpRequest(url, HttpType.HTTP_LIST.getIndex());
        httpRequest.add("page[cur_page]", currentPage);
        if (filterModel != null) {
            httpRequest.add("start_time", filterModel.start_time);
            httpRequest.add("end_time", filterModel.end_time);
            httpRequest.add("order_sn", filterModel.order_sn);
        }
        httpRequest.cacheFirst = isCacheFirst;
        return httpRequest;
    }

    public HttpRequest getSettingDetail() {
        HttpRequest request = new HttpRequest(ApiUrl.SETTING_DETAIL, HttpType.HTTP_INFO.getIndex());
        request.cacheFirst = true;
        return request;
    }

    /**
     * 根据id更新
     */
    public HttpRequest updateById(String id) {
        // Uses the HTTP_UPDATE tag but the two-argument constructor, so no RequestMethod is given
        // and the id goes as a plain parameter.
        HttpRequest httpRequest = new HttpRequest(ApiUrl.UPDATE_BY_ID,HttpType.HTTP_UPDATE.getIndex());
        httpRequest.add("id", id);
        return httpRequest;
    }

    /**
     * 根据Id获取地址信息
     */
    public HttpRequest getShopAddressById(String id) {
        // Reuses the address edit URL that updateShopAddressById posts to; here the id is a
        // parameter and the HTTP_INFO tag marks a read.
        HttpRequest httpRequest = new HttpRequest(ApiUrl.SHOP_ADDRESS_EDIT, HttpType.HTTP_INFO.getIndex());
        httpRequest.add("id", id);
        return httpRequest;
    }

    public HttpRequest listSaidRecordsPage(int currentPage,boolean isCacheFirst) {
        HttpRequest request = new HttpRequest(ApiUrl.SAID_LIST, HttpType.HTTP_LIST.getIndex());
        // Paged version of listSaidRecords: it sends page[cur_page] instead of the said field, and
        // the caller chooses cacheFirst.
        request.add("page[cur_page]", currentPage);
        request.cacheFirst = isCacheFirst;
        return request;
    }
}
