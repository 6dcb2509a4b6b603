/*
 * Collects the account name, checks it locally and sends it through SellerApi, then handles the
 * reply in onRequestSucceed. A blank name or any error from the server is shown in the warning
 * layout under the field, and the page stays. The tip layout is hidden again before each request,
 * so an old message does not stay on screen. On success the reply's mobile and email fields go
 * into a Bundle under ParamKey keys, and the navigation graph moves to findPasswordTwoFragment,
 * which reads them back.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.ResponseModel.FindPassword.FindPasswordModel;
import com.quatevex.yishopseller.Util.ModelParser;
import com.quatevex.yishopseller.View.CommonEditText;
import com.quatevex.yishopseller.api.SellerApi;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.constant.ParamKey;

import app.resource.common.util.StringUtils;

/**
 * First step of password recovery. The account name is sent to the server, and the mobile number
 * and e-mail address of that account are handed to step two.
 */
public class FindPasswordOneFragment extends BaseFragment {
    @BindView(R.id.fragment_find_password_username_editText)
    CommonEditText mUserNameEditText;
    @BindView(R.id.btn_submit)
    Button mStepFinishButton;
    @BindView(R.id.warning_layout)
    LinearLayout mFindPasswordTipLayout;
    @BindView(R.id.warning_tip)
    TextView mFindPasswordTip;

    /**
     * 在输入框下方显示错误提示
     */
    private void showTip(String tip) {
        mFindPasswordTipLayout.setVisibility(View.VISIBLE);
        mFindPasswordTip.setText(tip);
    }

    /**
     * 提交用户名
     */
    private void submitUserName() {
        // Trimmed first, so a name made only of spaces counts as empty and never reaches the
        // server.
        String userName = mUserNameEditText.getText().toString().trim();
        if (StringUtils.isEmpty(userName)) {
            showTip("请输入用户名");
            return;
        }
        mFindPasswordTipLayout.setVisibility(View.GONE);
        addRequest(SellerApi.getInstance().requestFindPassword(userName));
    }

    /**
     * A username error from the server is shown as the tip and the page stays. Otherwise the
     * account's mobile number and e-mail address go to step two.
     */
    private void handleFindPassword(String response) {
        FindPasswordModel model = ModelParser.parse(response, FindPasswordModel.class);
        // A nonzero code means the whole call failed, and the server's message becomes the tip.
        if (model.code != 0) {
            showTip(model.message);
            return;
        }
        // A zero code can still carry field errors. Only the first username message is shown, and
        // step two is reached only when there is none.
        if (model.data.error != null && !StringUtils.isEmpty(model.data.error.username)) {
            showTip(String.valueOf(model.data.error.username.get(0)));
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(ParamKey.KEY_PHONE.getKeyName(), model.data.mobile);
        bundle.putString(ParamKey.KEY_EMAIL.getKeyName(), model.data.email);
        // The button serves only as a view from which the NavController is found.
        Navigation.findNavController(mStepFinishButton).navigate(R.id.findPasswordTwoFragment, bundle);
    }

    @Override
    protected void onRequestSucceed(int what, String response) {
        // Replies of any type other than HTTP_INFO, the type the username lookup is handled under,
        // go to BaseFragment's handling.
        switch (HttpType.fromOrdinal(what)) {
            case HTTP_INFO:
                handleFindPassword(response);
                break;
            default:
                super.onRequestSucceed(what, response);
                break;
        }
    }

    @OnClick({R.id.btn_submit})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                submitUserName();
                break;
            default:
                super.onClick(view);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.fragment_find_password_one;
    }
}
