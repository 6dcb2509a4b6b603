/*
 * Plain holder for one shop's configuration, reached through ResponseShopConfigDataModel.model.
 * Nearly every field is a String, including coordinates, prices, scores and status flags, so
 * callers must parse numbers themselves. shop_sale_status is the only int.
 */
package com.quatevex.yishopseller.ResponseModel.ShopConfig;

import java.util.ArrayList;

public class ResponseShopConfigModelModel {
    public String user_id;
    public String shop_id;
    public String cat_id;
    public int shop_sale_status;
    public String shop_name;
    public String address;
    /**
     * Coordinates are kept as text; LocationHelper stores the device position in PrinterConfig in
     * the same String form.
     */
    public String shop_lng;
    public String shop_lat;
    public String shop_description;
    public String open_time;
    /**
     * Has no initializer, so it stays null unless it is filled in. Each element carries parallel
     * hour and minute lists, and its shortDescription can render them.
     */
    public ArrayList<ResponseShopConfigBusinessHourModel> opening_hour;
    public String opening_type;
    public String detail_introduce;
    public String simply_introduce;
    public String shop_logo;
    public String shop_sign;
    public String show_price;
    public String start_price;
    public String insure_fee;
    public String unit;
    public String regionName;
    public String show_content;
    public String shop_image;
    public String shop_sort;
    public String add_time;
    public String end_time;
    public String shop_audit;
    public String shop_status;
    public String close_info;
    public String fail_info;
    public String close_desc;
    public String update_desc;
    public String close_img_pc;
    public String update_img_pc;
    public String close_img_mobile;
    public String update_img_mobile;
    public String region_code;
    public String shop_sign_m;
    public String shop_poster;
    public String clearing_cycle;
    public String is_supply;
    public String goods_status;
    public String shop_type;
    public String credit;
    public String take_rate;
    public String system_fee;
    public String site_id;
    public String desc_score;
    public String send_score;
    public String service_score;
    public String logistics_score;
    public String button_content;
    public String service_tel;
    public String duration;
    public String service_hours;
}
