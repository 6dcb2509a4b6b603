/*
 * Shows goods in tabs, one GoodsListFragment per tab, with a scan button, a category button and a
 * search box above them. The activity keeps two handles to the selected tab's fragment:
 * currentFragment for search, category and edit-mode calls, and refreshable for reloading. A tab
 * selection swaps both. A tap on the search box's right-hand icon and the keyboard's search key
 * both go through onSearch, which here opens GoodsListSearchActivity. Fragments call back through
 * ListCallback, which replaces the tab titles, and MessageCallback, which relabels the category
 * button.
 */
package com.quatevex.yishopseller.Activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.yzkj.business.R;
import com.google.android.material.tabs.TabLayout;
import com.quatevex.yishopseller.Fragment.GoodsListFragment;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.DrawableUtils;
import com.quatevex.yishopseller.Util.InputFilterUtil;
import com.quatevex.yishopseller.callback.DebouncedClickListener;
import com.quatevex.yishopseller.callback.ListCallback;
import com.quatevex.yishopseller.callback.MessageCallback;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.button.EventPoster;
import app.resource.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表页
 */
public class GoodsListActivity extends TabViewPagerActivity implements ListCallback, MessageCallback {
    /**
     * 扫一扫商品按钮
     */
    protected TextView scanTextView;

    /**
     * 分类按钮
     */
    protected TextView classifyScanTextView;

    /**
     * 商品搜索输入框
     */
    protected EditText searchEditText;
    /**
     * 商品分类顶部布局
     */
    private LinearLayout topLayout;

    /**
     * 编辑是否有效
     */
    private boolean editMode;

    /**
     * Fragment that receives search, category and edit-mode calls. It starts as the first fragment
     * from onBeforeInit and is replaced in onTabSelected.
     */
    protected EditableFragment currentFragment;
    private Refreshable refreshable;

    /**
     * Calls the activity makes on the current fragment: search by keyword, show the category bar
     * inside a given view, and enter or leave edit mode.
     */
    public interface EditableFragment {

        void search(String searchName);

        void showTopLayout(View view);

        /**
         * 进入 编辑模式
         */
        void enterEditMode();

        /**
         * 退出 编辑模式
         */
        void exitEditMode();
    }

    public interface Refreshable {
        void refresh2();
    }

    @Override
    protected View createTabLayoutView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_goods_list, null);
    }

    @Override
    protected void onBeforeInit() {
        // Fragments are added in the same order as the titles from createTabTitles: "2" with 出售中,
        // "1" with 已下架 and "3" with 待审核. Only the first gets true. It also seeds both handles, so
        // category and edit actions have a target before any tab is selected.
        GoodsListFragment onSaleGoodsFragment = GoodsListFragment.newInstance("2", true, this, this);
        currentFragment = onSaleGoodsFragment;
        refreshable = onSaleGoodsFragment;
        fragmentList.add(onSaleGoodsFragment);
        fragmentList.add(GoodsListFragment.newInstance("1", false, this, this));
        fragmentList.add(GoodsListFragment.newInstance("3", false, this, this));
    }

    @Override
    protected List<String> createTabTitles() {
        List<String> list = new ArrayList<>();
        list.add("出售中");
        list.add("已下架");
        list.add("待审核");
        return list;
    }

    @Override
    protected void initViews() {
        super.initViews();
        scanTextView = (TextView) findViewById(R.id.activity_goods_list_scanTextView);
        scanTextView.setBackground(DrawableUtils.getInstance().createSolidDrawable(R.color.blue, 2.0F));
        classifyScanTextView = (TextView) findViewById(R.id.activity_goods_list_classifyScanTextView);
        searchEditText = (EditText) findViewById(R.id.activity_goods_list_searchEditText);
        topLayout = (LinearLayout) findViewById(R.id.activity_goods_list_topLayout);
        //抽离过滤规则
        InputFilter[] filters = {InputFilterUtil.createInvalidCharFilter(),
                InputFilterUtil.createEmojiFilter()};
        // setFilters replaces the whole filter array, so these two are the only filters on the
        // search box afterwards.
        searchEditText.setFilters(filters);

    }

    @Override
    protected void onTabsReady() {
        scanTextView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                Bundle extras = new Bundle();
                extras.putString(ParamKey.KEY_SCAN_TYPE.getKeyName(), "1");
                openActivityWithExtras(ScanCodeActivity.class, extras);
            }
        });
        classifyScanTextView.setOnClickListener(this::onClassifyClick);
        searchEditText.setOnEditorActionListener(this::onSearchEditorAction);
        bindSearchTouch();
        // In onTabSelected, the value of tab.getPosition() is used as an index into fragmentList, so it must stay below
        // the list size.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Both casts require every fragment in fragmentList to implement EditableFragment
                // and Refreshable, or this throws ClassCastException. A refresh runs on each
                // selection, but tapping the already selected tab refreshes nothing, since
                // onTabReselected is empty.
                currentFragment = (EditableFragment) fragmentList.get(tab.getPosition());
                refreshable = (Refreshable) fragmentList.get(tab.getPosition());
                refreshable.refresh2();
            }
        });
    }

    private void bindSearchTouch() {
        searchEditText.setOnTouchListener(this::onSearchEditTouch);
    }

    /**
     * 搜索框右侧图标的触摸事件
     */
    private boolean onSearchEditTouch(View view, MotionEvent event) {
        //获取右侧的图片
        Drawable drawable = searchEditText.getCompoundDrawables()[2];
        //如果没有图片,不再拦截
        if (drawable == null) {
            return false;
        }
        // Only ACTION_UP counts, so a tap searches once, on release. The hit zone is right of
        // width minus right padding minus icon width; for example, width 600, padding 20 and icon
        // 48 give x > 532.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            //大于EditText的宽度减去图标的宽度，如果小于范围在EditText的内容部分直接返回false
            if (event.getX() > searchEditText.getWidth() - searchEditText
                    .getPaddingRight() - drawable.getIntrinsicWidth()) {
                //执行搜索
                onSearch();
                // False is returned even after searching, so the EditText still handles the touch
                // for focus and cursor.
                return false;
            }
        }

        return false;
    }


    /**
     * The category bar's container goes to the current fragment, which fills it. Nothing happens
     * without a current fragment.
     */
    private void onClassifyClick(View view) {
        if (!AppUtils.isEmptyObject(currentFragment)) {
            currentFragment.showTopLayout(topLayout);
        }
    }

    /**
     * 输入框的事件
     */
    private boolean onSearchEditorAction(TextView view, int actionId, KeyEvent event) {

        // Only the search action is consumed. Other actions return false so the EditText's default
        // handling runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            onSearch();
            return true;
        }
        return false;
    }


    /**
     * A keyword that is empty after trim only shows the hint toast. Otherwise it goes to a new
     * GoodsListSearchActivity under KEY_SEARCH_KEY. Subclasses override this to search in place.
     */
    protected void onSearch() {
        String searchKey = searchEditText.getText().toString().trim();
        if (StringUtils.isEmpty(searchKey)) {
            showToast(R.string.hintSearchGoods);
            return;
        }

        Bundle extras = new Bundle();
        extras.putString(ParamKey.KEY_SEARCH_KEY.getKeyName(), searchKey);
        openActivityWithExtras(GoodsListSearchActivity.class, extras);
    }


    /**
     * 隐藏分类扫描按钮
     */
    public void hideClassifyButton() {
        classifyScanTextView.setVisibility(View.GONE);
    }

    /**
     * 隐藏标签栏
     */
    public void hideTabLayout() {
        tabLayout.setVisibility(View.GONE);
    }

    @Override
    public void onList(List<String> categories) {
        // The tab titles shown can end up differing from createTabTitles.
        setTabTitles(categories);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.goods_list, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When this activity is reused with a new intent, it posts a goods-list refresh event
        // instead of rebuilding its fragments.
        EventPoster.postRefreshGoodsList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_edit) {
            // The edit item's view is found by the same id so its label can switch between 完成 and
            // 编辑.
            TextView menu = (TextView) findViewById(R.id.action_edit);
            // editMode flips on every press, and paging is locked while it is true, even when
            // currentFragment is empty. The label, the fragment call and the top bar change only
            // when a fragment is present.
            editMode = !editMode;
            if (editMode) {
                if (!AppUtils.isEmptyObject(currentFragment)) {
                    menu.setText("完成");
                    currentFragment.enterEditMode();
                    topLayout.setVisibility(View.GONE);
                }
            } else {
                if (!AppUtils.isEmptyObject(currentFragment)) {
                    menu.setText("编辑");
                    currentFragment.exitEditMode();
                    topLayout.setVisibility(View.VISIBLE);
                }
            }
            viewPager.setCanScroll(!editMode);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onMessage(String message) {
        classifyScanTextView.setText(message);
    }
}
