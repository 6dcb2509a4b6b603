/*
 * Holds a response whose code starts at -1, plus socket and service URLs.
 */
package com.quatevex.yishopseller.ResponseModel;

public class YIKFModel {
    public String origin;

    public int code = -1;
    public String message;
    public String data;

    public String wss_url; // socket地址
    public String yikf_url; // 客服接口地址
}
