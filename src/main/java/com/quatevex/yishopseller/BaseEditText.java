/*
 * EditText that reacts to text changes only while it has focus. It then shows the clear icon when
 * the text is non-empty and forwards the change to textWatcher if one is set. Changes made while
 * unfocused, such as text set from code, neither toggle the icon nor reach the watcher.
 */
package com.quatevex.yishopseller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.quatevex.yishopseller.View.CommonEditText;

import app.resource.common.util.StringUtils;

public class BaseEditText extends CommonEditText {
    public BaseEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onTextChanged(EditText view, String s) {
        if (isFocused()) {
            setClearIconVisible(!StringUtils.isEmpty(s));
            if (textWatcher != null) textWatcher.onTextChanged(view, s);
        }
    }
}
