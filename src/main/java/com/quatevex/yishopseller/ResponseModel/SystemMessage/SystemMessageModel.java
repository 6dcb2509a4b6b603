package com.quatevex.yishopseller.ResponseModel.SystemMessage;

/**
 * 系统消息: title, and the content as HTML.
 */
public class SystemMessageModel {
    public String title;
    public String content;
}
