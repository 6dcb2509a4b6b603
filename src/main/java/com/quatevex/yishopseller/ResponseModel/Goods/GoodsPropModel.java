package com.quatevex.yishopseller.ResponseModel.Goods;

public class GoodsPropModel {

    /**
     * path : /uploads/images/goods/2017/02/21/xIgJmBYwr2BAUzyOBy5bb2dGgSIa95CzJKt05SAX.jpeg
     * prop_id : 3
     * sort_order : 1
     * prop_vname : 品牌
     * prop_vid : 90
     */

    public String prop_id;
    /**
     * Only the ids are kept. The path, names and sort_order in the sample are dropped.
     */
    public String prop_vid;

}
