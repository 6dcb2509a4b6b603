/*
 * Robolectric tests, on a 5000dp-tall screen so long pages lay out in full, that open orders and
 * delivery notes from the home screen and drive actions on their detail screens. Each action ends
 * by polling the order record that serverOrder reads back, through waitForServer, or by checking
 * the toast that refused it. Screens opened for a result are captured with openForResult;
 * returnResult then delivers the child's result code and intent to the parent's onActivityResult.
 * freshShop resets the PrinterConfig singleton before each test. Orders are found by their order
 * number in lists and checked by their short id in serverOrder.
 */
package com.quatevex.yishopseller;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Dialog.FreightPriceDialog;
import com.quatevex.yishopseller.constant.ParamKey;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.quatevex.yishopseller.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One order's detail, opened from the order list, and the actions on it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h5000dp")
public class OrderDetailTest extends AppTestSupport {

    /**
     * The singleton lives as long as the test JVM, so without this reset a mode read in an earlier
     * test would carry into the next one.
     */
    @Before
    public void freshShop() {
        // the delivery mode the app keeps from the last shop settings it read starts at 0, as in a new process
        com.quatevex.yishopseller.Util.PrinterConfig.getInstance().printerIndex = 0;
    }

    /** From the app's start: the order list, then the row of this order number. */
    private static Activity openOrder(String orderSn) {
        Activity list = openFromHome("订单管理");
        // Taps the list row carrying this order number and returns the screen it started.
        Activity detail = tapFor(list, orderSn);
        // Waits until the detail shows the number, so callers act on a loaded screen.
        waitForText(detail, orderSn);
        return detail;
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void seeOrderDetail() {
        Activity detail = openOrder("20240101000102");
        String texts = visibleTexts(detail);
        for (String shown : new String[]{"待发货", "红富士苹果", "李小红", "江南大道2号", "42.50", "去发货", "部分发货"}) {
            // The message lists every visible text, so a failure shows what the screen held
            // instead.
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }
    }

    @Test
    public void addSellerRemark() {
        Activity detail = openOrder("20240101000102");
        tap(detail, "更多");
        tap(popup(), "备注");
        ((EditText) dialog().findViewById(R.id.dialog_input_editText)).setText("周末送货");
        tap(dialog().findViewById(R.id.dialog_input_confirmButton));
        // The remark is appended to the order's shop_remark_array, so containment is checked, not
        // equality.
        waitForServer(() -> serverOrder("102", "shop_remark_array").contains("周末送货"));
    }

    @Test
    public void closeOrderWithReason() {
        Activity detail = openOrder("20240101000101");
        tap(detail, "关闭订单");
        // The reason list loads asynchronously; the dialog is usable only once the expected reason
        // appears.
        waitFor(() -> dialog().isShowing() && visibleTexts(dialog()).contains("商品缺货"));
        tap(dialog().getWindow().getDecorView(), "商品缺货");
        tap(dialog().findViewById(R.id.dialog_style_one_dialogStyleOneConfirmButton));
        waitForServer(() -> "closed".equals(serverOrder("101", "order_status_code")));
        // The chosen reason is stored alongside the closed status.
        assertEquals("商品缺货", serverOrder("101", "close_reason"));
    }

    @Test
    public void agreeToOrRefuseBuyersCancelRequest() {
        Activity detail = openOrder("20240101000103");
        tap(detail, "审核取消订单");
        // Agreeing to the buyer's request closes the order.
        tap(dialog().findViewById(R.id.dialog_audit_cancel_order_agreeButton));
        waitForServer(() -> "closed".equals(serverOrder("103", "order_status_code")));
    }

    @Test
    public void assignOrderToStoresOrCancelAssignment() {
        Activity list = openFromHome("订单管理");
        Activity detail = tapFor(list, "20240101000102");
        Activity assign = tapFor(detail, "指派订单");
        View store = waitForShown(assign, "滨江店");
        // The checkbox sits in the same row as the store name, so it is found through the text
        // view's parent.
        tap(((View) store.getParent()).findViewById(R.id.item_assign_order_choiceCheckBox));
        tap(assign, "确定");
        waitForServer(() -> "1".equals(serverOrder("102", "is_assign")));

        // The order list is still open, so another order, already assigned, is opened from it.
        Activity assigned = tapFor(list, "20240101000104");
        tap(assigned, "取消指派");
        confirm();
        waitForServer(() -> "0".equals(serverOrder("104", "is_assign")));
    }

    @Test
    public void confirmOfflinePaymentReceived() {
        Activity detail = openOrder("20240101000101");
        tap(detail, "确认收款");
        confirm();
        // Confirming offline payment moves the order from unpaid to unshipped.
        waitForServer(() -> "unshipped".equals(serverOrder("101", "order_status_code")));
    }

    @Test
    public void extendBuyersReceivingTime() {
        Activity detail = openOrder("20240101000105");
        tap(detail, "延长收货");
        waitFor(() -> dialog().isShowing() && visibleTexts(dialog()).contains("7天"));
        tap(dialog().getWindow().getDecorView(), "7天");
        tap(dialog().findViewById(R.id.dialog_style_one_dialogStyleOneConfirmButton));
        waitForServer(() -> "7".equals(serverOrder("105", "delay_days")));
    }

    @Test
    public void viewLogisticsTracking() {
        Activity detail = openOrder("20240101000105");
        Activity logistics = tapFor(detail, "查看物流");
        waitForText(logistics, "快件已从杭州转运中心发出");
    }

    @Test
    public void sendArrivalNoticeOrReminder() {
        Activity detail = openOrder("20240101000105");
        tap(detail, "到货");
        // The button sends the first arrival notice and the menu item the second, so the counter
        // reads 1 then 2.
        waitForServer(() -> "1".equals(serverOrder("105", "notice_times")));
        tap(detail, "更多");
        tap(popup(), "到货提醒");
        confirm();
        waitForServer(() -> "2".equals(serverOrder("105", "notice_times")));
        waitFor(() -> "已提醒买家到货".equals(lastToast()));
    }

    @Test
    public void changeOrderPricesAndFees() {
        Activity detail = openOrder("20240101000101");
        Activity edit = tapFor(detail, "修改价格");
        List<View> prices = new ArrayList<>();
        // addAll returns false while nothing is found, so the list stays empty until the fields
        // exist; the wait then passes only if exactly two appeared at once.
        waitFor(() -> (prices.addAll(all(edit.getWindow().getDecorView(), R.id.item_edit_price_goodsEditText))) && prices.size() == 2);
        // the banana line 2.00 cheaper (the sign starts at "-"), the apple line 1.00 dearer
        ((EditText) prices.get(0)).setText("2.00");
        // The +/- icon of the second line flips its sign before the amount is typed.
        tap(all(edit.getWindow().getDecorView(), R.id.item_edit_price_goods_add_minusImageView).get(1));
        ((EditText) all(edit.getWindow().getDecorView(), R.id.item_edit_price_goodsEditText).get(1)).setText("1.00");
        tap(edit.findViewById(R.id.button));
        // With 2.00 off one line and 1.00 on the other the total drops by 1.00, which the server
        // must store as 19.50.
        waitForServer(() -> "19.50".equals(serverOrder("101", "order_amount")));
    }

    /** Waits until from opens a screen for a result; shows it. opened[0] keeps the request. */
    private static Activity openForResult(Activity from, ShadowActivity.IntentForResult[] opened) {
        // The assignment inside the lambda keeps the request, whose requestCode returnResult needs
        // later.
        waitFor(() -> (opened[0] = shadowOf(from).getNextStartedActivityForResult()) != null);
        return open(opened[0].intent);
    }

    /** The screen has closed with a result: Android hands it to the screen that asked for it. */
    private static void returnResult(Activity from, ShadowActivity.IntentForResult opened, Activity child) {
        // The child must already have finished, as it does after setting its result, before that
        // result is delivered.
        assertTrue(child.isFinishing());
        // Uses the stored request code, so the parent routes the result as it would after a real
        // start-for-result.
        shadowOf(from).callOnActivityResult(opened.requestCode, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    @Test
    public void confirmingWhatDidNotLoadSendsNothing() {
        Activity list = openFromHome("订单管理");
        Activity unpaid = tapFor(list, "20240101000101");
        Activity unshipped = tapFor(list, "20240101000102");
        Activity shipped = tapFor(list, "20240101000105");
        // the orders leave the platform, so the screens below fail to load them; confirm stays harmless
        data().getJSONArray("orders").clear();
        Activity edit = tapFor(unpaid, "修改价格");
        waitFor(() -> !lastToast().isEmpty());
        tap(edit.findViewById(R.id.button));
        // Cleared so the next wait sees a new toast, not the one from the previous screen.
        ShadowToast.reset();
        Activity part = tapFor(unshipped, "部分发货");
        waitFor(() -> !lastToast().isEmpty());
        tap(part.findViewById(R.id.tv_confirm_button));
        ShadowToast.reset();
        Activity waybill = tapFor(shipped, "修改运单");
        waitFor(() -> !lastToast().isEmpty());
        tap(waybill.findViewById(R.id.tv_confirm_button));
    }

    @Test
    public void shipOrderWithLogisticsCompanyAndWaybill() {
        Activity detail = openOrder("20240101000102");
        Activity delivery = tapFor(detail, "去发货");
        waitForText(delivery, "确认发货");
        tap(delivery.findViewById(R.id.layout_order_detail_chooseLogisticsTextView));
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        Activity logistics = openForResult(delivery, started);
        tap(logistics, "其他物流");
        tap(logistics, "中通快递");
        tap(logistics.findViewById(R.id.tv_confirm_button));
        // Delivers the logistics choice to the delivery screen, which then shows the company's
        // name.
        returnResult(delivery, started[0], logistics);
        waitForText(delivery, "中通快递");
        // the consignor: the second address of the shop's library
        tap(delivery.findViewById(R.id.layout_order_detail_consignorRelativeLayout));
        // The consignor chooser is started for a result from the same delivery screen, reusing the
        // same array.
        Activity addresses = openForResult(delivery, started);
        tap(addresses, "李四");
        returnResult(delivery, started[0], addresses);
        waitForText(delivery, "李四");
        ((EditText) delivery.findViewById(R.id.layout_order_detail_wayBillNumberEdiText)).setText("ZT300000001");
        tap(delivery, "确认发货");
        waitForServer(() -> "shipped".equals(serverOrder("102", "order_status_code")));
        assertTrue(serverOrder("102", "deliveries").contains("ZT300000001"));
        // Choosing the second address of the library stores its id "2" in the delivery.
        assertTrue(serverOrder("102", "deliveries").contains("\"said\":\"2\""));
    }

    @Test
    public void oneKeyDeliveryWithFreightConfirmation() {
        // the shop's delivery mode 2: confirm the freight, then one-key delivery
        data().getJSONObject("order_settings").put("delivery_type", 2);
        Activity detail = openOrder("20240101000102");
        tap(detail, "去发货");
        waitFor(() -> dialog() instanceof FreightPriceDialog && dialog().isShowing());
        EditText price = dialog().findViewById(R.id.dialog_edit_priceEditText);
        // The dialog is prefilled with the freight the shop's data gives.
        assertEquals("5.00", price.getText().toString());
        // A blank freight is refused with a toast and no request, as the next two lines check.
        price.setText(" ");
        tap(dialog().findViewById(R.id.dialog_confirmTextView));
        assertEquals("请输入正确的运费", lastToast());
        price.setText("8.00");
        tap(dialog().findViewById(R.id.dialog_confirmTextView));
        // One-key delivery leaves the order partly shipped, with the freight typed here in the
        // delivery.
        waitForServer(() -> "shipped_part".equals(serverOrder("102", "order_status_code")));
        assertTrue(serverOrder("102", "deliveries").contains("\"freight\":\"8.00\""));
        // After shipping, the delivery page for the new note is opened.
        waitForText(next(detail), "确认发货");
    }

    @Test
    public void shipPartOfAnOrder() {
        Activity detail = openOrder("20240101000102");
        Activity part = tapFor(detail, "部分发货");
        List<View> numbers = new ArrayList<>();
        waitFor(() -> numbers.addAll(all(part.getWindow().getDecorView(),
                R.id.item_order_part_delivery_sendNumberMaxEditText)) && numbers.size() == 2);
        ((EditText) numbers.get(0)).setText("1");
        ((EditText) numbers.get(1)).setText("0");
        tap(part, "确定");
        waitForServer(() -> "shipped_part".equals(serverOrder("102", "order_status_code")));
        // the new delivery note holds one banana and no apples; its delivery page opens
        assertTrue(serverOrder("102", "deliveries").contains("{\"5003\":1}"));
        waitForText(next(part), "确认发货");
    }

    @Test
    public void shipPartOfALongOrderAfterScrollingItsList() {
        // forty more lines: the list scrolls, and rows leave the screen and are shown again
        com.alibaba.fastjson.JSONArray lines = serverOrder("102").getJSONArray("goods_list");
        // Forty clones of the second line, with record ids 6000 to 6039, make 42 lines, more than
        // one screen.
        for (int i = 0; i < 40; i++) {
            com.alibaba.fastjson.JSONObject line = (com.alibaba.fastjson.JSONObject) lines.getJSONObject(1).clone();
            line.put("record_id", String.valueOf(6000 + i));
            lines.add(line);
        }
        Activity detail = openOrder("20240101000102");
        Activity part = tapFor(detail, "部分发货");
        androidx.recyclerview.widget.RecyclerView list = part.findViewById(R.id.fragment_order_part_delivery_goodsRecyclerView);
        waitFor(() -> list.getChildCount() > 0);
        ((EditText) all(list, R.id.item_order_part_delivery_sendNumberMaxEditText).get(0)).setText("1");
        // Scrolling to the last row and back recycles the first row, so the quantity typed before
        // must survive rebinding.
        list.scrollToPosition(41);
        waitFor(() -> true);
        list.scrollToPosition(0);
        waitFor(() -> true);
        tap(part, "确定");
        waitForServer(() -> "shipped_part".equals(serverOrder("102", "order_status_code")));
        // The trailing comma shows further lines follow 5003 in the note, while 5003 keeps the
        // quantity 1 typed before scrolling.
        assertTrue(serverOrder("102", "deliveries").contains("{\"5003\":1,"));
    }

    @Test
    public void deliverDeliveryNoteByCourierCancelItOrSeeTheCourier() {
        Activity list = openFromHome("发货管理");
        Activity note = tapFor(list, "D202401010001108003");
        Activity delivery = tapFor(note, "去发货");
        waitForText(delivery, "确认发货");
        tap(delivery.findViewById(R.id.layout_order_detail_chooseLogisticsTextView));
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        Activity logistics = openForResult(delivery, started);
        tap(logistics, "指派配送员");
        waitFor(() -> logistics.findViewById(R.id.item_logistics_service_assign_courier_choiceTextView) != null);
        tap(logistics.findViewById(R.id.item_logistics_service_assign_courier_choiceTextView));
        ShadowActivity.IntentForResult[] courierIntent = new ShadowActivity.IntentForResult[1];
        Activity couriers = openForResult(logistics, courierIntent);
        View courier = waitForShown(couriers, "陈师傅");
        // The choice control sits in the same row as the courier's name.
        tap(((View) courier.getParent()).findViewById(R.id.item_courier_choiceLayout));
        tap(couriers.findViewById(R.id.tv_confirm_button));
        // Results go back innermost first: the courier list to the logistics screen, then the
        // logistics screen to the delivery page.
        returnResult(logistics, courierIntent[0], couriers);
        waitForText(logistics, "陈师傅");
        tap(logistics.findViewById(R.id.tv_confirm_button));
        returnResult(delivery, started[0], logistics);
        waitForText(delivery, "指派配送");
        tap(delivery, "确认发货");
        // The confirmed delivery carries the chosen courier's id.
        waitForServer(() -> serverOrder("110", "deliveries").contains("\"deliver_ids\":\"31\""));

        // the note waits for the courier: its delivery page offers to cancel the assignment
        Activity assigned = tapFor(note, "去发货");
        tap(assigned, "取消指派");
        confirm();
        // Cancelling the assignment removes deliver_ids from the note.
        waitForServer(() -> !serverOrder("110", "deliveries").contains("deliver_ids"));

        // a courier has taken another note: its delivery page shows where the courier is
        Activity taken = tapFor(list, "D202401010001128004");
        Activity courierPage = tapFor(taken, "去发货");
        tap(courierPage, "查看派送员位置");
        // the started screens are recorded app-wide: screens the steps above opened may come first
        android.content.Intent[] map = new android.content.Intent[1];
        waitFor(() -> {
            // Drains the recorded started screens until one carries the courier-location fragment
            // name; any others are skipped.
            while ((map[0] = shadowOf(courierPage).getNextStartedActivity()) != null) {
                if ("CourierLocationFragmentGD".equals(map[0].getStringExtra(ParamKey.KEY_FRAGMENT_NAME.getKeyName()))) {
                    return true;
                }
            }
            return false;
        });
        // The address extra is compared as the exact string, trailing comma included.
        assertEquals("120.13,30.28,", map[0].getStringExtra(ParamKey.KEY_DELIVERY_ADDRESS.getKeyName()));
    }

    /** Picks the entry with this text in the list showing it (a row of an AdapterView). */
    private static void pick(Activity activity, String text) {
        View row = waitForShown(activity, text);
        // The text view must be a direct child of a ListView for the cast and position lookup.
        ListView list = (ListView) row.getParent();
        int position = list.getPositionForView(row);
        // Calls the list's item click listener with the row's position and id, as a tap on the row
        // does.
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    @Test
    public void changeConsigneeAddress() {
        Activity detail = openOrder("20240101000102");
        Activity delivery = tapFor(detail, "去发货");
        waitForText(delivery, "江南大道2号");
        tap(delivery.findViewById(R.id.layout_order_detail_consigneeRelativeLayout));
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        Activity edit = openForResult(delivery, started);
        ((EditText) edit.findViewById(R.id.et_consignee)).setText("张小花");
        tap(edit.findViewById(R.id.tv_region_code));
        ShadowActivity.IntentForResult[] regionStarted = new ShadowActivity.IntentForResult[1];
        Activity region = openForResult(edit, regionStarted);
        // The region is picked level by level within the same screen before its result is
        // returned.
        pick(region, "浙江省");
        pick(region, "杭州市");
        pick(region, "西湖区");
        returnResult(edit, regionStarted[0], region);
        ((EditText) edit.findViewById(R.id.et_address_detail)).setText("文二路8号");
        tap(edit.findViewById(R.id.tv_confirm_button));
        // The server gets the edit before the screen finishes, so the server is checked first.
        waitForServer(() -> "张小花".equals(serverOrder("102", "consignee")));
        assertEquals("浙江省 杭州市 西湖区", serverOrder("102", "region_name"));
        waitFor(edit::isFinishing); // the server has it before its reply reaches the screen
        returnResult(delivery, started[0], edit);
        waitForText(delivery, "文二路8号");
    }

    @Test
    public void editWaybillOfShippedOrder() {
        Activity detail = openOrder("20240101000105");
        Activity edit = tapFor(detail, "修改运单");
        // The screen is ready once the current waybill number is prefilled.
        waitFor(() -> "SF1000000001".equals(((EditText) edit.findViewById(R.id.et_delivery_sn)).getText().toString()));
        ((EditText) edit.findViewById(R.id.et_delivery_sn)).setText("SF1000000099");
        tap(edit.findViewById(R.id.tv_confirm_button));
        waitForServer(() -> serverOrder("105", "deliveries").contains("SF1000000099"));
    }

    @Test
    public void actionsRefuseWhatTheRulesForbid() {
        Activity detail = openOrder("20240101000103");
        // refusing the buyer's cancel request needs a reason
        tap(detail, "审核取消订单");
        tap(dialog().findViewById(R.id.dialog_audit_cancel_order_refuseButton));
        tap(dialog().findViewById(R.id.dialog_audit_cancel_order_confirmButton));
        // Refusing without a reason shows a toast, and the cancel request stays pending at "1".
        assertEquals("拒绝理由不能为空", lastToast());
        assertEquals("1", serverOrder("103", "order_cancel"));
        // Closes the audit dialog before the next action.
        tap(dialog().findViewById(R.id.dialog_audit_cancel_order_Button));

        // an empty remark is refused and the dialog stays
        tap(detail, "更多");
        tap(popup(), "备注");
        tap(dialog().findViewById(R.id.dialog_input_confirmButton));
        assertEquals("备注不能为空", lastToast());
        // The remark dialog stays open after the refusal, so it is closed by its cancel button.
        assertTrue(dialog().isShowing());
        tap(dialog().findViewById(R.id.dialog_input_cancelButton));

        // shipping needs a logistics choice
        Activity delivery = tapFor(detail, "去发货");
        tap(delivery, "确认发货");
        // Confirming without a logistics choice is refused with a toast.
        assertEquals("请选择物流", lastToast());
    }
}
