/*
 * Attaches LogisticsServiceFragment's bound fields and click handling to a root view and later
 * detaches them. The constructor looks up each required view by id, casts it and stores it in the
 * fragment. It gives the four tab TextViews, the confirm button and the search button debouncing
 * listeners that forward to target.onClick. unbind nulls the fields, removes the listeners, and
 * throws if called a second time.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;
import com.quatevex.common.View.CommonRecyclerView;

public class LogisticsServiceFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a later unbind sees the null and throws.
     */
    private LogisticsServiceFragment target;

    /**
     * Holds the search button. view2 to view5 hold the four tabs and view6 the confirm button, so
     * unbind can remove their listeners.
     */
    private View view;
    private View view2;
    private View view3;
    private View view4;
    private View view5;
    private View view6;

    public LogisticsServiceFragment_ViewBinding(final LogisticsServiceFragment target, View source) {
        this.target = target;

        // This local variable hides the view field, so the field is written through this.view
        // later on.
        View view;
        // findRequiredViewAsType throws when the layout lacks the id or the view has another type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_logisticsRecyclerView, "field 'mRecyclerView'", CommonRecyclerView.class);
        target.mHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.fragment_logistics_service_menuScrollView, "field 'mHorizontalScrollView'", HorizontalScrollView.class);
        view = Utils.findRequiredView(source, R.id.fragment_logistics_service_otherTextView, "field 'otherTextView' and method 'onClick'");
        target.otherTextView = Utils.castView(view, R.id.fragment_logistics_service_otherTextView, "field 'otherTextView'", TextView.class);
        view2 = view;
        // The debouncing listener drops extra clicks that come in quick succession, so a fast
        // double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_logistics_service_noTextView, "field 'noTextView' and method 'onClick'");
        target.noTextView = Utils.castView(view, R.id.fragment_logistics_service_noTextView, "field 'noTextView'", TextView.class);
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_logistics_service_assignTextView, "field 'assignTextView' and method 'onClick'");
        target.assignTextView = Utils.castView(view, R.id.fragment_logistics_service_assignTextView, "field 'assignTextView'", TextView.class);
        view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_logistics_service_competitionTextView, "field 'competitionTextView' and method 'onClick'");
        target.competitionTextView = Utils.castView(view, R.id.fragment_logistics_service_competitionTextView, "field 'competitionTextView'", TextView.class);
        view5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The search field and the search layout are only bound; they get no click listener here.
        target.layout_search_orderEditText = Utils.findRequiredViewAsType(source, R.id.layout_search_orderEditText, "field 'layout_search_orderEditText'", EditText.class);
        target.layout_search = Utils.findRequiredView(source, R.id.layout_search, "field 'layout_search'");
        view = Utils.findRequiredView(source, R.id.tv_confirm_button, "method 'onClick'");
        view6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_search_searchImageButton, "method 'onClick'");
        // Must be written through this, because the local variable of the same name would
        // otherwise be assigned.
        this.view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        LogisticsServiceFragment target = this.target;
        // Stops a second unbind from dereferencing the nulled views below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls the fragment's view fields so it no longer refers to views after unbinding.
        target.mRecyclerView = null;
        target.mHorizontalScrollView = null;
        target.otherTextView = null;
        target.noTextView = null;
        target.assignTextView = null;
        target.competitionTextView = null;
        target.layout_search_orderEditText = null;
        target.layout_search = null;

        // Removes each listener so the views no longer call into the fragment.
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
        view5.setOnClickListener(null);
        view5 = null;
        view6.setOnClickListener(null);
        view6 = null;
        view.setOnClickListener(null);
        view = null;
    }
}
