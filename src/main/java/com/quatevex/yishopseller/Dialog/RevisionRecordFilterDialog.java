/*
 * A filter popup for write-off records, built on DateRangePopupWindow. The parent supplies the
 * date inputs fromInput and toInput and the fromDate and toDate values. This class adds an
 * order-number field and a search button. A search fills a RevisionRecordFilterModel with start
 * time, end time and order number, then passes it to the registered OnFilterListener.
 */
package com.quatevex.yishopseller.Dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ResponseModel.VirtualOrder.RevisionRecordFilterModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.ToastHelper;

/**
 * 核销记录筛选
 */
public class RevisionRecordFilterDialog extends DateRangePopupWindow {
    private String type;
    private EditText orderSnEditText;
    public RevisionRecordFilterDialog.OnFilterListener listener;

    public RevisionRecordFilterDialog(Context context, String type) {
        super(context);
        this.type = type;
        inflateContent(R.layout.layout_revision_record_filter);
    }

    @Override
    protected void initContent(View content) {
        ((TextView) content.findViewById(R.id.tv_time_tip)).setText("核销时间");
        orderSnEditText = content.findViewById(R.id.et_order_sn);
        // For type "5" the order-number label is changed and the hint is set to the
        // plzEnterIntegralSn string. Any other value keeps the layout's defaults. A null type
        // throws here.
        if (type.equals("5")) {
            ((TextView) content.findViewById(R.id.tv_order_sn)).setText("兑换单号");
            orderSnEditText.setHint(R.string.plzEnterIntegralSn);
        }
        content.findViewById(R.id.tv_shadow).setOnClickListener(this::onCancelClick);
        // One model is created each time initContent runs and is reused by every search. Each
        // search overwrites the same instance that is passed to the listener.
        RevisionRecordFilterModel filterModel = new RevisionRecordFilterModel();
        ((Button) content.findViewById(R.id.btn_search)).setOnClickListener(v -> onSearchClick(filterModel, v));
        setupDatePicker();
    }

    /**
     * 取消按钮点击事件
     *
     * @param v
     */
    private void onCancelClick(View v) {
        dismiss();
    }

    /**
     * 搜索按钮点击事件
     *
     * @param filterModel 筛选数据模型
     * @param v
     */
    private void onSearchClick(RevisionRecordFilterModel filterModel, View v) {
        // With no listener registered, pressing search does nothing, not even dismiss.
        if (listener != null) {
            // The order is checked only when both dates are set. If fromDate is later than toDate,
            // a toast is shown and the popup stays open.
            if (!AppUtils.isEmptyObject(fromDate) && !AppUtils.isEmptyObject(toDate)) {
                if (fromDate.compareTo(toDate) > 0) {
                    ToastHelper.showToast("结束时间必须在开始时间之后");
                    return;
                }
            }
            dismiss();
            // The model takes the raw text of the inputs, so an input left unfilled gives empty
            // text.
            filterModel.start_time = fromInput.getText().toString();
            filterModel.end_time = toInput.getText().toString();
            filterModel.order_sn = orderSnEditText.getText().toString();
            listener.onFilter(filterModel);
        }
    }

    public interface OnFilterListener {
        void onFilter(RevisionRecordFilterModel filterModel);
    }

    /**
     * 清空搜索内容
     */
    public void clearInputs() {
        // Clears only the text inputs. fromDate and toDate, held by the parent, are left as they
        // were.
        fromInput.setText("");
        toInput.setText("");
        orderSnEditText.setText("");
    }

    /**
     * 设置筛选事件监听器
     *
     * @param listener
     */
    public void setOnFilterListener(RevisionRecordFilterDialog.OnFilterListener listener) {
        this.listener = listener;
    }

    /**
     * 设置开始时间
     *
     * @param startTime
     */
    public void setStartTime(String startTime) {
        // Sets only the start input's text. fromDate, which onSearchClick compares, is not
        // changed.
        fromInput.setText(startTime);
    }
}
