/*
 * Lets the user pick stores to assign an order to. onCreateView reads the order id and type from
 * the activity intent and queues a GET for the store list; the reply fills the adapter's storeList
 * and sets totalCount. Row taps reach onClick through adapter.clickListener and toggle each
 * StoreModel's choice between "1" and "2", while selectedStoreIds and selectedCount track the
 * picks and drive the select-all CheckBox. Confirm POSTs the chosen ids, and a successful reply
 * posts refresh events and finishes the activity.
 */
package com.quatevex.yishopseller.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.yzkj.business.R;
import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.yishopseller.Adapter.AssignOrderAdapter;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.ResponseModel.StoreList.Model;
import com.quatevex.yishopseller.ResponseModel.StoreList.StoreModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.api2.ResponseDispatcher;
import com.quatevex.yishopseller.button.EventPoster;
import com.quatevex.yishopseller.constant.ApiUrl;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.ViewType;
import com.yanzhenjie.nohttp.RequestMethod;

import app.resource.common.http.HttpRequest;
import app.resource.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AssignOrderFragment extends
        BaseFragment
{


/***********************************************************************************************************************
 *
 * Init
 *
 **********************************************************************************************************************/

    @BindView(R.id.fragment_assign_orderRecyclerView)
    CommonRecyclerView mRecyclerView;
    @BindView(R.id.fragment_assign_order_confirmTextView)
    TextView mConfirmTextView;
    @BindView(R.id.fragment_assign_order_all_choiceCheckBox)
    CheckBox mAllChoiceCheckBox;
    @BindView(R.id.rl_bottom)
    View rl_bottom;
    AssignOrderAdapter adapter;
    String orderId;

    /**
     * Read from the intent with a default of 0; the value 6 limits the assignment to one store.
     */
    int type;


/***********************************************************************************************************************
 *
 * Data
 *
 **********************************************************************************************************************/

    final List<String> selectedStoreIds = new ArrayList<>();
    /**
     * selectedCount counts rows whose choice is "2", and totalCount counts the rows from the store
     * list reply; updateAllCheckBox compares the two.
     */
    int selectedCount = 0;
    int totalCount = 0;

/***********************************************************************************************************************
 *
 * Function
 *
 **********************************************************************************************************************/

    private void updateAllCheckBox()
    {

        // Checked only when every row is picked: 3 of 3 checks it, 2 of 3 clears it. With no
        // stores both counts are 0, so the box shows checked.
        if (selectedCount == totalCount)
        {
            mAllChoiceCheckBox.setChecked(true);
        }
        else
        {

            mAllChoiceCheckBox.setChecked(false);
        }
    }








/***********************************************************************************************************************
 *
 * Override
 *
 **********************************************************************************************************************/

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.fragment_assign_order;

        adapter = new AssignOrderAdapter();
        // Row clicks are reported to this fragment, so they arrive in the default branch of
        // onClick.
        adapter.clickListener = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        Intent intent = getActivity().getIntent();
        orderId = intent.getStringExtra(ParamKey.KEY_ORDER_ID.getKeyName());
        // Both values come from the hosting activity's intent, not from fragment arguments; a
        // missing type reads as 0.
        type = intent.getIntExtra(ParamKey.KEY_TYPE.getKeyName(), 0);

        HttpRequest request = new HttpRequest(ApiUrl.API_ASSIGN_ORDER, HttpType.HTTP_ASSIGN_ORDER.getIndex(), RequestMethod.GET);
        request.add("id", orderId);
        request.add("type", "assign");
        request.cacheFirst = true;
        // The request's what value is the index of HTTP_ASSIGN_ORDER, which onRequestSucceed maps
        // back with fromOrdinal.
        addRequest(request);

        return view;
    }

    @Override
    @OnClick({R.id.fragment_assign_order_confirmTextView, R.id.fragment_assign_order_all_choiceCheckBox})
    public void onClick(View v)
    {
        int id = v.getId();

        switch (id)
        {
            case R.id.fragment_assign_order_confirmTextView:

                // With no store picked, nothing is sent and only a toast is shown.
                if (selectedStoreIds.size() == 0)
                {
                    showToastMessage("请至少选择一个门店");
                }
                else
                {
                    HttpRequest request = new HttpRequest(ApiUrl.API_PUBLISH_ASSIGN_ORDER, HttpType.HTTP_PUBLISH_ASSIGN_ORDER.getIndex(), RequestMethod.POST);
                    request.add("id", orderId);
                    // For type 6, more than one store is refused with a toast. The break leaves
                    // the switch before addRequest, so the request built above is dropped.
                    if (type == 6) {
                        if (selectedStoreIds.size() > 1) {
                            showToastMessage("提货券订单只能指派一个门店!");
                            break;
                        }
                    }
                    for (int i = 0; i < selectedStoreIds.size(); i++)
                    {
                        // Each id becomes its own form field with the value "on"; picks 12 and 15
                        // send stores[store_ids][12]=on and stores[store_ids][15]=on.
                        request.add("stores[store_ids][" + selectedStoreIds.get(i) + "]", "on");
                    }
                    addRequest(request);

                }

                break;
            case R.id.fragment_assign_order_all_choiceCheckBox:

                // A CheckBox toggles itself before its click listener runs, so isChecked() already
                // holds the new state.
                if (mAllChoiceCheckBox.isChecked())
                {

                    selectedCount = totalCount;
                    for (StoreModel item : adapter.storeList)
                    {
                        item.choice = "2";
                        // The contains check stops ids that were already picked one by one from
                        // being added twice.
                        if (!selectedStoreIds.contains(item.store_id))
                        {
                            selectedStoreIds.add(item.store_id);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
                else
                {

                    // Deselect-all zeroes the count and sets every row back to "1".
                    selectedCount = 0;
                    for (StoreModel item : adapter.storeList)
                    {
                        item.choice = "1";
                        // Removes that id from the picks; List.remove ignores ids that are not in
                        // the list.
                        selectedStoreIds.remove(item.store_id);
                    }
                    adapter.notifyDataSetChanged();
                }

                updateAllCheckBox();
                break;
            default:

                ViewType viewType = AppUtils.getViewState(v);
                // AppUtils.getViewState and StringUtils.getPosition read a view type and a row
                // index from the clicked view. Only VIEW_TYPE_SELECT toggles a row; any other
                // click goes to BaseFragment.onClick.
                int position = StringUtils.getPosition(v);
                if (viewType == ViewType.VIEW_TYPE_SELECT)
                {
                    // Choice "1" becomes "2" and the id is added; "2" becomes "1" and the id is
                    // removed. Any other value changes nothing, but the list is still refreshed.
                    if (adapter.storeList.get(position).choice.equals("1"))
                    {
                        adapter.storeList.get(position).choice = "2";
                        selectedStoreIds.add(adapter.storeList.get(position).store_id);
                        selectedCount++;
                    }
                    else if (adapter.storeList.get(position).choice.equals("2"))
                    {
                        adapter.storeList.get(position).choice = "1";
                        for (int i = 0; i < selectedStoreIds.size(); i++)
                        {
                            if (selectedStoreIds.get(i).equals(adapter.storeList.get(position).store_id))
                            {
                                selectedStoreIds.remove(i);
                            }
                        }
                        selectedCount--;
                    }

                    adapter.notifyDataSetChanged();
                    updateAllCheckBox();
                }
                else
                {
                    super.onClick(v);
                }
                break;
        }


    }

    @Override
    protected void onRequestSucceed(int what, String result)
    {
        switch (HttpType.fromOrdinal(what))
        {


            case HTTP_ASSIGN_ORDER:

                ResponseDispatcher.parse(result, Model.class, new ResponseDispatcher.ResultCallback<Model>() {

                    @Override
                    public void onForbidden(Model model)
                    {
                        // A forbidden reply shows the nullPowerHint string and stops the loading
                        // state.
                        showToast(R.string.nullPowerHint);
                        AssignOrderFragment.this.stopLoading();
                    }

                    @Override
                    public void onSuccess(Model model)
                    {
                        // Rows are appended to storeList, and totalCount is set to this reply's
                        // count. An empty list shows model.message when there is one; otherwise
                        // the recycler shows its empty view and rl_bottom is hidden.
                        if (!StringUtils.isEmpty(model.data.store_list))
                        {
                            adapter.storeList.addAll(model.data.store_list);
                            totalCount = model.data.store_list.size();
                        }
                        else
                        {
                            if (!StringUtils.isEmpty(model.message))
                            {

                                showToastMessage(model.message);
                                AssignOrderFragment.this.stopLoading();
                            }
                            else
                            {
                                mRecyclerView.showEmptyView();
                                rl_bottom.setVisibility(View.GONE);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                });


                break;
            case HTTP_PUBLISH_ASSIGN_ORDER:

                ResponseDispatcher.parse(result, ResponseCommonModel.class, new ResponseDispatcher.ResultCallback<ResponseCommonModel>() {

                    @Override
                    public void onSuccess(ResponseCommonModel model)
                    {

                        // Shows the server message, asks the order list and order detail to
                        // refresh through EventPoster, then closes the activity.
                        showToastMessage(model.message);

                        EventPoster.postRefreshOrderList();
                        EventPoster.postRefreshOrderDetail();
                        getActivity().finish();
                    }
                });

                break;
            default:
                // Any other request type is left to BaseFragment.
                super.onRequestSucceed(what, result);
                break;
        }
    }
}
