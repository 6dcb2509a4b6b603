/*
 * Binds AddressDetailFragment's back button, search box, map and recycler view into its fields.
 * Each view is required, so a missing id fails at bind time. unbind nulls the fields and throws if
 * it is called a second time.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.android.yzkj.business.R;
import com.quatevex.yishopseller.View.CommonEditText;
import com.quatevex.common.View.CommonRecyclerView;

public class AddressDetailFragment_ViewBinding implements Unbinder {
  private AddressDetailFragment target;

  public AddressDetailFragment_ViewBinding(AddressDetailFragment target, View source) {
    this.target = target;

    target.backImageView = Utils.findRequiredViewAsType(source, R.id.layout_address_detail_search_backImageView, "field 'backImageView'", ImageView.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.layout_address_detail_search_searchEditText, "field 'searchEditText'", CommonEditText.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.fragment_address_detail_mapView, "field 'mMapView'", MapView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_address_detail_recyclerView, "field 'mRecyclerView'", CommonRecyclerView.class);
  }

  @Override
  public void unbind() {
    AddressDetailFragment target = this.target;
    // A null target means unbind already ran, so clearing again is refused with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImageView = null;
    target.searchEditText = null;
    target.mMapView = null;
    target.mRecyclerView = null;
  }
}
