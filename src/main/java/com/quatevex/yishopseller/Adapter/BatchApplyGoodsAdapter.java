/*
 * Drives a RecyclerView that mixes goods rows and a single kind of extra-fee row, choosing the row
 * type by the item's class. Binding fills each row from its model. It replaces the "-1"
 * placeholder inputs with the allowed maximums, validates them and writes pass/fail flags back
 * into the model. Goods-row edits come back through this adapter as a focus-gated text listener,
 * updating the model, re-validating and notifying refundFragment. Fee-row edits go through
 * per-bind lambdas that update and validate the fee model directly. Callers fill items and set
 * clickListener and refundFragment before the list is shown.
 */
package com.quatevex.yishopseller.Adapter;

import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.View.CommonEditText;
import com.quatevex.yishopseller.Fragment.BatchRefundFragment;
import com.quatevex.yishopseller.ResponseModel.Back.BackApply.BackApplyModel;
import com.quatevex.yishopseller.ResponseModel.Back.BackApply.BatchApplyOtherFeeModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.DecimalInputFilter;
import com.quatevex.yishopseller.constant.ViewType;

import app.adapter.EditTextWatcher;
import app.resource.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter is itself the text, focus and editor listener for goods-row inputs. Each callback
 * finds its row again through the position and holder tags stored on the view at bind time.
 */
public class BatchApplyGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements EditTextWatcher.TextChangeListener, View.OnFocusChangeListener, TextView.OnEditorActionListener {

    /**
     * The row data, filled by callers. Each entry must be a goods model or a fee model, and list
     * indexes double as adapter positions in every callback.
     */
    public final List<Object> items;
    /**
     * Shared by every goods-row checkbox. It can tell rows apart by the adapter position and goods
     * id stored on the clicked checkbox.
     */
    public View.OnClickListener clickListener;
    /**
     * Must be set before a goods quantity is edited, since onTextChanged and onEditorAction call
     * it without a null check.
     */
    public BatchRefundFragment refundFragment;
    /**
     * One filter array shared by every money input, limiting typed amounts to two decimal places.
     * The goods quantity field never gets it.
     */
    InputFilter[] filters;

    /**
     * Setting the decimal digits before wrapping the filter makes every money field inherit the
     * two-place limit.
     */
    public BatchApplyGoodsAdapter() {
        DecimalInputFilter decimalFilter = new DecimalInputFilter();
        decimalFilter.setDecimalDigits(2);
        filters = new InputFilter[]{decimalFilter};
        items = new ArrayList<>();
    }


    /**
     * Fills a goods row from its model. For items with back_enable it also prepares the
     * refund-amount input and the selection checkbox; otherwise those controls are hidden.
     * Validation here writes input_goods_num_right and input_goods_price_right into the model, so
     * the flags match what the row shows.
     */
    private void bindGoodsItem(BatchApplyGoodsViewHolder holder, BackApplyModel.BackApplDataModel.BackApplOrderGoodsModel item, int position) {

        holder.item_image_checkbox.setChecked(item.selected);
        AppUtils.loadImage(holder.imageView_goods.getContext(), AppUtils.toAbsoluteUrl(item.goods_image), holder.imageView_goods);
        holder.tv_goods_name.setText(item.goods_name);
        // Joins the spec strings with no separator, e.g. ["Red", "L"] gives "RedL"; spec_info must
        // not be null.
        String skuName = "";
        for (String s : item.spec_info) {
            skuName += s;
        }
        holder.textView_sku_name.setText(skuName);
        // A recycled holder still has this adapter as its focus listener from an earlier bind.
        // Clearing focus lets onFocusChange detach the text watcher before setText below writes
        // the model value, so binding does not count as a user edit.
        holder.textView_goods_num.clearFocus();
        // "-1" marks a quantity the user has not entered yet. The first bind pre-fills the maximum
        // (max_back_number "3" gives "3"), and later binds keep whatever was typed.
        if ("-1".equals(item.input_goods_number)) {
            item.input_goods_number = item.max_back_number;
        }
        // Runs before setText so the error group and the input_goods_num_right flag reflect the
        // stored value even when no edit ever happens.
        validateGoodsNumber(item, holder);
        holder.textView_goods_num.setIconLocation(null);
        holder.textView_goods_num.setText(item.input_goods_number);
        holder.textView_goods_num.setOnFocusChangeListener(this);
        holder.textView_goods_num.setOnEditorActionListener(this);
        // Stores the holder and adapter position on the view; onTextChanged and onEditorAction
        // read them back to find the model and the error views.
        AppUtils.setViewTag(holder.textView_goods_num, holder);
        StringUtils.setViewPosition(holder.textView_goods_num, holder.getAdapterPosition());
        holder.tv_goods_status.setText(item.delivery_status_format);
        // The finished-refund line is shown only for a positive count, e.g. 2 shows the label
        // followed by 2, and 0 hides it.
        if (item.finished_back_goods_number > 0) {
            holder.tv_finish_back_num.setVisibility(View.VISIBLE);
            holder.tv_finish_back_num.setText("已成功退款数量：" + item.finished_back_goods_number);
        } else {
            holder.tv_finish_back_num.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(item.back_status_format)) {
            holder.tv_back_status.setText(item.back_status_format);
            holder.tv_back_status.setVisibility(View.VISIBLE);
        } else {
            holder.tv_back_status.setVisibility(View.GONE);
        }
        if (item.back_enable) {
            holder.item_image_checkbox.setVisibility(View.VISIBLE);
            holder.group_edit_view.setVisibility(View.VISIBLE);
            holder.group_number_view.setVisibility(View.VISIBLE);
            // Same focus reset as for the quantity field, so the setText below does not reach
            // onTextChanged.
            holder.et_money.clearFocus();
            // Same "-1" placeholder rule as the quantity, pre-filling max_refund_amount on the
            // first bind.
            if ("-1".equals(item.input_goods_price)) {
                item.input_goods_price = item.max_refund_amount;
            }
            holder.et_money.setText(item.input_goods_price);
            validateGoodsPrice(item, holder);
            holder.et_money.setIconLocation(null);
            // Filters are set after setText, so they restrict typing only, not the pre-filled
            // value.
            holder.et_money.setFilters(filters);
            AppUtils.setViewTag(holder.et_money, holder);
            StringUtils.setViewPosition(holder.et_money, holder.getAdapterPosition());
            holder.et_money.setOnFocusChangeListener(this);
            AppUtils.setViewState(holder.item_image_checkbox, ViewType.VIEW_TYPE_CHECK);
            StringUtils.setViewPosition(holder.item_image_checkbox, holder.getAdapterPosition());
            // Stores the goods id as an extra position for clickListener. goods_id must be integer
            // text, or Integer.parseInt throws during binding.
            StringUtils.setExtraPosition(holder.item_image_checkbox, Integer.parseInt(item.goods_id));
            holder.item_image_checkbox.setOnClickListener(clickListener);
        } else {
            holder.group_edit_view.setVisibility(View.GONE);
            holder.item_image_checkbox.setVisibility(View.GONE);
            holder.group_number_view.setVisibility(View.GONE);
        }
    }

    /**
     * Checks the typed quantity in order: empty, above the maximum, then zero. It writes the error
     * message and visibility to the holder and the result to input_goods_num_right. The empty
     * check comes first so Float.parseFloat only sees non-empty text. Example: max "3" with input
     * "5" shows the "at most 3" message, while input "2" passes and hides the error group.
     */
    private void validateGoodsNumber(BackApplyModel.BackApplDataModel.BackApplOrderGoodsModel item, BatchApplyGoodsViewHolder holder) {
        if (StringUtils.isEmpty(item.input_goods_number)) {
            holder.tv_num_error.setText("请输入商品退款数量");
            holder.group_num_error.setVisibility(View.VISIBLE);
            item.input_goods_num_right = false;
        } else if (Float.parseFloat(item.max_back_number) < Float.parseFloat(item.input_goods_number)) {
            holder.tv_num_error.setText("该商品退款数量最多为" + item.max_back_number);
            holder.group_num_error.setVisibility(View.VISIBLE);
            item.input_goods_num_right = false;
        } else if ("0".equals(item.input_goods_number)) {
            holder.tv_num_error.setText("商品退款数量必须大于0");
            holder.group_num_error.setVisibility(View.VISIBLE);
            item.input_goods_num_right = false;
        } else {
            item.input_goods_num_right = true;
            holder.group_num_error.setVisibility(View.GONE);
        }
    }

    /**
     * Checks the typed refund amount: empty first, then above max_refund_amount. Example: max "50"
     * with input "60" shows the maximum passed through AppUtils.formatPrice and sets
     * input_goods_price_right false, while "50" passes.
     */
    private void validateGoodsPrice(BackApplyModel.BackApplDataModel.BackApplOrderGoodsModel item, BatchApplyGoodsViewHolder holder) {
        if (StringUtils.isEmpty(item.input_goods_price)) {
            holder.tv_error.setText("请输入商品退款金额");
            holder.group_error.setVisibility(View.VISIBLE);
            item.input_goods_price_right = false;
        } else if (Float.parseFloat(item.max_refund_amount) < Float.parseFloat(item.input_goods_price)) {
            holder.tv_error.setText("该商品退款金额最多为" + AppUtils.formatPrice(item.max_refund_amount));
            holder.group_error.setVisibility(View.VISIBLE);
            item.input_goods_price_right = false;
        } else {
            item.input_goods_price_right = true;
            holder.group_error.setVisibility(View.GONE);
        }
    }

    /**
     * Handles the three fees the same way. When a fee is refundable, its section is shown, the
     * decimal filter applied, the "-1" placeholder replaced by the fee amount, the text set and a
     * watcher lambda installed that captures this item and holder. Validation lives only in those
     * lambdas, so this method never sets the *_right flags itself.
     */
    private void bindOtherFeeItem(BatchApplyOtherFeeViewHolder holder, BatchApplyOtherFeeModel item, int position) {
        // A value of 1 enables the section; any other value hides it and leaves the item's input
        // untouched.
        if (item.refund_shipping_fee_enable == 1) {
            holder.group_shipping_fee.setVisibility(View.VISIBLE);
            holder.et_shipping_fee.setFilters(filters);
            holder.et_shipping_fee.setIconLocation(null);
            if ("-1".equals(item.input_shipping_fee)) {
                item.input_shipping_fee = item.shipping_fee;
            }

            holder.et_shipping_fee.setText(item.input_shipping_fee);
            // Writes every change into the model before validating. Example: shipping_fee "10"
            // with input "12" shows the "at most" message with the formatted 10 and sets
            // input_shipping_fee_right false, while "8" clears the error.
            holder.et_shipping_fee.setTextWatcherListener((view, s) -> {
                item.input_shipping_fee = s;
                if (StringUtils.isEmpty(s)) {
                    holder.tv_shipping_fee_error.setText("请输入运费的退款金额");
                    holder.group_shipping_fee_error.setVisibility(View.VISIBLE);
                    item.input_shipping_fee_right = false;
                } else {
                    if (Float.parseFloat(item.shipping_fee) < Float.parseFloat(item.input_shipping_fee)) {
                        holder.tv_shipping_fee_error.setText("运费退款金额最多为" + AppUtils.formatPrice(item.shipping_fee));
                        holder.group_shipping_fee_error.setVisibility(View.VISIBLE);
                        item.input_shipping_fee_right = false;
                    } else {
                        holder.group_shipping_fee_error.setVisibility(View.GONE);
                        item.input_shipping_fee_right = true;
                    }
                }
            });
        } else {
            holder.group_shipping_fee.setVisibility(View.GONE);
        }

        // Same flow as the shipping fee, checked against other_shipping_fee.
        if (item.refund_other_shipping_fee_enable == 1) {
            holder.group_other_shipping_fee.setVisibility(View.VISIBLE);
            holder.et_other_shipping_fee.setIconLocation(null);
            holder.et_other_shipping_fee.setFilters(filters);
            //-1表示没有值
            if ("-1".equals(item.input_other_shipping_fee)) {
                item.input_other_shipping_fee = item.other_shipping_fee;
            }
            holder.et_other_shipping_fee.setText(item.input_other_shipping_fee);
            holder.et_other_shipping_fee.setTextWatcherListener((view, s) -> {
                item.input_other_shipping_fee = s;
                if (StringUtils.isEmpty(s)) {
                    holder.tv_other_shipping_fee_error.setText("请输入额外配送费的退款金额");
                    holder.group_other_shipping_fee_error.setVisibility(View.VISIBLE);
                    item.input_other_shipping_fee_right = false;
                } else {
                    if (Float.parseFloat(item.other_shipping_fee) < Float.parseFloat(item.input_other_shipping_fee)) {
                        holder.tv_other_shipping_fee_error.setText("额外配送费退款金额最多为" + AppUtils.formatPrice(item.other_shipping_fee));
                        holder.group_other_shipping_fee_error.setVisibility(View.VISIBLE);
                        item.input_other_shipping_fee_right = false;
                    } else {
                        holder.group_other_shipping_fee_error.setVisibility(View.GONE);
                        item.input_other_shipping_fee_right = true;
                    }
                }
            });
        } else {
            holder.group_other_shipping_fee.setVisibility(View.GONE);
        }
        // Same flow again, checked against packing_fee.
        if (item.refund_packing_fee_enable == 1) {
            holder.group_packing_fee.setVisibility(View.VISIBLE);
            holder.et_packing_fee.setIconLocation(null);
            holder.et_packing_fee.setFilters(filters);

            if ("-1".equals(item.input_packing_fee)) {
                item.input_packing_fee = item.packing_fee;
            }

            holder.et_packing_fee.setText(item.input_packing_fee);
            holder.et_packing_fee.setTextWatcherListener((view, s) -> {
                item.input_packing_fee = s;
                if (StringUtils.isEmpty(s)) {
                    holder.tv_packing_fee_error.setText("请输入包装费的退款金额");
                    holder.group_packing_fee_error.setVisibility(View.VISIBLE);
                    item.input_packing_fee_right = false;
                } else {
                    if (Float.parseFloat(item.packing_fee) < Float.parseFloat(item.input_packing_fee)) {
                        holder.tv_packing_fee_error.setText("包装费退款金额最多为" + AppUtils.formatPrice(item.packing_fee));
                        holder.group_packing_fee_error.setVisibility(View.VISIBLE);
                        item.input_packing_fee_right = false;
                    } else {
                        holder.group_packing_fee_error.setVisibility(View.GONE);
                        item.input_packing_fee_right = true;
                    }
                }
            });
        } else {
            holder.group_packing_fee.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0:
                return createGoodsViewHolder(parent, layoutInflater);
            case 1:
                return createOtherFeeViewHolder(parent, layoutInflater);
            default:
                return null;
        }
    }

    private RecyclerView.ViewHolder createGoodsViewHolder(ViewGroup parent, LayoutInflater layoutInflater) {
        // Inflating with attachToRoot false lets the parent supply layout params while
        // RecyclerView attaches the row itself.
        View view = layoutInflater.inflate(R.layout.item_batch_apply_goods, parent, false);
        return new BatchApplyGoodsViewHolder(view);
    }

    private RecyclerView.ViewHolder createOtherFeeViewHolder(ViewGroup parent, LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.item_batch_apply_other_fee, parent, false);
        return new BatchApplyOtherFeeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        Object item = items.get(position);

        switch (getItemViewType(position)) {
            case 0:
                bindGoodsItem((BatchApplyGoodsViewHolder) holder, (BackApplyModel.BackApplDataModel.BackApplOrderGoodsModel) item, position);
                break;
            case 1:
                bindOtherFeeItem((BatchApplyOtherFeeViewHolder) holder, (BatchApplyOtherFeeModel) item, position);
                break;
        }

    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        if (item instanceof BackApplyModel.BackApplDataModel.BackApplOrderGoodsModel) {
            return 0;
        } else if (item instanceof BatchApplyOtherFeeModel) {
            return 1;
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onTextChanged(EditText view, String s) {
        int position = StringUtils.getPosition(view);

        // Only goods rows reach this path, which keeps the cast below valid.
        if (getItemViewType(position) == 0) {

            Object item = items.get(position);

            if (item instanceof BackApplyModel.BackApplDataModel.BackApplOrderGoodsModel) {

                BackApplyModel.BackApplDataModel.BackApplOrderGoodsModel goodsModel = (BackApplyModel.BackApplDataModel.BackApplOrderGoodsModel) item;

                if (view.getId() == R.id.textView_goods_num) {
                    // The fragment is told the record id, new text and position before the model
                    // is updated, and the model is updated before validation reads it.
                    refundFragment.onBackNumberChanged(goodsModel.record_id, s, position);
                    goodsModel.input_goods_number = s;
                    // The holder comes from the view tag instead of a lookup by position, so
                    // validation updates the views this EditText belongs to.
                    BatchApplyGoodsViewHolder tagExtra = AppUtils.getTagExtra(view, BatchApplyGoodsViewHolder.class);
                    validateGoodsNumber(goodsModel, tagExtra);
                } else {
                    goodsModel.input_goods_price = s;
                    BatchApplyGoodsViewHolder tagExtra = AppUtils.getTagExtra(view, BatchApplyGoodsViewHolder.class);
                    validateGoodsPrice(goodsModel, tagExtra);
                }

            }

        }


    }


    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

        if (textView.getId() != R.id.textView_goods_num) {
            return false;
        }

        int p = StringUtils.getPosition(textView);

        // The position tag was set during bind, and only goods rows carry this field, so the cast
        // holds.
        BackApplyModel.BackApplDataModel.BackApplOrderGoodsModel model = (BackApplyModel.BackApplDataModel.BackApplOrderGoodsModel) items.get(p);

        // Search, done and unspecified actions all resend the current text to the fragment, even
        // if nothing changed since the last onTextChanged.
        if (EditorInfo.IME_ACTION_SEARCH == actionId || EditorInfo.IME_ACTION_UNSPECIFIED == actionId || EditorInfo.IME_ACTION_DONE == actionId) {
            refundFragment.onBackNumberChanged(model.record_id, textView.getText().toString(), p);
            // Returning true consumes the action, so the keyboard's default handling does not run.
            return true;
        }
        return false;
    }

    /**
     * Attaching the watcher only while a field has focus keeps programmatic setText during binding
     * out of onTextChanged. The view must be a CommonEditText.
     */
    @Override
    public void onFocusChange(View view, boolean b) {

        if (b) {
            ((CommonEditText) view).setTextWatcherListener(this);
        } else {
            ((CommonEditText) view).setTextWatcherListener(null);
        }

    }

    /**
     * Goods-row holder. ButterKnife fills its fields in the constructor from the
     * item_batch_apply_goods layout, so they are usable as soon as onCreateViewHolder returns.
     */
    public class BatchApplyGoodsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_image_checkbox)
        public CheckBox item_image_checkbox;
        @BindView(R.id.imageView_goods)
        public ImageView imageView_goods;
        @BindView(R.id.tv_goods_name)
        public TextView tv_goods_name;
        @BindView(R.id.textView_sku_name)
        public TextView textView_sku_name;
        @BindView(R.id.textView_goods_num)
        public CommonEditText textView_goods_num;
        @BindView(R.id.group_number_view)
        public Group group_number_view;
        @BindView(R.id.group_num_error)
        public Group group_num_error;
        @BindView(R.id.tv_num_error)
        public TextView tv_num_error;
        @BindView(R.id.tv_goods_status)
        public TextView tv_goods_status;
        @BindView(R.id.tv_finish_back_num)
        public TextView tv_finish_back_num;
        @BindView(R.id.tv_back_status)
        public TextView tv_back_status;
        @BindView(R.id.et_money)
        public CommonEditText et_money;
        @BindView(R.id.tv_error)
        public TextView tv_error;
        @BindView(R.id.group_error)
        public Group group_error;
        @BindView(R.id.group_edit_view)
        public Group group_edit_view;

        public BatchApplyGoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Fee-row holder, filled the same way from the item_batch_apply_other_fee layout. Its inputs
     * are wired by lambdas in bindOtherFeeItem, not by the adapter's shared listeners.
     */
    public class BatchApplyOtherFeeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.et_shipping_fee)
        public CommonEditText et_shipping_fee;
        @BindView(R.id.et_other_shipping_fee)
        public CommonEditText et_other_shipping_fee;
        @BindView(R.id.et_packing_fee)
        public CommonEditText et_packing_fee;
        @BindView(R.id.group_shipping_fee)
        public Group group_shipping_fee;
        @BindView(R.id.group_other_shipping_fee)
        public Group group_other_shipping_fee;
        @BindView(R.id.group_packing_fee)
        public Group group_packing_fee;
        @BindView(R.id.tv_shipping_fee_error)
        public TextView tv_shipping_fee_error;
        @BindView(R.id.group_shipping_fee_error)
        public Group group_shipping_fee_error;
        @BindView(R.id.tv_other_shipping_fee_error)
        public TextView tv_other_shipping_fee_error;
        @BindView(R.id.group_other_shipping_fee_error)
        public Group group_other_shipping_fee_error;
        @BindView(R.id.tv_packing_fee_error)
        public TextView tv_packing_fee_error;
        @BindView(R.id.group_packing_fee_error)
        public Group group_packing_fee_error;

        public BatchApplyOtherFeeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
