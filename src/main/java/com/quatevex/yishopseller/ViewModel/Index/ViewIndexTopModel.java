/*
 * Collects the index screen's header data. The interest, order and member counts start at "0", and
 * the other strings start null.
 */
package com.quatevex.yishopseller.ViewModel.Index;

import com.quatevex.yishopseller.ResponseModel.SellerIndex.TopDataModel;

public class ViewIndexTopModel {
    public String interest = "0", order = "0", member = "0";
    public TopDataModel top_data;
    public String end_time;
    public String shop_image;
    public String logo;
    public String pending;
    public String name;
    public String backing_order_count;
    public String unevaluate_order_count;
    public String unpayed_order_count;
    public String unshipping_order_count;
    /**
     * isShowPedding and isShowTopInfo both default to false until set.
     */
    public boolean isShowPedding;
    public boolean isShowTopInfo;
}
