/*
 * Keeps one process-wide list of product descriptions in a lazily created instance, so different
 * screens can hand the list to one another.
 */
package com.quatevex.yishopseller.support;

import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo.GoodsDescribeModel;
import com.quatevex.yishopseller.Util.AppUtils;

import java.util.List;

/**
 * 产品描述缓存
 */
public class GoodsDescribeCache {
    private static GoodsDescribeCache instance;
    private List<GoodsDescribeModel> goodsDescribes;

    public static GoodsDescribeCache getInstance() {
        // The instance is created on the first call, and every later call returns that same one.
        if (AppUtils.isEmptyObject(instance)) {
            instance = new GoodsDescribeCache();
        }
        return instance;
    }

    public List<GoodsDescribeModel> getGoodsDescribes() {
        return goodsDescribes;
    }

    public void setGoodsDescribes(List<GoodsDescribeModel> goodsDescribes) {
        // Stores the caller's list reference as given, so later edits to that list are visible to
        // every reader.
        this.goodsDescribes = goodsDescribes;
    }
}
