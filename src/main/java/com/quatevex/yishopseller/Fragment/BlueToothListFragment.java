/*
 * Lists the bonded Bluetooth devices, scans for new ones, pairs, connects and disconnects
 * printers, and opens a config screen for a device. On view creation it registers one receiver for
 * discovery and bond-state broadcasts, checks the adapter, loads bonded devices and requests the
 * shop's print template. The models shown as rows and discoveredDevices are appended or reloaded
 * together, so a row position from onClick indexes discoveredDevices. A completed bond connects
 * the device, opens config and records selectedPosition, which a delete-printer event then
 * unpairs. The current printer, socket and template are shared through the PrinterConfig
 * singleton.
 */
package com.quatevex.yishopseller.Fragment;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.navigation.Navigation;

import butterknife.BindView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Adapter.BluetoothListAdapter;
import com.quatevex.yishopseller.ResponseModel.Bluttooth.BluetoothModel;
import com.quatevex.yishopseller.ResponseModel.Printer.PrinterTemplateModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.BluetoothUtil;
import com.quatevex.yishopseller.Util.PrinterConfig;
import com.quatevex.yishopseller.api.SellerApi;
import com.quatevex.yishopseller.api2.ResponseDispatcher;
import com.quatevex.yishopseller.callback.BluetoothConnectCallback;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.RequestCode;
import com.quatevex.yishopseller.constant.ViewType;

import me.zongren.pullablelayout.Constant.Result;
import app.resource.event.EventMessage;
import app.resource.common.util.StringUtils;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class BlueToothListFragment extends BaseDataListFragment<BluetoothListAdapter>{
  //打印机已配对和可配对的集合
  private BluetoothAdapter bluetoothAdapter;
  /**
   * Replaced rather than refilled by loadPairedDevices, so both lists are new objects after each
   * reload.
   */
  private List<BluetoothModel> boundDevices = new ArrayList<>();//已配对设备的集合
  private List<BluetoothDevice> discoveredDevices = new ArrayList<>();//搜索到设备的集合
  /**
   * Also the scan button; its text holds the scan state that the receiver and onClick compare
   * against.
   */
  @BindView(R.id.btn_submit)
  Button btnScan;
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    layoutId = R.layout.fragment_blue_tooth_list;
  }

  @Override
  public View onCreateView(LayoutInflater inflater,
      ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    // The initial text selects the first-scan branch in onClick, and the VIEW_TYPE_SEARCH tag
    // routes the button's clicks there.
    btnScan.setText("扫描");
    btnScan.setOnClickListener(this);
    AppUtils.setViewState(btnScan, ViewType.VIEW_TYPE_SEARCH);
    mBackToTopView.hide();
    //注册广播接收者，监听蓝牙搜索
    registerReceivers();
    //检查蓝牙状态，加载已配对设备
    checkBluetoothState();
    //请求打印模板设置
    addRequest(SellerApi.getInstance().getShopById(PrinterConfig.getInstance().shopId));
    return view;
  }

  @Override
  protected BluetoothListAdapter createAdapter() {
    return new BluetoothListAdapter();
  }

  /**
   *  代码对配对设备列表进行刷新
   */
  private void refreshDeviceList(){
    // Rows found by the last scan disappear here and come back only with the next scan.
    adapter.clearItems();
    this.boundDevices.clear();
    this.discoveredDevices.clear();
    loadPairedDevices();//重新加载已配对的设备
  }

  /**
   * 检查设备是否支持蓝牙以及蓝牙是否开启
   */
  private void checkBluetoothState() {
    // A missing adapter closes the screen; a disabled one asks the user to enable it and leaves
    // loading to onActivityResult.
    bluetoothAdapter = BluetoothUtil.getDefaultAdapter();
    if (!BluetoothUtil.isAdapterAvailable(bluetoothAdapter)) {
      showToastMessage("这台设备不支持蓝牙");
      closeFragment();
      return;
    }
    if (!BluetoothUtil.isAdapterEnabled(bluetoothAdapter)) {
      BluetoothUtil.requestEnable(this);
      return;
    }
    loadPairedDevices();//加载已配对设备
  }

  // 注册广播接收者，监听蓝牙搜索
  private void registerReceivers() {
    // The same receiver is registered once per action; the single unregisterReceiver call in
    // onDestroy removes all five registrations.
    IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
    getActivity().registerReceiver(discoveryReceiver, filter);    //注册进来

    filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
    getActivity().registerReceiver(discoveryReceiver, filter);

    filter = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
    getActivity().registerReceiver(discoveryReceiver, filter);

    filter = new IntentFilter(BluetoothDevice.ACTION_PAIRING_REQUEST);
    getActivity().registerReceiver(discoveryReceiver, filter);

    filter = new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
    getActivity().registerReceiver(discoveryReceiver, filter);
  }

  private final BroadcastReceiver discoveryReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      // Discovery start and finish broadcasts carry no device extra, so device is null there and
      // is read only in the found and bond-state cases.
      BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
      switch (action) {
        case BluetoothDevice.ACTION_FOUND:
          //发现设备
          Log.d("BlueTooth", "发现设备");
          // Found devices are listed only while the button reads "扫描中...", between a scan click
          // and the discovery-finished broadcast.
          if(btnScan.getText().toString().equals("扫描中...")){
          BluetoothModel model = new BluetoothModel();
          model.address = device.getAddress();
          if (!StringUtils.isEmpty(device.getName())) {
            model.devName = device.getName();
          } else {
            // A device with no name is shown by its address.
            model.devName = device.getAddress();
          }
          // Device and model are appended together, so the new row's position also indexes
          // discoveredDevices.
          discoveredDevices.add(device);//添加到新的列表中
          adapter.getItems().add(model);//添加到新的列表中
          adapter.notifyItemInserted(adapter.getItems().size()-1);
          }
          break;
        case BluetoothDevice.ACTION_BOND_STATE_CHANGED:
          //设备配对状态发生变化
          Log.d("BlueTooth", "设备绑定状态改变...");
          int boundstate = device.getBondState();
          switch (boundstate) {
            case BluetoothDevice.BOND_NONE:
              //取消配对 更新配对列表
              Log.w("BlueTooth", "-取消配对-device name:" + device.getName());
              // If the unpaired device is the saved printer, its saved address is cleared before
              // the list reloads from the bonded set.
              if(PrinterConfig.getInstance().bluetoothAddress.equals(device.getAddress())){
              PrinterConfig.getInstance().bluetoothAddress="";
              }
            refreshDeviceList();
              break;
            case BluetoothDevice.BOND_BONDING:
              //正在配对
              break;
            case BluetoothDevice.BOND_BONDED:
              //配对结束 更新配对列表
              showToastMessage("配对完成");
              // If the connection succeeds, refreshDeviceList replaces boundDevices from the
              // bonded set, so this added model does not survive.
              BluetoothModel model = new BluetoothModel();
              model.devName = device.getName();
              model.address = device.getAddress();
              model.state = device.getBondState();
              boundDevices.add(model);
              // Saved as the current printer before connecting, whatever the connection result.
              PrinterConfig.getInstance().bluetoothDevice=device;
              BluetoothUtil.connectDevice(device,bluetoothAdapter, new BluetoothConnectCallback() {
                @Override
                public void onConnected(BluetoothDevice device, BluetoothSocket bluetoothSocket) {
                  //打印机连接成功
                  navigateToConfig(device,true);
                  refreshDeviceList();
                  // The config screen's delete unpairs this device, at its row in the rebuilt list.
                  selectedPosition = discoveredDevices.indexOf(device);
                  adapter.notifyDataSetChanged();
                }
                @Override
                public void onConnectError(BluetoothDevice device, String errorMessage) {

                }
                @Override
                public void onDisconnected() {

                }
              });
              break;
          }
          break;
        case BluetoothAdapter.ACTION_DISCOVERY_STARTED:
          // The dialog stays up for the whole discovery and is hidden by the finished broadcast.
          loadingDialog.show();
          break;
        case BluetoothAdapter.ACTION_DISCOVERY_FINISHED://搜索结束
          loadingDialog.hide();
          // true re-enables the button as "重新扫描", so the next scan click takes the rescan branch.
          setScanning(true);
          break;
        default:
          break;
      }
    }
  };

  /**
   * 配置配对之后的蓝牙设备
   * @param device 蓝牙对象
   * @param isCheck 是否为配对完成后进入
   */
  private void navigateToConfig(BluetoothDevice device, boolean isCheck) {
    // isCheck is true when opened right after pairing and false from a row's config tap.
    Bundle bundle = new Bundle();
    //打印机的bluetooth地址
    bundle.putString(ParamKey.KEY_CHOICE_ADDRESS.getKeyName(), device.getAddress());
    bundle.putString(ParamKey.KEY_NAME.getKeyName(), device.getName());//打印机名称
    bundle.putBoolean(ParamKey.KEY_BOOLEAN.getKeyName(),isCheck);
    Navigation.findNavController(btnScan).navigate(R.id.bluetoothConfigFragment, bundle);
  }

  /**
   * 配对蓝牙设备
   */
  private void pairDevice(int position) {
    // Discovery is cancelled before bonding; position must index discoveredDevices, which holds
    // the bonded devices plus any found in the current scan.
    BluetoothUtil.cancelDiscovery(bluetoothAdapter);
    BluetoothUtil.pairDevice(discoveredDevices.get(position));
  }

  /**
   * 断开蓝牙设备
   * @param device
   */
  public void disconnectDevice(BluetoothDevice device) {
    if(PrinterConfig.getInstance().bluetoothSocket!=null&&PrinterConfig.getInstance().bluetoothSocket.isConnected()){
      try {
        PrinterConfig.getInstance().bluetoothSocket.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    // The saved socket and address are cleared even when no socket was open, then the rows are
    // redrawn.
    PrinterConfig.getInstance().bluetoothSocket=null;
    PrinterConfig.getInstance().bluetoothAddress="";
    showToastMessage("取消连接成功");
    adapter.notifyDataSetChanged();//刷新
  }

  /**
   * 取消配对当前选中的设备
   */
  private int selectedPosition;
  /**
   * Acts on selectedPosition: the last clicked row, or the device whose pairing opened the config
   * screen. removeBond is called by reflection, and a failure is only logged.
   */
  public void unpairDevice() {
    // selectedPosition must be a valid index into discoveredDevices as it stands now.
    BluetoothDevice device = discoveredDevices.get(selectedPosition);
    BluetoothDevice btDevice = bluetoothAdapter.getRemoteDevice(device.getAddress());
    try {
      Method m = btDevice.getClass().getMethod("removeBond");
      // Only a true result shows the success toast; false is silent.
      boolean re = (Boolean) m.invoke(btDevice);
      if (re) {
        showToastMessage("删除成功");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 加载已配对设备
   */
  protected void loadPairedDevices() {
    // Ends the pull-to-refresh indicator first, since refresh() leads here.
    mPullLayout.topComponent.finishPull(Result.SUCCEED);//设置刷新结束
    // Both lists come from the bonded set, so scanned rows are dropped and positions again match
    // bonded devices only.
    boundDevices = BluetoothUtil.getBondedModels(bluetoothAdapter);
    discoveredDevices = BluetoothUtil.getBondedDevices(bluetoothAdapter);//加载已配对设备
    // With no bonded devices the adapter keeps what it held, which after refreshDeviceList is an
    // empty list.
    if (boundDevices.size() > 0) {
      showItems(boundDevices);
    } else {
      showToastMessage("没有已配对设备，请重新搜索蓝牙设备");
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only the enable-Bluetooth request is handled; other results get only the superclass call
    // above.
    if (RequestCode.fromOrdinal(requestCode) == RequestCode.REQUEST_ENABLE_BT) {
      if (resultCode == Activity.RESULT_OK) {
        //用户打开蓝牙，加载已配对设备
        loadPairedDevices();
      } else {
        //用户放弃打开蓝牙，显示提示
        showToastMessage("蓝牙没有开启");
        closeFragment();
      }
    }
  }

  @Override
  public void onDestroy() {
    // Stops any discovery still running before the receiver is removed.
    super.onDestroy();
    BluetoothUtil.cancelDiscovery(bluetoothAdapter);
    if (discoveryReceiver != null) {
      getActivity().unregisterReceiver(discoveryReceiver); //反注册
    }
  }
  @Override
  public void onEvent(EventMessage message) {
    // Other events are ignored.
    if (EventType.fromOrdinal(message.getType()) == EventType.EVENT_DELETE_PRINTER) {
      // Unpairs the device at selectedPosition.
      unpairDevice();
    }
  }

  @Override
  public void onClick(View v) {
    // Fast repeat taps return here, before selectedPosition is touched.
    if (AppUtils.isFastClick()){
      return;
    }
    ViewType viewType = AppUtils.getViewState(v);
    int position = StringUtils.getPosition(v);
    // Recorded before dispatch, whatever the view type.
    selectedPosition = position;
    switch (viewType) {
      case VIEW_TYPE_TAB_CONFIG:
        //查看已配对设备
        navigateToConfig(discoveredDevices.get(position), false);
        break;
      case VIEW_TYPE_CONN_CLOSE:
        disconnectDevice(discoveredDevices.get(position));
        break;
      case VIEW_TYPE_CONN:
        //配对结束设为当前打印机
        PrinterConfig.getInstance().bluetoothDevice=discoveredDevices.get(position);
        BluetoothUtil.connectDevice(discoveredDevices.get(position),bluetoothAdapter, new BluetoothConnectCallback() {
          @Override
          public void onConnected(BluetoothDevice device, BluetoothSocket bluetoothSocket) {
            loadingDialog.hide();
            showToastMessage("连接成功");
            adapter.notifyDataSetChanged();
          }
          @Override
          public void onConnectError(BluetoothDevice device, String errorMessage) {
            loadingDialog.hide();
            showToastMessage("连接失败");
          }
          @Override
          public void onDisconnected() {
            loadingDialog.show();
          }
        });
        break;
      case VIEW_TYPE_PIN:
        //开始配对
        pairDevice(position);
        break;
      case VIEW_TYPE_SEARCH:
        //开始搜索
        //按钮状态判断
        if(btnScan.getText().equals("扫描")){
          setScanning(false);
          BluetoothUtil.startScan(bluetoothAdapter);//开始进行扫描
        }else{
          setScanning(false);
          refreshDeviceList();
          BluetoothUtil.startScan(bluetoothAdapter);//重新扫描
        }
        break;
      default:
        break;
    }
  }

  /**
   * @param isRequired true--扫描结束，false--扫描中
   */
  private void setScanning(Boolean isRequired){
    // true comes from the discovery-finished broadcast and false from a scan click.
    if(isRequired){
      btnScan.setEnabled(true);
      btnScan.setText("重新扫描");
    }else{
      btnScan.setEnabled(false);
      btnScan.setText("扫描中...");
    }
  }

  @Override
  protected void handleSuccess(int type, String str) {
    // An info response carries the print template; other types are passed to the superclass's
    // onRequestSucceed.
    if (HttpType.fromOrdinal(type) == HttpType.HTTP_INFO) {
      parsePrinterTemplate(str);
    } else {
      super.onRequestSucceed(type, str);
    }
  }
  private void parsePrinterTemplate(String jsonStr){
    // Only a successful parse copies the template's check flag and values into PrinterConfig.
    ResponseDispatcher.parse(jsonStr, PrinterTemplateModel.class, new ResponseDispatcher.ResultCallback<PrinterTemplateModel>() {
      @Override
      public void onSuccess(PrinterTemplateModel model) {
       PrinterConfig.getInstance().checkModel = model.data.is_check;
       PrinterConfig.getInstance().valueModel = model.data.value;
      }
    });
  }

  @Override
  public void refresh() {
    // Pull-to-refresh reloads bonded devices instead of scanning.
    refreshDeviceList();
  }
}
