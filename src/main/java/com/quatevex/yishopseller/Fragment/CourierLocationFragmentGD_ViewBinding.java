/*
 * Binds CourierLocationFragmentGD's map view field from the root view. It also routes clicks on
 * the back button to the fragment's onClick through a debouncing listener. unbind clears both the
 * field and the listener, and throws if it is called a second time.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.android.yzkj.business.R;

public class CourierLocationFragmentGD_ViewBinding implements Unbinder {

    private CourierLocationFragmentGD target;
    /**
     * Holds the back button so that unbind can remove its click listener.
     */
    private View view;

    public CourierLocationFragmentGD_ViewBinding(final CourierLocationFragmentGD target, View source) {
        this.target = target;

        // Throws if the id is missing from the layout or is not a MapView; the quoted text names
        // the field in that error.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.fragment_delivery_mapView, "field 'mMapView'", MapView.class);
        view = Utils.findRequiredView(source, R.id.fragment_delivery_backImageView, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {

        CourierLocationFragmentGD target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // target is cleared before the views, so a repeated unbind hits the null check above.
        this.target = null;
        target.mMapView = null;
        view.setOnClickListener(null);
        view = null;
    }
}
