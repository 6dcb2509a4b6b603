/*
 * Connects EditPriceOrdersFragment to its views. The constructor finds the recycler view and the
 * button in the source view, stores them on the fragment's fields, and sends button clicks to the
 * fragment's onClick. unbind undoes this and may run only once.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;
import com.quatevex.common.View.CommonRecyclerView;

public class EditPriceOrdersFragment_ViewBinding implements Unbinder {
  private EditPriceOrdersFragment target;

  private View buttonView;

  @UiThread
  public EditPriceOrdersFragment_ViewBinding(final EditPriceOrdersFragment target, View source) {
    this.target = target;

    View view;
    target.mEditPriceOrdersGoodsRecyclerView = Utils.findRequiredViewAsType(source, R.id.commonRecyclerView, "field 'mEditPriceOrdersGoodsRecyclerView'", CommonRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button, "field 'mButton' and method 'onClick'");
    target.mButton = Utils.castView(view, R.id.button, "field 'mButton'", Button.class);
    buttonView = view;
    // ButterKnife's debouncing listener drops extra clicks that arrive before the current one
    // finishes dispatching, so a fast double tap gives one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPriceOrdersFragment target = this.target;
    // A second unbind throws. Clearing target first makes that check work, and nulling the fields
    // stops the fragment holding on to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditPriceOrdersGoodsRecyclerView = null;
    target.mButton = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
