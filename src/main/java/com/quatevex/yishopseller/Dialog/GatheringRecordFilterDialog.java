/*
 * Adds a search button and a red total-income line to DateRangePopupWindow's date range inputs. A
 * search click checks the range, dismisses, copies the two date texts into one reused FilterModel,
 * and passes it to OnFilterListener. setTotalAmount rebuilds the summary line from a fixed prefix
 * plus the given amount.
 */
package com.quatevex.yishopseller.Dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ResponseModel.FilterModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.ToastHelper;

public class GatheringRecordFilterDialog extends DateRangePopupWindow {

    public OnFilterListener listener;
    private FilterModel filterModel = new FilterModel();
    private TextView sumView;

    public GatheringRecordFilterDialog(Context context, String totalAmount) {
        super(context);
        inflateContent(R.layout.layout_gathering_record_filter);
        // sumView is assigned only in initContent, and setTotalAmount writes to it, so this call
        // depends on initContent having run already.
        setTotalAmount(totalAmount);
    }

    @Override
    protected void initContent(View view) {
        view.findViewById(R.id.tv_shadow).setOnClickListener(this::onCloseClick);
        Button searchBtn = (Button) view.findViewById(R.id.btn_search);
        searchBtn.setOnClickListener(this::onSearchClick);

        sumView = (TextView) view.findViewById(R.id.tv_sum_amount);

        setupDatePicker();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onSearchClick(View view) {
        if (listener != null) {
            // The order check applies only when both dates are set. A start date after the end
            // date shows a toast and keeps the popup open.
            if (!AppUtils.isEmptyObject(fromDate) && !AppUtils.isEmptyObject(toDate)) {
                if (fromDate.compareTo(toDate) > 0) {
                    ToastHelper.forceShowToast("结束时间必须在开始时间之后");
                    return;
                }
            }
            // Dismisses before filling the shared model. With no listener set, a search click does
            // nothing.
            dismiss();
            filterModel.start_time = fromInput.getText().toString();
            filterModel.end_time = toInput.getText().toString();
            listener.onFilter(filterModel);
        }
    }

    /**
     * The two text fields and the picked dates are cleared.
     */
    public void reset() {
        fromInput.setText("");
        toInput.setText("");
        fromDate = null;
        toDate = null;
    }

    public void setTotalAmount(String totalAmount) {
        String beforeText = "收入汇总：";
        SpannableString span = new SpannableString(beforeText + totalAmount);
        // Only the amount after the prefix is colored. For "12.50", the text "收入汇总：12.50" has ten
        // characters and the span covers indexes 5 to 10.
        span.setSpan(new ForegroundColorSpan(Color.RED), beforeText.length(), span.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        sumView.setText(span);
    }

    public void setListener(OnFilterListener listener) {
        this.listener = listener;
    }

    public interface OnFilterListener {
        void onFilter(FilterModel filterModel);
    }
}
