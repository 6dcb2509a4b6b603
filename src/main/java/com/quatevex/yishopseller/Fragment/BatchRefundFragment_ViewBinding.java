/*
 * Binds the views of the batch-refund fragment's layout into that fragment's fields, and sends
 * clicks from three of them to its single onClick handler: the select-all checkbox, the next-step
 * text and the edit text. The constructor looks up every view under the given source view, so that
 * layout must already exist. unbind clears the fields and detaches the three listeners, and it may
 * be called only once.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class BatchRefundFragment_ViewBinding implements Unbinder {
    /**
     * Kept until unbind, which sets it to null so that a second unbind call can be detected.
     */
    private BatchRefundFragment target;

    /**
     * The clickable views are kept here so that unbind can still remove their listeners after the
     * fragment's own fields have been nulled.
     */
    private View selectAllButtonView;

    private View nextStepView;

    private View editView;

    public BatchRefundFragment_ViewBinding(final BatchRefundFragment target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.viewTitleLine = Utils.findRequiredView(source, R.id.view_title_line, "field 'viewTitleLine'");
        // One lookup serves both the field and the listener. findRequiredView throws if the id is
        // missing, and the quoted text names the field and method that needed it.
        view = Utils.findRequiredView(source, R.id.image_checkbox, "field 'mSelectAllButton' and method 'onClick'");
        target.mSelectAllButton = Utils.castView(view, R.id.image_checkbox, "field 'mSelectAllButton'", CheckBox.class);
        selectAllButtonView = view;
        // The debouncing listener merges rapid repeated taps, so a fast double tap reaches onClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'tvNextStep' and method 'onClick'");
        target.tvNextStep = Utils.castView(view, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
        nextStepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.stepTwoLayout = Utils.findRequiredViewAsType(source, R.id.framelayout_step_two, "field 'stepTwoLayout'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
        target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        editView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BatchRefundFragment target = this.target;
        // A second unbind fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.viewTitleLine = null;
        target.mSelectAllButton = null;
        target.tvNextStep = null;
        target.stepTwoLayout = null;
        target.tvEdit = null;
        target.rootView = null;
        target.mRecyclerView = null;

        // Removing the listeners stops these views from holding a listener that references the
        // fragment.
        selectAllButtonView.setOnClickListener(null);
        selectAllButtonView = null;
        nextStepView.setOnClickListener(null);
        nextStepView = null;
        editView.setOnClickListener(null);
        editView = null;
    }
}
