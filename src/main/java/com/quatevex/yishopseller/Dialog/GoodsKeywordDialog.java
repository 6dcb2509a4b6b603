/*
 * Builds a title-less dialog that asks for a keyword and a keyword type picked with two radio
 * buttons, then hands both to a caller's listener. The builder stores the listener, and build()
 * inflates the layout, wires cancel to dismiss and confirm to onSubmit, and returns the dialog
 * without showing it. onSubmit reads the trimmed text and the first radio button at click time,
 * and on empty text it shows a toast instead of calling the listener. Confirm never dismisses the
 * dialog itself, so the listener decides what happens next.
 */
package com.quatevex.yishopseller.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Util.ToastHelper;
import app.resource.common.util.StringUtils;

/**
 * 修改商品关键字
 */

public class GoodsKeywordDialog extends Dialog {
    public GoodsKeywordDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class GoodsKeywordDialogBuilder {
        private final Context context;
        private OnKeywordConfirmListener listener;

        public GoodsKeywordDialogBuilder(Context context) {
            this.context = context;
        }

        /**
         * Set the confirm listener; the confirm text is not used
         */
        public GoodsKeywordDialogBuilder setConfirmListener(String confirmText, final OnKeywordConfirmListener listener) {
            // Only the listener is kept; when it is null, confirm clicks do nothing at all.
            this.listener = listener;
            return this;
        }

        public GoodsKeywordDialog build() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // requestFeature below must run before any content is added to the window, which is
            // why it comes ahead of addContentView.
            final GoodsKeywordDialog dialog = new GoodsKeywordDialog(context, R.style.dialog_soft_input);
            View layout = inflater.inflate(R.layout.dialog_goods_keyword, null);

            // A ColorDrawable of 0 is fully transparent, so only the inflated layout's own
            // background is visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            );

            RadioGroup radioGroup = layout.findViewById(R.id.rg_change_mech);
            RadioButton firstRadioButton = layout.findViewById(R.id.rb_one);
            RadioButton SecondRadioBUtton = layout.findViewById(R.id.rb_two);

            final EditText editText = layout.findViewById(R.id.dialog_input_editText);
            TextView cancelTextView = layout.findViewById(R.id.dialog_cancleTextView);
            cancelTextView.setOnClickListener(v -> dialog.dismiss());

            TextView confirmTextView = layout.findViewById(R.id.dialog_confirmTextView);
            confirmTextView.setOnClickListener(v -> {
                onSubmit(editText, firstRadioButton, v);
            });
            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }

        private void onSubmit(EditText editText, RadioButton radioButton, View v) {
            if (listener != null) {
                if (!StringUtils.isEmpty(editText.getText().toString().trim())) {
                    // The type is "1" when the first button is checked and "2" otherwise, which
                    // includes the case where neither button is checked.
                    String keywordType = radioButton.isChecked() ? "1" : "2";
                    // The text is read and trimmed again here, so an input of "  shoes " arrives
                    // as "shoes".
                    listener.onConfirm(v, keywordType, editText.getText().toString().trim());
                } else {
                    ToastHelper.forceShowToast("关键词不能为空");
                }
            }
        }
    }
    /**
     * The first argument is the clicked confirm view, not the dialog object.
     */
    public interface OnKeywordConfirmListener {
        void onConfirm(View dialog, String keywordType, String keyword);
    }
}
