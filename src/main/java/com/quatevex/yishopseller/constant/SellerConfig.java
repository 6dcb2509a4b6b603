/*
 * Exposes the seller base URL, set when the class loads from the KEY_SELLER_URL preference through
 * PrinterConfig's appContext, with a fixed default if that lookup returns null.
 */
package com.quatevex.yishopseller.constant;

import app.resource.common.util.StringUtils;
import com.quatevex.yishopseller.Util.PrinterConfig;

public class SellerConfig {
    //商家地址
    public static String sellerUrl = loadSellerUrl();

    private static String loadSellerUrl() {
        String url = StringUtils.getPreference(PrinterConfig.getInstance().appContext, "KEY_SELLER_URL");
        if(url ==  null){
            url = "https://seller.example";
        }
        return url;
    }
}
