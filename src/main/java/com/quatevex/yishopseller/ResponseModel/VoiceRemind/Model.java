/*
 * Voice reminder response: the shared response fields with a VoiceRemindModel in data.
 */
package com.quatevex.yishopseller.ResponseModel.VoiceRemind;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

public class Model extends ResponseCommonModel {

    public VoiceRemindModel data;
}
