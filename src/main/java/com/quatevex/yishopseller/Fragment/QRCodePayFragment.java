/*
 * Shows the seller's collection QR code, lets the seller attach or clear an amount, and lists
 * customer payments as they arrive. On view creation it either redraws the last priced code kept
 * in lastQrCodeData or requests a plain code. That reply flows through onRequestSucceed and
 * loadQrCode into either a server-supplied image or one drawn locally by showQrCode. Priced codes,
 * payment results and payer rows arrive as comma-separated EventMessage strings through onEvent,
 * which routes them to refreshQrCodeData, showPaymentResult and handlePaymentInfo. canSetPrice,
 * paymentUrl and lastQrCodeData together record whether a priced code is showing, so the price
 * button either opens the amount screen or restores the plain code.
 */
package com.quatevex.yishopseller.Fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.android.yzkj.business.R;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quatevex.yishopseller.Activity.ScanCustomerCodeActivity;
import com.quatevex.yishopseller.Adapter.QRCodeGatheringAdapter;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.GlideUtil;
import com.quatevex.yishopseller.ResponseModel.QRCodeGathering.ModelGathering;
import com.quatevex.yishopseller.ResponseModel.WebSocketModel;
import com.quatevex.yishopseller.Util.AppLog;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.PrinterConfig;
import com.quatevex.yishopseller.api.OrderRequestFactory;
import com.quatevex.yishopseller.api2.ResponseHandler;
import com.quatevex.yishopseller.button.AppContext;
import com.quatevex.yishopseller.callback.ResultCallback;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.view.BaseView;

import app.resource.event.EventMessage;
import app.resource.common.http.HttpRequest;
import app.resource.common.util.StringUtils;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 收款二维码
 */
public class QRCodePayFragment extends BaseFragment implements BaseView {
    @BindView(R.id.fragment_qr_code_gathering_backgroundImageView)
    ImageView backgroundImageView;
    @BindView(R.id.fragment_qr_code_gathering_backImageView)
    ImageView backImageView;
    @BindView(R.id.fragment_qr_code_gathering_instructionTextView)
    TextView instructionTextView;
    @BindView(R.id.fragment_qr_code_gathering_qrCodeImageView)
    ImageView qrCodeImageView;
    @BindView(R.id.fragment_qr_code_gathering_qrCodePriceTextView)
    TextView qrCodePriceTextView;//二维码收款金额
    @BindView(R.id.fragment_qr_code_gathering_gatheringReasonTextView)
    TextView gatheringReasonTextView;//收款原因
    @BindView(R.id.fragment_qr_code_gathering_qrCodePriceOperateTextView)
    TextView qrCodePriceOperateTextView;
    @BindView(R.id.fragment_qr_code_gathering_saveTextView)
    TextView saveTextView;
    @BindView(R.id.fragment_qr_code_gathering_scanCustomerCodeLinearLayout)
    LinearLayout scanCustomerCodeLinearLayout;
    @BindView(R.id.fragment_qr_code_gathering_customerImageView)
    ImageView customerImageView;
    @BindView(R.id.fragment_qr_code_gathering_customerTextView)
    TextView customerTextView;
    @BindView(R.id.fragment_qr_code_gathering_paymentStateTextView)
    TextView paymentStateTextView;
    @BindView(R.id.tv_gatheringBook)
    TextView tv_gatheringBook;
    @BindView(R.id.rc_payment_info)
    RecyclerView rc_payment_info;
    @BindView(R.id.fragment_qr_code_gathering_phonePay)
    LinearLayout phonePayView;
    /**
     * Shared instance set in onCreate; loadQrCode uses it to turn the raw gathering reply into a
     * ModelGathering.
     */
    private ResponseHandler paymentManager;
    /**
     * True while the plain code is shown. refreshQrCodeData sets it false once a priced code is
     * drawn and onPriceButtonClick sets it back, so it decides which action that button takes.
     */
    private boolean canSetPrice = true;//是否可设置价格
    private OrderRequestFactory requestFactory;
    private QRCodeGatheringAdapter paymentInfoAdapter;
    /**
     * Payer ids in the same order as paymentInfoAdapter.items, so an id's index here is the row
     * index of that payer; handlePaymentInfo relies on this when it replaces a row.
     */
    private final List<String> scannedPayUserIds = new ArrayList<>();

    /**
     * Kept even when the server supplies a ready image, because clearing the amount redraws the
     * plain code from this text through showQrCode.
     */
    private String paymentUrl;//二维码对应的URL
    private String paymentQrCode;//二维码的URL

    /**
     * When non-null it is drawn into the generated code; while null, showQrCode passes null as the
     * logo.
     */
    private Bitmap logoBitmap;
    /**
     * Last priced-code event string, held on the fragment rather than on the view, so a recreated
     * view redraws the priced code instead of requesting the plain one; it is cleared when the
     * amount is cleared.
     */
    private String lastQrCodeData;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned in onCreate, which runs before onCreateView hands off to the base onCreateView.
        layoutId = R.layout.fragment_qrcode_gathering;
        this.requestFactory = OrderRequestFactory.getInstance();
        this.paymentManager = ResponseHandler.getInstance();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // scanCodeBackgroundColor goes to Color.parseColor, which throws IllegalArgumentException on text it
        // cannot parse.
        String scanCodeBackgroundColor = PrinterConfig.getInstance().getScanCodeBackgroundColor();
        String scanCodeBackgroundImage = PrinterConfig.getInstance().getScanCodeBackgroundImage();

        if (!StringUtils.isEmpty(scanCodeBackgroundColor)) {
            backgroundImageView.setBackgroundColor(Color.parseColor(scanCodeBackgroundColor));
        }
        if (!StringUtils.isEmpty(scanCodeBackgroundImage)) {
            //加载动画
            AlphaAnimation animation = (AlphaAnimation) AnimationUtils.loadAnimation(getActivity(), R.anim.anim_gradual);
            backgroundImageView.startAnimation(animation);
            GlideUtil.getGlideRequests(getContext()).load(AppUtils.toAbsoluteUrl(scanCodeBackgroundImage))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .into(backgroundImageView);
        }

        // A new adapter starts empty, so the id list is cleared alongside it to keep the indexes
        // of the two lists matched.
        paymentInfoAdapter = new QRCodeGatheringAdapter();
        scannedPayUserIds.clear();
        rc_payment_info.setLayoutManager(new LinearLayoutManager(getActivity()));
        rc_payment_info.setAdapter(paymentInfoAdapter);
        // The phone-pay entry is made visible and clickable only when mobileCollectMoneyEnabled is set.
        // Otherwise it keeps its layout visibility.
        if (PrinterConfig.getInstance().mobileCollectMoneyEnabled) {
            phonePayView.setVisibility(View.VISIBLE);
            phonePayView.setOnClickListener(view -> {
                Navigation.findNavController(view).navigate(R.id.customPhonePayStepOneFragment);
            });
        }
        bindClickListeners();

        // With a remembered priced code such as "U,12.5,tea", the screen is rebuilt locally
        // without a request; otherwise the plain code is fetched.
        if (!StringUtils.isEmpty(lastQrCodeData)) {
            refreshQrCodeData(lastQrCodeData);
        } else {
            onRefresh(true);
        }


        return rootView;
    }


    /**
     * 在线收款
     */
    public void onRefresh(boolean showProgress) {
        // Requests the code without an amount. The reply is handled in onRequestSucceed.
        sendGatheringRequest(requestFactory.getQrCodeGathering(true));
    }


    /**
     * Without a network the request is not queued and only a toast is shown; with a network it is
     * queued by addRequest, and clearSession is called after it.
     */
    public void sendGatheringRequest(HttpRequest request) {
        if (hasNetwork()) {
            addRequest(request);
            clearSession();
        } else {
            showNetworkError();
        }
    }

    public void showNetworkError() {
        showToastMessage(AppContext.getNetworkErrorMessage());
    }

    @Override
    protected void onRequestFailed(int httpType, String message) {
        // Besides the generic error toast, checkLogin runs on every failed request from this
        // fragment.
        super.onRequestFailed(httpType, message);
        showToastMessage(AppContext.getRequestErrorMessage());
        checkLogin();
    }

    @Override
    protected void onRequestSucceed(int httpType, String message) {
        // Only the gathering reply is handled; replies of other HttpType values are ignored here.
        if (HttpType.fromOrdinal(httpType) == HttpType.HTTP_QR_CODE_GATHERING) {
            loadQrCode(message);
        }
    }

    private void loadQrCode(String message) {
        // A server image, when present, is shown as it is; otherwise the code is drawn locally
        // from payment_url. paymentUrl is stored in both cases, and an error only shows the
        // handler's message.
        paymentManager.loadQrCodeGathering(message, new ResultCallback<ModelGathering>() {
            @Override
            public void onSuccess(ModelGathering model) {
                paymentUrl = model.data.payment_url;
                if (!StringUtils.isEmpty(model.data.payment_qrcode)) {
                    paymentQrCode = model.data.payment_qrcode;
                    AppUtils.loadImage(getActivity(), paymentQrCode, qrCodeImageView);
                } else {
                    showQrCode(paymentUrl);
                }
            }

            @Override
            public void onError(String rtms) {
                showToastMessage(rtms);
            }
        });
    }

    private void bindClickListeners() {
        // The fragment is the listener for all six views, and onClick tells them apart by view id.
        this.qrCodePriceOperateTextView.setOnClickListener(this);
        this.tv_gatheringBook.setOnClickListener(this);
        this.scanCustomerCodeLinearLayout.setOnClickListener(this);
        this.backImageView.setOnClickListener(this);
        this.instructionTextView.setOnClickListener(this);
        this.saveTextView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //设置或清除二维码金额
            case R.id.fragment_qr_code_gathering_qrCodePriceOperateTextView:
                onPriceButtonClick();
                break;
            //扫消费者付款码
            case R.id.fragment_qr_code_gathering_scanCustomerCodeLinearLayout:
                openActivity(ScanCustomerCodeActivity.class);
                break;
            //返回退出操作
            case R.id.fragment_qr_code_gathering_backImageView:
                // Finishes the whole host activity, not only this fragment.
                getActivity().finish();
                break;
            //收款流水
            case R.id.tv_gatheringBook:
                Navigation.findNavController(view).navigate(R.id.gatheringAccountFragment);
                break;
            //收款说明
            case R.id.fragment_qr_code_gathering_instructionTextView:
                Navigation.findNavController(view).navigate(R.id.qrCodePayInstructionsFragment);
                break;
            case R.id.fragment_qr_code_gathering_saveTextView:
                saveQrCodeImage();
                break;
            default:
                break;
        }
    }

    /**
     * 保存二维码图片
     */
    private void saveQrCodeImage() {
        //保存图片
        this.qrCodeImageView.buildDrawingCache(true);
        // The drawing cache holds exactly what the image view displays, so a priced code is saved
        // as shown; the toast follows the boolean returned by saveBitmapToGallery.
        this.qrCodeImageView.buildDrawingCache();
        if (AppUtils.saveBitmapToGallery("收款码", this.qrCodeImageView.getDrawingCache())) {
            showToastMessage("保存成功");
        } else {
            showToastMessage("保存失败");
        }
    }

    /**
     * 设置或清空价格
     */
    private void onPriceButtonClick() {
          /*
            未设置价格时，跳转设置金额
            设置价格后，清除金额并恢复无金额的二维码
         */
        if (canSetPrice) {
            Navigation.findNavController(this.qrCodePriceOperateTextView).navigate(R.id.QRCodePriceSetFragment);
        } else {
            // Redraws from paymentUrl, so the plain code must have been loaded first; when
            // paymentUrl is empty, showQrCode returns and the old priced image stays.
            showQrCode(paymentUrl);
            // Cleared so that a later view recreation fetches the plain code instead of restoring
            // the old amount.
            lastQrCodeData = null;
            this.canSetPrice = true;
            this.qrCodePriceTextView.setVisibility(View.GONE);
            this.qrCodePriceOperateTextView.setText("设置金额");
            this.qrCodePriceTextView.setText("");
            this.gatheringReasonTextView.setVisibility(View.GONE);
            this.gatheringReasonTextView.setText("");
        }
    }

    @Override
    public void onEvent(EventMessage event) {
        switch (EventType.fromOrdinal(event.getType())) {
            case EVENT_REFRESH_QR_CODE:
                // Stored before drawing, so onCreateView can redraw the same priced code after the
                // view is rebuilt.
                lastQrCodeData = event.getData();
                refreshQrCodeData(event.getData());
                break;
            case EVENT_REFRESH_PAYMENT_STATUS:
                showPaymentResult(event.getData());
                break;
            case EVENT_REFRESH_PAYMENT_INFO:
                handlePaymentInfo(event.getData());
                break;
            default:
                break;
        }
    }

    /**
     * 显示消费者已付款信息
     */
    private void handlePaymentInfo(String eventContent) {
        AppLog.logDebug("扫码付", "QRCodeGatheringFragment接收到信息 event" + eventContent);
        // A new pay_user_id appends a row, and a repeated id replaces its existing row at the same
        // index, so each payer shows once with its latest message. A message without payment_info
        // changes no rows but still updates the list's visibility.
        WebSocketModel.MessageScanCode model = JSON.parseObject(eventContent, WebSocketModel.MessageScanCode.class);
        if (!AppUtils.isNull(model.data.payment_info)) {
            if (!scannedPayUserIds.contains(model.data.payment_info.pay_user_id)) {
                scannedPayUserIds.add(model.data.payment_info.pay_user_id);
                paymentInfoAdapter.items.add(model);
                paymentInfoAdapter.notifyDataSetChanged();
            } else {
                int index = scannedPayUserIds.indexOf(model.data.payment_info.pay_user_id);
                paymentInfoAdapter.items.set(index, model);
                paymentInfoAdapter.notifyItemChanged(index);
            }
        }
        if (paymentInfoAdapter.items.size() > 0) {
            this.rc_payment_info.setVisibility(View.VISIBLE);
        } else {
            this.rc_payment_info.setVisibility(View.GONE);
        }
    }

    /**
     * 显示已付款状态
     */
    private void showPaymentResult(String paymentMark) {
        // An empty mark means failure. Otherwise the mark is "nickname,headImageUrl":
        // "nick,/h.png" shows nick, loads the absolute form of /h.png and shows 支付成功. A mark with
        // no comma throws at array[1], and the catch logs it before anything on screen changes.
        if (StringUtils.isEmpty(paymentMark)) {
            this.paymentStateTextView.setVisibility(View.VISIBLE);
            this.paymentStateTextView.setText("支付失败");
        } else {
            try {
                String array[] = paymentMark.split(",");
                String nickname = array[0];
                String headImageUrl = array[1];
                customerTextView.setText(nickname);
                if (!StringUtils.isEmpty(headImageUrl)) {
                    AppUtils.loadImage(getActivity(), AppUtils.toAbsoluteUrl(headImageUrl), customerImageView);
                }
                this.paymentStateTextView.setVisibility(View.VISIBLE);
                this.paymentStateTextView.setText("支付成功");
            } catch (Exception e) {
                e.printStackTrace();
                AppLog.logMessage("获取扫消费者付款码结果状态失败");
            }
        }


    }

    /**
     * 根据事件内容刷新二维码、收款金额和收款原因
     */
    private void refreshQrCodeData(String eventContent) {
        // checkLogin runs even when the content is empty. Content is "url,price[,reason]":
        // "U,12.5,tea" draws U, shows the price through formatPrice and shows tea as the reason. A
        // single part throws at array[1], and the catch logs it before anything on screen changes.
        checkLogin();
        if (StringUtils.isEmpty(eventContent)) {
            return;
        }
        String qrCodeUrl;//二维码对应的url

        try {
            String array[] = eventContent.split(",");
            qrCodeUrl = array[0];//二维码对应的url
            String price = array[1];//收款金额
            // Only exactly three parts touch the reason view; two or four and more parts leave it
            // in its previous state.
            if (array.length == 3) {
                String reason = array[2];//收款原因
                if (!StringUtils.isEmpty(reason)) {
                    this.gatheringReasonTextView.setVisibility(View.VISIBLE);
                    this.gatheringReasonTextView.setText(reason);
                } else {
                    this.gatheringReasonTextView.setVisibility(View.GONE);
                }
            }
            showQrCode(qrCodeUrl);
            this.qrCodePriceOperateTextView.setText("清除金额");
            this.qrCodePriceTextView.setVisibility(View.VISIBLE);
            this.qrCodePriceTextView.setText("￥" + AppUtils.formatPrice(price));
            // Set last, so it turns false only after the priced code and amount are on screen; an
            // exception earlier leaves the flag as it was.
            this.canSetPrice = false;
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.logMessage("刷新二维码失败");
        }


    }

    private void showQrCode(String qrCode) {
        // Empty text leaves the current image in place.
        if (StringUtils.isEmpty(qrCode)) {
            return;
        }
        Bitmap bitmap;
        if (AppUtils.isNull(logoBitmap)) {
            // A fixed 400 by 400 pixel bitmap; the image view's scaling decides its size on
            // screen.
            bitmap = CodeUtils.createImage(qrCode, 400, 400, null);
        } else {
            bitmap = CodeUtils.createImage(qrCode, 400, 400, logoBitmap);
        }
        this.qrCodeImageView.setImageBitmap(bitmap);
    }
}
