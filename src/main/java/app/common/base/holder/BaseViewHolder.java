package app.common.base.holder;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Holder for the rows of a list adapter (ListView). It binds the subclass's @BindView fields to
 * the row view; with a null view nothing is bound.
 */
public class BaseViewHolder {
    public View itemView;

    public BaseViewHolder(View itemView) {
        this.itemView = itemView;
        if (itemView != null) {
            ButterKnife.bind(this, itemView);
        }
    }
}
