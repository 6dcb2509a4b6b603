/*
 * Lists message notification settings as rows with a name and an on or off switch image. Row
 * position picks one of three layouts, top, middle or bottom, so the first and last rows can be
 * styled apart. Each switch image is tagged with the toggle view type and its position and shares
 * one click listener, so the caller changes is_open on the model and refreshes.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ResponseModel.MessageConfig.ResponseMessageConfigItemModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.MessageConfigViewHolder;
import com.quatevex.yishopseller.constant.ViewType;

import app.resource.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageConfigAdapter extends RecyclerView.Adapter<MessageConfigViewHolder> {
    /**
     * A final reference, so callers clear and refill this same list instead of replacing it.
     */
    public final List<ResponseMessageConfigItemModel> models;
    public View.OnClickListener clickListener;

    public MessageConfigAdapter() {
        super();

        models = new ArrayList<>();
    }

    @Override
    public MessageConfigViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        // The type values come from getItemViewType; the default branch reuses the middle layout
        // for any other number.
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_message_config_item_top, parent, false);
                break;
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_message_config_item_middle, parent, false);
                break;
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_message_config_item_bottom, parent, false);
                break;
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_message_config_item_middle, parent, false);
                break;
        }

        return new MessageConfigViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MessageConfigViewHolder holder, int position) {
        ResponseMessageConfigItemModel model = models.get(position);

        // Only "1" shows the switch on; any other value shows it off.
        if (model.is_open.equals("1")) {
            holder.openImageView.setImageResource(R.mipmap.bg_switch_on);
        } else {
            holder.openImageView.setImageResource(R.mipmap.bg_switch_off);
        }

        holder.textView.setText(model.name);
        StringUtils.setViewPosition(holder.openImageView, position);
        AppUtils.setViewState(holder.openImageView, ViewType.VIEW_TYPE_TOGGLE);
        holder.openImageView.setOnClickListener(clickListener);
    }

    // 0 = first row, 2 = last row, 1 = any row in between
    @Override
    public int getItemViewType(int position) {
        // Position 0 is tested first, so a one-row list uses the top layout; three rows give types
        // 0, 1, 2 and two rows give 0, 2.
        if (0 == position) {
            return 0;
        }
        if (models.size() - 1 == position) {
            return 2;
        }

        return 1;
    }

    @Override
    public int getItemCount() {
        return models.size();
    }
}
