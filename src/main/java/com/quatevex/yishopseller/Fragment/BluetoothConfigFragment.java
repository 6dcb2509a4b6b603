/*
 * Lets the user review one paired Bluetooth printer, pick a print count from 1 to 4, print a test
 * receipt, or remove the device. onCreateView reads the device address, name and a save flag from
 * the fragment arguments. The count lives in printCount and is stored in the private
 * "BTPrinterConfig" SharedPreferences file, keyed by device address. Tapping one of the four rows
 * changes printCount in memory and moves the check marker; only the save menu item writes it back
 * and closes. Removal goes through a confirmation dialog, and onOrderAction then posts an EventBus
 * delete event, opens the system Bluetooth settings and closes.
 */
package com.quatevex.yishopseller.Fragment;

import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.Util.AppLog;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.PrinterConfig;
import com.quatevex.yishopseller.Util.ThermalPrinter;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.ViewType;

import app.resource.event.EventMessage;

import org.greenrobot.eventbus.EventBus;

public class BluetoothConfigFragment extends BaseFragment {
    @BindView(R.id.et_device_name)
    EditText et_device_name;
    @BindView(R.id.rl_printcount_one)
    RelativeLayout rl_printcount_one;
    @BindView(R.id.rl_printcount_two)
    RelativeLayout rl_printcount_two;
    @BindView(R.id.rl_printcount_three)
    RelativeLayout rl_printcount_three;
    @BindView(R.id.rl_printcount_four)
    RelativeLayout rl_printcount_four;
    @BindView(R.id.img_printcount_one)
    ImageView img_printcount_one;
    @BindView(R.id.img_printcount_two)
    ImageView img_printcount_two;
    @BindView(R.id.img_printcount_three)
    ImageView img_printcount_three;
    @BindView(R.id.img_printcount_four)
    ImageView img_printcount_four;
    /**
     * Set to 1–4 by the row clicks, but loadPrintCount sets it to 0 when the address has no stored
     * entry, and 0 matches no case in updateViews.
     */
    private int printCount = 1;
    private String deviceAddress, deviceName;
    /**
     * Comes from the KEY_BOOLEAN argument, which defaults to true; without any arguments it keeps
     * the field default false.
     */
    private boolean shouldSave;

    /**
     * Only opens the dialog; the removal itself runs in onOrderAction once the dialog reports
     * VIEW_TYPE_CONFIRM.
     */
    private void showDeleteDialog() {
        showConfirmDialog(R.string.tipBluetoothConfig, ViewType.VIEW_TYPE_CONFIRM.getIndex());
    }

    /**
     * Uses the same file name and key as savePrintCount, so each printer address keeps its own
     * count; the default here is 0, not 1.
     */
    private void loadPrintCount() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("BTPrinterConfig", Context.MODE_PRIVATE);
        printCount = sharedPreferences.getInt(deviceAddress, 0);
        AppLog.logDebug("蓝牙", "getSharedPreferences()打印次数：" + printCount);
    }

    /**
     * Depends on deviceName and printCount already being set by onCreateView; a count outside 1–4
     * leaves every marker as it was.
     */
    private void updateViews() {
        et_device_name.setText(deviceName);
        switch (printCount) {
            case 1:
                highlightPrintCount(rl_printcount_one);
                break;
            case 2:
                highlightPrintCount(rl_printcount_two);
                break;
            case 3:
                highlightPrintCount(rl_printcount_three);
                break;
            case 4:
                highlightPrintCount(rl_printcount_four);
                break;
        }
    }

    /**
     * Hides all four markers, then shows the one inside the given row. It expects the row's second
     * child, at index 1, to be that row's ImageView.
     */
    private void highlightPrintCount(RelativeLayout relativeLayout) {
        img_printcount_one.setVisibility(View.GONE);
        img_printcount_two.setVisibility(View.GONE);
        img_printcount_three.setVisibility(View.GONE);
        img_printcount_four.setVisibility(View.GONE);
        ((ImageView) relativeLayout.getChildAt(1)).setVisibility(View.VISIBLE);
    }


    /**
     * The socket is the shared one in PrinterConfig; when it is null no print is attempted and a
     * toast is shown instead.
     */
    private void printTestPage(BluetoothSocket socket) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.test_image);
        if (socket != null)
            ThermalPrinter.printTestReceipt(socket, bitmap, getActivity());
        else
            showToastMessage("请先连接打印机");
    }

    /**
     * apply() writes in the background; the key is deviceAddress, so a null address and a real one
     * are stored as separate entries.
     */
    private void savePrintCount() {
        SharedPreferences.Editor editor = getActivity().getSharedPreferences("BTPrinterConfig", Context.MODE_PRIVATE).edit();
        editor.putInt(deviceAddress, printCount);
        editor.apply();
    }

    /**
     * index is turned back into a ViewType; results other than VIEW_TYPE_CONFIRM are handled only
     * by the super call.
     */
    @Override
    public void onOrderAction(int index, int which, int oriType) {
        super.onOrderAction(index, which, oriType);
        ViewType viewType = ViewType.fromOrdinal(index);
        if (viewType == ViewType.VIEW_TYPE_CONFIRM) {
            // The list screen below unpairs the device.
            EventBus.getDefault().post(new EventMessage(EventType.EVENT_DELETE_PRINTER.getIndex()));
            Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
            startActivity(intent);
            closeFragment();
        }
    }

    @OnClick({R.id.btn_delete_device, R.id.btn_print_test, R.id.rl_printcount_one, R.id.rl_printcount_two, R.id.rl_printcount_three, R.id.rl_printcount_four})
    @Override
    public void onClick(View v) {
        // Returns early when AppUtils.isFastClick reports a quick repeat, so that tap does nothing
        // at all.
        if (AppUtils.isFastClick())
            return;
        switch (v.getId()) {
            case R.id.btn_delete_device:
                showDeleteDialog();
                break;
            // Row taps change printCount only in memory; nothing is stored until the save menu
            // item is chosen.
            case R.id.rl_printcount_one:
                printCount = 1;
                highlightPrintCount(rl_printcount_one);
                break;
            case R.id.rl_printcount_two:
                printCount = 2;
                highlightPrintCount(rl_printcount_two);
                break;
            case R.id.rl_printcount_three:
                printCount = 3;
                highlightPrintCount(rl_printcount_three);
                break;
            case R.id.rl_printcount_four:
                printCount = 4;
                highlightPrintCount(rl_printcount_four);
                break;
            case R.id.btn_print_test:
                // Reads the socket at the moment of the tap, so a connection made after the screen
                // opened is still used.
                printTestPage(PrinterConfig.getInstance().bluetoothSocket);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.fragment_bluetooth_config;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_save, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Without this call Android does not call onCreateOptionsMenu, and the save item would
        // never appear.
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            deviceAddress = getArguments().getString(ParamKey.KEY_CHOICE_ADDRESS.getKeyName());
            deviceName = getArguments().getString(ParamKey.KEY_NAME.getKeyName());
            // shouldSave falls back to true when the key is missing from a non-null argument
            // bundle.
            shouldSave = getArguments().getBoolean(ParamKey.KEY_BOOLEAN.getKeyName(), true);
        }
        // Either restore this device's stored print count or store the current one for it
        if (!shouldSave) loadPrintCount();
        else savePrintCount();
        updateViews();
        AppLog.logDebug("蓝牙", "devAddress：" + deviceAddress);
        AppLog.logDebug("蓝牙", "btConnAddress：" + PrinterConfig.getInstance().bluetoothAddress);
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("BTPrinterConfig", Context.MODE_PRIVATE);
        // Reads the count of the printer that is connected now, with a default of 1, and uses it
        // only for logging.
        AppLog.logDebug("蓝牙", "打印次数：" + sharedPreferences.getInt(PrinterConfig.getInstance().bluetoothAddress, 1));
        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The save item stores the count, shows a toast and closes; the super result is returned
        // for every item.
        if (id == R.id.menu_save) {
            savePrintCount();
            showToastMessage("保存成功");
            closeFragment();
        }
        return super.onOptionsItemSelected(item);
    }
}
