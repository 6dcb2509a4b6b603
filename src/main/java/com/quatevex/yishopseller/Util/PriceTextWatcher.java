/*
 * Keeps an EditText's text a price with at most two decimal places: it rejects a leading point and
 * trims extra decimals after each change.
 */
package com.quatevex.yishopseller.Util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 使用方法
 * <p>
 * editText.addTextChangedListener(new PriceTextWatcher(editText));
 * <p>
 * 只能输入小数点后两位的数字
 */
public class PriceTextWatcher implements TextWatcher {

    private final EditText editText;
    private ValueListener listener;

    public PriceTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        String price = editable.toString();
        // 第一个字符不可以为小数点
        if (editable.length() == 1 && editable.toString().equals(".")) {
            // setText runs this watcher again with empty text, which passes through. The listener
            // is not told about the lone point.
            editText.setText("");
            return;
        }
        if (listener != null) {
            // The listener gets the text before any extra decimal is removed.
            listener.onValueChanged(editable.toString());
        }

        // 查找有没有 . 号
        int index = price.indexOf(".");

        // .号不存在
        if (index < 0) {
            return;
        }

        // 小数位是否大于2
        int lastLength = price.length() - index - 1;
        if (lastLength > 2) {
            // Removes one character at the third decimal place. For "12.345", index is 2 and there
            // are three decimals, so delete(5, 6) leaves "12.34".
            editable.delete(index + 3, index + 4);
        }
    }

    public interface ValueListener {
        void onValueChanged(String value);
    }
}
