/*
 * Binds and clears the three views of a WeekViewHolder: the constructor finds the text, status
 * image and layout by id inside the item view, and unbind nulls them after a one-shot check.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class WeekViewHolder_ViewBinding implements Unbinder {
    private WeekViewHolder target;

    public WeekViewHolder_ViewBinding(WeekViewHolder target, View source) {
        this.target = target;

        // Throws if an id is missing from source or maps to a view of another class.
        target.textView = Utils.findRequiredViewAsType(source, R.id.fragment_week_itemTextView, "field 'textView'", TextView.class);
        target.statusImageView = Utils.findRequiredViewAsType(source, R.id.fragment_week_item_statusImageView, "field 'statusImageView'", ImageView.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.fragment_week_item_layout, "field 'layout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WeekViewHolder target = this.target;
        // A second unbind throws, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView = null;
        target.statusImageView = null;
        target.layout = null;
    }
}
