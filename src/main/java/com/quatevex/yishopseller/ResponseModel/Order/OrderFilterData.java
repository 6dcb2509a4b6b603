/*
 * Holds order-list filter criteria as public String fields; clearData resets them on the same
 * instance, so it never has to be replaced.
 */
package com.quatevex.yishopseller.ResponseModel.Order;

public class OrderFilterData {

    /**
     * Every field is a String, ids and types included, so an unset value is null before clearData
     * runs and empty after it.
     */
    public String name;
    public String keyword_type;
    public String add_time_begin;
    public String add_time_end;
    /**
     * The pickup_time, pay_time and send_time ranges each use a begin and end pair, like add_time.
     */
    public String pickup_time_begin;
    public String pickup_time_end;
    public String pay_time_begin;
    public String pay_time_end;
    public String send_time_begin;
    public String send_time_end;
    public String pickup;
    public String pickup_id;
    public String multi_store_id;
    public String stid;
    public String order_type;
    public String pay_type;
    public String service_type;
    public String goods_mode;
    /**
     * keywords_type sits beside keyword_type; clearData clears both, and nothing here ties them
     * together.
     */
    public String keywords_type;
    public String keywords;
    public String express_sn;
    public String shipping_type;
    public String reachbuy_code;

    /**
     * Every field assigned here becomes an empty string, not null. The send_time fields are
     * assigned too.
     */
    public void clearData() {
        name = "";
        keyword_type = "";
        add_time_begin = "";
        add_time_end = "";
        pay_time_begin = "";
        pay_time_end = "";
        pickup_time_begin = "";
        pickup_time_end = "";
        send_time_begin = "";
        send_time_end = "";
        pickup = "";
        pickup_id = "";
        multi_store_id = "";
        stid = "";
        order_type = "";
        pay_type = "";
        service_type = "";
        goods_mode = "";
        keywords_type = "";
        keywords = "";
        express_sn = "";
        shipping_type = "";
        reachbuy_code = "";
    }
}
