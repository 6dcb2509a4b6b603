/*
 * Runs the first step of a batch refund: it loads the order's refundable goods, lets the seller
 * pick items and amounts, and then shows a second-step child fragment. The refresh response fills
 * adapter.items with goods and prepares an otherFeeModel row for shipping, extra shipping and
 * packing fees, which updateSelectAllState adds or removes as the selection changes. Selection is
 * held both in each goods model's selected flag and in selectedRecordIds, and every click updates
 * the two together. Changing a back number reprices that row through a throttled request, and
 * goToStepTwo validates fees and goods before it switches steps.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Adapter.BatchApplyGoodsAdapter;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.ResponseModel.Back.BackApply.BackApplyModel;
import com.quatevex.yishopseller.ResponseModel.Back.BackApply.BackPriceModel;
import com.quatevex.yishopseller.ResponseModel.Back.BackApply.BatchApplyOtherFeeModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.Throttle;
import com.quatevex.yishopseller.api.OrderRequestFactory;
import com.quatevex.yishopseller.api2.ResponseDispatcher;
import com.quatevex.yishopseller.api2.ResponseHandler;
import com.quatevex.yishopseller.callback.ResultCallback;
import com.quatevex.yishopseller.constant.ApiUrl;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.ViewType;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;
import app.resource.common.http.HttpRequest;
import app.resource.common.util.StringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class BatchRefundFragment extends BaseFragment {
    /**
     * Built in onCreateView. Its items list mixes goods models with the optional other-fee row, so
     * every scan checks each element's type.
     */
    private BatchApplyGoodsAdapter adapter;
    private String orderId;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.image_checkbox)
    CheckBox mSelectAllButton;


    /**
     * Tracks the header checkbox; each press flips it and applies the new value to all returnable
     * goods.
     */
    private boolean selectAll = false;

    /**
     * Holds the record_id values of the selected returnable goods; updateSelectAllState compares
     * its size with countReturnableGoods.
     */
    private HashSet<String> selectedRecordIds = new HashSet<>();

    @BindView(R.id.view_title_line)
    View viewTitleLine;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.framelayout_step_two)
    FrameLayout stepTwoLayout;
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;
    @BindView(R.id.rootView)
    View rootView;

    /**
     * Created on the first move to step two and reused after that.
     */
    BatchRefundStepTwoFragment stepTwoFragment;
    /**
     * Built once per refresh response from applyData's fee flags and amounts; it stays in
     * adapter.items only while updateSelectAllState allows it.
     */
    private BatchApplyOtherFeeModel otherFeeModel;

    BackApplyModel.BackApplDataModel applyData;

    /**
     * 去掉申请不可申请的商品之后剩下的商品内容
     * @return
     */
    private int countReturnableGoods() {
        // Counts goods with back_enable set, whether or not they are selected, and skips the
        // other-fee row. Example: five goods of which three are returnable gives 3.
        int count = 0;
        for (int i = 0; i < adapter.items.size(); i++) {
            if (adapter.items.get(i) instanceof BackApplyModel.BackApplDataModel.BackApplOrderGoodsModel) {
                BackApplyModel.BackApplDataModel.BackApplOrderGoodsModel goodsModel = (BackApplyModel.BackApplDataModel.BackApplOrderGoodsModel) adapter.items.get(i);
                if (goodsModel.back_enable) {
                    count ++;
                }
            }
        }
        return count;
    }

    /**
     * 显示第一步
     */
    private void showStepOne() {
        stepTwoLayout.setVisibility(View.GONE);
        tvEdit.setVisibility(View.GONE);
        tvTitle.setText(applyData.step_one_title);
    }

    /**
     * 判断退款数量和商品数量是否一致
     * @return
     */
    private boolean allRefundNumbersValid() {
        // Returns false at the first selected, returnable item whose entered number does not equal
        // max_back_number as a string; if there is no such item, including when nothing is
        // selected, it returns true.
        for (int i = 0; i < adapter.items.size(); i++) {
            if (adapter.items.get(i) instanceof BackApplyModel.BackApplDataModel.BackApplOrderGoodsModel) {
                BackApplyModel.BackApplDataModel.BackApplOrderGoodsModel goodsModel = (BackApplyModel.BackApplDataModel.BackApplOrderGoodsModel) adapter.items.get(i);
                if (goodsModel.back_enable && goodsModel.selected
                        && !goodsModel.max_back_number.equals(goodsModel.input_goods_number)) {
                    return false;
                }
            }
        }

        return true;
    }
    /**
     * 根据退款数量获取退款金额
     */
    private void requestBackPrice(String recordId, String backNumber, final int position) {
        // Asks the server for the refund amount for back_number units of one record. The reply is
        // written to whatever goods model sits at position in adapter.items when it arrives.
        HttpRequest request = new HttpRequest(ApiUrl.API_BATCH_BACK_PRICE, HttpType.HTTP_INFO.getIndex());
        request.add("is_batch_apply", "1");
        request.add("record_id", recordId);
        request.add("back_number", backNumber);
        NoHttp.getRequestQueueInstance().add(0, request, new SimpleResponseListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                ResponseDispatcher.parseAndDispatch(response.get(), BackPriceModel.class, new ResponseDispatcher.ResultCallback<BackPriceModel>() {


                    @Override
                    public void onSuccess(BackPriceModel data) {
                        // An empty amount leaves the row unchanged.
                        if (StringUtils.isEmpty(data.back_amount)) {
                            return;
                        }
                        BackApplyModel.BackApplDataModel.BackApplOrderGoodsModel goodsModel = (BackApplyModel.BackApplDataModel.BackApplOrderGoodsModel) adapter.items.get(position);
                        // The returned amount becomes both the entered price and the new refund
                        // ceiling for the row.
                        goodsModel.input_goods_price = goodsModel.max_refund_amount = data.back_amount;
                        adapter.notifyItemChanged(position);
                        // Only a selected row can change the other-fee decision, because
                        // allRefundNumbersValid looks only at selected items.
                        if (goodsModel.selected) {
                            updateSelectAllState();
                        }
                    }

                    @Override
                    public void onError(String error) {

                    }
                }, true);

            }
        });
    }

    /**
     * 更新“全选”状态
     */
    private void updateSelectAllState() {
        // Example: with three returnable goods and all three record ids selected, the header box
        // is checked; deselecting one gives 2 against 3, which unchecks it and removes the fee
        // row. With no returnable goods and nothing selected, 0 equals 0, so the box is checked.
        if (selectedRecordIds.size() == countReturnableGoods()) {
            selectAll = true;
            mSelectAllButton.setChecked(true);
            // The other-fee row is kept, or added if not already in the list, when at least one fee
            // flag is 1 and every selected item refunds its full max number. Otherwise it is
            // removed.
            if ((applyData.refund_shipping_fee_enable == 1
                    || applyData.refund_other_shipping_fee_enable == 1
                    || applyData.refund_packing_fee_enable == 1)
                    && allRefundNumbersValid()) {
                // The contains check keeps repeated calls from adding the row twice.
                if (!adapter.items.contains(otherFeeModel)) {
                    adapter.items.add(otherFeeModel);
                }
            } else {
                adapter.items.remove(otherFeeModel);
            }
        } else {
            selectAll = false;
            mSelectAllButton.setChecked(false);
            adapter.items.remove(otherFeeModel);
        }

        // A full refresh is needed because the fee row may have been added to or removed from the
        // list.
        adapter.notifyDataSetChanged();
    }

    /**
     * 下一步
     */
    private void goToStepTwo() {
        // Checks run in this order: the fee inputs, then that something is selected, then each
        // selected item's number and price flags. The first failure shows a toast and stays on
        // step one.
        if (!validateOtherFees()) {
            return;
        }
        //检查填写的信息
        List<BackApplyModel.BackApplDataModel.BackApplOrderGoodsModel> selectGoodslist = getSelectedGoods();
        if (StringUtils.isEmpty(selectGoodslist)) {
            showToastMessage("请选择商品");
            return;
        }
        for (BackApplyModel.BackApplDataModel.BackApplOrderGoodsModel goodsModel : selectGoodslist) {
            // input_goods_num_right and input_goods_price_right are flags kept on the models, and
            // this method uses them as they are without recomputing them.
            if (!goodsModel.input_goods_num_right) {
                showToastMessage("请正确输入商品退款数量");
                return;
            } else if (!goodsModel.input_goods_price_right) {
                showToastMessage("请正确输入商品退款金额");
                return;
            }
        }

        if (stepTwoFragment == null) {
            stepTwoFragment = new BatchRefundStepTwoFragment();
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

            transaction.replace(R.id.framelayout_step_two, stepTwoFragment);
            // commitNow runs the transaction synchronously, so the child fragment is attached
            // before refreshGoodsList is called on it below.
            transaction.commitNow();
        }

        // refreshGoodsList is called on every entry to step two, not only when the child fragment
        // is created.
        stepTwoFragment.refreshGoodsList();
        stepTwoLayout.setVisibility(View.VISIBLE);
        tvEdit.setVisibility(View.VISIBLE);

        tvTitle.setText(applyData.step_two_title);

        // The keyboard is hidden only when rootView has a nonzero bottom padding.
        if (rootView.getPaddingBottom() != 0) {
            AppUtils.hideKeyboard(rootView);
        }

    }

    /**
     * 判断其他费用是否已经正确填写了有效信息
     * @return
     */
    public boolean validateOtherFees() {
        // When there is no fee row in the list, fees are not checked. Otherwise each fee whose
        // flag equals 1 must have its matching right flag set; they are checked in the order
        // shipping, extra shipping, packing, and only the first failure is reported.
        BatchApplyOtherFeeModel feeModel = findOtherFeeModel();
        if (feeModel == null) {
            return true;
        }
        if (feeModel.refund_shipping_fee_enable == 1 && !feeModel.input_shipping_fee_right) {
            showToastMessage("请正确输入运费退款金额");
            return false;
        } else if (feeModel.refund_other_shipping_fee_enable ==1 && !feeModel.input_other_shipping_fee_right) {
            showToastMessage("请正确输入额外配送费退款金额");
            return false;
        } else if (feeModel.refund_packing_fee_enable == 1 && !feeModel.input_packing_fee_right) {
            showToastMessage("请正确输入包装费退款金额");
            return false;
        }

        return true;
    }

    /**
     * 找到其他费用
     * @return
     */
    public BatchApplyOtherFeeModel findOtherFeeModel() {
        // Returns the first fee row found, or null when updateSelectAllState has removed it or
        // never added it.
        for (Object object : adapter.items) {
            if (object instanceof BatchApplyOtherFeeModel) {
                return (BatchApplyOtherFeeModel) object;
            }
        }
        return null;
    }

    public BackApplyModel.BackApplDataModel.BackModel getBackModel() {
        // Null until the refresh response sets applyData.
        return applyData.model;
    }

    public void onBackNumberChanged(final String recordId, final String backNumber, final int position) {
        // The price request is posted through clickThrottle, created with 500L, rather than sent
        // right away; the runnable captures the arguments of this call.
        clickThrottle.postDelayed(new Runnable() {
            @Override
            public void run() {
                requestBackPrice(recordId, backNumber, position);
            }
        });
    }

    /**
     * Returns a new list, in adapter order, of goods that are both selected and returnable; the
     * list is empty when there are none.
     */
    public ArrayList<BackApplyModel.BackApplDataModel.BackApplOrderGoodsModel> getSelectedGoods() {
        ArrayList<BackApplyModel.BackApplDataModel.BackApplOrderGoodsModel> list = new ArrayList<>();
        for (int i = 0; i < adapter.items.size(); i++) {
            if (adapter.items.get(i) instanceof BackApplyModel.BackApplDataModel.BackApplOrderGoodsModel
                    && ((BackApplyModel.BackApplDataModel.BackApplOrderGoodsModel) adapter.items.get(i)).selected
                    && ((BackApplyModel.BackApplDataModel.BackApplOrderGoodsModel) adapter.items.get(i)).back_enable) {

                list.add((BackApplyModel.BackApplDataModel.BackApplOrderGoodsModel) adapter.items.get(i));

            }
        }
        return list;
    }

    Throttle clickThrottle = new Throttle(500L);

    @Override
    protected void onRequestSucceed(int what, String result) {
        switch (HttpType.fromOrdinal(what)) {
            // HTTP_INFO results are ignored here; back-price replies are handled by their own
            // listener in requestBackPrice.
            case HTTP_INFO:
                break;
            case HTTP_REFRESH:
                ResponseHandler.getInstance().loadBatchRefund(result, new ResultCallback<BackApplyModel>() {
                    @Override
                    public void onError(String msg) {
                        // If the refund data fails to load, the host activity is closed after the
                        // toast.
                        showToastMessage(msg);
                        getActivity().finish();
                    }

                    @Override
                    public void onSuccess(BackApplyModel data) {
                        applyData = data.data;
                        // The goods are appended to any items already in the adapter rather than
                        // replacing them.
                        adapter.items.addAll(data.data.order_goods_list);
                        getActivity().setTitle(data.data.title);

                        tvTitle.setText(data.data.step_one_title);


                        // The fee row starts with the order's fee amounts but is not put into the
                        // list here; updateSelectAllState decides that.
                        otherFeeModel = new BatchApplyOtherFeeModel();
                        otherFeeModel.refund_shipping_fee_enable = applyData.refund_shipping_fee_enable;
                        otherFeeModel.refund_other_shipping_fee_enable = applyData.refund_other_shipping_fee_enable;
                        otherFeeModel.refund_packing_fee_enable = applyData.refund_packing_fee_enable;
                        otherFeeModel.shipping_fee = applyData.order_info.shipping_fee;
                        otherFeeModel.other_shipping_fee = applyData.order_info.other_shipping_fee;
                        otherFeeModel.packing_fee = applyData.order_info.packing_fee;


                        adapter.notifyDataSetChanged();
                    }
                });
                break;
            default:
                super.onRequestSucceed(what, result);
        }
    }

    @OnClick({R.id.image_checkbox, R.id.tv_edit, R.id.tv_next_step})
    @Override
    public void onClick(View view) {
        // Goods rows report VIEW_TYPE_CHECK together with their row position; the three views
        // listed in @OnClick fall through to the default branch and are dispatched by id.
        ViewType viewType = AppUtils.getViewState(view);
        int position = StringUtils.getPosition(view);
        AppUtils.getTagExtra(view, Object.class);

        switch (viewType) {
            case VIEW_TYPE_CHECK:

                //选择记录
                BackApplyModel.BackApplDataModel.BackApplOrderGoodsModel goodsModel = (BackApplyModel.BackApplDataModel.BackApplOrderGoodsModel) adapter.items.get(position);
                // The assignment toggles selected and then tests the new value, so the set gains
                // the record id on select and loses it on deselect.
                if (goodsModel.selected = !goodsModel.selected) {
                    selectedRecordIds.add(goodsModel.record_id);
                } else {
                    selectedRecordIds.remove(goodsModel.record_id);
                }
                updateSelectAllState();
                break;
            default:
                switch (view.getId()) {
                    case R.id.image_checkbox:
                        // Flips the header state, then rebuilds the set from scratch so it holds
                        // exactly the returnable goods; goods without back_enable keep their own
                        // selected flag.
                        selectAll = !selectAll;
                        selectedRecordIds.clear();

                        for (int i = 0; i < adapter.items.size(); i++) {
                            Object item = adapter.items.get(i);
                            if (item instanceof BackApplyModel.BackApplDataModel.BackApplOrderGoodsModel) {
                                BackApplyModel.BackApplDataModel.BackApplOrderGoodsModel goodsModel1 = (BackApplyModel.BackApplDataModel.BackApplOrderGoodsModel) item;
                                if (goodsModel1.back_enable) {
                                    goodsModel1.selected = selectAll;
                                    if (goodsModel1.selected) {
                                        selectedRecordIds.add(goodsModel1.record_id);
                                    }
                                }
                            }
                        }

                        updateSelectAllState();
                        break;
                    case R.id.tv_edit:
                        showStepOne();
                        break;
                    case R.id.tv_next_step:
                        goToStepTwo();
                        break;
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // layoutId is set in onCreate so that it is in place before onCreateView runs.
        layoutId = R.layout.fragment_batch_refund;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // tvNextStep is used right after super.onCreateView, so the bound views are set by the
        // time that call returns.
        tvNextStep.setBackground(helper.createSolidDrawable(R.color.colorPrimary, 50.0F));
        // The order id comes from the host activity's intent rather than from fragment arguments,
        // and the refresh request for it is queued before the adapter is built.
        orderId = getActivity().getIntent().getStringExtra(ParamKey.KEY_ORDER_ID.getKeyName());

        addRequest(OrderRequestFactory.getInstance().refreshOrder(orderId));

        adapter = new BatchApplyGoodsAdapter();
        // The adapter sends clicks to this fragment's onClick and holds this fragment as
        // refundFragment.
        adapter.clickListener = this;
        adapter.refundFragment = this;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);


        return view;
    }


}
