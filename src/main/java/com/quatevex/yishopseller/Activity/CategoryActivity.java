/*
 * Lets the user drill down a category tree and returns the chosen category to the caller. Each
 * level is a CategorySelectFragment stacked in one container, and categoryPath mirrors that stack
 * as breadcrumb names shown in a horizontal list. onStatus pushes a level, while back presses and
 * breadcrumb taps pop levels. An EVENT_REFRESH_CATEGORY event carries the final pick to
 * returnSelection, which sets the result and finishes. categoryPath and the fragment back stack
 * must stay in step: one name for each stacked level after the root entry.
 */
package com.quatevex.yishopseller.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.yzkj.business.R;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.yishopseller.Adapter.CategoryNameAdapter;
import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Fragment.CategorySelectFragment;
import com.quatevex.yishopseller.Util.AppLog;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.RequestCode;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.callback.StatusCallback;
import lib.common.core.fragment.CommonBaseFragment;
import app.resource.event.EventMessage;
import app.resource.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CategoryActivity extends BaseCommonActivity implements StatusCallback {

    private CategoryNameAdapter categoryAdapter;
    private CommonBaseFragment currentFragment;
    private List<String> categoryPath;

    @Override
    protected CommonBaseFragment createFragment() {
        return null;
    }


    /**
     * Hides the level now shown in the container and adds the new one on top. The back-stack entry
     * lets onBackPressed undo exactly this step.
     */
    private void showFragment(CommonBaseFragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction().hide(getSupportFragmentManager().findFragmentById(R.id.activity_category_containerFrameLayout));
        fragmentTransaction.add(R.id.activity_category_containerFrameLayout, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }


    /**
     * Expects the data as id,name. Example: with path [全部, A] and input 12,B, the path becomes
     * [全部, A, B], the name is A>B and the id is 12. The root entry at index 0 is never part of the
     * name.
     */
    private void returnSelection(String fullSelection) {
        if (StringUtils.isEmpty(fullSelection)) {
            return;
        }

        String id = "";
        StringBuilder categoryName = new StringBuilder();

        try {
            String[] slices = fullSelection.split(",");
            id = slices[0];//最后选择的ID
            categoryPath.add(slices[1]);
            int size = categoryPath.size(); //分类深度
            if (size == 1) {
                categoryName = new StringBuilder(slices[1]);
            } else if (size > 1) {
                for (int i = 1; i < size; i++) {
                    categoryName.append(categoryPath.get(i));
                    categoryName.append(">");
                }

                // Drops the trailing > left by the loop.
                categoryName = new StringBuilder(categoryName.substring(0, categoryName.length() - 1));
            }

            Intent intent = new Intent();
            intent.putExtra(ParamKey.KEY_CATEGORY.getKeyName(), categoryName.toString());
            intent.putExtra(ParamKey.KEY_ID.getKeyName(), id);
            setResult(RequestCode.REQUEST_CODE_CATEGORY.getIndex(), intent);
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.logMessage("选择商品分类失败");
        }


        finish();
    }


    @Override
    public void onBackPressed() {
        // The superclass pops the top fragment first. The path is then trimmed by one and the
        // breadcrumb adapter is rebuilt to match.
        super.onBackPressed();

        if (getSupportFragmentManager() != null) {
            this.categoryPath.remove(this.categoryPath.size() - 1);
            this.categoryAdapter.clearItems();
            this.categoryAdapter.addItems(this.categoryPath);
            this.categoryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        ViewType viewType = AppUtils.getViewState(v);
        int index = StringUtils.getPosition(v);
        if (viewType == ViewType.VIEW_TYPE_NAME) {
            // Pops every level above the tapped breadcrumb. Example: with four path entries and a
            // tap on index 1, size is 2, so two back presses leave entries 0 and 1.
            int size = this.categoryPath.size() - 1 - index;
            for (int i = 0; i < size; i++) {
                this.onBackPressed();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((FrameLayout) findViewById(R.id.activity_common_fragment_container)).addView(LayoutInflater.from(this).inflate(R.layout.activity_shop_category, null));

        // Starts with the root label so index 0 matches the first fragment. That fragment is added
        // without a back-stack entry, so it cannot be popped.
        this.categoryPath = new ArrayList<>();
        this.categoryPath.add("全部");
        //分类路径
        CommonRecyclerView categoryRecyclerView = findViewById(R.id.activity_category_categoryRecyclerView);
        LinearLayoutManager categoryLayoutManager = new LinearLayoutManager(this);
        categoryLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        categoryRecyclerView.setLayoutManager(categoryLayoutManager);
        //绑定适配器
        this.categoryAdapter = new CategoryNameAdapter();
        this.categoryAdapter.addItems(this.categoryPath);
        categoryRecyclerView.setAdapter(this.categoryAdapter);

        //默认选择第一个分类
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        currentFragment = CategorySelectFragment.newInstance("0");
        fragmentTransaction.add(R.id.activity_category_containerFrameLayout, currentFragment);
        fragmentTransaction.commit();


        // Breadcrumb taps reach onClick through this listener.
        this.categoryAdapter.setClickListener(this);
    }

    @Override
    public void onEvent(EventMessage eventMessage) {
        EventType eventType = EventType.fromOrdinal(eventMessage.getType());

        if (eventType == EventType.EVENT_REFRESH_CATEGORY) {
            // The event data is the id,name string that returnSelection parses.
            returnSelection(eventMessage.getData());
        }
    }

    @Override
    public void onStatus(String id, String name) {
        // Pushes one level. The name goes onto the breadcrumb path, and a fragment for that id is
        // stacked, keeping the two in step.
        this.categoryPath.add(name);
        //更新顶部分类路径信息
        this.categoryAdapter.clearItems();
        this.categoryAdapter.addItems(this.categoryPath);
        this.categoryAdapter.notifyDataSetChanged();

        showFragment(CategorySelectFragment.newInstance(id));
    }

}
