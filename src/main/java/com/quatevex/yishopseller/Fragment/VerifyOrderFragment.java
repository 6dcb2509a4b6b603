/*
 * Shows an order to be checked off by code and lets the user confirm it. onCreate builds the
 * adapter and presenter through overridable factories and reads the order identifiers from the
 * arguments. onCreateView wires the goods list, gives the presenter this fragment as its view,
 * hides the confirm button and issues the detail request. Every successful reply is passed to the
 * presenter, and failures show a toast. The presenter's view is detached in onDestroy.
 */
package com.quatevex.yishopseller.Fragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import app.resource.common.http.HttpRequest;
import app.resource.common.util.StringUtils;

import com.android.yzkj.business.R;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.yishopseller.Adapter.OrderDetailGoodsAdapter;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfoModel;
import com.quatevex.yishopseller.ResponseModel.Order.OrderDetail.ModelOrderDetail;
import com.quatevex.yishopseller.ResponseModel.Order.OrderInfoModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.SpeechManager;
import com.quatevex.yishopseller.button.AppContext;
import com.quatevex.yishopseller.button.OrderDetailPanel;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.presenter.OrderDetailPresenter2;
import com.quatevex.yishopseller.view.OrderDetailView;

import java.util.List;

public class VerifyOrderFragment extends BaseFragment implements OrderDetailView {
    protected OrderDetailPanel orderHelper = new OrderDetailPanel();
    @BindView(R.id.fragment_verify_order_goodsRecyclerView)
    CommonRecyclerView goodsRecyclerView;
    @BindView(R.id.ll_order_wraper)
    protected LinearLayout ll_wraper;
    @BindView(R.id.ll_pay_wraper)
    protected LinearLayout ll_pay_wraper;
    @BindView(R.id.fragment_verify_order_orderStatusImageView)
    ImageView orderStatusImageView;
    @BindView(R.id.ll_integral_amount)
    View ll_integral_amount;
    @BindView(R.id.tv_integral_amount)
    TextView tv_integral_amount;
    @BindView(R.id.fragment_verify_order_orderStatusLinearLayout)
    View orderStatusLinearLayout;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.revision_reason)
    TextView revision_reason;
    @BindView(R.id.tv_revision_status_format)
    TextView orderStatusTextView;
    @BindView(R.id.tv_confirm_button)
    TextView verifyButton;
    /**
     * Order arguments are read once in onCreate; any of them stays null when its argument is
     * missing.
     */
    private String orderId;
    private String virtualCode;
    private String integralOrderCode;
    private String orderSn;
    /**
     * Sent with every detail request; it starts as the argument value and is replaced by whatever
     * showTitle receives.
     */
    private String isBoolean;
    private OrderDetailGoodsAdapter goodsAdapter;
    private OrderDetailPresenter2 presenter;

    private void submitVerify() {
        // The choice rests on integralOrderCode alone: with no integral code the order is
        // delivered, otherwise delivery is confirmed. Both calls use orderId, which is null if it
        // was not passed.
        if (StringUtils.isEmpty(this.integralOrderCode)) {
            sendRequest(this.presenter.getOrderRepository().deliverOrder(orderId));
        } else {
            sendRequest(this.presenter.getOrderRepository().confirmDeliveryOrder(orderId));
        }
    }

    private void readArguments() {
        Bundle args = this.getArguments();
        // An absent or empty bundle leaves all five fields null, which sends setRefreshEnabled
        // down its last branch.
        if (!AppUtils.isEmptyObject(args) && !args.isEmpty()) {
            this.orderSn = args.getString(ParamKey.KEY_ORDER_SN.getKeyName());
            this.virtualCode = args.getString(ParamKey.KEY_VIRTUAL_CODE.getKeyName());
            this.integralOrderCode = args.getString(ParamKey.KEY_INTEGRAL_ORDER_CODE.getKeyName());
            this.orderId = args.getString(ParamKey.KEY_ID.getKeyName());
            this.isBoolean = args.getString(ParamKey.KEY_BOOLEAN.getKeyName());
        }
    }

    public void sendRequest(HttpRequest request) {
        // A request is queued only when the base reports a network; otherwise a toast is shown and
        // the request is dropped.
        if (this.hasNetwork()) {
            this.addRequest(request);
        } else {
            this.showNoNetwork();
        }
    }

    /**
     * Overridable factory called once from onCreate, so a subclass can supply another adapter.
     */
    protected OrderDetailGoodsAdapter createAdapter() {
        return new OrderDetailGoodsAdapter();
    }

    @Override
    public void showTitle(String title) {
        // Stores the value as the flag passed with later detail requests, not as a displayed
        // title.
        this.isBoolean = title;
    }

    protected OrderDetailPresenter2 createPresenter() {
        return new OrderDetailPresenter2();
    }

    @Override
    public void showOrderDetail(ModelOrderDetail responseModel) {
        orderStatusTextView.setText(responseModel.data.revision_status_format);
        // Statuses "0" and "1" get the same red-to-primary gradient and image, and "0" also speaks
        // a scan-success prompt. Status "2" switches to the grey pair, and any other value leaves
        // the previous look unchanged. equals is called on the status, so it must not be null.
        if (responseModel.data.revision_status.equals("0")) {
            this.orderStatusLinearLayout.setBackground(helper.createGradientDrawable(Color.parseColor("#fb5858"), ContextCompat.getColor(this.getContext(), R.color.colorPrimary), 0, GradientDrawable.Orientation.RIGHT_LEFT));
            orderStatusImageView.setBackgroundResource(R.mipmap.bg_writeoff_status);
            SpeechManager.getInstance().speak("扫码成功，请核销");
        } else if (responseModel.data.revision_status.equals("1")) {
            this.orderStatusLinearLayout.setBackground(helper.createGradientDrawable(Color.parseColor("#fb5858"), ContextCompat.getColor(this.getContext(), R.color.colorPrimary), 0, GradientDrawable.Orientation.RIGHT_LEFT));
            orderStatusImageView.setBackgroundResource(R.mipmap.bg_writeoff_status);
        } else if (responseModel.data.revision_status.equals("2")) {
            this.orderStatusLinearLayout.setBackground(helper.createGradientDrawable(Color.parseColor("#909090"), Color.parseColor("#818181"), 0, GradientDrawable.Orientation.RIGHT_LEFT));
            orderStatusImageView.setBackgroundResource(R.mipmap.bg_writeoff_status_gray);
        }

        // Only the first reason is shown; with no reasons the text keeps its prior visibility.
        if (!StringUtils.isNull(responseModel.data.revision_reason) && responseModel.data.revision_reason.size() > 0) {
            revision_reason.setVisibility(View.VISIBLE);
            revision_reason.setText(responseModel.data.revision_reason.get(0));
        }

        // Unlike the reason row, the end time row is shown or hidden on every reply.
        if (!StringUtils.isEmpty(responseModel.data.order_info.end_time_format)) {
            tv_time.setVisibility(View.VISIBLE);
            tv_time.setText(responseModel.data.order_info.end_time_format);
        } else {
            tv_time.setVisibility(View.GONE);
        }
    }

    public void showNoNetwork() {
        this.showToastMessage(AppContext.getNetworkErrorMessage());
    }

    @Override
    public void setRefreshEnabled(boolean refreshEnabled) {
        // The argument is ignored; this always issues a detail request. A virtual code takes
        // priority over an integral code, the order serial is the fallback, and each is sent with
        // isBoolean.
        if (!StringUtils.isEmpty(this.virtualCode)) {
            sendRequest(this.presenter.getOrderRepository().getVirtualOrderDetail(this.virtualCode, this.isBoolean));
        } else if (!StringUtils.isEmpty(this.integralOrderCode)) {
            sendRequest(this.presenter.getOrderRepository().getOrderDetailRevised(integralOrderCode, this.isBoolean));
        } else {
            sendRequest(this.presenter.getOrderRepository().getOrderDetailRevisedAlt(orderSn, this.isBoolean));
        }
    }

    @Override
    public void showOrderStatusText(OrderInfoModel orderInfo, String paymentDescription) {
        // Delegates the amount and payment rows to the static panel helper, which fills the two
        // wrappers.
        OrderDetailPanel.setOrderAmountInfo(this.getActivity(), orderInfo, ll_wraper, ll_pay_wraper);
    }

    @Override
    protected void onRequestFailed(int id, String message) {
        // The base handling runs first, then a generic request-error toast is added for every
        // failed id.
        super.onRequestFailed(id, message);
        showToastMessage(AppContext.getRequestErrorMessage());
    }

    @Override
    public void showGoods(List<GoodsInfoModel> goods) {
        // Null or empty lists are ignored, so the goods already shown stay on screen.
        if (!StringUtils.isNull(goods) && goods.size() > 0) {
            this.goodsAdapter.clearItems();
            this.goodsAdapter.addItems(goods);
            this.goodsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showOrderPrice(OrderInfoModel orderInfo) {
        // The points row is always made visible here, and the amount gets the points label
        // appended: 120 is shown as "120" followed by that label.
        ll_integral_amount.setVisibility(View.VISIBLE);
        tv_integral_amount.setText(orderInfo.order_points + "积分");
    }

    @Override
    protected void onRequestSucceed(int id, String message) {
        // Every reply, whatever its id, goes to the presenter; the base handler is not called.
        presenter.handleResponse(id, message);
    }

    @Override
    public void showTabIndex(int pageIndex) {
        verifyButton.setText("确认核销");
        // pageIndex is used directly as a visibility value, so callers must pass View.VISIBLE,
        // View.INVISIBLE or View.GONE.
        verifyButton.setVisibility(pageIndex);
    }

    @Override
    public void showMessage(String message) {
        showToastMessage(message);
        // The message shown is also spoken, so the spoken result matches the reply.
        SpeechManager.getInstance().speak(message);
    }

    @Override
    @OnClick({R.id.tv_confirm_button})
    public void onClick(View v) {
        // The id check stops clicks from any other view that reaches onClick from submitting.
        if (v.getId() == R.id.tv_confirm_button) {
            submitVerify();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.layoutId = R.layout.fragment_verify_order;
        this.goodsAdapter = this.createAdapter();
        this.presenter = this.createPresenter();
        // Arguments are read after the presenter exists but before any view, so the identifiers
        // are set when onCreateView sends the request.
        this.readArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        this.goodsRecyclerView.setLayoutManager(layoutManager);
        this.goodsRecyclerView.setAdapter(this.goodsAdapter);
        // The presenter gets its view before the request is sent, so a reply can reach these
        // methods.
        this.presenter.setView(this);
        // Starts hidden; within this class only showTabIndex changes it.
        verifyButton.setVisibility(View.GONE);
        this.setRefreshEnabled(true);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the setView call made in onCreateView.
        this.presenter.detachView();
    }
}
