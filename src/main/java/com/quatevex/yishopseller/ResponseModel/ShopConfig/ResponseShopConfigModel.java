/*
 * Top-level shop config response: the shared ResponseCommonModel fields plus the data payload.
 */
package com.quatevex.yishopseller.ResponseModel.ShopConfig;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

public class ResponseShopConfigModel extends ResponseCommonModel {
    public ResponseShopConfigDataModel data;
}
