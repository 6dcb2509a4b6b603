/*
 * Binds message rows in a list with a footer, in one of two shapes chosen by listType: 1 inflates
 * a swipeable row with delete, mark and edit-checkbox controls, and any other value inflates a
 * system-message row. onBindItem fills each row from a MessageInfoModel. It then tags the
 * clickable views with a view type and position, so one shared clickListener can tell which
 * control and which row were hit. The adapter also listens to its sliding rows and tracks the one
 * row whose menu is open, closing it when another row starts sliding. listType and editMode are
 * read on every bind, so set them before rows are bound.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ResponseModel.MessageList.MessageInfoModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.DateUtil;
import com.quatevex.yishopseller.View.SlidingButtonView;
import com.quatevex.yishopseller.constant.ViewType;

import app.resource.common.util.StringUtils;

public class MessageListAdapter extends BaseFooterAdapter implements SlidingButtonView.SlidingButtonListener {
    /**
     * 1 and 2 pick which model field drives the unread badge. Only 1 inflates item_message_list
     * and wires the swipe and edit controls.
     */
    private int listType;

    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, int position) {
        ViewHolderMessageList viewHolderMessageList = (ViewHolderMessageList) holder;
        MessageInfoModel messageInfoModel = (MessageInfoModel) getItems().get(position);
        // When AppUtils reports the model as empty, the row is left unbound, so a reused view
        // keeps what it showed last.
        if (AppUtils.isEmptyObject(messageInfoModel)) return;
        // Type 1 reads status and type 2 reads is_read. In both, only the string "0" shows the
        // badge. A missing or other value hides it with INVISIBLE, which keeps its layout space.
        // Any other listType leaves the badge visibility as it was.
        if (listType == 1) {
            if (!StringUtils.isEmpty(messageInfoModel.status)) {
                if (messageInfoModel.status.equals("0"))
                    viewHolderMessageList.read.setVisibility(View.VISIBLE);
                else
                    viewHolderMessageList.read.setVisibility(View.INVISIBLE);
            } else
                viewHolderMessageList.read.setVisibility(View.INVISIBLE);
        } else if (listType == 2) {
            if (!StringUtils.isEmpty(messageInfoModel.is_read)) {
                if (messageInfoModel.is_read.equals("0"))
                    viewHolderMessageList.read.setVisibility(View.VISIBLE);
                else
                    viewHolderMessageList.read.setVisibility(View.INVISIBLE);
            } else
                viewHolderMessageList.read.setVisibility(View.INVISIBLE);
        }
        // Content wins over title. For example, a model with empty content and a set title shows
        // the title.
        if (!StringUtils.isEmpty(messageInfoModel.content)) {
            viewHolderMessageList.title.setText(messageInfoModel.content);
        } else {
            viewHolderMessageList.title.setText(messageInfoModel.title);
        }
        // The time falls back from send_time to add_time and finally to the timestamp "0", so the
        // time text is replaced on every bind.
        if (!StringUtils.isEmpty(messageInfoModel.send_time)) {
            viewHolderMessageList.time.setText(DateUtil.formatTimestampString(messageInfoModel.send_time));
        } else if (!StringUtils.isEmpty(messageInfoModel.add_time)) {
            viewHolderMessageList.time.setText(DateUtil.formatTimestampString(messageInfoModel.add_time));
        } else {
            viewHolderMessageList.time.setText(DateUtil.formatTimestampString("0"));
        }
        // The state and position tags let the shared clickListener tell a row tap apart from the
        // delete, mark and checkbox taps wired below.
        viewHolderMessageList.message_layout.setOnClickListener(clickListener);
        AppUtils.setViewState(viewHolderMessageList.message_layout, ViewType.VIEW_TYPE_ITEM);
        StringUtils.setViewPosition(viewHolderMessageList.message_layout, position);
        if (listType == 1) {
            // The checked state is reapplied from isSelected on every bind, so a reused holder
            // does not keep the previous row's check.
            viewHolderMessageList.goodsEditCheckBox.setChecked(messageInfoModel.isSelected);
            if (editMode) viewHolderMessageList.goodsEditCheckBox.setVisibility(View.VISIBLE);
            else viewHolderMessageList.goodsEditCheckBox.setVisibility(View.GONE);
            // The content area is resized to the full screen width on each bind. The item view
            // itself must be a SlidingButtonView for the cast that follows.
            viewHolderMessageList.message_layout.getLayoutParams().width = AppUtils.getScreenWidth(viewHolderMessageList.message_layout.getContext());
            ((SlidingButtonView) viewHolderMessageList.itemView).setSlidingButtonListener(this);
            AppUtils.setViewState(viewHolderMessageList.mdelete, ViewType.VIEW_TYPE_DELETE);
            StringUtils.setViewPosition(viewHolderMessageList.mdelete, position);
            viewHolderMessageList.mdelete.setOnClickListener(clickListener);
            AppUtils.setViewState(viewHolderMessageList.tv_mark, ViewType.VIEW_TYPE_MARK);
            StringUtils.setViewPosition(viewHolderMessageList.tv_mark, position);
            // tv_mark also carries rec_id as a tag, so the mark handler can read the record id
            // directly.
            AppUtils.setViewTag(viewHolderMessageList.tv_mark, messageInfoModel.rec_id);
            viewHolderMessageList.tv_mark.setOnClickListener(clickListener);
            AppUtils.setViewState(viewHolderMessageList.goodsEditCheckBox, ViewType.VIEW_TYPE_CHECK);
            StringUtils.setViewPosition(viewHolderMessageList.goodsEditCheckBox, position);
            viewHolderMessageList.goodsEditCheckBox.setOnClickListener(clickListener);
            viewHolderMessageList.itemView.setClickable(editMode);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Both layouts share one holder. Its optional bindings leave the swipe controls null in
        // whichever layout lacks them.
        View view = null;
        if (listType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_list, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_list_sys, parent, false);
        }
        ViewHolderMessageList holder = new ViewHolderMessageList(view);
        return holder;
    }

    /**
     * Holds the row's views. Storing itself as the item view's tag lets code that only has the
     * view get back to the holder.
     */
    public class ViewHolderMessageList extends RecyclerView.ViewHolder {

        @BindView(R.id.item_message_list_titleTextView)
        public TextView title;
        @BindView(R.id.item_message_list_timeTextView)
        public TextView time;
        @BindView(R.id.activity_root_tab_cart_badgeTextView)
        public TextView read;
        @BindView(R.id.tv_delete)
        public TextView mdelete;
        @BindView(R.id.tv_mark)
        public TextView tv_mark;
        @BindView(R.id.item_goods_editCheckBox)
        public CheckBox goodsEditCheckBox;
        @BindView(R.id.message_layout)
        public View message_layout;

        public ViewHolderMessageList(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setTag(this);
        }
    }

    /**
     * Only one open row is tracked. onMenuOpened replaces it and closeOpenedSlideView clears it.
     */
    private SlidingButtonView openedSlideView = null;
    private boolean editMode;

    /**
     * Check hasOpenedSlideView first, since this dereferences the tracked row.
     */
    public void closeOpenedSlideView() {
        openedSlideView.closeMenu();
        openedSlideView = null;
    }

    public Boolean hasOpenedSlideView() {
        return openedSlideView != null;
    }

    /**
     * Rows already on screen pick up the new mode only when they are bound again.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    /**
     * The view a row reports here is cast to SlidingButtonView and kept as the single open row.
     */
    @Override
    public void onMenuOpened(View view) {
        this.openedSlideView = (SlidingButtonView) view;
    }

    /**
     * Touching the row that is already open keeps it open. Touching any other row closes the open
     * one first, so at most one tracked menu stays open.
     */
    @Override
    public void onSlidingTouch(SlidingButtonView slidingView) {
        if (hasOpenedSlideView() && openedSlideView != slidingView) {
            closeOpenedSlideView();
        }
    }

}
