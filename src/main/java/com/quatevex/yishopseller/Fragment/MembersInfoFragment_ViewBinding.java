/*
 * Connects MembersInfoFragment's five @BindView fields to views in an inflated layout and clears
 * them again. The constructor looks up each id in the source view with ButterKnife's
 * findRequiredViewAsType, which throws if a view is missing or of another type. unbind nulls every
 * field and may run only once per binding.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.View.RoundAngleImageView;

public class MembersInfoFragment_ViewBinding implements Unbinder {
  private MembersInfoFragment target;

  public MembersInfoFragment_ViewBinding(MembersInfoFragment target, View source) {
    this.target = target;

    target.cardNumberTextView = Utils.findRequiredViewAsType(source, R.id.fragment_members_info_cardNumberTextView, "field 'cardNumberTextView'", TextView.class);
    target.shopLogoImageView = Utils.findRequiredViewAsType(source, R.id.fragment_members_info_shopLogoImageView, "field 'shopLogoImageView'", RoundAngleImageView.class);
    target.shopNameTextView = Utils.findRequiredViewAsType(source, R.id.fragment_members_info_shopNameTextView, "field 'shopNameTextView'", TextView.class);
    target.membersLevelTextView = Utils.findRequiredViewAsType(source, R.id.fragment_members_info_membersLevelTextView, "field 'membersLevelTextView'", TextView.class);
    target.discountsTextView = Utils.findRequiredViewAsType(source, R.id.fragment_members_info_discountsTextView, "field 'discountsTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    MembersInfoFragment target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail at the check above.
    this.target = null;

    target.cardNumberTextView = null;
    target.shopLogoImageView = null;
    target.shopNameTextView = null;
    target.membersLevelTextView = null;
    target.discountsTextView = null;
  }
}
