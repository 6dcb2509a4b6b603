/*
 * Maps the response that says whether a captcha must be shown, with code, message and a captcha
 * error; it declares these fields itself instead of extending the common base.
 */
package com.quatevex.yishopseller.ResponseModel.FindPassword;

public class ShowCaptchaModel {


    /**
     * data : {"field":"password","show_captcha":false}
     * code : 0
     * message : 是否显示验证码
     * errors : {}
     */

    public DataBean data;
    public int code;
    public String message;
    public ErrorBean errors;


    public static class DataBean {

        public String field;
        /**
         * Applies to the input named by field, which is password in the sample.
         */
        public boolean show_captcha;

    }

    public static class ErrorBean {

        public String captcha;

    }
}
