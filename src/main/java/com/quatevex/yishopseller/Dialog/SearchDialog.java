/*
 * A search-box dialog pinned to the top of the screen, full width and 270 dp tall. The caller's
 * editor-action listener is attached to the search field, so submitting the query is handled
 * outside this class. The hint depends on whether type is "1". show() focuses the field and, one
 * second later, toggles the soft keyboard from a Timer thread.
 */
package com.quatevex.yishopseller.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Util.AppUtils;

import java.util.Timer;
import java.util.TimerTask;

public class SearchDialog extends Dialog {
    private final Context context;
    public final TextView.OnEditorActionListener editorActionListener;
    private EditText searchEditText;
    private String type;
    private Timer timer;

    public SearchDialog(Context context,String type, TextView.OnEditorActionListener editorActionListener) {
        super(context);
        this.context = context;
        this.editorActionListener = editorActionListener;
        this.type = type;
    }

    /**
     * 取消按钮事件
     *
     * @param view
     */
    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * 清空搜索框
     */
    public void clearText() {
        // The null check is needed because the field is found only in onCreate, which first runs
        // on the first show.
        if (searchEditText != null) {
            searchEditText.setText("");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_search_dialog);

        TextView cancelTextView = (TextView) findViewById(R.id.tv_cancel);
        cancelTextView.setOnClickListener(v -> onCancelClick(v));

        searchEditText = (EditText) findViewById(R.id.et_search);
        searchEditText.setOnEditorActionListener(editorActionListener);

        if("1".equals(type)){
            searchEditText.setHint("流水号/订单号/名称/备注");
        }else{
            searchEditText.setHint("流水号/名称/备注");
        }

        Window window = getWindow();
        window.setGravity(Gravity.TOP);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        Display display = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        Point size = new Point();
        display.getSize(size);
        p.width = size.x;
        p.height = AppUtils.dp2px(context, 270.0F);
        window.setAttributes(p);
    }

    @Override
    public void show() {
        super.show();
        // On the first call, super.show() runs onCreate, which assigns searchEditText, so the
        // field exists by this line.
        searchEditText.requestFocus();
        // One Timer is created lazily and kept; every show schedules another one-shot task on it.
        if (timer == null) {
            timer = new Timer();
        }

        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager m = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                // This runs on the Timer's background thread one second after show.
                // toggleSoftInput switches the keyboard's current visibility rather than setting a
                // fixed state.
                m.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 1000);
    }
}
