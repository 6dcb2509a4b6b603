/*
 * Filter state for the revision record list, which adds an order number to the inherited fields.
 */
package com.quatevex.yishopseller.ResponseModel.VirtualOrder;

import com.quatevex.yishopseller.ResponseModel.FilterModel;

public class RevisionRecordFilterModel extends FilterModel {

    @Override
    public void clearSelect() {
        super.clearSelect();
        order_sn = "";
    }

    public String order_sn;
}
