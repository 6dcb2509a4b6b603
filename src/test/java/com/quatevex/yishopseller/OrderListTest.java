/*
 * Drives the seller app's order screens under Robolectric on a 2000dp-high screen, from the home
 * grid or the main screen down to list rows and order details. Some tests first edit a server-side
 * order through serverOrder, for example removing a field or changing a status. Each test then
 * acts only through the UI: tabs, the filter popup, row buttons and confirm dialogs. Results are
 * checked both in what the screens show or toast and in the server's order records, read back with
 * serverOrder. openRowOfHomeList holds the three-step open, list, detail path shared by the
 * special order lists.
 */
package com.quatevex.yishopseller;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.app.Dialog;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.constant.ParamKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static com.quatevex.yishopseller.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

/** The order lists: by status, filtered and searched, and the special order lists. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OrderListTest extends AppTestSupport {

    /** The list behind the home entry, once it shows listText; then the row's detail, once it shows detailText. */
    private static void openRowOfHomeList(String entry, String listText, String row, String detailText) {
        // Each step waits on the screen before it goes on, so a row is tapped only once the list
        // holding it has loaded.
        Activity list = openFromHome(entry);
        waitForText(list, listText);
        waitForText(tapFor(list, row), detailText);
    }

    @Test
    public void seeOrderListByStatusTab() {
        serverOrder("102").remove("order_data"); // an ordinary order may come without order_data
        Activity list = openFromHome("订单管理");
        // The 全部 tab's count of 12 marks the list as loaded before anything is tapped.
        waitForText(list, "全部(12)");
        waitForText(list, "20240101000102");
        // Switching to the 待付款 tab must narrow the list to order 101 and drop order 102.
        tap(list, "待付款(1)");
        waitForText(list, "20240101000101");
        assertFalse(visibleTexts(list).contains("20240101000102"));

        // The detail page must show the order's note as well as its number.
        Activity detail = tapFor(list, "20240101000101");
        waitForText(detail, "请下午送货");
        assertTrue(visibleTexts(detail).contains("20240101000101"));
    }

    @Test
    public void filterOrSearchOrders() {
        Activity list = openFromHome("订单管理");
        waitForText(list, "全部(12)");
        shadowOf(list).clickMenuItem(R.id.menu_filter);
        View popup = popup();
        // The keyword box exists only after the filter popup has been inflated, so the test waits
        // for it before typing.
        waitFor(() -> popup.findViewById(R.id.et_keyword) != null);
        ((EditText) popup.findViewById(R.id.et_keyword)).setText("000102");
        tap(popup.findViewById(R.id.btn_search));
        waitForText(list, "全部(1)");
        assertFalse(visibleTexts(list).contains("20240101000101"));

        // pulling the list down refreshes it without the filter
        pullDown(list.findViewById(R.id.layout_data_list_pullLayout));
        waitForText(list, "全部(12)");
    }

    @Test
    public void acceptNewOrders() {
        Activity root = loginToMainScreen();
        // The pending-orders layout sits in the main screen's index fragment and may not be there
        // right after login.
        waitFor(() -> root.findViewById(R.id.fragment_index_top_pendingLayout) != null);
        tap(root.findViewById(R.id.fragment_index_top_pendingLayout));
        Activity list = next(root);
        waitForText(list, "接单订单列表(1)");
        tap(list, "接单");
        // The title loses its "(1)" once the accepted order has left the list.
        waitForText(list, "接单订单列表");
        // Accepting moves order 108 to unshipped on the server.
        waitForServer(() -> "unshipped".equals(serverOrder("108", "order_status_code")));
        waitFor(() -> "接单成功".equals(lastToast()));
    }

    @Test
    public void manageIntegralOrders() {
        // a second integral order waits to be shipped; the shop has courier delivery on, so the
        // logistics screen opens on its last tab, 众包抢单
        serverOrder("202").put("order_status_code", "unshipped");
        Activity list = openFromHome("积分订单");
        waitForText(list, "20240101000201");
        // 去发货 is tapped inside order 202's own row, because order 201 is also listed.
        tap(row(list.getWindow().getDecorView(), "20240101000202"), "去发货");
        Activity delivery = next(list);
        tap(delivery.findViewById(R.id.layout_order_detail_chooseLogisticsTextView));
        Activity logistics = next(delivery);
        // The delivery screen must open logistics on its 众包抢单 tab, the one that is selected when
        // courier delivery is on.
        waitFor(() -> logistics.findViewById(R.id.fragment_logistics_service_competitionTextView).isSelected());
        tap(logistics, "其他物流");
        tap(logistics, "中通快递");
        tap(logistics.findViewById(R.id.tv_confirm_button));
        // The chosen carrier goes back to the delivery screen as an activity result, which then
        // shows 中通快递.
        returnResult(delivery, logistics);
        waitForText(delivery, "中通快递");
        ((EditText) delivery.findViewById(R.id.layout_order_detail_wayBillNumberEdiText)).setText("ZT300000202");
        tap(delivery, "确认发货");
        waitForServer(() -> "shipped".equals(serverOrder("202", "order_status_code")));
        // The waybill number typed at 98 must be stored in the order's deliveries.
        assertTrue(serverOrder("202", "deliveries").contains("ZT300000202"));
        waitForText(list, "已发货"); // the list has reloaded, so its loading dialog is not the latest dialog below

        // 确认提货 acts on order 201, the other integral order, which becomes finished.
        tap(list, "确认提货");
        confirm();
        waitForServer(() -> "finished".equals(serverOrder("201", "order_status_code")));

        Activity detail = tapFor(list, "20240101000202");
        waitForText(detail, "20240101000202");
    }

    @Test
    public void deleteAClosedIntegralOrder() {
        Activity list = openFromHome("积分订单");
        tap(list, "删除订单");
        confirm();
        waitFor(() -> "删除成功".equals(lastToast()));
        // Deleting removes order 202 from the server, so its order_id reads null.
        assertEquals(null, serverOrder("202", "order_id"));
    }

    @Test
    public void manageReachBuyOrders() {
        // For store orders the list is waited on by the table number A12 rather than by the order
        // number.
        openRowOfHomeList("到店订单", "A12", "20240101000401", "20240101000401");
    }

    @Test
    public void manageFreeBuyOrders() {
        openRowOfHomeList("免单订单", "20240101000301", "20240101000301", "20240101000301");
    }

    @Test
    public void manageGiftCardOrders() {
        openRowOfHomeList("礼品卡订单", "20240101000501", "20240101000501", "20240101000501");
    }

    @Test
    public void manageVirtualOrders() {
        // A virtual order's detail is recognised by its code VX2024601, not by the order number.
        openRowOfHomeList("虚拟订单", "20240101000601", "20240101000601", "VX2024601");
    }

    @Test
    public void seeAndCancelDeliveryNotes() {
        Activity list = openFromHome("发货管理");
        waitForText(list, "D202401010001108003");
        Activity detail = tapFor(list, "D202401010001108003");
        tap(detail, "取消发货单");
        confirm();
        // Cancelling the delivery note puts order 110 back to unshipped.
        waitForServer(() -> "unshipped".equals(serverOrder("110", "order_status_code")));
        waitFor(() -> "取消发货单成功".equals(lastToast()));
    }

    @Test
    public void quickVerifyFromListRow() {
        Activity list = openFromHome("订单管理");
        tap(list, "更多");
        // The 待核销未指派 tab is reached through the 更多 popup, not through the tab bar.
        tap(popup(), "待核销未指派(1)");
        tap(list, "快速核销");
        // Quick verification asks twice before it finishes order 109.
        confirm();
        confirm();
        waitForServer(() -> "finished".equals(serverOrder("109", "order_status_code")));
    }

    @Test
    public void listActionsRefuseWhatTheRulesForbid() {
        Activity list = openFromHome("订单管理");
        // closing an order needs a chosen reason
        tap(list, "待付款(1)");
        tap(list, "关闭订单");
        // The reasons dialog is recognised by one of its choices, 商品缺货, so an older dialog that is
        // still showing is not mistaken for it.
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing()
                && visibleTexts(ShadowDialog.getLatestDialog()).contains("商品缺货"));
        Dialog reasons = ShadowDialog.getLatestDialog();
        tap(reasons.findViewById(R.id.dialog_style_one_dialogStyleOneConfirmButton));
        // Confirming with no reason chosen only toasts: the dialog stays open and order 101 stays
        // unpayed on the server.
        assertEquals("请选择关闭原因", lastToast());
        assertTrue(reasons.isShowing());
        assertEquals("unpayed", serverOrder("101", "order_status_code"));
        tap(reasons.findViewById(R.id.dialog_style_one_dialogStyleOneCancelButton));

        // while the buyer asks to cancel, the order cannot be shipped in part
        tap(list, "待发货未指派(2)");
        // From order 103's number view the loop climbs parents until it reaches the ancestor that
        // also holds that order's 部分发货 button.
        View order = waitForShown(list, "20240101000103");
        while (findShown(order, "部分发货") == null) {
            order = (View) order.getParent();
        }
        tap(order, "部分发货");
        assertEquals("买家已申请取消订单，请优先处理买家的\"取消订单\"申请", lastToast());
        // Every activity the list started is drained, and none of them may be the part-delivery
        // fragment.
        for (android.content.Intent next; (next = shadowOf(list).getNextStartedActivity()) != null; ) {
            assertFalse("OrderPartDeliveryFragment".equals(next.getStringExtra(ParamKey.KEY_FRAGMENT_NAME.getKeyName())));
        }
    }
}
