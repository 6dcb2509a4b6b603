/*
 * Lets the user pick an address on a map and hands it back to the launching activity as a result.
 * The map opens at coordinates from the launching intent, or at fixed defaults. Each time the
 * camera stops, a nearby POI search runs around the new center and fills the nearby list and the
 * title and snippet header. Typing runs input-tip queries, first within the passed city and then
 * once more with an empty city, and any tips replace the nearby panel. Tapping a row, or confirm
 * (which takes the first nearby row), sends its region code, region, title and coordinates back
 * through returnPoi.
 */
package com.quatevex.yishopseller.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.android.yzkj.business.R;
import com.quatevex.yishopseller.View.CommonEditText;
import com.quatevex.yishopseller.Adapter.PoiResultAdapter;
import com.quatevex.yishopseller.Adapter.PoiResultAdapter2;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.ResponseModel.SelectAddress.PoiListModel;
import com.quatevex.yishopseller.Util.AppLog;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.ViewType;

import app.resource.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is itself the location source, the POI and input-tip callback and the text watcher,
 * so all map, search and typing events land in the methods below.
 */
public class SelectAddressFragment extends BaseFragment implements LocationSource, PoiSearch.OnPoiSearchListener, Inputtips.InputtipsListener, TextWatcher {
    @BindView(R.id.fragment_select_address_mapView)
    MapView mMapView;
    @BindView(R.id.fragment_select_address_poiResult)
    RecyclerView mPoiResultRecyclerView;
    @BindView(R.id.fragment_select_address_poiNearResult)
    RecyclerView mPoiNearResultRecyclerView;
    @BindView(R.id.fragment_select_address_input)
    CommonEditText mSearchEdittext;
    @BindView(R.id.fragment_select_address_poiLayout)
    LinearLayout mPoiLayout;
    @BindView(butterknife.R.id.title)
    TextView title;
    @BindView(R.id.snippet)
    TextView snippet;
    @BindView(R.id.confirm)
    TextView confirm;

    /**
     * Rows built from input tips, shown while a typed search has results.
     */
    private PoiResultAdapter poiResultAdapter;
    /**
     * Rows from the latest nearby search; index 0 feeds the header and is what confirm returns.
     */
    private PoiResultAdapter2 poiNearResultAdapter;
    InputtipsQuery inputtipsQuery;
    /**
     * Rebuilt by buildPoiQuery before every nearby search, so no paging state carries over between
     * searches.
     */
    private PoiSearch.Query poiQuery;

    /**
     * City from the launching intent, used to scope the first input-tip query for each edit.
     */
    private String city;
    private String searchKeyword;
    private AMap aMap;
    /**
     * Latest map center, set by initMap and then replaced by each camera-stop target.
     */
    private LatLng center;
    /**
     * When false, the title from the intent is shown at start and is kept by the result that
     * arrives while cameraChangeCount is 1.
     */
    private boolean titleLocked;

    //输入提示无结果时的重试次数
    private int inputtipsRetryCount;
    //地图移动结束的次数
    private int cameraChangeCount;

    //对选中的地址信息返回
    private void returnPoi(PoiListModel poiListModel) {
        //返回选择的结果
        Intent intent = new Intent();
        // All three string extras are put before the coordinate check, but the intent is only used
        // when coordinates exist.
        intent.putExtra(ParamKey.KEY_REGION_CODE.getKeyName(), poiListModel.regionCode);
        intent.putExtra(ParamKey.KEY_REGION.getKeyName(), poiListModel.content);
        intent.putExtra(ParamKey.KEY_TITLE.getKeyName(), poiListModel.title);

        // With no coordinates a toast is shown and the screen stays open with no result set.
        if (AppUtils.isEmptyObject(poiListModel.latLonPoint)) {
            showToastMessage("地址坐标错误");
        } else {
            intent.putExtra(ParamKey.KEY_LATITUDE.getKeyName(), poiListModel.latLonPoint.getLatitude() + "");
            intent.putExtra(ParamKey.KEY_LONGITUDE.getKeyName(), poiListModel.latLonPoint.getLongitude() + "");

            // Latitude and longitude travel as strings, the same form
            // initMap parses back from KEY_LATITUDE and KEY_LONGITUDE.
            setResult(Activity.RESULT_OK, intent);
            Log.d("LW", "choosePoi,mLat:" + poiListModel.latLonPoint.getLatitude() + ",mLng:" + poiListModel.latLonPoint.getLongitude());

            // Finishing right after setResult delivers the intent to the caller.
            getActivity().finish();
        }
    }

    /**
     * Puts a comma after every pair of characters and drops the last character, e.g. "110105"
     * becomes "11,01,05," and then "11,01,05"; null or empty gives "".
     */
    private String formatRegionCode(String regionCode) {

        if (StringUtils.isEmpty(regionCode)) {
            return "";
        }
        String result = regionCode.replaceAll("(.{2})", "$1,");

        result.substring(0, result.length() - 1);

        return result.substring(0, result.length() - 1);
    }


    private void initMap() {
        // The map is fetched once and reused on later calls.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }

        //初始化界面的时候用 城市，默认展示天安门
        Intent intent = getActivity().getIntent();
        city = intent.getStringExtra(ParamKey.KEY_CITY.getKeyName());
        String addressTitle = intent.getStringExtra(ParamKey.KEY_ADDRESS_TITLE.getKeyName());
        // Defaults to false when the extra is missing, so the intent title is shown.
        titleLocked = intent.getBooleanExtra(ParamKey.KEY_BOOLEAN.getKeyName(), false);

        if (!titleLocked) {
            title.setText(addressTitle);
        }

        double defaultLat = 39.90403;//天安门
        double defaultLng = 116.407525;
        // Only the latitude extra is checked; when present, both values are parsed from the string
        // form that returnPoi writes.
        if (!StringUtils.isEmpty(intent.getStringExtra(ParamKey.KEY_LATITUDE.getKeyName()))) {//如果经纬度存在。
            defaultLat = Double.parseDouble(intent.getStringExtra(ParamKey.KEY_LATITUDE.getKeyName()));
            defaultLng = Double.parseDouble(intent.getStringExtra(ParamKey.KEY_LONGITUDE.getKeyName()));
        }

        AppLog.logDebug("LW", "init,city:" + city + "mLat:" + defaultLat + ",mLng:" + defaultLng);
        center = new LatLng(defaultLat, defaultLng);

        // Zoom level 17 centered on the start point; the camera listener is attached only after
        // this move.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 17));
        setCameraListener();

    }

    private void buildPoiQuery(String queryString) {
        // The keyword is empty for nearby searches, so the category list alone narrows the
        // results.
        poiQuery = new PoiSearch.Query(queryString, "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施");
        // One page of up to 20 POIs, starting at page 0.
        poiQuery.setPageSize(20);
        poiQuery.setPageNum(0);
    }

    private void setupMapUi() {
        // Hides the my-location button and zoom controls, and registers this fragment as the map's
        // location source.
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setMyLocationButtonEnabled(false);
        aMap.setLocationSource(this);
        aMap.setMyLocationEnabled(true);
        uiSettings.setZoomControlsEnabled(false);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // layoutId has to be set here, before onCreateView runs.
        layoutId = R.layout.fragment_select_address;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bound views are used straight after this call, so they must be bound by then.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        //搜索输入界面的初始值设置
        mSearchEdittext.addTextChangedListener(this);

        poiResultAdapter = new PoiResultAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mPoiResultRecyclerView.setLayoutManager(linearLayoutManager);
        mPoiResultRecyclerView.setAdapter(poiResultAdapter);
        // Row clicks in both lists come back to this fragment's onClick, which tells them apart by
        // view type.
        poiResultAdapter.clickListener = this;

        //附近地址推荐界面的初始值的设置
        poiNearResultAdapter = new PoiResultAdapter2();
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getContext());
        mPoiNearResultRecyclerView.setLayoutManager(linearLayoutManager2);
        mPoiNearResultRecyclerView.setAdapter(poiNearResultAdapter);
        poiNearResultAdapter.itemClickListener = this;

        //mMapView设置
        mMapView.onCreate(savedInstanceState);
        mSearchEdittext.setBackground(helper.createColorDrawable("#f1f1f1", 50.0F));
        //地图初始化
        initMap();
        setupMapUi();
        return view;
    }

    //生命周期设置
    @Override
    public void onResume() {
        super.onResume();
        // Each lifecycle step is forwarded to the MapView so the map pauses, resumes, saves and
        // frees its state with the fragment.
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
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
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {

    }

    @Override
    public void deactivate() {

    }

    //输入提示的回调
    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        // rCode is not checked: any non-empty list is shown, and an empty one leads to a retry or
        // back to the nearby panel. E.g. a typed word with no tips queries the city, retries once
        // with an empty city (count 1), then on a second empty reply shows the nearby panel (count
        // 2).
        if (tipList.size() != 0) {
            // Old tips are cleared so the list holds only this reply.
            poiResultAdapter.items.clear();
            mPoiResultRecyclerView.setVisibility(View.VISIBLE);
            mPoiLayout.setVisibility(View.GONE);
            for (int i = 0; i < tipList.size(); i++) {
                PoiListModel item = new PoiListModel();
                item.title = tipList.get(i).getName();
                item.content = tipList.get(i).getDistrict();
                item.latLonPoint = tipList.get(i).getPoint();
                item.regionCode = formatRegionCode(tipList.get(i).getAdcode());
                poiResultAdapter.items.add(item);
            }
            poiResultAdapter.notifyDataSetChanged();
        } else if (inputtipsRetryCount == 0) {
            // The retry is asynchronous; its reply comes back through this same method, where the
            // raised count stops further retries.
            searchInputtips(true);
            inputtipsRetryCount++;
        } else {
            mPoiResultRecyclerView.setVisibility(View.GONE);
            mPoiLayout.setVisibility(View.VISIBLE);
            inputtipsRetryCount++;
        }
    }

    //搜索功能的实现
    private void searchInputtips(boolean allCity) {

        // allCity false scopes the query to the passed city; true sends an empty city.
        if (!allCity) {
            inputtipsQuery = new InputtipsQuery(searchKeyword, city);
        } else {
            inputtipsQuery = new InputtipsQuery(searchKeyword, "");
        }
        inputtipsQuery.setCityLimit(true);
        Inputtips inputtips = new Inputtips(getActivity(), inputtipsQuery);
        inputtips.setInputtipsListener(this);
        inputtips.requestInputtipsAsyn();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    //输入文字改变之后的处理
    @Override
    public void afterTextChanged(Editable s) {
        // Every edit, including clearing the box, resets the retry budget and starts a new
        // city-scoped query.
        inputtipsRetryCount = 0;
        searchKeyword = s.toString();
        searchInputtips(false);
    }

    //搜索结果的回调
    @Override
    public void onPoiSearched(PoiResult poiResult, int resultType) {
        // A null result only shows a toast and leaves the lists and header as they were.
        if (!AppUtils.isEmptyObject(poiResult)) {
            ArrayList<PoiItem> poiItems = poiResult.getPois();
            poiNearResultAdapter.items.clear();
            // A nearby result always brings the nearby panel back over the tip list.
            mPoiResultRecyclerView.setVisibility(View.GONE);
            mPoiLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < poiItems.size(); i++) {
                PoiItem poiItem = poiItems.get(i);
                PoiListModel item = new PoiListModel();
                item.title = poiItem.getTitle();
                // Region text is the province, city and district names joined with no separator.
                item.content = poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName();
                item.latLonPoint = poiItem.getLatLonPoint();
                item.regionCode = formatRegionCode(poiItem.getAdCode());
                poiNearResultAdapter.items.add(item);
                //渲染第一个
                if (i == 0) {
                    // The first result sets the title unless the title is unlocked and this reply
                    // arrives while the count is 1, so the intent title survives that reply.
                    if (cameraChangeCount != 1 || titleLocked) {
                        title.setText(item.title);
                    }
                    snippet.setText(item.content);
                }
            }
            //是否允许确认
            confirm.setEnabled(true);
            poiNearResultAdapter.notifyDataSetChanged();

        } else {
            showToastMessage("对不起，没有搜索到相关数据！");
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    //第一种 item 是搜索得出的结果点击item执行的操作
    @Override
    @OnClick({R.id.confirm, R.id.activity_capture_backImageView})
    public void onClick(View view) {
        // View type and row position are read from the clicked view; buttons fall through to the
        // default branch.
        ViewType viewType = AppUtils.getViewState(view);
        int position = StringUtils.getPosition(view);
        StringUtils.getPosition(view);

        switch (viewType) {
            case VIEW_TYPE_SEARCH:
                // Focus and keyboard are dropped before leaving, since returnPoi may finish the
                // activity.
                mSearchEdittext.clearFocus();
                //隐藏键盘
                AppUtils.hideKeyboard(getView());
                returnPoi((PoiListModel) poiResultAdapter.items.get(position));
                break;
            case VIEW_TYPE_ITEM:
                returnPoi((PoiListModel) poiNearResultAdapter.items.get(position));
                break;
            default:
                switch (view.getId()) {
                    case R.id.confirm:
                        // With nearby rows, confirm returns the first one; with none it finishes
                        // with no result set.
                        if (!StringUtils.isEmpty(poiNearResultAdapter.items)) {
                            returnPoi((PoiListModel) poiNearResultAdapter.items.get(0));
                        } else {
                            getActivity().finish();
                        }
                        break;
                    case R.id.activity_capture_backImageView:
                        closeFragment();
                        break;
                    default:
                        super.onClick(view);
                        break;
                }
        }

    }

    //设置照相机监听
    private void setCameraListener() {
        // Only the end of a camera move triggers a search, so dragging runs one query per stop and
        // not one per frame.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            //当停止移动地图的时候就进入poi附近搜索
            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {

                {
                    center = cameraPosition.target;
                    searchPoiNearby(center, "");
                    // The count is raised after the asynchronous search starts, so a reply can see
                    // the value that includes its own stop.
                    cameraChangeCount++;
                }
            }
        });
    }

    //地图移动时候的搜索
    private void searchPoiNearby(LatLng latLng, String keyWord) {
        // A fresh query and PoiSearch are built for each call.
        buildPoiQuery(keyWord);
        PoiSearch poiSearch = new PoiSearch(getActivity(), poiQuery);
        poiSearch.setOnPoiSearchListener(this);
        int range = 1000;
        // A 1000-metre circle around latLng; the true flag asks for results sorted by distance, so
        // index 0 is the POI nearest the center.
        PoiSearch.SearchBound searchBound = new PoiSearch.SearchBound(new LatLonPoint(latLng.latitude, latLng.longitude), range, true);
        poiSearch.setBound(searchBound);

        poiSearch.searchPOIAsyn();
    }

}
