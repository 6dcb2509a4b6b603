/*
 * Binds TranscribeVideoFragment's recorder view and shoot button. The constructor casts each
 * required view from source into its target field, failing on a missing id or wrong type. unbind
 * nulls both fields and throws on a repeat call. No listeners are set here; the fragment attaches
 * its own touch listener.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Util.RecordVideo;

public class TranscribeVideoFragment_ViewBinding implements Unbinder {
  private TranscribeVideoFragment target;

  public TranscribeVideoFragment_ViewBinding(TranscribeVideoFragment target, View source) {
    this.target = target;

    target.mRecorderView = Utils.findRequiredViewAsType(source, R.id.fragment_transcribe_movieRecorderView, "field 'mRecorderView'", RecordVideo.class);
    target.mShootButton = Utils.findRequiredViewAsType(source, R.id.fragment_transcribe_shootButton, "field 'mShootButton'", Button.class);
  }

  @Override
  public void unbind() {
    TranscribeVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecorderView = null;
    target.mShootButton = null;
  }
}
