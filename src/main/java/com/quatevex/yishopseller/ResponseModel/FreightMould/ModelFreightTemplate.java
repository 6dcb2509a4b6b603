/*
 * Freight-template response whose data is a bare list, without the paging info that
 * DataModelFreightTemplate carries.
 */
package com.quatevex.yishopseller.ResponseModel.FreightMould;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

import java.util.List;

/**
 * 获取物流模板Model
 */

public class ModelFreightTemplate extends ResponseCommonModel {

    public List<FreightTemplateModel> data;

}
