package com.quatevex.common.ResponseModel.Common;

/**
 * Common part of every reply: code 0 is success, 1 a special case, 403 forbidden, anything else
 * an error described by message. Subclasses add their own data field. The fields are public,
 * because ResponseDispatcher reads them with getFields().
 */
public class ResponseCommonModel {
    public int code;
    public String message;
}
