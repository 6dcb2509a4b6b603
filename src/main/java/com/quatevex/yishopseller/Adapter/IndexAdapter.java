/*
 * Renders a home screen as one RecyclerView fed by a mixed list of view models. getItemViewType
 * maps each model class to a code from 0 to 4, and onCreateViewHolder inflates the layout for that
 * code. onBindViewHolder casts the holder and item back and calls the matching bind method. Every
 * clickable view is tagged through AppUtils.setViewState with a ViewType and wired to the one
 * public itemClickListener, which must be set before binding for clicks to reach it. Callers fill
 * the public items list directly, and bindTop also writes the takeOrderEnabled flag of the shared
 * PrinterConfig.
 */
package com.quatevex.yishopseller.Adapter;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.PrinterConfig;
import com.quatevex.yishopseller.ViewHolder.Index.IndexBottomViewHolder;
import com.quatevex.yishopseller.ViewHolder.Index.IndexCenterViewHolder;
import com.quatevex.yishopseller.ViewHolder.Index.IndexMenuViewHolder;
import com.quatevex.yishopseller.ViewHolder.Index.IndexTipViewHolder;
import com.quatevex.yishopseller.ViewHolder.Index.IndexTopViewHolder;
import com.quatevex.yishopseller.ViewModel.Index.ViewIndexBottomModel;
import com.quatevex.yishopseller.ViewModel.Index.ViewIndexCenterModel;
import com.quatevex.yishopseller.ViewModel.Index.ViewIndexMenuModel;
import com.quatevex.yishopseller.ViewModel.Index.ViewIndexTipModel;
import com.quatevex.yishopseller.ViewModel.Index.ViewIndexTopModel;
import com.quatevex.yishopseller.constant.ViewType;

import app.resource.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class IndexAdapter extends RecyclerView.Adapter {

    /**
     * Single listener attached to every clickable view in all row types; the ViewType set on each
     * view is what separates the targets.
     */
    public View.OnClickListener itemClickListener;

    /**
     * Holds menu, top, center, bottom and tip view models in display order; the class of each
     * entry decides its row type.
     */
    public final List<Object> items;

    public IndexAdapter() {
        items = new ArrayList<>();
    }

    /**
     * The whole bottom block is one click target tagged VIEW_TYPE_ARTICLE.
     */
    private void bindBottom(IndexBottomViewHolder indexBottomViewHolder, ViewIndexBottomModel item) {
        indexBottomViewHolder.textView.setText(item.content);
        AppUtils.setViewState(indexBottomViewHolder.layout, ViewType.VIEW_TYPE_ARTICLE);
        indexBottomViewHolder.layout.setOnClickListener(itemClickListener);
    }

    /**
     * Each badge shows only when its flag is set. Counts above 99 collapse to "99+" in 8sp text
     * and others show as given in 12sp; for example "150" gives "99+" and "42" gives "42". Size is
     * set in both branches since a recycled holder may still carry the smaller size.
     * Integer.parseInt is not caught here, so non-numeric counts throw out of the bind.
     */
    private void bindCenter(IndexCenterViewHolder viewHolder, ViewIndexCenterModel item) {
        if (item.showUnship) {
            if (Integer.parseInt(item.unShipCount) > 99) {
                viewHolder.unShipMessageCountTextView.setText("99+");
                viewHolder.unShipMessageCountTextView.setTextSize(8);
            } else {
                viewHolder.unShipMessageCountTextView.setTextSize(12);
                viewHolder.unShipMessageCountTextView.setText(item.unShipCount);
            }
            viewHolder.unshipLayout.setVisibility(View.VISIBLE);
            AppUtils.setViewState(viewHolder.unshipLayout, ViewType.VIEW_TYPE_ORDER_UNSHIPPED);
            viewHolder.unshipLayout.setOnClickListener(itemClickListener);
        } else {
            viewHolder.unshipLayout.setVisibility(View.GONE);
        }

        if (item.showUntake) {
            if (Integer.parseInt(item.unTakeCount) > 99) {
                viewHolder.unTakeMessageCountTextView.setText("99+");
                viewHolder.unTakeMessageCountTextView.setTextSize(8);
            } else {
                viewHolder.unTakeMessageCountTextView.setTextSize(12);
                viewHolder.unTakeMessageCountTextView.setText(item.unTakeCount);
            }
            viewHolder.unTakeLayout.setVisibility(View.VISIBLE);
            AppUtils.setViewState(viewHolder.unTakeLayout, ViewType.VIEW_TYPE_ORDER_UNTAKE);
            viewHolder.unTakeLayout.setOnClickListener(itemClickListener);
        } else {
            viewHolder.unTakeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns before any binding when the holder has no image view. Text color comes from
     * item.textColor when set, otherwise colorTwo. The badge is hidden for "-1", "0" and "", and
     * otherwise follows the same 99+ rule as the center badges. The click target takes the item's
     * own viewType rather than a fixed constant, so each menu entry can carry a different state.
     */
    private void bindMenu(IndexMenuViewHolder indexMenuViewHolder, ViewIndexMenuModel item) {
        try {
            if (indexMenuViewHolder.menuImageView == null) {
                return;
            }
            AppUtils.loadImage(
                    indexMenuViewHolder.menuImageView.getContext(),
                    AppUtils.toAbsoluteUrl(item.image),
                    indexMenuViewHolder.menuImageView);

            indexMenuViewHolder.menuTextView.setText(item.title);

            if (!StringUtils.isEmpty(item.textColor)) {
                indexMenuViewHolder.menuTextView.setTextColor(Color.parseColor(item.textColor));
            } else {
                indexMenuViewHolder.menuTextView.setTextColor(indexMenuViewHolder.menuTextView.getContext().getColor(R.color.colorTwo));
            }

            if (item.messageCount.equals("-1") || item.messageCount.equals("0") || item.messageCount.equals("")) {
                indexMenuViewHolder.messageCountTextView.setVisibility(View.GONE);
            } else {
                if (Integer.parseInt(item.messageCount) > 99) {
                    indexMenuViewHolder.messageCountTextView.setText("99+");
                    indexMenuViewHolder.messageCountTextView.setTextSize(8);
                } else {
                    indexMenuViewHolder.messageCountTextView.setTextSize(12);
                    indexMenuViewHolder.messageCountTextView.setText(item.messageCount);
                }
                indexMenuViewHolder.messageCountTextView.setVisibility(View.VISIBLE);
            }

            AppUtils.setViewState(indexMenuViewHolder.itemView, item.viewType);
            indexMenuViewHolder.itemView.setOnClickListener(itemClickListener);
        } catch (Resources.NotFoundException | NumberFormatException e) {
            e.printStackTrace();
        }

    }

    private void bindTip(IndexTipViewHolder indexTipViewHolder, ViewIndexTipModel item) {
        indexTipViewHolder.textView.setText(item.content);
    }

    /**
     * Fills the shop header: background, name, expiry text, three summary figures, logo, order
     * counters and their click targets. Everything runs inside one catch-all, so any exception,
     * for example from a null top_data, is logged and leaves the rest of the header unbound.
     */
    private void bindTop(IndexTopViewHolder indexTopViewHolder, ViewIndexTopModel item) {
        try {
            // Falls back to default_bg_img when bg_img is blank.
            if (!StringUtils.isEmpty(item.top_data.bg_img)) {
                AppUtils.loadImage(indexTopViewHolder.bg_img.getContext(), AppUtils.toAbsoluteUrl(item.top_data.bg_img), indexTopViewHolder.bg_img);
            } else {
                AppUtils.loadImage(indexTopViewHolder.bg_img.getContext(), AppUtils.toAbsoluteUrl(item.top_data.default_bg_img), indexTopViewHolder.bg_img);
            }

            indexTopViewHolder.nameTextView.setText(item.name);

            // A blank end_time hides the date line; visibility is set in both branches for
            // recycled holders.
            if (StringUtils.isEmpty(item.end_time)) {
                indexTopViewHolder.shopDatetextView.setVisibility(View.GONE);
            } else {
                indexTopViewHolder.shopDatetextView.setVisibility(View.VISIBLE);
                indexTopViewHolder.shopDatetextView.setText(item.end_time);
            }
            indexTopViewHolder.interestTextView.setText(dashIfFalse(item.interest));
            indexTopViewHolder.orderTextView.setText(dashIfFalse(item.order));
            indexTopViewHolder.memberTextView.setText(dashIfFalse(item.member));

            // Without shop_image the logo shows the bundled pl_user_avatar placeholder.
            if (!StringUtils.isEmpty(item.shop_image)) {
                AppUtils.loadImage(indexTopViewHolder.logoImageView.getContext(), AppUtils.toAbsoluteUrl(item.shop_image), indexTopViewHolder.logoImageView);
            } else {
                indexTopViewHolder.logoImageView.setImageResource(R.mipmap.pl_user_avatar);
            }

            // Counter strings go straight into the views with no 99+ capping, unlike the badges in
            // bindCenter and bindMenu.
            indexTopViewHolder.unpayedOrderCount.setText(item.unpayed_order_count);
            indexTopViewHolder.unShippingOrderCount.setText(item.unshipping_order_count);
            indexTopViewHolder.unEvaluateOrderCount.setText(item.unevaluate_order_count);
            indexTopViewHolder.backingOrderCount.setText(item.backing_order_count);
            indexTopViewHolder.pendingOrderCount.setText(item.pending);

            // Each order counter layout gets its own ViewType so the shared listener can tell them
            // apart; the pending layout is handled below because it can be hidden.
            AppUtils.setViewState(indexTopViewHolder.unpayedOrderLayout, ViewType.VIEW_TYPE_ORDER_UNPAYED);
            indexTopViewHolder.unpayedOrderLayout.setOnClickListener(itemClickListener);

            AppUtils.setViewState(indexTopViewHolder.unShippingOrderLayout, ViewType.VIEW_TYPE_ORDER_UNSHIPPED);
            indexTopViewHolder.unShippingOrderLayout.setOnClickListener(itemClickListener);

            AppUtils.setViewState(indexTopViewHolder.unEvaluateOrderLayout, ViewType.VIEW_TYPE_ORDER_UNEVALUATE);
            indexTopViewHolder.unEvaluateOrderLayout.setOnClickListener(itemClickListener);

            AppUtils.setViewState(indexTopViewHolder.backingOrderLayout, ViewType.VIEW_TYPE_ORDER_BACKING);
            indexTopViewHolder.backingOrderLayout.setOnClickListener(itemClickListener);

            // Stores the flag in the shared config and branches on it
            if (PrinterConfig.getInstance().takeOrderEnabled = item.isShowPedding) {
                // Reached when isShowPedding is true. The shared PrinterConfig takeOrderEnabled flag is
                // rewritten with that value on every bind of this row. This row uses
                // VIEW_TYPE_ORDER_UNTAKE, the same constant as the center untake badge.
                indexTopViewHolder.pendingLayout.setVisibility(View.VISIBLE);
                AppUtils.setViewState(indexTopViewHolder.pendingLayout, ViewType.VIEW_TYPE_ORDER_UNTAKE);
                indexTopViewHolder.pendingLayout.setOnClickListener(itemClickListener);
            } else {
                indexTopViewHolder.pendingLayout.setVisibility(View.GONE);
            }

            // isShowTopInfo only toggles visibility of the top info block; its contents are bound
            // either way.
            if (item.isShowTopInfo) {
                indexTopViewHolder.topInfoLayout.setVisibility(View.VISIBLE);
            } else {
                indexTopViewHolder.topInfoLayout.setVisibility(View.GONE);
            }

            // Both tip views share VIEW_TYPE_POPUP, and the name text view gets the listener but
            // no view state of its own here.
            AppUtils.setViewState(indexTopViewHolder.logoImageView, ViewType.VIEW_TYPE_LOGO);
            AppUtils.setViewState(indexTopViewHolder.todayIncomeLayout, ViewType.VIEW_TYPE_FINANCE);
            AppUtils.setViewState(indexTopViewHolder.todayOrdersLayout, ViewType.VIEW_TYPE_ORDER);
            AppUtils.setViewState(indexTopViewHolder.mWebShop, ViewType.VIEW_TYPE_PREVIEW);
            AppUtils.setViewState(indexTopViewHolder.mIndexShare, ViewType.VIEW_TYPE_POPULARIZE);
            AppUtils.setViewState(indexTopViewHolder.todayIncomeTip, ViewType.VIEW_TYPE_POPUP);
            AppUtils.setViewState(indexTopViewHolder.todayOrderTip, ViewType.VIEW_TYPE_POPUP);

            indexTopViewHolder.nameTextView.setOnClickListener(itemClickListener);
            indexTopViewHolder.logoImageView.setOnClickListener(itemClickListener);
            indexTopViewHolder.todayIncomeLayout.setOnClickListener(itemClickListener);
            indexTopViewHolder.todayOrdersLayout.setOnClickListener(itemClickListener);
            indexTopViewHolder.mWebShop.setOnClickListener(itemClickListener);
            indexTopViewHolder.mIndexShare.setOnClickListener(itemClickListener);
            indexTopViewHolder.todayIncomeTip.setOnClickListener(itemClickListener);
            indexTopViewHolder.todayOrderTip.setOnClickListener(itemClickListener);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private RecyclerView.ViewHolder createBottomHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_index_bottom, parent, false);
        return new IndexBottomViewHolder(itemView);
    }

    private RecyclerView.ViewHolder createCenterHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_index_center, parent, false);
        return new IndexCenterViewHolder(itemView);
    }

    private IndexMenuViewHolder createMenuHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_index_menu, parent, false);

        return new IndexMenuViewHolder(itemView);
    }

    private RecyclerView.ViewHolder createTipHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_index_tip, parent, false);
        return new IndexTipViewHolder(itemView);
    }

    private IndexTopViewHolder createTopHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_index_top, parent, false);
        return new IndexTopViewHolder(itemView);
    }

    /**
     * Only the exact string "false" becomes "--"; anything else, for example "12", is returned
     * unchanged. A null argument throws, which the catch in bindTop absorbs.
     */
    private String dashIfFalse(String str) {
        return str.equals("false") ? "--" : str;
    }

    /**
     * Codes match getItemViewType: 0 menu, 1 top, 2 center, 3 bottom, 4 tip. Any other code,
     * including the -1 returned for an unknown model class, ends in IllegalArgumentException.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return createMenuHolder(parent);
            case 1:
                return createTopHolder(parent);
            case 2:
                return createCenterHolder(parent);
            case 3:
                return createBottomHolder(parent);
            case 4:
                return createTipHolder(parent);
        }
        throw new IllegalArgumentException("Cannot create view holder for type:" + viewType);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in order and the first matching class wins; an object of none of these
        // classes yields -1.
        Object object = items.get(position);
        if (object instanceof ViewIndexMenuModel) {
            return 0;
        } else if (object instanceof ViewIndexTopModel) {
            return 1;
        } else if (object instanceof ViewIndexCenterModel) {
            return 2;
        } else if (object instanceof ViewIndexBottomModel) {
            return 3;
        } else if (object instanceof ViewIndexTipModel) {
            return 4;
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts rely on getItemViewType and onCreateViewHolder using the same codes; a row
        // with code -1 matches no case and is left unbound.
        switch (getItemViewType(position)) {
            case 0:
                bindMenu((IndexMenuViewHolder) holder, (ViewIndexMenuModel) items.get(position));
                break;
            case 1:
                bindTop((IndexTopViewHolder) holder, (ViewIndexTopModel) items.get(position));
                break;
            case 2:
                bindCenter((IndexCenterViewHolder) holder, (ViewIndexCenterModel) items.get(position));
                break;
            case 3:
                bindBottom((IndexBottomViewHolder) holder, (ViewIndexBottomModel) items.get(position));
                break;
            case 4:
                bindTip((IndexTipViewHolder) holder, (ViewIndexTipModel) items.get(position));
                break;
        }
    }
}
