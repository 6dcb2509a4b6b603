/*
 * Checks the new password locally with AppUtils.isValidPassword, sends it with
 * SellerApi.resetPassword and reacts to the HTTP_SUBMIT reply. The eye icon beside the field
 * switches it between masked and plain text through AppUtils.togglePasswordVisibility, and the
 * icon's tag carries the current state between taps. A rejected password or a failed reply shows a
 * message in the warning layout, and a zero code moves the navigation graph to
 * findPasswordFourFragment.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.ResponseModel.ModelCommon;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.ModelParser;
import com.quatevex.yishopseller.View.CommonEditText;
import com.quatevex.yishopseller.api.SellerApi;
import com.quatevex.yishopseller.constant.HttpType;

/**
 * Third step of password recovery: the new password is checked, sent, and on success step four
 * follows.
 */
public class FindPasswordThreeFragment extends BaseFragment {
    @BindView(R.id.fragment_set_new_password)
    CommonEditText mSetNewPassword;
    @BindView(R.id.btn_submit)
    Button mStepFinishButton;
    @BindView(R.id.fragment_find_password_three_password_imageview)
    ImageView mPasswordImageView;
    @BindView(R.id.warning_tip)
    TextView mPasswordTip;
    @BindView(R.id.warning_layout)
    LinearLayout mFindPasswordThreeTipLayout;

    private void showTip(String tip) {
        mFindPasswordThreeTipLayout.setVisibility(View.VISIBLE);
        mPasswordTip.setText(tip);
    }

    /**
     * 提交新密码
     */
    private void submitPassword() {
        // Trimmed before the check, so leading or trailing spaces are neither counted toward the
        // length nor sent.
        String password = mSetNewPassword.getText().toString().trim();
        if (!AppUtils.isValidPassword(password)) {
            // The tip text describes the length rule, but the check itself lives in
            // AppUtils.isValidPassword, so the two must be changed together.
            showTip("密码长度为6-20个字符");
            return;
        }
        // Hidden before sending, so an earlier warning does not stay visible while the request
        // runs.
        mFindPasswordThreeTipLayout.setVisibility(View.GONE);
        addRequest(SellerApi.getInstance().resetPassword(password));
    }

    private void handleReset(String response) {
        ModelCommon model = ModelParser.parse(response, ModelCommon.class);
        // Only a zero code counts as success. Any other code keeps the user on this page and shows
        // the server's message.
        if (model.code == 0) {
            Navigation.findNavController(mStepFinishButton).navigate(R.id.findPasswordFourFragment);
        } else {
            showTip(model.message);
        }
    }

    @Override
    protected void onRequestSucceed(int what, String response) {
        // Reply types other than HTTP_SUBMIT fall back to BaseFragment.
        switch (HttpType.fromOrdinal(what)) {
            case HTTP_SUBMIT:
                handleReset(response);
                break;
            default:
                super.onRequestSucceed(what, response);
                break;
        }
    }

    @OnClick({R.id.btn_submit, R.id.fragment_find_password_three_password_imageview})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                submitPassword();
                break;
            case R.id.fragment_find_password_three_password_imageview:
                // Both clickable views share this handler. The icon only changes how the field is
                // shown and sends nothing.
                AppUtils.togglePasswordVisibility(mSetNewPassword, mPasswordImageView);
                break;
            default:
                super.onClick(view);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.fragment_find_password_three;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The icon is set up only after the base call returns, since the bound views are used
        // below.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The field starts masked, which togglePasswordVisibility reads from the "hide" tag.
        mPasswordImageView.setTag("hide");
        // Starts with the disabled-looking eye image to match the masked state.
        mPasswordImageView.setImageResource(R.mipmap.btn_show_password_disabled);
        return rootView;
    }
}
