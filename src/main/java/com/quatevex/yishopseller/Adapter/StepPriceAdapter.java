/*
 * Edits a list of tiered price rows, each with a buy quantity field and a price field, with
 * stepPrices as the backing list. Every bind fills both fields from the model and removes the
 * TextWatchers a recycled holder carried, which are kept in each field's tag. It then attaches
 * fresh watchers tied to this position, and they forward edits to the StepPriceChangeListener. The
 * delete icon is tagged with VIEW_TYPE_DELETE and its position for the shared deleteClickListener.
 */
package com.quatevex.yishopseller.Adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo.StepPriceModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.ViewHolderStepPrice;
import com.quatevex.yishopseller.constant.ViewType;

import app.resource.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class StepPriceAdapter extends RecyclerView.Adapter<ViewHolderStepPrice> {
    public final List<StepPriceModel> stepPrices = new ArrayList<>();
    private View.OnClickListener deleteClickListener;
    private StepPriceChangeListener changeListener;

    /**
     * Watchers act only while this is true; it is set false around the setText calls in
     * onBindViewHolder.
     */
    private boolean ignoreTextChange;

    @Override
    public ViewHolderStepPrice onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutRes = 0;

        // Types 0, 1 and 2 all use the same top layout, and getItemViewType returns nothing else,
        // so layoutRes is never left at 0 here.
        switch (viewType) {
            case 0:
            case 1:
            case 2:
                layoutRes = R.layout.item_step_price_top;
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        return new ViewHolderStepPrice(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderStepPrice holder, final int position) {
        final StepPriceModel stepPriceModel = stepPrices.get(position);

        // Filling the fields fires the watchers still attached from the previous bind. With the
        // flag false they return early, so the old position's model and listener are not touched.
        ignoreTextChange = false;
        holder.buyNumberEditTex.setText(stepPriceModel.step_number);
        holder.priceEditText.setText(stepPriceModel.step_price);
        ignoreTextChange = true;

        holder.deleteImageView.setOnClickListener(deleteClickListener);

        AppUtils.setViewState(holder.deleteImageView, ViewType.VIEW_TYPE_DELETE);
        StringUtils.setViewPosition(holder.deleteImageView, position);
        //先删除旧的 textWatch
        if (holder.buyNumberEditTex.getTag() instanceof TextWatcher) {
            TextWatcher textWatcher = (TextWatcher) holder.buyNumberEditTex.getTag();
            holder.buyNumberEditTex.removeTextChangedListener(textWatcher);
        }

        if (holder.priceEditText.getTag() instanceof TextWatcher) {
            TextWatcher textWatcher = (TextWatcher) holder.priceEditText.getTag();
            holder.priceEditText.removeTextChangedListener(textWatcher);
        }

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!ignoreTextChange) {
                    return;
                }
                // The quantity watcher only notifies the listener and does not write step_number
                // to the model; changeListener must be set before the user types.
                changeListener.onNumberChanged(s.toString(),position);
            }
        };

        holder.buyNumberEditTex.addTextChangedListener(watcher);
        holder.buyNumberEditTex.setTag(watcher);

        //针对金额处理
        TextWatcher watcher1 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!ignoreTextChange) {
                    return;
                }

                String values = s.toString();
                // A lone "." is cleared, and the cleared text re-enters this watcher as an empty
                // string, which is then stored and reported.
                if (s.length() == 1 && s.toString().equals(".")) {
                    holder.priceEditText.setText("");
                    return;
                }
                int pos = values.indexOf(".");
                stepPriceModel.step_price = s.toString().trim();
                changeListener.onPriceChanged(s.toString(),position);
                // Text with no dot, or with a dot as its first character, stops here after one
                // update.
                if (pos <= 0) {
                    return;
                }
                // With more than two decimals, the character after the second decimal is deleted.
                // For example, "12.345" has its dot at 2 and three decimals, so index 5 is
                // removed, giving "12.34". Editing s here runs this watcher again, so the listener
                // can be told about one edit several times.
                if (values.length() - pos - 1 > 2) {
                    s.delete(pos + 3, pos + 4);
                }

                stepPriceModel.step_price = s.toString().trim();
                changeListener.onPriceChanged(s.toString(),position);
            }
        };

        holder.priceEditText.addTextChangedListener(watcher1);
        holder.priceEditText.setTag(watcher1);
    }


    @Override
    public int getItemCount() {
        return stepPrices.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A single row gets type 0 because position 0 is tested before the last position; with
        // three rows the types are 0, 1 and 2.
        if (position == 0) {
            return 0;
        }

        if (position == stepPrices.size() - 1) {
            return 2;
        }

        return 1;
    }

    public void setDeleteClickListener(View.OnClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    public void setChangeListener(StepPriceChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public interface StepPriceChangeListener {
        void onPriceChanged(String price,int position);
        void onNumberChanged(String number,int position);
    }
}
