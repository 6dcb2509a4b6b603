/*
 * Lists collection records and filters them through a drop-down dialog under the toolbar. A single
 * FilterModel drives every page load. Choosing a filter in the dialog replaces it and reloads page
 * 1 in filter mode, and refresh clears its selection and resets the dialog. The presenter delivers
 * each result to showGatheringRecord, which keeps the sum amount so a dialog created later still
 * gets it. Clicking a row that carries change details toggles their visibility in place.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Adapter.GatheringRecordAdapter;
import com.quatevex.yishopseller.Dialog.GatheringRecordFilterDialog;
import com.quatevex.yishopseller.ResponseModel.FilterModel;
import com.quatevex.yishopseller.ResponseModel.Gathering.GatheringRecord.GatheringRecordInfoModel;
import com.quatevex.yishopseller.ResponseModel.Gathering.GatheringRecord.ModelGatheringRecord;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.presenter.GatheringRecordPresenter;
import com.quatevex.yishopseller.view.GatheringRecordView;

import app.resource.common.util.StringUtils;

public class GatheringRecordFragment extends BasePresenterListFragment<GatheringRecordAdapter, GatheringRecordPresenter> implements GatheringRecordView{
    /**
     * Every loadPage call passes this model to listOrdersByFilter, so its current selection
     * applies to all pages.
     */
    protected FilterModel filter = new FilterModel();
    /**
     * Null until the first result arrives; the dialog receives whatever value it has when the
     * dialog is created.
     */
    private String sumAmount;
    public GatheringRecordFilterDialog filterDialog;

    private void applyFilter(FilterModel filterModel) {
        // The dialog's model replaces the field as a reference, and page 1 is loaded in filter
        // mode.
        filter = filterModel;
        loadPage(1, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        layoutId = R.layout.layout_data_list;
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // A zero change duration lets notifyItemChanged in onClick redraw the expanded or
        // collapsed row at once, without a cross-fade.
        mRecyclerView.getItemAnimator().setChangeDuration(0);
    }

    @Override
    public void showGatheringRecord(ModelGatheringRecord result) {
        sumAmount = result.data.sum_amount;
        // The dialog is created only on the first menu tap, so before that the amount is only kept
        // in sumAmount.
        if (filterDialog != null) {
            filterDialog.setTotalAmount(sumAmount);
        }
    }

    @Override
    public void refresh() {
        // The selection is cleared before super.refresh, so the filter is already empty when the
        // base refresh runs.
        filter.clearSelect();

        if(filterDialog != null) {
            filterDialog.reset();
        }

        super.refresh();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_filter, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_filter) {
            // The dialog is built once with the sum amount known at that time; its listener then
            // stays attached for later openings.
            if (filterDialog == null) {
                filterDialog = new GatheringRecordFilterDialog(getActivity(), sumAmount);

                filterDialog.setListener((filter) -> {
                    applyFilter(filter);
                });
            }
            filterDialog.showAsDropDown(getActivity().findViewById(R.id.activity_common_toolbar));
        }
        // Returns false for every item, including the filter item, so the menu event is reported
        // as not consumed.
        return false;
    }

    @Override
    protected GatheringRecordAdapter createAdapter() {
        return new GatheringRecordAdapter();
    }

    @Override
    protected GatheringRecordPresenter createPresenter() {
        return new GatheringRecordPresenter();
    }

    @Override
    public void loadPage(int page, boolean isFilter) {

        // The loading dialog is shown for every page load, including the first and filtered ones.
        loadingDialog.show();

        addRequest(presenter.getRequestFactory().listOrdersByFilter(filter, page, isFilter));
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        ViewType viewState = AppUtils.getViewState(view);
        if (viewState == ViewType.VIEW_TYPE_ITEM) {
            // The row position comes from the view. Only change-detail rows react: their
            // showChrDetail flag is inverted and only that row is redrawn.
            int position = StringUtils.getPosition(view);
            Object itemObject = adapter.getItems().get(position);
            if (itemObject instanceof GatheringRecordInfoModel.RecordInfoChrListModel) {
                ((GatheringRecordInfoModel.RecordInfoChrListModel) itemObject).showChrDetail = !((GatheringRecordInfoModel.RecordInfoChrListModel) itemObject).showChrDetail;
                adapter.notifyItemChanged(position);
            }
        }
    }
}
