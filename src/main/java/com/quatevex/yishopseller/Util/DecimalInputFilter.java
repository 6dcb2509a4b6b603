package com.quatevex.yishopseller.Util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 金额输入过滤：小数点后最多保留 decimalDigits 位，超出的输入被丢弃。
 */
public class DecimalInputFilter implements InputFilter {
    private int decimalDigits = 2;

    public void setDecimalDigits(int decimalDigits) {
        this.decimalDigits = decimalDigits;
    }

    /**
     * The text the edit would produce is checked as a whole, so typing, pasting and replacing a
     * selection are all held to the same limit. For example, with 2 digits "3.14" stays and a
     * further "1" is rejected.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        int pointIndex = result.indexOf('.');
        if (pointIndex >= 0 && result.length() - pointIndex - 1 > decimalDigits) {
            return "";
        }
        return null;
    }
}
