/*
 * Parses paged seller account responses into a FilterView. HTTP_REFRESH and HTTP_INFO responses
 * both go through loadSellerAccounts. Its callback shows page info, the status filter options and
 * a type filter map, then either the empty state or the items. Refresh stops on the last page.
 */
package com.quatevex.yishopseller.presenter;

import app.resource.common.util.StringUtils;
import com.quatevex.yishopseller.ResponseModel.Finance.SellerAccountModel;
import com.quatevex.yishopseller.ResponseModel.PageModel;
import com.quatevex.yishopseller.api.SellerApi;
import com.quatevex.yishopseller.api2.ResponseDispatcher;
import com.quatevex.yishopseller.api2.ShopApi;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.view.FilterView;

public class SellerAccountPresenter extends BasePresenter<FilterView> {
    private final SellerApi manager = SellerApi.getInstance();

    /**
     * ShopApi.getInstance is called only for its side effects; the result is not kept.
     */
    public SellerAccountPresenter() {
        ShopApi.getInstance();
    }

    private void loadSellerAccounts(String response) {
        ResponseDispatcher.parse(response, SellerAccountModel.class, new ResponseDispatcher.ResultCallback<SellerAccountModel>() {
            @Override
            public void onSuccess(SellerAccountModel sellerAccountModel) {
                if (!isViewAttached()) {
                    return;
                }

                PageModel pager = sellerAccountModel.data.page;

                int page = pager.cur_page;
                int pageCount = pager.page_count;

                getView().showPageInfo(page, pageCount);

                getView().showFilterOptions(sellerAccountModel.data.account_status_list);

                // The type filter comes from account_type_list, falling back to p_type when
                // StringUtils.isEmpty reports that list as empty or its size is zero.
                if (StringUtils.isEmpty(sellerAccountModel.data.account_type_list) || sellerAccountModel.data.account_type_list.size() <= 0) {
                    getView().showFilterMap(sellerAccountModel.data.p_type);
                } else {
                    getView().showFilterMap(sellerAccountModel.data.account_type_list);
                }

                if (StringUtils.isNull(sellerAccountModel.data.list) || sellerAccountModel.data.list.size() <= 0) {
                    getView().showEmpty();
                    return;
                }

                getView().showItems(sellerAccountModel.data.list);

                // Refresh stops only when the current page equals the page count, for example page
                // 5 of 5; an empty list returns before reaching this point.
                if (page == pageCount) {
                    getView().stopRefresh();
                }
            }
        });
    }

    @Override
    public void handleResponse(int httpType, String responseData) {
        HttpType type = HttpType.fromOrdinal(httpType);

        switch (type) {
            case HTTP_REFRESH:
            case HTTP_INFO:
                loadSellerAccounts(responseData);
                break;
        }
    }

    public SellerApi getDataManager() {
        return manager;
    }
}
