package com.quatevex.yishopseller.ResponseModel.Back.BackApply;

import java.io.Serializable;

/**
 * Not a ResponseCommonModel subclass, so it declares its own code and message.
 */
public class BackPriceModel implements Serializable {

    /**
     * code : 200
     * message : ok
     * back_amount : 861.03
     * data : "<p style=\"overflow: hidden; color: rgb(123, 123, 123); line-height: 15px;\"><span class=\"fl\">商品金额（微信支付/支付宝支付）：<\/span><span class=\"fl\">+32.4<\/span><span class=\"fl\">元<\/span><\/p><p style=\"overflow: hidden; color: rgb(123, 123, 123); line-height: 15px;\"><span class=\"fl\">系统红包（不退）：<\/span><span class=\"fl\">-0<\/span><span class=\"fl\">元<\/span><\/p><p style=\"overflow: hidden; color: rgb(123, 123, 123); line-height: 15px;\"><span class=\"fl\">顾问红包（不退）：<\/span><span class=\"fl\">-3<\/span><span class=\"fl\">元<\/span><\/p><p style=\"overflow: hidden; color: rgb(123, 123, 123); line-height: 15px;\"><span class=\"fl\">门店红包（不退）：<\/span><span class=\"fl\">-0<\/span><span class=\"fl\">元<\/span><\/p><p style=\"overflow: hidden; color: rgb(123, 123, 123); line-height: 15px;\"><span class=\"fl\">应退运费（不退）：<\/span><span class=\"fl\">-0<\/span><span class=\"fl\">元<\/span><\/p><p style=\"overflow: hidden; color: rgb(123, 123, 123); line-height: 15px;\"><span class=\"fl\">实付款积分（不退）：<\/span><span class=\"fl\">+0<\/span><span class=\"fl\">元<\/span><\/p><p style=\"overflow: hidden; color: rgb(123, 123, 123); line-height: 15px;\"><span class=\"fl\">抵用（不退）：<\/span><span class=\"fl\">-0<\/span><span class=\"fl\">积分<\/span><\/p><p style=\"overflow: hidden; color: rgb(123, 123, 123); line-height: 15px;\"><span class=\"fl\">余额支付（退回余额）：<\/span><span class=\"fl\">+0<\/span><span class=\"fl\">元<\/span><\/p><p style=\"overflow: hidden; color: rgb(123, 123, 123); line-height: 15px;\"><span class=\"fl\">应赔付（退回支付方式）：<\/span><span class=\"fl\">+19<\/span><span class=\"fl\">元<\/span><\/p>"
     */

    public String back_amount;
    /**
     * An HTML fragment with one paragraph per refund line item. Each amount sits inside span tags
     * rather than in a field of its own.
     */
    public String data;
    /**
     * The sample shows 200 with message "ok"; back_amount is a decimal string such as "861.03".
     */
    public int code;
    public String message;
}
