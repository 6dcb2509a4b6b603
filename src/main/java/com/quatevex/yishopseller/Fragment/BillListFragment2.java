/*
 * Shows a paged list of bills for one bill type and opens a bill's detail screen from a row's
 * check button. The type and an auto-refresh flag arrive in the arguments bundle. onCreate reads
 * them through initViewModel, so billType is set before any page loads. showKeyword can later
 * replace billType, and the next page loaded uses the new value. An EVENT_PERMISSION_BILL_LIST
 * event restarts the list from the first page through startRefresh.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.view.View;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Adapter.BillListAdapter;
import com.quatevex.yishopseller.ResponseModel.BillList.BillListModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.Navigator;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.presenter.BillListPresenter;
import com.quatevex.yishopseller.view.KeywordView;

import app.resource.event.EventMessage;
import app.resource.common.util.StringUtils;

public class BillListFragment2 extends BasePresenterListFragment<BillListAdapter, BillListPresenter> implements KeywordView {

    private String billType;

    /**
     * Both values go into the arguments bundle rather than fields, because Android keeps a
     * fragment's arguments when it recreates the fragment.
     */
    public static BillListFragment2 newInstance(String type, boolean alarm) {
        BillListFragment2 billListFragment = new BillListFragment2();
        Bundle bundle = new Bundle();
        bundle.putString(ParamKey.KEY_TYPE.getKeyName(), type);
        bundle.putBoolean(ParamKey.KEY_ALARM.getKeyName(), alarm);
        billListFragment.setArguments(bundle);
        return billListFragment;
    }

    @Override
    public void initViewModel() {
        Bundle bundle = getArguments();
        // Returns early when there are no arguments or the bundle holds no keys. In that case
        // billType stays null and refreshOnStart keeps its inherited value.
        if (AppUtils.isEmptyObject(bundle)) {
            return;
        }
        if (bundle.isEmpty()) {
            return;
        }
        // The "" default covers a bundle that has other keys but no type.
        billType = bundle.getString(ParamKey.KEY_TYPE.getKeyName(), "");
        // The alarm flag becomes the inherited refreshOnStart; a missing key reads as false.
        refreshOnStart = bundle.getBoolean(ParamKey.KEY_ALARM.getKeyName());
    }

    @Override
    protected BillListAdapter createAdapter() {
        return new BillListAdapter();
    }

    @Override
    public void onEvent(EventMessage msg) {
        // The message carries the event as an ordinal, which is mapped back to an EventType before
        // comparing.
        EventType eventType = EventType.fromOrdinal(msg.getType());
        if (eventType == EventType.EVENT_PERMISSION_BILL_LIST) {

            startRefresh();

        }
    }

    @Override
    public void loadPage(int currentPage, boolean refresh) {
        // The dialog is shown before the request is queued. The inherited addRequest tracks the
        // request with the fragment.
        loadingDialog.show();
        addRequest(presenter.getDataManager().listByType(billType, currentPage, refresh));
    }

    @Override
    protected BillListPresenter createPresenter() {
        return new BillListPresenter();
    }

    @Override
    public void onClick(View v) {
        ViewType viewState = AppUtils.getViewState(v);
        // The action and the row index both come from the clicked view, so the adapter must tag
        // each button with both.
        int position = StringUtils.getPosition(v);

        if (viewState == ViewType.VIEW_TYPE_CHECK) {
            openBillDetail(position);
        }

    }

    private void openBillDetail(int position) {

        // The position taken from the view tag indexes straight into the adapter items, which are
        // cast to BillListModel.
        BillListModel listModel = (BillListModel) adapter.getItems().get(position);

        Bundle bundle = new Bundle();
        bundle.putString(ParamKey.KEY_STORE_ID.getKeyName(), listModel.store_id);
        bundle.putString(ParamKey.KEY_GROUP_TIME.getKeyName(), listModel.group_time);
        // The detail screen gets the current billType, so it matches whatever type the list is
        // showing.
        bundle.putString(ParamKey.KEY_TYPE.getKeyName(), billType);
        bundle.putString(ParamKey.KEY_TITLE.getKeyName(), "账单详情");

        Navigator.startShellActivityWithBundle(getActivity(), BillDetailFragment.class, bundle);
    }


    @Override
    public void showKeyword(String data) {
        billType = data;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout id is set in onCreate, which the framework runs before onCreateView, so the
        // base class can inflate it.
        layoutId = R.layout.layout_data_list;
        initViewModel();
    }
}
