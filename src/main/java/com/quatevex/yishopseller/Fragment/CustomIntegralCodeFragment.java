/*
 * Shows a QR code that customers scan with WeChat to spend or receive points, and lets the
 * merchant set or clear the points tied to the spend code. onCreate reads a code string from the
 * arguments, and onCreateView hands it to setupCodeView, which picks showExpendTip or
 * showGrantTip; both end in showQrCode, which renders a 400 by 400 bitmap into img_qrcode. The
 * visibility of tv_integral doubles as state: onClick reads it to decide between opening the
 * points setup screen and resetting to the default spend code.
 */
package com.quatevex.yishopseller.Fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.Util.PrinterConfig;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.constant.ParamKey;

import app.resource.common.util.StringUtils;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class CustomIntegralCodeFragment extends BaseFragment {
    /**
     * Holds the latest QR image and is recycled in onDestroy.
     */
    Bitmap qrBitmap; // 二维码
    @BindView(R.id.img_qrcode)
    ImageView img_qrcode;
    @BindView(R.id.tv_set_integral)
    TextView tv_set_integral;
    @BindView(R.id.tv_integral)
    TextView tv_integral;
    @BindView(R.id.tv_tip)
    TextView tv_tip;

    /**
     * Comma-joined value from KEY_CODE. It stays null when there are no arguments, and the menu
     * screen's spend button passes an empty string.
     */
    private String code;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        layoutId = R.layout.fragment_custom_integral_code;

        if (!AppUtils.isEmptyObject(getArguments())) {
            code = getArguments().getString(ParamKey.KEY_CODE.getKeyName());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        setupCodeView(code);

        return rootView;
    }

    // code 格式为 "二维码,积分,类型"
    private void setupCodeView(String code) {
        // 如果code为空值，为消耗积分模式
        if (!StringUtils.isEmpty(code)) {
            // The string must have at least three comma-separated parts, or reading codeArray[2]
            // throws. For "abc,50,grant" this yields ["abc","50","grant"]; the third part is not
            // "expend", so showGrantTip("abc","50") shows 积分：50.
            String[] codeArray = code.split(",");
            if (codeArray[2].equals("expend")) {
                showExpendTip(codeArray[0], codeArray[1]);
            } else {
                showGrantTip(codeArray[0], codeArray[1]);
            }
        } else {
            showExpendTip(null, null);
        }
    }

    @OnClick(R.id.tv_set_integral)
    @Override
    public void onClick(View view) {
        // tv_integral is GONE only in spend mode with no points set. So the first tap opens the
        // setup screen with type expend, and a tap while points are shown clears them back to the
        // shop-wide spend code.
        if (view.getId() == R.id.tv_set_integral) {
            // 如果积分为空值，跳入积分设置页面
            if (tv_integral.getVisibility() == View.GONE) {
                Bundle bundle = new Bundle();
                bundle.putString(ParamKey.KEY_TYPE.getKeyName(), "expend");
                Navigation.findNavController(view).navigate(R.id.customIntegralSetFragment, bundle);
            } else {
                showExpendTip(null, null);
            }
        }
    }

    // 消耗积分
    private void showExpendTip(String qrCode, String integral) {
        tv_tip.setText("让顾客用微信扫一扫，消耗积分");
        tv_set_integral.setVisibility(View.VISIBLE);
        if (!StringUtils.isEmpty(qrCode)) {
            tv_set_integral.setText("清除积分");
            tv_integral.setVisibility(View.VISIBLE);
            tv_integral.setText("积分：" + integral);
            showQrCode(qrCode);
        } else {
            tv_set_integral.setText("设置积分");
            tv_integral.setVisibility(View.GONE);
            // With no points, the code falls back to a per-shop spend URL built from the web host
            // and the shop id held in PrinterConfig.
            showQrCode(AppUtils.getWwwHost() + "/mnegcaj/user/integral/expend-code?shop_id=" + PrinterConfig.getInstance().shopId);
        }
    }

    // 发放积分
    private void showGrantTip(String qrCode, String integral) {
        tv_tip.setText("让顾客用微信扫一扫，发放积分");
        showQrCode(qrCode);
        // Grant mode hides the set/clear button, so onClick can only be reached from spend mode.
        tv_set_integral.setVisibility(View.GONE);
        tv_integral.setVisibility(View.VISIBLE);
        tv_integral.setText("积分：" + integral);
    }

    private void showQrCode(String text) {
        // Null or empty text leaves the previous image in place.
        if (StringUtils.isEmpty(text)) {
            return;
        }

        if (!AppUtils.isEmptyObject(qrBitmap)) {
            qrBitmap = CodeUtils.createImage(text, 400, 400, null);
        } else {
            qrBitmap = CodeUtils.createImage(text, 400, 400, null);
        }

        img_qrcode.setImageBitmap(qrBitmap);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (!AppUtils.isEmptyObject(qrBitmap)) {
            qrBitmap.recycle();
            qrBitmap = null;
        }
    }
}
