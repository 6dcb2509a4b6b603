/*
 * One freight template as the server sends it, with id and title as strings.
 */
package com.quatevex.yishopseller.ResponseModel.FreightMould;

public class FreightTemplateModel {

    /**
     * freight_id : 25
     * title : 疯狂1
     */

    public String freight_id;
    public String title;

}
