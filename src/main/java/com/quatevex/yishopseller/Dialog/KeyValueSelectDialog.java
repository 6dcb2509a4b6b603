/*
 * A dialog, built through Builder, that lists the entries of a HashMap in a SingleSelectAdapter
 * with a single selection. The preselected key and the current selection are static fields, shared
 * by every instance. setData writes selectedValue, the constructor writes initialValue, and row
 * taps overwrite selectedValue. Confirm and cancel both pass the current selectedValue to their
 * listener and do not dismiss the dialog, so the listener decides whether to close it.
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
import com.quatevex.yishopseller.Adapter.SingleSelectAdapter;

import app.resource.common.util.StringUtils;

import java.util.HashMap;

/**
 *
 * 键值对列表选择对话框
 *
 */
public class KeyValueSelectDialog extends Dialog{

    /**
     * Static, so each construction overwrites it. onCreate reads it when building the adapter, so
     * the preselection comes from the most recently constructed dialog at the moment onCreate
     * runs.
     */
    private static String initialValue;
    /**
     * Static current selection: set by setData, replaced on each row tap, and read by both
     * buttons. A builder used without setData leaves whatever an earlier dialog selected.
     */
    private static String selectedValue;

    public static class Builder{
        private final Context context;
        private String title;
        private String confirmText;
        private String cancelText;
        private ResultListener confirmListener;
        private ResultListener cancelListener;
        /**
         * Handed unchanged to the adapter; initialValue names one of its keys, as described at
         * setData.
         */
        private HashMap<String, String> data;
        private String initialValue;

        public Builder(Context context){
            this.context = context;
        }

        /**
         * initialValue is the key of the row to preselect. A null or empty value clears
         * selectedValue.
         */
        public Builder setData(HashMap<String, String> hashMap, String initialValue){
            this.data = hashMap;
            this.initialValue = initialValue;
            // The static selection is reset here, at build time, not when the dialog is created;
            // two builders prepared in sequence leave the later one's value.
            if(!StringUtils.isEmpty(initialValue)){
                selectedValue = initialValue;
            }else {
                selectedValue = null;
            }
            return this;
        }

        /**
         * Both listeners must be set before a button can be tapped, since the click handlers call
         * them directly.
         */
        public Builder setCancel(String text, ResultListener listener){
            this.cancelText = text;
            this.cancelListener = listener;
            return this;
        }

        public Builder setConfirm(String text, ResultListener listener){
            this.confirmText = text;
            this.confirmListener = listener;
            return this;
        }

        public Builder setTitle(String text){
            this.title = text;
            return this;
        }

        public KeyValueSelectDialog create() {
            return new KeyValueSelectDialog(context, this);
        }
    }

    public interface ResultListener{
        void onResult(String value);
    }

    private final String confirmText;
    private final String cancelText;
    private final String title;
    private final Context context;
    private final HashMap<String, String> data;
    private final ResultListener confirmListener;
    private final ResultListener cancelListener;
    private SingleSelectAdapter adapter;

    public KeyValueSelectDialog(Context context, Builder builder){
        super(context);

        // The builder's context is kept rather than the constructor argument; create passes the
        // same one, so they match on that path.
        this.context = builder.context;
        this.title = builder.title;
        this.confirmText = builder.confirmText;
        this.cancelText = builder.cancelText;
        this.confirmListener = builder.confirmListener;
        this.cancelListener = builder.cancelListener;
        this.data = builder.data;
        initialValue = builder.initialValue;
    }

    private void onConfirmClick(View view) {
        // Reports the selection without dismissing the dialog.
        this.confirmListener.onResult(selectedValue);
    }

    private void onCancelClick(View view) {
        this.cancelListener.onResult(selectedValue);
    }

    private void onItemSelected(int position, String value, String label) {
        // The chosen value becomes the shared selection, and the list is redrawn so the rows
        // reflect the change.
        selectedValue = value;
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Has to precede super.onCreate and setContentView, because a window feature cannot be
        // requested after content exists.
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
        // Screen width minus 40 pixels; for example, 720 gives 680.
        params.width = point.x - 40;
        window.setAttributes(params);

        TextView titleTextView = (TextView) findViewById(R.id.dialog_style_one_dialogStyleOneTitleTextView);
        // A null or empty title hides the header row entirely instead of showing a blank line.
        if(TextUtils.isEmpty(title)){
            titleTextView.setVisibility(View.GONE);
        }else {
            titleTextView.setVisibility(View.VISIBLE);
            titleTextView.setText(title);
        }

        Button confirmBtn = (Button)findViewById(R.id.dialog_style_one_dialogStyleOneConfirmButton);
        confirmBtn.setOnClickListener((v) -> {
            onConfirmClick(v);
        });
        // Without custom text, the buttons fall back to 确定 and 取消.
        if( TextUtils.isEmpty(confirmText) ){
            confirmBtn.setText("确定");
        }else {
            confirmBtn.setText(confirmText);
        }

        Button cancelBtn = (Button)findViewById(R.id.dialog_style_one_dialogStyleOneCancelButton);
        cancelBtn.setOnClickListener((v) -> {
            onCancelClick(v);
        });
        if( TextUtils.isEmpty(cancelText) ){
            cancelBtn.setText("取消");
        }else {
            cancelBtn.setText(cancelText);
        }

        CommonRecyclerView recyclerView = (CommonRecyclerView)findViewById(R.id.dialog_style_one_dialogStyleOneRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SingleSelectAdapter(context, initialValue, data);
        adapter.setListener((position, value, label) -> {
            onItemSelected(position, value, label);
        });
        recyclerView.setAdapter(adapter);
        // Scrolls so the preselected row is visible when the dialog opens, using the position the
        // adapter derived from initialValue.
        recyclerView.scrollToPosition(adapter.getSelectedPosition());
    }
}
