/*
 * Carries the data block of a find-password response: per-field errors, a message, and the
 * account's username, mobile and email.
 */
package com.quatevex.yishopseller.ResponseModel.FindPassword;

import java.util.List;

public class DataModel {

    /**
     * username : ["该会员名已经存在"]
     */

    public ErrorModel error;
    /**
     * message : true
     */

    public String message;


    /**
     * 用户名
     */
    public UserInfoModel model;
    /**
     * 用户电话号码
     */
    public String mobile;


    /**
     * 邮箱
     */
    public String email;


    public static class ErrorModel {

        /**
         * Raw List, so each element needs a cast; the sample holds strings.
         */
        public List username;
    }

    public static class UserInfoModel {

        public String username;

    }
}
