package com.quatevex.yishopseller.presenter;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopseller.ResponseModel.Category.CatModel;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsList.ModelGoodsList;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsSystem.ModelSystemGoods;
import com.quatevex.yishopseller.Util.ToastHelper;
import com.quatevex.yishopseller.api.GoodsRequestFactory;
import com.quatevex.yishopseller.api2.GoodsApi;
import com.quatevex.yishopseller.callback.ResultCallback;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.view.CategoryListView;
import app.resource.common.util.StringUtils;

/**
 * Presenter for the paged shop and system goods lists, plus the category filter sent with the
 * first page.
 */
public class GoodsListPresenter extends BasePresenter<CategoryListView> {

    private final GoodsRequestFactory goodsRepository;
    private final GoodsApi goodsApi;

    public GoodsListPresenter() {
        goodsRepository = GoodsRequestFactory.getInstance();
        goodsApi = GoodsApi.getInstance();
    }

    @Override
    public void handleResponse(int what, String tag) {
        switch (HttpType.fromOrdinal(what)) {
            case HTTP_GOODS_LIST:
                loadGoodsList(tag);
                break;
            case HTTP_SYSTEM_GOODS_LIST:
                loadSystemGoodsList(tag);
                break;
            case HTTP_GOODS_CAN_COLLECTION:
                loadCanCollection(tag);
                break;
        }
    }

    /**
     * Collection check: errors go to a forced toast rather than the view, and success resets the
     * category selection on the view.
     */
    private void loadCanCollection(String tag) {
        goodsApi.handleGoodsCollectCheck(tag, new ResultCallback<ResponseCommonModel>() {
            @Override
            public void onError(String errorMessage) {
                ToastHelper.forceShowToast(errorMessage);
            }

            @Override
            public void onSuccess(ResponseCommonModel data) {
                getView().onCategoryReset();
            }
        });
    }

    private void loadGoodsList(String tag) {
        goodsApi.handleGoodsList(tag, new ResultCallback<ModelGoodsList>() {
            @Override
            public void onError(String errorMessage) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showMessage(errorMessage);
            }

            @Override
            public void onSuccess(ModelGoodsList data) {
                if (!isViewAttached()) {
                    return;
                }
                // Paging is applied from the response even when the list is empty.
                int curPage = data.data.page.cur_page;
                int pageCount = data.data.page.page_count;
                getView().setPageInfo(curPage, pageCount);
                if (StringUtils.isEmpty(data.data.list)) {
                    getView().finishLoading();
                } else {
                    getView().showItems(data.data.list);
                    // "No more data" is shown only when the last page has arrived, e.g. cur_page 3
                    // with page_count 3.
                    if (curPage == pageCount) {
                        getView().showNoMoreData();
                    }
                }
                // Categories are passed on only for page 1, so later pages do not rebuild the
                // filter. A missing or empty cat_list also skips this.
                if (StringUtils.isEmpty(data.data.cat_list) || data.data.cat_list.size() <= 0 || curPage != 1) {
                    return;
                }

                // An entry named "全部" with an empty cat_id and level "1" is inserted at index 0,
                // so it is always first in the list shown.
                CatModel catModel = new CatModel();
                catModel.cat_name = "全部";
                catModel.cat_level = "1";
                catModel.cat_id = "";
                data.data.cat_list.add(0, catModel);
                ((CategoryListView) getView()).showCategories(data.data.cat_list);
            }
        });
    }

    /**
     * Same flow as the shop list, but page, list and cat_list sit at the top level of the response
     * instead of under data.
     */
    private void loadSystemGoodsList(String tag) {
        goodsApi.handleSystemGoodsList(tag, new ResultCallback<ModelSystemGoods>() {
            @Override
            public void onError(String errorMessage) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showMessage(errorMessage);
            }

            @Override
            public void onSuccess(ModelSystemGoods data) {
                if (!isViewAttached()) {
                    return;
                }
                int curPage = data.page.cur_page;
                int pageCount = data.page.page_count;
                getView().setPageInfo(curPage, pageCount);
                if (StringUtils.isEmpty(data.list)) {
                    getView().finishLoading();
                } else {
                    getView().showItems(data.list);
                    if (curPage == pageCount) {
                        getView().showNoMoreData();
                    }
                }
                if (StringUtils.isEmpty(data.cat_list) || data.cat_list.size() <= 0 || curPage != 1) {
                    return;
                }

                CatModel catModel = new CatModel();
                catModel.cat_name = "全部";
                catModel.cat_level = "1";
                catModel.cat_id = "";
                data.cat_list.add(0, catModel);
                ((CategoryListView) getView()).showCategories(data.cat_list);
            }
        });
    }

    public GoodsRequestFactory getGoodsRepository() {
        return goodsRepository;
    }
}
