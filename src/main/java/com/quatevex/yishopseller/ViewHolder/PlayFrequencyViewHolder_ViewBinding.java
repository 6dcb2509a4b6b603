/*
 * Connects a PlayFrequencyViewHolder to its row view. The constructor finds the layout, text and
 * image views by id and stores them in the holder's public fields. unbind later sets those fields
 * back to null, and it may be called once per binding.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class PlayFrequencyViewHolder_ViewBinding implements Unbinder {
    private PlayFrequencyViewHolder target;

    public PlayFrequencyViewHolder_ViewBinding(PlayFrequencyViewHolder target, View source) {
        this.target = target;

        // If the id is missing or the view has another type, findRequiredViewAsType throws an
        // IllegalStateException that names the field. A layout without any one of these three ids
        // therefore fails while the holder is being built.
        target.layout = Utils.findRequiredViewAsType(source, R.id.item_play_frequency_layout, "field 'layout'", RelativeLayout.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.item_play_frequency_textView, "field 'textView'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.item_play_frequency_imageView, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        PlayFrequencyViewHolder target = this.target;
        // The first call cleared this.target, so a second unbind reaches null here and throws
        // instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout = null;
        target.textView = null;
        target.imageView = null;
    }
}
