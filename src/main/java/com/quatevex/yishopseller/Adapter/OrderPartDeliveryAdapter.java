/*
 * Lists order goods for a partial shipment. The seller sees ordered and already-sent counts and
 * enters how many to send now. deliveryList may hold any objects, but only GoodsInfoModel entries
 * get a real row, and the rest get an empty view. The editable flag switches between entering
 * quantities and choosing goods with checkboxes. Both the quantity field and the checkbox are
 * tagged with their position, so textWatcherCallback and clickListener can write back to the right
 * model.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfoModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.OrderPartDeliveryViewHolder;
import com.quatevex.yishopseller.constant.ViewType;

import app.adapter.EditTextWatcher;
import app.resource.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

//部分发货商品列表adapter
public class OrderPartDeliveryAdapter extends RecyclerView.Adapter {
    /**
     * Typed as Object so that other entries can sit in the list; they are laid out as empty views.
     */
    public final List<Object> deliveryList;
    public View.OnClickListener clickListener;
    public EditTextWatcher.TextChangeListener textWatcherCallback;
    /**
     * Read at bind time. Each row's field and checkbox state comes from it, so the owner must
     * rebind rows after changing it.
     */
    public boolean editable;

    public OrderPartDeliveryAdapter() {
        deliveryList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return createDeliveryHolder(parent);
            default:
                // Non-goods entries get a blank View so that the list still has a holder for them;
                // binding leaves it untouched.
                return new RecyclerView.ViewHolder(new View(parent.getContext())) {
                };
        }
    }

    @Override
    public int getItemCount() {
        return deliveryList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (deliveryList.get(position) instanceof GoodsInfoModel) {
            return 0;
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only type 0 is bound; the blank holder needs no data.
        switch (getItemViewType(position)) {
            case 0:
                bindDeliveryHolder((OrderPartDeliveryViewHolder) holder, position);
                break;
        }
    }

    public RecyclerView.ViewHolder createDeliveryHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_part_delivery_goods, parent, false);
        return new OrderPartDeliveryViewHolder(view);
    }

    //部分发货 商品列表
    private void bindDeliveryHolder(OrderPartDeliveryViewHolder deliveryViewHolder, int position) {
        // Both send_number_max and delivery_not_send_number feed the conditions below.
        // send_number_max must parse as an int, or parseInt throws.
        GoodsInfoModel goodsInfoModel = (GoodsInfoModel) deliveryList.get(position);
        //加载图片
        AppUtils.loadImage(deliveryViewHolder.goodsImageView.getContext(), AppUtils.toAbsoluteUrl(goodsInfoModel.goods_image), deliveryViewHolder.goodsImageView);
        //商品名字
        deliveryViewHolder.goodsNameTextView.setText(goodsInfoModel.goods_name);
        //订单商品数量
        deliveryViewHolder.goodsNumberTextView.setText("数量 x" + goodsInfoModel.goods_number);
        //已发货数量
        deliveryViewHolder.sendNumberTextView.setText("已发货数量 x" + goodsInfoModel.send_number);
        //本次发货数量
        // input_send_number is set once when the list loads, as send_number_max minus
        // delivery_not_send_number (e.g. 5 − 2 = 3), and then holds the typed number. The position
        // tag is set first, since setText reports to the watcher, which stores by that tag.
        StringUtils.setViewPosition(deliveryViewHolder.sendNumberMaxEditText, position);
        // Concatenating with an empty string turns the int into text, e.g. 3 becomes "3".
        deliveryViewHolder.sendNumberMaxEditText.setText("" + goodsInfoModel.input_send_number);
        // The quantity field is open only in edit mode and while send_number_max is above
        // delivery_not_send_number. For example, 5 > 2 allows editing, but 2 > 2 does not.
        if ((Integer.parseInt(goodsInfoModel.send_number_max) > goodsInfoModel.delivery_not_send_number) && editable) {
            deliveryViewHolder.sendNumberMaxEditText.setEnabled(true);
            deliveryViewHolder.sendNumberMaxEditText.setBackgroundResource(R.drawable.white_button_two);
            // Moves the cursor to the end of the text set above, e.g. index 1 for "3".
            deliveryViewHolder.sendNumberMaxEditText.setSelection((goodsInfoModel.input_send_number + "").length());
        } else {
            deliveryViewHolder.sendNumberMaxEditText.setEnabled(false);
            deliveryViewHolder.sendNumberMaxEditText.setBackgroundResource(R.drawable.shape_rectangle_gray);
        }
        // The checkbox appears only outside edit mode, and only when send_number_max exceeds
        // delivery_not_send_number. That is the same condition as for the quantity field above.
        if (!editable) {
            if (Integer.parseInt(goodsInfoModel.send_number_max) > goodsInfoModel.delivery_not_send_number) {
                deliveryViewHolder.item_checkbox.setVisibility(View.VISIBLE);
                // The box shows the model's isChoice on each bind, so a recycled checkbox takes
                // this row's state.
                deliveryViewHolder.item_checkbox.setChecked(goodsInfoModel.isChoice);
                AppUtils.setViewState(deliveryViewHolder.item_checkbox, ViewType.VIEW_TYPE_CHECK);
                StringUtils.setViewPosition(deliveryViewHolder.item_checkbox, position);
                deliveryViewHolder.item_checkbox.setOnClickListener(clickListener);
            } else {
                deliveryViewHolder.item_checkbox.setVisibility(View.GONE);
            }
        } else {
            deliveryViewHolder.item_checkbox.setVisibility(View.GONE);
        }
        // The field is tagged with the edit view state on every row, whether or not it is enabled.
        // It receives the shared text callback last.
        AppUtils.setViewState(deliveryViewHolder.sendNumberMaxEditText, ViewType.VIEW_TYPE_EDIT);
        deliveryViewHolder.sendNumberMaxEditText.setTextWatcherListener(textWatcherCallback);
    }
}
