/*
 * Shows the shop's categories as a list whose rows toggle a checked flag, with a confirm button
 * under the list. onCreateView attaches this fragment to the presenter as its CountListView. It
 * then passes cached JSON from the "CategoryInShop" preference straight to
 * presenter.handleResponse, or requests the list over the network. Network replies come back
 * through onRequestSucceed to the same presenter method, and showItems merges the states from
 * CheckedCategoryCache into the rows. Row and button taps share onClick and are told apart by the
 * view-state tag. Confirming saves every row's state to the cache and closes with RESULT_OK.
 */
package com.quatevex.yishopseller.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.android.yzkj.business.R;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.yishopseller.Adapter.CategoryInShopAdapter;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.ResponseModel.Category.CatModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.button.AppContext;
import com.quatevex.yishopseller.button.CheckedCategoryCache;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.presenter.CategoryInShopPresenter;
import com.quatevex.yishopseller.view.CountListView;
import app.resource.common.util.StringUtils;
import app.resource.common.http.HttpRequest;

import java.util.List;

public class CategoryInShopFragment extends BaseFragment implements CountListView {
    @BindView(R.id.button)
    Button confirmTextView;
    @BindView(R.id.commonRecyclerView)
    CommonRecyclerView mRecyclerView;
    private CategoryInShopPresenter presenter;
    private CategoryInShopAdapter adapter;

    /**
     * Passes the whole adapter list, checked and unchecked rows alike, to the cache before setting
     * the result and closing.
     */
    private void confirmSelection() {
        CheckedCategoryCache.saveCheckedCategories(adapter.getItems());
        setResult(Activity.RESULT_OK);
        closeFragment();
    }

    /**
     * Positions outside the adapter list are ignored. A checked value of null, empty or anything
     * other than "1" becomes "1", and "1" becomes "0"; so "0" gives "1" and "1" gives "0".
     */
    private void toggleCategoryChecked(int position) {
        if (AppUtils.isIndexOutOfBounds(position, adapter.getItems()))
            return;
        CatModel categoryItem = (CatModel) adapter.getItems().get(position);

        if (StringUtils.isEmpty(categoryItem.checked) || !categoryItem.checked.equals("1")) {
            categoryItem.checked = "1";
        } else {
            categoryItem.checked = "0";
        }
        // Redraws the whole list, because the row object was changed in place.
        adapter.notifyDataSetChanged();
    }

    /**
     * Without a network the request is not queued and the error view is shown instead.
     */
    public void handleLoadResult(HttpRequest httpRequest) {
        if (hasNetwork()) {
            addRequest(httpRequest);
        } else {
            showEmptyList();
        }
    }

    @Override
    public void showTotalCount(int totalCount) {
        // The int received here is passed directly to the button's setVisibility.
        confirmTextView.setVisibility(totalCount);
    }

    public void showEmptyList() {
        mRecyclerView.showErrorView();
    }

    /**
     * The reload flag goes on to the repository call that builds the request.
     */
    public void loadCategories(boolean reload) {
        HttpRequest httpRequest = presenter.getCategoryInShopRepository().getShopCategoryList(reload);
        handleLoadResult(httpRequest);
    }

    /**
     * Sets the empty-list text and image before switching the recycler to its empty view.
     */
    @Override
    public void finishLoading() {
        mRecyclerView.setEmptyTitle(R.string.hintNullList);
        mRecyclerView.setEmptyImage(R.mipmap.bg_public);
        mRecyclerView.showEmptyView();
    }

    @Override
    public void showItems(List list) {
        // Checked states from the cache are applied before the rows reach the adapter, so they are
        // drawn already marked.
        CheckedCategoryCache.applyCheckedState(list);
        adapter.addItems(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRequestFailed(int requestType, String message) {
        super.onRequestFailed(requestType, message);
        // Shows AppContext's general request error text rather than the message received.
        showToastMessage(AppContext.getRequestErrorMessage());
    }

    @Override
    protected void onRequestSucceed(int httpType, String response) {
        presenter.handleResponse(httpType, response);
    }

    @Override
    public void onReload() {
        super.onReload();
        // A reload always asks the repository with reload set to true.
        loadCategories(true);
    }

    @Override
    public void showMessage(String message) {
        showToastMessage(message);
    }

    @Override
    public void onClick(View v) {
        // Type and position are read from tags on the clicked view; the confirm button gets its
        // VIEW_TYPE_CONFIRM tag in onCreateView.
        ViewType viewType = AppUtils.getViewState(v);
        int position = StringUtils.getPosition(v);
        switch (viewType) {
            case VIEW_TYPE_CONFIRM:
                confirmSelection();
                break;
            case VIEW_TYPE_ITEM:
                toggleCategoryChecked(position);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.layout_rc_with_button;
        // Because the presenter and adapter are created in onCreate, they outlive any later view
        // recreation.
        presenter = new CategoryInShopPresenter();
        adapter = new CategoryInShopAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // This must run before the cached path below, because that path calls handleResponse at
        // once, during onCreateView.
        presenter.setView(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        adapter.setClickListener(this);
        confirmTextView.setOnClickListener(this);
        AppUtils.setViewState(confirmTextView, ViewType.VIEW_TYPE_CONFIRM);
        // Use the cached category list if there is one, otherwise request it
        String jsonString = StringUtils.getPreference(AppContext.getContext(), "CategoryInShop");
        if (!StringUtils.isEmpty(jsonString)) {
            presenter.handleResponse(HttpType.HTTP_SHOP_CATEGORY_LIST.getIndex(), jsonString);
        } else {
            loadCategories(true);
        }
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the view on destroy stops the presenter from calling back into this fragment
        // afterwards.
        presenter.detachView();
    }
}
