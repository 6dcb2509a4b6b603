/*
 * Shows the live-room goods list in a full-screen popup whose list takes half the screen height,
 * and tapping the top view dismisses it. The constructor inflates the layout and creates the
 * adapter before it configures the window, so setGoodsList and setOnGoodsClickListener can be
 * called any time after construction. show places the popup at the bottom centre of the anchor's
 * window.
 */
package com.quatevex.yishopseller.View;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Adapter.LiveGoodsAdapter;
import com.quatevex.yishopseller.ResponseModel.Live.LiveIndexModel;

import app.resource.common.util.StringUtils;

import java.util.List;

public class LiveGoodsPopupWindow extends PopupWindow {
    private View contentView;
    private View topView;
    private LiveGoodsAdapter adapter;
    private final Activity activity;

    public LiveGoodsPopupWindow(Activity activity) {
        super(activity);

        // Assigned before initView because initView reads activity to size the list.
        this.activity = activity;
        initView(activity);
        initPopup();
    }

    private void initView(Context context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_live_goods_pop, null);

        RecyclerView recyclerViewGoods = contentView.findViewById(R.id.recyclerViewGoods);
        // Fixes the list height at half of StringUtils.getScreenHeight, so a value of 1920 gives
        // 960.
        recyclerViewGoods.getLayoutParams().height = StringUtils.getScreenHeight(activity) / 2;

        topView = contentView.findViewById(R.id.viewTop);

        adapter = new LiveGoodsAdapter();
        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewGoods.setAdapter(adapter);
    }

    private void dismissOnClick(View view) {
        dismiss();
    }

    private void initPopup() {
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();

        // A zero colour int is fully transparent, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(0x0000));

        setAnimationStyle(R.anim.pop_enter_anim);

        setOnDismissListener(() -> {
        });

        topView.setOnClickListener(this::dismissOnClick);
    }

    /**
     * A null list is ignored and the current items stay. Otherwise the adapter's list reference is
     * replaced and the whole list is redrawn.
     */
    public void setGoodsList(List<LiveIndexModel.DataBean.GoodsListBean> goodsList) {
        if (goodsList != null) {
            LiveGoodsAdapter adapter = this.adapter;
            adapter.items = goodsList;
            adapter.notifyDataSetChanged();
        }
    }

    public void setOnGoodsClickListener(View.OnClickListener listener) {
        adapter.clickListener = listener;
    }

    public void show(View adjustView) {
        showAtLocation(adjustView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
