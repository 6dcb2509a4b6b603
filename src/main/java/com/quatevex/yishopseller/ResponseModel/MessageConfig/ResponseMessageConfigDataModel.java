package com.quatevex.yishopseller.ResponseModel.MessageConfig;

import com.quatevex.yishopseller.ResponseModel.PageModel;

import java.util.List;

/**
 * Holds one page of message config items together with their paging data.
 */
public class ResponseMessageConfigDataModel {
    public PageModel page;
    public List<ResponseMessageConfigItemModel> list;
}
