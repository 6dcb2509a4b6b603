/*
 * Common response wrapper whose data is a list of shop categories. Each CatModel keeps checked as
 * a string and also has a separate boolean is_checked, so the two are independent values.
 */
package com.quatevex.yishopseller.ResponseModel.Category.CategoryInShop;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopseller.ResponseModel.Category.CatModel;

import java.util.List;

/**
 * In the sample, all ten entries are top-level parents with cat_level 1, is_parent 1, checked 0
 * and code cats[].
 */
public class ModelCategoryInShop extends ResponseCommonModel{
    /**
     * data : [{"cat_id":"126","cat_name":"数码3C","checked":"0","is_parent":"1","cat_level":"1","code":"cats[]"},{"cat_id":"127","cat_name":"家用电器","checked":"0","is_parent":"1","cat_level":"1","code":"cats[]"},{"cat_id":"45","cat_name":"家具汽配","checked":"0","is_parent":"1","cat_level":"1","code":"cats[]"},{"cat_id":"135","cat_name":"家装建材","checked":"0","is_parent":"1","cat_level":"1","code":"cats[]"},{"cat_id":"140","cat_name":"鞋包配饰","checked":"0","is_parent":"1","cat_level":"1","code":"cats[]"},{"cat_id":"147","cat_name":"奢侈品","checked":"0","is_parent":"1","cat_level":"1","code":"cats[]"},{"cat_id":"155","cat_name":"内衣裤、袜子、家居","checked":"0","is_parent":"1","cat_level":"1","code":"cats[]"},{"cat_id":"160","cat_name":"服饰、运动户外","checked":"0","is_parent":"1","cat_level":"1","code":"cats[]"},{"cat_id":"165","cat_name":"美容护理","checked":"0","is_parent":"1","cat_level":"1","code":"cats[]"},{"cat_id":"174","cat_name":"香水彩妆","checked":"0","is_parent":"1","cat_level":"1","code":"cats[]"}]
     */

    public List<CatModel> data;
}
