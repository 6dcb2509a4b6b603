/*
 * Connects QRCodePriceSetFragment to its layout. It looks up the four bound views by id, stores
 * them in the fragment's fields, and sends clicks on the reason link and the submit button to the
 * fragment's onClick. unbind reverses this and may be called only once per binding.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.View.CommonEditText;

public class QRCodePriceSetFragment_ViewBinding implements Unbinder {
    private QRCodePriceSetFragment target;

    private View submitView;
    private View addReasonView;

    public QRCodePriceSetFragment_ViewBinding(final QRCodePriceSetFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView and its variants throw if the id is missing from the layout, so a
        // layout change that drops one of these views fails at bind time.
        target.priceEditText = Utils.findRequiredViewAsType(source, R.id.fragment_set_qr_code_price_priceEditText, "field 'priceEditText'", CommonEditText.class);
        view = Utils.findRequiredView(source, R.id.fragment_set_qr_code_price_addReasonTextView, "field 'addReasonTextView' and method 'onClick'");
        target.addReasonTextView = Utils.castView(view, R.id.fragment_set_qr_code_price_addReasonTextView, "field 'addReasonTextView'", TextView.class);
        addReasonView = view;
        // Debouncing listeners ignore further clicks until the main thread posts its next frame,
        // so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.reasonEditText = Utils.findRequiredViewAsType(source, R.id.fragment_set_qr_code_price_reasonEditText, "field 'reasonEditText'", com.quatevex.yishopseller.View.CommonEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'confirmButton' and method 'onClick'");
        target.confirmButton = Utils.castView(view, R.id.btn_submit, "field 'confirmButton'", Button.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        QRCodePriceSetFragment target = this.target;
        // A second unbind call throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.priceEditText = null;
        target.addReasonTextView = null;
        target.reasonEditText = null;
        target.confirmButton = null;

        // Clearing the listeners and the stored views means the views no longer hold the fragment
        // after unbinding.
        addReasonView.setOnClickListener(null);
        addReasonView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
