/*
 * Turns a shop-category response string into updates on a CountListView. handleResponse maps the
 * numeric type through HttpType and, for the shop category list, hands the text to GoodsApi to
 * parse. A successful parse first stores the response text. It then shows the items with the total
 * count visible, or ends loading and hides the count when the list is empty. An error shows its
 * message.
 */
package com.quatevex.yishopseller.presenter;

import android.view.View;

import com.quatevex.yishopseller.ResponseModel.Category.CategoryInShop.ModelCategoryInShop;
import com.quatevex.yishopseller.api.GoodsRequestFactory;
import com.quatevex.yishopseller.api2.GoodsApi;
import com.quatevex.yishopseller.button.AppContext;
import com.quatevex.yishopseller.callback.ResultCallback;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.view.CountListView;
import app.resource.common.util.StringUtils;

public class CategoryInShopPresenter extends BasePresenter<CountListView> {

    private final GoodsRequestFactory categoryInShopRepository;
    private final GoodsApi categoryInShopApi;

    public CategoryInShopPresenter() {
        categoryInShopRepository = GoodsRequestFactory.getInstance();
        categoryInShopApi = GoodsApi.getInstance();
    }

    @Override
    public void handleResponse(int what, String tag) {
        // Any other response type is ignored.
        if (HttpType.fromOrdinal(what) == HttpType.HTTP_SHOP_CATEGORY_LIST) {
            loadCategoryInShop(tag);
        }
    }

    private void loadCategoryInShop(String url) {
        categoryInShopApi.handleCategoryInShop(url, new ResultCallback<ModelCategoryInShop>() {
            @Override
            public void onError(String errorMessage) {
                // Each callback returns early when no view is attached, so a result that arrives
                // after the view has gone updates nothing.
                if (!isViewAttached()) {
                    return;
                }
                getView().showMessage(errorMessage);
            }

            @Override
            public void onSuccess(ModelCategoryInShop data) {
                if (!isViewAttached()) {
                    return;
                }
                // Stored before the empty check, so even a response with no categories replaces
                // the saved text under the "CategoryInShop" key; a failed parse leaves the earlier
                // copy in place.
                StringUtils.saveString(AppContext.getContext(), "CategoryInShop", url);
                if (StringUtils.isEmpty(data.data) || data.data.size() <= 0) {
                    getView().finishLoading();
                    getView().showTotalCount(View.GONE);
                    return;
                }

                getView().showItems(data.data);
                getView().showTotalCount(View.VISIBLE);
            }
        });
    }

    public GoodsRequestFactory getCategoryInShopRepository() {
        return categoryInShopRepository;
    }
}
