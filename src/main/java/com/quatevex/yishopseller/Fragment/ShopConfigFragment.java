/*
 * Shows the shop's settings as a list and edits them one row at a time. A click stores the row
 * index in position and, by the row's view type, opens an editor screen or bottom-menu dialog
 * under a request code, opens an image picker, or flips a switch. Results come back through
 * onActivityResult, which routes by request code to a handler that writes the new value into the
 * clicked row through currentItem, redraws that row and, for some fields, sends an update through
 * the presenter's repository or SellerApi. showShopConfig caches the loaded config and the region,
 * address and coordinates that later editors read.
 */
package com.quatevex.yishopseller.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Activity.RegionActivity;
import com.quatevex.yishopseller.Adapter.ShopConfigAdapter;
import com.quatevex.yishopseller.Dialog.BottomMenuDialog;
import com.quatevex.yishopseller.Dialog.QrCodeDialog;
import com.quatevex.yishopseller.ResponseModel.ShopConfig.ResponseShopConfigDataModel;
import com.quatevex.yishopseller.Service.LocationHelper;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.ImagePicker;
import com.quatevex.yishopseller.Util.Navigator;
import com.quatevex.yishopseller.Util.PrinterConfig;
import com.quatevex.yishopseller.ViewModel.ShopConfig.ViewModelShopConfigItem;
import com.quatevex.yishopseller.api.SellerApi;
import com.quatevex.yishopseller.constant.ApiUrl;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.RequestCode;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.presenter.ShopConfigPresenter;
import com.quatevex.yishopseller.view.ShopConfigView;

import app.resource.event.EventMessage;
import app.resource.common.util.StringUtils;

/**
 * Acts as the ShopConfigView for its presenter and as the ImagePicker callback for uploaded
 * images.
 */
public class ShopConfigFragment extends BasePresenterListFragment<ShopConfigAdapter, ShopConfigPresenter> implements ShopConfigView, ImagePicker.ImagePickerCallback {
    /**
     * Adapter index of the last clicked row; currentItem and every result handler read it, so it
     * must still point at the row that opened the editor when the result arrives.
     */
    private int position;
    /**
     * ViewType index of the image row being picked, set in choosePhoto and read back in
     * onImageSelected to choose the server field.
     */
    private int itemType;
    /**
     * Copied from the loaded config in showShopConfig, then overwritten by region results; passed
     * to the region picker as its current code.
     */
    private String regionCode;
    /**
     * Second word of the region text, passed to the map screen as its city.
     */
    private String city;
    /**
     * Shop address, replaced by both the detail-address and map results and passed to the map
     * screen as its title.
     */
    private String addressTitle;
    /**
     * Coordinates as strings; filled from the config, from the location callback, or from the map
     * result.
     */
    private String longitude;
    private String latitude;
    /**
     * Created anew on each photo click; onActivityResult gives it first claim on any result code.
     */
    private ImagePicker photoPicker;

    /**
     * Both menus are built on first use and reused, so their listeners are attached once.
     */
    private BottomMenuDialog openingTypeDialog;
    private BottomMenuDialog saleStatusDialog;
    /**
     * Built once with the config of the first QR click and reused afterwards.
     */
    private QrCodeDialog qrCodeDialog;
    /**
     * Last config given to showShopConfig; while null, openSaleStatus and openBusinessHour return
     * without opening anything.
     */
    private ResponseShopConfigDataModel config;
    /**
     * Set once showShopConfig finds missing coordinates; nothing in this class resets it. Passed
     * to the map screen as its boolean argument.
     */
    private boolean needLocation = false;

    /**
     * 初始化监听器
     */
    @Override
    public void initListeners() {
        super.initListeners();

        // The settings list hides the back-to-top control the base list provides.
        mBackToTopView.hide();
    }

    /**
     * 接受权限变更通知
     */
    @Override
    public void onEvent(EventMessage event) {
        // Permission changes reload through the base startRefresh, while a refresh event clears
        // the rows first and reloads; other event types are ignored.
        switch (EventType.fromOrdinal(event.getType())) {
            case EVENT_PERMISSION_SHOP_CONFIG: {
                startRefresh();
                break;
            }
            case EVENT_REFRESH_SHOP_CONFIG: {
                refreshShopConfig();
                break;
            }
        }
    }

    /**
     * 创建Adapter
     *
     * @return adapter
     */
    @Override
    protected ShopConfigAdapter createAdapter() {
        return new ShopConfigAdapter();
    }

    /**
     * 刷新数据
     */
    @Override
    public void refreshData(boolean append) {
        // Loads the config through the presenter's repository and registers the request with
        // addRequest; the append flag is passed through unchanged.
        addRequest(presenter.getShopRepository().getShopConfig(append));
    }

    /**
     * 停止刷新
     */
    @Override
    public void stopRefresh() {

    }

    /**
     * 创建presenter
     *
     * @see com.quatevex.yishopseller.presenter.ShopConfigPresenter
     */
    @Override
    protected ShopConfigPresenter createPresenter() {
        return new ShopConfigPresenter();
    }

    /**
     * 店铺配置为空状态
     */
    @Override
    public void onShopConfigEmpty() {
        // With no config to show, all rows are removed so the list is empty.
        adapter.clearItems();
    }

    /**
     * 显示店铺配置
     *
     * @param config ResponseShopConfigDataModel
     */
    @Override
    public void showShopConfig(ResponseShopConfigDataModel config) {
        // Keeps the whole config for the status, business-hour and QR actions, and copies the
        // location fields that the region and map editors change separately.
        this.config = config;
        regionCode = config.model.region_code;
        // city is the second space-separated word of the region name, so "A B C" gives "B"; see
        // extractRegionName.
        city = extractRegionName(config.region_name);
        addressTitle = config.model.address;
        longitude = config.model.shop_lng;
        latitude = config.model.shop_lat;
        //如果位置信息为空 则请求高德地图位置信息
        if (StringUtils.isEmpty(latitude) || StringUtils.isEmpty(longitude)) {
            LocationHelper.requestLocation(new LocationHelper.LocationCallback.LocationCallbackAdapter() {
                @Override
                public void onLocationResult(AMapLocation location) {
                    //未获取到定位时 默认写入经纬度0
                    if (StringUtils.isEmpty(PrinterConfig.getInstance().latitude) || StringUtils.isEmpty(PrinterConfig.getInstance().longitude)) {
                        latitude = "0";
                        longitude = "0";
                    } else {
                        latitude = PrinterConfig.getInstance().latitude;
                        longitude = PrinterConfig.getInstance().longitude;
                    }
                }
            });
            // Set right after the request is made, without waiting for the callback.
            needLocation = true;
        }
    }

    /**
     * 界面结果回调
     *
     * @param requestCode requestCode
     * @param resultCode  resultCode
     * @param data        data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are dropped before any routing, so an editor closed without
        // confirming changes nothing.
        if (resultCode != Activity.RESULT_OK) return;

        //选择图片回调
        if (!AppUtils.isEmptyObject(photoPicker) && photoPicker.isRequestCode(requestCode)) {
            photoPicker.onActivityResult(requestCode, resultCode, data);
            return;
        }

        // Codes map back to the RequestCode used when the editor was opened. The six text editors
        // share one handler because each returns KEY_EDIT_CONTENT for the clicked row; unknown
        // codes go to the base class.
        switch (RequestCode.fromOrdinal(requestCode)) {
            case REQUEST_CODE_REGION_CODE:
                onRegionResult(data);
                break;
            case REQUEST_CODE_SHOP_NAME:
            case REQUEST_CODE_SHOP_INTRODUCTION:
            case REQUEST_CODE_START_PRICE:
            case REQUEST_CODE_PRICE_CONTENT:
            case REQUEST_CODE_BUTTON_CONTENT:
            case REQUEST_CODE_TEL:
                onEditResult(data);
                break;
            case REQUEST_CODE_SHOP_DETAIL_ADDRESS:
                onDetailAddressResult(data);
                break;
            case REQUEST_CODE_SHOP_DETAIL_ADDRESS_MAP:
                onAddressMapResult(data);
                break;
            case REQUEST_CODE_STATUS://商家状态
                onStatusResult(data);
                break;
            case REQUEST_CODE_SHOP_BUSINESS_HOUR:
                onBusinessHourResult(data);
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * 点击事件
     *
     * @param v v
     */
    @Override
    public void onClick(View v) {
        // Each row view carries its ViewType and adapter position; an out-of-range position ends
        // the click without acting, though position keeps that value.
        ViewType viewType = AppUtils.getViewState(v);
        position = StringUtils.getPosition(v);
        if (AppUtils.isIndexOutOfBounds(position, adapter.getItems())) {
            return;
        }

        // The second argument of choosePhoto is the picker action type: 2 for logo, sign and
        // poster, 1 for the head photo, 4 for the mobile sign.
        switch (viewType) {
            case VIEW_TYPE_SHOP_LOGO:
            case VIEW_TYPE_SHOP_SIGN:
            case VIEW_TYPE_SHOP_POSTER:
                choosePhoto(viewType, 2);
                break;
            case VIEW_TYPE_SHOP_HEAD_PHOTO://头像
                choosePhoto(viewType, 1);
                break;
            case VIEW_TYPE_SHOP_SIGN_M:
                choosePhoto(viewType, 4);
                break;
            case VIEW_TYPE_DELIVERY:
                openDeliveryEdit(viewType);
                break;

            case VIEW_TYPE_ADDRESS:
                openRegionPicker();
                break;
            case VIEW_TYPE_DETAIL_ADDRESS:
                openDetailAddressEdit(viewType);
                break;
            case VIEW_TYPE_ADDRESS_CHOICE:
                openAddressMap();
                break;
            case VIEW_TYPE_PHONE:
                openPhoneEdit(viewType);
                break;
            case VIEW_TYPE_QRCODE:
                showQrCode();
                break;
            case VIEW_TYPE_EDIT_PRICE:
                openPriceContentEdit(viewType);
                break;
            case VIEW_TYPE_CONTENT:
                openContentEdit(viewType);
                break;
            case VIEW_TYPE_BUSINESS_HOUR:
                showOpeningTypeDialog();
                break;
            case VIEW_TYPE_NAME:
                openNameEdit(viewType);
                break;
            case VIEW_TYPE_INTRODUCTION:
                openIntroductionEdit(viewType);
                break;
            case VIEW_TYPE_SHOW_MONEY:
                toggleShowPrice();
                break;
            case VIEW_TYPE_SHOP_SALE_STATUS:
                showSaleStatusDialog();
                break;
        }
    }

    @Override
    public void onDelete() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the shared data list layout, set in onCreate, which runs before the fragment's view
        // is created.
        layoutId = R.layout.layout_data_list;
    }

    /**
     * 选择图片回调
     *
     * @param image_path 图片路径
     */
    @Override
    public void onImageUploaded(String image_path) {
        // Forwards the uploaded path to onImageSelected, which uses itemType to pick the row and
        // field.
        onImageSelected(image_path);
    }

    //打开地址编辑器
    private void openAddressMap() {
        // The map screen gets the cached city, address, coordinates and needLocation; its result
        // comes back under REQUEST_CODE_SHOP_DETAIL_ADDRESS_MAP to onAddressMapResult.
        Bundle args = new Bundle();
        args.putString(ParamKey.KEY_CITY.getKeyName(), city);
        args.putString(ParamKey.KEY_ADDRESS_TITLE.getKeyName(), addressTitle);
        args.putString(ParamKey.KEY_LATITUDE.getKeyName(), latitude);
        args.putString(ParamKey.KEY_LONGITUDE.getKeyName(), longitude);
        args.putBoolean(ParamKey.KEY_BOOLEAN.getKeyName(), needLocation);
        Navigator.startShellFragmentForResult(this, SelectAddressFragment.class, args, RequestCode.REQUEST_CODE_SHOP_DETAIL_ADDRESS_MAP.getIndex());
    }

    private void updateRegionCode() {
        // Sends the cached regionCode under Shop[region_code]; it runs after onRegionResult has
        // replaced that code.
        addRequest(presenter.getShopRepository().updateShopField("Shop[region_code]", regionCode));
    }

    private void updateShopConfig(String field, String value) {
        // Single-field update; every caller in this class passes a Shop[...] form field name and a
        // string value.
        addRequest(presenter.getShopRepository().updateShopField(field, value));
    }

    /**
     * 显示商家状态和图片
     */
    private void openSaleStatus(int type) {
        // Type 1 prefills the status screen from the update_* text and images of the cached
        // config, any other type from the close_* ones; the title is the presenter's label for the
        // type.
        Bundle arg = new Bundle();

        if (AppUtils.isEmptyObject(config)) {
            return;
        }

        arg.putInt(ParamKey.KEY_TYPE.getKeyName(), type);
        arg.putString(ParamKey.KEY_TITLE.getKeyName(), presenter.getSaleStatus(type));

        if (1 == type) {
            arg.putString(ParamKey.KEY_CONTENT.getKeyName(), config.model.update_desc);
            arg.putString(ParamKey.KEY_PC.getKeyName(), config.model.update_img_pc);
            arg.putString(ParamKey.KEY_MOBILE.getKeyName(), config.model.update_img_mobile);
        } else {
            arg.putString(ParamKey.KEY_CONTENT.getKeyName(), config.model.close_desc);
            arg.putString(ParamKey.KEY_PC.getKeyName(), config.model.close_img_pc);
            arg.putString(ParamKey.KEY_MOBILE.getKeyName(), config.model.close_img_mobile);
        }

        Navigator.startShellFragmentForResult(this, ShopSaleStatusFragment.class, arg, RequestCode.REQUEST_CODE_STATUS.getIndex());
    }

    private void setLogoUrl(String imageUrl) {
        currentItem().logoImageUrl = imageUrl;
        adapter.notifyItemChanged(position);
    }

    //编辑完成
    private void onEditContentResult(Intent data) {
        currentItem().subTitle = data.getStringExtra(ParamKey.KEY_EDIT_CONTENT.getKeyName());
        adapter.notifyItemChanged(position);
    }

    //营业时间设置
    private void onBusinessHourResult(Intent data) {
        if (AppUtils.isEmptyObject(data)) {
            return;
        }

        // Saves the new hours and type into the cached config, so a later openBusinessHour for the
        // same type prefills them; the row shows the presenter's label for that type.
        config.model.opening_hour = data.getParcelableArrayListExtra(ParamKey.KEY_OPENING_HOUR.getKeyName());
        config.model.opening_type = data.getStringExtra(ParamKey.KEY_TYPE.getKeyName());
        currentItem().subTitle = presenter.getOpeningType(data.getStringExtra(ParamKey.KEY_TYPE.getKeyName()));
        adapter.notifyItemChanged(position);
    }

    /**
     * 商家状态设置
     *
     * @param data Intent
     */
    private void onStatusResult(Intent data) {
        if (AppUtils.isEmptyObject(data)) {
            return;
        }

        // A missing type extra defaults to 1, so such a result is saved into the update_* fields.
        int type = data.getIntExtra(ParamKey.KEY_TYPE.getKeyName(), 1);

        if (type == 1) {
            config.model.update_desc = data.getStringExtra(ParamKey.KEY_CONTENT.getKeyName());
            config.model.update_img_pc = data.getStringExtra(ParamKey.KEY_PC.getKeyName());
            config.model.update_img_mobile = data.getStringExtra(ParamKey.KEY_MOBILE.getKeyName());
        } else {
            config.model.close_desc = data.getStringExtra(ParamKey.KEY_CONTENT.getKeyName());
            config.model.close_img_pc = data.getStringExtra(ParamKey.KEY_PC.getKeyName());
            config.model.close_img_mobile = data.getStringExtra(ParamKey.KEY_MOBILE.getKeyName());
        }

        // The row label comes from the presenter for the returned type, the same text
        // openSaleStatus used as the screen title.
        currentItem().subTitle = presenter.getSaleStatus(type);
        adapter.notifyItemChanged(position);
    }

    //编辑
    private void onEditResult(Intent data) {
        if (AppUtils.isEmptyObject(data)) {
            return;
        }

        // The shared text handler writes KEY_EDIT_CONTENT into the clicked row's subtitle.
        onEditContentResult(data);
    }

    /**
     * 地址选择回调
     *
     * @param data Intent
     */
    private void onAddressMapResult(Intent data) {
        if (AppUtils.isEmptyObject(data)) {
            return;
        }
        // The map result replaces the address and both coordinates, and the whole location is sent
        // in one updateShopLocation request after the row is redrawn.
        addressTitle = data.getStringExtra(ParamKey.KEY_TITLE.getKeyName());
        longitude = data.getStringExtra(ParamKey.KEY_LONGITUDE.getKeyName());
        latitude = data.getStringExtra(ParamKey.KEY_LATITUDE.getKeyName());
        // The row updated is the one before the clicked row: a click on row 5 decrements position
        // to 4, row 4 gets the address, and position stays 4 afterwards.
        position--;
        currentItem().subTitle = addressTitle;
        adapter.notifyItemChanged(position);
        addRequest(presenter.getShopRepository().updateShopLocation(addressTitle, longitude, latitude));
    }

    //详细地址修改
    private void onDetailAddressResult(Intent data) {
        if (AppUtils.isEmptyObject(data)) {
            return;
        }

        // Also replaces addressTitle, which the map screen later receives as its address title.
        addressTitle = data.getStringExtra(ParamKey.KEY_EDIT_CONTENT.getKeyName());
        currentItem().subTitle = addressTitle;
        adapter.notifyItemChanged(position);
    }

    /**
     * 地区选择回调
     *
     * @param data Intent
     */
    private void onRegionResult(Intent data) {
        if (AppUtils.isEmptyObject(data)) {
            return;
        }

        new RegionFragment();
        // The region picker returns its code and a space-separated region text under the same
        // literal keys openRegionPicker writes; the row shows the full text, city takes its second
        // word, and the new code is sent to the server last.
        regionCode = data.getStringExtra("REGION_FRAGMENT_KEY_REGION_CODE");
        new RegionFragment();
        String region = data.getStringExtra("REGION_FRAGMENT_KEY_REGION_LIST");
        city = extractRegionName(region);
        currentItem().subTitle = region;
        adapter.notifyItemChanged(position);

        updateRegionCode();
    }

    /**
     * Returns the second space-separated word, or the input as it is when it has fewer than two:
     * "X Y Z" gives "Y", "X" gives "X".
     */
    private String extractRegionName(String region) {
        String[] regions = region.split(" ");

        if (StringUtils.isEmpty(regions) || regions.length < 2) {
            return region;
        }

        return regions[1];
    }

    /**
     * 打开营业时间对话框
     */
    private void openBusinessHour(String key) {
        Bundle arg = new Bundle();

        if (AppUtils.isEmptyObject(config)) {
            return;
        }

        // Saved hours are passed only when the chosen type equals the saved opening_type, so
        // choosing the other type sends no hours.
        if (config.model.opening_type.equals(key)) {
            arg.putParcelableArrayList(ParamKey.KEY_OPENING_HOUR.getKeyName(), config.model.opening_hour);
        }
        arg.putString(ParamKey.KEY_TYPE.getKeyName(), key);
        arg.putString(ParamKey.KEY_TITLE.getKeyName(), getString(R.string.activityBusinessHour));

        // The result returns under REQUEST_CODE_SHOP_BUSINESS_HOUR to onBusinessHourResult.
        Navigator.startShellFragmentForResult(this, OpeningHourFragment.class, arg, RequestCode.REQUEST_CODE_SHOP_BUSINESS_HOUR.getIndex());
    }

    //修改内容设置
    private void openContentEdit(ViewType type) {
        // Each text editor opens ShopConfigEditFragment with the clicked row's subtitle as
        // starting text and its ViewType index as KEY_TYPE; only title, hint, KEY_COUNT,
        // single-line flag and request code differ.
        Bundle args = new Bundle();
        args.putString(ParamKey.KEY_TITLE.getKeyName(), "修改按钮显示内容");
        args.putString(ParamKey.KEY_EDIT_CONTENT.getKeyName(), currentItem().subTitle);
        args.putString(ParamKey.KEY_EDIT_CONTENT_HINT.getKeyName(), "请输入显示内容");
        args.putInt(ParamKey.KEY_TYPE.getKeyName(), type.getIndex());
        args.putBoolean(ParamKey.KEY_SINGLE_LINE.getKeyName(), true);
        Navigator.startShellFragmentForResult(this, ShopConfigEditFragment.class, args, RequestCode.REQUEST_CODE_BUTTON_CONTENT.getIndex());
    }

    //选取照片
    private void choosePhoto(ViewType type, int actionType) {
        // A new picker per click replaces any earlier one; itemType is stored so onImageSelected
        // knows which field the upload belongs to.
        photoPicker = new ImagePicker(this, this, actionType);
        photoPicker.showDialog();

        itemType = type.getIndex();
    }

    //修改详细地址
    private void openDetailAddressEdit(ViewType type) {
        Bundle args = new Bundle();
        args.putString(ParamKey.KEY_TITLE.getKeyName(), "修改详细地址");
        args.putString(ParamKey.KEY_EDIT_CONTENT.getKeyName(), currentItem().subTitle);
        args.putString(ParamKey.KEY_EDIT_CONTENT_HINT.getKeyName(), "请输入详细地址");
        args.putString(ParamKey.KEY_EDIT_CONTENT_INTRODUCE.getKeyName(), getString(R.string.hint_edit_shop_address));
        // Detail address and introduction pass 100 as KEY_COUNT and the shop name 20; the phone,
        // price, delivery and button editors pass none.
        args.putInt(ParamKey.KEY_COUNT.getKeyName(), 100);
        args.putInt(ParamKey.KEY_TYPE.getKeyName(), type.getIndex());
        Navigator.startShellFragmentForResult(this, ShopConfigEditFragment.class, args, RequestCode.REQUEST_CODE_SHOP_DETAIL_ADDRESS.getIndex());
    }

    /**
     * 展示营业类型
     */
    private void showOpeningTypeDialog() {
        // The first item does nothing; the second and fourth open the hours editor with types "1"
        // and "2"; the third saves opening type "0" at once and shows 全天 without opening an
        // editor.
        if (AppUtils.isEmptyObject(openingTypeDialog)) {
            openingTypeDialog = new BottomMenuDialog(getContext(), R.array.shop_opening_type);
            openingTypeDialog.setListener(new BottomMenuDialog.BottomMenuListener() {
                @Override
                public void onFirstItem(String text) {

                }

                @Override
                public void onSecondItem(String text) {
                    openBusinessHour("1");
                }

                @Override
                public void onThirdItem(String text) {
                    // Goes through SellerApi directly instead of the presenter's repository; the
                    // row text changes right away, not after the request returns.
                    addRequest(SellerApi.getInstance().updateShopField("Shop[opening_type]", "0"));

                    currentItem().subTitle = "全天";
                    adapter.notifyItemChanged(position);
                }

                @Override
                public void onFourthItem(String text) {
                    openBusinessHour("2");
                }
            });
            openingTypeDialog.show();
        } else {
            openingTypeDialog.show();
        }
    }

    //店铺简介设置
    private void openIntroductionEdit(ViewType type) {
        Bundle args = new Bundle();
        args.putString(ParamKey.KEY_TITLE.getKeyName(), "修改店铺简介");
        args.putString(ParamKey.KEY_EDIT_CONTENT.getKeyName(), currentItem().subTitle);
        args.putString(ParamKey.KEY_EDIT_CONTENT_HINT.getKeyName(), "请输入店铺简介");
        args.putString(ParamKey.KEY_EDIT_CONTENT_INTRODUCE.getKeyName(), getString(R.string.hint_edit_shop_product));
        args.putInt(ParamKey.KEY_COUNT.getKeyName(), 100);
        args.putInt(ParamKey.KEY_TYPE.getKeyName(), type.getIndex());

        Navigator.startShellFragmentForResult(this, ShopConfigEditFragment.class, args, RequestCode.REQUEST_CODE_SHOP_INTRODUCTION.getIndex());
    }

    //店铺名称设置
    private void openNameEdit(ViewType type) {
        Bundle args = new Bundle();
        args.putString(ParamKey.KEY_TITLE.getKeyName(), "修改店铺名称");
        args.putString(ParamKey.KEY_EDIT_CONTENT.getKeyName(), currentItem().subTitle);
        args.putString(ParamKey.KEY_EDIT_CONTENT_HINT.getKeyName(), "请输入店铺名称");
        args.putInt(ParamKey.KEY_COUNT.getKeyName(), 20);
        args.putInt(ParamKey.KEY_TYPE.getKeyName(), type.getIndex());
        args.putBoolean(ParamKey.KEY_SINGLE_LINE.getKeyName(), true);
        Navigator.startShellFragmentForResult(this, ShopConfigEditFragment.class, args, RequestCode.REQUEST_CODE_SHOP_NAME.getIndex());
    }

    //客服电话设置
    private void openPhoneEdit(ViewType type) {
        Bundle args = new Bundle();
        args.putString(ParamKey.KEY_TITLE.getKeyName(), "修改客服电话");
        args.putString(ParamKey.KEY_EDIT_CONTENT.getKeyName(), currentItem().subTitle);
        args.putString(ParamKey.KEY_EDIT_CONTENT_HINT.getKeyName(), "请输入客服电话");
        args.putInt(ParamKey.KEY_TYPE.getKeyName(), type.getIndex());
        args.putBoolean(ParamKey.KEY_SINGLE_LINE.getKeyName(), true);
        Navigator.startShellFragmentForResult(this, ShopConfigEditFragment.class, args, RequestCode.REQUEST_CODE_TEL.getIndex());
    }

    //地区选择
    private void openRegionPicker() {
        // The extras use literal keys that onRegionResult reads back; the result comes back under
        // REQUEST_CODE_REGION_CODE.
        Intent regionIntent = new Intent(getContext(), RegionActivity.class);
        new RegionFragment();
        regionIntent.putExtra("REGION_FRAGMENT_KEY_REGION_CODE", regionCode);
        new RegionFragment();
        regionIntent.putExtra("REGION_FRAGMENT_KEY_API", ApiUrl.API_SHOP_REGION);
        startActivityForResult(regionIntent, RequestCode.REQUEST_CODE_REGION_CODE.getIndex());
    }

    /**
     * 展示商家状态
     */
    private void showSaleStatusDialog() {
        // Same menu shape as the opening type: the second item opens the status editor for type 1,
        // the fourth for type 2, and the third saves shop_sale_status "0" at once and labels the
        // row with the presenter's text for 0.
        if (AppUtils.isEmptyObject(saleStatusDialog)) {
            saleStatusDialog = new BottomMenuDialog(getContext(), R.array.shop_sale_status);
            saleStatusDialog.setListener(new BottomMenuDialog.BottomMenuListener() {
                @Override
                public void onFirstItem(String text) {

                }

                @Override
                public void onSecondItem(String text) {
                    openSaleStatus(1);
                }

                @Override
                public void onThirdItem(String text) {
                    addRequest(SellerApi.getInstance().updateShopField("Shop[shop_sale_status]", "0"));

                    currentItem().subTitle = presenter.getSaleStatus(0);
                    adapter.notifyItemChanged(position);
                }

                @Override
                public void onFourthItem(String text) {
                    openSaleStatus(2);
                }
            });
            saleStatusDialog.show();
        } else {
            saleStatusDialog.show();
        }
    }


    //qrcode
    private void showQrCode() {
        // An empty QR code only shows a toast; otherwise the dialog built on the first click keeps
        // that click's code and shop name on later clicks.
        if (StringUtils.isEmpty(config.qrcode)) {
            showToastMessage("获取二维码失败");
        } else if (AppUtils.isEmptyObject(qrCodeDialog)) {
            qrCodeDialog = new QrCodeDialog(getContext(), config.qrcode, config.model.shop_name);
            qrCodeDialog.show();
        } else {
            qrCodeDialog.show();
        }
    }

    //显示价格设置
    private void toggleShowPrice() {
        // The value sent is the new state: a switch that was on sends "0", one that was off sends
        // "1"; the row flips and redraws before the request goes out.
        boolean isSwitchOn = currentItem().switchStatus;
        String showPrice = isSwitchOn ? "0" : "1";
        currentItem().switchStatus = !isSwitchOn;
        adapter.notifyItemChanged(position);

        updateShopConfig("Shop[show_price]", showPrice);
    }

    //修改显示价格时的具体内容
    private void openPriceContentEdit(ViewType type) {
        Bundle args = new Bundle();
        args.putString(ParamKey.KEY_TITLE.getKeyName(), "修改价格显示内容");
        args.putString(ParamKey.KEY_EDIT_CONTENT.getKeyName(), currentItem().subTitle);
        args.putString(ParamKey.KEY_EDIT_CONTENT_HINT.getKeyName(), "请输入显示内容");
        args.putInt(ParamKey.KEY_TYPE.getKeyName(), type.getIndex());
        args.putBoolean(ParamKey.KEY_SINGLE_LINE.getKeyName(), true);
        Navigator.startShellFragmentForResult(this, ShopConfigEditFragment.class, args, RequestCode.REQUEST_CODE_PRICE_CONTENT.getIndex());
    }

    //Delivery Edit
    private void openDeliveryEdit(ViewType type) {
        Bundle args = new Bundle();
        args.putString(ParamKey.KEY_TITLE.getKeyName(), "修改起送金额");
        args.putString(ParamKey.KEY_EDIT_CONTENT.getKeyName(), currentItem().subTitle);
        args.putString(ParamKey.KEY_EDIT_CONTENT_HINT.getKeyName(), "请输入起送金额");
        args.putInt(ParamKey.KEY_TYPE.getKeyName(), type.getIndex());
        args.putBoolean(ParamKey.KEY_SINGLE_LINE.getKeyName(), true);
        Navigator.startShellFragmentForResult(this, ShopConfigEditFragment.class, args, RequestCode.REQUEST_CODE_START_PRICE.getIndex());
    }

    //刷新配置
    private void refreshShopConfig() {
        // Rows are cleared before reloading, so the list is rebuilt instead of appended to.
        adapter.clearItems();
        refreshData(false);
    }

    private ViewModelShopConfigItem currentItem() {
        // A row that is not a ViewModelShopConfigItem yields a fresh instance, so edits to it are
        // not kept and notifyItemChanged redraws that row as it was.
        Object object = adapter.getItems().get(position);

        if (object instanceof ViewModelShopConfigItem) {
            return (ViewModelShopConfigItem) object;
        }

        return new ViewModelShopConfigItem();
    }

    public void onImageSelected(String imageUrl) {
        // Each image type sets the clicked row's logoImageUrl and saves the URL to its own Shop
        // field; an itemType outside these five cases changes nothing.
        switch (ViewType.fromOrdinal(itemType)) {
            case VIEW_TYPE_SHOP_LOGO:
                setLogoUrl(imageUrl);
                updateShopConfig("Shop[shop_logo]", imageUrl);
                break;
            case VIEW_TYPE_SHOP_SIGN_M:
                setLogoUrl(imageUrl);
                updateShopConfig("Shop[shop_sign_m]", imageUrl);
                break;
            case VIEW_TYPE_SHOP_SIGN:
                setLogoUrl(imageUrl);
                updateShopConfig("Shop[shop_sign]", imageUrl);
                break;
            case VIEW_TYPE_SHOP_POSTER:
                setLogoUrl(imageUrl);
                updateShopConfig("Shop[shop_poster]", imageUrl);
                break;
            case VIEW_TYPE_SHOP_HEAD_PHOTO://手机上传头像
                setLogoUrl(imageUrl);
                updateShopConfig("Shop[shop_image]", imageUrl);
                break;
        }
    }
}
