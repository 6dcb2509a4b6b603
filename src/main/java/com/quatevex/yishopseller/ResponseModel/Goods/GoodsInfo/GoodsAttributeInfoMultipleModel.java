package com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo;

import java.util.List;

/**
 * 多选属性: attr_vid holds every chosen value id, so it hides the single id of the parent.
 */
public class GoodsAttributeInfoMultipleModel extends GoodsAttributeInfoSingleModel {
    public List<String> attr_vid;
}
