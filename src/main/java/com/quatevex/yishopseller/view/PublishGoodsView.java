/*
 * Goods publishing screen that is asked to build a ModelPublishGoods. It is given tips, property
 * lists, property values and existing goods info to display.
 */
package com.quatevex.yishopseller.view;

import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo.ModelGoodsInfo;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo.PublishGoodsInfo.ModelPublishGoods;
import com.quatevex.yishopseller.ResponseModel.Prop.PropListModel;
import com.quatevex.yishopseller.ResponseModel.Prop.PropValueListModel;

public interface PublishGoodsView extends  BaseView{

    ModelPublishGoods buildPublishGoods();

    void showTip(String tip);

    void showPropList(PropListModel propListModel);

    void showPropValues(PropValueListModel propValueListModel);

    void showGoodsInfo(ModelGoodsInfo goodsInfo);
}
