/*
 * Binds SystemNoticeDetailFragment's web view and title text by resource id. The constructor fails
 * if either view is absent or of the wrong type. unbind nulls both fields and throws if it is
 * called a second time. Neither view gets a listener, so unbind has none to remove.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

import me.zongren.pullablelayout.View.PullableWebView;

public class SystemNoticeDetailFragment_ViewBinding implements Unbinder {
  private SystemNoticeDetailFragment target;

  public SystemNoticeDetailFragment_ViewBinding(SystemNoticeDetailFragment target, View source) {
    this.target = target;

    target.mPullWebView = Utils.findRequiredViewAsType(source, R.id.fragment_articlePullableWebView, "field 'mPullWebView'", PullableWebView.class);
    target.mArticleTitle = Utils.findRequiredViewAsType(source, R.id.fragment_articleTextview, "field 'mArticleTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SystemNoticeDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullWebView = null;
    target.mArticleTitle = null;
  }
}
