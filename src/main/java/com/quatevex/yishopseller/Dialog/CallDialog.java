/*
 * Shows a phone number with four actions on it: open the dialer, open an SMS composer, copy the
 * number to the clipboard, or start adding a contact. The number is fixed at construction.
 * onCreate inflates the layout and finds the views. Only when the number is non-empty does it wire
 * the four click handlers, each of which launches or copies and then dismisses the dialog. After
 * that it makes the window transparent and sizes it to 90% of the display width.
 */
package com.quatevex.yishopseller.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.ToastHelper;

import app.resource.common.util.StringUtils;

public class CallDialog extends Dialog {
    private final Context context;
    private final String phoneNumber;
    /**
     * These view references stay null until onCreate calls initViews, so the click handlers can
     * only run once the dialog has been created.
     */
    private TextView numberTextView;
    private TextView callLayout;
    private TextView messageLayout;
    private TextView copyLayout;
    private TextView addLayout;

    /**
     * 打电话对话框
     *
     * @param context     上下文引用
     * @param phoneNumber 电话号码
     */
    public CallDialog(Context context, String phoneNumber) {
        super(context);
        this.context = context;
        this.phoneNumber = phoneNumber;
    }

    /**
     * 初始化所有视图
     */
    private void initViews() {
        numberTextView = (TextView) findViewById(R.id.dialog_call_num_textView);
        callLayout = (TextView) findViewById(R.id.dialog_call_do_call_layout);
        messageLayout = (TextView) findViewById(R.id.dialog_call_do_message_layout);
        copyLayout = (TextView) findViewById(R.id.dialog_call_do_copy_layout);
        addLayout = (TextView) findViewById(R.id.dialog_call_do_add_layout);
    }

    /**
     * 呼叫事件
     *
     * @param view
     */
    private void onCallClick(View view) {
        // ACTION_DIAL only pre-fills the dialer with the number. The user still has to place the
        // call in the dialer app.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        context.startActivity(intent);
        dismiss();
    }

    /**
     * 复制事件
     *
     * @param view
     */
    private void onCopyClick(View view) {
        AppUtils.copyToClipboard(context, phoneNumber, "复制成功");
        dismiss();
    }

    /**
     * 发短信事件
     *
     * @param view
     */
    private void onMessageClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNumber));
        // NEW_TASK lets this activity start even when context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        dismiss();
    }

    /**
     * 添加到通讯簿
     *
     * @param view
     */
    private void onAddContactClick(View view) {
        Intent intent = new Intent(Intent.ACTION_INSERT, Uri.withAppendedPath(Uri.parse("content://com.android.conta cts"), "contacts"));
        intent.setType("vnd.android.cursor.dir/person");
        intent.putExtra("phone", phoneNumber);
        context.startActivity(intent);
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_call);
        initViews();
        // When StringUtils reports the number as empty, the method returns here. The label shows
        // the no-phone text and a toast is raised. None of the four actions gets a listener, and
        // the window keeps its default width and background.
        if (StringUtils.isEmpty(phoneNumber)) {
            numberTextView.setText("该商家暂无联系电话");
            ToastHelper.showToast("暂无联系方式");
            return;
        }
        numberTextView.setText(phoneNumber);

        callLayout.setOnClickListener(v -> onCallClick(v));
        copyLayout.setOnClickListener(v -> onCopyClick(v));
        messageLayout.setOnClickListener(v -> onMessageClick(v));
        addLayout.setOnClickListener(v -> onAddContactClick(v));

        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        Display display = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();

        Point size = new Point();
        display.getSize(size);
        // Example: on a 1080-pixel-wide display the dialog becomes 972 pixels wide. The int cast
        // drops any fraction.
        p.width = (int) (size.x * 0.9);
        window.setAttributes(p);

        setCanceledOnTouchOutside(true);
    }
}
