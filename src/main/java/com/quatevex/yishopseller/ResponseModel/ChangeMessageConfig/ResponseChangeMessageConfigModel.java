package com.quatevex.yishopseller.ResponseModel.ChangeMessageConfig;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

/**
 * Reply to switching one message type on or off; only code and message are read.
 */
public class ResponseChangeMessageConfigModel extends ResponseCommonModel {
}
