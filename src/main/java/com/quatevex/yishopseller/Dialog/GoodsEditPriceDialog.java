/*
 * Builds a dialog with a price field and a quantity field, pre-filled from the Builder's defaults,
 * that reports an edit together with a caller-supplied tag. create inflates the layout into a new
 * dialog, wires cancel to dismiss, and wires confirm to onConfirmClick. onConfirmClick takes each
 * field's trimmed text, or falls back to its default, and hands tag, price and quantity to
 * OnPriceEditConfirmListener. Confirm does not dismiss, so the listener has to close the dialog.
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
import android.widget.TextView;

import com.android.yzkj.business.R;

import app.resource.common.util.StringUtils;

/**
 * Description: 批量操作多规格商品价格
 */

public class GoodsEditPriceDialog extends Dialog {

    public GoodsEditPriceDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private final Context context;
        private String defaultPrice;
        private String defaultNum;
        private OnPriceEditConfirmListener listener;
        /**
         * Passed back unchanged on confirm, so the caller can tell which entry the edit belongs
         * to.
         */
        private String tag;
        private String title;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDefaultPrice(String defaultPrice) {
            this.defaultPrice = defaultPrice;
            return this;
        }

        public Builder setDefaultNum(String defaultNum) {
            this.defaultNum = defaultNum;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setListener(String title, OnPriceEditConfirmListener listener) {
            this.listener = listener;
            return this;
        }

        public GoodsEditPriceDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final GoodsEditPriceDialog dialog = new GoodsEditPriceDialog(context, R.style.dialog_soft_input);
            View layout = inflater.inflate(R.layout.dialog_good_edit_price, null);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView titleView = (TextView) layout.findViewById(R.id.dialog_titleTextView);
            titleView.setText(title);

            final EditText priceEdit = (EditText) layout.findViewById(R.id.dialog_good_edit_priceEditText);
            final EditText numEdit = (EditText) layout.findViewById(R.id.dialog_good_edit_numEditText);


            if (!StringUtils.isEmpty(defaultPrice)) {
                priceEdit.setText(defaultPrice);
                priceEdit.setSelection(defaultPrice.length());//将光标移至文字末尾
            }
            if (!StringUtils.isEmpty(defaultNum)) {
                // Unlike the price field, the cursor here is left where setText places it.
                numEdit.setText(defaultNum);
            }


            // Cancel only dismisses; the listener is not called.
            TextView cancleTextView = (TextView) layout.findViewById(R.id.dialog_bonus_cancleTextView);
            cancleTextView.setOnClickListener(view -> dialog.dismiss());

            TextView confirmTextView = (TextView) layout.findViewById(R.id.dialog_confirmTextView);
            confirmTextView.setOnClickListener((view) -> onConfirmClick(priceEdit, numEdit, view));

            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(true);

            return dialog;
        }

        private void onConfirmClick(EditText priceEdit, EditText numEdit, View view) {
            if (listener != null) {
                // An empty field falls back to its default. With defaultPrice "10", a cleared
                // field yields "10" and " 12 " yields "12". When both the field and the default
                // are empty, the default is passed on, which may be null.
                String price = defaultPrice;
                String num = defaultNum;
                if (!StringUtils.isEmpty(priceEdit.getText().toString().trim())) {
                    price = priceEdit.getText().toString().trim();
                }
                if (!StringUtils.isEmpty(numEdit.getText().toString().trim())) {
                    num = numEdit.getText().toString().trim();
                }
                // Both values stay strings as typed; nothing here parses them as numbers.
                listener.onConfirm(view, tag, price, num);
            }
        }
    }


    public interface OnPriceEditConfirmListener {
        void onConfirm(View view, String tag, String price, String num);
    }
}
