/*
 * The abstract base for full-screen filter popups that carry a from/to date pair. A subclass calls
 * inflateContent from its constructor, which sizes the window and then calls initContent. There
 * the subclass calls setupDatePicker, which needs et_from and et_to in its layout, and optionally
 * setupSpinner. One picker serves both date fields: the tapped field is handed to show, comes back
 * as the view in onDatePicked, and decides whether fromDate or toDate is stored. Spinner
 * selections go through SpinnerSelectionListener to the overridable onSpinnerItemSelected.
 */
package com.quatevex.yishopseller.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.Spinner;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Util.DateUtil;

import com.bigkoo.pickerview.view.TimePickerView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public abstract class DateRangePopupWindow extends PopupWindow {
    protected EditText fromInput, toInput;
    /**
     * The last dates picked in each field, null until a pick is made; they only preset the picker
     * on reopening and are not updated when a subclass changes the field text.
     */
    protected Date fromDate, toDate;
    protected TimePickerView pickerView;
    protected View contentView;
    protected Context context;

    public DateRangePopupWindow(Context context) {
        super(context);

        this.context = context;
    }

    abstract protected void initContent(View view);

    /**
     * Ignores selections by default; a subclass overrides it and tells spinners apart by their
     * view id.
     */
    protected void onSpinnerItemSelected(Spinner view, List<String> values, int pos){
        // do nothing
    }

    /**
     * Ties one spinner to its value list, so the callback can map the selected position to the
     * value at the same index as the shown label.
     */
    class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener{
        private Spinner spinner;
        private List<String> values;

        public SpinnerSelectionListener(Spinner spinner, List<String> values){
            this.spinner = spinner;
            this.values = values;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            onSpinnerItemSelected(spinner, values, position);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    protected void inflateContent(int layout) {
        // With a null parent, the layout root's own layout_ attributes are not applied, so the
        // popup's size is set explicitly just below.
        contentView = LayoutInflater.from(context).inflate(layout, null);
        setContentView(contentView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setTouchable(true);
        setFocusable(true);
        setOutsideTouchable(true);
        // A fully transparent background, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        // Called last, so the subclass sees contentView set and the window already configured.
        initContent(contentView);
    }

    protected void setupSpinner(Spinner spinner, String prompt, List<String> values, List<String> labels) {
        ArrayAdapter<String> orderStatusAdapter = new ArrayAdapter<String>(this.context,
                R.layout.item_screen_popup_window_select, labels);
        orderStatusAdapter.setDropDownViewResource(R.layout.item_screen_popup_window_dropdown);
        spinner.setPrompt(prompt);
        spinner.setAdapter(orderStatusAdapter);

        spinner.setOnItemSelectedListener(new SpinnerSelectionListener(spinner, values));
    }

    protected void setupDatePicker() {
        TimePickerBuilder builder = new TimePickerBuilder(this.context, (date, view) -> {
            onDatePicked(date, view);
        });
        builder.setTimeSelectChangeListener(date -> {

        });
        // The six flags are year, month, day, hour, minute and second, so the picker offers only a
        // calendar day.
        builder.setType(new boolean[]{true, true, true, false, false, false});
        // In dialog mode the picker provides a Dialog, which the block below docks full-width at
        // the bottom with a slide animation; the null checks skip that styling if no dialog or
        // window is returned.
        builder.isDialog(true);

        pickerView = builder.build();
        Dialog mDialog = pickerView.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params=new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin=0;
            params.rightMargin=0;
            pickerView.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
        // These ids must exist in the subclass layout, and contentView must already be inflated,
        // so this method runs only from within initContent.
        fromInput = (EditText) contentView.findViewById(R.id.et_from);
        toInput = (EditText) contentView.findViewById(R.id.et_to);
        fromInput.setOnClickListener((v) -> {
            onFromInputClick(v);
        });
        toInput.setOnClickListener((v) -> {
            onToInputClick(v);
        });
    }

    // Stores the picked date and shows it in the tapped field
    private void onDatePicked(Date date, View view) {
        // Any view other than et_from is treated as the "to" field; the view is whichever field
        // was passed to pickerView.show.
        if (view.getId() == R.id.et_from) {
            fromDate = date;
        } else {
            toDate = date;
        }
        EditText editText = (EditText) view;
        // This formatted text is what subclasses later read back as the date value.
        editText.setText(DateUtil.formatDay(date));
    }

    private void onFromInputClick(View v) {
        if (pickerView != null) {
            // The picker is preset only when this field already has a picked date; otherwise no
            // date is passed to it here.
            if (fromDate != null) {
                Calendar calendar = Calendar.getInstance();

                calendar.setTime(fromDate);
                pickerView.setDate(calendar);
            }
            // Passing fromInput here is what makes onDatePicked receive it and store into
            // fromDate.
            pickerView.show(fromInput);
        }
    }

    private void onToInputClick(View v) {
        if (pickerView != null) {
            if (toDate != null) {
                Calendar calendar = Calendar.getInstance();

                calendar.setTime(toDate);
                pickerView.setDate(calendar);
            }
            pickerView.show(toInput);
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        // On API 24 and above, the height becomes the distance from the anchor's bottom edge to
        // the bottom of the visible frame. For example, a frame bottom of 1920 and an anchor
        // bottom of 300 give 1620 pixels, so the popup fills the space below the anchor. Below API
        // 24, the height stays MATCH_PARENT.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getWindowVisibleDisplayFrame(rect);

            Rect locations = new Rect();

            anchor.getGlobalVisibleRect(locations);
            setHeight(rect.bottom - locations.bottom);
        }

        // The context must be an Activity, since it is cast here. Showing is skipped while that
        // activity is finishing, so no window is attached to a closing activity.
        if (!((Activity) context).isFinishing()) {
            super.showAsDropDown(anchor);
        }

    }
}
