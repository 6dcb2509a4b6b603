/*
 * A full-screen filter popup for the refund list and the after-sale list. The constructor records
 * the list type before inflating the layout, because inflation calls initContent, which reads that
 * type to pick field labels and hints. On search, the field texts and the chosen keyword type are
 * packed into BackListFilterData and serialized to JSON. The result is posted on EventBus under
 * the event for that list type, and the popup is dismissed.
 */
package com.quatevex.yishopseller.Dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ResponseModel.Order.BackListFilterData;
import com.quatevex.yishopseller.constant.EventType;

import app.resource.event.EventMessage;
import app.resource.common.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class BackListFilterPopup extends DateRangePopupWindow {

    private EditText orderSnInput, backIdInput, keywordInput, backSnInput;

    /**
     * Parallel lists: the spinner shows keywordLabels, and the entry at the same index of
     * keywordValues becomes keywordType. Both are filled by initContent, which runs once per
     * instance from the constructor.
     */
    private final List<String> keywordValues = new ArrayList<>(), keywordLabels = new ArrayList<>();
    /**
     * Null until the spinner reports a selection through onSpinnerItemSelected; whatever it holds
     * at search time is sent as-is.
     */
    private String keywordType;

    // List type: 0 for refunds, otherwise after-sales
    private final int backType;

    public BackListFilterPopup(Context context, int type) {
        super(context);
        // Must be assigned before inflateContent, because inflateContent calls initContent
        // synchronously and initContent branches on backType.
        backType = type;
        inflateContent(R.layout.layout_back_list_filter_popup_window);
    }

    private void onSearchClick(View v) {
        BackListFilterData data = new BackListFilterData();

        // The dates go out as the text shown in the fields (a day formatted by
        // DateUtil.formatDay), not as the Date objects; untouched fields give empty strings.
        data.begin = fromInput.getText().toString();
        data.end = toInput.getText().toString();
        data.order_sn = orderSnInput.getText().toString();
        data.back_id = backIdInput.getText().toString();
        data.keywordType = keywordType;
        data.keyword = keywordInput.getText().toString();
        data.back_sn = backSnInput.getText().toString();
        data.back_type = backType;

        // The payload is identical for both list types; only the event index differs. Type 0
        // reaches the refund list and any other value reaches the after-sale list.
        if(backType == 0){
            EventBus.getDefault().post(new EventMessage(
                    EventType.EVENT_REFRESH_BACK_LIST.getIndex(), JSON.toJSONString(data))
            );
        }else{
            EventBus.getDefault().post(new EventMessage(
                    EventType.EVENT_REFRESH_AFTER_SALE_LIST.getIndex(), JSON.toJSONString(data))
            );
        }
        dismiss();
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    @Override
    protected void initContent(View contentView) {
        // Must run first: it looks up fromInput and toInput inside contentView, which
        // inflateContent has already set, and those fields are used by onSearchClick, clearInputs
        // and fillFromDateIfEmpty.
        setupDatePicker();

        TextView timeLabelTV = (TextView)contentView.findViewById(R.id.tv_time_tip);
        timeLabelTV.setText("申请时间");

        TextView backIdLabelTV = (TextView)contentView.findViewById(R.id.tv_back_id);
        TextView backSnLabelTV = (TextView)contentView.findViewById(R.id.tv_back_sn);
        orderSnInput = (EditText)contentView.findViewById(R.id.et_order_sn);
        backIdInput = (EditText)contentView.findViewById(R.id.et_back_id);
        keywordInput = (EditText)contentView.findViewById(R.id.et_keyword);
        backSnInput = (EditText)contentView.findViewById(R.id.et_back_sn);

        if(backType == 0){
            // 退款
            backIdLabelTV.setText("退款ID");
            backSnLabelTV.setText("退款单编号");

            backIdInput.setHint("请输入退款ID");
            backSnInput.setHint("请输入退款单编号");
        }else{
            // 售后
            backIdLabelTV.setText("售后ID");
            backSnLabelTV.setText("售后编号");

            backIdInput.setHint("请输入售后ID");
            backSnInput.setHint("请输入售后编号");
        }

        // For example, picking the second label, 商品ID, makes keywordType the value at index 1,
        // "1".
        Spinner spinner = (Spinner)contentView.findViewById(R.id.spinner_keyword_type);

        // set the value to key type
        keywordValues.add("0");
        keywordValues.add("1");
        keywordValues.add("2");

        // set label to display
        keywordLabels.add("商品名称");
        keywordLabels.add("商品ID");
        keywordLabels.add("货号");

        setupSpinner(spinner, "关键字类型", keywordValues, keywordLabels);

        Button searchButton = (Button)contentView.findViewById(R.id.btn_search);
        searchButton.setOnClickListener((v) -> {
            onSearchClick(v);
        });
        // Tapping the shadow area closes the popup without posting any event, so the list keeps
        // its previous filter.
        TextView shadow = (TextView)contentView.findViewById(R.id.tv_shadow);
        shadow.setOnClickListener((v) -> {
            onCloseClick(v);
        });
    }

    @Override
    protected void onSpinnerItemSelected(Spinner spinner, List<String> values, int pos) {
        // Only the keyword spinner updates keywordType; the id check keeps selections from other
        // spinners routed through the base class from overwriting it.
        if(spinner.getId() == R.id.spinner_keyword_type){
            keywordType = values.get(pos);
        }
    }

    /**
     * Only the visible texts are cleared: fromDate, toDate and keywordType keep their values. The
     * picker can therefore still open at a previously picked date, and the next search still sends
     * the last keyword type.
     */
    public void clearInputs() {
        fromInput.setText("");
        toInput.setText("");
        orderSnInput.setText("");
        backIdInput.setText("");
        keywordInput.setText("");
        backSnInput.setText("");
    }

    public void fillFromDateIfEmpty(String startDate) {
        // A date already in the field is kept. Only the text is set here, not fromDate, so the
        // picker is not moved to startDate.
        if(StringUtils.isEmpty(fromInput.getText().toString())){
            fromInput.setText(startDate);
        }
    }
}
