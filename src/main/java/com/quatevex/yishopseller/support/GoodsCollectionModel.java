/*
 * Plain data holder for a collected product's settings. Its toString lists every field under a
 * snake_case label and is meant for logging or debugging.
 */
package com.quatevex.yishopseller.support;

import java.util.List;

/**
 * 产品采集时返回的实体信息
 */
public class GoodsCollectionModel {
    public String isComment;
    public String isSale;
    public String goodsCategory;
    public String goodsType;
    public String freightId;
    /**
     * Prints through the list's own toString inside the quotes, e.g. '[3, 7]'.
     */
    public List<String> shopCatIds;
    public String goodsStatus;
    public String pricingMode;
    public String salesModel;
    public String goodsIds;
    public String price;
    public String num;

    @Override
    public String toString() {
        // The labels use snake_case while the fields are camelCase, and null fields print as the
        // text null.
        return "GoodsCollectionModel{" +
                "is_comment='" + isComment + '\'' +
                ", is_sale='" + isSale + '\'' +
                ", goods_category='" + goodsCategory + '\'' +
                ", goods_type='" + goodsType + '\'' +
                ", freight_id='" + freightId + '\'' +
                ", shop_cat_ids='" + shopCatIds + '\'' +
                ", goods_status='" + goodsStatus + '\'' +
                ", pricing_mode='" + pricingMode + '\'' +
                ", sales_model='" + salesModel + '\'' +
                ", goods_ids='" + goodsIds + '\'' +
                ", price='" + price + '\'' +
                ", num='" + num + '\'' +
                '}';
    }
}
