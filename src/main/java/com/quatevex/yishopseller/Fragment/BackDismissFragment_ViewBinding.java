package com.quatevex.yishopseller.Fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.View.CommonEditText;
import com.quatevex.yishopseller.View.PictureDisplayLayout;

/**
 * Connects the two fields of BackDismissFragment and the click on the confirm button.
 */
public class BackDismissFragment_ViewBinding implements Unbinder {
    private BackDismissFragment target;

    /**
     * Kept so unbind can remove the listener it set.
     */
    private View confirmButtonView;

    public BackDismissFragment_ViewBinding(final BackDismissFragment target, View source) {
        this.target = target;

        View view;
        target.et_refuse_reason = Utils.findRequiredViewAsType(source, R.id.et_refuse_reason, "field 'et_refuse_reason'", CommonEditText.class);
        target.pdl = Utils.findRequiredViewAsType(source, R.id.pdl, "field 'pdl'", PictureDisplayLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm_button, "method 'onClick'");
        confirmButtonView = view;
        // The debouncing listener ignores repeated taps that arrive before it resets, which limits
        // double submits.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the view itself, so onClick can pick the branch by view id.
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        BackDismissFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.et_refuse_reason = null;
        target.pdl = null;

        // The listener is removed before the reference is dropped, so the button no longer calls
        // back into the fragment.
        confirmButtonView.setOnClickListener(null);
        confirmButtonView = null;
    }
}
