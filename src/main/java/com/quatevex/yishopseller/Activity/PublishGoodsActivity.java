/*
 * Hosts the goods publish flow in a navigation graph, for new goods or, when a goods id arrives in
 * the intent, for editing. The intent extras become the graph's start arguments, and a destination
 * listener retitles the screen for each step. Leaving the main form asks for confirmation first.
 * Confirming clears the cached goods descriptions, resets the static published flag and closes the
 * activity.
 */
package com.quatevex.yishopseller.Activity;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.support.GoodsDescribeCache;

import com.quatevex.yishopseller.constant.ViewType;
import lib.common.core.fragment.CommonBaseFragment;
import app.resource.common.util.StringUtils;

public class PublishGoodsActivity extends BaseCommonActivity {
    public static boolean isPublished;
    private String goodsId;
    public static View dialogView;

    private void showLeaveConfirm() {
        showConfirmDialog(R.string.reminderMessage, ViewType.VIEW_TYPE_CONFIRM, 0);
    }

    /**
     * New goods always ask before leaving. When editing, only the main form asks, and other
     * destinations such as the spec-image step use the default back handling.
     */
    private void handleBackPress() {
        if (StringUtils.isEmpty(goodsId)) {
            showLeaveConfirm();
        } else {
            NavController navController = Navigation.findNavController(this, R.id.main_content);
            NavDestination currentDestination = navController.getCurrentDestination();
            int currentId = currentDestination.getId();
            if(currentId == R.id.publishGoodsFragment){
                showLeaveConfirm();
            }else{
                super.onBackPressed();
            }
        }
    }

    /**
     * The main form reads "publish item" for new goods and "edit item" when a goods id is present;
     * the spec-image step has its own title, and other destinations keep the current one.
     */
    private void updateTitleForDestination(NavController navController, NavDestination destination, Bundle arguments) {
        if (destination.getId() == R.id.publishGoodsFragment) {
            if (StringUtils.isEmpty(goodsId)) {
                setTitle("发布宝贝");
            } else {
                setTitle("编辑宝贝");
            }
        } else if (destination.getId() == R.id.publishGoodsAttrFragment) {
            setTitle("规格图片");
        }
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    @Override
    public void onClick(View v) {
        // Acts only on the confirm button of the leave dialog; other view types are ignored.
        ViewType viewType = AppUtils.getViewState(v);
        switch (viewType) {
            case VIEW_TYPE_CONFIRM:
                GoodsDescribeCache.getInstance().setGoodsDescribes(null);
                isPublished = false;
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Chosen before super.onCreate, and the NavHostFragment looked up below is expected inside
        // this layout.
        layoutId = R.layout.activity_navigation_layout;
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        if (!AppUtils.isEmptyObject(extras)) {
            if (!extras.isEmpty()) {
                goodsId = extras.getString(ParamKey.KEY_GOODS_ID.getKeyName());
            }
        }

        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.main_content);
        NavController navController = navHostFragment.getNavController();
        // The extras, which may be null, become the start destination's arguments, so the goods id
        // reaches the first fragment too.
        navController.setGraph(R.navigation.publish_goods_navigation, extras);
        navController.addOnDestinationChangedListener((c, destination, args) -> updateTitleForDestination(c, destination, args));
    }

    @Override
    protected CommonBaseFragment createFragment() {
        return null;
    }
}
