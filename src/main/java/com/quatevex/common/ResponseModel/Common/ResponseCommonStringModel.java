package com.quatevex.common.ResponseModel.Common;

/**
 * Reply whose data is a plain string.
 */
public class ResponseCommonStringModel extends ResponseCommonModel {
    public String data;
}
