/*
 * Shows the orders found for a phone number and lets the seller pick which ones to verify.
 * Selection lives on each item's isSelected flag. Every change is followed by refreshSelection,
 * which rebuilds the selected count, the selected id list and the last selected position from the
 * items, then updates the select-all box and the submit label. Submit opens the verify screen for
 * a single order or sends one batch confirm request for several, and a successful confirm reloads
 * the list.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.yzkj.business.R;
import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopseller.Activity.VerifyOrderActivity;
import com.quatevex.yishopseller.Adapter.ScanOrderListAdapter;
import com.quatevex.yishopseller.ResponseModel.Order.OrderDetail.ModelOrderDetail;
import com.quatevex.yishopseller.ResponseModel.Order.OrderDetail.ScanOrderListModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.api.OrderRequestFactory;
import com.quatevex.yishopseller.api2.ResponseDispatcher;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.view.ListView2;

import lib.common.core.util.ListUtils;
import app.resource.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ScanOrderListFragment extends BaseDataListFragment<ScanOrderListAdapter> implements ListView2 {

    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.cb_select_all)
    CheckBox cb_select_all;
    @BindView(R.id.ll_op_title)
    View ll_op_title;

    /**
     * Read from the arguments in initViewModel and sent with every list request.
     */
    private String phone;
    private OrderRequestFactory requestFactory;
    /**
     * These three are derived by refreshSelection and are current only after it has run.
     */
    private int selectedCount;
    private List<String> selectedOrderIds = new ArrayList<>();
    private int selectedPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.layoutId = R.layout.fragment_scan_order_list;
        this.requestFactory = OrderRequestFactory.getInstance();
        initViewModel();
    }

    // Only orders with revision_status 0 can be selected; "select all" is checked once all of them are.
    private void refreshSelection() {
        // Example: with five items, three of them at revision_status 0 and all three selected,
        // selectedCount is 3 and orderCount is 3, so the box is checked and the label is the batch
        // text; with two selected the box is cleared.
        selectedOrderIds.clear();
        int count = adapter.getItems().size();
        selectedCount = 0;
        int orderCount = 0;
        for (int i = 0; i < count; i++) {
            ScanOrderListModel item = (ScanOrderListModel) adapter.getItems().get(i);
            if (0 == item.revision_status) {
                orderCount++;
            }
            if (item.isSelected) {
                selectedCount++;
                selectedOrderIds.add(item.order_id);
                // Ends as the index of the last selected item, which is the only one when
                // selectedCount is 1.
                selectedPosition = i;
            }
        }
        // An empty list, or one with no selectable orders, has orderCount 0, so this branch keeps
        // the box unchecked instead of letting 0 >= 0 check it.
        if (0 == selectedCount) {
            cb_select_all.setChecked(false);
        } else {
            cb_select_all.setChecked(selectedCount >= orderCount);
        }
        btn_submit.setText(selectedCount > 1 ? "批量核销" : "下一步");
    }

    private void toggleSelection(int pos) {
        ScanOrderListModel item = (ScanOrderListModel) adapter.getItems().get(pos);
        // Items with other statuses are not toggled, but the list and the summary are still
        // refreshed.
        if (0 == item.revision_status) {
            selectedPosition = pos;
            item.isSelected = !item.isSelected;
        }
        adapter.notifyDataSetChanged();
        refreshSelection();
    }

    @Override
    @OnClick({R.id.btn_submit, R.id.view_cb_select_all})
    public void onClick(View view) {
        // Check views inside list rows report VIEW_TYPE_CHECK and carry their row position; the
        // two bound views fall through to the id switch.
        ViewType viewType = AppUtils.getViewState(view);
        int position = StringUtils.getPosition(view);
        AppUtils.getTagExtra(view, Object.class);
        switch (viewType) {

            case VIEW_TYPE_CHECK:
                toggleSelection(position);
                break;

            default:
                switch (view.getId()) {

                    case R.id.btn_submit:
                        // The count is the one computed by the last refreshSelection.
                        if (0 == selectedCount) {
                            showToastMessage("请选择至少一个订单");
                        } else if (1 == selectedCount) {
                            openVerifyOrder();
                        } else {
                            addRequest(requestFactory.confirmOrder(ListUtils.toParam(selectedOrderIds)));
                        }
                        break;

                    case R.id.view_cb_select_all:
                        // The box state is negated: a checked box means this click clears every
                        // selectable item, otherwise all of them are selected.
                        selectAll(!cb_select_all.isChecked());
                        break;
                }
                break;
        }
    }

    private void openVerifyOrder(){
        // The activity is finished before the verify screen starts, and the extras are still read
        // from the adapter afterwards.
        getActivity().finish();
        Bundle bundle = new Bundle();
        // selectedPosition points at the single selected item, because this path runs only when
        // selectedCount is 1.
        ScanOrderListModel item = (ScanOrderListModel) adapter.getItems().get(selectedPosition);
        bundle.putString(ParamKey.KEY_ID.getKeyName(), item.order_id);
        bundle.putString(ParamKey.KEY_ORDER_SN.getKeyName(), item.order_sn);
        bundle.putString(ParamKey.KEY_TITLE.getKeyName(), "核销");
        openActivityWithExtras(VerifyOrderActivity.class, bundle);
    }

    private void selectAll(boolean selectAll) {
        int count = adapter.getItems().size();
        for (int i = 0; i < count; i++) {
            ScanOrderListModel item = (ScanOrderListModel) adapter.getItems().get(i);
            // Only status 0 items change, which keeps other orders unselected.
            if (0 == item.revision_status) {
                item.isSelected = selectAll;
            }
        }
        adapter.notifyDataSetChanged();
        refreshSelection();
    }

    @Override
    public void initViewModel() {
        Bundle arguments = getArguments();
        // Null or empty arguments leave phone null.
        if (!AppUtils.isEmptyObject(arguments) && !arguments.isEmpty()) {
            this.phone = arguments.getString(ParamKey.KEY_PHONE.getKeyName());
        }
    }

    @Override
    protected ScanOrderListAdapter createAdapter() {
        return new ScanOrderListAdapter();
    }

    @Override
    public void loadPage(int page, boolean isRefresh) {
        // Every call sends the same request for the phone with "0" as the second argument.
        addRequest(this.requestFactory.getOrderDetailRevisedAlt(this.phone, "0"));
    }

    @Override
    protected void handleSuccess(int tokenIndex, String response) {
        switch (HttpType.fromOrdinal(tokenIndex)) {
            case HTTP_ORDER_DETAIL:
                ResponseDispatcher.parse(response, ModelOrderDetail.class, new ResponseDispatcher.ResultCallback<ModelOrderDetail>() {
                    @Override
                    public void onSuccess(ModelOrderDetail result) {
                        // The new items carry their own isSelected values, so refreshSelection
                        // resyncs the box, the label and the id list with them.
                        if (!StringUtils.isNull(result.data.order_arr) && result.data.order_arr.size() > 0) {
                            showItems(result.data.order_arr);
                            refreshSelection();
                        } else {
                            // With no orders, the selection header and the submit button are
                            // hidden along with the list.
                            showEmpty();
                            ll_op_title.setVisibility(View.GONE);
                            btn_submit.setVisibility(View.GONE);
                        }
                    }
                });
                return;
            case HTTP_CONFIRM:
                ResponseDispatcher.parse(response, ResponseCommonModel.class, new ResponseDispatcher.ResultCallback<ResponseCommonModel>() {
                    @Override
                    public void onSuccess(ResponseCommonModel result) {
                        showToastMessage(result.message);
                        // Reloading replaces the items, and the refresh that follows a successful
                        // listing drops the old selection.
                        loadInitialData();
                    }
                });
                return;
            default:
                return;
        }
    }

}
