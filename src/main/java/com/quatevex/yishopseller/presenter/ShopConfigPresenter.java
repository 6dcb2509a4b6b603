/*
 * Loads and updates the shop configuration for a ShopConfigView, with ShopApi parsing each
 * response. A loaded configuration also sets the print texts in the shared PrinterConfig singleton
 * and pads the opening-hour fields in place. It is then handed to the view twice: as the raw data
 * and as a list of settings rows. The rows are built in a fixed order under three section headers,
 * and two of them take their text from string arrays indexed by codes from the response. An update
 * response only shows the server's message.
 */
package com.quatevex.yishopseller.presenter;

import com.android.yzkj.business.R;
import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopseller.ResponseModel.ShopConfig.ResponseShopConfigBusinessHourModel;
import com.quatevex.yishopseller.ResponseModel.ShopConfig.ResponseShopConfigDataModel;
import com.quatevex.yishopseller.ResponseModel.ShopConfig.ResponseShopConfigModel;
import com.quatevex.yishopseller.ResponseModel.ShopConfig.ResponseShopConfigModelModel;
import com.quatevex.yishopseller.ViewModel.ShopConfig.ViewModelShopConfigItem;
import com.quatevex.yishopseller.ViewModel.ShopConfig.ViewModelShopConfigType;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.PrinterConfig;
import com.quatevex.yishopseller.api.SellerApi;
import com.quatevex.yishopseller.api2.ShopApi;
import com.quatevex.yishopseller.callback.ResultCallback;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.view.ShopConfigView;
import app.resource.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopConfigPresenter extends BasePresenter<ShopConfigView> {

    private final SellerApi shopRepository;
    private final ShopApi shopApi;

    public ShopConfigPresenter() {
        shopRepository = SellerApi.getInstance();
        shopApi = ShopApi.getInstance();
    }

    @Override
    public void handleResponse(int what, String tag) {
        switch (HttpType.fromOrdinal(what)) {
            case HTTP_SHOP_CONFIG:
                loadShopConfig(tag);
                break;
            case HTTP_UPDATE:
                submitShopUpdate(tag);
                break;
        }
    }

    private void loadShopConfig(String tag) {
        shopApi.handleShopConfig(tag, new ResultCallback<ResponseShopConfigModel>() {
            @Override
            public void onError(String errorMessage) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showMessage(errorMessage);
            }

            @Override
            public void onSuccess(ResponseShopConfigModel data) {
                if (!isViewAttached()) {
                    return;
                }
                // The whole configuration is one page, so it is reported as 1 of 1.
                getView().showPageInfo(1, 1);
                // These writes go into the shared PrinterConfig instance rather than the view;
                // remarkText joins region and address with one space, so region "A" and address
                // "B" give "A B".
                PrinterConfig.getInstance().mainText = data.data.model.service_tel;
                PrinterConfig.getInstance().remarkText = data.data.region_name + " " + data.data.model.address;
                // Padding runs before showShopConfig, so the view gets the padded hour and minute
                // strings; the lists are changed in place inside the response.
                formatBusinessHours(data.data.model.opening_hour);
                // onShopConfigEmpty is called on every successful load, before the data and rows
                // are shown.
                getView().onShopConfigEmpty();
                getView().showShopConfig(data.data);
                getView().showItems(buildSettingItems(data));
            }
        });
    }

    private void submitShopUpdate(String tag) {
        // This is the same update call ShopUpdatePresenter uses; here a success only shows the
        // server's message.
        shopApi.handleShopInfoUpdate(tag, new ResultCallback<ResponseCommonModel>() {
            @Override
            public void onError(String errorMessage) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showMessage(errorMessage);
            }

            @Override
            public void onSuccess(ResponseCommonModel data) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showMessage(data.message);
            }
        });
    }

    // Pads every hour and minute value to two digits with leading zeros.
    private void formatBusinessHours(List<ResponseShopConfigBusinessHourModel> businessHours) {
        // A null list leaves nothing to pad; each of the four inner lists must be non-null, since
        // its size is read directly.
        if (businessHours == null) {
            return;
        }
        for (ResponseShopConfigBusinessHourModel businessHour : businessHours) {
            for (int i = 0; i < businessHour.begin_hour.size(); i++) {
                String hour = businessHour.begin_hour.get(i);
                // For example, "9" becomes "09", while "10" stays "10".
                hour = StringUtils.leftPad(hour, "0", 2);
                businessHour.begin_hour.set(i, hour);
            }

            for (int i = 0; i < businessHour.begin_minute.size(); i++) {
                String minute = businessHour.begin_minute.get(i);
                minute = StringUtils.leftPad(minute, "0", 2);
                businessHour.begin_minute.set(i, minute);
            }

            for (int i = 0; i < businessHour.end_hour.size(); i++) {
                String hour = businessHour.end_hour.get(i);
                hour = StringUtils.leftPad(hour, "0", 2);
                businessHour.end_hour.set(i, hour);
            }

            for (int i = 0; i < businessHour.end_minute.size(); i++) {
                String minute = businessHour.end_minute.get(i);
                minute = StringUtils.leftPad(minute, "0", 2);
                businessHour.end_minute.set(i, minute);
            }
        }
    }

    /**
     * Returns a raw list that mixes section headers (ViewModelShopConfigType) and rows
     * (ViewModelShopConfigItem), in the order they are added. The view type set on each row
     * identifies its setting. There are 3 headers and 18 rows: 7 under basic info, 8 under
     * business info and 3 under purchase permissions.
     */
    private List buildSettingItems(ResponseShopConfigModel data) {
        // Falls back to an empty model so the settings list can still be built.
        if (AppUtils.isEmptyObject(data)) {
            data = new ResponseShopConfigModel();
            data.data = new ResponseShopConfigDataModel();
            data.data.model = new ResponseShopConfigModelModel();
            data.data.model.opening_hour = new ArrayList<>();
        }
        List settingItems = new ArrayList();
        settingItems.add(new ViewModelShopConfigType().setType("基本信息"));
        settingItems.add(new ViewModelShopConfigItem().setTitle("店铺名称").setRightImageId(R.mipmap.btn_right_arrow).setViewType(ViewType.VIEW_TYPE_NAME).setSubTitle(data.data.model.shop_name));
        settingItems.add(new ViewModelShopConfigItem().setTitle("店铺简介").setRightImageId(R.mipmap.btn_right_arrow).setViewType(ViewType.VIEW_TYPE_INTRODUCTION).setSubTitle(data.data.model.shop_description));
        settingItems.add(new ViewModelShopConfigItem().setTitle("店铺Logo").setLogoImageUrl(data.data.model.shop_logo).setViewType(ViewType.VIEW_TYPE_SHOP_LOGO).setRightImageId(R.mipmap.btn_right_arrow));
        settingItems.add(new ViewModelShopConfigItem().setTitle("店铺头像").setViewType(ViewType.VIEW_TYPE_SHOP_HEAD_PHOTO).setRightImageId(R.mipmap.btn_right_arrow).setLogoImageUrl(data.data.model.shop_image));
        settingItems.add(new ViewModelShopConfigItem().setTitle("店铺海报").setLogoImageUrl(data.data.model.shop_poster).setViewType(ViewType.VIEW_TYPE_SHOP_POSTER).setRightImageId(R.mipmap.btn_right_arrow));
        settingItems.add(new ViewModelShopConfigItem().setTitle("店铺招牌").setLogoImageUrl(data.data.model.shop_sign).setViewType(ViewType.VIEW_TYPE_SHOP_SIGN).setRightImageId(R.mipmap.btn_right_arrow));
        settingItems.add(new ViewModelShopConfigItem().setTitle("店铺招牌（微）").setLogoImageUrl(data.data.model.shop_sign_m).setViewType(ViewType.VIEW_TYPE_SHOP_SIGN_M).setRightImageId(R.mipmap.btn_right_arrow));
        settingItems.add(new ViewModelShopConfigType().setType("经营信息"));

        // The contact-address row shows only region_name; the street part is the separate
        // detailed-address row.
        settingItems.add(new ViewModelShopConfigItem().setTitle("起送金额（元）").setViewType(ViewType.VIEW_TYPE_DELIVERY).setRightImageId(R.mipmap.btn_right_arrow).setSubTitle(data.data.model.start_price));
        settingItems.add(new ViewModelShopConfigItem().setTitle("联系地址").setViewType(ViewType.VIEW_TYPE_ADDRESS).setRightImageId(R.mipmap.btn_right_arrow).setSubTitle(data.data.region_name));
        settingItems.add(new ViewModelShopConfigItem().setTitle("详细地址").setViewType(ViewType.VIEW_TYPE_DETAIL_ADDRESS).setRightImageId(R.mipmap.btn_right_arrow).setSubTitle(data.data.model.address));
        // The location row and the QR code row below carry no subtitle, and the QR row uses the
        // scan icon instead of the right arrow.
        settingItems.add(new ViewModelShopConfigItem().setTitle("获取店铺精确位置").setViewType(ViewType.VIEW_TYPE_ADDRESS_CHOICE).setRightImageId(R.mipmap.btn_right_arrow));
        // An empty service phone is shown as "暂无" (none) instead of a blank subtitle.
        settingItems.add(new ViewModelShopConfigItem().setTitle("店铺客服电话").setViewType(ViewType.VIEW_TYPE_PHONE).setSubTitle(StringUtils.isEmpty(data.data.model.service_tel) ? "暂无" : data.data.model.service_tel).setRightImageId(R.mipmap.btn_right_arrow));
        settingItems.add(new ViewModelShopConfigItem().setTitle("营业时间").setViewType(ViewType.VIEW_TYPE_BUSINESS_HOUR).setRightImageId(R.mipmap.btn_right_arrow).setSubTitle(getOpeningType(data.data.model.opening_type)));
        settingItems.add(new ViewModelShopConfigItem().setTitle("店铺状态").setViewType(ViewType.VIEW_TYPE_SHOP_SALE_STATUS).setRightImageId(R.mipmap.btn_right_arrow).setSubTitle(getSaleStatus(data.data.model.shop_sale_status)));
        settingItems.add(new ViewModelShopConfigItem().setViewType(ViewType.VIEW_TYPE_QRCODE).setTitle("店铺二维码").setRightImageId(R.mipmap.ic_scan));
        settingItems.add(new ViewModelShopConfigType().setType("商品购买权限"));
        // The switch is on only when show_price is exactly "1"; "0" or any other text leaves it
        // off.
        settingItems.add(new ViewModelShopConfigItem().setViewType(ViewType.VIEW_TYPE_SHOW_MONEY).setTitle("金额是否展示").setSwitchShow(true).setSwitchStatus(data.data.model.show_price.equals("1")));
        settingItems.add(new ViewModelShopConfigItem().setTitle("价格显示内容").setSubTitle(data.data.model.show_content).setViewType(ViewType.VIEW_TYPE_EDIT_PRICE).setRightImageId(R.mipmap.btn_right_arrow));
        settingItems.add(new ViewModelShopConfigItem().setTitle("购买按钮显示内容").setSubTitle(data.data.model.button_content).setViewType(ViewType.VIEW_TYPE_CONTENT).setRightImageId(R.mipmap.btn_right_arrow));
        return settingItems;
    }

    /**
     * Precondition: type is a decimal integer that is a valid index into the shop_opening_type
     * array. For example, "2" picks its third entry, and a non-numeric value makes
     * Integer.parseInt throw NumberFormatException.
     */
    public String getOpeningType(String type) {
        int which = Integer.parseInt(type);
        // Resources are read through the context held by PrinterConfig, not through the view.
        return PrinterConfig.getInstance().appContext.getResources().getStringArray(R.array.shop_opening_type)[which];
    }

    /**
     * Exposes the SellerApi instance obtained at construction.
     */
    public SellerApi getShopRepository() {
        return shopRepository;
    }

    /**
     * saleStatus is used directly as an array index, so it must lie between 0 and the length of
     * shop_sale_status minus one; for example, 1 picks the second entry.
     */
    public String getSaleStatus(int saleStatus) {
        return PrinterConfig.getInstance().appContext.getResources().getStringArray(R.array.shop_sale_status)[saleStatus];
    }
}
