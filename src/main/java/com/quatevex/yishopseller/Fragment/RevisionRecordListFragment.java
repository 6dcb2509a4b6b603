/*
 * Shows a paged list of records whose source request depends on the scan type passed in the
 * arguments, with a filter dropdown in the toolbar menu. The filter dialog returns a filter model
 * that replaces the current one and reloads from page 1. A refresh clears both the model and the
 * dialog inputs first, and an EventBus permission event also restarts loading.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Adapter.RevisionRecordAdapter;
import com.quatevex.yishopseller.Dialog.RevisionRecordFilterDialog;
import com.quatevex.yishopseller.ResponseModel.VirtualOrder.RevisionRecordFilterModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.presenter.RevisionRecordPresenter;
import com.quatevex.yishopseller.view.FilterListView;

import app.resource.event.EventMessage;

public class RevisionRecordListFragment extends BasePresenterListFragment<RevisionRecordAdapter, RevisionRecordPresenter> implements FilterListView {
    private RevisionRecordFilterDialog filterDialog;

    /**
     * Read once in onCreate; loadPage compares it to choose the request and also passes it to the
     * adapter.
     */
    private String scanType;
    /**
     * Current filter, sent with every page request; applyFilter replaces it and refresh clears it.
     */
    private RevisionRecordFilterModel filterModel = new RevisionRecordFilterModel();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        layoutId = R.layout.layout_data_list;
        Bundle bundle = getArguments();
        if (!AppUtils.isEmptyObject(bundle) && !bundle.isEmpty()) {
            scanType = bundle.getString(ParamKey.KEY_SCAN_TYPE.getKeyName());
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_filter, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_filter) {
            // The dialog is built once and reused, so its listener is attached only when it is
            // first created.
            if (filterDialog == null) {
                filterDialog = new RevisionRecordFilterDialog(getActivity(), scanType);
                filterDialog.setOnFilterListener(model -> {
                    applyFilter(model);
                });
            }
            // Reseeds the dialog with the stored start time each time it opens, since
            // showSearchResult may have changed that time.
            filterDialog.setStartTime(filterModel.start_time);
            filterDialog.showAsDropDown(getActivity().findViewById(R.id.activity_common_toolbar));
        }
        // Returning false lets normal menu processing continue after this handler.
        return false;
    }

    private void applyFilter(RevisionRecordFilterModel model) {
        filterModel = model;
        // Loads page 1 with isRefresh true, so the filtered results replace the current list.
        loadPage(1, true);
    }

    @Override
    public void refresh() {
        // Clearing before super.refresh makes the reload run without a filter.
        filterModel.clearSelect();
        if (filterDialog != null) {
            filterDialog.clearInputs();
        }
        super.refresh();
    }

    @Override
    public void loadPage(int page, boolean isRefresh) {
        adapter.setType(scanType);
        // "5" and "3" each use their own record request; every other value falls back to
        // getRevisionRecords.
        if (scanType.equals("5")) {
            addRequest(presenter.getDataManager().getVirtualOrderRecordList(filterModel, page, isRefresh));
        } else if (scanType.equals("3")) {
            addRequest(presenter.getDataManager().getVirtualOrderRecords(filterModel, page, isRefresh));
        } else {
            addRequest(presenter.getDataManager().getRevisionRecords(filterModel, page, isRefresh));
        }
    }

    @Override
    protected RevisionRecordAdapter createAdapter() {
        return new RevisionRecordAdapter();
    }

    @Override
    public void onEvent(EventMessage message) {
        if (EventType.fromOrdinal(message.getType()) == EventType.EVENT_PERMISSION_VIRTUAL_LIST) {
            startRefresh();
        }
    }

    @Override
    public void showSearchResult(String startTime) {
        // Only stores the start time; nothing reloads until a filter is applied or a page is
        // loaded.
        filterModel.start_time = startTime;
    }

    @Override
    protected RevisionRecordPresenter createPresenter() {
        return new RevisionRecordPresenter();
    }
}
