/*
 * Shows logistics menu entries from menuList as single text tabs, marks the selected one and
 * routes taps to itemClickListener. Each tab is tagged with a view state and its position, so the
 * shared listener can tell which entry was tapped. The owner updates isSelect on the models and
 * rebinds to move the selection.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.ViewHolerSingleTextView;
import com.quatevex.yishopseller.ViewModel.OrderLogisticsMenuModel;
import com.quatevex.yishopseller.constant.ViewType;

import app.resource.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderLogisticsMenuAdapter extends RecyclerView.Adapter<ViewHolerSingleTextView> {
    public final List<OrderLogisticsMenuModel> menuList;
    public View.OnClickListener itemClickListener;

    public OrderLogisticsMenuAdapter() {
        menuList = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolerSingleTextView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_logistics_list_menu, parent, false);
        // Widths are fixed when holders are created, from menuList's size at that moment. The list
        // must therefore be filled before the first layout for the split to apply.
        float screenWidth = AppUtils.getScreenWidth(parent.getContext());
        // This second inflation, made with no parent, is the view the holder gets, and fixed
        // layout params are set on it below.
        TextView newView = (TextView) LayoutInflater.from(view.getContext()).inflate(R.layout.item_order_logistics_list_menu, null);
        newView.setGravity(Gravity.CENTER);
        // Two or three entries split the screen width evenly, e.g. 1080 px gives 540 px or 360 px
        // tabs. Any other count keeps the layout's own width. Every case is 40 dp tall.
        if (menuList.size() == 2) {
            newView.setWidth((int) (screenWidth / 2));
            newView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, AppUtils.dp2px(parent.getContext(), 40)));
        } else if (menuList.size() == 3) {
            newView.setWidth((int) (screenWidth / 3));
            newView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, AppUtils.dp2px(parent.getContext(), 40)));
        } else {
            newView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, AppUtils.dp2px(parent.getContext(), 40)));
        }
        return new ViewHolerSingleTextView(newView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolerSingleTextView holder, int position) {
        String menu = menuList.get(position).menu;

        holder.tv_single.setText(menu);
        // Both branches set the selected state, so a recycled tab does not keep an earlier row's
        // selection.
        if (menuList.get(position).isSelect()) {
            holder.tv_single.setSelected(true);
        } else {
            holder.tv_single.setSelected(false);
        }
        AppUtils.setViewState(holder.tv_single, ViewType.VIEW_TYPE_LOGISTICS_MENU);
        StringUtils.setViewPosition(holder.tv_single, position);
        holder.tv_single.setOnClickListener(itemClickListener);
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }
}
