/*
 * Extends the common response model with a string data field. Paging, goods items and category
 * entries sit directly on the response rather than inside a nested data object.
 */
package com.quatevex.yishopseller.ResponseModel.Goods.GoodsSystem;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopseller.ResponseModel.Category.CatModel;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfoModel;
import com.quatevex.yishopseller.ResponseModel.PageModel;

import java.util.List;

public class ModelSystemGoods extends ResponseCommonModel {

    public String data;

    public PageModel page;

    public List<GoodsInfoModel> list;

    public List<CatModel> cat_list;
}
