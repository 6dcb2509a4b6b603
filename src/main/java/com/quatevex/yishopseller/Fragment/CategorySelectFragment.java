/*
 * Lists the subcategories of the shop category id passed in through newInstance and lets the user
 * pick one. onCreate reads the id from the arguments, and lazyLoad starts the first load through
 * executeRequest, which sends a request only when a network is present. Picking a leaf category
 * requests its required attributes, while picking a parent category hands its id and name to the
 * hosting activity, which must implement StatusCallback. setSwitchChecked then broadcasts the
 * chosen category and a required-attribute flag over EventBus.
 */
package com.quatevex.yishopseller.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Adapter.CategoryAdapter2;
import com.quatevex.yishopseller.ResponseModel.Category.CatModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.button.AppContext;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.presenter.CategoryPresenter;
import com.quatevex.yishopseller.view.SwitchView;
import com.quatevex.yishopseller.callback.StatusCallback;

import app.resource.event.EventMessage;
import app.resource.common.http.HttpRequest;
import app.resource.common.util.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class CategorySelectFragment extends BasePresenterListFragment<CategoryAdapter2, CategoryPresenter> implements SwitchView {
    /**
     * Category id whose children are loaded; set once from the arguments.
     */
    private String shopCategoryId;
    /**
     * Last tapped category. setSwitchChecked reads it, so an item must be chosen before that call.
     */
    private CatModel selectedCategory;
    /**
     * Host activity, cast in onAttach; it is told about each tapped parent category.
     */
    private StatusCallback categoryListener;

    /**
     * initViewModel reads the id from these arguments, so instances need to be built here for the
     * id to arrive.
     */
    public static CategorySelectFragment newInstance(String shopCategoryId) {
        CategorySelectFragment fragment = new CategorySelectFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ParamKey.KEY_CHOICE_SHOP_CATEGORY_ID.getKeyName(), shopCategoryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.layout_data_list;
        initViewModel();
    }

    @Override
    public void initViewModel() {
        shopCategoryId = getArguments().getString(ParamKey.KEY_CHOICE_SHOP_CATEGORY_ID.getKeyName());
    }

    private void loadSubCategories(boolean showRelation) {
        executeRequest(presenter.getCategoryRepository().getCategory(shopCategoryId, showRelation));
    }

    @Override
    protected CategoryAdapter2 createAdapter() {
        return new CategoryAdapter2();
    }

    @Override
    public void refreshData(boolean showRelation) {
        loadSubCategories(showRelation);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        refreshData(true);
    }

    @Override
    public void onClick(View view) {
        // Taps that arrive while the list is scrolling are dropped, so a fling does not select a
        // row.
        if (isScrolling())
            return;
        ViewType type = AppUtils.getViewState(view);
        int position = StringUtils.getPosition(view);
        if (type == ViewType.VIEW_TYPE_ITEM) {
            onCategorySelected(position);
        }
    }

    private void onCategorySelected(int position) {
        selectedCategory = (CatModel) adapter.getItems().get(position);
        // The tapped row is highlighted before the branch below, so the selection shows on either
        // path.
        adapter.setSelectedPosition(position);
        adapter.notifyDataSetChanged();
        // An empty or "0" is_parent counts as a leaf. For example, is_parent "0" requests the
        // required attributes for cat_id, while "1" passes cat_id and cat_name to the host
        // instead.
        if (StringUtils.isEmpty(selectedCategory.is_parent) || selectedCategory.is_parent.equals("0")) {
            executeRequest(presenter.getCategoryRepository().getGoodsRequiredAttribute(selectedCategory.cat_id, true));
        } else {
            categoryListener.onStatus(selectedCategory.cat_id, selectedCategory.cat_name);
        }
    }

    @Override
    public void setSwitchChecked(boolean isChecked) {
        // The payload is the id and name joined by a comma, e.g. "12,Shoes". The flag event
        // follows with "1" when checked and "0" otherwise.
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_CATEGORY.getIndex(), selectedCategory.cat_id + "," + selectedCategory.cat_name));
        if (isChecked) {
            EventBus.getDefault().post(new EventMessage(EventType.EVENT_IS_REQUIRED_ATTRIBUTE.getIndex(), "1"));
        } else {
            EventBus.getDefault().post(new EventMessage(EventType.EVENT_IS_REQUIRED_ATTRIBUTE.getIndex(), "0"));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            categoryListener = (StatusCallback) context;
        } catch (ClassCastException exception) {
            throw new ClassCastException(context.toString() + " must implement OnHeadlineSelectedListener");
        }
    }

    @Override
    public void executeRequest(HttpRequest request) {
        // Without a network the request is not queued, and the user sees a network error or the
        // empty state instead.
        if (hasNetwork()) {
            addRequest(request);
        } else {
            showEmptyOrError();
        }
    }

    @Override
    public void showEmptyOrError() {
        // When rows are already shown, a toast keeps them visible; an empty list shows the empty
        // view instead.
        if (adapter.getItems().size() > 0) {
            showToastMessage(AppContext.getNetworkErrorMessage());
        } else {
            mRecyclerView.showEmptyView();
        }
    }

    @Override
    public void showMessage(String message) {
        showToastMessage(message);
    }

    @Override
    public void stopRefresh() {

    }

    @Override
    protected CategoryPresenter createPresenter() {
        return new CategoryPresenter();
    }
}
