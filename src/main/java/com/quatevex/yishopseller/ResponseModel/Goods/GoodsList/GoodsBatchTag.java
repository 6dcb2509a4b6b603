/*
 * Wraps batch-tag options in a response: three string-to-string maps and an ids string, kept in an
 * inner data class.
 */
package com.quatevex.yishopseller.ResponseModel.Goods.GoodsList;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

import java.util.HashMap;

public class GoodsBatchTag extends ResponseCommonModel {
    public GoodsBatchTagData data;

    /**
     * This is a non-static inner class, so a GoodsBatchTagData can only be created through an
     * enclosing GoodsBatchTag instance.
     */
    public class GoodsBatchTagData {
        public HashMap<String, String> freight_list;
        public HashMap<String, String> goods_tag_list;
        public HashMap<String, String> goods_unit_list;
        public String ids;
    }
}
