/*
 * Shows today's collection count and total amount, opens the collection record list, and keeps an
 * on/off voice reminder setting. When the view is created it requests the account data and
 * restores the reminder setting. The base class reports the request result through
 * onRequestSucceed, which handles only HTTP_GATHERING: it hides the loading dialog and passes the
 * JSON to ResponseHandler, whose callback fills the two text views. The reminder is stored as the
 * string "1" or "0" under "isSpeechReminderOpen". The toggle's checked state is always taken from
 * that string, never from the button itself.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.ResponseModel.Gathering.GatheringAccount.ModelGatheringAccount;
import com.quatevex.yishopseller.api.OrderRequestFactory;
import com.quatevex.yishopseller.api2.ResponseHandler;
import com.quatevex.yishopseller.button.AppContext;
import com.quatevex.yishopseller.callback.ResultCallback;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.Util.Navigator;
import com.quatevex.yishopseller.view.BaseView;

import app.resource.common.http.HttpRequest;
import app.resource.common.util.StringUtils;

public class GatheringAccountFragment extends BaseFragment implements BaseView {
    @BindView(R.id.fragment_gathering_account_todayCountTextView)
    TextView todayCountTextView;
    @BindView(R.id.fragment_gathering_account_totalAmountTextView)
    TextView totalAmountTextView;
    @BindView(R.id.fragment_gathering_account_gatheringRecordLinearLayout)
    LinearLayout gatheringRecordLinearLayout;
    @BindView(R.id.speech_reminder_toggleButton)
    ToggleButton speech_reminder_toggleButton;

    /**
     * "1" means on and any other value means off. It stays null until restoreSpeechReminder runs
     * in onCreateView, and both toggleSpeechReminder and updateSpeechToggle call equals on it.
     */
    private String speechReminderValue;
    private OrderRequestFactory dataStore;
    private ResponseHandler gatheringApi;

    /**
     * Parse failures and error results become a toast with the handler's message; success writes
     * the count and the preformatted amount.
     */
    private void parseAccount(String json) {
        gatheringApi.loadGatheringAccount(json, new ResultCallback<ModelGatheringAccount>() {
            @Override
            public void onError(String errorMsg) {
                showToastMessage(errorMsg);
            }

            @Override
            public void onSuccess(ModelGatheringAccount result) {
                // For example, a count of 3 shows "今日收款3笔，合计". The amount_format string goes
                // unchanged into the next view.
                todayCountTextView.setText("今日收款" + result.data.count + "笔，合计");
                totalAmountTextView.setText(result.data.amount_format);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, so the layout id is in place before onCreateView runs.
        layoutId = R.layout.fragment_gathering_account;
        dataStore = OrderRequestFactory.getInstance();
        gatheringApi = ResponseHandler.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Both calls run after the view is created; restoreSpeechReminder also sets the toggle's
        // checked state.
        requestAccount(true);
        restoreSpeechReminder();
        return view;
    }

    @Override
    @OnClick({R.id.fragment_gathering_account_gatheringRecordLinearLayout, R.id.speech_reminder_toggleButton})
    public void onClick(View view) {
        // Both ids are wired to this method by the binding class, so the switch chooses the action
        // by view id.
        int viewId = view.getId();
        switch (viewId) {
            case R.id.fragment_gathering_account_gatheringRecordLinearLayout:
                // 收款记录

                Bundle bundle = new Bundle();
                // The title goes in the bundle under KEY_TITLE for the shell activity that hosts
                // GatheringRecordFragment.
                bundle.putString(ParamKey.KEY_TITLE.getKeyName(), getString(R.string.receiptRecord));
                Navigator.startShellActivityWithBundle(getActivity(), GatheringRecordFragment.class, bundle);
                break;
            case R.id.speech_reminder_toggleButton:
                // 语音提示

                toggleSpeechReminder();
                break;

            default:
                break;
        }
    }

    private void toggleSpeechReminder() {
        // The value flips: "1" becomes "0", and anything else, including "0", becomes "1". It is
        // saved at once, and the toggle is then set from the saved value.
        if (speechReminderValue.equals("1")) {
            speechReminderValue = "0";
        } else {
            speechReminderValue = "1";
        }
        StringUtils.saveString(getContext(), "isSpeechReminderOpen",
                speechReminderValue);
        updateSpeechToggle();
    }

    /**
     * 读取语音提示设置，未保存时默认开启
     */
    private void restoreSpeechReminder() {
        speechReminderValue = StringUtils.getPreference(getContext(), "isSpeechReminderOpen");
        // An empty or missing setting defaults to on and is written back, so later reads find "1".
        if (StringUtils.isEmpty(speechReminderValue)) {
            speechReminderValue = "1";
            StringUtils.saveString(getContext(), "isSpeechReminderOpen",
                    speechReminderValue);
        }
        updateSpeechToggle();
    }

    private void updateSpeechToggle() {
        if (speechReminderValue.equals("1")) {
            speech_reminder_toggleButton.setChecked(true);
        } else {
            speech_reminder_toggleButton.setChecked(false);
        }
    }

    /**
     * Queues the request only when a network is present. Otherwise the caller's request is dropped
     * and the network error toast is shown.
     */
    public void handleResponse(HttpRequest request) {
        if (hasNetwork()) {
            addRequest(request);
        } else {
            showDefaultError();
        }
    }

    public void showDefaultError() {
        showToastMessage(AppContext.getNetworkErrorMessage());
    }

    @Override
    public void showMessage(String message) {
        showToastMessage(message);
    }

    public void requestAccount(boolean needResetIndex) {
        // The dialog is shown only when there is network, matching handleResponse, so an offline
        // attempt does not open a dialog that no response will ever close.
        if (hasNetwork()) {
            loadingDialog.show();
        }
        handleResponse(dataStore.getGatheringList());
    }

    @Override
    protected void onRequestFailed(int httpType, String responseJson) {
        // Base handling runs first, then the generic request error toast is shown for any failed
        // type.
        super.onRequestFailed(httpType, responseJson);
        showToastMessage(AppContext.getRequestErrorMessage());
    }

    @Override
    protected void onRequestSucceed(int httpType, String responseJson) {
        HttpType type = HttpType.fromOrdinal(httpType);

        // Other request types are ignored here, so their responses neither hide the dialog nor
        // reach parseAccount.
        if (type == HttpType.HTTP_GATHERING) {
            loadingDialog.hide();
            parseAccount(responseJson);
        }
    }
}
