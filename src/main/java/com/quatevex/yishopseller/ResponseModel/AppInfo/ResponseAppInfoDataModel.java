/*
 * Field bag for app-wide settings returned by the server: service URLs and keys, price formatting,
 * seller-app version and update details, login and scan-code artwork, and the tab bar as a list of
 * TabModel entries.
 */
package com.quatevex.yishopseller.ResponseModel.AppInfo;

import java.util.List;

public class ResponseAppInfoDataModel {
    public String websocket_url;
    public String image_url;
    public String amap_android_key;
    public String host;
    public String format_price;
    public String shop_freight_fee_format;
    public String app_seller_close_reason;
    public String app_seller_android_version;
    public String app_seller_android_use_version;
    public String app_seller_android_update_url;
    public String app_seller_android_update_content;
    public String app_seller_android_is_open;
    public String seller_login_bgimg;
    public int price_show_rule;
    public List<TabModel> tab_data;
    public String scan_code_bgimage;
    public String scan_code_bgcolor;

}
