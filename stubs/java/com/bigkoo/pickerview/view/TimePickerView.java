/*
 * Stand-in for Android-PickerView's TimePickerView (com.contrarywind:Android-PickerView).
 * The library is not served by any registry the build can reach, so this small working
 * replacement carries its real names; only what the app calls is here. Instead of the
 * library's wheels it shows Android's DatePicker, plus a TimePicker when hours or minutes
 * are asked for, with a cancel and a confirm button, in a Dialog.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

/**
 * A date (and optionally time) picker. show(View) opens it for a view; on confirm the listener
 * gets the chosen date together with that same view.
 */
public class TimePickerView {

    private final OnTimeSelectListener timeSelectListener;
    private final OnTimeSelectChangeListener timeSelectChangeListener;
    private final boolean[] type;
    private final boolean isDialog;
    private final Dialog dialog;
    private final LinearLayout containerLayout;
    private final DatePicker datePicker;
    private final TimePicker timePicker;
    /**
     * The view the picker was last shown for; handed back to the listener on confirm.
     */
    private View clickView;

    public TimePickerView(Context context, OnTimeSelectListener timeSelectListener,
                          OnTimeSelectChangeListener timeSelectChangeListener, boolean[] type, boolean isDialog) {
        this.timeSelectListener = timeSelectListener;
        this.timeSelectChangeListener = timeSelectChangeListener;
        this.type = type;
        this.isDialog = isDialog;

        containerLayout = new LinearLayout(context);
        containerLayout.setOrientation(LinearLayout.VERTICAL);
        containerLayout.setBackgroundColor(Color.WHITE);

        LinearLayout buttonBar = new LinearLayout(context);
        buttonBar.setOrientation(LinearLayout.HORIZONTAL);
        Button cancelButton = new Button(context);
        cancelButton.setText("取消");
        cancelButton.setOnClickListener(v -> dismiss());
        Button confirmButton = new Button(context);
        confirmButton.setText("确定");
        confirmButton.setOnClickListener(v -> confirm());
        View space = new View(context);
        buttonBar.addView(cancelButton);
        buttonBar.addView(space, new LinearLayout.LayoutParams(0, 1, 1f));
        buttonBar.addView(confirmButton);
        containerLayout.addView(buttonBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Calendar now = Calendar.getInstance();
        datePicker = new DatePicker(context);
        datePicker.init(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH),
                (view, year, month, day) -> notifyChanged());
        LinearLayout.LayoutParams pickerParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pickerParams.gravity = Gravity.CENTER_HORIZONTAL;
        containerLayout.addView(datePicker, pickerParams);

        timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        timePicker.setHour(now.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(now.get(Calendar.MINUTE));
        timePicker.setOnTimeChangedListener((view, hour, minute) -> notifyChanged());
        if (type[3] || type[4]) {
            containerLayout.addView(timePicker, new LinearLayout.LayoutParams(pickerParams));
        }

        dialog = new Dialog(context);
        dialog.setContentView(containerLayout);
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * The dialog holding the picker, or null when the builder did not ask for a dialog.
     */
    public Dialog getDialog() {
        return isDialog ? dialog : null;
    }

    /**
     * The layout that holds the buttons and the pickers inside the dialog.
     */
    public ViewGroup getDialogContainerLayout() {
        return containerLayout;
    }

    public void setDate(Calendar date) {
        datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        timePicker.setHour(date.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(date.get(Calendar.MINUTE));
    }

    public void show(View v) {
        clickView = v;
        dialog.show();
    }

    private void dismiss() {
        dialog.dismiss();
    }

    private void confirm() {
        if (timeSelectListener != null) {
            timeSelectListener.onTimeSelect(selectedDate(), clickView);
        }
        dismiss();
    }

    private void notifyChanged() {
        if (timeSelectChangeListener != null) {
            timeSelectChangeListener.onTimeSelectChanged(selectedDate());
        }
    }

    /**
     * The date on the pickers. Parts the picker does not show (by type) are zero.
     */
    private Date selectedDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                type[3] ? timePicker.getHour() : 0, type[4] ? timePicker.getMinute() : 0, 0);
        return calendar.getTime();
    }
}
