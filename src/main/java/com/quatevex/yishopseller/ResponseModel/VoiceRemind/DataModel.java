/*
 * One voice reminder setting as a code and value pair, both set through the constructor.
 */
package com.quatevex.yishopseller.ResponseModel.VoiceRemind;

public class DataModel {
    // 声音配置
    public String code;
    public String value;

    public DataModel(String code, String value) {
        this.code = code;
        this.value = value;
    }

}
