package com.quatevex.yishopseller.ResponseModel.AppInfo;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

/**
 * App settings response; the settings sit in data.
 */
public class ResponseAppInfoModel extends ResponseCommonModel {
    public ResponseAppInfoDataModel data;
}
