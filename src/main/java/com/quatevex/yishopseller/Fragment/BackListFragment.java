/*
 * Lists return and refund records for one status, extending OrderListFragment3. Its filter state
 * lives on the host BackListActivity rather than in the fragment. initViewModel reads the status
 * into requestTag, reads the refresh-on-start flag, and ensures the activity has filter data.
 * loadPage sends requestTag with that shared filter. Refresh clears the filter, and a refresh
 * event replaces it from JSON and reloads page 1. Item taps open the record's detail; other view
 * types fall through to the parent.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.quatevex.yishopseller.Activity.BackListActivity;
import com.quatevex.yishopseller.Adapter.BackListAdapter;
import com.quatevex.yishopseller.ResponseModel.Back.BackList.BackListModel;
import com.quatevex.yishopseller.ResponseModel.Order.BackListFilterData;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.Navigator;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.presenter.BackRecordListPresenter;

import app.resource.event.EventMessage;

public class BackListFragment extends OrderListFragment3 {

    private BackListActivity backListActivity;

    public static BackListFragment newInstance(String status, boolean refreshOnStart) {
        BackListFragment fragment = new BackListFragment();
        Bundle bundle = new Bundle();

        bundle.putString(ParamKey.KEY_STATUS.getKeyName(), status);
        // The refresh-on-start flag travels under the KEY_ALARM key, and initViewModel reads it
        // back from there.
        bundle.putBoolean(ParamKey.KEY_ALARM.getKeyName(), refreshOnStart);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void initViewModel() {
        Bundle bundle = getArguments();

        if (!AppUtils.isEmptyObject(bundle) && !bundle.isEmpty()) {
            requestTag = bundle.getString(ParamKey.KEY_STATUS.getKeyName());
            refreshOnStart = bundle.getBoolean(ParamKey.KEY_ALARM.getKeyName());
        }

        // This cast throws if the fragment is hosted by any other activity, and loadPage, refresh
        // and the event handler all rely on it.
        backListActivity = (BackListActivity) getActivity();
        // Filter data is only created when it is absent, so a filter already on the activity is
        // kept.
        if (backListActivity.filterData2 == null) {
            backListActivity.filterData2 = new BackListFilterData();
        }
    }

    public void openBackDetail(int position) {
        BackListModel backListModel = (BackListModel) adapter.getItems().get(position);
        Bundle bundle = new Bundle();

        bundle.putString(ParamKey.KEY_ID.getKeyName(), backListModel.back_id);
        bundle.putString(ParamKey.KEY_TITLE.getKeyName(), "退款退货详情");
        Navigator.startShellActivityWithBundle(getActivity(), BackDetailFragment.class, bundle);
    }

    @Override
    protected BackListAdapter createAdapter() {
        return new BackListAdapter();
    }

    @Override
    protected BackRecordListPresenter createPresenter() {
        return new BackRecordListPresenter();
    }

    @Override
    public void refresh() {
        // The filter is cleared only once the popup exists; before that, refresh keeps whatever
        // filter the activity holds.
        if (backListActivity.filterPopup2 != null) {
            //清除上次的筛选条件
            backListActivity.filterData2.clearData();
            backListActivity.filterPopup2.dismiss();
        }

        super.refresh();
    }

    @Override
    public void loadPage(int page, boolean isProgressShow) {
        // The activity's current filter is read at request time, so changes made by the popup or
        // by events apply to the next page load.
        addRequest(presenter.getSession().listBackOrdersFiltered(page, requestTag, backListActivity.filterData2, isProgressShow));
    }

    @Override
    protected void onItemClick(ViewType viewType, int position) {
        switch (viewType) {
            case VIEW_TYPE_ITEM:
                openBackDetail(position);
                break;

            default:
                super.onItemClick(viewType, position);
                break;
        }
    }

    @Override
    public void showEmptyMessage(String emptyMessage) {
        // The empty message is not displayed; it is stored on the activity as selectedFilter.
        backListActivity.selectedFilter = emptyMessage;
    }

    @Override
    public void onEvent(EventMessage event) {
        EventType eventType = EventType.fromOrdinal(event.getType());

        if (eventType == EventType.EVENT_REFRESH_BACK_LIST) {
            //筛选结果
            backListActivity.filterData2 = JSON.parseObject(event.getData(), BackListFilterData.class);
            // A new filter always restarts from page 1 with a progress indicator.
            loadPage(1, true);
        }
    }
}
