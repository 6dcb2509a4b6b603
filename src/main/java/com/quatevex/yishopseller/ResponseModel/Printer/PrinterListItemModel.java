/*
 * A flat record of one printer's settings, with no methods; every field is public and mutable.
 */
package com.quatevex.yishopseller.ResponseModel.Printer;

public class PrinterListItemModel {
    /**
     * Unlike the other identifiers, id is an int, so it reads 0 when never set.
     */
    public int id;
    public String print_name;
    public boolean is_default;
    public String phone;
    public String machine_code;
    public String msign;
    public String shop_id;

    public String feie_ukey;
    public String feie_sn;
    public String feie_name;
    public String feie_user;
    public String feie_skey;
    public String phonenum;
    /**
     * Starts as an empty string, so it is not null unless something assigns null; the other String
     * fields start as null.
     */
    public String feie_times = "";
}
