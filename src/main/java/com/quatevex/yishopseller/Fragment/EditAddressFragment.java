/*
 * Lets the user edit a delivery address (consignee name, mobile, region and detail address) and
 * submit it to the server. The starting values and the pass-through ids are read from the host
 * activity's intent when the view is created. Tapping the region text opens a region picker, and
 * its result replaces both the shown region name and the stored region code. The confirm button
 * checks the fields in a fixed order and sends one of two order requests, depending on the type
 * extra. When the submit reply succeeds, the edited values go back to the caller as an OK result
 * and the host activity finishes.
 */
package com.quatevex.yishopseller.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.yzkj.business.R;
import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopseller.Activity.RegionActivity;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.api.OrderRequestFactory;
import com.quatevex.yishopseller.api2.ResponseDispatcher;
import com.quatevex.yishopseller.constant.ApiUrl;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.RequestCode;
import app.resource.common.util.StringUtils;

public class EditAddressFragment extends BaseFragment {
    @BindView(R.id.et_consignee)
    EditText et_consignee;
    @BindView(R.id.et_mobile)
    EditText et_mobile;
    @BindView(R.id.tv_region_code)
    TextView tv_region_code;
    @BindView(R.id.et_address_detail)
    EditText et_address_detail;
    @BindView(R.id.ll_et_detail)
    View ll_et_detail;
    @BindView(R.id.ll_tv_detail)
    View ll_tv_detail;
    /**
     * Starts from the intent, is replaced by each region picker result, must be non-empty before
     * submit, and is returned in the result intent.
     */
    private String regionCode;
    /**
     * Passed unchanged to whichever submit request the confirm button sends.
     */
    private String deliveryId;
    private String addressType;
    /**
     * Read with a default of 0 when the extra is absent; it selects which submit request is sent.
     */
    private int type;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, which runs before onCreateView, so the base fragment has the layout id
        // when it builds the view.
        layoutId = R.layout.fragment_shop_address_edit;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // All values come from the host activity's intent, so any activity hosting this fragment
        // must put these extras on its launch intent.
        Intent i = getActivity().getIntent();
        regionCode = i.getStringExtra(ParamKey.KEY_REGION_CODE.getKeyName());
        deliveryId = i.getStringExtra(ParamKey.KEY_DELIVERY_ID.getKeyName());
        addressType = i.getStringExtra(ParamKey.KEY_EDIT_ADDRESS_TYPE.getKeyName());
        type = i.getIntExtra(ParamKey.KEY_TYPE.getKeyName(), 0);

        String name = i.getStringExtra(ParamKey.KEY_DELIVERY_NAME.getKeyName());
        String mobile = i.getStringExtra(ParamKey.KEY_DELIVERY_PHONE.getKeyName());
        String regionName = i.getStringExtra(ParamKey.KEY_REGION_NAME.getKeyName());
        String deliveryAddress = i.getStringExtra(ParamKey.KEY_DELIVERY_ADDRESS.getKeyName());

        // Only a non-empty name is filled in, and the cursor moves to its end so typing appends to
        // it.
        if (!StringUtils.isEmpty(name)) {
            et_consignee.setText(name);
            et_consignee.setSelection(name.length());
        }

        et_mobile.setText(mobile);
        tv_region_code.setText(regionName);

        // Shows the editable detail-address row and hides the text-only row, so the detail address
        // can always be edited here.
        ll_tv_detail.setVisibility(View.GONE);
        ll_et_detail.setVisibility(View.VISIBLE);
        et_address_detail.setText(deliveryAddress);

        return view;
    }

    /**
     * Passes the current region code to the picker and starts it for a result under the region
     * request code, which onActivityResult maps back with fromOrdinal.
     */
    private void startRegionSelect() {
        Intent intent = new Intent(getContext(), RegionActivity.class);
        new RegionFragment();
        intent.putExtra("REGION_FRAGMENT_KEY_REGION_CODE", regionCode);
        new RegionFragment();
        intent.putExtra("REGION_FRAGMENT_KEY_API", ApiUrl.API_REGION_LIST);
        startActivityForResult(intent, RequestCode.REQUEST_CODE_REGION_CODE.getIndex());
    }

    @Override
    protected void onRequestSucceed(int type, String result) {
        // The int reply type is an ordinal; only the submit reply is handled here, and every other
        // reply goes to the base class.
        HttpType httpType = HttpType.fromOrdinal(type);
        if (httpType == HttpType.HTTP_SUBMIT) {
            ResponseDispatcher.parse(result, ResponseCommonModel.class, new ResponseDispatcher.ResultCallback<ResponseCommonModel>() {
                @Override
                public void onSuccess(ResponseCommonModel value) {
                    // The result is built from the current field values and the stored region
                    // code, not from the server's reply.
                    showToastMessage(value.message);

                    Intent intent = new Intent();
                    intent.putExtra(ParamKey.KEY_EDIT_NAME.getKeyName(), String.valueOf(et_consignee.getText()));
                    intent.putExtra(ParamKey.KEY_EDIT_PHONE.getKeyName(), String.valueOf(et_mobile.getText()));
                    intent.putExtra(ParamKey.KEY_EDIT_REGION_CODE.getKeyName(), String.valueOf(regionCode));
                    intent.putExtra(ParamKey.KEY_EDIT_REGION_NAME.getKeyName(), String.valueOf(tv_region_code.getText()));
                    intent.putExtra(ParamKey.KEY_EDIT_ADDRESS.getKeyName(), String.valueOf(et_address_detail.getText()));
                    setResult(Activity.RESULT_OK, intent);
                    // Finishing the host activity sends the result set above to the screen that
                    // opened it.
                    getActivity().finish();
                }
            });
        } else {
            super.onRequestSucceed(type, result);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Converts the request code back to the enum so it can be compared with the code used in
        // startRegionSelect.
        RequestCode requestCode1 = RequestCode.fromOrdinal(requestCode);
        if (requestCode1 == RequestCode.REQUEST_CODE_REGION_CODE) {
            // With null data, the previous region name and code are kept.
            if(data != null) {
                Bundle bundle = data.getExtras();
                new RegionFragment();
                // The region name and code are both replaced from the picker's extras, so the
                // shown text and the stored code stay in step.
                String regionName = bundle.getString("REGION_FRAGMENT_KEY_REGION_LIST");
                new RegionFragment();
                regionCode = bundle.getString("REGION_FRAGMENT_KEY_REGION_CODE");
                tv_region_code.setText(regionName);
            }
        }

        // The base class receives every result, including the region one handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.tv_confirm_button, R.id.tv_region_code})
    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.tv_region_code:
                startRegionSelect();
                break;
            case R.id.tv_confirm_button:
                String name = et_consignee.getText().toString();
                String mobile = et_mobile.getText().toString();
                String address = et_address_detail.getText().toString();

                // Checks run in order and stop at the first failure, which shows its own message.
                // For example, a filled name with an empty mobile stops at the mobile check, so
                // the format check never runs.
                if (StringUtils.isEmpty(name)) {
                    showToastMessage("收件人不能为空");
                    return;
                }

                if (StringUtils.isEmpty(mobile)) {
                    showToastMessage("手机号码不能为空");
                    return;
                }

                if (!StringUtils.isMobile(mobile)) {
                    showToastMessage("请输入正确的手机号码");
                    return;
                }

                // The stored region code is checked, not the displayed region text, so a region
                // counts as chosen only once a code exists.
                if (StringUtils.isEmpty(regionCode)) {
                    showToastMessage("收货城市不能为空");
                    return;
                }

                if (StringUtils.isEmpty(address)) {
                    showToastMessage("详细地址不能为空");
                    return;
                }

                // When type equals 3, submitIntegralOrder is sent without addressType. Any other
                // type sends submitOrderAddress. In both cases, only a reply of type HTTP_SUBMIT
                // reaches the result-and-finish path.
                if (type == 3) {
                    addRequest(OrderRequestFactory.getInstance().submitIntegralOrder(address, name,regionCode,mobile,deliveryId));
                }else {
                    addRequest(OrderRequestFactory.getInstance().submitOrderAddress(address, name, regionCode, mobile, addressType, deliveryId));
                }
                break;
            default: super.onClick(v); break;
        }
    }
}
