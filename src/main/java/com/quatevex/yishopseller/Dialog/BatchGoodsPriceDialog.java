/*
 * Builds a price-change dialog with a spinner and a text field. Builder.create inflates the layout
 * into a new dialog, wires the spinner through setupSpinner, and hooks up the confirm and cancel
 * views. Spinner selections go through OperatorSelectedListener into selectOperator, which writes
 * the Builder's operator field. A confirm click reads that field and the trimmed text and passes
 * both to OnPriceConfirmListener. Because operator lives on the Builder rather than on the dialog,
 * every dialog created from one Builder reads and writes the same field.
 */
package com.quatevex.yishopseller.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Util.ToastHelper;

import app.resource.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:商品属性修改价格
 */

public class BatchGoodsPriceDialog extends Dialog {

    public BatchGoodsPriceDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private final Context context;
        private String operator;
        private OnPriceConfirmListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(String title, OnPriceConfirmListener listener) {
            this.listener = listener;
            return this;
        }

        public BatchGoodsPriceDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final BatchGoodsPriceDialog dialog = new BatchGoodsPriceDialog(context, R.style.dialog_soft_input);
            View layout = inflater.inflate(R.layout.dialog_batch_goods_price, null);
            // ColorDrawable(0) is fully transparent, so only the inflated layout's own background
            // is drawn.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // requestFeature has to run before any content is added to the window; the platform
            // throws if it is called after addContentView.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            //获取价格变动下拉框控件
            Spinner priceSpinner = (Spinner) layout.findViewById(R.id.spinner);

            //下拉框调节员list
            final List<String> priceList = new ArrayList<>();
            priceList.add("0");
            priceList.add("1");
            priceList.add("2");
            priceList.add("3");

            //下拉框运算符List
            final List<String> operatorList = new ArrayList<>();
            operatorList.add("+");
            operatorList.add("-");
            operatorList.add("*");
            operatorList.add("/");
            setupSpinner(priceSpinner, priceList, operatorList);

            final EditText editText = (EditText) layout.findViewById(R.id.dialog_edit_priceEditText);
            TextView confirmTextView = (TextView) layout.findViewById(R.id.dialog_confirmTextView);
            // Without a listener the click only dismisses. Empty, unparsable or negative input
            // shows a toast and returns before dismiss, so the dialog stays open for correction.
            confirmTextView.setOnClickListener((v) -> {
                if (listener != null) {
                    String price = editText.getText().toString().trim();
                    if (StringUtils.isEmpty(price)) {
                        ToastHelper.forceShowToast("请输入价格变动");
                        return;
                    }
                    float value;
                    try {
                        // The parsed float is used only for the checks below. The listener
                        // receives the trimmed text itself, so an entry of "5.0" arrives as "5.0".
                        value = Float.parseFloat(price);
                    } catch (NumberFormatException e) {
                        ToastHelper.forceShowToast("请输入价格变动");
                        return;
                    }
                    // Only values below zero are refused: "0" passes and "-1" is stopped here.
                    if (value < 0) {
                        ToastHelper.forceShowToast("价格变动必须大于0");
                        return;
                    }
                    // operator holds whatever selectOperator last stored, and is null if the
                    // spinner never reported a selection.
                    listener.onConfirm(operator, price);
                }
                dialog.dismiss();
            });

            TextView cancleTextView = (TextView) layout.findViewById(R.id.dialog_cancleTextView);
            cancleTextView.setOnClickListener((v) -> {
                dialog.dismiss();
            });
            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }

        /**
         * Keeps the list handed to it and turns each selected position into an entry of that list
         * through selectOperator. onNothingSelected leaves the stored operator unchanged.
         */
        class OperatorSelectedListener implements AdapterView.OnItemSelectedListener {

            private List<String> items;

            public OperatorSelectedListener(List<String> functionArray) {
                this.items = functionArray;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectOperator(items, position);
            }
        }

        /**
         * The spinner displays operatorList using the two item layouts and starts on its first
         * entry. The listener list is kept separately, so the displayed list and the stored list
         * are passed in independently.
         */
        protected void setupSpinner(Spinner spinner, List<String> priceList, List<String> operatorList) {
            ArrayAdapter arrayAdapter = new ArrayAdapter<>(spinner.getContext(), R.layout.item_screen_popup_window_select, operatorList);
            arrayAdapter.setDropDownViewResource(R.layout.item_screen_popup_window_dropdown);
            spinner.setAdapter(arrayAdapter);
            spinner.setSelection(0);
            spinner.setOnItemSelectedListener(new OperatorSelectedListener(priceList));
        }

        /**
         * position indexes the given list directly, so a position past its size throws
         * IndexOutOfBoundsException. Both lists built in create hold four entries.
         */
        protected void selectOperator(List<String> priceList, int position) {
            operator = priceList.get(position);
        }
    }

    /**
     * Receives the stored operator, possibly null, and the trimmed price text exactly as typed.
     */
    public interface OnPriceConfirmListener {
        void onConfirm(String operator,String price);
    }
}
