package com.quatevex.yishopseller.ResponseModel.Category;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

import java.util.List;

/**
 * Category list response; cat_list sits at the top level, not under data.
 */
public class ResponseCategoryModel extends ResponseCommonModel {
    public List<CatModel> cat_list;
}
