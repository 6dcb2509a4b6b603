/*
 * Describes a response whose data is a plain list of PropValueListItemModel entries.
 */
package com.quatevex.yishopseller.ResponseModel.Prop;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

import java.util.List;

public class PropValueListModel extends ResponseCommonModel {
    public List<PropValueListItemModel> data;
}
