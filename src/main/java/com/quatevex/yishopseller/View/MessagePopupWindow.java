/*
 * Builds a small drop-down menu whose content depends on type: 1 shows the all-read and all-clear
 * items, and 2 shows the major-pic and sku-pic items. While the menu is open the activity window
 * is dimmed to 0.75 alpha. The content view is inflated and wired in the constructor, but the
 * PopupWindow itself is created lazily on the first show. A menu tap dismisses the popup and
 * reports a numeric code to the listener, and the dismissal fades the window back to full alpha.
 */
package com.quatevex.yishopseller.View;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.yzkj.business.R;

public class MessagePopupWindow implements View.OnClickListener {
    private final Activity activity;
    private final int type;

    private View contentView;
    private PopupWindow popupWindow;

    /**
     * Optional. Without it, menu taps do nothing and do not dismiss the popup.
     */
    private OnMessageMenuClickListener listener;

    public MessagePopupWindow(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
        initContentView();
    }

    private void createPopupWindow() {
        popupWindow = new PopupWindow(activity);
        popupWindow.setContentView(contentView);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.popupwindow_style);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // Every dismissal, including an outside touch, fades the window back to full alpha.
        popupWindow.setOnDismissListener(this::restoreAlpha);
    }

    private void initContentView() {
        contentView = LayoutInflater.from(activity).inflate(R.layout.layout_message_popupwindow, null);

        View ll_message = contentView.findViewById(R.id.ll_message);
        View ll_goods = contentView.findViewById(R.id.ll_goods);

        // Only types 1 and 2 attach click listeners; any other type leaves the menu items without
        // handlers.
        if (type == 1) {
            ll_message.setVisibility(View.VISIBLE);
            TextView allRead = contentView.findViewById(R.id.menu_all_read);
            TextView allClear = contentView.findViewById(R.id.menu_all_clear);
            allRead.setOnClickListener(this);
            allClear.setOnClickListener(this);
        } else if (type == 2) {
            ll_goods.setVisibility(View.VISIBLE);

            TextView majorPicTV = contentView.findViewById(R.id.menu_major_pic);
            TextView skuPicTV = contentView.findViewById(R.id.menu_sku_pic);
            majorPicTV.setOnClickListener(this);
            skuPicTV.setOnClickListener(this);
        }
    }

    private void restoreAlpha() {
        animateAlpha(0.75f, 1f, 300);
    }

    private void applyAlpha(WindowManager.LayoutParams lp, ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        lp.alpha = value;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Reads the window attributes once and rewrites alpha on that same object on every frame. For
     * example, show runs 1 to 0.75 over 240 ms and restoreAlpha runs 0.75 to 1 over 300 ms.
     */
    private void animateAlpha(float from, float to, int duration) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(from, to);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(animation -> applyAlpha(lp, animation));
        valueAnimator.start();
    }

    /**
     * popupWindow is non-null here because the items can only be tapped after show has created it.
     * Dismissing before calling the listener also starts the fade back to full alpha.
     */
    private void selectMenuItem(int type) {
        if (listener != null) {
            popupWindow.dismiss();
            listener.onMenuClick(type);
        }
    }

    public MessagePopupWindow setOnMenuClickListener(OnMessageMenuClickListener listener) {
        this.listener = listener;
        return this;
    }

    public void show(View anchor, int xOffset, int yOffset) {
        if (popupWindow == null) {
            createPopupWindow();
        }
        // The window is created before this check, so later calls reuse it. A show while the menu
        // is already open, or on a finishing activity, does nothing and does not dim the window.
        if (popupWindow.isShowing() || activity.isFinishing()) return;
        popupWindow.showAsDropDown(anchor, xOffset, yOffset);
        animateAlpha(1f, 0.75f, 240);
    }

    @Override
    public void onClick(View v) {
        // Codes sent to the listener are all-read 0, all-clear 1, major-pic 3 and sku-pic 4.
        switch (v.getId()) {
            case R.id.menu_all_read:
                selectMenuItem(0);
                break;
            case R.id.menu_all_clear:
                selectMenuItem(1);
                break;
            case R.id.menu_major_pic:
                selectMenuItem(3);
                break;
            case R.id.menu_sku_pic:
                selectMenuItem(4);
                break;
        }
    }

    public interface OnMessageMenuClickListener {
        void onMenuClick(int position);
    }
}
