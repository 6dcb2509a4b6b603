/*
 * Tests the Bluetooth receipt printer and the two cloud printer brands under Robolectric.
 * Bluetooth devices are shadow devices built by printer(); deviceBroadcast stands in for the
 * system's discovery and pairing broadcasts, and receiveFrom pipes the bytes the app writes to
 * PrinterConfig's socket into a stream that receipt() decodes as GBK. connectPrinter wires these
 * together for the print tests: it pairs and connects a printer, then returns the pipe. The cloud
 * printer tests read the server's printers object from data() and check it after each save.
 * PrinterConfig is a singleton and its socket field outlives a test's app, which is why one test
 * clears it before it starts.
 */
package com.quatevex.yishopseller;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Util.PrinterConfig;
import com.quatevex.yishopseller.constant.ParamKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import app.resource.common.util.StringUtils;

import static com.quatevex.yishopseller.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Bluetooth receipt printer and the cloud printers. */
@RunWith(RobolectricTestRunner.class)
public class PrinterTest extends AppTestSupport {

    @Test
    public void addBluetoothPrinterAndPrintTestReceipt() throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // With the adapter off, opening Bluetooth printers must first ask the system to turn
        // Bluetooth on.
        shadowOf(adapter).setEnabled(false);
        BluetoothDevice bonded = printer("00:11:22:33:44:01", "收银台打印机", BluetoothDevice.BOND_BONDED);
        // A mutable set is used because the test adds the newly paired printer to it further on.
        Set<BluetoothDevice> bondedSet = new HashSet<>(Collections.singleton(bonded));
        shadowOf(adapter).setBondedDevices(bondedSet);
        Activity root = loginToMainScreen();
        Activity printers = openPrinters(root);
        printers.findViewById(R.id.fragment_add_printer_blueToothsRelativeLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Bluetooth is off: the app asks to turn it on, then lists the paired printer.
        ShadowActivity.IntentForResult enable = shadowOf(printers).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.intent.getAction());
        // The adapter is switched on before RESULT_OK is delivered, so the app finds Bluetooth on
        // when it handles the result.
        shadowOf(adapter).setEnabled(true);
        shadowOf(printers).receiveResult(enable.intent, Activity.RESULT_OK, null);
        waitFor(() -> visibleTexts(printers).contains("收银台打印机 - 已配对"));

        // Scan: a new printer is found, paired, connected, and its settings open.
        TextView scan = printers.findViewById(R.id.btn_submit);
        slowTap(scan);
        BluetoothDevice found = printer("00:11:22:33:44:02", "厨房打印机", BluetoothDevice.BOND_NONE);
        deviceBroadcast(BluetoothDevice.ACTION_FOUND, found);
        deviceBroadcast(BluetoothAdapter.ACTION_DISCOVERY_FINISHED, null);
        // Both conditions are needed: the found printer is listed, and the scan button reads 重新扫描,
        // which it shows once discovery has finished.
        waitFor(() -> visibleTexts(printers).contains("厨房打印机") && "重新扫描".equals(scan.getText().toString()));
        RecyclerView list = printers.findViewById(R.id.layout_data_list_recyclerView);
        // The test takes the second attached row for the newly found printer, as the name check at
        // 273 then confirms.
        slowTap(list.getChildAt(1).findViewById(R.id.tv_bluetooth_conn));
        // Pairing is simulated in three steps: the shadow's bond state, the bonded set, then the
        // bond-state broadcast the app listens for.
        shadowOf(found).setBondState(BluetoothDevice.BOND_BONDED);
        bondedSet.add(found);
        deviceBroadcast(BluetoothDevice.ACTION_BOND_STATE_CHANGED, found);
        waitFor(() -> printers.findViewById(R.id.btn_print_test) != null);
        assertEquals("厨房打印机", ((EditText) printers.findViewById(R.id.et_device_name)).getText().toString());
        assertEquals("00:11:22:33:44:02", PrinterConfig.getInstance().bluetoothAddress);

        // Two copies, a test receipt: its GBK text reaches the printer's socket.
        PipedInputStream received = receiveFrom(PrinterConfig.getInstance().bluetoothSocket);
        slowTap(printers.findViewById(R.id.rl_printcount_two));
        slowTap(printers.findViewById(R.id.btn_print_test));
        // The print has already been written by the time slowTap returns, so available() holds the
        // whole receipt and no wait is needed, unlike receipt().
        byte[] bytes = new byte[received.available()];
        received.read(bytes);
        String receipt = new String(bytes, Charset.forName("GBK"));
        assertTrue(receipt, receipt.contains("购物清单") && receipt.contains("订单编号：") && receipt.contains("欢迎光临"));
        shadowOf(printers).clickMenuItem(R.id.menu_save);
        assertTrue(printers.isFinishing());
        // Saving stores the copy count under the printer's address in the BTPrinterConfig
        // preferences: 2 here, while the 0 default would mean nothing was saved.
        assertEquals(2, printers.getSharedPreferences("BTPrinterConfig", 0).getInt("00:11:22:33:44:02", 0));

        // Delete it: printer settings again, its settings from the list (two copies), delete,
        // confirm; the pairing is removed.
        Activity again = openPrinters(root);
        again.findViewById(R.id.fragment_add_printer_blueToothsRelativeLayout).performClick();
        waitFor(() -> visibleTexts(again).contains("厨房打印机 - 已配对"));
        View row = rowOf(again.findViewById(R.id.layout_data_list_recyclerView), "厨房打印机 - 已配对");
        slowTap(row.findViewById(R.id.tv_bluetooth_config));
        waitFor(() -> again.findViewById(R.id.btn_delete_device) != null);
        // Reopened from the list, the settings screen shows the two-copy choice that was saved at
        // 284.
        assertEquals(View.VISIBLE, again.findViewById(R.id.img_printcount_two).getVisibility());
        slowTap(again.findViewById(R.id.btn_delete_device));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_confirm_confirmButton).performClick();
        waitFor(() -> "删除成功".equals(latestToast()));
        // Deleting the printer also removes its pairing, so the bond state is back to BOND_NONE.
        assertEquals(BluetoothDevice.BOND_NONE, found.getBondState());
    }

    @Test
    public void deletePrinterFromTheSettingsItsPairingOpened() throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        // No paired printers at start, so both printers come only from the scan.
        Set<BluetoothDevice> bondedSet = new HashSet<>();
        shadowOf(adapter).setBondedDevices(bondedSet);
        Activity printers = openPrinters(loginToMainScreen());
        printers.findViewById(R.id.fragment_add_printer_blueToothsRelativeLayout).performClick();
        waitFor(() -> printers.findViewById(R.id.btn_submit) != null);

        // Scan finds two printers; the second is paired, and its settings open; delete it there.
        slowTap(printers.findViewById(R.id.btn_submit));
        deviceBroadcast(BluetoothDevice.ACTION_FOUND, printer("00:11:22:33:44:06", "前台打印机", BluetoothDevice.BOND_NONE));
        BluetoothDevice found = printer("00:11:22:33:44:07", "厨房打印机", BluetoothDevice.BOND_NONE);
        deviceBroadcast(BluetoothDevice.ACTION_FOUND, found);
        deviceBroadcast(BluetoothAdapter.ACTION_DISCOVERY_FINISHED, null);
        waitFor(() -> visibleTexts(printers).contains("厨房打印机"));
        // The row is found by name, not by position, because the scan lists 前台打印机 as well.
        slowTap(rowOf(printers.findViewById(R.id.layout_data_list_recyclerView), "厨房打印机").findViewById(R.id.tv_bluetooth_conn));
        shadowOf(found).setBondState(BluetoothDevice.BOND_BONDED);
        bondedSet.add(found);
        deviceBroadcast(BluetoothDevice.ACTION_BOND_STATE_CHANGED, found);
        // Pairing by itself opens the settings screen that holds the delete button.
        waitFor(() -> printers.findViewById(R.id.btn_delete_device) != null);
        slowTap(printers.findViewById(R.id.btn_delete_device));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_confirm_confirmButton).performClick();
        waitFor(() -> "删除成功".equals(latestToast()));
        assertEquals(BluetoothDevice.BOND_NONE, found.getBondState());
    }

    @Test
    public void configureCloudPrinters() {
        // This JSON is the server's copy: each save changes it, so assertions read it directly.
        JSONObject printers = data().getJSONObject("printers");
        Activity screen = openPrinters(loginToMainScreen());
        screen.findViewById(R.id.fragment_add_printer_wifiRelativeLayout).performClick();
        JSONObject yilianyun = printers.getJSONArray("yilianyun").getJSONObject(0);
        // The form is ready once its machine code equals the first Yilianyun printer's machine
        // code from the server.
        waitFor(() -> screen.findViewById(R.id.fragment_printer_config_machine_codeEditText) != null
                && yilianyun.getString("machine_code").equals(textOf(screen, R.id.fragment_printer_config_machine_codeEditText)));

        // Yilianyun: the default printer, renamed.
        ((EditText) screen.findViewById(R.id.fragment_printer_config_print_nameEditText)).setText("收银台云打印机");
        screen.findViewById(R.id.tv_confirm_button).performClick();
        waitFor(() -> "保存成功".equals(latestToast()));
        assertEquals("收银台云打印机", yilianyun.getString("print_name"));

        // Feie: the account and a new printer.
        screen.findViewById(R.id.ll_printer_brand).performClick();
        // The bottom dialog's second item switches the form to the Feie brand.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_bottom_secondItemTextView).performClick();
        waitFor(() -> screen.findViewById(R.id.ll_feie).getVisibility() == View.VISIBLE
                && "1".equals(textOf(screen, R.id.et_feie_times))); // the account has come back
        type(screen, R.id.et_feie_user, "feie-user");
        type(screen, R.id.et_feie_ukey, "feie-ukey");
        type(screen, R.id.et_feie_times, "2");
        type(screen, R.id.et_feie_sn, "918000001");
        type(screen, R.id.et_feie_skey, "feie-skey");
        type(screen, R.id.et_feie_name, "后厨打印机");
        // The count before saving tells where the new printer lands: it is appended at index
        // before.
        int before = printers.getJSONArray("feie").size();
        screen.findViewById(R.id.tv_confirm_button).performClick();
        waitFor(() -> printers.getJSONArray("feie").size() == before + 1);
        // The print count is stored in the account's feie_config, not in the printer entry.
        assertEquals("2", printers.getJSONObject("feie_config").getString("feie_times"));
        assertEquals("918000001", printers.getJSONArray("feie").getJSONObject(before).getString("feie_sn"));

        // The form shows the printer just added again; saved once more, that printer is updated.
        type(screen, R.id.et_feie_name, "");
        waitFor(() -> "后厨打印机".equals(textOf(screen, R.id.et_feie_name)));
        type(screen, R.id.et_feie_name, "后厨打印机二");
        screen.findViewById(R.id.tv_confirm_button).performClick();
        waitFor(() -> "后厨打印机二".equals(printers.getJSONArray("feie").getJSONObject(before).getString("feie_name")));
        // The second save renames the printer at index before and adds no new entry, so the size
        // stays before + 1.
        assertEquals(before + 1, printers.getJSONArray("feie").size());
    }

    @Test
    public void switchBrandBackBeforeTheFeieListComesBack() {
        JSONObject printers = data().getJSONObject("printers");
        // A default Feie printer is put on the server so that a late Feie reply would have
        // something to fill into the form.
        printers.getJSONArray("feie").add(JSONObject.parseObject("{\"id\":5,\"shop_id\":\"1\",\"feie_sn\":\"918000005\","
                + "\"feie_skey\":\"feie-skey\",\"feie_name\":\"后厨打印机\",\"phonenum\":\"\",\"is_default\":true}"));
        Activity screen = openPrinters(loginToMainScreen());
        screen.findViewById(R.id.fragment_add_printer_wifiRelativeLayout).performClick();
        waitFor(() -> screen.findViewById(R.id.fragment_printer_config_machine_codeEditText) != null
                && "4004512345".equals(textOf(screen, R.id.fragment_printer_config_machine_codeEditText)));

        // Feie, then Yilianyun again before the Feie list comes back: the Yilianyun printer is saved.
        screen.findViewById(R.id.ll_printer_brand).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_bottom_secondItemTextView).performClick();
        screen.findViewById(R.id.ll_printer_brand).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_bottom_firstItemTextView).performClick();
        // Either the Feie reply has arrived and filled its name, or the server reported 打印机不存在; in
        // both cases the reply has been handled before the save.
        waitFor(() -> "后厨打印机".equals(textOf(screen, R.id.et_feie_name)) || "打印机不存在".equals(lastToast()));
        type(screen, R.id.fragment_printer_config_print_nameEditText, "收银台云打印机");
        screen.findViewById(R.id.tv_confirm_button).performClick();
        waitFor(() -> "保存成功".equals(latestToast()));
        // The late Feie reply must neither turn the save into a Feie save nor add a second
        // Yilianyun printer, so there is still one, now renamed.
        assertEquals(1, printers.getJSONArray("yilianyun").size());
        assertEquals("收银台云打印机", printers.getJSONArray("yilianyun").getJSONObject(0).getString("print_name"));
    }

    @Test
    public void cloudPrinterFormChecks() {
        Activity screen = openPrinters(loginToMainScreen());
        screen.findViewById(R.id.fragment_add_printer_wifiRelativeLayout).performClick();
        waitFor(() -> screen.findViewById(R.id.fragment_printer_config_machine_codeEditText) != null
                && textOf(screen, R.id.fragment_printer_config_machine_codeEditText).length() > 0);
        // The Yilianyun checks come in order: machine code first, then the key, each with its own
        // toast.
        type(screen, R.id.fragment_printer_config_machine_codeEditText, "");
        screen.findViewById(R.id.tv_confirm_button).performClick();
        assertEquals("打印机终端号不能为空", latestToast());
        type(screen, R.id.fragment_printer_config_machine_codeEditText, "4004512345");
        type(screen, R.id.fragment_printer_config_msignEditText, "");
        screen.findViewById(R.id.tv_confirm_button).performClick();
        assertEquals("打印机密钥不能为空", latestToast());

        screen.findViewById(R.id.ll_printer_brand).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_bottom_secondItemTextView).performClick();
        waitFor(() -> screen.findViewById(R.id.ll_feie).getVisibility() == View.VISIBLE);
        type(screen, R.id.et_feie_user, "");
        screen.findViewById(R.id.tv_confirm_button).performClick();
        assertEquals("USER不能为空", latestToast());
        type(screen, R.id.et_feie_user, "feie-user");
        type(screen, R.id.et_feie_ukey, "feie-ukey");
        // The print count must be from 1 to 10: 0 and 11 are refused, while 10 passes, because the
        // next toast concerns the printer number.
        type(screen, R.id.et_feie_times, "0");
        screen.findViewById(R.id.tv_confirm_button).performClick();
        assertEquals("打印次数必须不小于1", latestToast());
        type(screen, R.id.et_feie_times, "11");
        screen.findViewById(R.id.tv_confirm_button).performClick();
        assertEquals("打印次数必须不大于10", latestToast());
        type(screen, R.id.et_feie_times, "10");
        type(screen, R.id.et_feie_sn, "");
        screen.findViewById(R.id.tv_confirm_button).performClick();
        assertEquals("打印机编号不能为空", latestToast());
    }

    @Test
    public void autoPrintPushedOrder() throws Exception {
        Activity root = loginToMainScreen();
        PipedInputStream received = connectPrinter(root, "00:11:22:33:44:03");

        // A push: a new dine-in order (buy type 5), for this seller; its receipt is printed.
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED");
        // setPackage limits the broadcast to the app's own receivers.
        push.setPackage(root.getPackageName());
        push.putExtra("cn.jpush.android.ALERT", "新订单");
        // The push names order 401 and carries the logged-in seller's user id, read from
        // preferences, so the app treats the order as its own.
        push.putExtra("cn.jpush.android.EXTRA", "{\"type\":\"seller_order_create\",\"buy_type\":\"5\",\"value\":\"401\",\"user_id\":\""
                + StringUtils.getPreference(root, ParamKey.KEY_USER_ID.getKeyName()) + "\",\"sound\":\"create_one.wav\"}");
        root.sendBroadcast(push);
        String receipt = receipt(received);
        assertTrue(receipt, receipt.contains("演示小店购物清单") && receipt.contains("订单编号：20240101000401")
                && receipt.contains("桌号：A12") && receipt.contains("红富士苹果") && receipt.contains("谢谢惠顾，欢迎再次光临"));
    }

    @Test
    @Config(qualifiers = "h5000dp")
    public void printOrderFromListRowOrDetail() throws Exception {
        Activity root = loginToMainScreen();
        // Without a socket, printing must stop with the connect-first toast.
        PrinterConfig.getInstance().bluetoothSocket = null; // no printer yet (the holder outlives a test's app)
        Activity list = openOrders(root);
        Activity detail = tapFor(list, "20240101000102");
        tap(detail, "打印订单");
        assertEquals("请先连接蓝牙打印机", latestToast());
        // Both screens are closed so that, after connecting, openOrders works on a fresh list.
        detail.finish();
        list.finish();

        PipedInputStream received = connectPrinter(root, "00:11:22:33:44:04");
        Activity again = openOrders(root);
        // The row is taken as the parent of the order-number view, and its own 打印订单 button is
        // tapped.
        View row = ((View) findShown(again, "20240101000102").getParent());
        tap(row, "打印订单");
        String receipt = receipt(received);
        assertTrue(receipt, receipt.contains("订单编号：20240101000102") && receipt.contains("李小红") && receipt.contains("红富士苹果") && receipt.contains("谢谢惠顾"));
        // each goods line ends with its subtotal, price × number: 6.00 × 2 and 8.50 × 3
        assertTrue(receipt, receipt.contains("12.00\n") && receipt.contains("25.50\n") && !receipt.contains("null"));
        Activity detailAgain = tapFor(again, "20240101000102");
        tap(detailAgain, "打印订单");
        // Earlier bytes were already read out of the pipe, so this receipt comes only from the
        // detail page's print.
        assertTrue(receipt(received).contains("订单编号：20240101000102"));
    }

    @Test
    @Config(qualifiers = "h5000dp")
    public void printPaidOrderWithAnEmptyStoreCardAmount() throws Exception {
        // An empty store_card_price must still give a receipt with its 实收款金额 line and ending.
        serverOrder("102").put("store_card_price", "");
        Activity root = loginToMainScreen();
        PipedInputStream received = connectPrinter(root, "00:11:22:33:44:05");
        Activity list = openOrders(root);
        tap((View) findShown(list, "20240101000102").getParent(), "打印订单");
        String receipt = receipt(received);
        assertTrue(receipt, receipt.contains("实收款金额：") && receipt.contains("谢谢惠顾"));
    }

    /** Home grid → order management, once the list shows the orders. */
    private static Activity openOrders(Activity root) {
        Activity list = tapFor(root, "订单管理");
        // Order 102's number marks the list as loaded.
        waitForText(list, "20240101000102");
        return list;
    }

    /** Settings tab → printer settings → Bluetooth: connects a paired printer; returns what its socket receives. */
    private static PipedInputStream connectPrinter(Activity root, String address) throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setBondedDevices(new HashSet<>(Collections.singleton(printer(address, "收银台打印机", BluetoothDevice.BOND_BONDED))));
        Activity printers = openPrinters(root);
        printers.findViewById(R.id.fragment_add_printer_blueToothsRelativeLayout).performClick();
        // Connecting waits for both the paired row and PrinterConfig's checkModel, because the tap
        // comes only after both are there.
        waitFor(() -> visibleTexts(printers).contains("收银台打印机 - 已配对") && PrinterConfig.getInstance().checkModel != null);
        tap(rowOf(printers.findViewById(R.id.layout_data_list_recyclerView), "收银台打印机 - 已配对").findViewById(R.id.tv_bluetooth_conn));
        waitFor(() -> "连接成功".equals(latestToast()));
        printers.finish();
        ((ViewGroup) root.findViewById(R.id.activity_root_tabWrapperLinearLayout)).getChildAt(0).performClick();
        return receiveFrom(PrinterConfig.getInstance().bluetoothSocket);
    }

    /** The receipt text the printer received (GBK), once it came. */
    private static String receipt(PipedInputStream received) throws Exception {
        // available() throws a checked IOException, which the lambda cannot throw, so it is
        // rethrown as an AssertionError that fails the test.
        waitFor(() -> {
            try {
                return received.available() > 0;
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        });
        // A single read into an array of available() bytes drains what has arrived, so the next
        // call sees only later prints.
        byte[] bytes = new byte[received.available()];
        received.read(bytes);
        return new String(bytes, Charset.forName("GBK"));
    }

    /** Settings tab → printer settings. */
    private static Activity openPrinters(Activity root) {
        ((ViewGroup) root.findViewById(R.id.activity_root_tabWrapperLinearLayout)).getChildAt(3).performClick();
        root.findViewById(R.id.fragment_add_printer_wifiRelativeLayout).performClick();
        return next(root);
    }

    /** A Bluetooth receipt printer (an imaging-class device) that accepts pairing. */
    private static BluetoothDevice printer(String address, String name, int bondState) {
        // A device with a given address comes from the adapter, and the shadow then sets what the
        // app will read.
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setBondState(bondState);
        // setCreatedBond(true) makes the shadow's createBond report success when the app asks to
        // pair.
        shadowOf(device).setCreatedBond(true);
        // The device class is made through ReflectionHelpers with BluetoothClass's int
        // constructor.
        shadowOf(device).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class,
                ReflectionHelpers.ClassParameter.from(int.class, BluetoothClass.Device.Major.IMAGING | 0x80)));
        return device;
    }

    /** What the system's Bluetooth broadcasts about a device. */
    private static void deviceBroadcast(String action, BluetoothDevice device) {
        Intent intent = new Intent(action);
        // Discovery-finished carries no device, so the extra is added only when there is one.
        if (device != null) {
            intent.putExtra(BluetoothDevice.EXTRA_DEVICE, device);
        }
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // Idling the main looper runs the app's receivers before the test checks their effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The bytes the app writes to the printer's socket. */
    private static PipedInputStream receiveFrom(BluetoothSocket socket) throws Exception {
        // The buffer is 1 << 20 = 1,048,576 bytes, because the app writes on the test's own thread
        // before anything reads. A full pipe would block that write, while this size holds whole
        // receipts.
        PipedInputStream received = new PipedInputStream(1 << 20);
        shadowOf(socket).setOutputStream(new PipedOutputStream(received));
        return received;
    }

    /** A tap a second after the last one (the printer screens ignore faster taps). */
    private static void slowTap(View view) {
        try {
            // 1100 ms of real time, a little over the second the Javadoc gives, passes before each
            // tap.
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            // An interrupted sleep restores the interrupt flag and still taps.
            Thread.currentThread().interrupt();
        }
        // Pending main-looper work is run first, so the tap meets an up-to-date screen.
        shadowOf(Looper.getMainLooper()).idle();
        tap(view);
    }

    private static View rowOf(RecyclerView list, String text) {
        // Only rows attached to the RecyclerView are searched, and the first row showing the text
        // is returned. A row that is not laid out fails the test with an AssertionError naming the
        // text.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (visibleTexts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }
}
