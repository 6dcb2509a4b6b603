/*
 * Shows a non-cancelable consent dialog whose header text links to the user agreement and privacy
 * policy pages. onCreate inflates the layout, binds the three text views, sizes the window from
 * the display and then builds the header text. Each link opens CustomServiceActivity with an API
 * address and a page title as extras. Both buttons report to the single click listener passed to
 * the constructor, which decides what agreeing or declining does.
 */
package com.quatevex.yishopseller.View;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Activity.CustomServiceActivity;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.DrawableUtils;
import com.quatevex.yishopseller.constant.ApiUrl;
import com.quatevex.yishopseller.constant.ParamKey;

public class ProtocolDialog extends Dialog {
    @BindView(R.id.tv_header)
    TextView tv_header;
    @BindView(R.id.tv_agree)
    TextView tv_agree;
    @BindView(R.id.tv_disagree)
    TextView tv_disagree;

    private View.OnClickListener clickListener;
    /**
     * Used to start the link activities, read strings and look up the window service.
     */
    private Context context;

    public ProtocolDialog(Context context, View.OnClickListener clickListener) {
        super(context, R.style.dialog);
        this.context = context;
        this.clickListener = clickListener;
    }

    /**
     * Needs the bound views, so it runs from onCreate after ButterKnife.bind.
     */
    private void initProtocolText() {
        SpannableString spanString = new SpannableString("《用户注册协议》");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, CustomServiceActivity.class);
                intent.putExtra(ParamKey.KEY_API.getKeyName(), ApiUrl.USER_AGREEMENT);
                intent.putExtra(ParamKey.KEY_TITLE.getKeyName(),context.getString(R.string.userAgreement));
                context.startActivity(intent);
            }
        };
        // The clickable range skips the first and last characters, the book-title brackets. On the
        // 8-character string it covers indices 1 to 7, the six characters between the brackets,
        // while the colour span covers all 8.
        spanString.setSpan(clickableSpan, 1, spanString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#F56456"));
        spanString.setSpan(colorSpan, 0, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString spanString1 = new SpannableString("《用户隐私政策》");
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, CustomServiceActivity.class);
                intent.putExtra(ParamKey.KEY_API.getKeyName(), ApiUrl.PRIVACY_PROTOCOL);
                intent.putExtra(ParamKey.KEY_TITLE.getKeyName(),context.getString(R.string.privacyProtocol));
                context.startActivity(intent);
            }
        };
        spanString1.setSpan(clickableSpan1, 1, spanString1.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#F56456"));
        spanString1.setSpan(colorSpan1, 0, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A transparent highlight keeps the tapped link from being shaded.
        tv_header.setHighlightColor(Color.TRANSPARENT);
        tv_header.setText("欢迎使用" + AppUtils.getAppName(context) + "，我们将通过");
        tv_header.append(spanString);
        tv_header.append("、");
        tv_header.append(spanString1);
        tv_header.append("帮助您了解我们收集、使用、存储和共享个人信息的情况以及您享有的相关权利。");
        // LinkMovementMethod is what delivers taps to the ClickableSpans; without it the links are
        // only coloured text.
        tv_header.setMovementMethod(LinkMovementMethod.getInstance());
        tv_agree.setBackground(DrawableUtils.getInstance().createSolidDrawable(R.color.colorPrimary, 50.0F));
        // One listener serves both buttons and receives the clicked view, so it can tell them
        // apart.
        tv_agree.setOnClickListener(clickListener);
        tv_disagree.setOnClickListener(clickListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_protocol);
        // Binding must follow setContentView, or the required views are not found.
        ButterKnife.bind(this);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        if (windowManager != null) {
            // getRealSize includes the system bar areas. If the window service is missing, point
            // stays 0 by 0 and the window is sized to zero.
            windowManager.getDefaultDisplay().getRealSize(point);
        }
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // For example, a 1080 by 2340 display gives 925 by 1404, since integer division truncates
        // 6480 / 7.
        layoutParams.width = point.x * 6 / 7;
        layoutParams.height = point.y * 3 / 5;
        getWindow().setAttributes(layoutParams);
        // With both flags off, back presses and outside taps do not close the dialog, so closing
        // is left to the caller's listener.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initProtocolText();
    }

}
