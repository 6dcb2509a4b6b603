/*
 * Feeds a SwitchView from two response types, the category list and the goods required-attribute
 * check, both parsed by ResponseHandler. Categories are shown as a single complete page, or the
 * empty state when none come back. The attribute check sets the switch: on only when the parsed
 * data list has entries, and off when it is empty or the parse fails.
 */
package com.quatevex.yishopseller.presenter;

import com.quatevex.yishopseller.ResponseModel.Category.ResponseCategoryModel;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsAttribute.ModelGoodsAttribute;
import com.quatevex.yishopseller.api.OrderRequestFactory;
import com.quatevex.yishopseller.api2.ResponseHandler;
import com.quatevex.yishopseller.callback.ResultCallback;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.view.SwitchView;
import app.resource.common.util.StringUtils;

public class CategoryPresenter extends BasePresenter<SwitchView> {

    private final OrderRequestFactory categoryRepository;
    private final ResponseHandler categoryApi;

    public CategoryPresenter() {
        categoryRepository = OrderRequestFactory.getInstance();
        categoryApi = ResponseHandler.getInstance();
    }

    @Override
    public void handleResponse(int what, String tag) {
        // Response types other than these two fall through the switch and are ignored.
        switch (HttpType.fromOrdinal(what)) {
            case HTTP_CATEGORY:
                loadCategories(tag);
                break;
            case HTTP_GOODS_REQUIRED_ATTRIBUTE:
                loadGoodsAttribute(tag);
                break;
        }
    }

    private void loadCategories(String tag) {
        categoryApi.loadCategories(tag, new ResultCallback<ResponseCategoryModel>() {
            @Override
            public void onError(String errorMessage) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showMessage(errorMessage);
            }

            @Override
            public void onSuccess(ResponseCategoryModel data) {
                if (!isViewAttached()) {
                    return;
                }
                // A missing or empty cat_list shows the empty state and skips the page info and
                // refresh calls below.
                if (StringUtils.isEmpty(data.cat_list) || data.cat_list.size() <= 0) {
                    getView().showEmpty();
                    return;
                }
                // The categories arrive in one response, so the page is reported as 1 of 1 and
                // refresh is stopped after the items are shown.
                getView().showPageInfo(1, 1);
                getView().showItems(data.cat_list);
                getView().stopRefresh();
            }
        });
    }

    private void loadGoodsAttribute(String tag) {
        categoryApi.loadGoodsAttribute(tag, new ResultCallback<ModelGoodsAttribute>() {
            @Override
            public void onError(String errorMessage) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showMessage(errorMessage);
                // A failed check unchecks the switch as well as showing the error, so an error
                // leaves the switch off.
                getView().setSwitchChecked(false);
            }

            @Override
            public void onSuccess(ModelGoodsAttribute data) {
                if (!isViewAttached()) {
                    return;
                }
                if (StringUtils.isEmpty(data.data) || data.data.size() <= 0) {
                    getView().setSwitchChecked(false);
                    return;
                }
                getView().setSwitchChecked(true);
            }
        });
    }

    public OrderRequestFactory getCategoryRepository() {
        return categoryRepository;
    }
}
