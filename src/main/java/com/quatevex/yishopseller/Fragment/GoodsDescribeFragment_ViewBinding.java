/*
 * Butter Knife view binding for the product description editor: it stores the recycler view in the
 * fragment, and routes clicks on the add-text, add-image and finish buttons to the fragment's
 * onClick. None of the three buttons is stored on the fragment. They are kept only in this class,
 * so unbind can detach their listeners. unbind also nulls the recycler field, and it throws if it
 * is called a second time.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;
import com.quatevex.common.View.CommonRecyclerView;

public class GoodsDescribeFragment_ViewBinding implements Unbinder {
  private GoodsDescribeFragment target;

  /**
   * Held only by the binding, because the fragment has no field for these buttons.
   */
  private View addTextView;

  private View addImageView;

  private View finishView;

  public GoodsDescribeFragment_ViewBinding(final GoodsDescribeFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_goods_describe_recyclerView, "field 'mRecyclerView'", CommonRecyclerView.class);
    // The lookup error description names just the method, since no field receives this view.
    view = Utils.findRequiredView(source, R.id.fragment_goods_describe_addTextView, "method 'onClick'");
    addTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_goods_describe_addImageTextView, "method 'onClick'");
    addImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_goods_describe_finishTextView, "method 'onClick'");
    finishView = view;
    // All three buttons reach the same onClick, where the fragment chooses the action by view id
    // after its item-type check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsDescribeFragment target = this.target;
    // Clearing target first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // Each button's listener is removed before its reference is dropped, so no view keeps the
    // fragment reachable.
    addTextView.setOnClickListener(null);
    addTextView = null;
    addImageView.setOnClickListener(null);
    addImageView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
