/*
 * Presents a full-width share sheet at the bottom of the screen, with cancel and two share items
 * handled by the popup's own onClick. Tapping the top view or cancel closes the sheet. A share
 * item calls the matching OnShareListener method and then closes it.
 */
package com.quatevex.yishopseller.View;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.android.yzkj.business.R;

public class SharePopupWindow extends PopupWindow implements View.OnClickListener {

    private View contentView;
    private View topView;
    /**
     * Optional. While it is null, the share items do nothing and the sheet stays open.
     */
    private OnShareListener listener;

    public SharePopupWindow(Activity activity) {
        super(activity);

        initView(activity);
        initPopup();
    }

    private void initView(Context context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_live_share, null);
        topView = contentView.findViewById(R.id.viewTop);

        View tvCancel = contentView.findViewById(R.id.dialog_share_cancelTextView);
        View itemWeixin = contentView.findViewById(R.id.item_share_weixin);
        View itemWeixinCircle = contentView.findViewById(R.id.item_share_weixin_circle);

        tvCancel.setOnClickListener(this);
        itemWeixin.setOnClickListener(this);
        itemWeixinCircle.setOnClickListener(this);
    }

    private void onTopClick(View view) {
        dismiss();
    }

    private void initPopup() {
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();

        // A zero colour int gives a fully transparent background.
        setBackgroundDrawable(new ColorDrawable(0x0000));
        setAnimationStyle(R.anim.pop_enter_anim);

        topView.setOnClickListener(this::onTopClick);
    }

    public void setOnShareListener(OnShareListener listener){
        this.listener = listener;
    }

    /**
     * Places the sheet at the bottom centre of the anchor view's window with no offset.
     */
    public void showAtBottom(View anchorView){
        showAtLocation(anchorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_share_cancelTextView:
                this.dismiss();
                break;
            case R.id.item_share_weixin:
                // The listener runs before dismiss, so the sheet is still showing while the share
                // call starts.
                if (listener != null) {
                    listener.onWeixinShare();
                    dismiss();
                }

                break;
            case R.id.item_share_weixin_circle:
                if (listener != null) {
                    listener.onWeixinCircleShare();
                    dismiss();
                }

                break;
        }
    }

    /**
     * Each method corresponds to one share item; what each share does is left to the implementer.
     */
    public interface OnShareListener {
        void onWeixinShare();

        void onWeixinCircleShare();
    }
}
