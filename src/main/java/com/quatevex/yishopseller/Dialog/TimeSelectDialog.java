/*
 * Builds a dialog for a timeout: a time typed into a text field plus a unit picked from a spinner
 * offering minutes, hours and days. build() inflates the layout, fills the spinner through
 * setupUnitSpinner, and wires confirm to onSubmit and cancel to dismiss. The spinner's listener
 * stores the chosen unit's code in the builder's unit field, and onSubmit later passes that code
 * to the caller with the trimmed time text. Because unit lives on the builder, every dialog that
 * one builder creates shares it.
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
 * 取货超时时间设置框
 */

public class TimeSelectDialog extends Dialog {
    public TimeSelectDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class TimeSelectDialogBuilder {
        private final Context context;
        private OnTimeConfirmListener listener;
        /**
         * This holds "0", "1" or "2" once the spinner reports a selection, and is null before
         * that.
         */
        private String unit;

        public TimeSelectDialogBuilder(Context context) {
            this.context = context;
        }

        /**
         * Set the confirm listener; the confirm text is not used
         */
        public TimeSelectDialogBuilder setConfirmListener(String confirmText, final OnTimeConfirmListener listener) {
            this.listener = listener;
            return this;
        }

        public TimeSelectDialog build() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            final TimeSelectDialog dialog = new TimeSelectDialog(context, R.style.dialog_soft_input);
            View layout = inflater.inflate(R.layout.dialog_goods_pickup_timeout, null);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            );
            Spinner spinner = layout.findViewById(R.id.spinner);

            // The codes run parallel to the names below: position 0 is minutes with code "0", 1 is
            // hours with "1" and 2 is days with "2".
            List<String> id = new ArrayList<>();
            id.add("0");
            id.add("1");
            id.add("2");

            List<String> name = new ArrayList<>();
            name.add("分钟");
            name.add("小时");
            name.add("天");

            // The spinner displays only the names; the codes go to its listener.
            setupUnitSpinner(spinner, id, name);

            final EditText editText = layout.findViewById(R.id.dialog_edit_priceEditText);
            TextView confirmTextView = layout.findViewById(R.id.dialog_confirmTextView);
            confirmTextView.setOnClickListener(v -> onSubmit(editText, dialog, v));
            TextView cancelTextView = layout.findViewById(R.id.dialog_cancleTextView);
            cancelTextView.setOnClickListener(v -> dialog.dismiss());
            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }

        private void onSubmit(EditText editText, TimeSelectDialog dialog, View v) {
            // Without a listener, confirm just dismisses the dialog.
            if (listener != null) {
                String timeOut = editText.getText().toString().trim();
                // Only emptiness is checked, so any non-empty text, numeric or not, is passed on.
                if (StringUtils.isEmpty(timeOut)) {
                    ToastHelper.forceShowToast("时间不能为空");
                    return;
                }
                // unit comes from the latest spinner selection; for example, choosing the second
                // entry sends "1" along with the text.
                listener.onConfirm(unit, timeOut);
            }
            dialog.dismiss();
        }
        /**
         * 配置单位下拉框
         *
         * @param spinner Spinner
         * @param id      List<String>
         * @param name    List<String>
         */
        protected void setupUnitSpinner(Spinner spinner, List<String> id, List<String> name) {
            ArrayAdapter<String> unitSpinnerAdapter = new ArrayAdapter<>(
                    spinner.getContext(),
                    R.layout.item_screen_popup_window_select,
                    name
            );
            unitSpinnerAdapter.setDropDownViewResource(R.layout.item_screen_popup_window_dropdown);
            spinner.setAdapter(unitSpinnerAdapter);
            // Minutes is the entry shown first.
            spinner.setSelection(0);
            spinner.setOnItemSelectedListener(new UnitSpinnerListener(id));
        }
        /**
         * Maps a spinner position to the code at the same index in the list it was given.
         */
        class UnitSpinnerListener implements AdapterView.OnItemSelectedListener {

            private List<String> items;

            public UnitSpinnerListener(List<String> items) {
                this.items = items;
            }

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                onUnitSelected(items, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        }
        /**
         * position indexes units, so that list needs at least as many entries as the spinner; here
         * both have three.
         */
        protected void onUnitSelected(List<String> units, int position) {
            this.unit = units.get(position);

        }
    }
    public interface OnTimeConfirmListener {
        /**
         * unit is the code from the parallel list, not the displayed name, and time is the raw
         * trimmed text.
         */
        void onConfirm(String unit, String time);
    }
}
