/*
 * Butter Knife view binding for the collection account screen: it fills the fragment's two text
 * fields and its record row and toggle fields from the root view, and sends clicks on the record
 * row and the toggle to the fragment's onClick. Both click targets share that one method, so the
 * fragment chooses the action by view id. unbind nulls the fields, detaches the two listeners, and
 * throws if it is called a second time.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class GatheringAccountFragment_ViewBinding implements Unbinder {
  private GatheringAccountFragment target;

  /**
   * The two clickable views are kept so unbind can clear their listeners after the fragment fields
   * are gone.
   */
  private View gatheringRecordView;

  private View speechReminderView;

  public GatheringAccountFragment_ViewBinding(final GatheringAccountFragment target, View source) {
    this.target = target;

    View view;
    target.todayCountTextView = Utils.findRequiredViewAsType(source, R.id.fragment_gathering_account_todayCountTextView, "field 'todayCountTextView'", TextView.class);
    target.totalAmountTextView = Utils.findRequiredViewAsType(source, R.id.fragment_gathering_account_totalAmountTextView, "field 'totalAmountTextView'", TextView.class);
    // findRequiredView throws if this id is missing from the layout; castView then checks that the
    // view is a LinearLayout before assigning it.
    view = Utils.findRequiredView(source, R.id.fragment_gathering_account_gatheringRecordLinearLayout, "field 'gatheringRecordLinearLayout' and method 'onClick'");
    target.gatheringRecordLinearLayout = Utils.castView(view, R.id.fragment_gathering_account_gatheringRecordLinearLayout, "field 'gatheringRecordLinearLayout'", LinearLayout.class);
    gatheringRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The toggle's own click also reaches onClick; the fragment then sets its checked state from
    // the saved value.
    view = Utils.findRequiredView(source, R.id.speech_reminder_toggleButton, "field 'speech_reminder_toggleButton' and method 'onClick'");
    target.speech_reminder_toggleButton = Utils.castView(view, R.id.speech_reminder_toggleButton, "field 'speech_reminder_toggleButton'", ToggleButton.class);
    speechReminderView = view;
    // Debouncing drops repeat clicks until the current one has run, so one quick double tap flips
    // the reminder only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GatheringAccountFragment target = this.target;
    // target is cleared before the fields are nulled, so any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.todayCountTextView = null;
    target.totalAmountTextView = null;
    target.gatheringRecordLinearLayout = null;
    target.speech_reminder_toggleButton = null;

    // Removing the listeners drops the views' references to the fragment.
    gatheringRecordView.setOnClickListener(null);
    gatheringRecordView = null;
    speechReminderView.setOnClickListener(null);
    speechReminderView = null;
  }
}
