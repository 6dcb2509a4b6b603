/*
 * Measures tall enough to lay out every row at once and uses a transparent selector.
 */
package com.quatevex.yishopseller.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.android.yzkj.business.R;

public class CustomListView extends ListView {

    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Integer.MAX_VALUE >> 2 keeps the height within the size bits of a MeasureSpec, so AT_MOST
     * gives practically unlimited room.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //以最大高度测量，显示全部条目
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
        setSelector(R.color.transparent);
    }
}
