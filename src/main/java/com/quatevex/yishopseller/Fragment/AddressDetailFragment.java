/*
 * Map screen with a search box and an address list. When its view is created, it starts the
 * MapView, takes its AMap and starts a one-shot high-accuracy location request whose result
 * re-centres the camera. The fragment forwards its pause, resume, save-state and destroy callbacks
 * to the MapView. The location client is created lazily in initLocation, which activate also
 * reaches, and is stopped and released in deactivate, which onDestroy calls.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.android.yzkj.business.R;
import com.quatevex.yishopseller.View.CommonEditText;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.yishopseller.Adapter.AddressDetailAdapter;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.Util.AppLog;

public class AddressDetailFragment extends BaseFragment implements LocationSource, AMapLocationListener{

    private AddressDetailAdapter addressAdapter;

    @BindView(R.id.layout_address_detail_search_backImageView)
    ImageView backImageView;

    @BindView(R.id.layout_address_detail_search_searchEditText)
    CommonEditText searchEditText;

    @BindView(R.id.fragment_address_detail_mapView)
    MapView mMapView;
    private AMap aMap;

    @BindView(R.id.fragment_address_detail_recyclerView)
    CommonRecyclerView mRecyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId=R.layout.fragment_address_detail;

        addressAdapter=new AddressDetailAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bound views are used right after this call, so it must come first; mMapView in
        // particular must be set before its onCreate.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The MapView gets the saved state before getMap is called in initMap.
        mMapView.onCreate(savedInstanceState);
        // initMap runs before initLocation, so aMap is set by the time a location result arrives
        // in onLocationChanged.
        initMap();
        initLocation();

        backImageView.setOnClickListener(this::onBackClick);
        // Gives the search box a white background with corner radius 50.
        searchEditText.setBackground(helper.createColorDrawable("#ffffff", 50.0F));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(addressAdapter);

        return view;
    }

    private void initMap(){
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
    }

    /**
     * Null means there is no active client; initLocation creates one only in that state, and
     * deactivate resets it to null.
     */
    private AMapLocationClient locationClient;
    private void initLocation() {
        if (locationClient == null){
            locationClient = new AMapLocationClient(getContext());
            AMapLocationClientOption locationOption = new AMapLocationClientOption();
            //设置定位监听
            locationClient.setLocationListener(this);
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // Once mode asks for a single fix, so the camera is moved at most once per client.
            locationOption.setOnceLocation(true);
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        }
    }

    private void onBackClick(View view) {
        closeFragment();
    }

    /**
     * 定位结果回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation location) {
        // An error code of 0 marks a successful fix. changeLatLng moves the camera centre and
        // keeps the current zoom. A failed fix is only logged with its code and message.
        if (location != null) {
            if (location.getErrorCode() == 0) {
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));

                AppLog.logDebug("longitude", location.getLongitude()+"");
                AppLog.logDebug("latitude", location.getLatitude()+"");
            } else {
                AppLog.logDebug("errText", "定位失败," + location.getErrorCode() + ": " + location.getErrorInfo());
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // Runs after the map is destroyed, so the location client is stopped and released along
        // with the fragment.
        deactivate();
    }

    /************************* LocationSource *************************/
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // Only makes sure a client exists; if one is already running, nothing changes.
        initLocation();
    }

    @Override
    public void deactivate() {
        // Stops and destroys the client when one exists; the field is nulled in either case, so
        // calling this twice is harmless.
        if (locationClient != null){
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }
}
