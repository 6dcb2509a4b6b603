/*
 * Binds ShopSaleStatusFragment's view fields to the views found by id in its layout, and sends
 * clicks on five views to the fragment's onClick through debouncing listeners. The constructor
 * does every lookup and listener setup. unbind undoes this once: it nulls the fragment's fields
 * and removes each listener. Each clickable view is kept in a field of its own so its listener can
 * still be removed after the fragment's fields are cleared.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class ShopSaleStatusFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled; unbind sets this to null, which marks the binding as
     * cleared.
     */
    private ShopSaleStatusFragment target;

    /**
     * Clickable views held only so unbind can remove their listeners.
     */
    private View view2131297365;
    private View view2131296451;
    private View view2131297366;
    private View view2131296452;
    private View view2131297991;

    public ShopSaleStatusFragment_ViewBinding(final ShopSaleStatusFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at bind time when the id is missing or the view has another
        // type, so the layout and these fields must stay in step.
        target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", EditText.class);
        target.tv_tip_mobile = Utils.findRequiredViewAsType(source, R.id.tv_tip_mobile, "field 'tv_tip_mobile'", TextView.class);
        target.tv_tip_pc = Utils.findRequiredViewAsType(source, R.id.tv_tip_pc, "field 'tv_tip_pc'", TextView.class);

        // A view that is both a field and a click target is looked up once, cast for the field,
        // and given a listener.
        View iv_content_mobile = Utils.findRequiredView(source, R.id.iv_content_mobile, "field 'iv_content_mobile' and method 'onClick'");
        target.iv_content_mobile = Utils.castView(iv_content_mobile, R.id.iv_content_mobile, "field 'iv_content_mobile'", ImageView.class);
        view2131297365 = iv_content_mobile;
        // DebouncingOnClickListener ignores a click that comes right after another, so a fast
        // double tap cannot open two picker dialogs or submit twice.
        iv_content_mobile.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        View btn_delete_mobile = Utils.findRequiredView(source, R.id.btn_delete_mobile, "field 'btn_delete_mobile' and method 'onClick'");
        target.btn_delete_mobile = btn_delete_mobile;
        view2131296451 = btn_delete_mobile;
        btn_delete_mobile.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        View iv_content_pc = Utils.findRequiredView(source, R.id.iv_content_pc, "field 'iv_content_pc' and method 'onClick'");
        target.iv_content_pc = Utils.castView(iv_content_pc, R.id.iv_content_pc, "field 'iv_content_pc'", ImageView.class);
        view2131297366 = iv_content_pc;
        iv_content_pc.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        View btn_delete_pc = Utils.findRequiredView(source, R.id.btn_delete_pc, "field 'btn_delete_pc' and method 'onClick'");
        target.btn_delete_pc = btn_delete_pc;
        view2131296452 = btn_delete_pc;
        btn_delete_pc.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        // The confirm button has no fragment field; only its listener is kept.
        View tv_confirm_button = Utils.findRequiredView(source, R.id.tv_confirm_button, "method 'onClick'");
        view2131297991 = tv_confirm_button;
        tv_confirm_button.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        ShopSaleStatusFragment target = this.target;
        // A second call throws, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_desc = null;
        target.tv_tip_mobile = null;
        target.tv_tip_pc = null;
        target.iv_content_mobile = null;
        target.btn_delete_mobile = null;
        target.iv_content_pc = null;
        target.btn_delete_pc = null;

        // Removing the listeners means the views no longer hold the fragment through the anonymous
        // listener classes.
        view2131297365.setOnClickListener(null);
        view2131297365 = null;
        view2131296451.setOnClickListener(null);
        view2131296451 = null;
        view2131297366.setOnClickListener(null);
        view2131297366 = null;
        view2131296452.setOnClickListener(null);
        view2131296452 = null;
        view2131297991.setOnClickListener(null);
        view2131297991 = null;
    }
}
