/*
 * Holds basic user fields as strings, plus a boolean that is false unless set.
 */
package com.quatevex.yishopseller.ResponseModel.Login;

public class DataModel {
    public String user_id;
    public String user_name;
    public String nick_name;
    public String image;
    public String rank;
    public String balance;
    public boolean show_captcha;//是否显示验证码
}
