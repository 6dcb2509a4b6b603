/*
 * Common response wrapper whose data field is this package's DataModel.
 */
package com.quatevex.yishopseller.ResponseModel.CancelOrder;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

public class Model extends ResponseCommonModel{

    public DataModel data;
}
