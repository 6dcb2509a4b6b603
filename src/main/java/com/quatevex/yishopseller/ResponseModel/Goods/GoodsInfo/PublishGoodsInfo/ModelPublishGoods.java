/*
 * Collects what publishing goods needs: the goods record, attributes, specs, category ids, props,
 * step prices, SKU rows and buyer-information rules.
 */
package com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo.PublishGoodsInfo;

import com.quatevex.yishopseller.ResponseModel.Goods.GoodsExtInfo.UserInformationModel;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo.GoodsAttributeInfoSingleModel;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo.StepPriceModel;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfoModel;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsPropModel;
import com.quatevex.yishopseller.ResponseModel.Specification.SpecificationAttributeModel;

import java.util.List;

public class ModelPublishGoods {
    public GoodsInfoModel GoodsModel;
    public List<GoodsAttributeInfoSingleModel> goods_attrs; //商品属性 用于组装属性信息
    public List<SpecificationAttributeModel> goods_specs;  //商品规格
    public List<String> shop_cat_ids;
    public List<String> other_cat_ids;
    public List<GoodsPropModel> goods_prop_items;
    /**
     * Holds step prices as models while step_price below holds them as strings; nothing here keeps
     * the two in step.
     */
    public List<StepPriceModel> stepPrice;
    public List<String> step_price;
    public List<SkuModel> sku_list;

    /**
     * A plain flag; nothing in this class ties it to whether goods_attrs has entries.
     */
    public boolean isHasGoodsAttribute;
    /**
     * Same field type as ExtInfoModel.user_information, one entry per buyer-information field.
     */
    public List<UserInformationModel> user_information; //在售提示规则
}
