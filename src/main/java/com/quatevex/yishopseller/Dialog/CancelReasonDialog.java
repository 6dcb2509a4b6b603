/*
 * A dialog for reviewing a cancellation request, with two states: a prompt with refuse and agree
 * buttons, and a reason box with cancel and confirm buttons. Refuse switches to the reason box.
 * Agree calls listener.onAgree. Confirm checks the trimmed reason, stores it, then calls
 * listener.onReasonSubmitted, where the caller can read getReason. Each close path in this class
 * resets the prompt state before dismissing, because the views built in onCreate persist and the
 * next show would otherwise open on the reason box.
 */
package com.quatevex.yishopseller.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.ToastHelper;

public class CancelReasonDialog extends Dialog {

    private View textViewWrapper, buttonOneWrapper, reasonViewWrapper, buttonTwoWrapper;
    private String reason;

    private final Listener listener;

    public CancelReasonDialog(Context context, Listener l) {
        super(context);
        listener = l;
    }

    /**
     * Restores the prompt state; called before each dismiss this class makes, so reopening the
     * same instance starts with the refuse and agree buttons.
     */
    private void showButtons() {
        textViewWrapper.setVisibility(View.VISIBLE);
        buttonOneWrapper.setVisibility(View.VISIBLE);

        reasonViewWrapper.setVisibility(View.GONE);
        buttonTwoWrapper.setVisibility(View.GONE);
    }

    private void showReasonInput(EditText reasonEditText, View v) {
        textViewWrapper.setVisibility(View.GONE);
        buttonOneWrapper.setVisibility(View.GONE);

        reasonViewWrapper.setVisibility(View.VISIBLE);
        buttonTwoWrapper.setVisibility(View.VISIBLE);

        AppUtils.showKeyboard(reasonEditText);
    }

    private void onAgreeClick(View v) {
        // The listener runs while the dialog is still showing; the dismiss follows afterwards.
        listener.onAgree();
        showButtons();
        dismiss();
    }

    private void onCancelClick(View v) {
        showButtons();
        dismiss();
    }

    private void submitReason(EditText reasonEditText, View v) {
        // Lengths are measured after trimming: a whitespace-only reason counts as empty, and "  ok
        // " is stored as "ok" (length 2). Over 200 characters is rejected with a toast, and the
        // dialog stays open with the text intact.
        if(reasonEditText.getText().toString().trim().length() == 0){
            ToastHelper.forceShowToast("拒绝理由不能为空");
        }else if( reasonEditText.getText().toString().trim().length() > 200 ){
            ToastHelper.forceShowToast("拒绝理由只能包含至多200个字符");
        }else {
            // The reason is stored before the listener is notified, so getReason already returns
            // it inside onReasonSubmitted.
            setReason(reasonEditText.getText().toString().trim());
            listener.onReasonSubmitted();
            showButtons();
            dismiss();
        }
    }

    private void onCloseClick(View v) {
        showButtons();
        dismiss();
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate and setContentView, because Android rejects window
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_audit_cancel_order);

        textViewWrapper = findViewById(R.id.dialog_audit_cancel_order_textViewWrapper);
        buttonOneWrapper = findViewById(R.id.dialog_audit_cancel_order_buttonOneWrapper);
        ImageView close = (ImageView)findViewById(R.id.dialog_audit_cancel_order_closeImageView);
        Button refuse = (Button)findViewById(R.id.dialog_audit_cancel_order_refuseButton);
        Button agree = (Button)findViewById(R.id.dialog_audit_cancel_order_agreeButton);
        reasonViewWrapper = findViewById(R.id.dialog_audit_cancel_order_reasonViewWrapper);
        buttonTwoWrapper = findViewById(R.id.dialog_audit_cancel_order_buttonTwoWrapper);
        Button cancel = (Button)findViewById(R.id.dialog_audit_cancel_order_Button);
        Button confirm = (Button)findViewById(R.id.dialog_audit_cancel_order_confirmButton);
        EditText reasonView = (EditText)findViewById(R.id.dialog_audit_cancel_order_reason_edittext);

        // reasonView is a local, not a field, so the lambdas capture it to reach the edit text
        // later.
        refuse.setOnClickListener((v) -> showReasonInput(reasonView, v));
        agree.setOnClickListener(this::onAgreeClick);
        cancel.setOnClickListener(this::onCancelClick);
        confirm.setOnClickListener((v) -> submitReason(reasonView, v));
        close.setOnClickListener(this::onCloseClick);

        Window window = getWindow();
        // A transparent window background lets the layout's own background and corners show
        // without the default dialog frame.
        window.setBackgroundDrawableResource(android.R.color.transparent);

        Display defaultDisplay = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        Point point = new Point();

        defaultDisplay.getSize(point);
        // Width is the screen width minus 40 pixels (not dp); for example, a 1080-pixel-wide
        // display gives a 1040-pixel dialog.
        params.width = point.x - 40;
        window.setAttributes(params);

        // A dismissal by touching outside goes through neither showButtons nor the listener.
        setCanceledOnTouchOutside(true);
    }

    public interface Listener{
        void onAgree();
        void onReasonSubmitted();
    }
}
