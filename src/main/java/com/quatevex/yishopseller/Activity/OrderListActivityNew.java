/*
 * Shows a seller's orders split by status, keeping one list fragment per status and showing one at
 * a time in a frame layout. onCreate inflates the layout, builds the fragments, picks the starting
 * one from the intent's index extra and fills the tab labels. The first four statuses get fixed
 * tabs, and the rest are offered in a dropdown popup whose position p maps to fragment p+3.
 * Fragments report label lists back through onList, which relabels the tabs and refills the popup.
 * A filter popup and filter data sit in static fields, and onDestroy releases the popup only if it
 * is still this instance's.
 */
package com.quatevex.yishopseller.Activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Dialog.OrderFilterPopupWindow;
import com.quatevex.yishopseller.Dialog.OrderTypePopup;
import com.quatevex.yishopseller.Fragment.OrderListFragment3;
import com.quatevex.yishopseller.ResponseModel.Order.OrderFilterData;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.button.OrderNavigator;
import com.quatevex.yishopseller.callback.ListCallback;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.ParamKey;

import lib.common.core.fragment.CommonBaseFragment;
import app.resource.event.EventMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单管理界面(新版本)
 */
public class OrderListActivityNew extends BaseCommonActivity implements ListCallback {
    /**
     * Fragments in status order; index i pairs with label i from defaultStatusTabs, with tab i for
     * i below four, and with popup position i minus three.
     */
    protected final List<CommonBaseFragment> fragments = new ArrayList<>();
    /**
     * Labels from index three onward, which are the ones handed to the dropdown popup.
     */
    protected final List<String> statusLabels = new ArrayList<>();
    /**
     * The four tabs in on-screen order, so updateTabSelection can address them by fragment index.
     */
    private final List<TextView> tabViews = new ArrayList<>();
    protected TextView fourthTab;
    protected View tabLayout;
    protected View popupAnchor;
    protected LinearLayout moreLayout;
    /**
     * Static, so it is shared across instances; each onCreate replaces it with a fresh
     * OrderFilterData.
     */
    public static OrderFilterData filterData;
    /**
     * Static handle to the filter popup of the most recently created instance; ownFilterPopup
     * records which popup this instance made, so onDestroy leaves a newer instance's popup in
     * place.
     */
    public static OrderFilterPopupWindow filterPopup;
    private ImageView moreArrow;
    private LinearLayout noPermissionLayout;
    private OrderTypePopup sortPopup;
    private OrderFilterPopupWindow ownFilterPopup;
    private TextView firstTab;
    private TextView secondTab;
    private TextView thirdTab;
    /**
     * Cumulative angle in degrees that grows by 180 on every popup open and every dismiss, so 180
     * flips the arrow and 360 turns it back.
     */
    private int arrowRotation;
    private CommonBaseFragment currentFragment;
    private int initialIndex;
    private FragmentTransaction fragmentTransaction;

    private void onSecondTabClick(View v) {
        switchFragment(fragments.get(1));
        updateTabSelection(1);
        sortPopup.clearSelection();
    }

    private void onThirdTabClick(View v) {
        switchFragment(fragments.get(2));
        updateTabSelection(2);
        sortPopup.clearSelection();
    }

    private void onFourthTabClick(View v) {
        switchFragment(fragments.get(3));
        updateTabSelection(3);
        sortPopup.clearSelection();
    }

    /**
     * Popup position p opens fragment p+3 because the popup items are the labels from index three;
     * for example, position 2 opens fragment 5, the "uncancel_assign" list. Positions past the end
     * are ignored, and no tab stays highlighted after a popup choice.
     */
    private void onMorePopupItemSelected(int position) {
        int index = position + 3;
        if (fragments.size() > index) {
            switchFragment(fragments.get(index));
            clearTabSelection();
        }
    }

    private void onMoreClick(View v) {
        // The arrow rotates here on open and again in the dismiss listener, so each open and close
        // pair returns it to its starting direction.
        sortPopup.showAsDropDown(tabLayout);
        rotateMoreArrow();
    }

    /**
     * Highlights only the tab at index and clears the rest; an index of four or more leaves every
     * tab unselected.
     */
    private void updateTabSelection(int index) {
        for (int i = 0; i < tabViews.size(); i++) {
            if (index == i) {
                tabViews.get(i).setSelected(true);
            } else {
                tabViews.get(i).setSelected(false);
            }
        }
    }

    /**
     * Replaces the visible fragment by removing the current one and adding the target to the frame
     * layout. An already-added target, normally the one on screen, leaves everything unchanged, so
     * tapping the active tab does not reload it. currentFragment must already be set, which
     * onCreate ensures.
     */
    private void switchFragment(CommonBaseFragment fragment) {
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (!fragment.isAdded()) {
            fragmentTransaction.remove(currentFragment);
            fragmentTransaction.add(R.id.activity_order_list_frameLayout, fragment);
            fragmentTransaction.commit();
            currentFragment = fragment;
        }
    }

    private void onNavigationBack(View v) {
        switchFragment(fragments.get(0));
        updateTabSelection(0);
        sortPopup.clearSelection();
    }

    /**
     * Adds without removing anything; it is used once, for the first fragment, while the container
     * is still empty.
     */
    private void showFragment(CommonBaseFragment fragment) {
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.activity_order_list_frameLayout, fragment);
        fragmentTransaction.commit();
    }

    private void clearTabSelection() {
        firstTab.setSelected(false);
        secondTab.setSelected(false);
        thirdTab.setSelected(false);
        fourthTab.setSelected(false);
    }

    /**
     * Hook for subclasses, called in onCreate after the tab listeners are wired but before
     * sortPopup exists, so an override must not use sortPopup.
     */
    protected void initPopup() {

    }

    public void rotateMoreArrow() {
        arrowRotation += 180;
        moreArrow.setPivotX(moreArrow.getWidth() / 2);
        moreArrow.setPivotY(moreArrow.getHeight() / 2);
        moreArrow.setRotation(arrowRotation);
    }

    /**
     * One fragment per status key, in the same order as the labels in defaultStatusTabs;
     * subclasses override both methods together to keep that pairing.
     */
    protected void addFragments() {
        fragments.add(OrderListFragment3.newInstance("", true, this));
        fragments.add(OrderListFragment3.newInstance("unpayed", true, this));
        fragments.add(OrderListFragment3.newInstance("unshipped", true, this));
        fragments.add(OrderListFragment3.newInstance("assign", true, this));
        fragments.add(OrderListFragment3.newInstance("uncancel", true, this));
        fragments.add(OrderListFragment3.newInstance("uncancel_assign", true, this));
        fragments.add(OrderListFragment3.newInstance("shipped_part", true, this));
        fragments.add(OrderListFragment3.newInstance("shipped", true, this));
        fragments.add(OrderListFragment3.newInstance("finished", true, this));
        fragments.add(OrderListFragment3.newInstance("closed", true, this));
        fragments.add(OrderListFragment3.newInstance("backing", true, this));
    }

    protected void showStatusTabs(List<String> labels) {
        // An empty list, or an all-orders label with a zero count, hides the whole tab row.
        if (labels.size() == 0 || labels.get(0).equals("全部(0)")) {
            tabLayout.setVisibility(View.GONE);
        } else {
            // A first label with an empty count makes the method overwrite the caller's list in
            // place with the default labels.
            if (labels.get(0).equals("全部()")) {
                labels.clear();
                labels.addAll(defaultStatusTabs());
            }

            tabLayout.setVisibility(View.VISIBLE);

            // From here on, at least three labels are needed, or four when the fourth tab is
            // visible, otherwise get throws.
            firstTab.setText(labels.get(0));
            secondTab.setText(labels.get(1));
            thirdTab.setText(labels.get(2));
            if (fourthTab.getVisibility() == View.VISIBLE) {
                fourthTab.setText(labels.get(3));
            }

            int size = labels.size();
            // Labels after the third go to the popup; the 11 defaults give 8 items, indexes 3 to
            // 10. With three or fewer labels, the popup keeps its previous items.
            if (size > 3) {
                statusLabels.clear();
                for (int i = 3; i < size; i++) {
                    statusLabels.add(labels.get(i));
                }
                sortPopup.setItems(statusLabels);
            }
        }
    }

    protected List<String> defaultStatusTabs() {
        List<String> labels = new ArrayList<>();
        labels.add("全部");
        labels.add("待付款");
        labels.add("待发货未指派");
        labels.add("待发货已指派");
        labels.add("待核销未指派");
        labels.add("待核销已指派");
        labels.add("发货中");
        labels.add("已发货");
        labels.add("已完成");
        labels.add("已关闭");
        labels.add("退款中");
        return labels;
    }

    @Override
    public void onList(List<String> strings) {
        showStatusTabs(strings);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Clears the static popup only if no later instance has replaced it with its own.
        if (filterPopup == ownFilterPopup) {
            filterPopup = null;
        }
        ownFilterPopup = null;
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resets the shared order type before any fragment is built; a subclass sets its own value
        // after this method returns.
        OrderNavigator.orderType = 0;
        FrameLayout mFrameLayout = (FrameLayout) findViewById(R.id.activity_common_fragment_container);
        LayoutInflater mLayoutInflater = LayoutInflater.from(this);
        View orderListNewView = mLayoutInflater.inflate(R.layout.activity_order_list_new, null);
        mFrameLayout.addView(orderListNewView);
        tabLayout = findViewById(R.id.layout_order_tab);
        popupAnchor = findViewById(R.id.view_for_screenpopwindow);
        firstTab = (TextView) findViewById(R.id.layout_order_tab_firstTextView);
        secondTab = (TextView) findViewById(R.id.layout_order_tab_secondTextView);
        thirdTab = (TextView) findViewById(R.id.layout_order_tab_thirdTextView);
        fourthTab = (TextView) findViewById(R.id.layout_order_tab_fourthTextView);
        tabViews.add(firstTab);
        tabViews.add(secondTab);
        tabViews.add(thirdTab);
        tabViews.add(fourthTab);
        moreLayout = (LinearLayout) findViewById(R.id.layout_order_tab_moreLinearLayout);
        moreArrow = (ImageView) findViewById(R.id.layout_tab_layout_moreImageView);
        //空权限
        noPermissionLayout = (LinearLayout) findViewById(R.id.layout_no_operate_permission_noOperatePermissionLinearLayout);
        //初始化筛选pop
        filterPopup = ownFilterPopup = new OrderFilterPopupWindow(this);

        firstTab.setOnClickListener(v -> onNavigationBack(v));
        secondTab.setOnClickListener(v -> onSecondTabClick(v));
        thirdTab.setOnClickListener(v -> onThirdTabClick(v));
        fourthTab.setOnClickListener(v -> onFourthTabClick(v));

        initPopup();

        // Created after initPopup and before the showStatusTabs call below, which calls setItems
        // on it.
        sortPopup = new OrderTypePopup(this);
        sortPopup.setOnTypeSelectedListener(position -> onMorePopupItemSelected(position));
        sortPopup.setOnDismissListener(() -> rotateMoreArrow());
        moreLayout.setOnClickListener(v -> onMoreClick(v));

        loadingDialog.show();
        addFragments();

        // Without extras or the index key, the start index stays 0, the all-orders list; the value
        // must be a valid fragment index or fragments.get throws.
        Bundle extras = getIntent().getExtras();
        if (!AppUtils.isEmptyObject(extras)) {
            if (!extras.isEmpty()) {
                initialIndex = extras.getInt(ParamKey.KEY_INDEX.getKeyName());
            }
        }

        filterData = new OrderFilterData();
        currentFragment = fragments.get(initialIndex);
        // Indexes 0 to 2 highlight their tab. Index 3 and above, including the fourth tab's index,
        // pass the raw fragment index to the popup and leave every tab unselected.
        if (initialIndex < 3) {
            updateTabSelection(initialIndex);
        } else {
            sortPopup.setSelectedPosition(initialIndex);
            clearTabSelection();
        }
        showFragment(currentFragment);
        // Fills the tabs with the default labels until a fragment reports real ones through
        // onList.
        showStatusTabs(defaultStatusTabs());
        loadingDialog.dismiss();
    }

    @Override
    protected CommonBaseFragment createFragment() {
        return null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public void onEvent(EventMessage event) {
        // Only the no-permission event is handled; it reveals the overlay, and nothing here hides
        // it again.
        EventType eventType = EventType.fromOrdinal(event.getType());
        switch (eventType) {
            case EVENT_NO_PERMISSION:
                noPermissionLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == (R.id.menu_filter)) {
            // Opens the static filter popup under the anchor view only when AppUtils.isEmptyObject
            // reports neither the popup nor its order list as empty.
            if (!AppUtils.isEmptyObject(filterPopup) && !AppUtils.isEmptyObject(filterPopup.getOrderList())) {
                filterPopup.showAsDropDown(popupAnchor);
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }

}
