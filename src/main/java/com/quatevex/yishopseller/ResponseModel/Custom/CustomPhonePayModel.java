/*
 * Phone-payment lookup result; it does not extend ResponseCommonModel and declares its own code
 * and message beside data.
 */
package com.quatevex.yishopseller.ResponseModel.Custom;

public class CustomPhonePayModel {

    public DataBean data;

    public int code;
    public String message;

    public static class DataBean {
        public boolean show_captcha;
        public String field;
        public String nickname;
        public String user_name;   //手机号
    }
}
