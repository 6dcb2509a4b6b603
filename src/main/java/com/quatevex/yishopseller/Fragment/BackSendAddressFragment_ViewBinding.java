/*
 * Connects BackSendAddressFragment to its inflated layout. The constructor fills the list and
 * explanation fields by id and sends confirm-button clicks to the fragment's onClick. unbind
 * clears those fields and removes the listener, and it may run only once.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.View.CommonEditText;
import com.quatevex.yishopseller.View.CustomListView;

public class BackSendAddressFragment_ViewBinding implements Unbinder {
    private BackSendAddressFragment target;

    /**
     * Kept so that unbind can detach the click listener it set.
     */
    private View viewConfirmButton;

    public BackSendAddressFragment_ViewBinding(final BackSendAddressFragment target, View view) {
        this.target = target;

        target.clv_address_list = Utils.findRequiredViewAsType(view, R.id.clv_address_list, "field 'clv_address_list'", CustomListView.class);
        target.et_return_explain = Utils.findRequiredViewAsType(view, R.id.et_return_explain, "field 'et_return_explain'", CommonEditText.class);
        // From here on, view refers to the confirm button and no longer to the root layout.
        view = Utils.findRequiredView(view, R.id.tv_confirm_button, "method 'onClick'");
        this.viewConfirmButton = view;
        // ButterKnife's DebouncingOnClickListener ignores a tap that arrives while the previous
        // tap is still being handled, which guards against a double submit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        BackSendAddressFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clv_address_list = null;
        target.et_return_explain = null;

        this.viewConfirmButton.setOnClickListener(null);
        this.viewConfirmButton = null;
    }
}
