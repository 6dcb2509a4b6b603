/*
 * Binds SplashFragment's single image view. The constructor looks the id up in source and casts
 * the view to ImageView, failing if it is absent or of another type. unbind nulls the field and
 * refuses a second call.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class SplashFragment_ViewBinding implements Unbinder {
  private SplashFragment target;

  public SplashFragment_ViewBinding(SplashFragment target, View source) {
    this.target = target;

    target.mSplashImageView = Utils.findRequiredViewAsType(source, R.id.fragment_splashImageView, "field 'mSplashImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSplashImageView = null;
  }
}
