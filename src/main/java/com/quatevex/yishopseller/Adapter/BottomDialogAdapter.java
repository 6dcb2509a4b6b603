/*
 * Shows a list of plain strings, one row per string, each in the single text view of a shared row
 * layout. When the list passes back a recycled row in convertView, it is reused, so each call only
 * has to reset the text.
 */
package com.quatevex.yishopseller.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.yzkj.business.R;

import java.util.List;

public class BottomDialogAdapter extends BaseAdapter {
    private final List<String> items;
    private final Context context;

    public BottomDialogAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.item_dialog_bottom_common, null);
        }
        // The text view is looked up on every call, so a recycled row always has its text replaced
        // with the string at this position.
        TextView itemTextView = (TextView) convertView.findViewById(R.id.dialog_bottom_firstItemTextView);
        String orderStatus = items.get(position);
        itemTextView.setText(orderStatus);
        return convertView;
    }
}
