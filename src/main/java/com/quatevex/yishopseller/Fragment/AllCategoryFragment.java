/*
 * Shows a list of categories and returns the one the user picks to the caller. refreshData queues
 * the all-category request through the presenter's repository. When handleSuccess sees that
 * request type, it treats the response string as a category id, stores it under "Classify" and
 * fetches that id's goods list, whose cat_list fills the adapter. Tapping an item sets an OK
 * result carrying the category's name and id and closes the fragment.
 */
package com.quatevex.yishopseller.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Adapter.ClassifyAdapter;
import com.quatevex.yishopseller.ResponseModel.Category.CatModel;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsList.ModelGoodsList;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.api2.GoodsApi;
import com.quatevex.yishopseller.button.AppContext;
import com.quatevex.yishopseller.callback.ResultCallback;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.presenter.CategoryPresenter;

import app.resource.common.util.StringUtils;

/**
 * 全部类目页面
 */

public class AllCategoryFragment extends BasePresenterListFragment<ClassifyAdapter, CategoryPresenter> {
    /**
     * Goods API singleton, set in onCreate and used by loadCategories to fetch the list for a
     * category id.
     */
    private GoodsApi categoryService;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.layout_data_list;
        categoryService = GoodsApi.getInstance();
    }

    /**
     * Clears and redraws the list before the request, so old rows never mix with new ones. A null
     * or empty cat_list shows the empty view instead, and an error only shows a toast, which
     * leaves the list empty.
     */
    private void loadCategories(String catId) {
        adapter.getItems().clear();
        adapter.notifyDataSetChanged();
        StringUtils.saveString(AppContext.getContext(), "Classify", catId);
        categoryService.handleGoodsList(catId, new ResultCallback<ModelGoodsList>() {
            @Override
            public void onSuccess(ModelGoodsList model) {
                if (!StringUtils.isNull(model.data.cat_list) && model.data.cat_list.size() > 0) {
                    adapter.addItems(model.data.cat_list);
                    adapter.notifyDataSetChanged();
                } else {
                    showEmpty();
                }
            }

            @Override
            public void onError(String message) {
                showToastMessage(message);
            }
        });
    }

    @Override
    protected ClassifyAdapter createAdapter() {
        return new ClassifyAdapter();
    }

    @Override
    public void refreshData(boolean showRelation) {
        addRequest(presenter.getCategoryRepository().getAllCategory(showRelation));
    }

    @Override
    protected void handleSuccess(int type, String data) {
        // Responses of any other request type are ignored here.
        if (HttpType.fromOrdinal(type) == HttpType.HTTP_ALL_CATEGORY) {
            loadCategories(data);
        }
    }

    private void onCategoryClick(int position) {
        // Guards against a stale position, e.g. a tap at position 3 arriving after a reload has
        // cleared the list returns without doing anything.
        if (AppUtils.isIndexOutOfBounds(position, adapter.getItems())) {
            return;
        }
        CatModel category = (CatModel) adapter.getItems().get(position);
        Intent intent = new Intent();
        intent.putExtra(ParamKey.KEY_NAME.getKeyName(), category.cat_name);
        intent.putExtra(ParamKey.KEY_ID.getKeyName(), category.cat_id);
        setResult(Activity.RESULT_OK, intent);
        closeFragment();
    }

    @Override
    protected CategoryPresenter createPresenter() {
        return new CategoryPresenter();
    }

    @Override
    public void onClick(View view) {
        // Only views tagged as items react; other view types fall through.
        ViewType type = AppUtils.getViewState(view);
        int position = StringUtils.getPosition(view);
        if (type == ViewType.VIEW_TYPE_ITEM) {
            onCategoryClick(position);
        }
    }
}
