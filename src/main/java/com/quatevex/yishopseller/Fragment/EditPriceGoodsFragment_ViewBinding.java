/*
 * Connects EditPriceGoodsFragment to its inflated layout. It fills the fragment's recycler view
 * field and routes clicks on the confirm button and the batch-edit view to the fragment's onClick.
 * It keeps those two views so that unbind can detach their listeners.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.View.CommonRecyclerViewChanage;

public class EditPriceGoodsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and then used to detect a second unbind.
   */
  private EditPriceGoodsFragment target;

  /**
   * Kept only so unbind can remove the confirm button's listener.
   */
  private View view2131297991;

  private View view2131296743;

  public EditPriceGoodsFragment_ViewBinding(final EditPriceGoodsFragment target, View source) {
    this.target = target;

    View view;
    // The list must be a CommonRecyclerViewChanage, because the fragment calls isReachEdge on it
    // while paging.
    target.mGoodsListRecyclerView = Utils.findRequiredViewAsType(source, R.id.layout_data_list_recyclerView, "field 'mGoodsListRecyclerView'", CommonRecyclerViewChanage.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_button, "method 'onClick'");
    view2131297991 = view;
    // Forwards debounced clicks to onClick, which chooses between submit and the batch dialog by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_edit_price_goods_batch_editTextView, "method 'onClick'");
    view2131296743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditPriceGoodsFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoodsListRecyclerView = null;

    // Removing the listeners drops their references to the fragment along with the stored views.
    view2131297991.setOnClickListener(null);
    view2131297991 = null;
    view2131296743.setOnClickListener(null);
    view2131296743 = null;
  }
}
