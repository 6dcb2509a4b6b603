/*
 * Lets callers turn off the pull handling of a CommonRecyclerView: while setScroll(false) holds,
 * isReachEdge reports no edge for any side and does not consult the superclass.
 */
package com.quatevex.yishopseller.View;

import android.content.Context;
import android.util.AttributeSet;

import com.quatevex.common.View.CommonRecyclerView;

public class CommonRecyclerViewChanage extends CommonRecyclerView {

    //设置是否可以滑动的标识
    private boolean scrollEnabled = true;

    public CommonRecyclerViewChanage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isReachEdge(me.zongren.pullablelayout.Constant.Side event) {
        //不可滑动时直接返回false，否则交给父类处理
        return scrollEnabled && super.isReachEdge(event);
    }

    public void setScroll(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

}
