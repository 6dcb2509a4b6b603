/*
 * Toggles a popup of extra order buttons beside an anchor view. When orderInfo has more buttons,
 * they are bound with their state and a triangle points at the anchor, switching to the reverse
 * triangle near the screen bottom. Otherwise the separately set buttons list is bound and the
 * popup opens above the anchor with no triangle. Callers set orderInfo or buttons before calling
 * showMoreMenu. The same click listener receives button taps and triangle taps.
 */
package com.quatevex.yishopseller.View;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ResponseModel.Order.ButtonModel;
import com.quatevex.yishopseller.ResponseModel.Order.OrderInfoModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.button.OrderNavigator;

import java.util.List;

/**
 * 按钮更多弹窗
 */

public class MoreButtonPopupWindow extends PopupWindow {

    private Context context;
    private OrderInfoModel orderInfo;
    private List<ButtonModel> buttons;

    /**
     * Measured once from the default display. screenWidth sets the initial popup width to a
     * quarter of it, and screenHeight decides which triangle is shown.
     */
    private final int screenWidth;
    private final int screenHeight;

    private final LinearLayout wrapper;
    private final RelativeLayout triangleRegular;
    private final RelativeLayout triangleReverse;

    private final View.OnClickListener listener;

    public MoreButtonPopupWindow(Activity context, View.OnClickListener listener) {
        this.listener = listener;
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.more_button_popup_window, null);

        triangleRegular = contentView.findViewById(R.id.rl_triangle_regular);
        triangleReverse = contentView.findViewById(R.id.rl_triangle_reverse);
        wrapper = contentView.findViewById(R.id.ll_wrapper);

        triangleRegular.setOnClickListener(listener);
        triangleReverse.setOnClickListener(listener);

        Display display = context.getWindowManager().getDefaultDisplay();
        Point sizePoint = new Point();
        display.getSize(sizePoint);

        screenHeight = sizePoint.y;
        screenWidth = sizePoint.x;

        setContentView(contentView);

        setWidth(screenWidth / 4);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setFocusable(true);
        setOutsideTouchable(true);
        update();

        setBackgroundDrawable(new ColorDrawable(0x0000));
    }

    public void setOrderInfo(OrderInfoModel orderInfo) {
        this.orderInfo = orderInfo;
    }

    public void setButtons(List<ButtonModel> buttons) {
        this.buttons = buttons;
    }

    /**
     * A call while the popup is showing only dismisses it, so one call opens the menu and the next
     * closes it. A null anchor is ignored.
     */
    public void showMoreMenu(View anchor, int topic) {
        if (anchor == null) return;

        if (isShowing()) {
            //隐藏弹出框
            dismiss();
        } else {
            //显示弹出框
            wrapper.removeAllViews();
            int i = 0;
            // orderInfo.moreButtons must be non-null whenever orderInfo is set. An empty list
            // falls through to the buttons path.
            if (orderInfo != null && orderInfo.moreButtons.size() > 0) {
                wrapper.setBackgroundResource(R.drawable.popup_tip_bg);
                for (ButtonModel buttonModel : orderInfo.moreButtons) {
                    TextView button = (TextView) LayoutInflater.from(context).inflate(R.layout.item_more_button_popup_window, null);
                    button.setHeight(AppUtils.dp2px(context, 30));

                    OrderNavigator.bindButtonWithState(buttonModel, button, topic, orderInfo, listener, false);
                    // Only the last row drops the underline background, so rows are separated but
                    // the bottom edge has no line.
                    if (i == orderInfo.moreButtons.size() - 1) {
                        button.setBackground(null);
                    } else {
                        button.setBackgroundResource(R.drawable.shape_menu_underline);
                    }
                    wrapper.addView(button);
                    i++;
                }

                int[] location = new int[2];
                anchor.getLocationOnScreen(location);

                // Anchors whose top is less than 200 px from the screen bottom open upward,
                // shifted up 80 px per button, so 3 buttons give location[1] - 240. Other anchors
                // open at the anchor top plus 10 dp. Both cases are shifted left by a quarter of
                // the anchor width.
                if (screenHeight - location[1] < 200) {
                    triangleRegular.setVisibility(View.GONE);
                    triangleReverse.setVisibility(View.VISIBLE);
                    showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] - anchor.getWidth() / 4, location[1] - i * 80);
                } else {
                    triangleRegular.setVisibility(View.VISIBLE);
                    triangleReverse.setVisibility(View.GONE);
                    showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] - anchor.getWidth() / 4, location[1] + AppUtils.dp2px(anchor.getContext(), 10));
                }
            } else {
                wrapper.setBackgroundResource(R.drawable.ic_order_projection);
                // buttons must already be set whenever orderInfo is null or has no more buttons.
                for (ButtonModel buttonModel : buttons) {
                    TextView button = (TextView) LayoutInflater.from(context).inflate(R.layout.item_more_button_popup_window, null);
                    button.setTextColor(context.getColor(R.color.colorOne));
                    button.setTextSize(14);
                    // Sets the popup width to 150 dp, and nothing restores the quarter-screen
                    // width, so later orderInfo shows also use 150 dp.
                    this.setWidth(AppUtils.dp2px(context, 150));
                    button.setHeight(AppUtils.dp2px(context, 40));

                    OrderNavigator.bindButton(buttonModel, button, topic, listener);
                    if (i == buttons.size() - 1) {
                        button.setBackground(null);
                    } else {
                        button.setBackgroundResource(R.drawable.shape_menu_underline);
                    }
                    wrapper.addView(button);
                    i++;
                }

                int[] location = new int[2];
                anchor.getLocationOnScreen(location);

                triangleRegular.setVisibility(View.GONE);
                triangleReverse.setVisibility(View.GONE);
                // Opens above the anchor by 43 dp per row, so 3 rows put the popup top at
                // location[1] minus dp2px(129).
                showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] - anchor.getWidth() / 4, location[1] - AppUtils.dp2px(anchor.getContext(), 43 * i));
            }
        }
    }
}
