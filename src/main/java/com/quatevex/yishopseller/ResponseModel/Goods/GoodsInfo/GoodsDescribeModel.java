package com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo;

/**
 * 商品描述: one block of the mobile description.
 */
public class GoodsDescribeModel {
    /**
     * 0 文本, 1 图片
     */
    public int type;
    /**
     * the text, or the image path
     */
    public String content;
}
