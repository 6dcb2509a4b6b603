/*
 * Lets the seller set a description plus a mobile image and a PC image for a shop sale status,
 * then sends them to the server. onCreate reads the description, both image URLs and the status
 * index from the arguments, and onCreateView fills the views from them. Tapping an image view
 * starts a pick; the uploaded result comes back through onImageUploaded, which uses pickTarget to
 * choose the mobile or PC slot, and each delete button clears its slot. Confirm builds the form in
 * submit; on a successful HTTP_UPDATE reply the values go back as a RESULT_OK intent and the
 * activity finishes.
 */
package com.quatevex.yishopseller.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.yzkj.business.R;
import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.ImagePicker;
import com.quatevex.yishopseller.Util.PrinterConfig;
import com.quatevex.yishopseller.api.SellerApi;
import com.quatevex.yishopseller.api2.ResponseHandler;
import com.quatevex.yishopseller.callback.ResultCallback;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.ViewType;

import app.resource.common.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class ShopSaleStatusFragment extends BaseFragment implements ImagePicker.ImagePickerCallback {
    @BindView(R.id.iv_content_mobile)
    public ImageView iv_content_mobile;
    @BindView(R.id.btn_delete_mobile)
    public View btn_delete_mobile;
    @BindView(R.id.iv_content_pc)
    public ImageView iv_content_pc;
    @BindView(R.id.btn_delete_pc)
    public View btn_delete_pc;
    @BindView(R.id.et_desc)
    public EditText et_desc;
    @BindView(R.id.tv_tip_pc)
    public TextView tv_tip_pc;
    @BindView(R.id.tv_tip_mobile)
    public TextView tv_tip_mobile;
    /**
     * Absolute URL of the mobile image, set through showMobileImage. It is an empty string after
     * delete and null when neither the argument nor a pick supplied one.
     */
    private String mobileImage;
    /**
     * PC counterpart of mobileImage; it follows the same null and empty-string rules.
     */
    private String pcImage;
    private String content;
    /**
     * Index into the shop_sale_status string array, also sent as Shop[shop_sale_status]. A value
     * of 1 selects the update_* form keys and any other value the close_* keys. It is 1 when the
     * arguments lack the key, but 0 when there are no arguments at all.
     */
    private int saleStatus;

    private ImagePicker imagePicker;
    /**
     * Image slot the current pick fills: 0 means mobile, and onImageUploaded treats every other
     * value as PC.
     */
    private int pickTarget;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        layoutId = R.layout.fragment_shop_sale_status;

        Bundle arguments = getArguments();
        // Arguments are read only when a non-empty bundle exists; otherwise every field keeps its
        // Java default.
        if (!AppUtils.isEmptyObject(arguments) && !arguments.isEmpty()) {
            content = arguments.getString(ParamKey.KEY_CONTENT.getKeyName());
            pcImage = arguments.getString(ParamKey.KEY_PC.getKeyName());
            mobileImage = arguments.getString(ParamKey.KEY_MOBILE.getKeyName());
            saleStatus = arguments.getInt(ParamKey.KEY_TYPE.getKeyName(), 1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        et_desc.setText(content);

        // saleStatus indexes this array directly, so it must be within its bounds. Example: status
        // 1 takes the second entry and formats it into both tip strings.
        String[] shopSaleStatus = PrinterConfig.getInstance().appContext.getResources().getStringArray(R.array.shop_sale_status);

        tv_tip_mobile.setText(String.format(getString(R.string.shop_status_mobile_desc), shopSaleStatus[saleStatus]));
        tv_tip_pc.setText(String.format(getString(R.string.shop_status_pc_desc), shopSaleStatus[saleStatus]));

        // Preset images go through the same show methods as picked ones, so they are also made
        // absolute and get a visible delete button.
        if (!StringUtils.isEmpty(mobileImage)) showMobileImage(mobileImage);
        if (!StringUtils.isEmpty(pcImage)) showPcImage(pcImage);

        // Created here so onActivityResult can forward a result even before the first tap;
        // startImagePick replaces it on every pick.
        imagePicker = new ImagePicker(this, this);
        return view;
    }

    @Override
    public void onReload() {

    }

    @Override
    @OnClick({R.id.tv_confirm_button, R.id.iv_content_mobile, R.id.btn_delete_mobile, R.id.iv_content_pc, R.id.btn_delete_pc})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm_button:
                submit();
                break;
            // The mobile slot uses target 0 and the PC slot uses 1; onImageUploaded reads the
            // value back to route the result.
            case R.id.iv_content_mobile:
                startImagePick(0);
                break;
            case R.id.btn_delete_mobile:
                // An empty string rather than null is stored, so submit sends an empty value for
                // the deleted slot.
                mobileImage = "";
                iv_content_mobile.setImageResource(0);
                btn_delete_mobile.setVisibility(View.GONE);
                break;
            case R.id.iv_content_pc:
                startImagePick(1);
                break;
            case R.id.btn_delete_pc:
                pcImage = "";
                iv_content_pc.setImageResource(0);
                btn_delete_pc.setVisibility(View.GONE);
                break;
            default:
                // Clicks with any other id end in the base class handler.
                ViewType viewHolderType = AppUtils.getViewState(v);
                int position = StringUtils.getPosition(v);

                switch (viewHolderType) {
                    default:
                        break;
                }
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result is forwarded only when the current picker recognises its request code.
        if (!AppUtils.isEmptyObject(imagePicker) && imagePicker.isRequestCode(requestCode)) {
            imagePicker.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onRequestSucceed(int type, String json) {
        switch (HttpType.fromOrdinal(type)) {
            case HTTP_UPDATE:
                // On success the status, the current description text and both URLs go into a
                // RESULT_OK intent before the activity finishes, so the caller gets the saved
                // values back.
                ResponseHandler.getInstance().operateOrderAndRefresh(json, new ResultCallback<ResponseCommonModel>() {
                    @Override
                    public void onError(String message) {
                        ShopSaleStatusFragment.this.showToastMessage(message);
                    }

                    @Override
                    public void onSuccess(ResponseCommonModel model) {
                        showToastMessage(model.message);
                        Intent data = new Intent();
                        data.putExtra(ParamKey.KEY_TYPE.getKeyName(), saleStatus);
                        data.putExtra(ParamKey.KEY_CONTENT.getKeyName(), et_desc.getText().toString());
                        data.putExtra(ParamKey.KEY_PC.getKeyName(), pcImage);
                        data.putExtra(ParamKey.KEY_MOBILE.getKeyName(), mobileImage);
                        setResult(Activity.RESULT_OK, data);
                        getActivity().finish();
                    }
                });
                break;
            default:
                super.onRequestSucceed(type, json);
                break;
        }
    }

    private void submit() {
        Map<String, String> params = new HashMap<>();
        // Example: status 1 with description "x" sends Shop[shop_sale_status]=1,
        // Shop[update_desc]=x and the two update_img fields. Status 2 sends the same data under
        // the close_* keys.
        params.put("Shop[shop_sale_status]", saleStatus + "");

        if (1 == saleStatus) {
            // 更新
            params.put("Shop[update_desc]", et_desc.getText().toString());
            params.put("Shop[update_img_pc]", pcImage);
            params.put("Shop[update_img_mobile]", mobileImage);
        } else {
            params.put("Shop[close_desc]", et_desc.getText().toString());
            params.put("Shop[close_img_pc]", pcImage);
            params.put("Shop[close_img_mobile]", mobileImage);
        }

        // onRequestSucceed handles an HTTP_UPDATE reply by returning the values to the caller.
        addRequest(SellerApi.getInstance().updateShopInfo(params));
    }

    /**
     * Records which slot the pick fills, builds a new picker, limits it with setMaxCount(1) and
     * opens its dialog.
     */
    private void startImagePick(int target) {
        pickTarget = target;
        int maxCount = 1;
        if (target == 1) maxCount = 5;

        imagePicker = new ImagePicker(this, this, maxCount);
        imagePicker.setMaxCount(1);
        imagePicker.showDialog();
    }

    @Override
    public void onImageUploaded(String filePath) {
        if (pickTarget == 0) showMobileImage(filePath);
        else showPcImage(filePath);
    }

    @Override
    public void onDelete() {

    }

    /**
     * Stores the absolute URL, loads it into the mobile view and shows the delete button.
     */
    private void showMobileImage(String imagePath) {
        mobileImage = AppUtils.toAbsoluteUrl(imagePath);
        AppUtils.loadImage(getContext(), mobileImage, iv_content_mobile);
        btn_delete_mobile.setVisibility(View.VISIBLE);
    }

    /**
     * Same steps as showMobileImage, applied to the PC slot.
     */
    private void showPcImage(String imagePath) {
        pcImage = AppUtils.toAbsoluteUrl(imagePath);
        AppUtils.loadImage(getContext(), pcImage, iv_content_pc);
        btn_delete_pc.setVisibility(View.VISIBLE);
    }
}
