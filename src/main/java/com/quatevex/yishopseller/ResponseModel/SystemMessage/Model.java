/*
 * System message response: the shared response fields with a SystemMessageModel in data.
 */
package com.quatevex.yishopseller.ResponseModel.SystemMessage;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

public class Model extends ResponseCommonModel {
    public SystemMessageModel data;
}
