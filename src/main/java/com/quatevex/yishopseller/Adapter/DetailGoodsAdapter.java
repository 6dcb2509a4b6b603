/*
 * Binds order-detail goods rows through the shared list adapter base, which is given
 * item_details_goods as the row layout. Each row shows an image or a placeholder, a name that may
 * carry activity tags, either a points amount or a formatted price, an optional spec line, a
 * quantity, and an optional status label taken from the first button.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.View;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfoModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.GoodsLabelUtils;
import com.quatevex.yishopseller.View.TagTextView;
import com.quatevex.yishopseller.ViewHolder.DetailGoodsListViewHolder;

import app.adapter.BaseListAdapter;
import app.resource.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class DetailGoodsAdapter extends BaseListAdapter<GoodsInfoModel, DetailGoodsListViewHolder> {

    public DetailGoodsAdapter() {
        this(new ArrayList<GoodsInfoModel>());
    }

    public DetailGoodsAdapter(List<GoodsInfoModel> models) {
        super(R.layout.item_details_goods, models);
    }

    @Override
    public void bindViewHolder(int position, int viewType, DetailGoodsListViewHolder viewHolder, GoodsInfoModel model) {
        // Empty image paths fall back to the bundled placeholder; other paths are made absolute
        // before loading.
        if (StringUtils.isEmpty(model.goods_image)) {
            viewHolder.orderDetailsGoodsImageView.setImageResource(R.mipmap.pl_image);
        } else {
            AppUtils.loadImage(viewHolder.orderDetailsGoodsImageView.getContext(), AppUtils.toAbsoluteUrl(model.goods_image), viewHolder.orderDetailsGoodsImageView);
        }

        ArrayList<TagTextView.TagItem> tagItems = new ArrayList<>();
        // buy_type 6 shows the bare name; every other type converts act_labels into tag items
        // drawn with the name.
        if (model.buy_type != 6) {
            GoodsLabelUtils.convertActLabels(model.act_labels, tagItems);
            viewHolder.orderDetailsGoodsNameTextView.setTags(tagItems, model.goods_name);
        }else {
            viewHolder.orderDetailsGoodsNameTextView.setText(model.goods_name);
        }


        // A positive goods_integral replaces the price with a points figure, e.g. 50 shows "50积分";
        // zero or less shows the formatted goods_price.
        if (model.goods_integral > 0) {
            viewHolder.orderDetailsGoodsPriceTextView.setText(model.goods_integral + "积分");
        }else {
            viewHolder.orderDetailsGoodsPriceTextView.setText(AppUtils.formatPrice(model.goods_price));
        }

        if (StringUtils.isEmpty(model.spec_info)) {
            viewHolder.orderDetailsGoodsSpecTextView.setVisibility(View.GONE);
        } else {
            viewHolder.orderDetailsGoodsSpecTextView.setVisibility(View.VISIBLE);
            viewHolder.orderDetailsGoodsSpecTextView.setText(model.spec_info);
        }
        // Quantity source in priority order: delivery_number for points goods, then send_number
        // when not empty, then goods_number; e.g. send_number "2" shows "X2".
        if (model.goods_integral > 0) {
            viewHolder.orderDetailsGoodsNumTextView.setText("X" + model.delivery_number);
        }else if (!StringUtils.isEmpty(model.send_number)) {
            viewHolder.orderDetailsGoodsNumTextView.setText("X" + model.send_number);
        }else {
            viewHolder.orderDetailsGoodsNumTextView.setText("X" + model.goods_number);
        }
        // Only the first button's name is shown; the label hides when buttons is null or empty.
        if (!StringUtils.isNull(model.buttons) && model.buttons.size() > 0) {
            viewHolder.orderDetailsGoodsStatusTextView.setVisibility(View.VISIBLE);
            viewHolder.orderDetailsGoodsStatusTextView.setText(model.buttons.get(0).name);
        } else {
            viewHolder.orderDetailsGoodsStatusTextView.setVisibility(View.GONE);
        }

    }

    @Override
    public DetailGoodsListViewHolder createViewHolder(int viewType, View view, int itemViewType) {
        return new DetailGoodsListViewHolder(view);
    }
}
