package com.quatevex.yishopseller.ResponseModel;

/**
 * 分页模型
 */
public class PageModel {
    // 每页数量
    public int page_size;
    // 一共的页码
    public int page_count;
    // 当前页
    public int cur_page;
}
