/*
 * Holds two image strings: bg_img and default_bg_img.
 */
package com.quatevex.yishopseller.ResponseModel.SellerIndex;

public class TopDataModel {
    public String bg_img;
    public String default_bg_img;
}
