/*
 * Turns an address-list JSON response into paged rows on a ListView2 and marks which row is
 * checked. setSelection stores the selection criteria in fields, so it has to be called before the
 * HTTP_LIST response reaches handleResponse for the marks to reflect it. handleResponse passes
 * only HTTP_LIST responses to loadAddressList. That method parses them through ResponseDispatcher
 * and, once the view is attached, shows the page info and then either an empty page or the marked
 * list.
 */
package com.quatevex.yishopseller.presenter;

import com.quatevex.yishopseller.ResponseModel.PageModel;
import com.quatevex.yishopseller.ResponseModel.ShopAddress.ShopAddressItemModel;
import com.quatevex.yishopseller.ResponseModel.ShopAddress.ShopAddressListModel;
import com.quatevex.yishopseller.api.SellerApi;
import com.quatevex.yishopseller.api2.ResponseDispatcher;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.view.ListView2;
import app.resource.common.util.StringUtils;

import java.util.List;

public class AddressListPresenter extends BasePresenter<ListView2> {


    /**
     * 地址管理API
     */
    private final SellerApi settingsManager = SellerApi.getInstance();

    /**
     * Row position to mark when source is not "Address". It is compared against each response's
     * own list positions, which start at 0.
     */
    private int checkedIndex;
    private String addressCode;
    private String addressDetail;
    private String source;

    private void loadAddressList(String json) {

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
                if (StringUtils.isEmpty(addressItemModelList) || addressItemModelList.size() <= 0) {
                    // 显示空页面
                    getView().showEmpty();
                } else {

                    // With source "Address", a row is checked only when both its address_code and
                    // address_detail equal the stored values, so several matching rows can all be
                    // checked. Any other source, including null, falls through to marking by
                    // position.
                    if ("Address".equals(source)) {
                        for (ShopAddressItemModel item : addressItemModelList) {

                            if (item.address_code.equals(addressCode) && item.address_detail.equals(addressDetail)) {
                                item.is_checked = true;
                            } else {
                                item.is_checked = false;
                            }
                        }

                    } else {

                        // Example: checkedIndex 1 with three rows gives false, true, false. An
                        // index outside 0..size-1 leaves every row unchecked.
                        for (int i = 0; i < responseModel.data.list.size(); i++) {
                            responseModel.data.list.get(i).is_checked = i == checkedIndex;
                        }
                    }

                    getView().showItems(responseModel.data.list);
                }
            }

            @Override
            public void onForbidden(ShopAddressListModel responseModel) {

                super.onForbidden(responseModel);
            }
        });
    }

    @Override
    public void handleResponse(int requestType, String jsonResponse) {
        if (HttpType.fromOrdinal(requestType) == HttpType.HTTP_LIST) {
            loadAddressList(jsonResponse);
        }
    }

    public SellerApi getSettingsManager() {
        return settingsManager;
    }


    public void setSelection(String addressCode, String addressDetail, int checkedIndex, String source) {

        this.addressCode = addressCode;
        this.addressDetail = addressDetail;
        this.checkedIndex = checkedIndex;
        this.source = source;
    }


}
