/*
 * Describes a response that adds one ShopAddressDataModel as data to the common fields.
 */
package com.quatevex.yishopseller.ResponseModel.ShopAddress;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

public class ShopAddressListModel extends ResponseCommonModel {
    public ShopAddressDataModel data;
}
