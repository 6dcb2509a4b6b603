/*
 * Binds LivePrepareFragment's layout views to its fields and routes clicks on seven views to its
 * onClick. unbind reverses all of it. Each click listener is a DebouncingOnClickListener, which
 * drops taps that come too close together, in addition to the fragment's own isFastClick check.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.View.widget.BeautySettingPannel;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Holds the fragment until unbind and keeps every clicked view so its listener can be detached
 * later.
 */
public class LivePrepareFragment_ViewBinding implements Unbinder {
  private LivePrepareFragment target;

  /**
   * These references exist only so unbind can remove listeners. imageViewClose,
   * imageViewCameraSwitch and linearLayoutBeauty have no field on the fragment.
   */
  private View activityListView;

  private View closeView;

  private View continueLiveView;

  private View beginLiveView;

  private View closeLiveView;

  private View cameraSwitchView;

  private View beautyView;

  /**
   * findRequiredView throws, naming the field or method given in its description, when the id is
   * absent from source. The layout therefore has to contain every id used here.
   */
  public LivePrepareFragment_ViewBinding(final LivePrepareFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.textViewActivityList, "field 'textViewActivityList' and method 'onClick'");
    target.textViewActivityList = view;
    activityListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewBeginLive, "field 'textViewBeginLive' and method 'onClick'");
    target.textViewBeginLive = view;
    beginLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The typed lookups also check that the found view is of the expected class before assigning
    // it.
    target.fragment_liveImageView = Utils.findRequiredViewAsType(source, R.id.fragment_liveImageView, "field 'fragment_liveImageView'", ImageView.class);
    target.textViewLiveTitle = Utils.findRequiredViewAsType(source, R.id.textViewLiveTitle, "field 'textViewLiveTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textViewContinueLive, "field 'textViewContinueLive' and method 'onClick'");
    target.textViewContinueLive = view;
    continueLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewCloseLive, "field 'textViewCloseLive' and method 'onClick'");
    target.textViewCloseLive = view;
    closeLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.linearLayoutEmpty = Utils.findRequiredView(source, R.id.linearLayoutEmpty, "field 'linearLayoutEmpty'");
    target.linearLayoutFullView = Utils.findRequiredView(source, R.id.linearLayoutFullView, "field 'linearLayoutFullView'");
    target.mBeautyPannelView = Utils.findRequiredViewAsType(source, R.id.layoutFaceBeauty, "field 'mBeautyPannelView'", BeautySettingPannel.class);
    target.mCaptureView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mCaptureView'", TXCloudVideoView.class);
    // The close, camera switch and beauty views are looked up only to attach click listeners.
    view = Utils.findRequiredView(source, R.id.imageViewClose, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewCameraSwitch, "method 'onClick'");
    cameraSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutBeauty, "method 'onClick'");
    beautyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LivePrepareFragment target = this.target;
    // A second unbind throws, because target is cleared before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment's null checks on mCaptureView see that the views were
    // released.
    target.textViewActivityList = null;
    target.textViewBeginLive = null;
    target.fragment_liveImageView = null;
    target.textViewLiveTitle = null;
    target.textViewContinueLive = null;
    target.textViewCloseLive = null;
    target.linearLayoutEmpty = null;
    target.linearLayoutFullView = null;
    target.mBeautyPannelView = null;
    target.mCaptureView = null;

    // Listeners are detached so these views stop calling into the fragment after unbind.
    activityListView.setOnClickListener(null);
    activityListView = null;
    beginLiveView.setOnClickListener(null);
    beginLiveView = null;
    continueLiveView.setOnClickListener(null);
    continueLiveView = null;
    closeLiveView.setOnClickListener(null);
    closeLiveView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    cameraSwitchView.setOnClickListener(null);
    cameraSwitchView = null;
    beautyView.setOnClickListener(null);
    beautyView = null;
  }
}
