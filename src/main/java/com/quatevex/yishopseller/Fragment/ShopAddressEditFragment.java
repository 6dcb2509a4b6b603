/*
 * Edits a shop's delivery address. When the host activity's intent carries an id, the saved
 * address is fetched and shown; without one, location permission is requested and coordinates are
 * put into the model. A single ShopAddressEditInfo, created in onCreateView, gathers the typed
 * contact fields, the region from RegionActivity and the place and coordinates from
 * SelectAddressFragment, each arriving through onActivityResult. submitAddress checks the inputs,
 * copies them into that model and sends it with or without the id. The update response finishes
 * the activity and posts an address refresh event, while the HTTP_INFO response replaces the model
 * object with the server's one.
 */
package com.quatevex.yishopseller.Fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.permissionx.guolindev.PermissionX;
import app.resource.common.util.StringUtils;

import com.amap.api.location.AMapLocation;
import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Activity.RegionActivity;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.ResponseModel.ShopAddress.ShopAddressEditModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.LocationUtils;
import com.quatevex.yishopseller.Util.Navigator;
import com.quatevex.yishopseller.Util.PrinterConfig;
import com.quatevex.yishopseller.button.EventPoster;
import com.quatevex.yishopseller.constant.ApiUrl;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.RequestCode;
import com.quatevex.yishopseller.api.SellerApi;
import com.quatevex.yishopseller.api2.ResponseDispatcher;

import java.util.List;

public class ShopAddressEditFragment extends BaseFragment {

    @BindView(R.id.et_consignee)
    EditText et_consignee;
    @BindView(R.id.et_mobile)
    EditText et_mobile;
    @BindView(R.id.tv_region_code)
    TextView tv_region_code;
    @BindView(R.id.tv_address_detail)
    TextView tv_address_detail;

    /**
     * Read from the host activity's intent in onCreateView. Empty means the new-address flow,
     * which decides both the first step (locating instead of loading) and which update call
     * submitAddress uses.
     */
    private String shopId;
    /**
     * Passed to the map screen as KEY_BOOLEAN. locateShop sets it as soon as it returns, whether
     * the coordinates came from PrinterConfig or a locating run was only started.
     */
    private boolean hasLocated = false;
    /**
     * Every step writes into this object and submitAddress sends it. It is created in onCreateView
     * and then swapped for the server's instance when HTTP_INFO succeeds, so values written into
     * the earlier instance are not carried over.
     */
    private ShopAddressEditModel.ShopAddressEditDataModel.ShopAddressEditInfo shopAddressInfo;

    /**
     * Only called in the new-address flow. PermissionX hands the outcome to
     * onLocationPermissionResult.
     */
    private void requestLocationPermission() {
        PermissionX.init(this)
                .permissions(Manifest.permission.ACCESS_FINE_LOCATION)
                .request(this::onLocationPermissionResult);
    }

    /**
     * Only allGranted is read. A denial shows a toast and closes the fragment, so this screen is
     * not usable without fine location permission.
     */
    private void onLocationPermissionResult(boolean allGranted, List<String> granted, List<String> denied) {
        if (allGranted) {
            locateShop();
        } else {
            showToastMessage("缺少定位权限，此功能无法正常使用!");
            closeFragment();
        }
    }

    /**
     * If PrinterConfig already holds both values, latitude goes into shop_lat and longitude
     * into shop_lng, and no locating happens. Otherwise a LocationUtils run is tied to this
     * fragment's lifecycle.
     */
    private void locateShop() {
        if (!StringUtils.isEmpty(PrinterConfig.getInstance().latitude)
                && !StringUtils.isEmpty(PrinterConfig.getInstance().longitude)){
            shopAddressInfo.shop_lat = PrinterConfig.getInstance().latitude;
            shopAddressInfo.shop_lng = PrinterConfig.getInstance().longitude;
        } else {
            LocationUtils locationUtils = new LocationUtils();
            locationUtils.bindLifecycle(this);
            locationUtils.setCallback(new LocationUtils.LocationCallback.LocationCallbackAdapter() {
                @Override
                public void onFinished(AMapLocation aMapLocation) {
                    // The result is read from PrinterConfig. If either value is empty, or
                    // latitude is "0", both coordinates fall back to "0" and a toast says the
                    // default position will be shown.
                    if (!StringUtils.isEmpty(PrinterConfig.getInstance().latitude)
                            && !StringUtils.isEmpty(PrinterConfig.getInstance().longitude)
                            && !PrinterConfig.getInstance().latitude.equals("0")
                            && !PrinterConfig.getInstance().latitude.equals("0")){
                        shopAddressInfo.shop_lat = PrinterConfig.getInstance().latitude;
                        shopAddressInfo.shop_lng = PrinterConfig.getInstance().longitude;
                    } else {
                        showToastMessage("定位失败，将展示默认位置！");
                        shopAddressInfo.shop_lat = "0";
                        shopAddressInfo.shop_lng = "0";
                    }

                }
            });
            locationUtils.startLocating();
        }
        // Set on both branches right after locating starts, not when onFinished runs.
        hasLocated = true;
    }

    /**
     * Takes the place chosen in SelectAddressFragment. The title becomes address_detail and is
     * shown, and the picked coordinates overwrite any that came from locating. When
     * AppUtils.isEmptyObject reports the intent empty, nothing changes.
     */
    private void applyMapResult(Intent data) {
        if (AppUtils.isEmptyObject(data)) {
            return;
        }
        shopAddressInfo.address_detail = data.getStringExtra(ParamKey.KEY_TITLE.getKeyName());
        shopAddressInfo.shop_lng = data.getStringExtra(ParamKey.KEY_LONGITUDE.getKeyName());
        shopAddressInfo.shop_lat = data.getStringExtra(ParamKey.KEY_LATITUDE.getKeyName());
        tv_address_detail.setText(shopAddressInfo.address_detail);
    }

    /**
     * Checks run in this order and stop at the first failure, each with its own toast: consignee,
     * mobile present, mobile format via StringUtils.isMobile, region label, detail label. Only the
     * three text fields are copied in here. Region code and coordinates must already be in
     * shopAddressInfo from the pickers, locating or HTTP_INFO.
     */
    private void submitAddress() {

        if (StringUtils.isEmpty(et_consignee.getText().toString())) {
            showToastMessage("收件人不能为空");
            return;
        }

        if (StringUtils.isEmpty(et_mobile.getText().toString())) {
            showToastMessage("手机号码不能为空");
            return;
        }

        if (!StringUtils.isEmpty(et_mobile.getText().toString()) && (!StringUtils.isMobile(et_mobile.getText().toString()))) {
            showToastMessage("手机号码是无效的");
            return;
        }

        if (StringUtils.isEmpty(tv_region_code.getText().toString())) {
            showToastMessage("收货城市不能为空");
            return;
        }

        if (StringUtils.isEmpty(tv_address_detail.getText().toString())) {
            showToastMessage("详细地址不能为空");
            return;
        }

        shopAddressInfo.consignee = et_consignee.getText().toString();
        shopAddressInfo.mobile = et_mobile.getText().toString();
        shopAddressInfo.address_detail = tv_address_detail.getText().toString();

        // An empty shopId marks the new-address flow, so the call without an id is used. Both
        // calls send the same model object.
        if (StringUtils.isEmpty(shopId)) {
            addRequest(SellerApi.getInstance().updateShopAddress(shopAddressInfo));
        } else {
            addRequest(SellerApi.getInstance().updateShopAddressById(shopId, shopAddressInfo));
        }
    }

    @Override
    protected void onRequestSucceed(int type, String response) {
        // Responses are routed by request type. Any type other than HTTP_INFO and HTTP_UPDATE goes
        // to BaseFragment.
        if (HttpType.fromOrdinal(type) == HttpType.HTTP_INFO) {
            ResponseDispatcher.parse(response, ShopAddressEditModel.class, new ResponseDispatcher.ResultCallback<ShopAddressEditModel>() {
                @Override
                public void onSuccess(ShopAddressEditModel responseModel) {
                    et_consignee.setText(responseModel.data.model.consignee);
                    et_mobile.setText(responseModel.data.model.mobile);
                    tv_region_code.setText(responseModel.data.region_name);
                    tv_address_detail.setText(responseModel.data.model.address_detail);
                    // From here the server's model is the one that picker results and
                    // submitAddress write into. region_name is copied in because the response
                    // carries it beside the model, not inside it, and openAddressMap needs it to
                    // derive the city.
                    shopAddressInfo = responseModel.data.model;
                    shopAddressInfo.region_name = responseModel.data.region_name;
                }
            });
        } else if (HttpType.fromOrdinal(type) == HttpType.HTTP_UPDATE) {
            ResponseDispatcher.parse(response, ShopAddressEditModel.class, new ResponseDispatcher.ResultCallback<ShopAddressEditModel>() {
                @Override
                public void onSuccess(ShopAddressEditModel responseModel) {
                    // Shows the server message, finishes the host activity, then posts the address
                    // refresh event.
                    showToastMessage(responseModel.message);
                    getActivity().finish();
                    EventPoster.postRefreshAddress();
                }
            });
        } else {
            super.onRequestSucceed(type, response);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is mapped back through RequestCode.fromOrdinal. Codes not handled here go to
        // BaseFragment.
        switch (RequestCode.fromOrdinal(requestCode)) {
            case REQUEST_CODE_REGION_CODE:
                // A null intent keeps the previous region. The code goes to the model, and the
                // display text goes both to region_name, which openAddressMap later splits for the
                // city, and to the label that submitAddress checks.
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    String regionList = bundle.getString("REGION_FRAGMENT_KEY_REGION_LIST");
                    shopAddressInfo.region_code = bundle.getString("REGION_FRAGMENT_KEY_REGION_CODE");
                    shopAddressInfo.region_name = regionList;
                    tv_region_code.setText(regionList);
                }
                break;
            case REQUEST_CODE_SHOP_DETAIL_ADDRESS_MAP:
                applyMapResult(data);
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.fragment_shop_address_edit;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Bound views exist only after super.onCreateView. shopAddressInfo is created before the
        // request or locating starts, so their callbacks have a model to write into.
        View layout = super.onCreateView(inflater, container, savedInstanceState);
        shopId = getActivity().getIntent().getStringExtra(ParamKey.KEY_ID.getKeyName());
        shopAddressInfo = new ShopAddressEditModel.ShopAddressEditDataModel.ShopAddressEditInfo();
        // The edit flow loads the saved address. The new flow locates the device instead, so only
        // new addresses get device coordinates up front.
        if (!StringUtils.isEmpty(shopId)) {
            addRequest(SellerApi.getInstance().getShopAddressById(shopId));
        } else {
            requestLocationPermission();
        }
        return layout;
    }

    // 区域名以空格分隔，取第二段作为城市名
    private String extractCityName(String fullRegion) {
        if (fullRegion == null) {
            return null;
        }
        // Example: "A B C" splits into three parts, so "B" is returned. A single word gives one
        // part, so the whole string is returned. An empty string also gives one part and comes
        // back as is. A double space, as in "A  B", yields an empty second part, so "" is
        // returned.
        String[] parts = fullRegion.split(" ");
        if (StringUtils.isEmpty(parts) || parts.length < 2) {
            return fullRegion;
        }
        return parts[1];
    }

    /**
     * Opens SelectAddressFragment under REQUEST_CODE_SHOP_DETAIL_ADDRESS_MAP. The choice comes
     * back through onActivityResult to applyMapResult.
     */
    private void openAddressMap() {
        Bundle bundle = new Bundle();
        // City and title are only sent in edit mode, where region_name is set by HTTP_INFO or the
        // region picker, and may still be null.
        // Coordinates and hasLocated are always sent.
        if (!StringUtils.isEmpty(shopId)) {
            bundle.putString(ParamKey.KEY_CITY.getKeyName(), extractCityName(shopAddressInfo.region_name));
            bundle.putString(ParamKey.KEY_ADDRESS_TITLE.getKeyName(), shopAddressInfo.address_detail);
        }
        bundle.putString(ParamKey.KEY_LATITUDE.getKeyName(), shopAddressInfo.shop_lat);
        bundle.putString(ParamKey.KEY_LONGITUDE.getKeyName(), shopAddressInfo.shop_lng);
        bundle.putBoolean(ParamKey.KEY_BOOLEAN.getKeyName(), hasLocated);
        Navigator.startShellFragmentForResult(this, SelectAddressFragment.class, bundle, RequestCode.REQUEST_CODE_SHOP_DETAIL_ADDRESS_MAP.getIndex());
    }

    /**
     * Sends the current region_code, which stays null for a new address until a region is picked,
     * together with the region API URL. The result is read back in onActivityResult under the same
     * key names.
     */
    private void openRegionPicker() {
        Intent intent = new Intent(getContext(), RegionActivity.class);
        intent.putExtra("REGION_FRAGMENT_KEY_REGION_CODE", shopAddressInfo.region_code);
        intent.putExtra("REGION_FRAGMENT_KEY_API", ApiUrl.API_REGION);
        startActivityForResult(intent, RequestCode.REQUEST_CODE_REGION_CODE.getIndex());
    }

    /**
     * ButterKnife binds all three ids to this method. The generated binding wraps each one in a
     * DebouncingOnClickListener.
     */
    @Override
    @OnClick({R.id.tv_confirm_button, R.id.tv_region_code, R.id.tv_address_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm_button:
                submitAddress();
                break;
            case R.id.tv_region_code:
                openRegionPicker();
                break;
            case R.id.tv_address_detail:
                openAddressMap();
                break;
            default:
                super.onClick(view);
                break;
        }
    }
}
