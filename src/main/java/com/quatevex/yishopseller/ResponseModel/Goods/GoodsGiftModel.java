/*
 * Holds one gift's image as the goods_image string and nothing else.
 */
package com.quatevex.yishopseller.ResponseModel.Goods;

/**
 * 赠品
 */
public class GoodsGiftModel {
    public String goods_image;
}
