/*
 * A filter popup built on DateRangePopupWindow that pairs a single-choice grid of filter names
 * with the inherited from and to date inputs. initContent attaches a three-column grid to
 * SingleChoiceAdapter, whose item clicks come back to onTypeSelected to move the highlight. The
 * reset and finish buttons call reset and onFinishClick. On finish, the chosen index and the two
 * date texts are copied into one reused SellerAccountFilterModel and handed to
 * FinanceFilterListener. When filterType is "2", the from field is pre-filled with the first ten
 * characters of DateUtil.getCurrentDateTime(), both at setup and on reset.
 */
package com.quatevex.yishopseller.Dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.yishopseller.Adapter.BaseFooterAdapter;
import com.quatevex.yishopseller.ResponseModel.Finance.SellerAccountFilterModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.DateUtil;
import com.quatevex.yishopseller.Util.ToastHelper;
import com.quatevex.yishopseller.ViewHolder.ViewHolerSingleTextView;

import java.util.List;

public class FinanceFilterDialog extends DateRangePopupWindow {

    public FinanceFilterListener confirmListener;
    private CommonRecyclerView filterRecycler;
    private final SingleChoiceAdapter adapter;

    /**
     * One instance is filled and passed on every confirm, so a listener that keeps the reference
     * sees the values of later confirms.
     */
    private SellerAccountFilterModel filterModel = new SellerAccountFilterModel();
    private String filterType;

    public FinanceFilterDialog(Context context, String filterType) {
        super(context);
        this.filterType = filterType;
        this.adapter = new SingleChoiceAdapter();
        inflateContent(R.layout.layout_finance_filter_popup_window);
        setupDatePicker();
    }

    @Override
    protected void initContent(View view) {
        filterRecycler = (CommonRecyclerView) view.findViewById(R.id.rc_filter);

        TextView bgTextView = (TextView) view.findViewById(R.id.tv_bg);
        bgTextView.setOnClickListener(this::onCloseClick);

        // Three columns per row: seven filter names, for example, lay out as rows of 3, 3 and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);

        filterRecycler.setLayoutManager(gridLayoutManager);
        filterRecycler.setAdapter(adapter);
        adapter.setOnSelectListener(this::onTypeSelected);

        setupDatePicker();
        if ("2".equals(filterType)) {
            // substring(0, 10) needs the returned string to be at least ten characters long.
            fromInput.setText(DateUtil.getCurrentDateTime().substring(0, 10));
        }

        TextView resetTextView = (TextView) view.findViewById(R.id.tv_reset);
        TextView finishTextView = (TextView) view.findViewById(R.id.tv_finish);
        resetTextView.setOnClickListener(this::onResetClick);
        finishTextView.setOnClickListener(this::onFinishClick);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onTypeSelected(int position) {
        // notifyDataSetChanged rebinds every item, so the previous highlight clears and only the
        // new index shows as selected. Tapping the selected item again keeps it selected.
        adapter.setSelectedIndex(position);
        adapter.notifyDataSetChanged();
    }

    private void onResetClick(View view) {
        reset();
    }

    private void onFinishClick(View view) {
        if (confirmListener != null) {
            // The order check runs only when both dates are set, so a range with only one end
            // passes. If from is after to, a toast is shown and the popup stays open.
            if (!AppUtils.isEmptyObject(fromDate) && !AppUtils.isEmptyObject(toDate)) {
                if (fromDate.compareTo(toDate) > 0) {
                    ToastHelper.forceShowToast("结束时间必须在开始时间之后");
                    return;
                }
            }
            // The popup is dismissed before the model is filled. With no listener set, a finish
            // click does nothing.
            dismiss();
            // -1 means no filter name was chosen.
            filterModel.position = adapter.getSelectedIndex();
            filterModel.start_time = fromInput.getText().toString();
            filterModel.end_time = toInput.getText().toString();
            confirmListener.onConfirm(filterModel);
        }
    }


    public void reset() {
        if ("2".equals(filterType)) {
            fromInput.setText(DateUtil.getCurrentDateTime().substring(0, 10));
        } else {
            fromInput.setText("");
        }
        toInput.setText("");
        fromDate = null;
        toDate = null;
        // -1 removes the highlight from every item on the next rebind.
        adapter.setSelectedIndex(-1);
        adapter.notifyDataSetChanged();
    }

    /**
     * Replaces the adapter's list contents in place and leaves the selected index unchanged.
     */
    public void setItems(List<String> datas) {
        adapter.getItems().clear();
        adapter.getItems().addAll(datas);
        adapter.notifyDataSetChanged();
    }

    public void setOnConfirmListener(FinanceFilterListener listener) {
        this.confirmListener = listener;
    }

    public interface FinanceFilterListener {
        void onConfirm(SellerAccountFilterModel filterModel);
    }

    static class SingleChoiceAdapter extends BaseFooterAdapter {
        /**
         * -1 means nothing is selected; the adapter itself only stores the index and never changes
         * it on a click.
         */
        private int selectedIndex = -1;
        private OnSelectListener listener;

        @Override
        protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_finance_filter, parent, false);
            return new ViewHolerSingleTextView(view);
        }

        @Override
        protected void onBindItem(RecyclerView.ViewHolder holder, int position) {
            // Positions outside getItems() are left unbound instead of throwing.
            if (AppUtils.isIndexOutOfBounds(position, getItems())) return;
            String filterName = (String) getItems().get(position);
            ViewHolerSingleTextView viewHolder = (ViewHolerSingleTextView) holder;
            viewHolder.tv_single.setText(filterName);
            // setSelected lets the item's state-based styling mark the chosen entry.
            viewHolder.tv_single.setSelected(selectedIndex == position);
            // The position is captured at bind time and forwarded unchanged to the select
            // listener.
            viewHolder.itemView.setOnClickListener(v -> onItemClick(position, v));
        }

        private void onItemClick(int position, View v) {
            if (listener != null) {
                listener.onSelect(position);
            }
        }

        public int getSelectedIndex() {
            return selectedIndex;
        }

        public void setOnSelectListener(OnSelectListener listener) {
            this.listener = listener;
        }

        public void setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
        }

        public interface OnSelectListener {
            void onSelect(int position);
        }
    }
}
