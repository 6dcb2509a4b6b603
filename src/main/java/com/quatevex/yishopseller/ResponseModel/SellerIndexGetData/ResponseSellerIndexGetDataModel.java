/*
 * Describes a response that adds one ResponseSellerIndexGetDataDataModel as data to the common
 * fields.
 */
package com.quatevex.yishopseller.ResponseModel.SellerIndexGetData;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

public class ResponseSellerIndexGetDataModel extends ResponseCommonModel {
    public ResponseSellerIndexGetDataDataModel data;
}
