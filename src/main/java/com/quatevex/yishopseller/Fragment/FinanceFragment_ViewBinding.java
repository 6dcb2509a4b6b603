/*
 * Binds the finance fragment's eight view fields and attaches debounced click listeners to five
 * views, all of which route to the fragment's onClick. tv_withdraw is both a field and a click
 * target. The four ll_ entries are bound only for clicks and are held just in this class. unbind
 * nulls the fields, then removes every listener, and may run only once.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class FinanceFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which makes it the marker that the bindings were already cleared.
   */
  private FinanceFragment target;

  /**
   * Click-only handles: the three views that follow and account detail exist only here, so these
   * are the sole references used to detach their listeners.
   */
  private View viewSellerAccount;

  private View viewShopBill;

  private View viewMultiStoreBill;

  private View viewAccountDetail;

  /**
   * tv_withdraw is also stored on the fragment, but this separate handle is still needed because
   * the fragment field is nulled before the listeners are removed.
   */
  private View viewWithdraw;

  public FinanceFragment_ViewBinding(final FinanceFragment target, View source) {
    this.target = target;

    View view;
    // Stored as a plain View, since the fragment only sets its background.
    target.view_constraintLayout = Utils.findRequiredView(source, R.id.view_constraintLayout, "field 'view_constraintLayout'");
    target.tv_user_money = Utils.findRequiredViewAsType(source, R.id.tv_user_money, "field 'tv_user_money'", TextView.class);
    target.tv_user_money_limit = Utils.findRequiredViewAsType(source, R.id.tv_user_money_limit, "field 'tv_user_money_limit'", TextView.class);
    target.tv_frozen_money = Utils.findRequiredViewAsType(source, R.id.tv_frozen_money, "field 'tv_frozen_money'", TextView.class);
    target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);
    target.tv_expend = Utils.findRequiredViewAsType(source, R.id.tv_expend, "field 'tv_expend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tv_withdraw' and method 'onClick'");
    target.tv_withdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tv_withdraw'", TextView.class);
    viewWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view_tableLayout = Utils.findRequiredView(source, R.id.view_tableLayout, "field 'view_tableLayout'");
    // The description names only the method because this view has no fragment field;
    // findRequiredView still throws if the id is absent.
    view = Utils.findRequiredView(source, R.id.ll_seller_account, "method 'onClick'");
    viewSellerAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_bill, "method 'onClick'");
    viewShopBill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_multi_store_bill, "method 'onClick'");
    viewMultiStoreBill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account_detail, "method 'onClick'");
    viewAccountDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FinanceFragment target = this.target;
    // A second unbind throws rather than repeating the cleanup on null handles.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_constraintLayout = null;
    target.tv_user_money = null;
    target.tv_user_money_limit = null;
    target.tv_frozen_money = null;
    target.tv_income = null;
    target.tv_expend = null;
    target.tv_withdraw = null;
    target.view_tableLayout = null;

    // Runs after the fragment fields are nulled, relying on the private handles to reach each
    // view.
    viewWithdraw.setOnClickListener(null);
    viewWithdraw = null;
    viewSellerAccount.setOnClickListener(null);
    viewSellerAccount = null;
    viewShopBill.setOnClickListener(null);
    viewShopBill = null;
    viewMultiStoreBill.setOnClickListener(null);
    viewMultiStoreBill = null;
    viewAccountDetail.setOnClickListener(null);
    viewAccountDetail = null;
  }
}
