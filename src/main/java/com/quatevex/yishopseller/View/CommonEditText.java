/*
 * Adds a clear icon, in the left or right compound-drawable slot, that shows only while the field
 * is focused and not empty, and empties the text when tapped. The view registers itself as its own
 * touch, focus and text listener. The public setters for those listeners store outside listeners,
 * which it calls after its own handling. updateIconBounds picks the icon from the chosen slot or
 * falls back to a default, and reruns whenever the slot or the location changes.
 */
package com.quatevex.yishopseller.View;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.android.yzkj.business.R;
import com.yanzhenjie.nohttp.tools.ResCompat;

import app.resource.common.util.StringUtils;
import app.adapter.EditTextWatcher;

public class CommonEditText extends androidx.appcompat.widget.AppCompatEditText implements View.OnTouchListener,
        View.OnFocusChangeListener, EditTextWatcher.TextChangeListener {

    private View.OnTouchListener touchListener;
    private OnFocusChangeListener focusChangeListener;
    private OnClearListener clearListener;
    private Drawable clearIcon;
    private IconLocation iconLocation = IconLocation.RIGHT;
    protected EditTextWatcher.TextChangeListener textWatcher;

    public CommonEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Registering through super bypasses the overrides below, which only store outside
        // listeners, so the view itself keeps receiving touch and focus events.
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);
        addTextChangedListener(new EditTextWatcher(this, this));

        updateIconBounds();
        setClearIconVisible(false);
    }

    private void updateIconBounds() {
        //取图标位置上的Drawable，没有则使用默认的清除图标
        clearIcon = null;
        if (iconLocation != null) {
            // IconLocation.index follows getCompoundDrawables order (left, top, right, bottom), so
            // LEFT reads slot 0 and RIGHT reads slot 2.
            clearIcon = getCompoundDrawables()[iconLocation.index];
        }
        if (clearIcon == null) {
            clearIcon = ResCompat.getDrawable(R.mipmap.btn_clear_content_circled);
        }

        int nWidth = clearIcon.getIntrinsicWidth();
        int nHeight = clearIcon.getIntrinsicHeight();
        // The icon is drawn at half its intrinsic size, while the minimum height and the touch
        // area use the full size. A 48x48 icon draws at 24x24, and with 8px top and bottom padding
        // the height is raised to at least 64.
        clearIcon.setBounds(0, 0, nWidth / 2, nHeight / 2);

        int height = getPaddingTop() + clearIcon.getIntrinsicHeight() + getPaddingBottom();
        if (getSuggestedMinimumHeight() < height) {
            setMinimumHeight(height);
        }
    }

    private Drawable getDisplayedDrawable() {
        if (iconLocation != null) {
            return getCompoundDrawables()[iconLocation.index];
        }
        return null;
    }

    /**
     * 文字变化时，若有焦点则根据内容是否为空设置清除图标的显示与隐藏
     */
    @Override
    public void onTextChanged(EditText editText, String newText) {
        if (isFocused()) {
            // A setText("") from a tap on the icon also lands here, so clearing a focused field
            // hides the icon.
            setClearIconVisible(!StringUtils.isEmpty(newText));
        }
        if (textWatcher != null) {
            textWatcher.onTextChanged(editText, newText);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            setClearIconVisible(!StringUtils.isEmpty(getText().toString()));
        } else {
            setClearIconVisible(false);
        }
        if (focusChangeListener != null) {
            focusChangeListener.onFocusChange(v, hasFocus);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent p_MotionEvent) {
        if (getDisplayedDrawable() != null) {
            int x = (int) p_MotionEvent.getX();
            int y = (int) p_MotionEvent.getY();
            // For RIGHT, the hit area runs from the icon's intrinsic width inside the right
            // padding to the view edge, centred vertically. Width 300, right padding 10, a 48x48
            // icon and height 100 give x 242 to 300 and y 26 to 74.
            int left = (iconLocation == IconLocation.LEFT) ? 0
                    : getWidth() - getPaddingRight() - this.clearIcon.getIntrinsicWidth();
            int right = (iconLocation == IconLocation.LEFT) ? (getPaddingLeft() + this.clearIcon.getIntrinsicWidth()) : getWidth();
            boolean tappedX = x >= left && x <= right && y >= getHeight() / 2 - this.clearIcon.getIntrinsicHeight() / 2 &&
                    y <= getHeight() / 2 + this.clearIcon.getIntrinsicHeight() / 2;
            if (tappedX) {
                if (p_MotionEvent.getAction() == MotionEvent.ACTION_UP) {
                    setText("");
                    if (clearListener != null) {
                        clearListener.onClear();
                    }
                }
                // Every action inside the area is consumed, so the outside listener gets none of
                // that gesture; the text is cleared only on ACTION_UP.
                return true;
            }
        }
        if (touchListener != null) {
            return touchListener.onTouch(v, p_MotionEvent);
        } else {
            return false;
        }
    }

    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     */
    protected void setClearIconVisible(boolean p_nVisTable) {
        Drawable[] nDrawables = getCompoundDrawables();
        boolean isCurrentlyVisible = getDisplayedDrawable() != null;
        // The drawables are changed only when the shown state differs, and the slot's current
        // contents serve as that state.
        if (p_nVisTable != isCurrentlyVisible) {
            Drawable displayedDrawable = p_nVisTable ? clearIcon : null;

            // Calling super skips updateIconBounds. Through the override, an emptied slot would
            // make clearIcon fall back to the default drawable.
            super.setCompoundDrawables(iconLocation == IconLocation.LEFT ? displayedDrawable : nDrawables[0],
                    nDrawables[1], iconLocation == IconLocation.RIGHT ? displayedDrawable : nDrawables[2], nDrawables[3]);
        }
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        super.setCompoundDrawables(left, top, right, bottom);
        updateIconBounds();
    }

    public void setIconLocation(IconLocation iconLocation) {
        this.iconLocation = iconLocation;
        updateIconBounds();
    }

    public void setListener(OnClearListener clearListener) {
        this.clearListener = clearListener;
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener focusChangeListener) {
        this.focusChangeListener = focusChangeListener;
    }

    @Override
    public void setOnTouchListener(OnTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public void setTextWatcherListener(EditTextWatcher.TextChangeListener textWatcher) {
        this.textWatcher = textWatcher;
    }

    public interface OnClearListener {
        void onClear();
    }

    public enum IconLocation {
        LEFT(0), RIGHT(2);

        final int index;

        IconLocation(int index) {
            this.index = index;
        }
    }

}
