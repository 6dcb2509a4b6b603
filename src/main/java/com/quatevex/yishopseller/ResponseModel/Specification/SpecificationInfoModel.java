/*
 * Describes one specification attribute of a category, with its values listed in attrs.
 */
package com.quatevex.yishopseller.ResponseModel.Specification;

import java.util.List;

public class SpecificationInfoModel {
    public String add_time;

    public String attr_id;

    public String cat_id;
    public String shop_id;

    public String attr_name;

    public String attr_style;

    public List<SpecificationAttributeModel> attrs;

    public String cat_name;

    public String is_desc;

    public String is_filter;
    /**
     * A string flag, not a boolean, that starts as "0" until it is set. Compare it with equals,
     * not ==.
     */
    public String is_checked = "0";
    public String is_input;
    public String is_default;
    public String is_alias;
    public String sort;
}
