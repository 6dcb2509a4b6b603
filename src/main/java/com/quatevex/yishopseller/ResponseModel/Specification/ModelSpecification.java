/*
 * Specification list response: the common response fields plus one SpecificationInfoModel per
 * attribute in data.
 */
package com.quatevex.yishopseller.ResponseModel.Specification;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

import java.util.List;

public class ModelSpecification extends ResponseCommonModel {

    public List<SpecificationInfoModel> data;
}
