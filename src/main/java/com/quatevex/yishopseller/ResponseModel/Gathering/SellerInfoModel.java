/*
 * Seller identity for a collection: id, user name, nickname and avatar, all strings.
 */
package com.quatevex.yishopseller.ResponseModel.Gathering;

public class SellerInfoModel {
    /**
     * user_id : 1
     * nickname :
     * headimg : null
     */

    public String user_id;
    public String user_name;
    public String nickname;
    /**
     * Null in the sample, so callers should expect it to be absent.
     */
    public String headimg;

}
