/*
 * Shows one delivery location on a 2D AMap map. When the view is created, it reads a
 * comma-separated longitude/latitude string from the fragment arguments. It then adds a draggable
 * marker with a custom icon at that point and centres the camera there. Each fragment lifecycle
 * event (create, resume, pause, save state, destroy) is passed on to the map view so it can manage
 * its own state. The coordinates must be parsed before the marker is built, because the marker
 * reads mLatitude and mLongitude.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.android.yzkj.business.R;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.constant.ParamKey;

/**
 * 高德地图显示收货人位置
 */
public class CourierLocationFragmentGD extends BaseFragment {

    @BindView(R.id.fragment_delivery_mapView)
    MapView mMapView;
    private AMap mMap;
    private double mLatitude;   //纬度
    private double mLongitude;  //经度

    @Override
    public void onCreate(Bundle savedInstanceState) {
        layoutId = R.layout.fragment_delivery_gd;
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mMapView is used right after this call, so the base view creation must already have
        // filled the @BindView fields.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
        mMapView.onCreate(savedInstanceState);
        // The map is taken from this view's map view, so a recreated view gets its own AMap.
        mMap = mMapView.getMap();
        // If the fragment has no arguments, mLatitude and mLongitude keep their default 0.0, and
        // the marker is placed at latitude 0, longitude 0.
        parseDeliveryAddress();
        addDeliveryMarker();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
    }

    @Override
    @OnClick({R.id.fragment_delivery_backImageView})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fragment_delivery_backImageView) {
            closeFragment();
        }
    }

    private void parseDeliveryAddress() {
        Bundle bundle = getArguments();
        if (!AppUtils.isEmptyObject(bundle)) {
            String address = bundle.getString(ParamKey.KEY_DELIVERY_ADDRESS.getKeyName());
            // The last character of the stored string is dropped before splitting. For example,
            // "113.26,23.13;" becomes "113.26,23.13", which gives longitude 113.26 and latitude
            // 23.13.
            address = address.substring(0, address.length() - 1);
            // 收货人位置
            String[] deliveryAddress = address.split(",");
            // 经度
            mLongitude = Double.parseDouble(deliveryAddress[0]);
            // 纬度
            mLatitude = Double.parseDouble(deliveryAddress[1]);
        }
    }

    /**
     * 添加收货人的位置标记
     */
    private void addDeliveryMarker() {
        // LatLng takes latitude first, while the argument string holds longitude first.
        final LatLng latLng = new LatLng(mLatitude, mLongitude);
        // 自定义标记样式
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(R.mipmap.ic_position);
        MarkerOptions mp = new MarkerOptions()
                .icon(descriptor)
                .position(latLng)
                // 设置可拖动
                .draggable(true);
        mMap.addMarker(mp);
        // The moveCamera call that follows sets an absolute zoom of 18 centred on the marker,
        // whatever this relative zoom did.
        mMap.animateCamera(CameraUpdateFactory.zoomBy(5));
        // 移动地图
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18));
    }
}
