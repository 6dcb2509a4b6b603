/*
 * Shows centered toasts with a custom layout through one static Toast. Every show method cancels
 * the current toast and builds a new one before setting the text, so only the latest message is
 * visible. The inflated layout and its TextView are created once and reused by each new Toast.
 */
package com.quatevex.yishopseller.Util;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.button.AppContext;

public class ToastHelper {

    private static Toast toast;
    private static View toastView;
    private static TextView toastText;

    /**
     * 创建Toast
     */
    public static void createToast() {
        toast = new Toast(AppContext.getContext());
        toast.setGravity(Gravity.CENTER, 0, 0);
        // Inflates only when either cached view is missing, so repeated calls share one layout
        // instance.
        if (toastView == null || toastText == null) {
            toastView = LayoutInflater.from(AppContext.getContext()).inflate(R.layout.layout_toast, null);
            toastText = (TextView) toastView.findViewById(R.id.tv_toast);
        }
        toast.setView(toastView);
        toast.setDuration(Toast.LENGTH_SHORT);
    }

    /**
     * 显示Toast
     *
     * @param msg
     */
    public static void showToast(String msg) {
        // Messages appear only in debuggable builds; forceShowToast shows regardless.
        if (AppContext.isDebuggable()) {
            if (null != toast) {
                toast.cancel();
            }
            createToast();
            //设置提示的内容
            toastText.setText(msg);
            toast.show();
        }
    }

    /**
     * 显示Toast
     *
     * @param resId
     */
    public static void showLongToastResource(int resId) {
        if (null != toast) {
            toast.cancel();
        }
        createToast();
        //设置提示的内容
        toastText.setText(resId);
        // show() reads the long duration when it is called, so resetting the duration afterwards
        // does not shorten this toast.
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
        //把Toast的时间长度恢复成短长度
        toast.setDuration(Toast.LENGTH_SHORT);
    }

    /**
     * 显示Toast
     *
     * @param resId
     */
    public static void showToastResource(int resId) {
        if (null != toast) {
            toast.cancel();
        }
        createToast();
        //设置提示的内容
        toastText.setText(resId);
        //显示
        toast.show();
    }

    /**
     * Same as showToast without the debuggable check; FormValidator uses it for the length-limit
     * message.
     */
    public static void forceShowToast(String msg) {
        if (null != toast) {
            toast.cancel();
        }
        createToast();
        //设置提示的内容
        toastText.setText(msg);
        //显示
        toast.show();
    }
}
