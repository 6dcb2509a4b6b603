/*
 * ButterKnife binder for LiveActivityListViewHolder: the constructor looks up the selection marker
 * and the title label and assigns them to the holder, and unbind() clears both.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class LiveActivityListViewHolder_ViewBinding implements Unbinder {
    private LiveActivityListViewHolder target;

    public LiveActivityListViewHolder_ViewBinding(LiveActivityListViewHolder target, View source) {
        this.target = target;

        // The selection marker is fetched untyped and needs only to exist; the title must be a
        // TextView or the lookup throws IllegalStateException.
        target.imageViewSelect = Utils.findRequiredView(source, R.id.imageViewSelect, "field 'imageViewSelect'");
        target.textViewLiveTitle = Utils.findRequiredViewAsType(source, R.id.textViewLiveTitle, "field 'textViewLiveTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        LiveActivityListViewHolder target = this.target;
        // A second unbind() throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageViewSelect = null;
        target.textViewLiveTitle = null;
    }
}
