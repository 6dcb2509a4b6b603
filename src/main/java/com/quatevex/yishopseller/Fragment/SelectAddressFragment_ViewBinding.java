/*
 * Binds SelectAddressFragment's fields to views found under a root view, and sends confirm and
 * back clicks to its onClick. unbind reverses this by clearing the fields and detaching the
 * listeners. unbind may run only once per binding.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.android.yzkj.business.R;
import com.quatevex.yishopseller.View.CommonEditText;

public class SelectAddressFragment_ViewBinding implements Unbinder {
  private SelectAddressFragment target;

  private View viewConfirm;

  private View viewBack;

  public SelectAddressFragment_ViewBinding(final SelectAddressFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has the wrong type, so the layout must
    // hold every bound view.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.fragment_select_address_mapView, "field 'mMapView'", MapView.class);
    target.mPoiResultRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_select_address_poiResult, "field 'mPoiResultRecyclerView'", RecyclerView.class);
    target.mPoiNearResultRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_select_address_poiNearResult, "field 'mPoiNearResultRecyclerView'", RecyclerView.class);
    target.mSearchEdittext = Utils.findRequiredViewAsType(source, R.id.fragment_select_address_input, "field 'mSearchEdittext'", CommonEditText.class);
    target.mPoiLayout = Utils.findRequiredViewAsType(source, R.id.fragment_select_address_poiLayout, "field 'mPoiLayout'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
    target.snippet = Utils.findRequiredViewAsType(source, R.id.snippet, "field 'snippet'", TextView.class);
    // confirm is both a field and a click target, so the same view is cast into the field and kept
    // to detach its listener later.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    viewConfirm = view;
    // The debouncing listener drops clicks that follow another too closely, then calls the
    // fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_capture_backImageView, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectAddressFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mPoiResultRecyclerView = null;
    target.mPoiNearResultRecyclerView = null;
    target.mSearchEdittext = null;
    target.mPoiLayout = null;
    target.title = null;
    target.snippet = null;
    target.confirm = null;

    // Listeners are removed so the views stop referencing the fragment.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
