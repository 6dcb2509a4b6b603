/*
 * Connects AfterSaleListMainFragment to its layout. It finds the four bound views by ID and gives
 * the back and filter views DebouncingOnClickListeners that forward to onViewClicked, which tells
 * them apart by view ID. The two clickable views are also kept in their own fields, so unbind can
 * detach their listeners after clearing the fragment's fields.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AfterSaleListMainFragment_ViewBinding implements Unbinder {
  private AfterSaleListMainFragment target;

  private View ivBackView;

  private View tvFilterView;

  public AfterSaleListMainFragment_ViewBinding(final AfterSaleListMainFragment target,
      View source) {
    this.target = target;

    View view;
    // The description string goes into the exception thrown when the view is missing, naming both
    // the field and the click method bound to it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainIndicator = Utils.findRequiredViewAsType(source, R.id.main_indicator, "field 'mainIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tv_filter' and method 'onViewClicked'");
    target.tv_filter = Utils.castView(view, R.id.tv_filter, "field 'tv_filter'", TextView.class);
    tvFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.main_vp2, "field 'mViewPager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    AfterSaleListMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw IllegalStateException.
    this.target = null;

    target.ivBack = null;
    target.mainIndicator = null;
    target.tv_filter = null;
    target.mViewPager = null;

    // Detaching the listeners stops these views from calling into the fragment after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvFilterView.setOnClickListener(null);
    tvFilterView = null;
  }
}
