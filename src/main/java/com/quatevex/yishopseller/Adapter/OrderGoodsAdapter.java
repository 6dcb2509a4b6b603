/*
 * Binds the goods rows of an order. Each row shows the image, the tagged name, a pickup tag, a
 * points or cash price, the spec, the quantity, the first status button and divider lines. Goods
 * with gifts also get a nested five-column grid built with OrderGiftGoodsAdapter. Each bind
 * creates a new gift adapter and fills it from the item's gifts_list map through the shared
 * giftList buffer. The whole row uses one click listener, tagged with a view state and with the
 * constructor's sourceType as its position tag. Gift image taps go to the ProgressCallback set
 * through setImageClickListener.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsGiftModel;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfoModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.GoodsLabelUtils;
import com.quatevex.yishopseller.View.TagTextView;
import com.quatevex.yishopseller.ViewHolder.OrderGoodsViewHolder;
import com.quatevex.yishopseller.callback.ProgressCallback;
import com.quatevex.yishopseller.constant.ViewType;

import app.resource.common.util.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 商品列表
 */
public class OrderGoodsAdapter extends RecyclerView.Adapter<OrderGoodsViewHolder> {

    /**
     * Filled by the owner. Its size also decides which row is last, and so which divider lines are
     * hidden.
     */
    public final List<GoodsInfoModel> goodsList;
    /**
     * A scratch buffer reused on every bind that has gifts. It is cleared first and its contents
     * are copied into the gift adapter's own list, so later binds do not change an earlier row's
     * gifts.
     */
    private final List<GoodsGiftModel> giftList = new ArrayList<>();

    private View.OnClickListener clickListener;
    private ProgressCallback imageClickListener;

    /**
     * Stored once and written as the position tag of every row, so all rows of this adapter carry
     * the same tag value.
     */
    private final int sourceType;

    public OrderGoodsAdapter(int sourceType) {
        this.sourceType = sourceType;
        goodsList = new ArrayList<>();
    }

    @NonNull
    @Override
    public OrderGoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_orders_goods, parent, false);
        return new OrderGoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderGoodsViewHolder holder, final int position) {
        // 加载图片
        GoodsInfoModel product = goodsList.get(position);
        // goods_image is compared with equals, so it must not be null here. An empty value falls
        // back to the placeholder.
        if (!product.goods_image.equals("")) {
            AppUtils.loadImage(holder.orderGoodsImageView.getContext(), AppUtils.toAbsoluteUrl(product.goods_image), holder.orderGoodsImageView);
        } else {
            holder.orderGoodsImageView.setImageResource(R.mipmap.pl_image);
        }

        ArrayList<TagTextView.TagItem> tagList = new ArrayList<>();

        GoodsLabelUtils.convertActLabels(product.act_labels, tagList);

        holder.orderGoodsNameTextView.setTags(tagList, product.goods_name);
        // 设置提货标签显示状态
        holder.tv_goods_pickup_tag.setVisibility(product.pickup_id > 0 ? View.VISIBLE : View.GONE);
        //积分商品
        if (product.goods_integral > 0) {
            // Points goods keep the spec to one line. Cash goods allow two lines and format the
            // price through AppUtils.formatPrice.
            holder.orderGoodsPriceTextView.setText(product.goods_integral + "积分");
            holder.orderGoodsSpecTextView.setLines(1);
            holder.orderGoodsSpecTextView.setText(product.spec_info);
        } else {
            holder.orderGoodsPriceTextView.setText(AppUtils.formatPrice(product.goods_price));
            holder.orderGoodsSpecTextView.setLines(2);
            holder.orderGoodsSpecTextView.setText(product.spec_info);
        }

        // A non-empty send_number wins over goods_number. For example, goods_number 3 with
        // send_number "1" shows "X1".
        if (StringUtils.isEmpty(product.send_number))
            holder.orderGoodsNumTextView.setText("X" + product.goods_number);
        else
            holder.orderGoodsNumTextView.setText("X" + product.send_number);

        if (!StringUtils.isEmpty(product.buttons) && product.buttons.size() > 0) {
            holder.orderGoodsStatusTextView.setVisibility(View.VISIBLE);
            holder.orderGoodsStatusTextView.setText(product.buttons.get(0).name);
        } else {
            holder.orderGoodsStatusTextView.setVisibility(View.GONE);
        }
        // The last row hides its divider, but the gift branch below may turn it back on.
        if (position == goodsList.size() - 1) {
            holder.orderGoodsLine.setVisibility(View.GONE);
        } else {
            holder.orderGoodsLine.setVisibility(View.VISIBLE);
        }

        if (!StringUtils.isEmpty(product.gifts_list)) {
            holder.orderGiftGoodsTextView.setVisibility(View.VISIBLE);
            holder.orderGiftGoodsRecyclerView.setVisibility(View.VISIBLE);
            // Rows with gifts always show orderGoodsLine, even on the last row. On the last row,
            // orderGoodsTwoLine is hidden instead.
            holder.orderGoodsLine.setVisibility(View.VISIBLE);

            if (position == goodsList.size() - 1) {
                holder.orderGoodsTwoLine.setVisibility(View.GONE);
            } else {
                holder.orderGoodsTwoLine.setVisibility(View.VISIBLE);
            }

            // 配置赠品列表
            OrderGiftGoodsAdapter adapter = new OrderGiftGoodsAdapter();
            // The image callback is read at bind time, so a listener set after binding reaches
            // only rows bound later.
            adapter.setListener(imageClickListener);
            // Shows five gifts per grid row. The layout manager is replaced on every bind.
            GridLayoutManager layoutManager = new GridLayoutManager(holder.orderGiftGoodsRecyclerView.getContext(), 5);
            holder.orderGiftGoodsRecyclerView.setLayoutManager(layoutManager);

            //组装数据
            Set<Map.Entry<String, GoodsGiftModel>> set = product.gifts_list.entrySet();
            Iterator<Map.Entry<String, GoodsGiftModel>> iterator = set.iterator();
            Map.Entry<String, GoodsGiftModel> me;
            GoodsGiftModel gitGoodsInfo;
            // Gifts are gathered in the map's iteration order, and the map keys are dropped.
            giftList.clear();
            while (iterator.hasNext()) {
                me = iterator.next();
                gitGoodsInfo = me.getValue();
                giftList.add(gitGoodsInfo);
            }

            adapter.giftList.clear();
            adapter.giftList.addAll(giftList);

            holder.orderGiftGoodsRecyclerView.setAdapter(adapter);
        } else {
            holder.orderGiftGoodsTextView.setVisibility(View.GONE);
            holder.orderGiftGoodsRecyclerView.setVisibility(View.GONE);
            holder.orderGoodsTwoLine.setVisibility(View.GONE);
        }
        // Every row shares clickListener; the tags set next mark the tap as an item tap with
        // sourceType attached.
        holder.orderGoodsAll.setOnClickListener(clickListener);
        AppUtils.setViewState(holder.orderGoodsAll, ViewType.VIEW_TYPE_ITEM);
        StringUtils.setViewPosition(holder.orderGoodsAll, sourceType);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setImageClickListener(ProgressCallback imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }
}
