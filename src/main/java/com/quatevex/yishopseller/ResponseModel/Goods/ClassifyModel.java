package com.quatevex.yishopseller.ResponseModel.Goods;

/**
 * Only cat_id is mapped. The other keys in the sample are not kept.
 */
public class ClassifyModel {

    /**
     * cat_name : 非食品
     * cat_level : 1
     * cat_id : 26
     * parent_id : 0
     */

    public String cat_id;




}
