/*
 * Binds SpecificationAddFragment's image, title and button fields to the empty_view layout. Button
 * clicks go through a debouncing listener to the fragment's onClick. unbind clears the fields and
 * the listener and can run only once.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class SpecificationAddFragment_ViewBinding implements Unbinder {
    private SpecificationAddFragment target;

    /**
     * Button held so unbind can remove its listener.
     */
    private View view2131296627;

    public SpecificationAddFragment_ViewBinding(final SpecificationAddFragment target, View source) {
        this.target = target;

        target.mImageView = Utils.findRequiredViewAsType(source, R.id.empty_view_imageView, "field 'mImageView'", ImageView.class);
        target.mTextView = Utils.findRequiredViewAsType(source, R.id.empty_view_titleTextView, "field 'mTextView'", TextView.class);
        // The button is looked up once and serves both as the mButton field and as the click
        // source.
        View btn = Utils.findRequiredView(source, R.id.empty_view_button, "field 'mButton' and method 'onClick'");
        target.mButton = Utils.castView(btn, R.id.empty_view_button, "field 'mButton'", Button.class);
        view2131296627 = btn;
        btn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        SpecificationAddFragment target = this.target;
        // Throws on a second call, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageView = null;
        target.mTextView = null;
        target.mButton = null;

        // Removing the listener stops the button from holding the fragment through the anonymous
        // listener.
        view2131296627.setOnClickListener(null);
        view2131296627 = null;
    }
}
