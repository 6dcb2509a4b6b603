/*
 * Builds a single-field input dialog from settings gathered by a fluent builder: title, hint,
 * initial text, confirm label, input type, a length counter and an optional numeric lower bound.
 * build() reads every setting once, applies it to the inflated layout, and wires confirm to
 * onSubmit and cancel to dismiss. Setters called after build() therefore do not change a dialog
 * that already exists. onSubmit checks the trimmed text in order, first for emptiness and then
 * against the minimum. On either failure it shows a toast and keeps the dialog open; otherwise it
 * passes the text to the listener and dismisses.
 */
package com.quatevex.yishopseller.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.View.CommonEditText;
import com.quatevex.yishopseller.Util.FormValidator;
import com.quatevex.yishopseller.Util.ToastHelper;
import app.resource.common.util.StringUtils;

/**
 * 单独修改某一项的输入对话框
 */

public class InputDialog extends Dialog {
    public InputDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class InputDialogBuilder {
        private final Context context;
        /**
         * -999 serves as the "no lower bound" marker, because onSubmit skips the minimum check
         * while minValue equals it. Passing -999 to setMinValue therefore turns the check off.
         */
        private int minValue = -999;
        /**
         * This is the toast text shown when confirm is tapped with empty input.
         */
        private String message = "请输入相关内容";
        private OnInputConfirmListener listener;
        private String title;
        private String confirmText;
        private String cancelText;
        private String text;
        private String hint;

        public InputDialogBuilder(Context context) {
            this.context = context;
        }
        /**
         * Set the message shown when the input is empty
         */
        public InputDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }
        /**
         * Set the Dialog title from String
         */
        public InputDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }
        /**
         * Set the Dialog confirm button and listener
         */
        public InputDialogBuilder setConfirmButton(String confirmText, final OnInputConfirmListener listener) {
            this.confirmText = confirmText;
            this.listener = listener;
            return this;
        }
        /**
         * Set the input box text
         */
        public InputDialogBuilder setInputText(String text) {
            this.text = text;
            return this;
        }
        /**
         * Set the input box hint
         */
        public InputDialogBuilder setHint(String hint) {
            this.hint = hint;
            return this;
        }
        /**
         * 设置编辑框输入类型
         */
        public InputDialogBuilder setInputType(int inputType) {
            // In build(), only InputType.TYPE_CLASS_NUMBER changes the field; any other value
            // leaves the layout's own input type in place.
            this.inputType = inputType;
            return this;
        }

        /**
         * The default of 0 means no character counter is attached.
         */
        private int maxLength;
        private int inputType;

        /**
         * 设置可输入最大数量
         *
         * @param maxLength int
         * @return InputDialogBuilder
         */
        public InputDialogBuilder setMaxLength(int maxLength) {
            this.maxLength = maxLength;
            return this;
        }

        /**
         * The bound is checked only on confirm, by parsing the text as an int. For example, with
         * 5, an input of "3" is refused and "5" is accepted.
         */
        public InputDialogBuilder setMinValue(int minValue) {
            this.minValue = minValue;
            return this;
        }

        public InputDialog build() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            final InputDialog dialog = new InputDialog(context, R.style.dialog_soft_input);
            View layout = inflater.inflate(R.layout.dialog_input, null);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            );

            TextView tvTitle = layout.findViewById(R.id.dialog_input_titleTextView);
            tvTitle.setText(title);

            final CommonEditText editText = layout.findViewById(R.id.dialog_input_editText);

            TextView tvNumber = layout.findViewById(R.id.dialog_input_numberTextView);
            // The counter is set up only for a positive maximum. FormValidator receives the
            // counter view, the limit and the field.
            if (maxLength > 0) {
                FormValidator.Builder formBuilder = new FormValidator.Builder();
                formBuilder.setCounterView(tvNumber, maxLength);
                formBuilder.addField(editText);
                formBuilder.build();
            }
            if (inputType == InputType.TYPE_CLASS_NUMBER) {
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            }

            // The initial text is placed with the cursor at its end, so typing appends to it
            // rather than inserting at the start.
            if (!StringUtils.isEmpty(text)) {
                editText.setText(text);
                editText.setSelection(text.length());
            }
            editText.setHint(hint);

            Button confirmButton = layout.findViewById(R.id.dialog_input_confirmButton);
            confirmButton.setOnClickListener(v -> onSubmit(editText, dialog, v));
            // A null or empty label falls back to the default text.
            if (TextUtils.isEmpty(confirmText))
                confirmButton.setText("确定");
            else
                confirmButton.setText(confirmText);

            Button cancelButton = layout.findViewById(R.id.dialog_input_cancelButton);
            if (TextUtils.isEmpty(cancelText))
                cancelButton.setText("取消");
            else
                cancelButton.setText(cancelText);
            cancelButton.setOnClickListener(v -> {
                dialog.dismiss();
            });
            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }

        private void onSubmit(CommonEditText editText, InputDialog dialog, View v) {
            // Without a listener, confirm dismisses the dialog and no checks run.
            if (listener != null) {
                String text = editText.getText().toString().trim();
                if (StringUtils.isEmpty(text)) {
                    ToastHelper.forceShowToast(message);
                    return;
                }else if (minValue != -999 && isBelowMin(text)) {
                    ToastHelper.forceShowToast("必须不小于" + minValue);
                    return;
                }
                listener.onConfirm(v, text);
            }
            // This line is reached after a successful listener call or when there is no listener.
            // Both validation branches return earlier, so the dialog stays open for correction.
            dialog.dismiss();
        }

        /**
         * Text that is not a number, or that is outside the int range, throws
         * NumberFormatException. That case is reported as below the bound, so the input is
         * refused.
         */
        private boolean isBelowMin(String text) {
            try {
                return Integer.parseInt(text) < minValue;
            } catch (NumberFormatException e) {
                return true;
            }
        }
    }

    public interface OnInputConfirmListener {
        /**
         * The dialog argument is the confirm button view, and text is the trimmed input.
         */
        void onConfirm(View dialog, String text);
    }
}
