/*
 * Connects BluetoothConfigFragment's layout views to its fields and sends clicks on the four count
 * rows, the test-print button and the delete button to its single onClick. The constructor looks
 * up each view in source by id and type. Each clickable view is kept in a field of its own so that
 * unbind can remove its listener later. unbind clears the fragment's view fields and listeners,
 * and it can run only once per binding.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class BluetoothConfigFragment_ViewBinding implements Unbinder {
    private BluetoothConfigFragment target;

    /**
     * These references let unbind remove listeners even from the two buttons, which have no field
     * on the fragment.
     */
    private View viewPrintCountOne;
    private View viewPrintCountTwo;
    private View viewPrintCountThree;
    private View viewPrintCountFour;
    private View viewPrintTest;
    private View viewDeleteDevice;

    public BluetoothConfigFragment_ViewBinding(final BluetoothConfigFragment target, View source) {
        this.target = target;

        View view;
        // The name field only gets a field assignment; it gets no click listener.
        target.et_device_name = Utils.findRequiredViewAsType(source, R.id.et_device_name, "field 'et_device_name'", EditText.class);
        // Each count row is looked up once and used for two things: the fragment field and the
        // click source.
        view = Utils.findRequiredView(source, R.id.rl_printcount_one, "field 'rl_printcount_one' and method 'onClick'");
        target.rl_printcount_one = Utils.castView(view, R.id.rl_printcount_one, "field 'rl_printcount_one'", RelativeLayout.class);
        viewPrintCountOne = view;
        // Every listener captures target, and all of them call the same onClick; the fragment
        // tells the sources apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_printcount_two, "field 'rl_printcount_two' and method 'onClick'");
        target.rl_printcount_two = Utils.castView(view, R.id.rl_printcount_two, "field 'rl_printcount_two'", RelativeLayout.class);
        viewPrintCountTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_printcount_three, "field 'rl_printcount_three' and method 'onClick'");
        target.rl_printcount_three = Utils.castView(view, R.id.rl_printcount_three, "field 'rl_printcount_three'", RelativeLayout.class);
        viewPrintCountThree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_printcount_four, "field 'rl_printcount_four' and method 'onClick'");
        target.rl_printcount_four = Utils.castView(view, R.id.rl_printcount_four, "field 'rl_printcount_four'", RelativeLayout.class);
        viewPrintCountFour = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The four check markers are fields only; highlightPrintCount switches their visibility.
        target.img_printcount_one = Utils.findRequiredViewAsType(source, R.id.img_printcount_one, "field 'img_printcount_one'", ImageView.class);
        target.img_printcount_two = Utils.findRequiredViewAsType(source, R.id.img_printcount_two, "field 'img_printcount_two'", ImageView.class);
        target.img_printcount_three = Utils.findRequiredViewAsType(source, R.id.img_printcount_three, "field 'img_printcount_three'", ImageView.class);
        target.img_printcount_four = Utils.findRequiredViewAsType(source, R.id.img_printcount_four, "field 'img_printcount_four'", ImageView.class);
        // The test-print button is bound only for its click, so the only reference to it is
        // viewPrintTest.
        view = Utils.findRequiredView(source, R.id.btn_print_test, "method 'onClick'");
        viewPrintTest = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Same pattern for the delete button, whose tap leads to the confirmation dialog.
        view = Utils.findRequiredView(source, R.id.btn_delete_device, "method 'onClick'");
        viewDeleteDevice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy is needed because this.target is cleared before the fragment fields are
        // nulled.
        BluetoothConfigFragment target = this.target;
        // A second call finds target already null and throws, so unbind must be called at most
        // once.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.et_device_name = null;
        target.rl_printcount_one = null;
        target.rl_printcount_two = null;
        target.rl_printcount_three = null;
        target.rl_printcount_four = null;
        target.img_printcount_one = null;
        target.img_printcount_two = null;
        target.img_printcount_three = null;
        target.img_printcount_four = null;

        // Removing the listeners drops the anonymous classes that hold target, so the views no
        // longer keep the fragment reachable.
        viewPrintCountOne.setOnClickListener(null);
        viewPrintCountOne = null;
        viewPrintCountTwo.setOnClickListener(null);
        viewPrintCountTwo = null;
        viewPrintCountThree.setOnClickListener(null);
        viewPrintCountThree = null;
        viewPrintCountFour.setOnClickListener(null);
        viewPrintCountFour = null;
        viewPrintTest.setOnClickListener(null);
        viewPrintTest = null;
        viewDeleteDevice.setOnClickListener(null);
        viewDeleteDevice = null;
    }
}
