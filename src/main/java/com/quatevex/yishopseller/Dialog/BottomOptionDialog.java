/*
 * Shows a bottom-anchored list of option labels with a cancel row and reports the tapped row's
 * index. Labels come from addOptions, which appends each map entry's key and value to two parallel
 * lists, or from setValues. onCreate hands the values list to BottomDialogAdapter. A tap calls
 * OptionSelectListener.onSelect with the row position and dismisses, and callers map that index
 * back through getKeys or getValues.
 */
package com.quatevex.yishopseller.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Adapter.BottomDialogAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BottomOptionDialog extends Dialog {
    private TextView cancelView;

    private OptionSelectListener listener;

    /**
     * For entries added through addOptions, a key and its value share the same index in these two
     * lists.
     */
    private List<String> values = new ArrayList<>();
    private List<String> keys = new ArrayList<>();

    private final Context context;

    public List<String> getValues() {
        return values;
    }

    public List<String> getKeys() {
        return keys;
    }

    public BottomOptionDialog(Context context) {
        super(context);
        this.context = context;
    }

    private void bindViews() {
        cancelView = (TextView) findViewById(R.id.dialog_bottom_cancelTextView);
        ListView listView = (ListView) findViewById(R.id.lv_bottom_dialog);
        listView.setOnItemClickListener((adapterView, view, i, l) -> onItemClick(adapterView, view, i, l));
        // The adapter gets the values list object that exists when onCreate runs; a later
        // setValues assigns a new object to the field, not to this adapter.
        listView.setAdapter(new BottomDialogAdapter(context, values));
    }

    private void onItemClick(AdapterView adapterView, View view, int i, long l) {
        // i is the row position, which lines up with keys and values. The listener must already be
        // set before a tap.
        listener.onSelect(i);
        this.dismiss();
    }


    private void onCancelClick(View view) {
        this.dismiss();
    }

    private void bindListeners() {
        cancelView.setOnClickListener((view) -> onCancelClick(view));
    }

    /**
     * Each call appends and nothing is cleared. HashMap iteration order is unspecified, so rows
     * need not follow insertion order, but key i always belongs to value i.
     */
    public void addOptions(HashMap<String, String> options) {
        Iterator iterator = options.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            keys.add((String) entry.getKey());
            values.add((String) entry.getValue());
        }
    }

    /**
     * Only the labels are replaced; keys keeps its earlier contents.
     */
    public void setValues(List<String> values){
        this.values = values;
    }

    public void setListener(OptionSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottom_common);
        bindViews();
        bindListeners();
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }

    public interface OptionSelectListener {
        void onSelect(int i);
    }

}
