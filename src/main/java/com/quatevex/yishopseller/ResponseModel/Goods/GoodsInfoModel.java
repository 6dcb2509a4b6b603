package com.quatevex.yishopseller.ResponseModel.Goods;

import com.quatevex.yishopseller.ResponseModel.Goods.GoodsExtInfo.ExtInfoModel;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo.GoodsDescribeModel;

import java.util.List;
import java.util.Map;

public class GoodsInfoModel {

    /**
     * add_time : 1476345768
     * buy_type : 0
     * cat_id : 150
     * edit_price :
     * goods_type : 0
     * goods_unit : 件
     * goods_weight : 10.00
     * is_import : 0
     * is_pos : 0
     * market_price : 5.00
     * sales_model : 0
     * buy_limit : 0
     * is_choice : false
     * status : offSale
     * id : 0
     * goods_status_format :
     * type : -
     * act_type : 0
     * act_id : 0
     * lib_goods_id : 0
     * goods_name : 香蕉
     * goods_barcode : 123456
     * goods_id : 320
     * cats : [{"cat_id":"150","goods_id":"320","is_primary":"1","cat_name":"进口水果"}]
     * goods_image_mid : null
     * record_id : 0
     * pricing_mode : 0
     * shop_id : 1
     * goods_number : 195
     * sku_id : 0
     * sku_open : 0
     * goods_price : 0.01
     * unshipped_number : 8
     * goods_sn : 0
     * goods_moq : 0
     */

    public String add_time;
    /**
     * 0:实物
     * 1:虚拟
     */
    public int is_virtual;
    public int buy_type;
    //是否支持自提门店
    public int pickup_id;
    public String cat_id;
    /**
     * Defaults to an empty string rather than null, like status, pricing_mode, sales_model and
     * type below.
     */
    public String edit_price = "";
    //0：实物
    //1:虚拟
    public int goods_type;
    public String goods_unit;
    public String goods_weight;
    public String is_gift;
    public String is_import;
    public String market_price;
    // 是否支持多规格
    public String sku_open;
    //unshipped_number：待发货数量
    //offSale：已下架
    //onSale：在售
    //offShow：未上架
    //isWarning：库存预警
    //saleOut ：已售罄
    //send:批量发货
    //publishGoods:发布商品
    public String status = "offSale";
    /**
     * act_type is an int, while lib_goods_id and most ids are strings.
     */
    public int act_type;
    public String lib_goods_id;
    public String shop_id;
    /**
     * Stock counts such as goods_number and unshipped_number are strings. Parse them before
     * comparing or summing.
     */
    public String goods_number;
    public String unshipped_number;
    public String goods_moq;
    //价格模式 0:一口价 1:步进价格
    public String pricing_mode = "0";
    public int goods_integral;
    public String goods_barcode;
    public String goods_volume;

    //0:一口价
    //1:阶梯价
    public String sales_model = "0";
    /**
     * send_number and send_number_max are strings, while input_send_number and
     * delivery_not_send_number are ints.
     */
    public String send_number;
    public String send_number_max;
    public String order_id;
    public String pay_change;
    public String goods_name;
    public String goods_id;
    public String id;
    public String goods_sn;
    /**
     * Prices are strings such as 0.01. Parse them into a decimal type so rounding does not alter
     * cents.
     */
    public String goods_price;
    public String goods_image;
    public String goods_image_mid;
    public String goods_image_thumb;
    public String goods_status;
    public String delivery_number;
    /**
     * Unlike delivery_number, this count is an int, so it defaults to 0.
     */
    public int delivery_not_send_number;
    public List<ActLabelModel> act_labels;
    public String record_id;
    // offSale 已下架
    // onSale  销售中
    // offShow 未上架
    // isWarning 库存预警
    // saleOut 已售罄
    public String goods_status_format;
    public int prop_open;
    public String sale_num;
    //send 待发货
    //refund 待退款
    //publishGoods 发布商品

    //库存预警 1 未上架 0
    public String type = "-";
    //主规格属性 用于主规格属性组装 正式的只存规格名称 若设置为null时就不展示
    public String spec_info;
    //购买份数  用于只有主规格扫码添加属性信息
    public int input_send_number;

    public ExtInfoModel ext_info;
    public List<GoodsDescribeModel> mobile_desc;
    public String freight_id;
    public String sku_id;
    /**
     * Gift entries are keyed by string, even where a key looks numeric.
     */
    public Map<String, GoodsGiftModel> gifts_list;

    public String url;

    //商品列表左滑多个按钮添加字段
    public List<GoodsButton> buttons;

    // 是否选中(多选按钮使用字段)
    public boolean isChoice = false;

    public int goods_mode;
    public String goods_price_all;

    //商品列表左滑按钮内容
    public class GoodsButton {
        /**
         * GoodsButton is a non-static inner class, so each instance needs an enclosing
         * GoodsInfoModel.
         */
        public String id;
        public String name;
        public String url;
    }

    //商品短期延时发货字段
    public String goods_freight_type;
    /**
     * goods_freight_fee is kept as a string, like the other amounts.
     */
    public String goods_freight_fee;

}
