/*
 * A wrapper around an AlertDialog with a custom voice-reminder layout; the dialog is created and
 * shown inside the constructor. Both text actions share the caller's click listener, and each is
 * given a distinct ViewType state through AppUtils.setViewState. show and dismiss delegate to the
 * same AlertDialog, so it can be reopened after closing.
 */
package com.quatevex.yishopseller.Dialog;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.constant.ViewType;

public class VoiceRemindDialog {
    private AlertDialog dialog = null;

    public VoiceRemindDialog(Context context, View.OnClickListener listener) {
        dialog = new AlertDialog.Builder(context).create();
        View viewContent = LayoutInflater.from(context).inflate(R.layout.dialog_voice_remind, null);
        dialog.setView(viewContent);
        dialog.setCanceledOnTouchOutside(true);

        // The window is sized after show(), once the dialog has been created; the width and
        // gravity set below apply to that created window.
        dialog.show();
        Display display = dialog.getWindow().getWindowManager().getDefaultDisplay();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        Point point = new Point();
        display.getSize(point);
        // 80% of the screen width; for example, 1080 pixels gives 864.
        lp.width = (int) (point.x * 0.8);
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        bindClickListeners(viewContent, listener);
    }

    private void bindClickListeners(View view, View.OnClickListener listener) {
        TextView knowTextView = (TextView) view.findViewById(R.id.dialog_voice_remind_knowTextView);
        TextView adjustTextView = (TextView) view.findViewById(R.id.dialog_voice_remind_adjustTextView);

        // One listener serves both views, so it must tell them apart by the clicked view or by the
        // state set just below.
        knowTextView.setOnClickListener(listener);
        adjustTextView.setOnClickListener(listener);
        AppUtils.setViewState(knowTextView, ViewType.VIEW_TYPE_CONFIRM);
        AppUtils.setViewState(adjustTextView, ViewType.VIEW_TYPE_ADJUST_VOLUME);
    }

    public void dismiss() {
        // Always non-null after construction; the check only guards the call.
        if (null != dialog) {
            dialog.dismiss();
        }
    }

    /**
     * Re-shows the same dialog and view, so the listeners bound in the constructor remain in
     * place.
     */
    public void show() {
        if (null != dialog) {
            dialog.show();
        }
    }
}
