/*
 * A dialog, built through Builder, that shows a list of strings in a SelectItemAdapter and tracks
 * both the position and the text of the selection. The builder's settings are copied into final
 * fields when the dialog is constructed, so later builder calls do not change a dialog already
 * created. Confirm and cancel pass selectedText to their listeners without dismissing.
 * getSelectedPosition and getSelectedText expose the current choice to the caller.
 */
package com.quatevex.yishopseller.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.yzkj.business.R;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.yishopseller.Adapter.SelectItemAdapter;

import java.util.List;

/**
 *
 * 默认列表选择对话框
 *
 */
public class ListSelectDialog extends Dialog{

    public static class Builder{
        private final Context context;
        private String selectedText;
        private String title;
        private String confirmText;
        private String cancelText;
        private ResultListener confirmListener;
        private ResultListener cancelListener;
        private List<String> items;
        /**
         * Defaults to the first row, the same preset setItems applies.
         */
        private int selectedPosition = 0;

        public Builder(Context context){
            this.context = context;
        }

        public Builder setItems(List<String> items){
            this.items = items;
            // The first item is preselected. For a null or empty list, selectedText keeps any
            // earlier value and stays null on a fresh builder.
            this.selectedPosition = 0;
            if(items != null && items.size() > 0){
                selectedText = items.get(0);
            }
            return this;
        }

        public Builder setItemsWithSelection(List<String> items, int selectedPosition){
            this.items = items;
            // -1 means no preselection and gives an empty selectedText. Any other value must be a
            // valid index into a non-null list; for example, position 5 on a three-item list
            // throws IndexOutOfBoundsException here.
            if(selectedPosition != -1){
                selectedText=  items.get(selectedPosition);
            }else {
                selectedText = "";
            }
            // Stored even when it is -1. The dialog then uses it as its selectedPosition.
            this.selectedPosition = selectedPosition;
            return this;
        }

        public Builder setCancel(String btnText, ResultListener listener){
            this.cancelText = btnText;
            this.cancelListener = listener;
            return this;
        }

        public Builder setConfirm(String btnText, ResultListener listener){
            this.confirmText = btnText;
            this.confirmListener = listener;
            return this;
        }

        public Builder setTitle(String title){
            this.title = title;
            return this;
        }

        public ListSelectDialog create(){
            return new ListSelectDialog(context, this);
        }
    }

    public interface ResultListener{
        void onResult(String result);
    }

    private final String confirmText;
    private final String cancelText;
    private final String title;
    private final Context context;
    private final List<String> items;
    private final ResultListener confirmListener;
    private final ResultListener cancelListener;
    private String selectedText;
    private int selectedPosition;
    private SelectItemAdapter adapter;

    public ListSelectDialog(Context context, Builder builder){
        super(context);
        // The builder's context is used, not the constructor argument; create supplies the same
        // object.
        this.context = builder.context;
        this.title = builder.title;
        this.confirmText = builder.confirmText;
        this.cancelText = builder.cancelText;
        this.confirmListener = builder.confirmListener;
        this.cancelListener = builder.cancelListener;
        this.items = builder.items;
        this.selectedText = builder.selectedText;
        this.selectedPosition = builder.selectedPosition;
    }

    private void onConfirmClick(View view) {
        // No dismiss here; the listener decides whether the dialog closes.
        this.confirmListener.onResult(selectedText);
    }

    private void onCancelClick(View view) {
        this.cancelListener.onResult(selectedText);
    }

    private void onItemSelected(int which, String selectedStr) {
        // Dialog and adapter are updated together so their positions agree. For example, tapping
        // row 2 labelled "B" sets selectedPosition to 2 and selectedText to "B", then redraws.
        this.selectedPosition = which;
        this.adapter.setSelectedPosition(which);
        this.selectedText = selectedStr;
        this.adapter.notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public String getSelectedText() {
        return selectedText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_style_one);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);

        Display defaultDisplay = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        Point point = new Point();

        defaultDisplay.getSize(point);
        // Screen width minus 40 pixels, the same sizing as the other dialogs built on
        // dialog_style_one.
        params.width = point.x - 40;
        window.setAttributes(params);

        TextView titleTextView = (TextView) findViewById(R.id.dialog_style_one_dialogStyleOneTitleTextView);
        if(TextUtils.isEmpty(title)){
            titleTextView.setVisibility(View.GONE);
        }else {
            titleTextView.setVisibility(View.VISIBLE);
            titleTextView.setText(title);
        }

        Button confirmBtn = (Button)findViewById(R.id.dialog_style_one_dialogStyleOneConfirmButton);
        confirmBtn.setOnClickListener((v) -> { onConfirmClick(v); });
        if(TextUtils.isEmpty(confirmText)){
            confirmBtn.setText("确定");
        }else {
            confirmBtn.setText(confirmText);
        }

        Button cancelBtn = (Button)findViewById(R.id.dialog_style_one_dialogStyleOneCancelButton);
        cancelBtn.setOnClickListener((v) ->{ onCancelClick(v); });
        if( TextUtils.isEmpty(cancelText) ){
            cancelBtn.setText("取消");
        }else {
            cancelBtn.setText(cancelText);
        }

        CommonRecyclerView recyclerView = (CommonRecyclerView)findViewById(R.id.dialog_style_one_dialogStyleOneRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Matches getSelectedPosition to the row the adapter starts on, until the user picks
        // another.
        // Index 0 uses the adapter's default constructor. Any other preset, including -1, is
        // passed to the adapter explicitly.
        if(selectedPosition != 0){
            adapter = new SelectItemAdapter(context, selectedPosition);
        }else {
            adapter = new SelectItemAdapter(context);
        }
        // Items are added after the adapter is built with its starting position; the list
        // reference is passed through as the builder received it.
        adapter.addItems(items);
        adapter.setOnItemSelectListener((position, text) -> {
            onItemSelected(position, text);
        });
        recyclerView.setAdapter(adapter);
    }
}
