/*
 * Limits the field to digits and to six characters. After every change it checks the length and
 * tells the listener when the code is complete or the field is empty.
 */
package com.quatevex.yishopseller.View;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 短信验证码输入框：输满位数时回调 onCodeEntered，清空时回调 onCodeCleared
 */
public class PhoneCodeInput extends AppCompatEditText {
    /**
     * 验证码位数
     */
    private static final int CODE_LENGTH = 6;
    private OnCodeInputListener onInputListener;

    public PhoneCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Without a listener the change is accepted and nothing is reported.
                if (onInputListener == null) {
                    return;
                }
                // Only these two exact lengths report. The sixth digit of "123456" calls
                // onCodeEntered, while lengths 1 to 5 report nothing, for example after deleting
                // one digit from a full code.
                if (s.length() == CODE_LENGTH) {
                    onInputListener.onCodeEntered(s.toString());
                } else if (s.length() == 0) {
                    onInputListener.onCodeCleared();
                }
            }
        });
    }

    public void setOnInputListener(OnCodeInputListener listener) {
        this.onInputListener = listener;
    }

    /**
     * 清空已输入的验证码
     */
    public void clearInput() {
        // The empty text runs afterTextChanged, so a listener, if set, receives onCodeCleared.
        setText("");
    }

    public interface OnCodeInputListener {
        void onCodeEntered(String code);

        void onCodeCleared();
    }
}
