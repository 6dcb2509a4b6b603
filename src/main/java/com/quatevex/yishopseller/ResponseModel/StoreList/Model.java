/*
 * Store list response: the shared ResponseCommonModel fields with the payload in data.
 */
package com.quatevex.yishopseller.ResponseModel.StoreList;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

public class Model extends ResponseCommonModel {
    public DataModel data;

}
