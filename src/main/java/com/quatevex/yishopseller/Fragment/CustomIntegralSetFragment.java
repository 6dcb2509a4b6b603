/*
 * Form where the seller enters a points amount, plus a note in the grant case, and submits it to
 * get a QR code. integralType is read from the arguments in onCreate and drives every choice:
 * whether the note row shows, which SellerApi call submit sends, and which type label is passed
 * on. An HTTP_EDIT reply goes from onRequestSucceed to requestIntegralSet, which parses it and
 * calls goToCodePage. goToCodePage then navigates to the code screen with one comma-joined string.
 * onCreate runs before onCreateView, which reads integralType.
 */
package com.quatevex.yishopseller.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.yzkj.business.R;
import com.quatevex.common.ResponseModel.Common.ResponseCommonStringModel;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.api.SellerApi;
import com.quatevex.yishopseller.api2.ResponseDispatcher;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.constant.ParamKey;
import app.resource.common.util.StringUtils;

public class CustomIntegralSetFragment extends BaseFragment {
    /**
     * The value "expend" selects the spending flow, and any other value selects the grant flow.
     */
    private String integralType;

    @BindView(R.id.btn_submit)
    public Button btn_submit;
  @BindView(R.id.et_integral)
  public EditText et_integral;
  @BindView(R.id.et_tip)
  public EditText et_tip;
    @BindView(R.id.view_line)
    public View view_line;
  @BindView(R.id.ll_tip)
  public View ll_tip;

    /**
     * Joins the reply data, the typed amount and the type with commas. For example, data "X",
     * amount "50" and type "grant" give "X,50,grant".
     */
    private void goToCodePage(ResponseCommonStringModel obj, String type) {
        Bundle bundle = new Bundle();
        // set param
        bundle.putString(ParamKey.KEY_CODE.getKeyName(), obj.data + "," + et_integral.getText().toString() + "," + type);
        // For expend, the back stack is first popped to customIntegralFragment, which stays on the
        // stack because inclusive is false. The code screen then opens on top of it instead of on
        // top of this form.
        if (type.equals("expend")) {
            Navigation.findNavController(btn_submit).popBackStack(R.id.customIntegralFragment, false);
        }
        Navigation.findNavController(btn_submit).navigate(R.id.customIntegralCodeFragment, bundle);
    }

    private void requestIntegralSet(String responseString) {

        ResponseDispatcher.parse(responseString, ResponseCommonStringModel.class, new ResponseDispatcher.ResultCallback<ResponseCommonStringModel>() {
            @Override
            public void onSuccess(ResponseCommonStringModel obj) {
                // Only the type label differs between the branches, and both forward the parsed
                // reply unchanged.
                if (integralType.equals("expend")) {
                    goToCodePage(obj, "expend");
                } else {
                    goToCodePage(obj, "grant");
                }
            }
        });
    }

    @Override
    public void onRequestSucceed(int serialNumber, String responseString) {
        // Serial numbers are mapped back to HttpType. Only HTTP_EDIT is handled here, and every
        // other reply goes to the base class.
        switch (HttpType.fromOrdinal(serialNumber)) {
            case HTTP_EDIT:
                requestIntegralSet(responseString);
                break;
            default:
                super.onRequestSucceed(serialNumber, responseString);
                break;
        }
    }

    @OnClick({R.id.btn_submit})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                if (StringUtils.isEmpty(et_integral.getText().toString())) {
                    showToastMessage("积分不能为空");
                } else {
                    // Hides the soft keyboard for the amount field's window before the request is
                    // queued.
                    InputMethodManager manager = (InputMethodManager) et_integral.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    manager.hideSoftInputFromWindow(et_integral.getWindowToken(), 0);
                    if (integralType.equals("expend")) {
                        addRequest(SellerApi.getInstance().editIntegralExpend(et_integral.getText().toString()));
                    } else {
                        // The grant call also sends the note text, which may be empty. The expend
                        // call sends only the amount.
                        addRequest(SellerApi.getInstance().editIntegralGrant(et_integral.getText().toString(), et_tip.getText().toString()));
                    }
                }
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here so the layout id is already in place when onCreateView calls the base class.
        layoutId = R.layout.fragment_custom_integral_set;
        if (!AppUtils.isEmptyObject(getArguments())) {
            integralType = getArguments().getString(ParamKey.KEY_TYPE.getKeyName());
        }

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        btn_submit.setText("生成二维码");
        // The separator and the note row are hidden for expend and shown otherwise, matching which
        // request carries a note.
        if (integralType.equals("expend")) {
            view_line.setVisibility(View.GONE);
            ll_tip.setVisibility(View.GONE);
        } else {
            view_line.setVisibility(View.VISIBLE);
            ll_tip.setVisibility(View.VISIBLE);
        }
        return view;
    }

}
