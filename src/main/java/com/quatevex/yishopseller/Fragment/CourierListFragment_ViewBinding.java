/*
 * Connects the CourierListFragment layout to the fragment. Four tab TextViews and the confirm
 * button send debounced clicks to the fragment's single onClick(View), which switches on the view
 * id. The list, the pull layout and the search EditText are assigned without any listener here.
 * unbind nulls all seven fragment fields and detaches the five listeners, and calling it a second
 * time throws.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.View.CommonRecyclerViewChanage;

import me.zongren.pullablelayout.Main.PullableLayout;

public class CourierListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null marks the binding as already cleared.
   */
  private CourierListFragment target;

  /**
   * These five views are held only so that unbind can detach their listeners.
   */
  private View allTabView;

  private View frequentlyUsedTabView;

  private View myTabView;

  private View companyTabView;

  private View confirmButtonView;

  /**
   * findRequiredView throws, naming the field or method in its message, when an id is missing from
   * the layout. castView also checks each tab's type.
   */
  public CourierListFragment_ViewBinding(final CourierListFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fragment_courier_list_allTextView, "field 'mAllTextView' and method 'onClick'");
    target.mAllTextView = Utils.castView(view, R.id.fragment_courier_list_allTextView, "field 'mAllTextView'", TextView.class);
    allTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_courier_list_frequently_usedTextView, "field 'mFrequentlyUsedTextView' and method 'onClick'");
    target.mFrequentlyUsedTextView = Utils.castView(view, R.id.fragment_courier_list_frequently_usedTextView, "field 'mFrequentlyUsedTextView'", TextView.class);
    frequentlyUsedTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_courier_list_myTextView, "field 'mMyTextView' and method 'onClick'");
    target.mMyTextView = Utils.castView(view, R.id.fragment_courier_list_myTextView, "field 'mMyTextView'", TextView.class);
    myTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_courier_list_companyTextView, "field 'mCompanyTextView' and method 'onClick'");
    target.mCompanyTextView = Utils.castView(view, R.id.fragment_courier_list_companyTextView, "field 'mCompanyTextView'", TextView.class);
    companyTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three views get no listener here. The fragment itself sets the list's click listener
    // and scroll listener, and the search field's touch and editor listeners.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.layout_data_list_recyclerView, "field 'mRecyclerView'", CommonRecyclerViewChanage.class);
    target.mPullableLayout = Utils.findRequiredViewAsType(source, R.id.layout_data_list_pullLayout, "field 'mPullableLayout'", PullableLayout.class);
    target.mSearchOrderEditText = Utils.findRequiredViewAsType(source, R.id.fragment_search_orderEditText, "field 'mSearchOrderEditText'", EditText.class);
    // The confirm button is a click source only, so it is stored just in this class and never on
    // the fragment.
    view = Utils.findRequiredView(source, R.id.tv_confirm_button, "method 'onClick'");
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the lines below can still
    // null the fragment's fields.
    CourierListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAllTextView = null;
    target.mFrequentlyUsedTextView = null;
    target.mMyTextView = null;
    target.mCompanyTextView = null;
    target.mRecyclerView = null;
    target.mPullableLayout = null;
    target.mSearchOrderEditText = null;

    // Removing each listener drops the anonymous instance that captured the fragment, and then the
    // view reference is cleared.
    allTabView.setOnClickListener(null);
    allTabView = null;
    frequentlyUsedTabView.setOnClickListener(null);
    frequentlyUsedTabView = null;
    myTabView.setOnClickListener(null);
    myTabView = null;
    companyTabView.setOnClickListener(null);
    companyTabView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
