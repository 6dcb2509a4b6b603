/*
 * Base for order detail screens, built on the OrderActionView callbacks, most of which do nothing
 * here and are left to subclasses. onCreate builds the goods adapter, the presenter from
 * createPresenter and the OrderDetailPanel, and reads the order key from the arguments.
 * onCreateView prepares the panel, the goods list and the rotated table-number label, hides the
 * publish button, calls loadOrderDetail through refreshData, and then binds the presenter. Every
 * successful reply goes to the presenter, which drives the show methods. Events from elsewhere can
 * reload the detail or show the no-permission state.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Adapter.DetailGoodsAdapter;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfoModel;
import com.quatevex.yishopseller.ResponseModel.Order.ButtonModel;
import com.quatevex.yishopseller.ResponseModel.Order.OrderDetail.DataModelOrderDetail;
import com.quatevex.yishopseller.ResponseModel.Order.OrderInfoModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.Navigator;
import com.quatevex.yishopseller.View.CustomListView;
import com.quatevex.yishopseller.button.OrderDetailPanel;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.presenter.OrderDetailPresenter;
import com.quatevex.yishopseller.view.OrderActionView;

import app.resource.event.EventMessage;
import app.resource.common.http.HttpRequest;
import app.resource.common.util.StringUtils;

import java.util.List;

public abstract class BaseOrderDetailFragment<P extends OrderDetailPresenter> extends BaseFragment implements OrderActionView {
    @BindView(R.id.ll_order_wraper)
    protected LinearLayout ll_wraper;

    @BindView(R.id.ll_pay_wraper)
    protected LinearLayout ll_pay_wraper;

    @BindView(R.id.layout_order_detail_orderNumberTipTextView)
    protected TextView orderNumberTipTextView;

    @BindView(R.id.layout_order_detail_orderNumberTextView)
    protected TextView orderNumberTextView;

    @BindView(R.id.layout_order_detail_chooseLogisticsTextView)
    protected TextView chooseLogisticsTextView;

    @BindView(R.id.layout_order_detail_scanWayBillImageView)
    protected ImageView scanWayBillImageView;

    @BindView(R.id.layout_order_detail_wayBillNumberEdiText)
    protected EditText wayBillNumberEdiText;

    @BindView(R.id.layout_order_detail_consignorRelativeLayout)
    protected RelativeLayout consignorRelativeLayout;

    @BindView(R.id.layout_order_detail_consigneeAddressTextView)
    protected TextView consigneeAddressTextView;

    @BindView(R.id.layout_order_detail_consigneePhoneTextView)
    protected TextView consigneePhoneTextView;
    @BindView(R.id.layout_order_detail_logisticsInfoTipTextView)
    protected TextView logisticsInfoTipTextView;
    @BindView(R.id.layout_order_detail_consigneeRelativeLayout)
    protected RelativeLayout consigneeRelativeLayout;
    @BindView(R.id.layout_order_detail_goodsList)
    protected CustomListView goodsList;

    @BindView(R.id.layout_order_detail_wayBillLinearLayout)
    protected LinearLayout wayBillLinearLayout;

    @BindView(R.id.tv_confirm_button)
    protected TextView confirmTextView;

    @BindView(R.id.layout_order_detail_tableNumberTextView)
    protected TextView tableNumberTextView;

    /**
     * Holds the latest detail passed to showOrderDetail; it is null until then.
     */
    protected DataModelOrderDetail orderDetail;

    /**
     * Filled by showGoods and cleared by the refresh event.
     */
    private DetailGoodsAdapter goodsAdapter;
    protected P presenter;
    /**
     * The argument under KEY_ID, which is passed to loadOrderDetail. It is separate from orderId,
     * which only showShippingDialog sets.
     */
    protected String orderKey;
    protected String orderId;
    protected String orderSn;
    protected String consigneePhone;
    protected String consigneeName;
    protected String shipTag;
    protected OrderDetailPanel detailHelper;


    public void loadRequest(HttpRequest request) {
        if (StringUtils.isNetworkConnected(this.getContext())) {
            // The dialog is shown before the request is queued; nothing in this method hides it
            // again.
            this.loadingDialog.show();
            this.addRequest(request);
        } else {
            this.showNetworkError();
        }

    }

    @Override
    public void onActionStart() {
        // Hides the bottom buttons while an action runs.
        this.detailHelper.hideBottomButtons();
    }

    @Override
    public void showOrderStatus(int orderStatus) {
    }

    @Override
    public void showShippingDialog(String orderId, String orderSn, String consigneePhone, String consigneeName, String shipTag, OrderInfoModel order) {
        // Only stores the shipping values; no dialog is shown here.
        this.orderId = orderId;
        this.orderSn = orderSn;
        this.consigneePhone = consigneePhone;
        this.consigneeName = consigneeName;
        this.shipTag = shipTag;
    }


    @Override
    public void showTrackingInfo(String shipName, String shipNo) {
    }

    protected void bindPresenter() {
        // Called at the end of onCreateView, and undone by unbindPresenter in onDestroy.
        this.presenter.setView(this);
    }

    protected void unbindPresenter() {
        this.presenter.detachView();
    }

    @Override
    public void finishScreen() {
        this.getActivity().finish();
    }

    @Override
    public void hideDialog() {

    }

    protected void initExtras() {
    }

    @Override
    public void openPage(Class<?> cls, Bundle bundle) {
        Navigator.startShellActivityWithBundle(this.getActivity(), cls, bundle);
    }

    protected void initViews() {
    }

    protected abstract P createPresenter();

    protected void initData() {
    }

    protected abstract void loadOrderDetail(String orderId);

    protected void onMoreAction(ViewType viewType) {
    }

    protected void onMoreButtonAction(ViewType viewType, View view) {
    }

    protected void hidePublishButton() {
        // The label is set even though the button is hidden, so a subclass only needs to make it
        // visible again.
        this.confirmTextView.setText("确认发布");
        this.confirmTextView.setVisibility(View.GONE);
    }

    @Override
    public void showPaymentDialog(int i, String str, ViewType viewType) {
    }

    public void refreshData(boolean isRefresh) {
        // The flag is ignored; it always reloads the detail by orderKey.
        this.loadOrderDetail(this.orderKey);
    }

    public void showNetworkError() {
        this.showToastMessage(this.getString(R.string.net_work_connect_failed));
    }

    public void onNoPermission(int type) {
        // Passes the permission type on to the panel.
        this.detailHelper.setNoOperatePermissionVisibility(type);
    }

    @Override
    public void showDeliveryInfo(String str) {
    }

    @Override
    public void showOrderInfo(OrderInfoModel model) {
        this.detailHelper.setVatInvoice(model);
    }

    @Override
    public void showInvoice(OrderInfoModel model) {
    }

    @Override
    public void showPayment(OrderInfoModel model) {
    }

    @Override
    public void showAddress(OrderInfoModel model) {
    }

    @Override
    public void showBuyer(OrderInfoModel model) {
    }

    @Override
    public void showOrderSummary(OrderInfoModel model) {
    }

    @Override
    public void onOrderUpdated() {
    }

    @Override
    public void showOrderDetail(DataModelOrderDetail model) {
        this.orderDetail = model;
    }

    @Override
    public void showRemark(String str) {
        this.detailHelper.setLeaveMessage(str);
    }


    @Override
    public void showAttachments(String str, List<String> list) {
    }

    @Override
    public void showOrderStatusText(OrderInfoModel model, String str) {
    }

    @Override
    public void showGoodsImages(String str, List<String> list) {
    }

    @Override
    public void showReceiverName(String str) {
    }

    @Override
    public void showOrderNo(String str) {
    }

    @Override
    public void showShippingInfo(String str, String str2, String str3, String str4, String str5, String str6) {
    }

    @Override
    public void showButtons(List<ButtonModel> list, OrderInfoModel model) {
    }

    @Override
    protected void onRequestFailed(int i, String str) {
        // The base handling runs first, then a generic failure toast.
        super.onRequestFailed(i, str);
        this.showToastMessage(this.getString(R.string.requestFailed));
    }

    @Override
    public void showGoods(List<GoodsInfoModel> list) {
        // An empty list leaves the adapter's current goods unchanged.
        if (!StringUtils.isEmpty(list) && list.size() > 0) {
            this.goodsAdapter.setItems(list);
        }
    }

    @Override
    protected void onRequestSucceed(int i, String str) {
        // Every reply is decoded by the presenter, which then calls this view's show methods.
        this.presenter.handleResponse(i, str);
    }

    @Override
    public void showMessage(String message) {
        this.showToastMessage(message);
    }

    @Override
    @OnClick({R.id.layout_order_detail_orderNumberCopyTextView, R.id.item_order_moreTextView})
    public void onClick(View view) {
        // The view-type tag is checked first, then the copy button's id; anything else goes to
        // onMoreAction.
        ViewType viewType = AppUtils.getViewState(view);
        if (viewType == ViewType.VIEW_TYPE_MORE) {
            this.onMoreButtonAction(viewType, view);

        }  else if (view.getId() == R.id.layout_order_detail_orderNumberCopyTextView) {
            // Copies the trimmed order number; the toast is the tip label followed by "已复制".
            AppUtils.copyToClipboard(this.getActivity(), this.orderNumberTextView.getText().toString().trim(), this.orderNumberTipTextView.getText().toString() + "已复制");
        } else {
            this.onMoreAction(viewType);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.layoutId = R.layout.layout_order_detail;
        // The adapter, presenter and panel are created here, before any view exists, so
        // onCreateView and the show callbacks can use them.
        this.goodsAdapter = new DetailGoodsAdapter();
        this.presenter = this.createPresenter();
        this.detailHelper = new OrderDetailPanel();
        Bundle bundle2 = this.getArguments();
        if (!AppUtils.isEmptyObject(bundle2) && !bundle2.isEmpty()) {
            // orderKey stays null when the arguments are missing or empty.
            this.orderKey = bundle2.getString(ParamKey.KEY_ID.getKeyName());
        }
        // Runs after orderKey is set, so initExtras and initData can read it.
        this.initExtras();
        this.initData();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = super.onCreateView(layoutInflater, viewGroup, bundle);

        // The panel must find its views before showRemark, showOrderInfo or onActionStart use it.
        detailHelper.initViews(view);

        this.goodsList.setAdapter(this.goodsAdapter);
        this.tableNumberTextView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Keeps the pivot at the centre after every layout, so the -8 degree rotation
                // turns the label about its middle. For example, a width of 120 gives pivotX 60.
                v.setPivotX((float) (v.getWidth() / 2));
                v.setPivotY((float) (v.getHeight() / 2));
            }
        });
        this.tableNumberTextView.setRotation(-8.0f);
        this.hidePublishButton();
        this.initViews();
        // loadOrderDetail is called before bindPresenter sets the presenter's view; the reply
        // arrives later through onRequestSucceed.
        this.refreshData(true);
        this.bindPresenter();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the view from the presenter, undoing bindPresenter.
        this.unbindPresenter();
    }

    @Override
    public void onEvent(EventMessage eventMessage) {
        // Maps the event's type index to an EventType; types not listed are ignored.
        switch (EventType.fromOrdinal(eventMessage.getType())) {
            case EVENT_NO_PERMISSION:
                onNoPermission(0);
                break;
            case EVENT_REFRESH_ORDER_DETAIL:
                // Clearing first means that if the reloaded detail has no goods, the list ends up
                // empty, because showGoods skips an empty list.
                this.goodsAdapter.getItems().clear();
                this.refreshData(true);
                break;
            default:
                break;
        }
    }

}
