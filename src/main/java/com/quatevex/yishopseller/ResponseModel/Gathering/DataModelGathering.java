/*
 * Payment-collection data: amount as raw and formatted text, a payment identifier, and seller
 * info.
 */
package com.quatevex.yishopseller.ResponseModel.Gathering;

public class DataModelGathering {

    public String amount;
    public String amount_format;
    public String payment_iden;
    public SellerInfoModel seller_info;

}
