/*
 * Loads one after-sales record, identified by the ID passed in the fragment arguments, and renders
 * its goods, order, refund or service details, images, status text, deadline countdown and seller
 * action buttons. onCreate reads the ID and builds the presenter and log adapter; onCreateView
 * hands the presenter this view and sends the detail request through executeRequest. Successful
 * responses go to presenter.handleResponse, and the BackDetailView methods here (showBackInfo,
 * showBackDetailWithId, showBackDetail, showBackLogs, showStatusText, refreshDone) fill the
 * screen. Button taps either send a request directly or open another screen through Navigator. A
 * refresh event resets the log list and the timer and then reloads.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Adapter.BackDetailLogAdapter;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.ResponseModel.Back.BackDetail.BackDetailDataModel;
import com.quatevex.yishopseller.ResponseModel.Back.BackDetail.BackLogModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.DateUtil;
import com.quatevex.yishopseller.Util.Navigator;
import com.quatevex.yishopseller.View.CustomListView;
import com.quatevex.yishopseller.View.PictureDisplayLayout;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.presenter.BackDetailPresenter;
import com.quatevex.yishopseller.view.BackDetailView;

import app.resource.event.EventMessage;
import app.resource.common.http.HttpRequest;
import app.resource.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 售后详情界面，用于显示售后详情，无论是什么类型的售后，均显示在这个界面
 * 本界面主要有以下几个部分：
 * 1. 商品信息，订单信息，换货地址等基本信息
 * 2. 售后时间线
 * 3. 退款原因、说明等文本信息
 * 4. 根据售后状态显示操作按钮
 */

public class BackDetailFragment extends BaseFragment implements BackDetailView {

    /* model start */
    private BackDetailPresenter presenter;
    /**
     * Its item list holds the saved logs only while they are expanded; toggleBackLogs adds and
     * removes them, and onEvent clears it.
     */
    private BackDetailLogAdapter backLogAdapter;
    /* model end */

    /* view start */
    @BindView(R.id.img_btn_right_arrow)
    ImageView img_btn_right_arrow;

    /**
     * Read by showBackDetail to pick the receive or refuse-receipt buttons.
     */
    private boolean isGoodsReturn;

    /**
     * 售后日志
     */
    @BindView(R.id.layout_back_detail_logList)
    CustomListView logList;
    /**
     * Last non-empty log list from showBackLogs; it is kept across refreshes until a new non-empty
     * list replaces it.
     */
    private List<BackLogModel> backLogs;

    /**
     * At most one timer is live: startCountDown cancels the previous one, and onDestroy and the
     * refresh event cancel it too.
     */
    private CountDownTimer countDownTimer;
    /**
     * True means the next tap on rl_back_logs adds the logs and shows the down arrow. It starts
     * true, so the list is hidden until the first tap.
     */
    private boolean logsExpanded = true;
    /**
     * Stays null when the fragment has no arguments, and is then passed as null to every request
     * built here.
     */
    private String backId;

    @BindView(R.id.root_view)
    View root_view;

    /**
     * 商品信息
     */
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;

    /**
     * 隐藏规格属性
     */
    @BindView(R.id.ll_spec_info)
    View ll_spec_info;

    /**
     * 规格属性
     */
    @BindView(R.id.tv_spec_info)
    TextView tv_spec_info;

    @BindView(R.id.tv_spec_info_tip)
    TextView tv_spec_info_tip;

    /**
     * 买家
     */
    @BindView(R.id.tv_consignee)
    TextView tv_consignee;

    /**
     * 订单编号
     */
    @BindView(R.id.tv_order_sn)
    TextView tv_order_sn;

    /**
     * 单价
     */
    @BindView(R.id.tv_goods_price)
    TextView tv_goods_price;

    /**
     * 快递
     */
    @BindView(R.id.tv_shipping_fee)
    TextView tv_shipping_fee;

    /**
     * 退款编号
     */
    @BindView(R.id.tv_back_sn)
    TextView tv_back_sn;

    /**
     * 退款金额
     */
    @BindView(R.id.tv_refund_money)
    TextView tv_refund_money;

    /**
     * 退款方式
     */
    @BindView(R.id.tv_refund_type)
    TextView tv_refund_type;

    /**
     * 退款原因
     */
    @BindView(R.id.tv_back_reason_format)
    TextView tv_back_reason_format;

    /**
     * 退款要求
     */
    @BindView(R.id.tv_back_type)
    TextView tv_back_type;

    /**
     * 说明
     */
    @BindView(R.id.tv_back_desc)
    TextView tv_back_desc;

    @BindView(R.id.tv_back_desc_tip)
    TextView tv_back_desc_tip;

    /**
     * 售后地址
     */
    @BindView(R.id.rl_address_info)
    View rl_address_info;

    /**
     * 换货、维修地址
     */
    @BindView(R.id.tv_address_info)
    TextView tv_address_info;

    /**
     * 图片
     */
    @BindView(R.id.pdl)
    PictureDisplayLayout pdl;

    /**
     * 日志展开区域
     */
    @BindView(R.id.rl_back_logs)
    View rl_back_logs;

    /**
     * Row holding the two action buttons; showBackDetail decides its visibility.
     */
    @BindView(R.id.ll_buttons)
    View ll_buttons;

    @BindView(R.id.tv_button_one)
    TextView tv_button_one;
    @BindView(R.id.tv_button_two)
    TextView tv_button_two;

    @BindView(R.id.tv_back_status_format)
    TextView tv_back_status_format;

    /**
     * Shared output for fixed status messages and for the live countdown text, so a running timer
     * overwrites whatever was set here last.
     */
    @BindView(R.id.tv_back_contents)
    TextView tv_back_contents;
    /* view end */

    /* operation body start */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before onCreateView, where the base class's onCreateView is called to build the
        // view.
        this.layoutId = R.layout.fragment_back_detail;

        readArguments();

        // The presenter and adapter are created here, before onCreateView uses them.
        initPresenterAndAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bound view fields are used right after this call, so they have to be bound within
        // it.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Must precede loadDetail, so that the response can reach this view.
        presenter.setView(this);

        // Tags the log header with VIEW_TYPE_TOGGLE so that onClick routes taps on it to
        // toggleBackLogs.
        AppUtils.setViewState(rl_back_logs, ViewType.VIEW_TYPE_TOGGLE);
        rl_back_logs.setOnClickListener(this);

        // Log rows report clicks to this fragment's onClick as well.
        backLogAdapter.clickListener = this;
        logList.setAdapter(backLogAdapter);

        // The first detail request is sent only after all views, listeners and the adapter are in
        // place.
        loadDetail(true);

        return view;
    }

    private void initPresenterAndAdapter() {

        presenter = new BackDetailPresenter();

        backLogAdapter = new BackDetailLogAdapter();
    }

    /**
     * 解析从Bundle中传输进来的数据
     */
    private void readArguments() {

        Bundle bundle = getArguments();

        // Both a missing bundle and an empty one leave backId unset.
        if (!AppUtils.isEmptyObject(bundle) && !bundle.isEmpty()) {

            //售后ID
            backId = bundle.getString(ParamKey.KEY_ID.getKeyName());
        }
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onOrderAction(int requestType, int filePosition, int remotePosition) {

        super.onOrderAction(requestType, filePosition, remotePosition);

        switch (ViewType.fromOrdinal(requestType)) {

            // This result comes from the confirm dialog opened for VIEW_TYPE_PICKUP in onClick.
            // Only after confirming is the pick-up agreement sent.
            case VIEW_TYPE_PICKUP:

                executeRequest(presenter.getDataManager().confirmEditOrder(backId));

                break;
        }
    }

    /**
     * 当请求出错的内容
     */
    @Override
    protected void onRequestSucceed(int index, String message) {

        // Passes the request index with the raw message, so the presenter can tell which of the
        // requests sent here answered.
        presenter.handleResponse(index, message);
    }

    /**
     * 发出请求
     */
    public void executeRequest(HttpRequest request) {
        // Offline requests are not queued: they are dropped after showNoNetwork, and nothing
        // retries them.
        if (StringUtils.isNetworkConnected(getContext())) {
            addRequest(request);
        } else {
            showNoNetwork();
        }
    }

    /* operation body end */

    /* operation footer start */
    public void showNoNetwork() {
    }

    @Override
    public void refreshDone() {
        root_view.setVisibility(View.VISIBLE);
    }

    /**
     * 加载售后详情
     */
    public void loadDetail(boolean force) {

        // Always asks for the record by backId with the second argument true.
        executeRequest(presenter.getDataManager().getInfoById(backId, true));
    }
    /* operation footer end */

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, a pending onFinish could still fire after the screen is gone and send a
        // timeout request.
        cancelCountDown();
    }

    /* view operation start */

    /**
     * 上方商品、订单、收货信息
     */
    @Override
    public void showBackInfo(BackDetailDataModel model) {

        tv_goods_name.setText(model.sku_info.sku_name);

        if (!StringUtils.isEmpty(model.goods_info.spec_info)) {

            ll_spec_info.setVisibility(View.VISIBLE);
            // Two-character labels carry filler text drawn in #ffffff between their characters,
            // and the value is set separately in grey.
            tv_spec_info_tip.setText(Html.fromHtml("属<font color=\"#ffffff\">占位</font/>性："));
            tv_spec_info.setText(Html.fromHtml("<font color=\"#666666\">" + model.goods_info.spec_info + "</font/>"));
        } else ll_spec_info.setVisibility(View.GONE);

        tv_consignee.setText(Html.fromHtml("买<font color=\"#ffffff\">占位</font/>家：<font color=\"#666666\">" + model.order_info.consignee + "</font/>"));
        tv_order_sn.setText(Html.fromHtml("订单编号：<font color=\"#666666\">" + model.order_info.order_sn + "</font/>"));
        tv_goods_price.setText(Html.fromHtml("单<font color=\"#ffffff\">占位</font/>价：<font color=\"#666666\">" + model.goods_info.goods_price + "*" + model.goods_info.goods_number + "(数量)</font/>"));
        // Only the shipping fee goes through AppUtils.formatPrice; price and quantity are joined
        // raw as price*number.
        tv_shipping_fee.setText(Html.fromHtml("快<font color=\"#ffffff\">占位</font/>递：<font color=\"#666666\">" + AppUtils.formatPrice(model.order_info.shipping_fee) + "</font/>"));

        // Types 3 and 4 show a service number, service_name, address and description, and hide the
        // three refund rows. Type 3 reads exchange_desc and type 4 reads repair_desc.
        if (model.back_info.back_type == 3 || model.back_info.back_type == 4) {

            tv_back_sn.setText(Html.fromHtml("售后编号：<font color=\"#666666\">" + model.back_info.back_sn + "</font/>"));
            tv_refund_money.setText(Html.fromHtml("售后类型：<font color=\"#666666\">" + model.service_name + "</font/>"));
            //退款方式
            tv_refund_type.setVisibility(View.GONE);
            //退款原因
            tv_back_reason_format.setVisibility(View.GONE);
            //退款要求
            tv_back_type.setVisibility(View.GONE);

            rl_address_info.setVisibility(View.VISIBLE);
            tv_address_info.setText(Html.fromHtml("<font color=\"#666666\">" + model.addr_info + "</font/>"));

            tv_back_desc_tip.setText(Html.fromHtml("说<font color=\"#ffffff\">占位</font/>明："));

            if (model.back_info.back_type == 3)
                tv_back_desc.setText(model.back_info.exchange_desc);
            else
                tv_back_desc.setText(model.back_info.repair_desc);

        } else {

            // All other types show refund number, amount with item count, method, reason and
            // requirement. refund_type values other than 0 or 1 and back_type values other than 1
            // or 2 leave those rows' text as it was.
            tv_back_sn.setText(Html.fromHtml("退款编号：<font color=\"#666666\">" + model.back_info.back_sn + "</font/>"));
            tv_refund_money.setText(Html.fromHtml("退款金额：<font color=\"#666666\">" + AppUtils.formatPrice(model.back_info.refund_money) + "(" + model.back_info.back_number + "件)</font/>"));


            //退款方式
            if (model.back_info.refund_type == 0) {
                tv_refund_type.setText(Html.fromHtml("退款方式：<font color=\"#666666\">退回用户余额</font/>"));
            } else if (model.back_info.refund_type == 1) {
                tv_refund_type.setText(Html.fromHtml("退款方式：<font color=\"#666666\">退回原支付方式</font/>"));
            }

            //退款原因
            tv_back_reason_format.setText(Html.fromHtml("退款原因：<font color=\"#666666\">" + model.back_info.back_reason_format + "</font/>"));

            //退款要求
            if (model.back_info.back_type == 1) {
                tv_back_type.setText(Html.fromHtml("退款要求：<font color=\"#666666\">仅退款</font/>"));
            } else if (model.back_info.back_type == 2) {
                tv_back_type.setText(Html.fromHtml("退款要求：<font color=\"#666666\">退款退货</font/>"));
            }

            tv_back_desc_tip.setText(Html.fromHtml("说<font color=\"#ffffff\">占位</font/>明："));
            tv_back_desc.setText(model.back_info.back_desc);

            rl_address_info.setVisibility(View.GONE);
        }

        // Each of the up to three image fields is kept only when non-empty, so pdl receives
        // between zero and three URLs in field order.
        ArrayList<String> images = new ArrayList<>();
        if (!StringUtils.isEmpty(model.back_info.back_img1)) images.add(model.back_info.back_img1);
        if (!StringUtils.isEmpty(model.back_info.back_img2)) images.add(model.back_info.back_img2);
        if (!StringUtils.isEmpty(model.back_info.back_img3)) images.add(model.back_info.back_img3);

        pdl.setImages(images);
    }


    /**
     * 根据售后类型和状态构建倒计时内容进行显示
     *
     * @param model         当前详情
     * @param clientTimeSec 当前时间，单位秒
     */
    @Override
    public void showBackDetailWithId(BackDetailDataModel model, long clientTimeSec) {

        // Seconds left until disabled_time, for example disabled_time 5000 and clientTimeSec 4940
        // give 60. It can be zero or negative once the deadline has passed.
        long leftTime;

        switch (model.back_info.back_type) {
            case 1:
            case 2:
                leftTime = model.back_info.disabled_time - clientTimeSec;

                // Status 0 starts timer type 1. For back_type 2 with last_time above 0, the lead
                // text becomes 买家修改了退款退货申请，请及时联系买家友好处理.
                if (model.back_info.back_status == 0) {

                    String toTimeContent;
                    if (model.back_info.last_time > 0)
                        toTimeContent = "买家".concat("修改了退款");
                    else
                        toTimeContent = "买家".concat("发起了退款");

                    if (model.back_info.back_type == 2)
                        toTimeContent += "退货";
                    toTimeContent += "申请，请及时联系买家友好处理";

                    String extraInfo = model.back_info.back_type == 1
                            ? "后系统将自动同意退款申请。并将退款信息提交至平台方，平台方有权处理退款。"
                            : "后系统将自动同意退款申请。";

                    startCountDown(leftTime, toTimeContent, extraInfo, 1);
                }

                // These checks are separate ifs, not else-ifs, so each status falls into whichever
                // branches match it. For example, status 1 with type 2 skips this text but starts
                // timer type 3 below.
                if ((model.back_info.back_status == 1 && model.back_info.back_type == 1)
                        || model.back_info.back_status == 3) {
                    tv_back_contents.setText("请等待平台方将款项退款至买家账户。");
                }

                if (model.back_info.back_status == 5) {

                    String toTimeContent = "您拒绝了买家的退款申请，等待买家修改退款信息。在";
                    String extraContent = "前，买家未处理退款信息，系统将自动取消退款申请。";

                    startCountDown(leftTime, toTimeContent, extraContent, 2);
                }

                // This is set only while handling back_type 1 or 2, so here it is true only for
                // type 2. showBackDetail reads it, so this method must run before that one.
                this.isGoodsReturn = model.back_info.back_type == 2
                        || model.back_info.back_type == 3
                        || model.back_info.back_type == 4;

                // Status 8 and status 1 share timer type 3 and its trailing text, and differ only
                // in the lead sentence.
                if (this.isGoodsReturn && (model.back_info.back_status == 1
                        || model.back_info.back_status == 8)) {

                    String toTimeContent = model.back_info.back_status == 8
                            ? "卖家拒绝收货，等待买家重新退回货品。"
                            : "卖家已同意申请，等待买家寄出退货商品，如果买家在";

                    String extraContent = "内未填写退货物流单，系统将自动撤销退款退货申请。";

                    startCountDown(leftTime, toTimeContent, extraContent, 3);
                }

                // Only type 2 reaches timer type 4. Status 2 adds the courier name and number plus
                // a second numbered note, while status 9 leaves countDownContent empty, so the
                // text ends at the line break.
                if ((model.back_info.back_status == 2 || model.back_info.back_status == 9) && model.back_info.back_type == 2) {

                    String countDownContent = "";

                    if (model.back_info.back_status == 2) {

                        String physicalContent = "<br/>2、如买家退回的货物有问题请及时积极协商解决，以免发生纠纷";
                        // Name and number are joined even when empty; the label 快递单号 is appended
                        // only when shipping_sn is non-empty.
                        countDownContent = "1、买家已使用 " + model.back_info.shipping_name + " " + model.back_info.shipping_sn;

                        if (!StringUtils.isEmpty(model.back_info.shipping_sn))
                            countDownContent += "（快递单号）";

                        countDownContent += "将货物发出，请关注到货情况";
                        countDownContent += physicalContent;
                    }

                    startCountDown(leftTime, "如果您在", "内尚未确认收货，系统会自动确认收货，将退款退货信息推送至平台方。<br/>" + countDownContent, 4);
                }

                if (model.back_info.back_status == 4) {
                    tv_back_contents.setText(Html.fromHtml("退款金额：<font color='#F23030'>" + AppUtils.formatPrice(model.back_info.refund_money) + "</font>。平台方已将款项退至买家账户，本次退款申请已成功处理。"));
                }

                if (model.back_info.back_status == 7) {
                    tv_back_contents.setText("因买家取消退款申请，退款已关闭，交易将正常进行");
                }

                // Status 6 hides the contents row, and nothing here makes it visible again for
                // later statuses.
                if (model.back_info.back_status == 6) {
                    tv_back_contents.setVisibility(View.GONE);
                }

                if (model.back_info.back_status == 10) {
                    tv_back_contents.setText("因卖家拒绝收货，退款已关闭");
                }

                break;
            case 3:
            case 4:

                // Service types use the same deadline field, and the if/else-if chain here picks
                // exactly one status.
                leftTime = model.back_info.disabled_time - clientTimeSec;

                if (model.back_info.back_status == 0) {

                    String callStrings = "收货地址：" + model.addr_info +
                            "<br/>如果同意，请发送收货地址给买家，买家会根据您提供的地址寄回<br/>如果";

                    String extraStrings = "后，卖家未处理售后申请，系统将自动同意售后申请。<br/>";

                    // Timer type 5 puts service_name in front of the address prompt, so the
                    // countdown line begins with the service name.
                    startCountDown(leftTime, model.service_name + callStrings, extraStrings, 5);
                } else if (model.back_info.back_status == 5) {

                    String callStrings = "您拒绝了买家的" + model.service_name + "申请，等待买家修改" + model.service_name + "信息<br/>在";

                    String extraStrings = "前，买家未处理" + model.service_name + "信息，系统将自动取消" + model.service_name + "申请。";
                    startCountDown(leftTime, callStrings, extraStrings, 6);
                } else if (model.back_info.back_status == 1) {

                    String callStrings = "卖家已同意售后申请，等待买家寄出" + model.service_name + "商品<br/>如果买家在";

                    String extraStrings = "内未确认完成，超时系统将自动确认完成";
                    // Timer type 7 sends no request when it ends; it only shows the timed-out
                    // text.
                    startCountDown(leftTime, callStrings, extraStrings, 7);
                } else if (model.back_info.back_status == 4) {
                    // Finished and cancelled service records show disabled_time as a formatted
                    // date instead of a countdown.
                    tv_back_contents.setText("成功时间：" + DateUtil.formatTimestamp(model.back_info.disabled_time));
                } else if (model.back_info.back_status == 7) {
                    String text = String.format("撤销时间：%s\n买家主动撤销，%s申请关闭", DateUtil.formatTimestamp(model.back_info.disabled_time), model.service_name);
                    tv_back_contents.setText(text);
                }
                break;
        }
    }

    /**
     * 此方法用于用于显示用户的操作按钮
     */
    @Override
    public void showBackDetail(BackDetailDataModel model) {

        switch (model.back_info.back_type) {
            case 1:
            case 2:

                // For refund types the buttons appear only when is_multi_store_back_manage is set;
                // status 0 without it falls through to the isGoodsReturn checks.
                if (model.back_info.back_status == 0 && model.is_multi_store_back_manage) {

                    ll_buttons.setVisibility(View.VISIBLE);
                    tv_button_one.setVisibility(View.VISIBLE);
                    tv_button_two.setVisibility(View.VISIBLE);

                    //退款
                    if (model.back_info.back_type == 1) {

                        tv_button_one.setText("同意申请");
                        AppUtils.setViewState(tv_button_one, ViewType.VIEW_TYPE_AGREE);
                    }
                    //退货退款
                    else {

                        // back_shipping_type 1 leads to a confirm dialog (VIEW_TYPE_PICKUP), and
                        // any other value opens the send-address screen.
                        if (model.back_info.back_shipping_type == 1) {

                            tv_button_one.setText("同意申请，等待商家上门取货");
                            // Button one carries the argument backId, while button two carries
                            // back_info.back_id from the model; the screens opened from onClick
                            // cast either tag to String.
                            AppUtils.setViewTag(tv_button_one, backId);
                            AppUtils.setViewState(tv_button_one, ViewType.VIEW_TYPE_PICKUP);
                        } else {

                            tv_button_one.setText(R.string.agreeToSendAddress);
                            AppUtils.setViewTag(tv_button_one, backId);
                            AppUtils.setViewState(tv_button_one, ViewType.VIEW_TYPE_ADDRESS);
                        }
                    }

                    tv_button_two.setText("拒绝申请");

                    tv_button_one.setOnClickListener(this);
                    tv_button_two.setOnClickListener(this);

                    // The agree button of type 1 gets no tag, because the VIEW_TYPE_AGREE branch
                    // in onClick uses the backId field instead.
                    AppUtils.setViewTag(tv_button_two, model.back_info.back_id);
                    AppUtils.setViewState(tv_button_two, ViewType.VIEW_TYPE_REFUSE_ORDER);

                } else if (isGoodsReturn) {

                    // Status 2 and status 9 share the receive button and differ only in button
                    // two's label.
                    if (model.back_info.back_status == 2 && model.is_multi_store_back_manage) {

                        ll_buttons.setVisibility(View.VISIBLE);
                        tv_button_one.setVisibility(View.VISIBLE);
                        tv_button_two.setVisibility(View.VISIBLE);

                        tv_button_one.setText("确认收货 同意退款");
                        tv_button_one.setOnClickListener(this);
                        AppUtils.setViewTag(tv_button_one, backId);
                        AppUtils.setViewState(tv_button_one, ViewType.VIEW_TYPE_RECEIVE);

                        tv_button_two.setText("拒绝申请");
                        AppUtils.setViewState(tv_button_two, ViewType.VIEW_TYPE_REFUSE_ORDER);
                        AppUtils.setViewTag(tv_button_two, model.back_info.back_id);
                        tv_button_two.setOnClickListener(this);

                    } else if (model.back_info.back_status == 9 && model.is_multi_store_back_manage) {

                        ll_buttons.setVisibility(View.VISIBLE);
                        tv_button_one.setVisibility(View.VISIBLE);
                        tv_button_two.setVisibility(View.VISIBLE);

                        tv_button_one.setText("确认收货 同意退款");
                        tv_button_one.setOnClickListener(this);
                        AppUtils.setViewTag(tv_button_one, backId);
                        AppUtils.setViewState(tv_button_one, ViewType.VIEW_TYPE_RECEIVE);

                        tv_button_two.setText("拒绝收货");
                        AppUtils.setViewState(tv_button_two, ViewType.VIEW_TYPE_REFUSE_ORDER);
                        AppUtils.setViewTag(tv_button_two, model.back_info.back_id);
                        tv_button_two.setOnClickListener(this);
                    } else {

                        ll_buttons.setVisibility(View.GONE);
                    }

                } else {

                    ll_buttons.setVisibility(View.GONE);
                }

                break;
            case 3:
            case 4:

                // Service types show the buttons at status 0 without checking
                // is_multi_store_back_manage.
                if (model.back_info.back_status == 0) {

                    ll_buttons.setVisibility(View.VISIBLE);
                    tv_button_one.setVisibility(View.VISIBLE);
                    tv_button_two.setVisibility(View.VISIBLE);

                    tv_button_one.setText("同意申请");
                    AppUtils.setViewTag(tv_button_one, backId);
                    AppUtils.setViewState(tv_button_one, ViewType.VIEW_TYPE_ADDRESS);
                    tv_button_one.setOnClickListener(this);

                    tv_button_two.setText("拒绝申请");
                    AppUtils.setViewState(tv_button_two, ViewType.VIEW_TYPE_REFUSE_ORDER);
                    AppUtils.setViewTag(tv_button_two, model.back_info.back_id);
                    tv_button_two.setOnClickListener(this);
                } else if (model.back_info.back_status == 5 || model.back_info.back_status == 1 || model.back_info.back_status == 4) {

                    // Other statuses, such as 7, leave the button row's visibility as it was.
                    ll_buttons.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * 保存售后日志，供展开时显示
     */
    @Override
    public void showBackLogs(List<BackLogModel> logList) {
        // A null or empty list does not clear earlier logs, and the adapter is not touched here;
        // the logs appear only through toggleBackLogs.
        if (!StringUtils.isEmpty(logList) && logList.size() > 0) {
            this.backLogs = logList;
        }
    }

    /**
     * 开始倒计时
     */
    private void startCountDown(long leftTime, final String fronts, final String endOfCall, final int backCountDownType) {

        // Cancelling first means a status change never leaves two timers writing to
        // tv_back_contents.
        cancelCountDown();
        // leftTime is in seconds, so 60 becomes 60000 ms with a tick each second. A zero or
        // negative value makes CountDownTimer.start call onFinish at once, which sends the timeout
        // request immediately.
        countDownTimer = new CountDownTimer(1000 * leftTime, 1000) {

            @Override
            public void onFinish() {
                // The timed-out text replaces the countdown with the same lead and trailing parts
                // around it.
                tv_back_contents.setText(Html.fromHtml(fronts + " <font color='#F23030'>已超时！</font> " + endOfCall));

                // The type picks the request sent when time runs out: 1 auto-agrees, 2 cancels the
                // refund, 3 cancels the return, 4 confirms receipt, and 5 and 6 send
                // the service-timeout request. Type 7 only shows the timed-out text.
                if (backCountDownType == 1) {

                    // Same call as the manual agree in onClick, but with "1" and false instead of
                    // "0" and true.
                    executeRequest(presenter.getDataManager().confirmBackNoSys(backId, "1", false));
                } else if (backCountDownType == 2) {

                    executeRequest(presenter.getDataManager().confirmBackReturn(backId, false));
                } else if (backCountDownType == 3) {

                    executeRequest(presenter.getDataManager().confirmBackReturnAlt(backId, false));
                } else if (backCountDownType == 4) {

                    executeRequest(presenter.getDataManager().confirmBackSetB(backId, false));
                } else if (backCountDownType == 5 || backCountDownType == 6) {

                    executeRequest(presenter.getDataManager().confirmBackSetC(backId, false));
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {

                // Rebuilt every second from the remaining milliseconds that
                // DateUtil.formatDuration formats, keeping the lead and trailing text fixed.
                tv_back_contents.setText(Html.fromHtml(fronts + " <font color='#F23030'>" + DateUtil.formatDuration(millisUntilFinished) + "</font> " + endOfCall));
            }
        }.start();
    }

    /**
     * 取消倒计时
     */
    private void cancelCountDown() {
        // Guards the case where no timer has been started yet.
        if (!AppUtils.isEmptyObject(countDownTimer))
            countDownTimer.cancel();
    }

    @Override
    public void showStatusText(String status) {

        // The status label is drawn fake-bold each time the status is set.
        tv_back_status_format.getPaint().setFakeBoldText(true); //加粗
        tv_back_status_format.setText(status);
    }
    /* view operation end */

    @Override
    public void onClick(View view) {

        // The ViewType stored on the view by AppUtils.setViewState decides the branch, so a
        // button's action is whatever showBackDetail last set on it.
        ViewType viewType = AppUtils.getViewState(view);

        // The keyboard is hidden before any branch runs, including those that open another screen.
        StringUtils.hideKeyboard(view);

        // The tag is read once for every branch; only the address, receive and refuse branches use
        // it.
        Object tagInfo = AppUtils.getTagExtra(view, Object.class);

        switch (viewType) {

            case VIEW_TYPE_TOGGLE:

                toggleBackLogs();
                break;

            // Sends the agree request at once, without a confirm dialog.
            case VIEW_TYPE_AGREE:

                //同意申请
                executeRequest(presenter.getDataManager().confirmBackNoSys(backId, "0", true));
                break;

            // Sends nothing yet: the confirmed answer returns through onOrderAction with this
            // index.
            case VIEW_TYPE_PICKUP:

                //同意申请，等待商家上门取货
                showConfirmDialog(R.string.agree_to_pickup_goods, ViewType.VIEW_TYPE_PICKUP.getIndex());

                break;

            case VIEW_TYPE_ADDRESS:

                openSendAddress(tagInfo);

                break;

            case VIEW_TYPE_RECEIVE:

                openReceiveGoods(tagInfo);
                break;

            case VIEW_TYPE_REFUSE_ORDER:

                openRefuseRequest(tagInfo);
                break;
        }
    }

    /**
     * 展开或收起售后日志，此方法会触发图标的切换
     */
    private void toggleBackLogs() {

        // Adds or removes the whole saved list in one step. removeAll drops every adapter item
        // equal to one of the saved logs.
        if (logsExpanded) {

            img_btn_right_arrow.setImageResource(R.mipmap.btn_down_arrow);

            if (backLogs != null)
                backLogAdapter.getItems().addAll(backLogs);
        } else {

            // If backLogs is still null, only the arrow changes and the flag still flips.
            img_btn_right_arrow.setImageResource(R.mipmap.btn_right_arrow);

            if (backLogs != null)
                backLogAdapter.getItems().removeAll(backLogs);
        }

        backLogAdapter.notifyDataSetChanged();

        // Flipped after the update, so each tap alternates between adding and removing.
        logsExpanded = !logsExpanded;
    }

    /**
     * 打开拒绝申请界面
     */
    private void openRefuseRequest(Object tagInfo) {
        //拒绝申请
        Bundle bundle=new Bundle();
        // The ID is the tag set on button two, which is back_info.back_id.
        bundle.putString(ParamKey.KEY_ID.getKeyName(),(String)tagInfo);
        bundle.putString(ParamKey.KEY_TITLE.getKeyName(),"拒绝申请");

        // The refusal screen runs in a shell activity with the ID and title passed in the bundle.
        Navigator.startShellActivityWithBundle(getActivity(),BackDismissFragment.class,bundle);
    }

    /**
     * 打开发送收货地址界面
     */
    private void openSendAddress(Object tagInfo) {
        Bundle bundle = new Bundle();
        // The tag here is backId, set on button one in showBackDetail.
        bundle.putString(ParamKey.KEY_ID.getKeyName(), (String) tagInfo);
        bundle.putString(ParamKey.KEY_TITLE.getKeyName(), getString(R.string.agreeToSendAddress));
        Navigator.startShellActivityWithBundle(getActivity(), BackSendAddressFragment.class, bundle);
    }

    /**
     * 打开确认收货界面
     */
    private void openReceiveGoods(Object tagInfo) {
        Bundle bundle = new Bundle();
        bundle.putString(ParamKey.KEY_ID.getKeyName(), (String) tagInfo);
        // Opens the receive-goods screen with the title 确认收到货物.
        bundle.putString(ParamKey.KEY_TITLE.getKeyName(), "确认收到货物");
        Navigator.startShellActivityWithBundle(getActivity(), BackReceiveGoodsFragment.class, bundle);
    }

    @Override
    public void onEvent(EventMessage eventMessage) {

        // Every other event type is ignored.
        EventType eventType = EventType.fromOrdinal(eventMessage.getType());

        if (eventType == EventType.EVENT_REFRESH_BACK_DETAIL) {

            // The list is emptied and the flag reset to true, so after a refresh the logs stay
            // hidden until the header is tapped again.
            backLogAdapter.getItems().clear();
            logsExpanded = true;

            // The old timer is stopped before reloading, so it cannot fire a timeout for the state
            // being replaced.
            cancelCountDown();

            loadDetail(true);
        }
    }
}
