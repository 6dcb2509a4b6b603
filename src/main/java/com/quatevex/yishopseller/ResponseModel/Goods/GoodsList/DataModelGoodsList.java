/*
 * Holds one page of a goods listing: three status counts kept as strings, the goods items,
 * category entries, paging data and a search model, all public fields with no logic.
 */
package com.quatevex.yishopseller.ResponseModel.Goods.GoodsList;

import com.quatevex.yishopseller.ResponseModel.Category.CatModel;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfoModel;
import com.quatevex.yishopseller.ResponseModel.PageModel;

import java.util.List;

public class DataModelGoodsList {
    public String audit_sale_count;//待审核

    public String on_sale_count;//在售

    public String off_sale_count;//下架

    public List<GoodsInfoModel> list;

    public List<CatModel> cat_list;

    public PageModel page;

    public SearchModel searchModel;
}
