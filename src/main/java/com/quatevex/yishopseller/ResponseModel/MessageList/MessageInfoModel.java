package com.quatevex.yishopseller.ResponseModel.MessageList;

public class MessageInfoModel {
    /**
     * Text and time fields start as empty strings, so they read non-null when absent, while
     * status, ids and link start null.
     */
    public String title = "";
    public String status;// 状态{1:未读  0:已读}
    public String article_id;// 信息id
    public String add_time = "";// 添加时间
    public String send_time = "";// 发送时间
    public String content = "";// 信息内容
    public String is_read;// 标记已读
    public String rec_id;// 信息推送id
    public String read_time = "";// 阅读时间
    public String link;// 链接
    public String msg_id;// 信息id
    public boolean isSelected;//是否选中
}
