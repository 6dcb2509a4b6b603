/*
 * Butter Knife binding for ViewOriginalImageActivity. After the base binding runs, the constructor
 * finds the pager and page indicator in the source view by id and assigns them to the activity's
 * fields. unbind clears those fields and the stored target before the base unbind. A second call
 * throws IllegalStateException because the target is already null.
 */
package com.quatevex.yishopseller.Activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.BaseCommonActivity_ViewBinding;
import com.viewpagerindicator.CirclePageIndicator;

public class ViewOriginalImageActivity_ViewBinding extends BaseCommonActivity_ViewBinding {
  private ViewOriginalImageActivity target;

  public ViewOriginalImageActivity_ViewBinding(ViewOriginalImageActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mGoodsThumbViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_goods_original_thumb, "field 'mGoodsThumbViewPager'", ViewPager.class);
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.fragment_view_original_image_pageIndicator, "field 'pageIndicator'", CirclePageIndicator.class);
  }

  @Override
  public void unbind() {
    ViewOriginalImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoodsThumbViewPager = null;
    target.pageIndicator = null;

    super.unbind();
  }
}
