package com.quatevex.yishopseller.ResponseModel.Members;

/**
 * Holds a user's mobile, id, name and headimg values as strings.
 */
public class UserInfoModel {
    public String mobile;
    public String user_id;
    public String user_name;
    public String headimg;

}
