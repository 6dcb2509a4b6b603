/*
 * Reports the outcome of a Bluetooth connection: the device and open socket on success, a
 * disconnect, or the device with an error message.
 */
package com.quatevex.yishopseller.callback;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

@SuppressWarnings("unused")
public interface BluetoothConnectCallback {

    void onConnected(BluetoothDevice device, BluetoothSocket socket);

    void onDisconnected();

    void onConnectError(BluetoothDevice device, String errorMsg);

}
