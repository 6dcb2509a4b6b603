package com.quatevex.yishopseller.ResponseModel.MessageDetail;

/**
 * After a message is read: how many messages are still unread.
 */
public class MessageModel {
    public String unread_msg_cnt;
}
