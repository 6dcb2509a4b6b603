/*
 * Asks the user to accept the privacy policy. onCreate sets the layout, binds the three text views
 * through ButterKnife, sizes the window, and then builds the text. The text embeds a tappable
 * policy title that opens CustomServiceActivity with the privacy API and the policy title as
 * extras. Agreeing stores a boolean preference and sets a flag on the PrinterConfig singleton.
 * Either button dismisses the dialog and then calls the DoneCallback.
 */
package com.quatevex.yishopseller.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Activity.CustomServiceActivity;
import com.quatevex.yishopseller.Util.DrawableUtils;
import com.quatevex.yishopseller.Util.PrinterConfig;
import com.quatevex.yishopseller.constant.ApiUrl;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.callback.DoneCallback;

import app.resource.common.util.StringUtils;

public class ProtocolAllServerDialog extends Dialog implements View.OnClickListener {
    /**
     * Filled by ButterKnife.bind in onCreate. Null before that and again after the binding's
     * unbind.
     */
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_agree)
    TextView tv_agree;
    @BindView(R.id.tv_disagree)
    TextView tv_disagree;
    private Context context;
    private DoneCallback listener;

    public ProtocolAllServerDialog(Context context, DoneCallback callback) {
        super(context, R.style.dialog);
        this.context = context;
        this.listener = callback;
    }

    private void setupProtocolText() {
        // 创建SpannableString对象
        SpannableString spannableString = new SpannableString("《用户隐私政策》");
        // 设置指定位置文本可点击
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 加载用户隐私政策
                Intent intent = new Intent(context, CustomServiceActivity.class);
                intent.putExtra(ParamKey.KEY_API.getKeyName(), ApiUrl.API_PRIVACY_PROTOCOL);
                intent.putExtra(ParamKey.KEY_TITLE.getKeyName(), context.getString(R.string.privacyProtocol));
                context.startActivity(intent);
            }
        };
        // 加载文本点击事件
        spannableString.setSpan(clickableSpan, 1, spannableString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 文本颜色
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#F56456"));
        // 加载文本颜色
        spannableString.setSpan(foregroundColorSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The clickable span runs from index 1 to length minus 1, so the 《 and 》 brackets are not
        // tappable, while the colour span covers the whole string. The transparent highlight hides
        // the press highlight LinkMovementMethod draws on a tapped span.
        tv_content.setHighlightColor(Color.TRANSPARENT);
        tv_content.setText("我们将充分尊重并保护您的隐私，有关个人信息的详细说明请查看");
        tv_content.append(spannableString);
        tv_content.append("。若不同意隐私政策，我们将无法正常提供登录、购买、售后等服务。");
        // 开启Textview的movement方法
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        // 同意按钮
        tv_agree.setBackground(DrawableUtils.getInstance().createSolidDrawable(R.color.colorPrimary, 50.0F));
        tv_agree.setOnClickListener(this);
        // 不同意按钮
        tv_disagree.setTextColor(Color.parseColor("#F56456"));
        tv_disagree.setBackground(DrawableUtils.getInstance().createStrokedDrawable(0.6f, Color.parseColor("#F56456"), 50.0F));
        tv_disagree.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only "agree" persists the flag and sets protocolAgreed; "disagree" just closes.
        if (v.getId() == R.id.tv_agree) {
            // The preference is written before the in-memory field, so both show agreement before
            // the callback runs.
            StringUtils.putBoolean(context, ParamKey.KEY_AGREE_PROTOCOL.getKeyName(), true);
            // The dialog is dismissed before listener.onDone runs. listener is called on every
            // click without a null check, so a callback must be supplied.
            PrinterConfig.getInstance().protocolAgreed = true;
        }
        // 退出
        dismiss();
        // 完成事件
        listener.onDone();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_protocol_allserver);
        ButterKnife.bind(this);
        // If the window service is unavailable, displaySize stays 0 by 0 and the width computed
        // below becomes 0.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point displaySize = new Point();
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getRealSize(displaySize);
        }
        // The width multiplies before dividing in integer math. Example: 1080 × 6 = 6480, and 6480
        // / 7 = 925 pixels.
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // 对话框宽度为屏幕宽度的七分之六
        lp.width = (displaySize.x * 6) / 7;
        this.getWindow().setAttributes(lp);
        // With both set to false, back presses and outside taps do nothing, so the two buttons are
        // the only way to close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setupProtocolText();
    }
}
