/*
 * Connects MusicAuditionFragment's two preview rows to its onClick by id, without storing any
 * views on the fragment. Each row gets a debounced listener, so rapid repeat taps are dropped.
 * unbind removes both listeners, and calling it twice throws.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class MusicAuditionFragment_ViewBinding implements Unbinder {
    private MusicAuditionFragment target;

    private View orderTakingView, chargeBackView;

    public MusicAuditionFragment_ViewBinding(final MusicAuditionFragment target, View source) {
        this.target = target;
        // Both row ids must be in the layout, because findRequiredView does not return null.
        View findRequiredView = Utils.findRequiredView(source, R.id.fragment_music_audition_orderTakingLayout, "method 'onClick'");
        this.orderTakingView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        View findRequiredView2 = Utils.findRequiredView(source, R.id.fragment_music_audition_chargeBackLayout, "method 'onClick'");
        this.chargeBackView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        // A null target shows unbind already ran, so the second call throws instead of detaching
        // listeners again.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // Removing the listeners stops any later click from reaching a fragment that has been
            // unbound.
            this.orderTakingView.setOnClickListener(null);
            this.orderTakingView = null;
            this.chargeBackView.setOnClickListener(null);
            this.chargeBackView = null;
        }
    }
}
