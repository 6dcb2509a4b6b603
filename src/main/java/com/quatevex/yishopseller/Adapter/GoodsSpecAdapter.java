/*
 * Edits the price and stock of each SKU in goodsSkus, with one item_goods_sku row per entry, and
 * reports every user edit to a PriceChangeListener or NumberChangeListener along with the row
 * position and the new text. On each bind, the row's fields are filled from the model and tagged
 * with the position. They then get fresh TextWatchers, which replace the previous ones through
 * AppUtils.replaceTextWatcher and the textWatchers map. The adapter does not write edits back into
 * goodsSkus; the listeners receive them, so both must be set before the user can type.
 */
package com.quatevex.yishopseller.Adapter;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsSku.GoodsSkuModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.GoodsSpecViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class GoodsSpecAdapter extends RecyclerView.Adapter<GoodsSpecViewHolder> {
    private PriceChangeListener priceListener;
    private  NumberChangeListener numberListener;
    /**
     * Public and final, so callers fill or clear this list directly and then notify the adapter.
     */
    public  final List<GoodsSkuModel> goodsSkus = new ArrayList<>();
    /**
     * Keeps the current watcher for each EditText. The weak keys let an entry go once its view is
     * no longer referenced elsewhere.
     */
    private final Map<View, TextWatcher> textWatchers = new WeakHashMap<>();

    public GoodsSpecAdapter() {
    }

    public void setNumberListener(NumberChangeListener listener){
        this.numberListener = listener;
    }
    public void setPriceListener(PriceChangeListener listener){
        this.priceListener = listener;
    }

    @Override
    public int getItemCount() {
        return goodsSkus.size();
    }

    @Override
    public GoodsSpecViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_sku, parent, false);
        return new GoodsSpecViewHolder(view);
    }
    public interface NumberChangeListener{
        void onNumberChanged(int position, String number);
    }

    public interface PriceChangeListener{
        void onPriceChanged(int position, String price);
    }
    @Override
    public void onBindViewHolder(GoodsSpecViewHolder holder, int position) {

        GoodsSkuModel goodsSkuModel = goodsSkus.get(position);
        // Spec names joined with </br> are shown on one line; for example, "Red</br>XL" becomes
        // "Red + XL".
        holder.goodsSpecTextView.setText(goodsSkuModel.spec_names.replace("</br>"," + "));
        // These setText calls run before the new watchers are attached. The watchers report only
        // while their field has focus, which keeps bind-time text changes on an unfocused field
        // away from the listeners.
        holder.goodsSpecPriceEditText.setText(goodsSkuModel.goods_price);
        holder.goodsSpecNumEditText.setText(goodsSkuModel.goods_number);

        // Quantity accepts whole numbers only, while price also accepts a decimal point.
        holder.goodsSpecNumEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The tag records which position the view currently shows, and each watcher compares it
        // with the position it captured.
        holder.goodsSpecPriceEditText.setTag(position);
        holder.goodsSpecPriceEditText.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        holder.goodsSpecNumEditText.setTag(position);


        TextWatcher priceWatcher = new TextWatcher() {
                           @Override
                           public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                           }

                           @Override
                           public void onTextChanged(CharSequence s, int start, int before, int count) {

                           }

                           @Override
                           public void afterTextChanged(Editable s) {
                               // Reports only if this view still shows the same position and has
                               // focus. For example, a watcher made for position 2 stays silent
                               // after the view is rebound with tag 5.
                               if(Integer.parseInt(String.valueOf(holder.goodsSpecPriceEditText.getTag())) == position ){
                                   if( holder.goodsSpecPriceEditText.hasFocus()){
                                       priceListener.onPriceChanged(position,s.toString());

                                   }
                               }

                           }
                       };
        AppUtils.replaceTextWatcher(textWatchers, holder.goodsSpecPriceEditText, priceWatcher);
        TextWatcher numberWatcher = new TextWatcher() {
                                                               @Override
                                                               public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                                               }

                                                               @Override
                                                               public void onTextChanged(CharSequence s, int start, int before, int count) {

                                                               }

                                                               @Override
                                                               public void afterTextChanged(Editable s) {
                                                                   if(Integer.parseInt(String.valueOf(holder.goodsSpecNumEditText.getTag())) == position ){
                                                                       if(holder.goodsSpecNumEditText.hasFocus()) {
                                                                           numberListener.onNumberChanged(position, s.toString());

                                                                       }
                                                                   }

                                                               }
                                                           };
        AppUtils.replaceTextWatcher(textWatchers, holder.goodsSpecNumEditText, numberWatcher);
    }


}
