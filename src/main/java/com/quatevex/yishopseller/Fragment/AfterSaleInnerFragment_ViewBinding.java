/*
 * Binds the three views AfterSaleInnerFragment uses, finding each by ID in source with
 * ButterKnife's Utils, which throws if a required view is missing or has another type.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AfterSaleInnerFragment_ViewBinding implements Unbinder {
  private AfterSaleInnerFragment target;

  public AfterSaleInnerFragment_ViewBinding(AfterSaleInnerFragment target, View source) {
    this.target = target;

    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.inner_page_indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.inner_page_vp2, "field 'mViewPager'", ViewPager2.class);
    target.layoutIndicator = Utils.findRequiredViewAsType(source, R.id.layoutIndicator, "field 'layoutIndicator'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AfterSaleInnerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running again; the fragment's
    // view fields are then released.
    this.target = null;

    target.mIndicator = null;
    target.mViewPager = null;
    target.layoutIndicator = null;
  }
}
