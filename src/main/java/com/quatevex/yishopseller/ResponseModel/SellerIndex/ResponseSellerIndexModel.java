/*
 * Describes a response that adds one ResponseSellerIndexDataModel as data to the common fields.
 */
package com.quatevex.yishopseller.ResponseModel.SellerIndex;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

public class ResponseSellerIndexModel extends ResponseCommonModel {

    public ResponseSellerIndexDataModel data;
}
