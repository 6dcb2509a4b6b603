package com.quatevex.yishopseller.ResponseModel.MessageList;

import com.quatevex.yishopseller.ResponseModel.PageModel;

import java.util.List;

/**
 * Holds message counts as strings, one page of message entries, and paging data for a message
 * list.
 */
public class DataModelMessageList {
    public String int_msg_cnt;// 国际化信息 个数
    public String sys_msg_cnt;// 系统信息 个数
    public String unread_msg_cnt;// 未读信息总个数
    public List<MessageInfoModel> list;// 信息列表
    public PageModel page;
}
