/*
 * Scanner screen for goods: a scanned or typed code goes to the scan presenter, and a web address
 * is first reduced to its goods_id parameter value.
 */
package com.quatevex.yishopseller.Activity;

import android.view.View;

import com.android.yzkj.business.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ScanCodeActivity extends CaptureActivity {


    public static String getUrlParam(String url, String name) {
        url = url + "&";
        String pattern = "(\\?|&){1}#{0,1}" + name + "=[a-zA-Z0-9]*(&{1})";
        Pattern r = Pattern.compile(pattern);
        Matcher m = r.matcher(url);
        if (m.find()) {
            return m.group(0).split("=")[1].replace("&", "");
        } else {
            return null;
        }
    }

    @Override
    protected void initData() {
        titleTextView.setText(R.string.activityScan);
        searchLayout.setVisibility(View.VISIBLE);
        menuTextView.setVisibility(View.GONE);
        maskBottomTextView.setText("将二维码/条形码放入扫描框内，即可自动扫描");
        searchEditText.setHint(R.string.plzEnterGoodsBar);
    }

    @Override
    public void onScanResult(String code) {
        try {
            // 可能是二维码
            if (code.contains("http://") || code.contains("https://")) {
                if (code.contains("goods_id")) {
                    code = getUrlParam(code, "goods_id");
                    if (code != null) {
                        scanPresenter.handleCode(this, code);
                    } else {
                        showNotFound();
                    }
                } else {
                    showNotFound();
                }
            } else {
                scanPresenter.handleCode(this, code);
            }
        }catch (Exception e) {
            e.printStackTrace();
            showNotFound();
        }
    }

    @Override
    public void onSearchText(String text) {
        onScanResult(text);
    }

    @Override
    public void onEmptySearch() {
        showToast(R.string.plzEnterGoodsBar);
    }

}
