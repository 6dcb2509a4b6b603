/*
 * Shows a message in a title-less dialog whose window is transparent and 90% of the screen width;
 * it closes from a close icon or a touch outside. The constructor only stores the text, and
 * onCreate applies it once the views have been looked up. setMessage replaces the text afterwards.
 */
package com.quatevex.yishopseller.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.yzkj.business.R;

public class MessageDetailDialog extends Dialog {
    private TextView contentView;
    private ImageView closeView;
    private final String message;
    public MessageDetailDialog(Context context, String message) {
        super(context);

        this.message = message;
    }

    private void bindViews() {
        contentView = findViewById(R.id.fragment_message_detail_message_contentTextView);
        closeView = findViewById(R.id.fragment_message_detail_message_closeImageView);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    /**
     * This writes straight to the bound view, so it needs onCreate to have run first, which
     * happens when the dialog is shown; before that, contentView is null.
     */
    public void setMessage(String message) {
        contentView.setText(message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 去掉dialog的标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);

        // The layout must be set before bindViews, since findViewById finds nothing until content
        // exists.
        setContentView(R.layout.dialog_message_detail);
        bindViews();
        closeView.setOnClickListener(this::onCloseClick);
        contentView.setText(message);
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        Display d = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        Point point = new Point();
        d.getSize(point);
        // The width is 90% of the display width in pixels; for example, a 1080-pixel screen gives
        // 972.
        p.width = (int) (point.x * 0.9);
        window.setAttributes(p);
        setCanceledOnTouchOutside(true);
    }
}
