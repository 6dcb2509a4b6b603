package com.quatevex.yishopseller.ResponseModel.OrderLogistics;

import java.util.List;

/**
 * Route of a parcel, one entry per step.
 */
public class ContentModel {
    public List<ExpressModel> list;
}
