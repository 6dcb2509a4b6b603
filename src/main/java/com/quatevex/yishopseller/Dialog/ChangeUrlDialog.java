/*
 * Lets the user enter a seller web address in a dialog built by Builder.create. create inflates
 * the layout, stores the input field on the new dialog, and routes the two buttons to
 * onConfirmClick and onCancelClick. Confirm passes the trimmed text to the confirm listener only
 * once it is non-empty and starts with the http or https seller prefix. Cancel reports a null
 * address to the cancel listener. Neither button dismisses the dialog here, so the listeners have
 * to close it.
 */
package com.quatevex.yishopseller.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.View.CommonEditText;
import com.quatevex.yishopseller.Util.ToastHelper;

import app.resource.common.util.StringUtils;

public class ChangeUrlDialog extends Dialog {

    public ChangeUrlDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {

        private final Context context;
        /**
         * Defaults to false, so a touch outside closes the dialog only after setCancelable(true).
         * The flag feeds setCanceledOnTouchOutside only, not Dialog.setCancelable.
         */
        private boolean cancelable;
        private OnUrlConfirmListener confirmListener;
        /**
         * Uses the confirm interface type, and its url argument is always null.
         */
        private OnUrlConfirmListener cancelListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Each dialog that create() returns keeps its own inputView.
         */
        public ChangeUrlDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final ChangeUrlDialog dialog = new ChangeUrlDialog(context, R.style.dialog_soft_input);
            View layout = inflater.inflate(R.layout.dialog_change_url, null);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // Must precede addContentView, since window features cannot be requested after content
            // is added.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.inputView = (CommonEditText) layout.findViewById(R.id.dialog_input_editText);
            Button confirmButton = (Button) layout.findViewById(R.id.dialog_input_confirmButton);
            // The lambda captures this particular dialog, so onConfirmClick reads that dialog's
            // own input field.
            confirmButton.setOnClickListener((view) -> onConfirmClick(dialog, view));
            Button cancelButton = (Button) layout.findViewById(R.id.dialog_input_cancelButton);
            cancelButton.setOnClickListener((view) -> onCancelClick(view));
            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(cancelable);
            return dialog;
        }

        private void onConfirmClick(ChangeUrlDialog dialog, View view) {
            // When no confirm listener is set, the click does nothing at all, including
            // validation.
            if (confirmListener != null) {
                String url = dialog.inputView.getText().toString().trim();
                if (StringUtils.isEmpty(url)) {
                    ToastHelper.forceShowToast("商家网址不能为空");
                    return;
                } else {
                    if(!url.startsWith("http://seller.") && !url.startsWith("https://seller.")){
                        ToastHelper.forceShowToast("请输入正确网址");
                        return;
                    }
                }
                confirmListener.onConfirm(view, url);
            }
        }

        private void onCancelClick(View view) {
            if (cancelListener != null) {
                // The null address is what marks this callback as a cancel.
                cancelListener.onConfirm(view, null);
            }
        }

        public Builder setCancelListener(OnUrlConfirmListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public Builder setConfirmListener(OnUrlConfirmListener confirmListener) {
            this.confirmListener = confirmListener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }
    }

    public interface OnUrlConfirmListener {
        void onConfirm(View view, String url);
    }

    private CommonEditText inputView;
    /**
     * Writes to this dialog's own field. text must not be null, and the cursor is placed after its
     * final character.
     */
    public void setText(String text){
        inputView.setText(text);
        // setSelection takes the string length, placing the cursor at the end of the text.
        inputView.setSelection(text.length());
    }
}
