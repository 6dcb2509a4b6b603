/*
 * Extends the common response model with one DataModel holding user fields.
 */
package com.quatevex.yishopseller.ResponseModel.Login;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

public class ResponseLoginModel extends ResponseCommonModel {
    public DataModel data;
}
