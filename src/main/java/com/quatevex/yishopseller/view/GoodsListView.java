/*
 * Paged goods list screen that also shows a search hint, categories, a batch tag and a list of
 * image urls. It also answers whether a given goods item may be selected, the only method here
 * that returns a value.
 */
package com.quatevex.yishopseller.view;

import com.quatevex.yishopseller.ResponseModel.Category.CatModel;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsList.GoodsBatchTag;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsList.ModelGoodsList;

import java.util.List;

public interface GoodsListView extends ListView2{

    void showSearchHint(String searchHint);

    void showCategories(List<CatModel> catList);

    void showBatchTag(GoodsBatchTag goodsBatchTag);

    boolean isGoodsSelectable(ModelGoodsList goodsModel);

    void showImages(List<String> urlList);
}
