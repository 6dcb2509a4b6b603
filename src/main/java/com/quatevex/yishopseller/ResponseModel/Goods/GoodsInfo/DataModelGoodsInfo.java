/*
 * Holds the data block of a goods-detail response: the goods record, its categories, specs,
 * attributes, step prices, freight templates, units and SKU table. fastjson fills the fields.
 * goods_sku_list uses a custom deserializer, so an array in that slot reads as null and is not
 * parsed as a map. GoodsSkuModel is a nested row type that no field in this class refers to.
 */
package com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.JSONToken;
import com.alibaba.fastjson.parser.deserializer.MapDeserializer;
import com.quatevex.yishopseller.ResponseModel.Category.CatModel;
import com.quatevex.yishopseller.ResponseModel.FreightMould.FreightTemplateModel;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsAttribute.GoodsAttributeInfoModel;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfoModel;
import com.quatevex.yishopseller.ResponseModel.Specification.SpecificationInfoModel;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataModelGoodsInfo {

    /**
     * model : {"goods_status":5,"sales_model":0,"lib_goods_id":0,"goods_number":0,"sku_open":1,"cat_id":"73","goods_name":"瓶装泉水","goods_barcode":"2","is_import":0,"goods_id":182,"goods_sn":"0","sku_id":0,"is_pos":0,"goods_weight":"0.00","record_id":0,"buy_type":0,"goods_unit":"个","id":"3395","is_gift":0,"add_time":"1493091930","goods_price":0,"goods_moq":0,"market_price":0}
     * goods_prop_enable : false
     * sys_wholesale_enable : false
     * goods_prop_vids : []
     * goods_prop_ids : []
     * spec_list : []
     * app_attrs_data : []
     * goods_sku_list : []
     * shop_cat_list : []
     * step_price : []
     * sys_virtual_enable : false
     */

    public boolean goods_prop_enable;
    /**
     * These enable flags are booleans in the JSON sample, unlike the numeric flags inside model.
     */
    public boolean sys_wholesale_enable;
    public boolean sys_virtual_enable;
    public GoodsInfoModel model;
    public List<CatModel> other_cat_ids;
    public List<String> goods_prop_vids;
    public List<String> goods_prop_ids;
    public List<SpecificationInfoModel> spec_list;
    //规格属性
    public List<GoodsAttributeInfoMultipleModel> app_goods_attrs;
    //商品属性
    public List<GoodsAttributeInfoModel> app_attrs_data;
    public List<StepPriceModel> step_price;
    public String cat_names;

    /**
     * Kept as a string, like the other amounts in these models.
     */
    public String shop_freight_fee;

    //待使用
    public static class GoodsSkuModel {
        public String goods_sn;
        public String warn_number;
        public String goods_number;
        public String goods_price;
        public String market_price;
        public String goods_barcode;
        public String goods_weight;
        public String goods_volume;
        public String mobile_price;
        public String goods_stockcode;

        //区分前后端数据
        public boolean checked;//用于前段排序筛选
    }

    //运费模板字段
    public List<FreightTemplateModel> freight_list;
    public LinkedHashMap<String, String> goods_unit_list;
    /**
     * Declared as a LinkedHashMap, so the string entries keep the key order of the JSON object.
     */
    @JSONField(deserializeUsing = SkuListDeserializer.class)
    public LinkedHashMap<String, String> goods_sku_list;// sku参数表格

    /** Goods without SKUs send goods_sku_list as []; that reads as null, like a missing list. */
    public static class SkuListDeserializer extends MapDeserializer {
        @Override
        public <T> T deserialze(DefaultJSONParser parser, Type type, Object fieldName) {
            // Checks the current token before anything is consumed: an opening bracket means the
            // server sent an array, for example [].
            if (parser.lexer.token() == JSONToken.LBRACKET) {
                // Consumes the whole array so the lexer moves past it and the next field is read
                // from the right place; returning without this would leave the array tokens
                // unread.
                parser.parse();
                // Null comes back for any array, empty or not, and its contents are dropped.
                return null;
            }
            // Objects and any other token go to the standard map handling.
            return super.deserialze(parser, type, fieldName);
        }
    }

    //商品属性图片
    public Map<String, List<String>> goods_specs;
    /**
     * Same CatModel type as other_cat_ids; it is an empty list in the sample.
     */
    public List<CatModel> shop_cat_list;
}
