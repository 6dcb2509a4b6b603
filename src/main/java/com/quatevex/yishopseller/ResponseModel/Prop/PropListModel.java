/*
 * Describes a response whose data is a plain list of PropListItemModel entries.
 */
package com.quatevex.yishopseller.ResponseModel.Prop;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

import java.util.List;

public class PropListModel extends ResponseCommonModel {
    public List<PropListItemModel> data;
}
