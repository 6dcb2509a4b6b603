/*
 * Builds a store-settings list from view models: group titles, setting rows, and loading and
 * no-more footers. getItemViewType picks the type from each model's class. A chain of helpers
 * binds each setting row, and each helper shows, hides or resets one widget from the model's
 * flags, so a recycled holder carries nothing over from its previous row. The editable field
 * writes each change back into the model's subTitle. Decimal fields also get a PriceTextWatcher,
 * recorded in a weak map keyed by the field. Clickable rows go to the inherited listener, tagged
 * with the model's viewType and position.
 */
package com.quatevex.yishopseller.Adapter;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.LengthInputFilter;
import com.quatevex.yishopseller.Util.PriceTextWatcher;
import com.quatevex.yishopseller.ViewHolder.ShopConfig.ViewHolderShopConfigItem;
import com.quatevex.yishopseller.ViewHolder.ShopConfig.ViewHolderShopConfigType;
import com.quatevex.yishopseller.ViewModel.ShopConfig.ViewModelShopConfigItem;
import com.quatevex.yishopseller.ViewModel.ShopConfig.ViewModelShopConfigType;
import com.quatevex.yishopseller.ViewModel.ViewModelLoading;
import com.quatevex.yishopseller.ViewModel.ViewModelNoMore;
import com.quatevex.yishopseller.button.AppContext;

import app.resource.common.util.StringUtils;

import java.util.Map;
import java.util.WeakHashMap;

public class ShopConfigAdapter extends BaseFooterAdapter {
    /**
     * Keyed weakly by EditText, so an entry goes away once its view is no longer referenced. It
     * records which price watcher is on each field, so that watcher can be taken off on rebind.
     */
    private final Map<View, TextWatcher> priceWatchers = new WeakHashMap<>();
    // 1001 没有更多，1002 加载中，1003 设置项，1004 分组标题
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Footer types go to the inherited createFooterHolder. Every other type, including 1003,
        // gets a setting-row holder.
        switch (viewType) {
            case 1001:
            case 1002:
                return createFooterHolder(parent, viewType);
            case 1004:
                return createTypeViewHolder(parent);
            default:
                return createItemViewHolder(parent, viewType);
        }
    }

    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, int position) {
        // Group titles go to bindType and everything else to bindItem, which casts to
        // ViewModelShopConfigItem.
        if (getItemViewType(position) == 1004) {
            bindType((ViewHolderShopConfigType) holder, position);
        } else {
            bindItem((ViewHolderShopConfigItem) holder, position);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_config, parent, false);
        return new ViewHolderShopConfigItem(view);
    }

    private void bindItem(ViewHolderShopConfigItem holder, int position) {
        if (AppUtils.isIndexOutOfBounds(position, getItems())) {
            return;
        }

        final ViewModelShopConfigItem viewModel = (ViewModelShopConfigItem) getItems().get(position);

        // Any exception is printed and swallowed, and the row stays bound only up to the step that
        // failed.
        try {
            holder.titleTextView.setText(viewModel.title);
            holder.subTitleTextView.setHint(viewModel.subTitleHint);
            holder.subTitleTextView.setText(viewModel.subTitle);
            bindRedDot(holder, viewModel);
            bindLogo(holder, viewModel);
            bindRightImage(holder, viewModel);
            bindSwitch(holder, viewModel);
            bindRadioGroup(holder, viewModel);
            bindEditText(holder,viewModel);
            // Rows without a viewType get no listener and are made non-clickable. This clears any
            // listener a recycled holder still has from a clickable row.
            if (!AppUtils.isEmptyObject(viewModel.viewType)) {
                holder.itemView.setOnClickListener(clickListener);
                AppUtils.setViewState(holder.itemView, viewModel.viewType);
                StringUtils.setViewPosition(holder.itemView, position);
            } else {
                holder.itemView.setOnClickListener(null);
                holder.itemView.setClickable(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void bindType(ViewHolderShopConfigType holder, int position) {
        if (AppUtils.isIndexOutOfBounds(position, getItems())) {
            return;
        }

        final ViewModelShopConfigType viewModel = (ViewModelShopConfigType) getItems().get(position);
        try {
            holder.typeTextView.setText(viewModel.type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void bindEditText(ViewHolderShopConfigItem holder, final ViewModelShopConfigItem viewModel){
        // Any price watcher from an earlier bind of this field is removed first, whether or not
        // the new row needs one.
        TextWatcher oldPriceWatcher = priceWatchers.remove(holder.editText);
        if (oldPriceWatcher != null) {
            holder.editText.removeTextChangedListener(oldPriceWatcher);
        }

        if (viewModel.editTextShow) {
            holder.editText.setVisibility(View.VISIBLE);
            holder.editText.setHint(viewModel.editTextHint);
            // The previous row's watcher, kept in the view tag, is removed before setText.
            // Otherwise setting this row's text would fire it and overwrite the previous model's
            // subTitle.
            if(holder.editText.getTag() instanceof TextWatcher) {
                holder.editText.removeTextChangedListener((TextWatcher) holder.editText.getTag());
            }
            holder.editText.setText(viewModel.subTitle);
            // Added after setText, so loading the initial text does not fire it. Each edit then
            // writes the full text into this row's model.
            TextWatcher listener = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    viewModel.subTitle = s.toString();
                }
            };
            holder.editText.addTextChangedListener(listener);
            // Kept in the tag so the next bind of this holder can find the watcher and detach it.
            holder.editText.setTag(listener);
        }else{
            holder.editText.setVisibility(View.GONE);
        }
        // 8194 is TYPE_CLASS_NUMBER (2) plus TYPE_NUMBER_FLAG_DECIMAL (8192). Only decimal fields
        // get a PriceTextWatcher, which is recorded through the map.
        if (viewModel.editTextType == 8194) {
            AppUtils.replaceTextWatcher(priceWatchers, holder.editText, new PriceTextWatcher(holder.editText));
        }
        holder.editText.setInputType(viewModel.editTextType);
        // The hint sets the length limit: 10 characters for the price hint and 9 for the stock
        // hint. Fields with other hints keep whatever filters they already had.
        if (!AppUtils.isEmptyObject(holder.editText.getHint())) { // 按提示文字限制价格和库存的输入长度
            if ("请输入价格".equals(holder.editText.getHint().toString())) {
                holder.editText.setFilters(new LengthInputFilter[]{new LengthInputFilter(10)});
            } else if ("请输入库存".equals(holder.editText.getHint().toString())) {
                holder.editText.setFilters(new LengthInputFilter[]{new LengthInputFilter(9)});
            }
        }

    }

    private void bindLogo(ViewHolderShopConfigItem holder, ViewModelShopConfigItem viewModel) {
        if (!StringUtils.isEmpty(viewModel.logoImageUrl)) {
            holder.logoImageView.setVisibility(View.VISIBLE);
            AppUtils.loadImage(holder.logoImageView.getContext(), AppUtils.toAbsoluteUrl(viewModel.logoImageUrl), holder.logoImageView);
        } else {
            holder.logoImageView.setVisibility(View.GONE);
        }
    }

    private void setRadioButtonDrawable(RadioButton radioButton) {
        // setCompoundDrawables uses the drawable's own bounds, so a 50 by 50 pixel box is set
        // before the call. Each button gets its own drawable.
        Drawable drawableRef1=AppContext.getContext().getDrawable(R.drawable.checkbox_state);
        drawableRef1.setBounds(0, 0, 50, 50);
        radioButton.setCompoundDrawables(drawableRef1, null, null, null);
    }

    private void bindRadioGroup(ViewHolderShopConfigItem holder, ViewModelShopConfigItem viewModel) {
        if (viewModel.radioGroupShow) {
            setRadioButtonDrawable(holder.radioButtonOne);
            setRadioButtonDrawable(holder.radioButtonTwo);

            holder.radioGroup.setVisibility(View.VISIBLE);

            // Style 1 shows one pair of labels. Any other style value shows the second pair.
            if (viewModel.radioGroupStyle == 1) {
                holder.radioButtonOne.setText("计件");
                holder.radioButtonTwo.setText("计重");
            } else {
                holder.radioButtonOne.setText("零售");
                holder.radioButtonTwo.setText("批发");
            }

        } else {
            holder.radioGroup.setVisibility(View.GONE);
        }

        // A null listener is set when the model has none, so a recycled group does not report to
        // another row's listener.
        if (!AppUtils.isEmptyObject(viewModel.onCheckedChangeListener)) {
            holder.radioGroup.setOnCheckedChangeListener(viewModel.onCheckedChangeListener);
        } else {
            holder.radioGroup.setOnCheckedChangeListener(null);
        }
    }

    private void bindRedDot(ViewHolderShopConfigItem holder, ViewModelShopConfigItem viewModel) {
        if (viewModel.redDotShow) {
            holder.redDotTextView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the dot's space in the layout, so the row layout does not shift
            // between rows with and without a dot.
            holder.redDotTextView.setVisibility(View.INVISIBLE);
        }
    }

    private void bindRightImage(ViewHolderShopConfigItem holder, ViewModelShopConfigItem viewModel) {
        // A URL is loaded as given, with no toAbsoluteUrl call. Without one, a resource id greater
        // than 0 is used. With neither, the view is made invisible but keeps its space.
        if (!StringUtils.isEmpty(viewModel.rightImageUrl)) {
            holder.rightImageView.setVisibility(View.VISIBLE);
            AppUtils.loadImage(holder.rightImageView.getContext(), viewModel.rightImageUrl, holder.rightImageView);
        } else {
            if (viewModel.rightImageId > 0) {
                holder.rightImageView.setVisibility(View.VISIBLE);
                holder.rightImageView.setImageResource(viewModel.rightImageId);
            } else {
                holder.rightImageView.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void bindSwitch(ViewHolderShopConfigItem holder, ViewModelShopConfigItem viewModel) {
        if (viewModel.switchShow) {
            holder.toggleButton.setVisibility(View.VISIBLE);
            // The check state comes from the model, and no change listener is attached here.
            holder.toggleButton.setChecked(viewModel.switchStatus);
        } else {
            holder.toggleButton.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Any model that is not a loading item, a no-more item or a group title counts as a
        // setting row.
        Object object = getItems().get(position);

        if (object instanceof ViewModelLoading) {
            return 1002;
        } else if (object instanceof ViewModelNoMore) {
            return 1001;
        } else if (object instanceof ViewModelShopConfigType) {
            return 1004;
        } else {
            return 1003;
        }
    }

    private RecyclerView.ViewHolder createTypeViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_config_type, parent, false);
        return new ViewHolderShopConfigType(view);
    }
}
