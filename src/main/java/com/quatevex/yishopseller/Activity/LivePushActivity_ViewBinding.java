/*
 * Binds the views of a LivePushActivity layout to the activity's fields with ButterKnife's Utils
 * and clears them again in unbind. The constructor first lets BaseCommonActivity_ViewBinding bind
 * the base fields, then looks up each view by id under the source view. unbind nulls every field
 * bound here, in the same order, and then hands over to the base class. A binding object is
 * single-use: once unbind has run, calling it again throws.
 */
package com.quatevex.yishopseller.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.BaseCommonActivity_ViewBinding;
import com.quatevex.yishopseller.View.widget.BeautySettingPannel;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class LivePushActivity_ViewBinding extends BaseCommonActivity_ViewBinding {
  /**
   * The activity whose fields are bound. It is held only until unbind, and its being null marks
   * the binding as spent.
   */
  private LivePushActivity target2;

  public LivePushActivity_ViewBinding(LivePushActivity target2, View source) {
    // The base class binds its own fields from the same source view before any lookup below.
    super(target2, source);

    this.target2 = target2;

    // findRequiredView throws IllegalStateException when the id is not found under source, so each
    // of these views has to exist in the layout. The quoted field text appears only in that error
    // message.
    target2.linearLayoutBeautyPrePare = Utils.findRequiredView(source, R.id.linearLayoutBeautyPrePare, "field 'linearLayoutBeautyPrePare'");
    target2.imageViewClose = Utils.findRequiredView(source, R.id.imageViewClose, "field 'imageViewClose'");
    target2.textViewActivityList = Utils.findRequiredView(source, R.id.textViewActivityList, "field 'textViewActivityList'");
    target2.textViewBeginLive = Utils.findRequiredView(source, R.id.textViewBeginLive, "field 'textViewBeginLive'");
    // findRequiredViewAsType also casts to the given class and fails if the view at that id has
    // another type. Fields filled by plain findRequiredView receive only a View.
    target2.fragment_liveImageView = Utils.findRequiredViewAsType(source, R.id.fragment_liveImageView, "field 'fragment_liveImageView'", ImageView.class);
    target2.textViewLiveTitle = Utils.findRequiredViewAsType(source, R.id.textViewLiveTitle, "field 'textViewLiveTitle'", TextView.class);
    target2.textViewContinueLive = Utils.findRequiredView(source, R.id.textViewContinueLive, "field 'textViewContinueLive'");
    target2.textViewCloseLive = Utils.findRequiredView(source, R.id.textViewCloseLive, "field 'textViewCloseLive'");
    target2.linearLayoutEmpty = Utils.findRequiredView(source, R.id.linearLayoutEmpty, "field 'linearLayoutEmpty'");
    target2.imageViewCameraSwitch = Utils.findRequiredView(source, R.id.imageViewCameraSwitch, "field 'imageViewCameraSwitch'");
    target2.linearLayoutFullViewPrePare = Utils.findRequiredView(source, R.id.linearLayoutFullViewPrePare, "field 'linearLayoutFullViewPrePare'");
    target2.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
    target2.buttonMessageSend = Utils.findRequiredViewAsType(source, R.id.buttonMessageSend, "field 'buttonMessageSend'", Button.class);
    target2.editTextMessage = Utils.findRequiredViewAsType(source, R.id.editTextMessage, "field 'editTextMessage'", EditText.class);
    target2.linearLayoutMessage = Utils.findRequiredView(source, R.id.linearLayoutMessage, "field 'linearLayoutMessage'");
    target2.linearLayoutGoodsMessage = Utils.findRequiredViewAsType(source, R.id.linearLayoutGoodsMessage, "field 'linearLayoutGoodsMessage'", LinearLayout.class);
    target2.linearLayoutLoginMessage = Utils.findRequiredViewAsType(source, R.id.linearLayoutLoginMessage, "field 'linearLayoutLoginMessage'", LinearLayout.class);
    target2.imageViewBack = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack'");
    target2.imageViewShare = Utils.findRequiredView(source, R.id.imageViewShare, "field 'imageViewShare'");
    // Here the field name and the id differ, as they also do for mBeautyPannelView
    // (layoutFaceBeauty) and mCaptureView (video_view). Renaming one of these ids in the layout
    // means changing it here too.
    target2.shopLogo = Utils.findRequiredViewAsType(source, R.id.ci_web_cast_list_logo, "field 'shopLogo'", ImageView.class);
    target2.textViewViewingNumber = Utils.findRequiredViewAsType(source, R.id.textViewViewingNumber, "field 'textViewViewingNumber'", TextView.class);
    target2.textViewShopName = Utils.findRequiredViewAsType(source, R.id.textViewShopName, "field 'textViewShopName'", TextView.class);
    // The view at layoutFaceBeauty must be a BeautySettingPannel.
    target2.mBeautyPannelView = Utils.findRequiredViewAsType(source, R.id.layoutFaceBeauty, "field 'mBeautyPannelView'", BeautySettingPannel.class);
    target2.relativeLayoutGoods = Utils.findRequiredView(source, R.id.relativeLayoutGoods, "field 'relativeLayoutGoods'");
    target2.textViewGooodsCount = Utils.findRequiredViewAsType(source, R.id.textViewGooodsCount, "field 'textViewGooodsCount'", TextView.class);
    target2.textViewNewMsgHint = Utils.findRequiredViewAsType(source, R.id.textViewNewMsgHint, "field 'textViewNewMsgHint'", TextView.class);
    target2.imageViewMenu = Utils.findRequiredView(source, R.id.imageViewMenu, "field 'imageViewMenu'");
    target2.linearLayoutFullView = Utils.findRequiredView(source, R.id.linearLayoutFullView, "field 'linearLayoutFullView'");
    target2.linearLayoutMenu = Utils.findRequiredView(source, R.id.linearLayoutMenu, "field 'linearLayoutMenu'");
    target2.linearLayoutBeauty = Utils.findRequiredView(source, R.id.linearLayoutBeauty, "field 'linearLayoutBeauty'");
    target2.linearLayoutMirror = Utils.findRequiredView(source, R.id.linearLayoutMirror, "field 'linearLayoutMirror'");
    target2.linearLayoutCameraSwitch = Utils.findRequiredView(source, R.id.linearLayoutCameraSwitch, "field 'linearLayoutCameraSwitch'");
    target2.frameLayoutParentView = Utils.findRequiredView(source, R.id.frameLayoutParentView, "field 'frameLayoutParentView'");
    target2.ViewPageOne = Utils.findRequiredView(source, R.id.ViewPageOne, "field 'ViewPageOne'");
    target2.ViewPageTwo = Utils.findRequiredView(source, R.id.ViewPageTwo, "field 'ViewPageTwo'");
    // The view at video_view must be a TXCloudVideoView.
    target2.mCaptureView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mCaptureView'", TXCloudVideoView.class);
  }

  /**
   * Dropping the field references lets the activity's views be released while this binding object
   * is still referenced.
   */
  @Override
  public void unbind() {
    LivePushActivity target2 = this.target2;
    // A second call finds target2 already null and throws.
    if (target2 == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below so the binding counts as spent from this point.
    this.target2 = null;

    target2.linearLayoutBeautyPrePare = null;
    target2.imageViewClose = null;
    target2.textViewActivityList = null;
    target2.textViewBeginLive = null;
    target2.fragment_liveImageView = null;
    target2.textViewLiveTitle = null;
    target2.textViewContinueLive = null;
    target2.textViewCloseLive = null;
    target2.linearLayoutEmpty = null;
    target2.imageViewCameraSwitch = null;
    target2.linearLayoutFullViewPrePare = null;
    target2.framelayout = null;
    target2.buttonMessageSend = null;
    target2.editTextMessage = null;
    target2.linearLayoutMessage = null;
    target2.linearLayoutGoodsMessage = null;
    target2.linearLayoutLoginMessage = null;
    target2.imageViewBack = null;
    target2.imageViewShare = null;
    target2.shopLogo = null;
    target2.textViewViewingNumber = null;
    target2.textViewShopName = null;
    target2.mBeautyPannelView = null;
    target2.relativeLayoutGoods = null;
    target2.textViewGooodsCount = null;
    target2.textViewNewMsgHint = null;
    target2.imageViewMenu = null;
    target2.linearLayoutFullView = null;
    target2.linearLayoutMenu = null;
    target2.linearLayoutBeauty = null;
    target2.linearLayoutMirror = null;
    target2.linearLayoutCameraSwitch = null;
    target2.frameLayoutParentView = null;
    target2.ViewPageOne = null;
    target2.ViewPageTwo = null;
    target2.mCaptureView = null;

    // Base fields are cleared last, mirroring the constructor, which bound them first.
    super.unbind();
  }
}
