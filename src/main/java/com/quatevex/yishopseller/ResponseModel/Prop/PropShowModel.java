/*
 * Holds one prop's name with its value ids and value names in two separate lists.
 */
package com.quatevex.yishopseller.ResponseModel.Prop;

import java.util.List;

public class PropShowModel {
    public String prop_id;
    public String prop_name;

    /**
     * Nothing here keeps this list and prop_value_list the same length or order.
     */
    public List<String> prop_value_id_list;
    public List<String> prop_value_list;
}
