/*
 * A bottom sheet of share targets in a four-column grid, with a cancel button beneath.
 * buildShareItems pairs titles from a string array with drawable ids from a typed array, using the
 * same index for both. Optional entries are added or skipped in groups, and the three copy entries
 * are always added. The caller's single click listener serves both the grid items, through
 * ShareAdapter, and the cancel button. The window spans the full width and is 270 dp tall with
 * more than four items, otherwise 150 dp.
 */
package com.quatevex.yishopseller.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;

import com.android.yzkj.business.R;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.yishopseller.Adapter.ShareAdapter;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.constant.ViewType;

import app.resource.common.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分享对话框
 */
public class ShareDialog extends Dialog {
    public final View.OnClickListener clickListener;
    private final Context context;

    public ShareDialog(Context context, View.OnClickListener clickListener) {
        super(context);
        this.context = context;
        this.clickListener = clickListener;
    }

    /**
     * 构建分享按钮数据
     *
     * @return 分享按钮数据
     */
    public List<Map<String, Object>> buildShareItems() {
        //分享数据键
        String titleKey = "title";
        String imageKey = "image";
        //分享标题数组
        String[] titleArray = context.getResources().getStringArray(R.array.dialog_share_title);
        //图片数组
        TypedArray imageTypedArray = context.getResources().obtainTypedArray(R.array.dialog_share_image);

        // The code reads positions 0 through 7 of both arrays, so each array needs at least eight
        // entries.
        int count = imageTypedArray.length();

        int[] imageArray = new int[count];
        for (int i = 0; i < count; i++) {
            // Any entry that is not a resource reference comes back as the default, 0.
            imageArray[i] = imageTypedArray.getResourceId(i, 0);
        }
        // The ids are copied into imageArray first, because the TypedArray must not be read after
        // recycle.
        imageTypedArray.recycle();

        int index = 0;

        List<Map<String, Object>> items = new ArrayList<>();

        // Each optional group either adds its items or advances index by the same count, so every
        // later entry keeps its fixed array position. Positions 0–1, 2–3 and 4 belong to the three
        // groups, and the copy items always use 5, 6 and 7.
        if (!StringUtils.isEmpty("")) {
            Map<String, Object> weChatMap = new HashMap<>();
            weChatMap.put(titleKey, titleArray[index]);
            weChatMap.put(imageKey, imageArray[index++]);
            items.add(weChatMap);

            Map<String, Object> weChatTimelineMap = new HashMap<>();
            weChatTimelineMap.put(titleKey, titleArray[index]);
            weChatTimelineMap.put(imageKey, imageArray[index++]);
            items.add(weChatTimelineMap);
        } else {
            ++index;
            ++index;
        }

        if (!StringUtils.isEmpty("")) {
            Map<String, Object> qqMap = new HashMap<>();
            qqMap.put(titleKey, titleArray[index]);
            qqMap.put(imageKey, imageArray[index++]);
            items.add(qqMap);

            Map<String, Object> qqZoneMap = new HashMap<>();
            qqZoneMap.put(titleKey, titleArray[index]);
            qqZoneMap.put(imageKey, imageArray[index++]);
            items.add(qqZoneMap);
        } else {
            ++index;
            ++index;
        }

        if (!StringUtils.isEmpty("")) {
            Map<String, Object> weiboMap = new HashMap<>();
            weiboMap.put(titleKey, titleArray[index]);
            weiboMap.put(imageKey, imageArray[index++]);
            items.add(weiboMap);
        } else {
            ++index;
        }

        Map<String, Object> copyLinkMap = new HashMap<>();
        copyLinkMap.put(titleKey, titleArray[index]);
        copyLinkMap.put(imageKey, imageArray[index++]);
        items.add(copyLinkMap);

        Map<String, Object> copyContentMap = new HashMap<>();
        copyContentMap.put(titleKey, titleArray[index]);
        copyContentMap.put(imageKey, imageArray[index++]);
        items.add(copyContentMap);

        Map<String, Object> copyCommandMap = new HashMap<>();
        copyCommandMap.put(titleKey, titleArray[index]);
        // This last read does not increment index, since no entry follows it.
        copyCommandMap.put(imageKey, imageArray[index]);
        items.add(copyCommandMap);
        return items;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_rc_with_button);
        CommonRecyclerView recyclerView = (CommonRecyclerView) findViewById(R.id.commonRecyclerView);
        //取消按钮
        Button cancelButton = (Button) findViewById(R.id.button);
        cancelButton.setText("取消");
        cancelButton.setBackgroundResource(R.drawable.top_border_one);
        cancelButton.setTextColor(context.getColor(R.color.blackPrimaryText));
        // Cancel uses the same listener as the share items, so the caller decides what cancel
        // does, including whether the dialog closes. The button itself does not dismiss.
        cancelButton.setOnClickListener(clickListener);
        AppUtils.setViewState(cancelButton, ViewType.VIEW_TYPE_CANCEL);

        ShareAdapter adapter = new ShareAdapter(clickListener);
        adapter.data = buildShareItems();

        // With four columns, a fifth item starts a second row, and the height chosen below follows
        // from that.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setAdapter(adapter);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        Display display = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        Point size = new Point();
        display.getSize(size);
        p.width = size.x;
        // Example: the three copy items alone, or with the single optional entry (four items),
        // give 150 dp. Any two-item group brings the total to at least five, which gives 270 dp.
        if (adapter.data.size() > 4) {
            p.height = AppUtils.dp2px(context, 270.0F);
        } else {
            p.height = AppUtils.dp2px(context, 150.0F);
        }
        window.setAttributes(p);
    }
}
