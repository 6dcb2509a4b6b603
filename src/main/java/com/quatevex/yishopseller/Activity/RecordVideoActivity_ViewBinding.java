/*
 * Binds RecordVideoActivity's surface view, two-way progress bar, record button and tip text from
 * the inflated layout after the base binding has bound the shared views, and clears them again on
 * unbind.
 */
package com.quatevex.yishopseller.Activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.BaseCommonActivity_ViewBinding;
import com.quatevex.yishopseller.View.BothWayProgressBar;

public class RecordVideoActivity_ViewBinding extends BaseCommonActivity_ViewBinding {
    private RecordVideoActivity target3;

    public RecordVideoActivity_ViewBinding(RecordVideoActivity target3, View source) { //加载视图
        super(target3, source); //common视图
        this.target3 = target3; //绑定RecordVideoActivity
        //根据id拿到视图并向下转型
        target3.mSurfaceView = Utils.findOptionalViewAsType(source, R.id.main_surface_view, "field 'mSurfaceView'", SurfaceView.class);
        target3.mProgressBar = Utils.findRequiredViewAsType(source, R.id.main_progress_bar, "field 'mProgressBar'", BothWayProgressBar.class);
        target3.mStartButton = Utils.findRequiredView(source, R.id.main_press_control, "field 'mStartButton'");
        target3.mTvTip = Utils.findRequiredViewAsType(source, R.id.main_tv_tip, "field 'mTvTip'", TextView.class);
    }

    @Override
    public void unbind() {
        RecordVideoActivity target3 = this.target3;
        // A second unbind throws instead of clearing the fields twice.
        if (target3 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target3 = null;

        target3.mSurfaceView = null;
        target3.mProgressBar = null;
        target3.mStartButton = null;
        target3.mTvTip = null;

        // This class clears its own fields first, then the base binding clears the shared views.
        super.unbind();
    }
}
