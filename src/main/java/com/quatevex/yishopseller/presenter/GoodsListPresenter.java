/*
 * Parses goods-related responses with GoodsApi or ResponseDispatcher and pushes the results into
 * the attached view, which is cast to CategoryListView or GoodsListView depending on the call.
 * handleResponse picks the handler from the HttpType of the numeric code. A goods list response
 * takes the status path when the view is a GoodsListView and the plain path otherwise. Each list
 * path reports the page before its items, stops refresh on the last page and shows categories from
 * the response. Operation results and batch tags end in a message or a call on the view.
 */
package com.quatevex.yishopseller.presenter;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopseller.ResponseModel.Category.CatModel;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsList.GoodsBatchTag;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsList.ModelGoodsList;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsSystem.ModelSystemGoods;
import com.quatevex.yishopseller.ResponseModel.PageModel;
import com.quatevex.yishopseller.Util.ToastHelper;
import com.quatevex.yishopseller.api.GoodsRequestFactory;
import com.quatevex.yishopseller.api2.GoodsApi;
import com.quatevex.yishopseller.api2.ResponseDispatcher;
import com.quatevex.yishopseller.callback.ResultCallback;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.view.CategoryListView;
import com.quatevex.yishopseller.view.GoodsListView;
import com.quatevex.yishopseller.view.ListView2;
import app.resource.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表Presenter
 *
 * Presenter for the paged shop and system goods lists, plus the category filter sent with the
 * first page. The seller's own goods list (a GoodsListView) also gets the status tabs, the batch
 * operations and the batch tags; the cloud and system lists are CategoryListViews.
 */
public class GoodsListPresenter extends BasePresenter<ListView2> {

    private final GoodsRequestFactory goodsRepository;
    private final GoodsApi goodsApi;

    public GoodsListPresenter() {
        goodsRepository = GoodsRequestFactory.getInstance();
        goodsApi = GoodsApi.getInstance();
    }

    @Override
    public void handleResponse(int what, String tag) {
        // The numeric code is mapped through HttpType.fromOrdinal; codes not matched below are
        // ignored.
        switch (HttpType.fromOrdinal(what)) {
            case HTTP_GOODS_LIST:
                // The two kinds of view show a goods list page differently.
                if (getView() instanceof GoodsListView) {
                    loadStatusGoodsList(tag);
                } else {
                    loadGoodsList(tag);
                }
                break;
            case HTTP_SYSTEM_GOODS_LIST:
                loadSystemGoodsList(tag);
                break;
            case HTTP_GOODS_CAN_COLLECTION:
                loadCanCollection(tag);
                break;
            case HTTP_GOODS_OPERATE:
                operateGoods(tag);
                break;
            case HTTP_INFO:
                // HTTP_INFO responses are parsed as batch tags.
                loadBatchTag(tag);
                break;
        }
    }

    private void loadCanCollection(String tag) {
        // Needs a CategoryListView: success resets its category selection, and an error is forced
        // into a toast instead of going through the view.
        goodsApi.handleGoodsCollectCheck(tag, new ResultCallback<ResponseCommonModel>() {
            @Override
            public void onError(String errorMessage) {
                ToastHelper.forceShowToast(errorMessage);
            }

            @Override
            public void onSuccess(ResponseCommonModel data) {
                ((CategoryListView) getView()).onCategoryReset();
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
                // Page info is reported whether or not the page holds any goods.
                int curPage = data.data.page.cur_page;
                int pageCount = data.data.page.page_count;
                getView().showPageInfo(curPage, pageCount);
                if (StringUtils.isEmpty(data.data.list)) {
                    getView().showEmpty();
                } else {
                    getView().showItems(data.data.list);
                    // Refresh stops only on the last page; for example, on page 3 of 3 it stops,
                    // while on page 2 of 3 it stays on for the next load.
                    if (curPage == pageCount) {
                        getView().stopRefresh();
                    }
                }
                // Categories are only offered with the first page; later pages, or a missing or
                // empty cat_list, end here.
                if (StringUtils.isEmpty(data.data.cat_list) || data.data.cat_list.size() <= 0 || curPage != 1) {
                    return;
                }

                // A synthetic entry named "全部" (all), with level "1" and an empty cat_id, is
                // inserted at position 0 of the response's own list, so it heads the categories
                // the server sent.
                CatModel catModel = new CatModel();
                catModel.cat_name = "全部";
                catModel.cat_level = "1";
                catModel.cat_id = "";
                data.data.cat_list.add(0, catModel);
                ((CategoryListView) getView()).showCategories(data.data.cat_list);
            }
        });
    }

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
                // Same flow as loadGoodsList, but this model keeps page, list and cat_list at its
                // top level instead of under data, and the view must be a CategoryListView when
                // the first page has categories.
                int curPage = data.page.cur_page;
                int pageCount = data.page.page_count;
                getView().showPageInfo(curPage, pageCount);
                if (StringUtils.isEmpty(data.list)) {
                    getView().showEmpty();
                } else {
                    getView().showItems(data.list);
                    if (curPage == pageCount) {
                        getView().stopRefresh();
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

    private void operateGoods(String response) {
        goodsApi.handleCommonAndRefresh(response, new ResultCallback<ResponseCommonModel>() {
            @Override
            public void onError(String message) {
                if (!GoodsListPresenter.this.isViewAttached()) {
                    return;
                }
                getView().showMessage(message);
            }

            @Override
            public void onSuccess(ResponseCommonModel result) {
                if (!GoodsListPresenter.this.isViewAttached()) {
                    return;
                }

                // An empty server message is replaced with the fixed success text "修改成功", so a
                // completed operation still shows a message.
                if (!StringUtils.isEmpty(result.message)) {
                    getView().showMessage(result.message);
                } else {
                    getView().showMessage("修改成功");
                }
            }
        });
    }

    private void loadBatchTag(String response) {
        // Parsed with ResponseDispatcher instead of GoodsApi; the view must be a GoodsListView for
        // the success path.
        ResponseDispatcher.parse(response, GoodsBatchTag.class, new ResponseDispatcher.ResultCallback<GoodsBatchTag>() {
            @Override
            public void onError(String message) {
                // An error with an empty message shows nothing.
                if (!StringUtils.isEmpty(message)) {
                    getView().showMessage(message);
                }
            }

            @Override
            public void onSuccess(GoodsBatchTag result) {
                ((GoodsListView) getView()).showBatchTag(result);
            }
        });
    }


    /**
     * Builds the three status tab titles in a fixed order (on sale, off shelf, pending review),
     * each with its count in parentheses; counts "12", "3" and "0" give "出售中(12)", "已下架(3)" and
     * "待审核(0)".
     */
    private List<String> buildStatusList(String on_sale_count, String off_sale_count, String audit_sale_count) {
        List<String> tabs = new ArrayList<>();

        tabs.add("出售中(" + on_sale_count + ")");
        tabs.add("已下架(" + off_sale_count + ")");
        tabs.add("待审核(" + audit_sale_count + ")");

        return tabs;
    }

    private void loadStatusGoodsList(String response) {
        goodsApi.handleGoodsList(response, new ResultCallback<ModelGoodsList>() {
            @Override
            public void onError(String message) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showMessage(message);
            }

            @Override
            public void onSuccess(ModelGoodsList result) {
                if (!isViewAttached()) {
                    return;
                }
                // When isGoodsSelectable returns true for this result, none of the page, tab, item
                // or category updates below run.
                if(((GoodsListView) getView()).isGoodsSelectable(result)) {
                    return;
                }
                PageModel pageModel = result.data.page;
                int currentPage = pageModel.cur_page;
                int pageCount = pageModel.page_count;
                getView().showPageInfo(currentPage, pageCount);

                // Status tabs are rebuilt only when an on-sale count is present; the other two
                // counts are passed without a check.
                if (!StringUtils.isEmpty(result.data.on_sale_count)) {
                    ((GoodsListView) getView()).showImages(buildStatusList(result.data.on_sale_count, result.data.off_sale_count, result.data.audit_sale_count));
                }

                // The search hint is refreshed from searchModel.status only together with a
                // non-empty item list.
                if (!StringUtils.isNull(result.data.list) && result.data.list.size() > 0) {
                    //刷新搜索条件
                    ((GoodsListView) getView()).showSearchHint(result.data.searchModel.status);

                    getView().showItems(result.data.list);
                    if (currentPage == pageCount) {
                        getView().stopRefresh();
                    }
                } else {
                    getView().showEmpty();
                }
                // Unlike the plain list path, categories are shown on every page that carries
                // them, and no "全部" entry is added.
                if (!StringUtils.isNull(result.data.cat_list) && result.data.cat_list.size() > 0) {
                    ((GoodsListView) getView()).showCategories(result.data.cat_list);

                }
            }
        });
    }

    /**
     * Exposes the request factory obtained at construction.
     */
    public GoodsRequestFactory getGoodsRepository() {
        return goodsRepository;
    }
}
