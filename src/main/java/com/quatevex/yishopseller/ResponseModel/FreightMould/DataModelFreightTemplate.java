/*
 * One page of freight templates, holding the id-and-title entries and the PageModel paging info
 * sent with them.
 */
package com.quatevex.yishopseller.ResponseModel.FreightMould;

import com.quatevex.yishopseller.ResponseModel.PageModel;

import java.util.List;

public class DataModelFreightTemplate {

    public List<FreightTemplateModel> list;
    /**
     * total : 2
     * record : 1
     * page : 1
     * page_size : 15
     * count : 0
     */

    public PageModel page;

}
