/*
 * Runs the first step of face payment: it collects an amount, checks it, and navigates to step two
 * with the amount in a Bundle. onCreate sets layoutId for the base class. onCreateView then limits
 * input to two decimals, focuses the field and starts a timer that opens the soft keyboard after
 * 100 ms. onStop cancels that timer.
 */
package com.quatevex.yishopseller.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.Util.DecimalInputFilter;
import com.quatevex.yishopseller.constant.ParamKey;

import app.resource.common.util.StringUtils;

import java.util.Timer;
import java.util.TimerTask;

public class FacePayStepOneFragment extends BaseFragment {

    @BindView(R.id.fragment_face_pay_amount)
   public EditText fragment_face_pay_amount;
    @BindView(R.id.btn_submit)
    public Button btn_submit;

    /**
     * Created in each onCreateView and cancelled in onStop; it exists only to delay the keyboard
     * request.
     */
    private  Timer keyboardTimer;

    /**
     * Only the submit button reaches this handler. An empty amount shows a toast, and so does any
     * value that parses to zero or less, so "0.00" is rejected and "12.5" goes through.
     */
    @OnClick({R.id.btn_submit})
    @Override
    public void onClick(View view) {
        if(view.getId() != R.id.btn_submit){
            return;
        }

        String amount = fragment_face_pay_amount.getText().toString().trim();

        if(StringUtils.isEmpty(amount)){
            showToast(R.string.plzEnterAmount);
            return;
        }

        if(Float.parseFloat(amount)<=0f){
            showToastMessage("付款金额必须大于0");
            return;
        }

        // The trimmed text is passed on unchanged, not the parsed float, so step two receives
        // exactly what was typed, such as "12.50".
        Bundle bundle = new Bundle();
        bundle.putString(ParamKey.KEY_AMOUNT.getKeyName(),amount);

        Navigation.findNavController(view).navigate(R.id.facePayStepTwoFragment,bundle);


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before onCreateView runs so that the base implementation has the layout to use.
        layoutId = R.layout.fragment_face_pay_step_one;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Bound fields are touched only after super.onCreateView has returned.
        btn_submit.setText(R.string.begainToReceive);

        DecimalInputFilter decimalInputFilter = new DecimalInputFilter();
        // With two decimal digits, input such as "3.456" is cut off at "3.45" by the filter.
        decimalInputFilter.setDecimalDigits(2);
        fragment_face_pay_amount.setFilters(new InputFilter[]{decimalInputFilter});
        fragment_face_pay_amount.setFocusable(true);//可编辑
        fragment_face_pay_amount.setFocusableInTouchMode(true);//可编辑
        fragment_face_pay_amount.requestFocus();//获取焦点 光标出现

        // The 100 ms delay gives the view time to take focus before the keyboard is requested; the
        // task runs on the Timer's own thread, not the main thread.
        keyboardTimer = new Timer();
        keyboardTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                //获取焦点   触发键盘弹出
                InputMethodManager inputManager = (InputMethodManager) fragment_face_pay_amount.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(fragment_face_pay_amount, 0);
            }
        }, 100);

        return rootView;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancelling stops the delayed keyboard request from firing after the fragment is no
        // longer visible.
        keyboardTimer.cancel();
    }
}
