package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;
import com.quatevex.common.View.CommonRecyclerView;

/**
 * Finds the two views by id in source and stores them in the fragment's fields. unbind sets them
 * to null again and drops the target, so a second unbind throws.
 */
public class PublishVideoFragment_ViewBinding implements Unbinder {
  private PublishVideoFragment target;

  public PublishVideoFragment_ViewBinding(PublishVideoFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.commonRecyclerView, "field 'mRecyclerView'", CommonRecyclerView.class);
    target.recordButton = Utils.findRequiredViewAsType(source, R.id.button, "field 'recordButton'", Button.class);
  }

  @Override
  public void unbind() {
    PublishVideoFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.recordButton = null;
  }
}
