/*
 * Lets the seller enter a price and an optional reason. It then either requests a collection QR
 * code or, when a phone number was passed in the arguments, charges that phone directly. Both
 * requests go out through sendIfAvailable, and the reply comes back to onRequestSucceed, which
 * picks a handler by request type and hands the raw response to ResponseHandler for parsing. A QR
 * result is posted on the EventBus and the fragment navigates up; a phone payment result opens the
 * success screen and finishes the activity. The amount and phone fields are read from the
 * arguments in onCreate, so they are set before onCreateView fills the price field from them.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.View.CommonEditText;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.ResponseModel.Custom.CustomPhonePayModel;
import com.quatevex.yishopseller.ResponseModel.QRCodeGathering.ModelGathering;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.PriceTextWatcher;
import com.quatevex.yishopseller.Util.Navigator;
import com.quatevex.yishopseller.api.OrderRequestFactory;
import com.quatevex.yishopseller.api2.ResponseHandler;
import com.quatevex.yishopseller.button.AppContext;
import com.quatevex.yishopseller.callback.ResultCallback;
import com.quatevex.yishopseller.constant.ApiUrl;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.constant.ParamKey;
import app.resource.event.EventMessage;
import app.resource.common.http.HttpRequest;
import app.resource.common.util.StringUtils;
import com.yanzhenjie.nohttp.RequestMethod;

import org.greenrobot.eventbus.EventBus;

public class QRCodePriceSetFragment extends BaseFragment {

    @BindView(R.id.fragment_set_qr_code_price_priceEditText)
    protected CommonEditText priceEditText;

    @BindView(R.id.fragment_set_qr_code_price_addReasonTextView)
    TextView addReasonTextView;

    @BindView(R.id.fragment_set_qr_code_price_reasonEditText)
    com.quatevex.yishopseller.View.CommonEditText reasonEditText;

    @BindView(R.id.btn_submit)
    Button confirmButton;

    /**
     * Singletons taken in onCreate: the first builds requests and the second parses their
     * responses into models.
     */
    protected OrderRequestFactory requestFactory;
    protected ResponseHandler paymentService;

    /**
     * phone decides the branch in requestGathering. amount comes from the arguments and may be
     * replaced by the typed price. reason holds the last submitted reason text for the QR event.
     */
    private String phone;
    private String amount;
    private String reason;

    @Override
    protected void onRequestFailed(int requestType, String responseContent) {
        super.onRequestFailed(requestType, responseContent);
        // A failure of either request ends in the same generic request error toast, after the base
        // class has run its own handling.
        showToastMessage(AppContext.getRequestErrorMessage());
    }

    @Override
    protected void onRequestSucceed(int requestType, String responseContent) {
        // requestType is the index given to the request when it was built, turned back into an
        // HttpType; any type other than these two is ignored.
        HttpType httpType = HttpType.fromOrdinal(requestType);
        switch (httpType) {
            case HTTP_QR_CODE_GATHERING:
                createQrCode(responseContent);
                break;
            case HTTP_GET_PAY:
                submitPhonePay(responseContent);
                break;
        }
    }

    private void submitPhonePay(String response) {
        paymentService.loadCustomPhonePay(response, new ResultCallback<CustomPhonePayModel>() {
            @Override
            public void onError(String errorMessage) {
                showToastMessage(errorMessage);
            }

            @Override
            public void onSuccess(CustomPhonePayModel result) {

                // An amount above zero passed in the arguments takes precedence. The typed price is
                // used for the success screen when no such amount was passed.
                if (StringUtils.isEmpty(amount) || Double.parseDouble(amount) <= 0) {
                    // Example: with no amount argument and "18.5" typed, the success screen
                    // receives "18.5".
                    amount = priceEditText.getText().toString().trim();
                }

                Bundle bundle = new Bundle();
                bundle.putString(ParamKey.KEY_AMOUNT.getKeyName(), amount);
                bundle.putString(ParamKey.KEY_NAME.getKeyName(), result.data.nickname);
                bundle.putString(ParamKey.KEY_TITLE.getKeyName(), "收款成功");
                // The success screen gets the amount, the payer's nickname from the parsed result,
                // and its title.
                Navigator.startShellActivityWithBundle(getActivity(), GatheringSuccessFragment.class, bundle);

                // Finishing the host activity after starting the success screen removes this
                // screen from the back stack.
                getActivity().finish();
            }
        });
    }

    private void createQrCode(String response) {
        paymentService.loadQrCodeGathering(response, new ResultCallback<ModelGathering>() {
            @Override
            public void onError(String errorMessage) {
                showToastMessage(errorMessage);
            }

            @Override
            public void onSuccess(ModelGathering result) {
                String s = result.data.payment_url;
                // An empty payment_url counts as a failure and shows the server message, leaving
                // the user on this screen.
                if (!StringUtils.isEmpty(s)) {
                    String amoney = result.data.model.amount;
                    clearSession();
                    // The payload is one comma-joined string of URL, server-side amount and
                    // reason; for amount 12.50 and reason "tea" it ends with ",12.50,tea". The
                    // reason is the value saved by submitPrice before the request went out.
                    EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_QR_CODE.getIndex(), s + "," + amoney + "," + reason));
                    // The nav controller is found through a view in this fragment's layout, so
                    // navigation returns to the previous destination of that graph.
                    Navigation.findNavController(priceEditText).navigateUp();
                } else {
                    showToastMessage(result.message);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so it is already in place when onCreateView runs.
        layoutId = R.layout.fragment_set_qrcode_price;
        requestFactory = OrderRequestFactory.getInstance();
        paymentService = ResponseHandler.getInstance();
        setHasOptionsMenu(true);
        Bundle arguments = getArguments();
        // With null or empty arguments, amount and phone stay null, which later means an editable
        // price field and the QR code branch.
        if (!AppUtils.isEmptyObject(arguments) && !arguments.isEmpty()) {
            amount = arguments.getString(ParamKey.KEY_AMOUNT.getKeyName());
            phone = arguments.getString(ParamKey.KEY_PHONE.getKeyName());
        }
        // Overridable hook that runs last in onCreate, after the factory, the handler and the
        // arguments are set.
        onPrepare();
    }

    protected void onPrepare() {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_gathering, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bound views are used right after this call, so they must be bound by the time it
        // returns.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        priceEditText.addTextChangedListener(new PriceTextWatcher(priceEditText));
        confirmButton.setText(R.string.begainToReceive);
        addPriceWatcher();
        // Runs after the watchers are attached, so text set from the amount argument passes
        // through them too.
        fillAmountIfPresent();
        return rootView;
    }

    @Override
    @OnClick({R.id.btn_submit, R.id.fragment_set_qr_code_price_addReasonTextView})
    public void onClick(View view) {
        // One handler serves both bound click targets, and the view id picks the action.
        switch (view.getId()) {
            case R.id.btn_submit:
                submitPrice();
                break;
            case R.id.fragment_set_qr_code_price_addReasonTextView:
                showReasonField();
                break;

        }
    }

    private void showReasonField() {
        // A one-way switch: the link disappears and the reason field stays visible for the rest of
        // this screen.
        addReasonTextView.setVisibility(View.GONE);
        reasonEditText.setVisibility(View.VISIBLE);
    }

    private void submitPrice() {
        String price = priceEditText.getText().toString().trim();

        // Only emptiness is checked before the request is built.
        if (StringUtils.isEmpty(price)) {
            showToastMessage("请输入金额");
            return;
        }

        // Saved in the field as well as passed on, because the QR success handler reads it when
        // building the event.
        reason = reasonEditText.getText().toString().trim();
        requestGathering(price, reason);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The ledger item opens a separate screen; the base handler's result is still returned for
        // every item, including this one.
        if (itemId == R.id.menu_gathering) {

            Bundle bundle = new Bundle();
            bundle.putString(ParamKey.KEY_TITLE.getKeyName(), "收款小账本");
            Navigator.startShellActivityWithBundle(getActivity(), GatheringAccountFragment.class, bundle);

        }
        return super.onOptionsItemSelected(item);
    }

    private void addPriceWatcher() {
        priceEditText.addTextChangedListener(new PriceTextWatcher(priceEditText));
    }

    private void showNetworkError() {
        showToastMessage(AppContext.getNetworkErrorMessage());
    }

    protected void sendIfAvailable(HttpRequest request) {
        // Without a network the request is not queued, and a network error toast is shown instead.
        if (hasNetwork()) {
            addRequest(request);
        } else {
            showNetworkError();
        }
    }

    protected void fillAmountIfPresent() {
        // Only a positive amount fills and locks the field. For "25" the field shows 25 and cannot
        // be edited, while "0" or an empty value leaves it empty and editable.
        if (!StringUtils.isEmpty(amount)) {
            double parsedPrice = Double.parseDouble(amount);
            if (parsedPrice > 0) {
                priceEditText.setEnabled(false);
                priceEditText.setText(amount);
            }
        }
    }

    // Without a phone number a QR code is requested, otherwise the payment is charged to that phone.
    protected void requestGathering(String price, String reason) {
        if (StringUtils.isEmpty(phone)) {
            sendIfAvailable(requestFactory.publishQrGathering(price));
        } else {
            sendIfAvailable(buildPayRequest(price));
        }
    }

    /**
     * POSTs the phone as "mobile" and the price as "money"; tagging it with HTTP_GET_PAY routes
     * its success to submitPhonePay.
     */
    public HttpRequest buildPayRequest(String price) {
        HttpRequest request = new HttpRequest(ApiUrl.URL_GET_PAY, HttpType.HTTP_GET_PAY.getIndex(), RequestMethod.POST);
        request.add("mobile", phone);
        request.add("money", price);
        return request;
    }

}
