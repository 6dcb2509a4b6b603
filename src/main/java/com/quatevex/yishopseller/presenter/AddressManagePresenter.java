/*
 * Parses address-management responses and drives a ListView2. List responses become page info plus
 * either rows or an empty page. Delete and update responses share one handler that shows the
 * server message and posts an address-refresh event through EventPoster. handleResponse compares
 * the request type with HttpType.HTTP_LIST, HTTP_DELETE and HTTP_UPDATE in turn and ignores any
 * other type.
 */
package com.quatevex.yishopseller.presenter;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopseller.ResponseModel.PageModel;
import com.quatevex.yishopseller.ResponseModel.ShopAddress.ShopAddressItemModel;
import com.quatevex.yishopseller.ResponseModel.ShopAddress.ShopAddressListModel;
import com.quatevex.yishopseller.api.SellerApi;
import com.quatevex.yishopseller.api2.ResponseDispatcher;
import com.quatevex.yishopseller.button.EventPoster;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.view.ListView2;
import app.resource.common.util.StringUtils;

import java.util.List;

public class AddressManagePresenter extends BasePresenter<ListView2> {


    /**
     * 地址管理API
     */
    private final SellerApi settingsManager = SellerApi.getInstance();

    /**
     * 删除或更新地址
     *
     * @param json HttpType.HTTP_DELETE || HttpType.HTTP_UPDATE
     */
    private void handleCommonResponse(String json) {

        ResponseDispatcher.parse(json, ResponseCommonModel.class, new ResponseDispatcher.ResultCallback<ResponseCommonModel>() {
            @Override
            public void onSuccess(ResponseCommonModel responseModel) {

                // 提示信息
                if (isViewAttached())
                    getView().showMessage(responseModel.message);

                // Posted whether or not the view is attached; only the message display above is
                // guarded by isViewAttached.
                EventPoster.postRefreshAddress();
            }
        });
    }

    private void loadAddresses(String json) {

        ResponseDispatcher.parse(json, ShopAddressListModel.class, new ResponseDispatcher.ResultCallback<ShopAddressListModel>() {

            @Override
            public void onSuccess(ShopAddressListModel responseModel) {
                if (!isViewAttached())
                    return;

                PageModel page = responseModel.data.page;
                int currentPage = page.cur_page;
                int pageCount = page.page_count;

                // 分页信息
                getView().showPageInfo(currentPage, pageCount);

                // 地址列表
                List<ShopAddressItemModel> addressItemModelList = responseModel.data.list;
                // Either emptiness check sends the view to showEmpty. Otherwise the parsed rows
                // are passed to showItems unchanged, with no checked marking.
                if (StringUtils.isEmpty(addressItemModelList) || addressItemModelList.size() <= 0) {
                    // 显示空页面
                    getView().showEmpty();
                } else {

                    getView().showItems(responseModel.data.list);
                }
            }
        });
    }

    @Override
    public void handleResponse(int requestType, String jsonResponse) {
        // DELETE and UPDATE both end in handleCommonResponse because both replies are parsed as
        // ResponseCommonModel. Each branch recomputes HttpType.fromOrdinal on the same
        // requestType.
        if (HttpType.fromOrdinal(requestType) == HttpType.HTTP_LIST) {
            loadAddresses(jsonResponse);

        } else if (HttpType.fromOrdinal(requestType) == HttpType.HTTP_DELETE) {
            handleCommonResponse(jsonResponse);

        } else if (HttpType.fromOrdinal(requestType) == HttpType.HTTP_UPDATE) {
            handleCommonResponse(jsonResponse);
        }
    }

    /**
     * Returns the SellerApi obtained from SellerApi.getInstance() when this presenter was created.
     */
    public SellerApi getSettingsManager() {
        return settingsManager;
    }

}
