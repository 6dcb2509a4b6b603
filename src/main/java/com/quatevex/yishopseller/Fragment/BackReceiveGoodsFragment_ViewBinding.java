package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.View.CommonEditText;

/**
 * Connects the two fields of BackReceiveGoodsFragment and the click on the confirm button.
 */
public class BackReceiveGoodsFragment_ViewBinding implements Unbinder {
    private BackReceiveGoodsFragment target;

    private View confirmButtonView;

    public BackReceiveGoodsFragment_ViewBinding(final BackReceiveGoodsFragment target, View source) {
        this.target = target;

        View view;
        // One view is both the tv_submit field and the click target.
        view = Utils.findRequiredView(source, R.id.tv_confirm_button, "field 'tv_submit' and method 'onClick'");
        // castView throws if the view at this id is not a TextView.
        target.tv_submit = Utils.castView(view, R.id.tv_confirm_button, "field 'tv_submit'", TextView.class);
        confirmButtonView = view;
        // The debouncing listener ignores rapid repeated taps before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.et_message = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'et_message'", CommonEditText.class);
    }

    @Override
    public void unbind() {
        BackReceiveGoodsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_submit = null;
        target.et_message = null;

        // The listener is removed so the button no longer calls back into the unbound fragment.
        confirmButtonView.setOnClickListener(null);
        confirmButtonView = null;
    }
}
