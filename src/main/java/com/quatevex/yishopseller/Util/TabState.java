/*
 * Renders one bottom tab from a TabModel: its label, an icon chosen by selection state and, for
 * the message tab only, an unread-count badge read from the shared PrinterConfig singleton. The
 * constructor binds the views through TabViewHolder and draws everything once. refreshIcon and
 * updateBadge redraw parts later, after the model's selection or the stored count changes. Without
 * a root view every drawing method does nothing.
 */
package com.quatevex.yishopseller.Util;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ResponseModel.AppInfo.TabModel;
import com.quatevex.yishopseller.constant.ViewType;

import app.resource.common.util.StringUtils;

public class TabState {

    private final TabModel model;
    private final ViewType tabType;
    /**
     * Null when no view was given; each drawing method checks it first.
     */
    private TabViewHolder viewHolder;

    public TabState(ViewType tabType, int tabIndex, View view, TabModel tabModel) {
        this.tabType = tabType;
        if (view != null)
            this.viewHolder = new TabViewHolder(view);

        // model must be set before refresh, which reads it.
        this.model = tabModel;
        refresh();
    }

    private void refresh() {
        if (viewHolder != null) {
            // The label is written only here, so a later change to model.text is not shown.
            viewHolder.activity_root_tab_homeTextView.setText(model.text);
        }
        updateBadge();

        updateIcon();
    }

    private void updateIcon() {
        if (viewHolder != null) {
            viewHolder.activity_root_tab_homeTextView.setSelected(model.isSelected);
            // A non-empty path_selected or path_normal wins; an empty one falls back to the
            // matching default path. Either path is made absolute before loading.
            if (model.isSelected) {//选择状态
                if (!StringUtils.isEmpty(model.path_selected)) {
                    AppUtils.loadImage(viewHolder.activity_root_tab_homeImageView.getContext(), AppUtils.toAbsoluteUrl(model.path_selected), viewHolder.activity_root_tab_homeImageView);
                } else {
                    AppUtils.loadImage(viewHolder.activity_root_tab_homeImageView.getContext(), AppUtils.toAbsoluteUrl(model.default_path_selected), viewHolder.activity_root_tab_homeImageView);
                }
            } else {
                //不是选择状态
                if (!StringUtils.isEmpty(model.path_normal)) {
                    AppUtils.loadImage(viewHolder.activity_root_tab_homeImageView.getContext(), AppUtils.toAbsoluteUrl(model.path_normal), viewHolder.activity_root_tab_homeImageView);
                } else {
                    AppUtils.loadImage(viewHolder.activity_root_tab_homeImageView.getContext(), AppUtils.toAbsoluteUrl(model.default_path_normal), viewHolder.activity_root_tab_homeImageView);
                }
            }
        }
    }

    /**
     * Redraws the icon after the model's isSelected changes and leaves the label and badge alone.
     */
    public void refreshIcon() {
        updateIcon();
    }

    public ViewType getTabType() {
        return tabType;
    }

    /**
     * Reads the stored count on each call, so calling it after the count changes refreshes the
     * badge.
     */
    public void updateBadge() {
        if (viewHolder == null) {
            return;
        }
        if (tabType == ViewType.VIEW_TYPE_TAB_MESSAGE) {
            // Empty unreadMessageCount leaves the badge unchanged. Otherwise unreadMessageCount must be an integer
            // string, or parseInt throws NumberFormatException.
            if (!StringUtils.isEmpty(PrinterConfig.getInstance().unreadMessageCount)) {

                // "0" hides the badge; the string is parsed again for the next comparison.
                if (Integer.parseInt(PrinterConfig.getInstance().unreadMessageCount) == 0) {
                    viewHolder.activity_root_tab_cart_badgeTextView.setVisibility(View.GONE);
                } else {
                    // Counts above 99 collapse to "99+" in size-8 text, e.g. "150"; smaller counts
                    // such as "7" show the raw string at size 12.
                    if (Integer.parseInt(PrinterConfig.getInstance().unreadMessageCount) > 99) {
                        viewHolder.activity_root_tab_cart_badgeTextView.setVisibility(View.VISIBLE);
                        viewHolder.activity_root_tab_cart_badgeTextView.setText("99+");
                        viewHolder.activity_root_tab_cart_badgeTextView.setTextSize(8);
                    } else {
                        viewHolder.activity_root_tab_cart_badgeTextView.setTextSize(12);
                        viewHolder.activity_root_tab_cart_badgeTextView.setText(PrinterConfig.getInstance().unreadMessageCount);
                        viewHolder.activity_root_tab_cart_badgeTextView.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            // Tabs other than the message tab never show a badge.
            viewHolder.activity_root_tab_cart_badgeTextView.setVisibility(View.GONE);
        }
    }

    public class TabViewHolder {
        public final View view;
        @BindView(R.id.activity_root_tab_homeImageView)
        public ImageView activity_root_tab_homeImageView;
        @BindView(R.id.activity_root_tab_homeTextView)
        public TextView activity_root_tab_homeTextView;
        @BindView(R.id.activity_root_tab_cart_badgeTextView)
        public TextView activity_root_tab_cart_badgeTextView;

        public TabViewHolder(View view2) {
            this.view = view2;
            ButterKnife.bind(this, view2);
        }
    }
}
