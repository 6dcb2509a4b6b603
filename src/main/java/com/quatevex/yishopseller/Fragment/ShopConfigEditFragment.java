/*
 * One reusable single-field editor for several shop settings. The caller's arguments set the
 * title, initial text, hint, optional intro text, length limit, a type that picks the submit path,
 * and single-line layout. On confirm, the text is trimmed and rejected if it contains emoji. It is
 * then dispatched by type to a ShopUpdatePresenter repository call that updates one shop field or
 * the service phone. Requests go out only when a network is available, and successes are handed to
 * the presenter, which holds this fragment as its view.
 */
package com.quatevex.yishopseller.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.FormValidator;
import com.quatevex.yishopseller.Util.PriceTextWatcher;
import com.quatevex.yishopseller.View.CommonEditText;
import com.quatevex.yishopseller.button.AppContext;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.presenter.ShopUpdatePresenter;
import com.quatevex.yishopseller.view.ToggleView;
import app.resource.common.http.HttpRequest;
import app.resource.common.util.StringUtils;

public class ShopConfigEditFragment extends BaseFragment implements ToggleView {

    @BindView(R.id.fragment_shop_config_edit_contentEditText)
    CommonEditText contentEditText;
    @BindView(R.id.fragment_shop_config_edit_tipTextView)
    TextView tipTextView;
    @BindView(R.id.fragment_shop_config_edit_numberTextView)
    TextView numberTextView;

    private String title;
    private String content;
    private String contentHint;
    private String introduce;
    /**
     * Length limit for the counter. It is 0 when the argument is absent, which hides
     * numberTextView in initViews.
     */
    private int count;
    /**
     * Compared against ViewType values. It picks the submit method in dispatchConfirm and enables
     * decimal input only for VIEW_TYPE_DELIVERY. It is 0 when the argument is absent.
     */
    private int type;
    private boolean singleLine;

    /**
     * Created in onCreate, given this view in onCreateView and detached in onDestroy.
     */
    private ShopUpdatePresenter presenter;

    /**
     * Runs in onCreate, before any view exists. If AppUtils.isEmptyObject reports the bundle
     * empty, or it holds no keys, every field keeps its default: null strings, 0 and false.
     */
    private void readArguments() {
        Bundle bundle = getArguments();

        if (AppUtils.isEmptyObject(bundle) || bundle.isEmpty()) {
            return;
        }

        // 标题
        title = bundle.getString(ParamKey.KEY_TITLE.getKeyName());

        // 编辑目标原始内容
        content = bundle.getString(ParamKey.KEY_EDIT_CONTENT.getKeyName());

        // 编辑提示内容
        contentHint = bundle.getString(ParamKey.KEY_EDIT_CONTENT_HINT.getKeyName());

        // 编辑介绍内容
        introduce = bundle.getString(ParamKey.KEY_EDIT_CONTENT_INTRODUCE.getKeyName());

        // 编辑内容字数限制
        count = bundle.getInt(ParamKey.KEY_COUNT.getKeyName());

        // 页面类型
        type = bundle.getInt(ParamKey.KEY_TYPE.getKeyName());

        // 是否单行显示
        singleLine = bundle.getBoolean(ParamKey.KEY_SINGLE_LINE.getKeyName());
    }

    /**
     * Registers the editor with a FormValidator and links numberTextView as the counter for count.
     * It runs before initViews fills in the initial text.
     */
    private void setupInputFilter() {
        FormValidator.Builder builder = new FormValidator.Builder();
        builder.addField(contentEditText);
        builder.setCounterView(numberTextView, count);
        builder.build();
    }

    private void initViews() {
        // 设置标题
        getActivity().setTitle(title);

        // 设置编辑行数
        if (singleLine) {
            ViewGroup.LayoutParams layoutParams = contentEditText.getLayoutParams();
            layoutParams.height = AppUtils.dp2px(getContext(), 50);
            contentEditText.setLayoutParams(layoutParams);
            contentEditText.setSingleLine(true);
            contentEditText.setGravity(Gravity.CENTER_VERTICAL);
        }

        // 设置编辑内容
        if (!StringUtils.isEmpty(content)) {
            contentEditText.setText(content);
            // Puts the cursor after the preset text so typing continues from its end.
            contentEditText.setSelection(content.length());
        }

        // 设置编辑提示
        contentEditText.setHint(contentHint);

        // 设置内容介绍
        if (!StringUtils.isEmpty(introduce)) {
            tipTextView.setVisibility(View.VISIBLE);
            tipTextView.setText(introduce);
        }

        // 设置计数
        if (count == 0) {
            numberTextView.setVisibility(View.GONE);
        }

        // 设置输入类型
        if (type == ViewType.VIEW_TYPE_DELIVERY.getIndex()) {
            contentEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            contentEditText.addTextChangedListener(new PriceTextWatcher(contentEditText));
        }
    }

    // 提交店铺名称
    private void submitShopName() {
        String shopName = contentEditText.getText().toString().trim();

        if (StringUtils.isEmpty(shopName)) {
            showToastMessage("店铺名称不能为空");
        } else {
            sendRequest(presenter.getShopRepository().updateShopField("Shop[shop_name]", shopName));
        }
    }

    // 提交详细地址
    private void submitDetailAddress() {
        String detailAddress = contentEditText.getText().toString().trim();

        if (StringUtils.isEmpty(detailAddress)) {
            showToastMessage("详细地址不能为空");
        } else {
            sendRequest(presenter.getShopRepository().updateShopField("Shop[address]", detailAddress));
        }
    }

    // 提交按钮内容
    private void submitButtonContent() {
        String buttonContent = contentEditText.getText().toString().trim();

        // Unlike name, detail address and introduction, an empty value here is answered with the
        // caller's hint text as the toast.
        if (StringUtils.isEmpty(buttonContent)) {
            showToastMessage(contentHint);
        } else {
            sendRequest(presenter.getShopRepository().updateShopField("Shop[button_content]", buttonContent));
        }
    }

    // 提交店铺介绍
    private void submitIntroduction() {
        String description = contentEditText.getText().toString().trim();

        if (StringUtils.isEmpty(description)) {
            showToastMessage("店铺简介不能为空");
        } else {
            sendRequest(presenter.getShopRepository().updateShopField("Shop[shop_description]", description));
        }
    }

    // 提交展示内容
    private void submitShowContent() {
        String showContent = contentEditText.getText().toString().trim();

        if (StringUtils.isEmpty(showContent)) {
            showToastMessage(contentHint);
        } else {
            sendRequest(presenter.getShopRepository().updateShopField("Shop[show_content]", showContent));
        }
    }

    // 提交起送价
    private void submitStartPrice() {
        String startPrice = contentEditText.getText().toString().trim();

        if (StringUtils.isEmpty(startPrice)) {
            showToastMessage(contentHint);
        } else {
            sendRequest(presenter.getShopRepository().updateShopField("Shop[start_price]", startPrice));
        }
    }

    // 提交电话
    private void submitPhone() {
        // No emptiness check is made here, so an empty trimmed string is sent as the service
        // phone.
        String phone = contentEditText.getText().toString().trim();
        sendRequest(presenter.getShopRepository().updateServiceTel(phone));
    }

    /**
     * Maps type through ViewType.fromOrdinal to one submit method. Any other type does nothing on
     * confirm. Every path except the phone trims the text and refuses empty input with a toast.
     */
    private void dispatchConfirm() {
        switch (ViewType.fromOrdinal(type)) {
            case VIEW_TYPE_NAME: // 店铺名称
                submitShopName();
                break;
            case VIEW_TYPE_INTRODUCTION: // 店铺简介
                submitIntroduction();
                break;
            case VIEW_TYPE_DETAIL_ADDRESS: // 详细地址
                submitDetailAddress();
                break;
            case VIEW_TYPE_DELIVERY: // 起送价设置
                submitStartPrice();
                break;
            case VIEW_TYPE_EDIT_PRICE: // 改价展示内容
                submitShowContent();
                break;
            case VIEW_TYPE_CONTENT: // 按钮展示内容
                submitButtonContent();
                break;
            case VIEW_TYPE_PHONE: // 服务电话
                submitPhone();
                break;
            default:
                break;
        }
    }

    /**
     * Checks hasNetwork first. Without a connection the request is not queued and only a toast is
     * shown.
     */
    public void sendRequest(HttpRequest httpRequest) {
        if (hasNetwork()) {
            addRequest(httpRequest);
        } else {
            showNoNetworkTip();
        }
    }

    public void showNoNetworkTip() {
        showToastMessage(AppContext.getNetworkErrorMessage());
    }

    // 将编辑后的内容作为结果返回并关闭页面
    @Override
    public void setLoadingVisible(boolean visible) {
        String content = contentEditText.getText().toString().trim();
        Intent intent = new Intent();
        intent.putExtra(ParamKey.KEY_EDIT_CONTENT.getKeyName(), content);
        setResult(Activity.RESULT_OK, intent);
        closeFragment();
    }

    @Override
    protected void onRequestFailed(int type, String error) {
        // The base handling runs first, then the general request-error toast.
        super.onRequestFailed(type, error);
        showToastMessage(AppContext.getRequestErrorMessage());
    }

    @Override
    protected void onRequestSucceed(int type, String response) {
        // Successful responses are not parsed here. The presenter decides by type what to do with
        // them.
        presenter.handleResponse(type, response);
    }

    @Override
    public void showMessage(String message) {
        showToastMessage(message);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.fragment_shop_config_edit;
        presenter = new ShopUpdatePresenter();
        // Arguments are read here, before onCreateView, so setupInputFilter and initViews see
        // them.
        readArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound by super.onCreateView before this point. The presenter then gets its
        // view, the counter is set up, the text is filled in, and last the keyboard is shown.
        presenter.setView(this);
        setupInputFilter();
        initViews();
        AppUtils.showKeyboard(contentEditText);
        return layout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter's hold on this fragment, pairing with setView in onCreateView.
        presenter.detachView();
    }

    @Override
    @OnClick({R.id.tv_confirm_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm_button:
                // Emoji are rejected for every type before dispatch, using the same trimmed text
                // that the submit methods read.
                String strContent = contentEditText.getText().toString().trim();

                if (AppUtils.containsEmoji(strContent)) {
                    showToastMessage(getString(R.string.no_emoji_tip));
                    return;
                }

                dispatchConfirm();
                break;
        }
    }
}
