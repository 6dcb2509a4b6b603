/*
 * Holds the three extra fees an after-sale request can add (shipping, other shipping and packing),
 * each with an int enable flag, the fee string, a user-entered value that starts at "-1" and a
 * correctness flag that starts true.
 */
package com.quatevex.yishopseller.ResponseModel.Back.BackApply;

public class BatchApplyOtherFeeModel {

    public int refund_shipping_fee_enable;//是否能退配送费
    public int refund_other_shipping_fee_enable;//是否能退其他配送费
    public int refund_packing_fee_enable;//是否能退包装费

    public String shipping_fee;

    public String other_shipping_fee;

    public String packing_fee;

    public String input_other_shipping_fee = "-1";//用户申请售后时输入的其他配送费
    public String input_shipping_fee = "-1";//用户申请售后时输入的配送费用
    public String input_packing_fee = "-1";//用户申请售后时输入的包装费
    public boolean input_shipping_fee_right = true;//用户申请售后时输入的配送费是否正确
    public boolean input_other_shipping_fee_right = true;//用户申请售后时输入的其他配送费是否正确
    public boolean input_packing_fee_right = true;//用户申请售后包装费是否正确
}
