/*
 * Wraps an AlertDialog that lists frequency titles from a string-array resource in a RecyclerView,
 * with a confirm button below. The constructor does all the setup and shows the dialog at once. It
 * builds the adapter and fills it before attaching it, shows the dialog, and then sets the
 * window's background, width and gravity. The caller's click listener goes to both the adapter and
 * the confirm button. setSelectedIndex stores a position in the adapter and redraws the list.
 */
package com.quatevex.yishopseller.Dialog;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Adapter.PlayFrequencyAdapter;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewModel.PlayFrequencyModel;
import com.quatevex.yishopseller.constant.ViewType;

public class PlayFrequencyDialog {
    private final Context context;
    private AlertDialog dialog = null;
    private PlayFrequencyAdapter adapter;

    /**
     * 播报频率对话框
     *
     * @param context       上下文引用
     * @param clickListener 确定按钮事件监听器
     */
    public PlayFrequencyDialog(Context context, View.OnClickListener clickListener) {
        this.context = context;

        dialog = new AlertDialog.Builder(context).create();
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_play_frequency, null);
        // 列表
        initRecyclerView(rootView);
        dialog.setView(rootView);
        dialog.setCanceledOnTouchOutside(true);
        // The dialog is already visible when the constructor returns; show() and dismiss()
        // afterwards only forward to it.
        dialog.show();

        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        Display display = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        Point size = new Point();
        display.getSize(size);
        // The width is 80% of the display width, for example 864 pixels on a 1080-pixel display,
        // and Gravity.CENTER centres the window.
        p.width = (int) (size.x * 0.8);
        p.gravity = Gravity.CENTER;
        window.setAttributes(p);
        initConfirmButton(rootView, clickListener);
    }

    /**
     * 加载播报频率数据源
     */
    private void loadFrequencyItems() {
        String[] titleArray = context.getResources().getStringArray(R.array.play_frequency);
        int count = titleArray.length;
        // One model is created per array entry, in resource order, with the title stored in
        // cycleIndex. List positions therefore match indices into the array.
        for (String title : titleArray) {
            PlayFrequencyModel model = new PlayFrequencyModel();
            model.cycleIndex = title;
            adapter.items.add(model);
        }
    }

    /**
     * 初始化REcyclerView
     *
     * @param rootView
     */
    private void initRecyclerView(View rootView) {
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.dialog_play_frequency_recyclerView);
        adapter = new PlayFrequencyAdapter();
        // This has to follow the adapter's creation, because loadFrequencyItems adds to
        // adapter.items.
        loadFrequencyItems();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    /**
     * 初始化确定按钮
     *
     * @param rootView
     * @param clickListener
     */
    private void initConfirmButton(View rootView, View.OnClickListener clickListener) {
        // This writes to adapter, so the constructor must call it after initRecyclerView has
        // created the adapter.
        adapter.clickListener = clickListener;
        TextView confirmTextView = (TextView) rootView.findViewById(R.id.dialog_play_frequency_confirmTextView);
        confirmTextView.setOnClickListener(clickListener);
        AppUtils.setViewState(confirmTextView, ViewType.VIEW_TYPE_CONFIRM);
    }

    /**
     * 刷新adapter
     */
    private void notifyAdapterChanged() {
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置选中项
     *
     * @param selectedIndex
     */
    public void setSelectedIndex(int selectedIndex) {
        // selectedIndex is stored as given, as a position in the frequency list.
        // notifyDataSetChanged then redraws every row, so the previously selected row and the new
        // one both update.
        adapter.selectedPosition = selectedIndex;
        notifyAdapterChanged();
    }

    /**
     * 显示对话框
     */
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * 隐藏对话框
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
