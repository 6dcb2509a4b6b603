/*
 * Wires MessageFragment's two tab labels. Each label is looked up as a required view, cast to
 * TextView and stored in its field. Each also gets a ButterKnife DebouncingOnClickListener that
 * forwards to MessageFragment.onClick. The found views are also kept here so unbind can remove
 * their click listeners; unbind clears fields and listeners and throws if called twice.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  private View messageTextClickView;

  private View systemNoticeClickView;

  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fragment_message_messageTextView, "field 'messageTextView' and method 'onClick'");
    target.messageTextView = Utils.castView(view, R.id.fragment_message_messageTextView, "field 'messageTextView'", TextView.class);
    // Kept here so unbind can still detach the listener after the fragment's field has been
    // cleared.
    messageTextClickView = view;
    // The debouncing listener lets a burst of rapid taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_message_systemNoticeTextView, "field 'systemNoticeTextView' and method 'onClick'");
    target.systemNoticeTextView = Utils.castView(view, R.id.fragment_message_systemNoticeTextView, "field 'systemNoticeTextView'", TextView.class);
    systemNoticeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTextView = null;
    target.systemNoticeTextView = null;

    // Removing the listeners drops their references to the fragment held through target.
    messageTextClickView.setOnClickListener(null);
    messageTextClickView = null;
    systemNoticeClickView.setOnClickListener(null);
    systemNoticeClickView = null;
  }
}
