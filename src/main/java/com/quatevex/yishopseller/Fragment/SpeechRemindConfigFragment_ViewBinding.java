/*
 * Binds the speech-reminder settings fragment's views by resource id. The constructor looks up
 * each required view in source and casts it into the matching field on target. It also gives the
 * volume layout, the order-taking layout and the lain layout a debouncing click listener that
 * forwards to target.onClick. Those three clickable views are kept in fields of their own so
 * unbind can take their listeners off. unbind may run only once, and it leaves every bound field
 * on target null.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class SpeechRemindConfigFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private SpeechRemindConfigFragment target;

  /**
   * Held only so unbind can detach the click listener; this field and the two below are nulled
   * together.
   */
  private View volumeLayoutView;

  private View orderTakingLayoutView;

  private View lainLayoutView;

  public SpeechRemindConfigFragment_ViewBinding(final SpeechRemindConfigFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the quoted text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.fragment_speech_remind_config_volumeRelativeLayout, "field 'volumeLayout' and method 'onClick'");
    target.volumeLayout = Utils.castView(view, R.id.fragment_speech_remind_config_volumeRelativeLayout, "field 'volumeLayout'", RelativeLayout.class);
    volumeLayoutView = view;
    // DebouncingOnClickListener collapses rapid repeated clicks into a single onClick call, so a
    // double tap does not act twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.toggleButton = Utils.findRequiredViewAsType(source, R.id.fragment_speech_remind_config_toggleButton, "field 'toggleButton'", ToggleButton.class);
    target.volumeValueSeekBar = Utils.findRequiredViewAsType(source, R.id.fragment_speech_remind_config_volumeValueSeekBar, "field 'volumeValueSeekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.fragment_speech_remind_config_orderTakingRelativeLayout, "field 'orderTakingLayout' and method 'onClick'");
    target.orderTakingLayout = Utils.castView(view, R.id.fragment_speech_remind_config_orderTakingRelativeLayout, "field 'orderTakingLayout'", RelativeLayout.class);
    orderTakingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.orderTakingTextView = Utils.findRequiredViewAsType(source, R.id.fragment_speech_remind_config_orderTakingTextView, "field 'orderTakingTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_speech_remind_config_lainRelativeLayout, "field 'lainRelativeLayout' and method 'onClick'");
    target.lainRelativeLayout = Utils.castView(view, R.id.fragment_speech_remind_config_lainRelativeLayout, "field 'lainRelativeLayout'", RelativeLayout.class);
    lainLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SpeechRemindConfigFragment target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.volumeLayout = null;
    target.toggleButton = null;
    target.volumeValueSeekBar = null;
    target.orderTakingLayout = null;
    target.orderTakingTextView = null;
    target.lainRelativeLayout = null;

    // Removing the listeners drops the anonymous classes' reference to target, so these views no
    // longer reach the fragment.
    volumeLayoutView.setOnClickListener(null);
    volumeLayoutView = null;
    orderTakingLayoutView.setOnClickListener(null);
    orderTakingLayoutView = null;
    lainLayoutView.setOnClickListener(null);
    lainLayoutView = null;
  }
}
