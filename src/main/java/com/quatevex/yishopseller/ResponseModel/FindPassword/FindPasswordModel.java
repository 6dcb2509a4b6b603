/*
 * Wraps the find-password response, adding the DataModel payload under data to the fields
 * inherited from the common response base.
 */
package com.quatevex.yishopseller.ResponseModel.FindPassword;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

public class FindPasswordModel extends ResponseCommonModel{

    /**
     * data : {"error":{"username":["该会员名已经存在"]},"message":true}
     */

    public DataModel data;

}
