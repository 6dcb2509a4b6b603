/*
 * Response shape for an after-sale application form. The common response wrapper carries one data
 * object, and its nested types describe the after-sale types on offer, the reason lists, refund
 * methods, returnable order goods, default request values and shop return addresses. Field names
 * match the keys in the sample payload, so renaming a field breaks the match with its key. Each
 * order-goods entry also carries fields for the amount and quantity the user enters, each with a
 * correctness flag.
 */
package com.quatevex.yishopseller.ResponseModel.Back.BackApply;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopseller.ResponseModel.ShopAddress.ShopAddressItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds only data to the inherited common response fields.
 */
public class BackApplyModel extends ResponseCommonModel {

    /**
     * data
     */
    public BackApplDataModel data;

    /**
     * data 实体
     */
    public static class BackApplDataModel {

        /**
         * back_type_list : [{"type":1,"name":"退货/退款","desc":"仅退款不退货或者仅退款","active":0},{"type":2,"name":"换货","desc":"添加售后服务对订单商品进行换货","active":0},{"type":3,"name":"维修","desc":"添加该售后服务对订单商品进行维修","active":1}]
         * back_reason_list : ["不喜欢\\不合适","质量问题","未按时发货","收到商品破损","商品错发/漏发","收到商品描述不符","缺少配件\\强制要求","发票问题","其他原因"]
         * exchange_reason_list : ["换货原因：我想要换一样的商品","换货原因：设计不符合预期","换货原因：质量问题","换货原因：商品破损","换货原因：商品少件（含配件）","换货原因：实物与描述不符","换货原因：错发/漏发 ","换货原因：未按时发货","换货原因：其它"]
         * repair_reason_list : ["维修原因：质量问题","维修原因：商品破损","维修原因：商品少件（含配件）","维修原因：实物与描述不符","维修原因：错发/漏发","维修原因：未按时发货","维修原因：其它"]
         * step_one_title : 售后商品及数量
         * step_two_title : 填写信息
         * title :
         * back_shipping_type : self_shipping
         * refund_type_name : 原支付
         * refund_type_list : [{"type":1,"name":"原支付","active":1}]
         * order_goods_list : [{"goods_id":"1854","goods_name":"阿迪达斯卫衣男 三叶草大logo运动衫 连帽立领保暖套头","goods_number":3,"spec_info":["颜色：黑色","尺码：XL"],"max_back_number":3,"his_back_number":0,"max_refund_amount":"0.01","back_status_format":"等待卖家确认","delivery_status_format":"已发货","record_id":5411,"selected":false,"back_enable":true,"finished_back_goods_number":0}]
         * model : {"back_number":1,"order_id":"9064","record_id":"","sku_id":"0","goods_id":"0","refund_money":0,"is_after_sale":0,"back_type":"","refund_type":1}
         * order_info : {"shipping_fee":"0.00","other_shipping_fee":"0.00","packing_fee":"0.00"}
         * shop_info :
         */

        public String title;
        public String back_shipping_type;
        public String refund_type_name;
        public String step_one_title;
        public String step_two_title;
        public OrderInfoBean order_info;
        /**
         * Selectable after-sale types; in the sample exactly one entry has active 1, which marks
         * the preselected type.
         */
        public ArrayList<BackApplyModel.BackApplDataModel.BackTypeListBean> back_type_list;
        /**
         * Reason strings are kept in separate lists for return/refund, exchange and repair,
         * matching the three sample back types 1, 2 and 3.
         */
        public ArrayList<String> back_reason_list;
        public ArrayList<String> exchange_reason_list;
        public ArrayList<String> repair_reason_list;
        public ArrayList<RefundTypeListBean> refund_type_list;
        public List<BackApplOrderGoodsModel> order_goods_list;
        /**
         * Default request values; the sample sets back_number to 1 and refund_type to 1, which
         * matches the single entry in refund_type_list.
         */
        public BackApplyModel.BackApplDataModel.BackModel model;
        public BackApplyModel.BackApplDataModel.ShopInfoModelBean shop_info;
        /**
         * Each of these three int flags pairs with one fee in order_info: shipping_fee,
         * other_shipping_fee and packing_fee.
         */
        public int refund_shipping_fee_enable;//是否能退配送费
        public int refund_other_shipping_fee_enable;//是否能退其他配送费
        public int refund_packing_fee_enable;//是否能退包装费

        /**
         * 额外申请退配送费、包装费、其他费用
         */
        public static class OrderInfoBean {
            /**
             * Fees are strings, as in sample values such as 0.00.
             */
            public String shipping_fee;
            public String other_shipping_fee;
            public String packing_fee;
        }

        public static class BackTypeListBean {
            /**
             * type : 1
             * name : 退货/退款
             * desc : 仅退款不退货或者仅退款
             * active : 0
             */

            public int type;
            public String name;
            public String desc;
            /**
             * url has no key in the sample entries.
             */
            public String url;
            public int active;
        }

        public static class RefundTypeListBean {
            /**
             * type : 1
             * name : 原支付
             * active : 1
             */

            public int type;
            public String name;
            public int active;
        }

        /**
         * 商品信息
         */
        public static class BackApplOrderGoodsModel {
            /**
             * In the sample, max_back_number equals goods_number, both 3.
             */
            public String goods_id;
            public String goods_name;
            public String goods_number;
            public String max_back_number;
            public String max_refund_amount;
            public int finished_back_goods_number;

            public boolean back_enable;
            /**
             * 物流状态 (format)
             */

            public String delivery_status_format;
            /**
             * 售后状态 (format)
             */

            public String back_status_format;
            /**
             * 订单商品ID
             */

            public String record_id;
            public String goods_image;

            /**
             * 是否选中
             */

            public boolean selected;

            /**
             * Spec lines are label-value strings, with two per item in the sample.
             */
            public List<String> spec_info;

            /**
             * These four input fields have no keys in the sample payload and start as "-1" and
             * true until something assigns them; each amount or count string pairs with the flag
             * that follows it.
             */
            public String input_goods_price = "-1";//用户申请售后时输入的商品金额
            public boolean input_goods_price_right = true;//用户申请售后商品时是否输入正确
            public String input_goods_number = "-1";//用户申请售后时输入的退货数量
            public boolean input_goods_num_right = true;//用户申请售后的数量是否正确
        }

        public static class ShopInfoModelBean {
          /**
           * Shop return addresses, reusing the shop-address item model.
           */
          public List<ShopAddressItemModel> address;
        }

        public static class BackModel {
            /**
             * All ids and amounts here are strings except refund_type, which is an int like the
             * type in refund_type_list.
             */
            public String back_number;
            public String order_id;
            public String record_id;
            public String sku_id;
            public String goods_id;
            public String refund_money;
            public String is_after_sale;
            public String back_type;
            public int refund_type;
        }
    }
}
