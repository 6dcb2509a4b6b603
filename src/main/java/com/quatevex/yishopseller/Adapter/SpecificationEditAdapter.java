/*
 * Lists each SKU of a goods item with its joined spec value names, an editable stock field and an
 * editable price field. Edits are written straight back into that row's SkuModel. A recycled row
 * still carries the watchers from its last bind in each field's tag. Those watchers are silenced
 * while new text is set, then removed, and new watchers that capture the current SkuModel are
 * attached. A separate price-format watcher per field is tracked in a map, because the tag already
 * holds the price watcher.
 */
package com.quatevex.yishopseller.Adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo.PublishGoodsInfo.SkuModel;
import com.quatevex.yishopseller.ResponseModel.Specification.SpecificationAttributeModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.PriceTextWatcher;
import com.quatevex.yishopseller.ViewHolder.Specification.ViewHolderSpecificationEdit;

import app.resource.common.util.StringUtils;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 修改商品属性列表适配器
 */
public class SpecificationEditAdapter extends BaseFooterAdapter {

    /**
     * "1" hides the price field and its underline. Any other value shows them.
     */
    protected String priceHidden = "0";

    /**
     * Despite the name, true lets the watchers write into their SkuModel, and false makes them
     * return without writing.
     */
    private boolean suppressWatcher;

    /**
     * The price format watcher currently attached to each price field.
     */
    private final Map<View, TextWatcher> priceFormatWatchers = new WeakHashMap<>();

    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, int position) {
        // Positions outside the item list are skipped, so the holder keeps whatever it showed
        // before.
        if (AppUtils.isIndexOutOfBounds(position, getItems())) {
            return;
        }
        final SkuModel skuModel = (SkuModel) getItems().get(position);
        ViewHolderSpecificationEdit viewHolder = (ViewHolderSpecificationEdit) holder;
        String name = "";
        Map<String, SpecificationAttributeModel> map = skuModel.specs;
        StringBuilder stringBuilder = new StringBuilder();
        // Joins the non-empty value names in the map's iteration order, each followed by a comma;
        // for example "Red,XL,".
        for (Map.Entry<String, SpecificationAttributeModel> entry : map.entrySet()) {
            SpecificationAttributeModel attributeItemModel = entry.getValue();
            if (!StringUtils.isEmpty(attributeItemModel.attr_vname)) {
                stringBuilder.append(attributeItemModel.attr_vname);
                stringBuilder.append(",");
            }
        }
        name = stringBuilder.toString();
        try {
            // Removes the trailing comma: "Red,XL," becomes "Red,XL". With no names the call
            // throws, the exception is caught, and name stays empty.
            name = name.substring(0, name.length() - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The old watchers are still attached at this point and still hold the SkuModel of the
        // previous row. Setting the flag to false stops the setText calls below from writing this
        // row's values into that SKU.
        this.suppressWatcher = false;
        viewHolder.nameTextView.setText(name);
        viewHolder.inventoryEditText.setText(skuModel.goods_number);
        if (priceHidden.equals("1")) {
            viewHolder.priceEditText.setVisibility(View.GONE);
            viewHolder.view_priceEditText_line.setVisibility(View.GONE);
        } else {
            viewHolder.priceEditText.setVisibility(View.VISIBLE);
            viewHolder.view_priceEditText_line.setVisibility(View.VISIBLE);
        }
        // The price is filled even when the field is hidden, so the SKU's current price stays in
        // the field.
        viewHolder.priceEditText.setText(skuModel.goods_price);
        this.suppressWatcher = true;
        // The tag holds the watcher added in the last bind of this view. Removing it leaves each
        // field with only the current row's watcher.
        if (viewHolder.inventoryEditText.getTag() instanceof TextWatcher) {
            viewHolder.inventoryEditText.removeTextChangedListener((TextWatcher) viewHolder.inventoryEditText.getTag());
        }
        if (viewHolder.priceEditText.getTag() instanceof TextWatcher) {
            viewHolder.priceEditText.removeTextChangedListener((TextWatcher) viewHolder.priceEditText.getTag());
        }

        TextWatcher inventoryTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!suppressWatcher) {
                    return;
                }
                // skuModel is captured per bind, so typing updates only the SKU shown in this row.
                skuModel.goods_number = s.toString();
            }
        };
        viewHolder.inventoryEditText.addTextChangedListener(inventoryTextWatcher);
        viewHolder.inventoryEditText.setTag(inventoryTextWatcher);

        TextWatcher priceTextWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!suppressWatcher) {
                    return;
                }
                skuModel.goods_price = s.toString();
            }
        };
        viewHolder.priceEditText.addTextChangedListener(priceTextWatcher);
        viewHolder.priceEditText.setTag(priceTextWatcher);
        // This watcher is kept in priceFormatWatchers keyed by the field, because the field's tag
        // already holds the price watcher.
        AppUtils.replaceTextWatcher(priceFormatWatchers, viewHolder.priceEditText, new PriceTextWatcher(viewHolder.priceEditText));
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_specification_edit, parent, false);
        return new ViewHolderSpecificationEdit(view);
    }

    public void setPriceHidden(String priceHidden) {
        this.priceHidden = priceHidden;
    }

}
