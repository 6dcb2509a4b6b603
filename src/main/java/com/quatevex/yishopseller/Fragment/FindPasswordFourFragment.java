/*
 * Ends the password-recovery flow by showing a login button; tapping it finishes the host activity
 * and opens LoginActivity. onCreate sets the layout id, and onCreateView sets the button's label,
 * enables it and hides the keyboard.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Activity.LoginActivity;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.Util.AppUtils;

public class FindPasswordFourFragment extends BaseFragment {
    @BindView(R.id.btn_submit)
    Button mLoginButton;

    @OnClick({R.id.btn_submit})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Finishing the host activity first keeps the recovery screens out of the back
                // stack once the login screen is open.
                getActivity().finish();
                openActivity(LoginActivity.class);
                break;
            default:
                // Any other id is passed on to the base click handling.
                super.onClick(view);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.fragment_find_password_four;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        mLoginButton.setText(R.string.buttonLogin);
        // Explicitly enabled and the keyboard hidden, so the button is ready to tap as soon as
        // this step appears.
        mLoginButton.setEnabled(true);
        AppUtils.hideKeyboard(mLoginButton);
        return rootView;
    }
}
