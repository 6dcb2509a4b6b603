/*
 * Shows each required goods attribute as a row that opens and closes when tapped. A closed row
 * shows the chosen value. An open row shows either a free-text field (attr_style "2") or a nested
 * AttributeInfoAdapter list of values. Taps on the row go to the inherited clickListener tagged
 * VIEW_TYPE_ITEM. Value picks go to attributeListener, and typed text goes to inputListener with
 * the row position. Both listeners must be set before rows are bound, because each bind passes
 * them on.
 */
package com.quatevex.yishopseller.Adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsAttribute.GoodsAttributeInfoModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.ViewHolderGoodsRequiredAttribute;
import com.quatevex.yishopseller.callback.IndexedCallback;
import com.quatevex.yishopseller.constant.ViewType;

import app.resource.common.util.StringUtils;

public class RequiredAttributeAdapter extends BaseFooterAdapter {

    private IndexedCallback inputListener;
    /**
     * Passed to every nested value adapter. Its callbacks therefore receive the nested value list
     * and index, not this adapter's row position.
     */
    private AttributeInfoAdapter.AttributeClickListener attributeListener;


    @Override
    protected void onBindItem(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolderGoodsRequiredAttribute holder = (ViewHolderGoodsRequiredAttribute) viewHolder;
        GoodsAttributeInfoModel item = (GoodsAttributeInfoModel) getItems().get(position);
        holder.nameTextView.setText(item.attr_name);
        // is_required "1" shows the marker. Other values hide it with INVISIBLE, which keeps its
        // space.
        if(item.is_required.equals("1")){
            //必须选中
            holder.pointTipTextView.setVisibility(View.VISIBLE);
        }else{
            holder.pointTipTextView.setVisibility(View.INVISIBLE);
        }


        // A new nested adapter is made on every bind. Its style is set before its items are added
        // and refreshed, because its own bind reads the style. Without values the nested list is
        // cleared so a recycled row shows no stale values.
        if(!StringUtils.isEmpty(item.attr_values) && item.attr_values.size()>0){
            AttributeInfoAdapter attributeInfoAdapter = new AttributeInfoAdapter(attributeListener);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holder.recyclerView.getContext());
            holder.recyclerView.setLayoutManager(linearLayoutManager);
            holder.recyclerView.setAdapter(attributeInfoAdapter);
            attributeInfoAdapter.setStyle(item.attr_style);
            if(!StringUtils.isEmpty(item.attr_values) && item.attr_values.size()>0) {
                attributeInfoAdapter.addItems(item.attr_values);
                attributeInfoAdapter.notifyDataSetChanged();
            }
        }else{
            holder.recyclerView.setAdapter(null);
        }

        // A recycled holder still carries the watcher from its earlier row. Removing it first
        // stops one edit from reporting to several positions.
        if (holder.textEditText.getTag() instanceof TextWatcher) {
            holder.textEditText.removeTextChangedListener((TextWatcher) holder.textEditText.getTag());
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Typed text is delivered only when an input listener is present. The watcher
                // reports the position captured at bind time.
                if (!AppUtils.isEmptyObject(inputListener)) {
                    inputListener.onItem(position, editable.toString());
                }
            }
        };
        // 监听 textEditText 的输入
        holder.textEditText.addTextChangedListener(watcher);
        // 将 watcher 设置为 textEditText 的 tag 值, 方便在后面判断并取消注册
        holder.textEditText.setTag(watcher);

        holder.selectedAttributeNameTextView.setText(item.selectedAttribute);

        // Open rows hide the summary text and show the up arrow. Closed rows show the summary and
        // down arrow and hide both inputs.
        if(item.isOpenAttribute == true){
            holder.selectedAttributeNameTextView.setVisibility(View.INVISIBLE);
            holder.arrowImageView.setImageResource(R.mipmap.btn_up_arrow);
            if(item.attr_style.equals("2")){
                //文本输入框，自己手动输入属性
                holder.textEditText.setVisibility(View.VISIBLE);
                // The watcher is detached while the stored value is written into the field.
                // Otherwise the write would reach inputListener as if the user had typed it.
                holder.textEditText.removeTextChangedListener(watcher);
                holder.textEditText.setText(item.selectedAttribute);
                holder.textEditText.addTextChangedListener(watcher);
                holder.recyclerView.setVisibility(View.GONE);
            }else{
                holder.textEditText.setVisibility(View.GONE);
                holder.recyclerView.setVisibility(View.VISIBLE);
            }
        }else{
            holder.selectedAttributeNameTextView.setVisibility(View.VISIBLE);
            holder.textEditText.setVisibility(View.GONE);
            holder.recyclerView.setVisibility(View.GONE);
            holder.arrowImageView.setImageResource(R.mipmap.btn_down_arrow);
        }

        holder.itemView.setOnClickListener(clickListener);
        AppUtils.setViewState(holder.itemView, ViewType.VIEW_TYPE_ITEM);
        StringUtils.setViewPosition(holder.itemView, position);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_required_attribute, parent, false);
        return new ViewHolderGoodsRequiredAttribute(view);
    }

    public void setAttributeListener(AttributeInfoAdapter.AttributeClickListener attributeListener) {
        this.attributeListener = attributeListener;
    }

    public void setInputListener(IndexedCallback inputListener) {
        this.inputListener = inputListener;
    }

}
