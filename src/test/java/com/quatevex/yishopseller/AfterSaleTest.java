/*
 * Drives the after-sale screens the way a user would, against the demo shop the server in
 * AppTestSupport serves. Each test logs in afresh through openFromHome, moves between screens with
 * tapFor and next, and waits on visible texts or the last toast, because every reply arrives on
 * request threads while waitFor idles the main looper. Some tests read or change the server's data
 * through data(); a change must come before the screen that reads it loads. The batch-refund tests
 * share openBatchRefund for step one and chooseReason for step two's reason dialog.
 */
package com.quatevex.yishopseller;

import android.app.Activity;
import android.widget.EditText;

import com.android.yzkj.business.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.quatevex.yishopseller.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** After-sale: refund/return and exchange/repair requests, their detail, and the seller's answers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class AfterSaleTest extends AppTestSupport {

    /** The after-sale screen's row with this text, opened. */
    private static Activity openRow(Activity list, String text) {
        // Rows load from the server after the screen opens, so the wait comes first; without it
        // findContaining returns null and clickable fails on it. clickable then climbs from the
        // matched text view to the row that takes the tap.
        waitForText(list, text);
        return tapFor(list, clickable(findContaining(list.getWindow().getDecorView(), text)));
    }

    @Test
    public void seeRefundAndReturnRequestsByStatus() {
        Activity backs = openFromHome("售后管理");
        waitForText(backs, "TK2024053000303");
        assertTrue(visibleTexts(backs).contains("等待卖家处理退款申请"));
        tap(findShown(backs, "等待商家处理仅退款"));
        // The filter reloads the list from the server, and the old rows stay on screen until the
        // reply comes, so the test waits for the old row to go before checking for the new one.
        waitFor(() -> !visibleTexts(backs).contains("TK2024053000303"));
        assertTrue(visibleTexts(backs).contains("TK2024060100301"));
    }

    @Test
    public void agreeToARefundRequest() {
        Activity backs = openFromHome("售后管理");
        Activity detail = openRow(backs, "有机苹果");
        waitForText(detail, "同意申请");
        assertTrue(visibleTexts(detail).contains("退款要求：仅退款"));
        tap(detail.findViewById(R.id.tv_button_one));
        waitFor(() -> "已同意申请".equals(latestToast()));
        waitForText(detail, "卖家已同意，等待平台退款");
        // After the answer, the detail screen is expected to hide its whole button row.
        assertFalse(detail.findViewById(R.id.ll_buttons).isShown());
    }

    @Test
    public void refuseARequestWithAReason() {
        Activity backs = openFromHome("售后管理");
        Activity detail = openRow(backs, "有机苹果");
        waitForText(detail, "拒绝申请");
        Activity refuse = tapFor(detail, detail.findViewById(R.id.tv_button_two));
        tap(refuse.findViewById(R.id.tv_confirm_button));
        // No wait is needed: the empty reason is refused on the screen itself, and tap has already
        // idled the looper once.
        assertEquals("拒绝说明不能为空", latestToast());
        ((EditText) refuse.findViewById(R.id.et_refuse_reason)).setText("商品已发出，不支持仅退款");
        tap(refuse.findViewById(R.id.tv_confirm_button));
        waitFor(() -> "已拒绝申请".equals(latestToast()));
        // The refuse screen closes itself on success, and the detail screen beneath then shows the
        // new state.
        assertTrue(refuse.isFinishing());
        waitForText(detail, "卖家拒绝申请");
    }

    @Test
    public void confirmReceiptOfReturnedGoods() {
        Activity backs = openFromHome("售后管理");
        Activity detail = openRow(backs, "纯牛奶");
        waitForText(detail, "确认收货 同意退款");
        Activity receive = tapFor(detail, detail.findViewById(R.id.tv_button_one));
        tap(receive.findViewById(R.id.tv_confirm_button));
        waitFor(() -> "已确认收货".equals(latestToast()));
        waitForText(detail, "卖家已确认收货，等待平台退款");
    }

    @Test
    public void agreeToAReturnWithAReturnAddress() {
        Activity backs = openFromHome("售后管理");
        Activity detail = openRow(backs, "新鲜香蕉");
        waitForText(detail, "同意并发送退货地址");
        Activity address = tapFor(detail, detail.findViewById(R.id.tv_button_one));
        waitForText(address, "文三路100号");
        tap(clickable(findContaining(address.getWindow().getDecorView(), "张三")));
        tap(address.findViewById(R.id.tv_confirm_button));
        waitFor(() -> "已同意申请并发送收货地址".equals(latestToast()));
        assertTrue(address.isFinishing());
        // The new state must reach the list screen as well as the detail screen.
        waitForText(backs, "卖家已同意，等待买家退货");
        waitForText(detail, "卖家已同意，等待买家退货");
    }

    @Test
    public void seeAfterSaleServices() {
        Activity services = openFromHome("售后服务");
        waitForText(services, "TK2024060100301");
        tap(findContaining(services.getWindow().getDecorView(), "换货维修"));
        waitForText(services, "SH2024052900304");
    }

    @Test
    public void countdownRunOutSendsTheTimeoutRequest() {
        Activity backs = openFromHome("售后管理");
        // The list is already open, but the detail screen has not loaded yet. A disabled_time of 0
        // makes its countdown run out at once, and the request it sends leaves the same agreed
        // state as the manual agree test.
        data().getJSONObject("backs").getJSONArray("list").getJSONObject(0)
                .put("disabled_time", 0);
        Activity detail = openRow(backs, "有机苹果");
        waitFor(() -> "已同意申请".equals(latestToast()));
        waitForText(detail, "卖家已同意，等待平台退款");
    }

    /** The order list's finished tab, then the after-sale button of the finished order: step one of the batch refund. */
    private static Activity openBatchRefund() {
        Activity list = openFromHome("订单管理");
        // More opens a popup of status tabs, and popup() returns the popup window shown last. The
        // (1) in the tab text is the count of finished orders.
        tap(list, "更多");
        tap(popup(), "已完成(1)");
        Activity refund = tapFor(list, "申请售后");
        waitForText(refund, "售后商品及数量");
        return refund;
    }

    @Test
    public void startASellerSideBatchRefund() {
        Activity refund = openBatchRefund();
        tap(refund.findViewById(R.id.item_image_checkbox));
        EditText number = refund.findViewById(R.id.textView_goods_num);
        number.requestFocus();
        number.setText("2");
        // Advances the looper clock by 600 ms so delayed work the field posts gets to run; idle()
        // alone runs only messages that are already due. Two pieces give 12.00, so the asserted
        // total implies 6.00 a piece.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        waitFor(() -> "12.00".equals(((EditText) refund.findViewById(R.id.et_money)).getText().toString()));
        tap(refund.findViewById(R.id.tv_next_step));
        tap(refund, "仅退款");
        waitForText(refund, "原路退回");
        tap(refund.findViewById(R.id.btn_submit));
        assertEquals("退款原因不能为空", latestToast());
        chooseReason(refund, "质量问题");
        tap(refund.findViewById(R.id.btn_submit));
        waitFor(() -> "售后申请已提交".equals(latestToast()));
        assertTrue(refund.isFinishing());
        com.alibaba.fastjson.JSONObject back = data().getJSONObject("backs")
                .getJSONArray("list").getJSONObject(0);
        assertEquals("20240101000106 2 12.00 质量问题", back.getString("order_sn") + " " + back.getString("back_number")
                + " " + back.getString("refund_money") + " " + back.getString("back_reason_format"));
    }

    @Test
    public void batchExchangeWhenTheShopHasNoDefaultAddress() {
        // Changed before the screens open, so step two finds no default address and shows the
        // prompt instead.
        data().getJSONArray("addresses").getJSONObject(0).put("is_default", false);
        Activity refund = openBatchRefund();
        tap(refund.findViewById(R.id.item_image_checkbox));
        tap(refund.findViewById(R.id.tv_next_step));
        tap(refund, "换货");
        waitForText(refund, "换货收货地址");
        assertEquals("请先去PC端后台点击添加地址", textOf(refund, R.id.tv_address));
    }

    @Test
    public void batchRefundKeepsTheChosenRefundTypeWhenThePickerIsCancelled() {
        Activity refund = openBatchRefund();
        tap(refund.findViewById(R.id.item_image_checkbox));
        tap(refund.findViewById(R.id.tv_next_step));
        tap(refund, "仅退款");
        waitForText(refund, "原路退回");
        tap(refund.findViewById(R.id.ll_refund_type));
        android.app.Dialog types = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        tap(types.getWindow().getDecorView(), "退回余额");
        tap(types.findViewById(R.id.dialog_style_one_dialogStyleOneConfirmButton));
        tap(refund.findViewById(R.id.ll_refund_type));
        // The picker opened again is taken to be the same dialog object caught above. Cancelling
        // it must keep the type chosen the first time, which the server records as 2.
        tap(types.findViewById(R.id.dialog_style_one_dialogStyleOneCancelButton));
        chooseReason(refund, "质量问题");
        tap(refund.findViewById(R.id.btn_submit));
        waitFor(() -> "售后申请已提交".equals(latestToast()));
        assertEquals("2", data().getJSONObject("backs").getJSONArray("list").getJSONObject(0).getString("refund_type"));
    }

    @Test
    public void batchRefundStepOneRefusesMissingGoodsAndTooManyPieces() {
        Activity refund = openBatchRefund();
        tap(refund.findViewById(R.id.tv_next_step));
        // Tapping next with no goods ticked is refused with a toast.
        assertEquals("请选择商品", latestToast());
        tap(refund.findViewById(R.id.item_image_checkbox));
        EditText number = refund.findViewById(R.id.textView_goods_num);
        number.requestFocus();
        number.setText("6");
        // Six pieces is over the limit of 5, so a warning shows beside the field and step one will
        // not advance.
        waitForText(refund, "该商品退款数量最多为5");
        tap(refund.findViewById(R.id.tv_next_step));
        assertEquals("请正确输入商品退款数量", latestToast());
    }

    /** Picks a refund reason in step two's reason dialog. */
    private static void chooseReason(Activity refund, String reason) {
        // Works only once step two is showing, since the reason row belongs to it. The dialog is
        // taken as the one opened last.
        tap(refund.findViewById(R.id.ll_reason));
        android.app.Dialog reasons = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        tap(reasons.getWindow().getDecorView(), reason);
        tap(reasons.findViewById(R.id.dialog_style_one_dialogStyleOneConfirmButton));
    }
}
