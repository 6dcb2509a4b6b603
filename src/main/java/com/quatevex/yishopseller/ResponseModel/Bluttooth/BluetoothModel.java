/*
 * One Bluetooth device entry: numeric id, name, MAC address, connection flag and an availability
 * state of 1 or 0.
 */
package com.quatevex.yishopseller.ResponseModel.Bluttooth;

public class BluetoothModel {
    /**
     * id:蓝牙ID
     */
    public int id;
    public String devName;
    /**
     * mac地址
     */
    public String address;
    /**
     * 是否连接
     */
    public boolean isConn;
    /**
     * 1:可用 0:不可用
     */
    public int state;
}
