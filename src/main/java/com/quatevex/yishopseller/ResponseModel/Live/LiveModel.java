package com.quatevex.yishopseller.ResponseModel.Live;

import java.io.Serializable;

/**
 * Describes one live session with only String fields. It is Serializable, and since String is
 * serializable, an instance works with Java serialization as it stands.
 */
public class LiveModel implements Serializable {

    public String act_id;
    public String address;
    public String cat_id;
    public String description;
    public String end_time;
    public String id;
    public String is_delete;
    public String is_recommend;
    public String keywords;
    public String live_img;
    public String live_name;
    public String online_number;
    public String region_code;
    public String share_img;
    public String shop_id;
    public String sort;
    public String start_time;
    /**
     * Defaults to "0", so a model whose status was never set reads "0" rather than null.
     */
    public String status = "0";
    public String view_number;
}
