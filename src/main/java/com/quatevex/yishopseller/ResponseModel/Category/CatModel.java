package com.quatevex.yishopseller.ResponseModel.Category;

/**
 * "cat_id" : "126",
 * "cat_name" : "数码3C",
 * "checked" : "0",
 * "is_parent" : "1",
 * "cat_level" : "1",
 * "code" : "cats[]"
 */

public class CatModel {
    public String cat_id;
    public String cat_name;
    /**
     * checked is the server's "0"/"1" string; is_checked is a separate boolean.
     */
    public String checked;
    public String is_parent;
    public String cat_level;
    public String code;
    public boolean is_checked;
}
