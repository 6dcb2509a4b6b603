/*
 * One point-of-interest entry for address picking, holding text fields and a LatLonPoint for its
 * position.
 */
package com.quatevex.yishopseller.ResponseModel.SelectAddress;

import com.amap.api.services.core.LatLonPoint;

public class PoiListModel {
    public String title; //标题
    public String content; //内容
    public String address; //具体地址
    public String adcode; //区划编号
    public String regionCode; // 自定义区划编码
    /**
     * Stays null until set, so any code that reads coordinates must check for null first.
     */
    public LatLonPoint latLonPoint; //经纬度
}
