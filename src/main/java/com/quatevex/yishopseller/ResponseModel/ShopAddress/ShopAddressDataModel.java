/*
 * One page of shop addresses: page data in a PageModel, plus the list of ShopAddressItemModel
 * entries.
 */
package com.quatevex.yishopseller.ResponseModel.ShopAddress;

import com.quatevex.yishopseller.ResponseModel.PageModel;

import java.util.List;

public class ShopAddressDataModel {
    public PageModel page;
    public List<ShopAddressItemModel> list;
}
