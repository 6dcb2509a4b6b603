/*
 * Shows a bottom-anchored menu of two to four text rows plus a cancel row, taking the labels from
 * a string array passed in directly or looked up by resource id. In onCreate the layout is set,
 * bindViews fills the rows from items, and bindListeners attaches one click handler per row. Each
 * row handler passes its row's text to a BottomMenuListener method and then dismisses the dialog.
 * The row handlers call the listener directly, so setListener must be called before any row can be
 * tapped.
 */
package com.quatevex.yishopseller.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Util.PrinterConfig;

public class BottomMenuDialog extends Dialog {

    private TextView firstView;
    private TextView secondView;
    private TextView thirdView;
    private TextView cancelView;
    private TextView fourthView;


    private BottomMenuListener listener;
    private String firstValue;
    private String secondValue;
    private String thirdValue;
    private String fourthValue;
    private String[] items;

    /**
     * The array is read only when onCreate runs and must hold at least two entries.
     */
    public BottomMenuDialog(Context context, String[] items) {
        super(context);
        this.items = items;
    }

    public BottomMenuDialog(Context context, int stringArrayResId) {
        super(context);
        // Reads the array through the application context held by PrinterConfig, not through the
        // context passed in.
        this.items = PrinterConfig.getInstance().appContext.getResources().getStringArray(stringArrayResId);
    }

    private void bindViews() {

        firstView = (TextView) findViewById(R.id.dialog_bottom_firstItemTextView);
        secondView = (TextView) findViewById(R.id.dialog_bottom_secondItemTextView);
        thirdView = (TextView) findViewById(R.id.dialog_bottom_thirdItemTextView);
        View thirdLine = findViewById(R.id.dialog_bottom_thirdItemLine);
        fourthView = (TextView) findViewById(R.id.dialog_bottom_fourthItemTextView);
        View fourthLine = findViewById(R.id.dialog_bottom_fourthItemLine);

        cancelView = (TextView) findViewById(R.id.dialog_bottom_cancelTextView);

        // Indexes 0 and 1 are read unconditionally, so an array with fewer than two entries throws
        // ArrayIndexOutOfBoundsException here.
        firstValue = items[0];
        secondValue = items[1];
        firstView.setText(firstValue);
        secondView.setText(secondValue);

        // The third and fourth rows and their divider lines are made visible only when the array
        // reaches that length. For example, a three-entry array shows rows one to three, and
        // entries past index 3 are never shown.
        if (items.length > 2) {
            thirdView.setVisibility(View.VISIBLE);
            thirdLine.setVisibility(View.VISIBLE);
            thirdValue = items[2];
            thirdView.setText(thirdValue);
        }

        if (items.length > 3) {
            fourthView.setVisibility(View.VISIBLE);
            fourthLine.setVisibility(View.VISIBLE);
            fourthValue = items[3];
            fourthView.setText(fourthValue);
        }

    }

    private void onCancelClick(View view) {
        this.dismiss();
    }

    private void onFirstClick(View view) {
        listener.onThirdItem(firstValue);
        this.dismiss();
    }

    private void onSecondClick(View view) {
        listener.onSecondItem(secondValue);
        this.dismiss();
    }

    private void onThirdClick(View view) {
        listener.onFourthItem(thirdValue);
        this.dismiss();
    }

    private void onFourthClick(View view) {
        listener.onFirstItem(fourthValue);
        this.dismiss();
    }

    private void bindListeners() {
        // All five rows get a handler, including the third and fourth rows when they were never
        // made visible.
        cancelView.setOnClickListener((view) -> onCancelClick(view));
        firstView.setOnClickListener((view) -> onFirstClick(view));
        secondView.setOnClickListener((view) -> onSecondClick(view));
        thirdView.setOnClickListener((view) -> onThirdClick(view));
        fourthView.setOnClickListener((view) -> onFourthClick(view));
    }

    public void setListener(BottomMenuListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature is requested before setContentView because window features cannot
        // be changed once content exists.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottom);
        bindViews();
        bindListeners();
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        // Together with bottom gravity, MATCH_PARENT width stretches the dialog across the bottom
        // edge of the screen.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }

    public interface BottomMenuListener {
        void onFirstItem(String item);

        void onSecondItem(String item);

        void onThirdItem(String item);

        void onFourthItem(String item);
    }

}
