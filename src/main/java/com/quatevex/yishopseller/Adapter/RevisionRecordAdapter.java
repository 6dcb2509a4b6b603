/*
 * Shows redemption records in one of two row layouts, chosen by the type string. With type "2", a
 * row shows the order number, redemption time, redeeming party, clerk, and one text line per goods
 * name. With any other type, a row shows either a single virtual code with its goods, or the first
 * goods of a redeemed order. Footer rows come from BaseFooterAdapter. setType must be called
 * before any holder is created, because createItemViewHolder and onBindItem both call type.equals.
 * The type must not change while holders exist, since the layout chosen at creation has to match
 * the branch used when binding.
 */
package com.quatevex.yishopseller.Adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ResponseModel.VirtualOrder.RevisionRecordModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.DateUtil;
import com.quatevex.yishopseller.ViewHolder.RevisionRecordViewHolder;

import app.resource.common.util.StringUtils;

import java.util.List;

public class RevisionRecordAdapter extends BaseFooterAdapter {
    /**
     * "2" selects the normal-record layout and binding; any other non-null value selects the
     * virtual layout.
     */
    private String type;

    @Override
    protected void onBindItem(@NonNull RecyclerView.ViewHolder holder, int position) {
        RevisionRecordViewHolder revisionRecordViewHolder = (RevisionRecordViewHolder) holder;
        // The base class routes only non-footer positions here, so every other item must be a
        // RevisionRecordListModel.
        RevisionRecordModel.RevisionRecordDataModel.RevisionRecordListModel item = (RevisionRecordModel.RevisionRecordDataModel.RevisionRecordListModel) getItems().get(position);
        if (type.equals("2")) {
            //绑定视图
            addGoodsViews(revisionRecordViewHolder.ll_container, item.goods_list);

            revisionRecordViewHolder.tv_order_sn.setText("订单号：" + item.order_sn);
            revisionRecordViewHolder.tv_end_time.setText("核销时间：" + DateUtil.formatTimestampString(item.end_time));
            String shop_name;
            // Picks the party name: an empty or "0" store_id gives the literal shop label,
            // store_type "0" gives store_name, "1" gives multi_store_name, and anything else gives
            // an empty name. For example, store_id "7" with store_type "1" shows multi_store_name.
            if (StringUtils.isEmpty(item.store_id) || "0".equals(item.store_id)) {
                shop_name = "店铺";
            } else {
                if ("0".equals(item.store_type)) {
                    shop_name = item.store_name;
                } else if ("1".equals(item.store_type)) {
                    shop_name = item.multi_store_name;
                } else {
                    shop_name = "";
                }
            }
            revisionRecordViewHolder.tv_store_name.setText("核销方：" + shop_name);
            revisionRecordViewHolder.tv_revision_user_name.setText("核销员：" + item.revision_user_name);
        } else {
            //需要判断是订单核销还是单个虚拟商品码
            if (!StringUtils.isEmpty(item.virtual_code)) {
                //单个虚拟码
                if (!StringUtils.isEmpty(item.goods_image)) {
                    // The image is loaded only when goods_image is non-empty, and its path is
                    // first made absolute through AppUtils.toAbsoluteUrl.
                    AppUtils.loadImage(
                            revisionRecordViewHolder.goodsImageView.getContext(),
                            AppUtils.toAbsoluteUrl(item.goods_image),
                            revisionRecordViewHolder.goodsImageView);
                }
                revisionRecordViewHolder.tv_goods_name.setText(item.goods_name);

                // Hides the spec line when spec_info is empty, so no blank line is left in the
                // row.
                if (!StringUtils.isEmpty(item.spec_info)) {
                    revisionRecordViewHolder.goodsSpecTextView.setVisibility(View.VISIBLE);
                    revisionRecordViewHolder.goodsSpecTextView.setText(item.spec_info);
                } else {
                    revisionRecordViewHolder.goodsSpecTextView.setVisibility(View.GONE);
                }
                // For a single virtual code, the code itself is shown in the order-number view.
                revisionRecordViewHolder.tv_order_sn.setText("兑换码:" + item.virtual_code);
            } else {
                //订单核销
                if (!StringUtils.isEmpty(item.goods_list.get(0).goods_image)) {
                    // Order redemptions show only the first entry of goods_list, so that list
                    // needs at least one element or get(0) throws.
                    AppUtils.loadImage(
                            revisionRecordViewHolder.goodsImageView.getContext(),
                            AppUtils.toAbsoluteUrl(item.goods_list.get(0).goods_image),
                            revisionRecordViewHolder.goodsImageView);
                }
                revisionRecordViewHolder.tv_goods_name.setText(item.goods_list.get(0).goods_name);
                revisionRecordViewHolder.tv_order_sn.setText("兑换单号:" + item.order_sn);
            }

            // Both virtual cases share the end-time line, which is formatted by
            // DateUtil.formatTimestampString.
            revisionRecordViewHolder.tv_end_time.setText("核销时间:" + DateUtil.formatTimestampString(item.end_time));
        }

    }

    /**
     * 添加商品信息底部的View
     */
    private void addGoodsViews(LinearLayout ll_container, List<RevisionRecordModel.RevisionRecordDataModel.RevisionRecordListModel.GoodsListBean> goods_list) {
        // Clears the container first because recycled rows reuse it; without this, goods names
        // from earlier rows would pile up.
        ll_container.removeAllViews();
        // Adds one TextView per goods entry in list order; an empty list leaves the container
        // empty, and a null list throws.
        for (RevisionRecordModel.RevisionRecordDataModel.RevisionRecordListModel.GoodsListBean item : goods_list) {
            TextView textView = new TextView(ll_container.getContext());
            textView.setTextColor(ll_container.getContext().getColor(R.color.colorOne));
            textView.setTextSize(14f);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            // The 10-pixel bottom padding spaces out the stacked goods names.
            textView.setPadding(0, 0, 0, 10);
            textView.setText(item.goods_name + "\n");
            ll_container.addView(textView);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The layout is fixed when the holder is created, based on the type at that moment.
        View goodsInfoItemView = LayoutInflater.from(parent.getContext()).inflate(type.equals("2") ? R.layout.item_normal_revision_record : R.layout.item_virtual_revision_record, parent, false);
        return new RevisionRecordViewHolder(goodsInfoItemView);
    }

    public void setType(String type) {
        this.type = type;
    }
}
