/*
 * A ListView adapter that shows order remarks. It inflates one row per remark and indents the
 * remark text. Count, item and id come straight from the list, and the id is the position.
 */
package com.quatevex.yishopseller.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ResponseModel.Order.RemarkModel;

import java.util.List;

/**
 * 订单备注适配器
 */
public class OrderRemarkAdapter extends BaseAdapter {

    /**
     * The caller's list is stored as it is, so the caller's changes show after
     * notifyDataSetChanged.
     */
    private final List<RemarkModel> remarks;
    private final LayoutInflater inflater;

    public OrderRemarkAdapter(List<RemarkModel> remarks, Context context) {
        this.remarks = remarks;
        this.inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return remarks.size();
    }

    @Override
    public Object getItem(int position) {
        return remarks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        RemarkModel model = remarks.get(position);

        // A fresh row is inflated on every call, and convertView is not reused. With a null
        // parent, the root layout parameters from the XML are not applied.
        convertView = inflater.inflate(R.layout.item_order_remark_info, null);
        TextView remarkInfo = convertView.findViewById(R.id.tv_remark_info);
        // The indent is eight leading spaces added to the remark text.
        remarkInfo.setText("        " + model.remark);// 订单备注缩进
        return convertView;
    }
}
