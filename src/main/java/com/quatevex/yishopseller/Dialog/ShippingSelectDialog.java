/*
 * Lets the user pick one shipping method from a searchable list and reports the chosen index
 * through a DialogInterface.OnClickListener. The builder gathers the title, confirm label,
 * listener and items, and selectByCode pre-checks the current method. The constructor copies these
 * values, and onCreate builds the views, filters the adapter as the search text changes and
 * scrolls to the selected row. Row clicks arrive in onClick, which moves the check mark in both
 * the filtered list and the full list. The selected index and the item list are static, so every
 * instance shares them.
 */
package com.quatevex.yishopseller.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.yzkj.business.R;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.yishopseller.Adapter.ShippingListAdapter;
import com.quatevex.yishopseller.ResponseModel.ChoiceLogistics.EditShippingDeliverModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.constant.ViewType;
import app.resource.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 配送方式编辑时候使用
 */

public class ShippingSelectDialog extends Dialog implements View.OnClickListener {
    private final Context context;
    /**
     * This is static: selectByCode and selectItem write it, while onCreate's scroll and
     * onConfirmClick read it, across all instances.
     */
    private static int selectedIndex = 0;

    private final String title;
    private final String confirmText;
    private final DialogInterface.OnClickListener confirmListener;
    private EditText searchInput;

    /**
     * This is also static, and each constructor replaces it with its builder's list, so any
     * instance's onCreate loads the items of the most recently constructed dialog.
     */
    private static List<EditShippingDeliverModel.DataModel.ShippingListItem> shippingItems = new ArrayList<>();
    private ShippingListAdapter adapter;

    public ShippingSelectDialog(Context context, ShippingSelectDialogBuilder builder) {
        super(context);

        // The field takes the builder's context while super received the argument. build() passes
        // the builder's own context, so the two match there.
        this.context = builder.context;
        this.title = builder.title;
        this.confirmText = builder.confirmText;
        this.confirmListener = builder.confirmListener;
        shippingItems = builder.shippingItems;
    }
    /**
     * position indexes the filtered list currently on screen. The first loop checks only that row,
     * unchecks the others and remembers its code. For example, with the full list [A, B, C, D]
     * filtered to [B, D], position 1 checks D and sets selectedIndex to 1.
     */
    private void selectItem(int position) {
        int index = 0;
        String shipping_code = "";
        for (Object item : adapter.getFilteredItems()) {
            EditShippingDeliverModel.DataModel.ShippingListItem shippingItem = (EditShippingDeliverModel.DataModel.ShippingListItem) item;
            shippingItem.is_checked = index == position;
            if (index == position) {
                shipping_code = shippingItem.shipping_code;
                selectedIndex = index;
            }
            index++;
        }
        // the filtered list differs from the full list: mark the same item in the full list
        if (adapter.getFilteredItems().size() != adapter.getItems().size()) {
            // When the sizes differ, selectedIndex is recomputed against the full list, so the
            // confirm listener gets an index into all items. In the example above, D's full index
            // 3 replaces 1.
            index = 0;
            for (Object item : adapter.getItems()) {
                EditShippingDeliverModel.DataModel.ShippingListItem shippingItem = (EditShippingDeliverModel.DataModel.ShippingListItem) item;
                shippingItem.is_checked = shipping_code.equals(shippingItem.shipping_code);
                if (shipping_code.equals(shippingItem.shipping_code))
                    selectedIndex = index;
                index++;
            }
        }
        adapter.notifyDataSetChanged();
    }
    private void onConfirmClick(View v) {
        // selectedIndex is reported as the "which" argument, and dismissing is left to the
        // listener; without that, the dialog stays open.
        confirmListener.onClick(this, selectedIndex);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    @Override
    public void onClick(View view) {
        // Only clicks that AppUtils.getViewState reports as VIEW_TYPE_ITEM select a row; the row
        // comes from StringUtils.getPosition for the same view.
        ViewType viewType = AppUtils.getViewState(view);
        int position = StringUtils.getPosition(view);
        if (viewType == ViewType.VIEW_TYPE_ITEM) {
            selectItem(position);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 去掉dialog的标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature must come before content is set, so it runs ahead of
        // setContentView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_listview_search);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        Display d = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        Point point = new Point();
        d.getSize(point);
        // The width is the display width minus 40 raw pixels, not dp; for example, 1080 gives
        // 1040.
        p.width = point.x - 40;
        window.setAttributes(p);

        final TextView titleText = findViewById(R.id.dialog_style_one_dialogStyleOneTitleTextView);

        // The title row is shown only for a non-empty title and removed from the layout otherwise.
        if (!TextUtils.isEmpty(title)) {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(title);
        } else {
            titleText.setVisibility(View.GONE);
        }

        searchInput = findViewById(R.id.et_search);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change filters with the whole current text. selectItem then works against
                // whatever getFilteredItems holds.
                adapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        Button confirmButton = findViewById(R.id.dialog_style_one_dialogStyleOneConfirmButton);
        confirmButton.setOnClickListener(this::onConfirmClick);
        if (TextUtils.isEmpty(confirmText))
            confirmButton.setText("确定");
        else
            confirmButton.setText(confirmText);

        Button cancelButton = findViewById(R.id.dialog_style_one_dialogStyleOneCancelButton);
        cancelButton.setOnClickListener(this::onCancelClick);

        CommonRecyclerView listView = findViewById(R.id.dialog_style_one_dialogStyleOneRecyclerView);
        listView.setLayoutManager(new LinearLayoutManager(context));

        // The adapter is created after the watcher that uses it; the watcher fires only on later
        // text changes, by which point the adapter exists.
        adapter = new ShippingListAdapter();
        adapter.addItems(shippingItems);
        // The dialog itself receives row clicks and routes them to onClick.
        adapter.setClickListener(this);
        listView.setAdapter(adapter);
        // Scrolls to the index set by selectByCode. If that call found no match, it scrolls to the
        // first item.
        listView.scrollToPosition(selectedIndex);

    }
    public static class ShippingSelectDialogBuilder {
        private final Context context;
        private String title;
        private String confirmText;
        private DialogInterface.OnClickListener confirmListener;
        private List<EditShippingDeliverModel.DataModel.ShippingListItem> shippingItems = new ArrayList<>();

        public ShippingSelectDialogBuilder(Context context) {
            this.context = context;
        }

        /**
         * Set the Dialog title from String
         */
        public ShippingSelectDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Set the Dialog confirm button and listener
         */
        public ShippingSelectDialogBuilder setConfirmButton(String confirmText, DialogInterface.OnClickListener confirmListener) {
            this.confirmText = confirmText;
            this.confirmListener = confirmListener;
            return this;
        }

        /**
         * Set the items and check the one whose shipping code matches
         */
        public ShippingSelectDialogBuilder selectByCode(List<EditShippingDeliverModel.DataModel.ShippingListItem> positionList, String position) {
            // Checks every item whose code equals position and unchecks the rest, changing the
            // passed list in place. selectedIndex becomes the last matching index; with no match
            // it is 0.
            int index = 0;
            selectedIndex = 0;
            for (EditShippingDeliverModel.DataModel.ShippingListItem item : positionList) {
                positionList.get(index).is_checked = item.shipping_code.equals(position);
                if (item.shipping_code.equals(position))
                    selectedIndex = index;
                index++;
            }
            // The caller's list object itself is kept, so the caller and the dialog share the same
            // items and is_checked flags.
            this.shippingItems = positionList;
            return this;
        }

        public ShippingSelectDialog build() {
            // The dialog is returned unshown.
            return new ShippingSelectDialog(context, this);
        }
    }
}
