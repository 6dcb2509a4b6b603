/*
 * Binds LoginFragment's view fields to views found by id in the given root view and sends clicks
 * on five of those views to the fragment's onClick. Each lookup uses ButterKnife's required-view
 * helpers, which throw when an id is missing or the view has the wrong type, naming the field in
 * the message. unbind undoes both steps, clearing the fields and removing the click listeners, and
 * may run only once per binding.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.View.CommonEditText;

//登陆界面
public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private LoginFragment target;

  /**
   * Each of these five fields keeps one clicked view, so unbind can still remove its listener
   * after the fragment's own fields have been cleared.
   */
  private View view2131296810;
  private View view2131296818;
  private View view2131296812;
  private View view2131298006;
  private View view2131297985;

  /**
   * Must be given the inflated root of the login layout; every lookup below searches inside
   * source, and any missing required view stops the binding with an exception.
   */
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.contentView = Utils.findRequiredView(source, R.id.content_view, "field 'contentView'");
    target.backgroundImageView = Utils.findRequiredViewAsType(source, R.id.fragment_login_backgroundImageView, "field 'backgroundImageView'", ImageView.class);
    target.mUsernameCommonEditText = Utils.findRequiredViewAsType(source, R.id.fragment_login_usernameCommonEditText, "field 'mUsernameCommonEditText'", CommonEditText.class);
    target.mPasswordCommonEditText = Utils.findRequiredViewAsType(source, R.id.fragment_login_passwordCommonEditText, "field 'mPasswordCommonEditText'", CommonEditText.class);
    target.mPasswordLineView = Utils.findRequiredView(source, R.id.fragment_login_passwordLineView, "field 'mPasswordLineView'");
    view = Utils.findRequiredView(source, R.id.fragment_login_actionButton, "field 'mActionButton' and method 'onClick'");
    target.mActionButton = Utils.castView(view, R.id.fragment_login_actionButton, "field 'mActionButton'", Button.class);
    view2131296810 = view;
    // DebouncingOnClickListener drops clicks that follow too closely after another one, before
    // onClick applies its own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two tab buttons are bound as fields only; LoginFragment attaches its listener to them
    // itself.
    target.mSellerButton = Utils.findRequiredViewAsType(source, R.id.fragment_login_sellerButton, "field 'mSellerButton'", Button.class);
    target.mStoreButton = Utils.findRequiredViewAsType(source, R.id.fragment_login_storeButton, "field 'mStoreButton'", Button.class);
    target.mTabMiddleView = Utils.findRequiredView(source, R.id.fragment_login_tabMiddleView, "field 'mTabMiddleView'");
    view = Utils.findRequiredView(source, R.id.fragment_login_showPasswordImageView, "field 'mShowPasswordImageView' and method 'onClick'");
    target.mShowPasswordImageView = Utils.castView(view, R.id.fragment_login_showPasswordImageView, "field 'mShowPasswordImageView'", ImageView.class);
    view2131296818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAuthCodeRelativeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_login_authCodeRelativeLayout, "field 'mAuthCodeRelativeLayout'", LinearLayout.class);
    target.mAuthCodeEditText = Utils.findRequiredViewAsType(source, R.id.fragment_login_authCodeEditText, "field 'mAuthCodeEditText'", CommonEditText.class);
    view = Utils.findRequiredView(source, R.id.fragment_login_authCodeImageView, "field 'mAuthCodeImageView' and method 'onClick'");
    target.mAuthCodeImageView = Utils.castView(view, R.id.fragment_login_authCodeImageView, "field 'mAuthCodeImageView'", ImageView.class);
    view2131296812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_url, "field 'tv_change_url' and method 'onClick'");
    target.tv_change_url = Utils.castView(view, R.id.tv_change_url, "field 'tv_change_url'", TextView.class);
    view2131298006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_find_password has no field in the fragment, so the view is kept only here, for unbind to
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_find_password, "method 'onClick'");
    view2131297985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind call fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.contentView = null;
    target.backgroundImageView = null;
    target.mUsernameCommonEditText = null;
    target.mPasswordCommonEditText = null;
    target.mPasswordLineView = null;
    target.mActionButton = null;
    target.mSellerButton = null;
    target.mStoreButton = null;
    target.mTabMiddleView = null;
    target.mShowPasswordImageView = null;
    target.mAuthCodeRelativeLayout = null;
    target.mAuthCodeEditText = null;
    target.mAuthCodeImageView = null;
    target.tv_change_url = null;

    // Listeners are removed through the saved views because the fragment fields pointing to those
    // views were just set to null.
    view2131296810.setOnClickListener(null);
    view2131296810 = null;
    view2131296818.setOnClickListener(null);
    view2131296818 = null;
    view2131296812.setOnClickListener(null);
    view2131296812 = null;
    view2131298006.setOnClickListener(null);
    view2131298006 = null;
    view2131297985.setOnClickListener(null);
    view2131297985 = null;
  }
}
