package com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo;

/**
 * 文本属性: attr_vid holds the typed text itself.
 */
public class GoodsAttributeInfoTextModel extends GoodsAttributeInfoSingleModel {
}
