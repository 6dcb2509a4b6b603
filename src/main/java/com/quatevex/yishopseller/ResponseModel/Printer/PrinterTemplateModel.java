/*
 * Describes a print template response, where data splits into two parts: is_check, a set of
 * boolean switches, one per receipt field, and value, the free-text parts. Both parts are nested
 * static classes, so either can be built without an enclosing instance.
 */
package com.quatevex.yishopseller.ResponseModel.Printer;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

public class PrinterTemplateModel extends ResponseCommonModel {
    public PrinterTemplateDataModel data;

    /**
     * is_check and value are independent objects, and either may be null when not set.
     */
    public static class PrinterTemplateDataModel {
        public IsCheckModel is_check;
        public ValueModel value;

        /**
         * Holds the template's text settings; storeMessageText sits beside the storeMessage switch
         * in IsCheckModel.
         */
        public static class ValueModel {
            public String storeMessageText;
            public String title;
        }

        /**
         * Holds thirty boolean switches, all false until set, so an unset field reads as switched
         * off.
         */
        public static class IsCheckModel {
            public boolean buyerMessage;
            public boolean consigneeName;
            public boolean consigneeTel;
            public boolean deliveryTime;
            public boolean dgMethod;
            public boolean goodsBarCode;
            public boolean goodsCode;
            public boolean goodsName;
            public boolean goodsNumber;
            public boolean goodsPrice;
            public boolean goodsSn;
            public boolean goodsSubtotal;
            public boolean goodsTotalNum;
            public boolean goodsTotalPrice;
            public boolean invoiceInfo;
            public boolean orderAddress;
            public boolean orderCode;
            public boolean orderNo;
            public boolean orderSn;
            public boolean orderTotalPrice;
            public boolean payMethod;
            public boolean payOrderTime;
            public boolean paymentDetails;
            public boolean paymentSummary;
            public boolean placeOrderTime;
            public boolean storeAddress;
            public boolean storeMessage;
            public boolean storeName;
            public boolean storeQRCode;
            public boolean storeTel;
        }
    }
}
