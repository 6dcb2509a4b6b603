/*
 * Shows a paged list of after-sale records for one back type and status, using the
 * presenter-backed list base. newInstance puts type and status into the arguments, and onCreate
 * copies them into fields. Each page load sends those fields together with the filter data held by
 * a separately supplied inner fragment. Refresh, loadPage, search and the refresh event all
 * dereference innerFragment without a null check, so setInnerFragment must be called before any of
 * them run. A filter event replaces that filter data, and a tapped row opens the record's detail
 * screen.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Adapter.BackListAdapter;
import com.quatevex.yishopseller.ResponseModel.Back.BackList.BackListModel;
import com.quatevex.yishopseller.ResponseModel.Order.BackListFilterData;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.Navigator;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.presenter.BackListPresenter;
import com.quatevex.yishopseller.view.FilterListView;

import app.resource.event.EventMessage;
import app.resource.common.util.StringUtils;

public class AfterSaleListFragment extends BasePresenterListFragment<BackListAdapter, BackListPresenter> implements FilterListView {
    private String status;
    private int type;

    private AfterSaleInnerFragment innerFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.layout_data_list;
        // Arguments were attached by newInstance before the fragment was created, so they can be
        // read here, ahead of any view being built.
        initViewModel();
    }

    @Override
    public void onEvent(EventMessage event) {
        EventType eventType = EventType.fromOrdinal(event.getType());

        if (eventType == EventType.EVENT_REFRESH_AFTER_SALE_LIST) {
            // The filter is stored before the type check, so an event meant for another back type
            // still changes the filter this list uses on its next load.
            innerFragment.filterData = JSON.parseObject(event.getData(), BackListFilterData.class);
            // Only a list whose type matches reloads. For example, type 1 with an event back_type
            // of 2 keeps its current page, while back_type 1 reloads from page 1 with a progress
            // indicator.
            if (type == innerFragment.filterData.back_type) loadPage(1, true);
        }
    }

    private void openAfterSaleDetail(int position) {
        // The position indexes the adapter's current items, and the cast assumes every item is a
        // BackListModel.
        BackListModel backListModel = (BackListModel) adapter.getItems().get(position);
        Bundle bundle = new Bundle();

        bundle.putString(ParamKey.KEY_ID.getKeyName(), backListModel.back_id);
        bundle.putString(ParamKey.KEY_TITLE.getKeyName(), "售后详情");
        Navigator.startShellActivityWithBundle(getActivity(), BackDetailFragment.class, bundle);
    }

    public static AfterSaleListFragment newInstance(int type, String status) {
        AfterSaleListFragment fragment = new AfterSaleListFragment();
        Bundle bundle = new Bundle();

        bundle.putInt(ParamKey.KEY_TYPE.getKeyName(), type);
        bundle.putString(ParamKey.KEY_STATUS.getKeyName(), status);
        fragment.setArguments(bundle);

        return fragment;
    }

    public void initViewModel() {
        Bundle bundle = getArguments();

        // With no arguments, type stays 0 and status stays null, and both are still sent on each
        // page request.
        if (!AppUtils.isEmptyObject(bundle) && !bundle.isEmpty()) {
            type = bundle.getInt(ParamKey.KEY_TYPE.getKeyName());
            status = bundle.getString(ParamKey.KEY_STATUS.getKeyName());
        }
    }

    @Override
    public void refresh() {
        // The inner filter is cleared before the base refresh, so any reload that refresh triggers
        // is unfiltered.
        innerFragment.clearFilter();
        super.refresh();
    }

    @Override
    public void loadPage(int page, boolean isProgressShow) {
        addRequest(presenter.getDataManager().listBackOrders(page, type, isProgressShow, status, innerFragment.filterData));
    }

    @Override
    public void showSearchResult(String keyword) {
        // Search keywords do not go to the request directly; the inner fragment applies them to
        // its filter.
        innerFragment.applyFilter(keyword);
    }

    @Override
    protected BackListAdapter createAdapter() {
        return new BackListAdapter();
    }

    @Override
    protected BackListPresenter createPresenter() {
        return new BackListPresenter();
    }

    public void setInnerFragment(AfterSaleInnerFragment innerFragment) {
        this.innerFragment = innerFragment;
    }

    @Override
    public void onClick(View v) {
        ViewType viewType = AppUtils.getViewState(v);
        // The view carries both a view-type tag and a row position, and only taps tagged as items
        // are handled.
        int position = StringUtils.getPosition(v);

        if (viewType == ViewType.VIEW_TYPE_ITEM) {
            openAfterSaleDetail(position);
        }
    }
}
