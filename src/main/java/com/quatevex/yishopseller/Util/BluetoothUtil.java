/*
 * Static helpers wrap the Android Bluetooth adapter for finding paired devices and opening an
 * RFCOMM connection to one. A caller gets an adapter, checks isAdapterAvailable and
 * isAdapterEnabled, asks the user to turn it on with requestEnable, and lists candidates with
 * getBondedDevices or getBondedModels. connectDevice stops any scan and runs ConnectTask, which
 * calls connectSocket off the main thread and reports back through BluetoothConnectCallback. The
 * socket and the connected address are kept in the shared PrinterConfig singleton, so each new
 * connect replaces the socket that other code reads from there.
 */
package com.quatevex.yishopseller.Util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.AsyncTask;

import androidx.fragment.app.Fragment;

import com.quatevex.yishopseller.ResponseModel.Bluttooth.BluetoothModel;
import com.quatevex.yishopseller.callback.BluetoothConnectCallback;
import com.quatevex.yishopseller.constant.RequestCode;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * 蓝牙相关的工具方法
 *
 */
public class BluetoothUtil {

    /**
     * 取消蓝牙扫描
     */
    public static void cancelDiscovery(BluetoothAdapter adapter) {
        // A null adapter makes this a no-op, and cancelDiscovery is only called while a scan is
        // actually running.
        if (!AppUtils.isEmptyObject(adapter)) {
            if (adapter.isDiscovering()) {
                adapter.cancelDiscovery();
            }
        }
    }

    /**
     * 开始连接蓝牙设备
     *
     * @param device   要连接的蓝牙设备
     * @param adapter  本地蓝牙适配器
     * @param listener 回调监听器
     */
    public static void connectDevice(BluetoothDevice device, BluetoothAdapter adapter, BluetoothConnectCallback listener) {
        // Any running scan is stopped first so the connect does not run alongside discovery.
        cancelDiscovery(adapter);
        // A new task is built on each call because an AsyncTask instance can be executed only
        // once.
        ConnectTask task = new ConnectTask(listener);
        task.execute(device);
    }

    /**
     * 开始连接蓝牙设备
     *
     * @param device 要连接的蓝牙设备
     * @return 蓝牙 Socket
     */
    public static BluetoothSocket connectSocket(BluetoothDevice device) {
        BluetoothSocket socket = null;
        try {
            // If createRfcommSocketToServiceRecord throws IOException, socket stays null and the
            // catch block returns null.
            socket = device.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
            // The shared field is set before connecting, so it already points at this socket while
            // the blocking connect runs and after it fails.
            PrinterConfig.getInstance().bluetoothSocket = socket;
            if (PrinterConfig.getInstance().bluetoothSocket != null && !PrinterConfig.getInstance().bluetoothSocket.isConnected()) {
                // connect blocks until it succeeds or throws, so this method must run off the main
                // thread, as it does inside ConnectTask.
                PrinterConfig.getInstance().bluetoothSocket.connect();
            }
        } catch (IOException e) {
            // On a failed connect the socket is closed but still returned. If the socket could not
            // be created, null is returned. Callers must check both null and isConnected().
            if (socket == null) {
                return null;
            }
            try {
                PrinterConfig.getInstance().bluetoothSocket.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        return PrinterConfig.getInstance().bluetoothSocket;
    }

    /**
     * 与指定的设备配对
     *
     * @param device 要配对的设备
     * @return 是否配对成功
     */
    public static boolean pairDevice(BluetoothDevice device) {
        Boolean returnValue = false;
        // A device that is already bonded skips the call and returns false, so false alone does
        // not mean pairing failed.
        if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
            try {
                // createBond is reached by reflection; any reflection failure is printed and the
                // method returns false.
                Method createBondMethod = BluetoothDevice.class.getMethod("createBond");
                returnValue = (Boolean) createBondMethod.invoke(device);
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return returnValue;
    }

    /**
     * 开始扫描蓝牙设备
     *
     * @param adapter 本地蓝牙适配器
     */
    public static void startScan(BluetoothAdapter adapter) {
        cancelDiscovery(adapter);
        // Unlike cancelDiscovery, this line needs a non-null adapter. Cancelling first makes a
        // call during an active scan restart the scan.
        adapter.startDiscovery();
    }

    /**
     * 获取已配对的成像类蓝牙设备(或指定地址的设备), 同时转换为 BluetoothModel
     *
     * @param adapter 本地蓝牙适配器
     * @return 配对的蓝牙设备转换的 BluetoothModel 列表
     */
    public static List<BluetoothModel> getBondedModels(BluetoothAdapter adapter) {
        List<BluetoothModel> bluetoothModels = new ArrayList<>();
        Set<BluetoothDevice> pairedDevices = adapter.getBondedDevices();
        // 获取已配对的设备, 加入列表
        if (pairedDevices.size() > 0) {
            for (BluetoothDevice device : pairedDevices) {
                // A device is kept when its major class is IMAGING or its address equals one fixed
                // address. getBondedDevices applies the same test, so the two must change
                // together. An empty bonded set gives an empty list.
                if (device.getBluetoothClass().getMajorDeviceClass() == BluetoothClass.Device.Major.IMAGING ||
                        device.getAddress().equals("00:11:22:33:44:55")) {
                    BluetoothModel model = new BluetoothModel();
                    model.devName = device.getName();
                    model.address = device.getAddress();
                    model.state = device.getBondState();
                    bluetoothModels.add(model);
                }
            }
        }
        return bluetoothModels;
    }

    /**
     * 获取已配对的成像类蓝牙设备(或指定地址的设备)列表
     *
     * @param adapter 本地蓝牙适配器
     * @return 符合条件的已配对蓝牙设备
     */
    public static List<BluetoothDevice> getBondedDevices(BluetoothAdapter adapter) {
        List<BluetoothDevice> bluetoothDevices = new ArrayList<>();
        Set<BluetoothDevice> pairedDevices = adapter.getBondedDevices();
        // 获取已配对的设备, 加入列表
        if (pairedDevices.size() > 0) {
            for (BluetoothDevice device : pairedDevices) {
                if (device.getBluetoothClass().getMajorDeviceClass() == BluetoothClass.Device.Major.IMAGING ||
                        device.getAddress().equals("00:11:22:33:44:55")) {
                    bluetoothDevices.add(device);
                }
            }
        }
        return bluetoothDevices;
    }

    /**
     * 获取设备默认适配器
     *
     * @return 本地蓝牙适配器
     */
    public static BluetoothAdapter getDefaultAdapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * 蓝牙适配器是否已开启
     *
     * @param adapter 蓝牙适配器
     * @return 蓝牙适配器是否已开启
     */
    public static boolean isAdapterEnabled(BluetoothAdapter adapter) {
        if (adapter != null) {
            return adapter.isEnabled();
        }
        return false;
    }

    /**
     * 请求开启蓝牙适配器
     * @param fragment 调用的 Fragment
     */
    public static void requestEnable(Fragment fragment) {
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // The user's answer comes back in the fragment's onActivityResult under the index of
        // RequestCode.REQUEST_ENABLE_BT.
        fragment.startActivityForResult(enableBtIntent, RequestCode.REQUEST_ENABLE_BT.getIndex());
    }

    /**
     * 判断蓝牙适配器是否可用
     * @param adapter 蓝牙适配器
     * @return 蓝牙适配器是否可用
     */
    public static boolean isAdapterAvailable(BluetoothAdapter adapter) {
        // getDefaultAdapter returns null on hardware without Bluetooth, and that is the case this
        // checks for.
        return adapter != null;
    }


    /**
     * The connect runs in doInBackground, while onPreExecute and onPostExecute run on the main
     * thread. Only the first device passed to execute is used.
     */
    public static class ConnectTask extends AsyncTask<BluetoothDevice, Integer, BluetoothSocket> {
        private final BluetoothConnectCallback listener;
        private BluetoothDevice device;

        public ConnectTask(BluetoothConnectCallback listener) {
            this.listener = listener;
        }

        @Override
        protected BluetoothSocket doInBackground(BluetoothDevice... params) {
            // The device is kept in a field because onPostExecute needs it for the callbacks and
            // the stored address.
            device = params[0];
            return connectSocket(device);
        }

        @Override
        protected void onPreExecute() {
            // The listener is told of a disconnect before every connection attempt.
            if (listener != null) {
                listener.onDisconnected();
            }
        }

        @Override
        protected void onPostExecute(BluetoothSocket socket) {
            // connectSocket returns null when it cannot create the socket and a closed socket when
            // connect fails; both cases count as failure here.
            if (socket == null || !socket.isConnected()) {
                if (listener != null) {
                    listener.onConnectError(device, "连接失败");
                }
            } else {
                // Only a successful connect records the device address in PrinterConfig.
                PrinterConfig.getInstance().bluetoothAddress = device.getAddress();
                if (listener != null) {
                    listener.onConnected(device, socket);
                }
            }
        }
    }


}
