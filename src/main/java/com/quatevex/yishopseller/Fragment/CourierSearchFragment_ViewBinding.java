/*
 * Binds CourierSearchFragment's seven view fields from the root view. It also wires the confirm
 * button to the fragment's onClick through a debouncing listener. Tab and list click listeners are
 * set by the fragment itself. unbind nulls every field, detaches the button's listener, and throws
 * if called again.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.View.CommonRecyclerViewChanage;

import me.zongren.pullablelayout.Main.PullableLayout;

public class CourierSearchFragment_ViewBinding implements Unbinder {

    private CourierSearchFragment target;
    /**
     * The confirm button, kept so that unbind can remove its listener.
     */
    private View view;

    public CourierSearchFragment_ViewBinding(final CourierSearchFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type; the quoted
        // text names the field in that error.
        target.mAllTextView = Utils.findRequiredViewAsType(source, R.id.fragment_courier_list_allTextView, "field 'mAllTextView'", TextView.class);
        target.mFrequentlyUsedTextView = Utils.findRequiredViewAsType(source, R.id.fragment_courier_list_frequently_usedTextView, "field 'mFrequentlyUsedTextView'", TextView.class);
        target.mMyTextView = Utils.findRequiredViewAsType(source, R.id.fragment_courier_list_myTextView, "field 'mMyTextView'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.layout_data_list_recyclerView, "field 'mRecyclerView'", CommonRecyclerViewChanage.class);
        target.mMenuLinerLayout = Utils.findRequiredViewAsType(source, R.id.fragment_courier_listLinerLayout, "field 'mMenuLinerLayout'", LinearLayout.class);
        target.mSearchOrderEditText = Utils.findRequiredViewAsType(source, R.id.fragment_search_orderEditText, "field 'mSearchOrderEditText'", EditText.class);
        target.mPullableLayout = Utils.findRequiredViewAsType(source, R.id.layout_data_list_pullLayout, "field 'mPullableLayout'", PullableLayout.class);
        // Only a click handler is bound for this id; no field receives the button.
        view = Utils.findRequiredView(source, R.id.tv_confirm_button, "method 'onClick'");
        // The debouncing listener ignores a click that arrives while an earlier one is still being
        // handled, so a fast double tap confirms only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {

        CourierSearchFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // target is cleared before the fields are nulled, so a repeat call fails at the check
        // above.
        this.target = null;
        target.mAllTextView = null;
        target.mFrequentlyUsedTextView = null;
        target.mMyTextView = null;
        target.mRecyclerView = null;
        target.mMenuLinerLayout = null;
        target.mSearchOrderEditText = null;
        target.mPullableLayout = null;
        // Removing the listener drops the button's reference to the fragment.
        view.setOnClickListener(null);
        view = null;
    }
}
