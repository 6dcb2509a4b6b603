/*
 * Binds back-order log entries from BackLogModel into item_back_detail_log rows through
 * BaseListAdapter, which receives the layout and the data list in the constructor. Each row shows
 * an avatar, a title, a formatted timestamp, HTML-rendered contents and, when present, a strip of
 * images.
 */
package com.quatevex.yishopseller.Adapter;

import android.text.Html;
import android.view.View;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ResponseModel.Back.BackDetail.BackLogModel;
import com.quatevex.yishopseller.Util.DateUtil;
import com.quatevex.yishopseller.Util.PrinterConfig;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.BackDetailLogViewHolder;

import app.adapter.BaseListAdapter;
import app.resource.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class BackDetailLogAdapter extends BaseListAdapter<BackLogModel, BackDetailLogViewHolder> {

    public BackDetailLogAdapter() {
        // Starts the adapter with a fresh, empty ArrayList.
        this(new ArrayList<BackLogModel>());
    }

    public BackDetailLogAdapter(List<BackLogModel> data) {
        super(R.layout.item_back_detail_log, data);
    }

    @Override
    public void bindViewHolder(int i, int i1, BackDetailLogViewHolder holder, BackLogModel item) {
        // With no headimg, the avatar loads an empty address so the default image shows, and a
        // recycled row never keeps another entry's avatar.
        if (StringUtils.isEmpty(item.headimg)) {
            AppUtils.loadImage(holder.img_headimg.getContext(), "", holder.img_headimg);
        } else {
            AppUtils.loadImage(holder.img_headimg.getContext(), AppUtils.toAbsoluteUrl(item.headimg), holder.img_headimg);
        }
        holder.tv_title.setText(item.title);
        // add_time goes through DateUtil.formatTimestampString before display.
        holder.tv_add_time.setText(DateUtil.formatTimestampString(item.add_time));
        // contents is parsed as HTML, so markup in the log text is rendered rather than shown
        // literally.
        holder.tv_contents.setText(Html.fromHtml(item.contents));

        // The image strip is hidden when images is null or empty, or when its first entry is
        // empty. Only the first entry is checked, so a list like ["", "a.jpg"] still hides the
        // strip.
        if (StringUtils.isNull(item.images) || item.images.size() <= 0 || StringUtils.isEmpty(item.images.get(0))) {
            holder.pdl.setVisibility(View.GONE);
        } else {
            holder.pdl.setVisibility(View.VISIBLE);
            holder.pdl.setImages(item.images);
        }
    }

    @Override
    public BackDetailLogViewHolder createViewHolder(int i, View itemView, int position) {
        return new BackDetailLogViewHolder(itemView);
    }

    public View.OnClickListener clickListener;
}
