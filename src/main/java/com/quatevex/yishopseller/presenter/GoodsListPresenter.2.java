package com.quatevex.yishopseller.presenter;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsList.GoodsBatchTag;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsList.ModelGoodsList;
import com.quatevex.yishopseller.ResponseModel.PageModel;
import com.quatevex.yishopseller.api.GoodsRequestFactory;
import com.quatevex.yishopseller.api2.GoodsApi;
import com.quatevex.yishopseller.api2.ResponseDispatcher;
import com.quatevex.yishopseller.callback.ResultCallback;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.view.GoodsListView;
import app.resource.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表Presenter
 */

public class GoodsListPresenter extends BasePresenter<GoodsListView> {

    private final GoodsRequestFactory requestFactory = GoodsRequestFactory.getInstance();
    private final GoodsApi goodsApi = GoodsApi.getInstance();

    /**
     * Handles a goods operation result. The server message is shown when present, otherwise a
     * fixed success text.
     */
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

                if (!StringUtils.isEmpty(result.message)) {
                    getView().showMessage(result.message);
                } else {
                    getView().showMessage("修改成功");
                }
            }
        });
    }

    /**
     * Parses batch tags through ResponseDispatcher. An empty error message is not shown.
     */
    private void loadBatchTag(String response) {
        ResponseDispatcher.parse(response, GoodsBatchTag.class, new ResponseDispatcher.ParseCallback<GoodsBatchTag>() {
            @Override
            public void onError(String message) {
                if (!StringUtils.isEmpty(message)) {
                    getView().showMessage(message);
                }
            }

            @Override
            public void onSuccess(GoodsBatchTag result) {
                getView().showBatchTag(result);
            }
        });
    }


    /**
     * Counts go in as given, e.g. 5, 2 and 0 give 出售中(5), 已下架(2), 待审核(0). A null count
     * concatenates as the text null.
     */
    private List<String> buildStatusList(String on_sale_count, String off_sale_count, String audit_sale_count) {
        List<String> tabs = new ArrayList<>();

        tabs.add("出售中(" + on_sale_count + ")");
        tabs.add("已下架(" + off_sale_count + ")");
        tabs.add("待审核(" + audit_sale_count + ")");

        return tabs;
    }

    private void loadGoodsList(String response) {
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
                // When isGoodsSelectable returns true, nothing below runs: no page info, tabs,
                // items or categories.
                if(getView().isGoodsSelectable(result)) {
                    return;
                }
                PageModel pageModel = result.data.page;
                int currentPage = pageModel.cur_page;
                int pageCount = pageModel.page_count;
                getView().showPageInfo(currentPage, pageCount);

                // Tabs are rebuilt only when on_sale_count is present; the other two counts are
                // not checked.
                if (!StringUtils.isEmpty(result.data.on_sale_count)) {
                    getView().showImages(buildStatusList(result.data.on_sale_count, result.data.off_sale_count, result.data.audit_sale_count));
                }

                // The search hint and items are shown only for a non-empty list. Refresh stops on
                // the last page, e.g. cur_page 4 of 4.
                if (!StringUtils.isNull(result.data.list) && result.data.list.size() > 0) {
                    //刷新搜索条件
                    getView().showSearchHint(result.data.searchModel.status);

                    getView().showItems(result.data.list);
                    if (currentPage == pageCount) {
                        getView().stopRefresh();
                    }
                } else {
                    getView().showEmpty();
                }
                // Categories are shown whether or not the goods list is empty.
                if (!StringUtils.isNull(result.data.cat_list) && result.data.cat_list.size() > 0) {
                    ((GoodsListView) getView()).showCategories(result.data.cat_list);

                }
            }
        });
    }

    @Override
    public void handleResponse(int httpType, String response) {
        // HTTP_INFO responses are parsed as batch tags. Unknown types are ignored.
        switch (HttpType.fromOrdinal(httpType)) {
            case HTTP_GOODS_LIST:
                loadGoodsList(response);
                break;
            case HTTP_GOODS_OPERATE:
                operateGoods(response);
                break;
            case HTTP_INFO:
                loadBatchTag(response);
                break;
            default:
                break;
        }
    }

    public GoodsRequestFactory getRequestFactory() {
        return requestFactory;
    }
}
