/*
 * Extends ResponseCommonModel with a DataBean that holds a delivery id, its goods list and a flag
 * for editing goods quantities.
 */
package com.quatevex.yishopseller.ResponseModel.Order;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfoModel;

import java.util.List;

public class OrderPartDeliveryModel extends ResponseCommonModel {
    public DataBean data;

    public static class DataBean {
        public boolean delivery_edit_goods_number_enable;
        public String delivery_id;
        public List<GoodsInfoModel> goods_list;
    }
}
