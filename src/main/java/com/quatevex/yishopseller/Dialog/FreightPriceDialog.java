/*
 * Builds a single-field input dialog whose title, explanatory text, initial value, confirm label
 * and empty-input message come from Builder setters. create inflates the layout into a new dialog,
 * applies those values, and wires the confirm and cancel views. Confirm hands the trimmed text to
 * OnFreightConfirmListener and then dismisses; empty text instead shows a toast and leaves the
 * dialog open. Builder values are read when create runs, so setters called afterwards do not
 * affect a dialog that already exists.
 */
package com.quatevex.yishopseller.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Util.ToastHelper;

import app.resource.common.util.StringUtils;

/**
 * Description: 修改 运费 ，价格
 */

public class FreightPriceDialog extends Dialog {

    public FreightPriceDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private final Context context;
        private OnFreightConfirmListener listener;
        private String contentText;

        /**
         * Used only as the toast message for empty input; it is never set as the field's hint.
         */
        private String hint = "请输入相关内容";
        private String title;
        private String initialValue;  // 输入框的初始值
        private String confirmText;   // 确认按钮的文字
        private String cancelText;    // 取消按钮的文字

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * 设置内容文字
         */
        public Builder setContent(String contentText) {
            this.contentText = contentText;
            return this;
        }

        /**
         * 设置提示文字
         */
        public Builder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        /**
         * 设置输入框的初始值
         */
        public Builder setInitialValue(String initialValue) {
            this.initialValue = initialValue;
            return this;
        }

        /**
         * 设置确认按钮的文字和监听器
         */
        public Builder setConfirmButton(String confirmText, OnFreightConfirmListener listener) {
            this.confirmText = confirmText;
            this.listener = listener;
            return this;
        }

        public FreightPriceDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final FreightPriceDialog dialog = new FreightPriceDialog(context, R.style.dialog_soft_input);
            View layout = inflater.inflate(R.layout.dialog_freight_price, null);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // 设置标题
            TextView titleTextView = (TextView) layout.findViewById(R.id.dialog_titleTextView);
            titleTextView.setText(title);

            // 设置内容文字
            TextView contentTextView = (TextView) layout.findViewById(R.id.dialog_edit_price_contentTextView);
            // When contentText is empty, the view keeps whatever text the layout gives it.
            if (!StringUtils.isEmpty(contentText)) {
                contentTextView.setText(contentText);
            }

            final EditText priceEdit = (EditText) layout.findViewById(R.id.dialog_edit_priceEditText);

            // 设置输入框的初始值
            if (!StringUtils.isEmpty(initialValue)) {
                priceEdit.setText(initialValue);
                // Moves the cursor after the last character, so typing continues the prefilled
                // value.
                priceEdit.setSelection(initialValue.length());
            }

            // 设置确认按钮
            TextView confirmTextView = (TextView) layout.findViewById(R.id.dialog_confirmTextView);
            confirmTextView.setOnClickListener((v) -> {
                // Without a listener the click only dismisses the dialog.
                if (listener != null) {
                    String value = priceEdit.getText().toString().trim();
                    // Whitespace-only input counts as empty after trim, so "  " shows the hint
                    // toast and the dialog stays open.
                    if (StringUtils.isEmpty(value)) {
                        ToastHelper.forceShowToast(hint);
                        return;
                    }
                    // The text is passed as typed, with no numeric parsing, so any non-empty entry
                    // reaches the listener.
                    listener.onConfirm(v, value);
                }

                dialog.dismiss();
            });
            // TextUtils.isEmpty treats both null and "" as empty, so an unset label falls back to
            // the default text.
            if (TextUtils.isEmpty(confirmText)) {
                confirmTextView.setText("确定");
            } else {
                confirmTextView.setText(confirmText);
            }

            // 设置取消按钮
            TextView cancleTextView = (TextView) layout.findViewById(R.id.dialog_cancleTextView);
            // With no cancel label set, the button shows the default cancel text.
            if (TextUtils.isEmpty(cancelText)) {
                cancleTextView.setText("取消");
            } else {
                cancleTextView.setText(cancelText);
            }

            cancleTextView.setOnClickListener((v) -> {
                dialog.dismiss();
            });
            dialog.setContentView(layout);
            // A touch outside the dialog dismisses it without calling the listener.
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }
    }

    public interface OnFreightConfirmListener {
        void onConfirm(View view, String value);
    }
}
