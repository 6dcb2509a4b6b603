/*
 * Drives the seller's goods screens end to end under Robolectric. Each test logs in, then reaches
 * the goods list, the publish chooser or an import screen through the private helpers. It acts on
 * rows, dialogs and menus, then checks toasts, the shown rows or the stored goods records that
 * goodsNamed reads back. Rows and buttons are found by their visible text: listRow climbs from the
 * text's view up to the list's row, and handlerOf climbs up to the nearest view with a click
 * listener. Batch actions need edit mode first, so batch turns it on from the options menu before
 * it ticks any rows.
 */
package com.quatevex.yishopseller;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static com.quatevex.yishopseller.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The goods list, its single and batch operations, and importing goods, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class GoodsListTest extends AppTestSupport {

    @Test
    public void browseOwnGoodsByStatusPageByPageAndCategory() {
        Activity list = openGoodsList();
        // The first tab's label, with its count, must be among the texts on screen before any
        // paging is tried.
        assertTrue(visibleTexts(list).contains("出售中(1"));
        // lists fills the given ArrayList with the RecyclerViews under the decor view, and the
        // first one is taken as the goods rows.
        RecyclerView rows = lists(list.getWindow().getDecorView(), new ArrayList<>()).get(0);
        // Jumping to the last loaded row puts the list at its end, so the swipe that follows pulls
        // past the end instead of scrolling rows.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        waitFor(() -> true);
        swipeUp(rows);
        waitFor(() -> rows.getAdapter().getItemCount() > 10);   // the second page came on scrolling
        assertTrue(scrollToText(list, "无线充电器") != null);

        // Selecting the second tab reloads the list for another sale status, and the wait lasts
        // until a row from that status shows.
        tabs(list).getTabAt(1).select();
        waitFor(() -> scrollToText(list, "雪花梨") != null);

        tabs(list).getTabAt(0).select();
        // The category picker opens in a separate window, which is why the choice is clicked in
        // lastWindow rather than in the activity.
        list.findViewById(R.id.activity_goods_list_classifyScanTextView).performClick();
        waitFor(() -> true);
        clickNow(lastWindow(), "零食");
        // Both halves are needed: the snack row showing and the banana row gone prove the list was
        // replaced by the filter, not merely added to.
        waitFor(() -> scrollToText(list, "原味薯片") != null && findShown(list.getWindow().getDecorView(), "进口香蕉") == null);
        assertEquals("零食", ((TextView) list.findViewById(R.id.activity_goods_list_classifyScanTextView)).getText().toString());
    }

    @Test
    public void searchOwnGoodsByKeyword() {
        Activity list = openGoodsList();
        EditText search = list.findViewById(R.id.activity_goods_list_searchEditText);
        // Text that is only spaces counts as empty: the search is refused with a toast and no
        // result screen opens.
        search.setText("  ");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入商品名称", lastToast());

        search.setText("苹果");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A real keyword opens a separate result screen instead of filtering this list in place.
        Activity result = next(list);
        waitFor(() -> scrollToText(result, "红富士苹果") != null);
        // The banana row's absence shows that the results were filtered by the keyword.
        assertNull(findShown(result.getWindow().getDecorView(), "进口香蕉"));
    }

    @Test
    public void putOneGoodsItemOffSale() {
        Activity list = openGoodsList();
        // The row's status icon asks for confirmation first, so confirmNow must follow before the
        // success toast can appear.
        listRow(list, "赣南脐橙").findViewById(R.id.item_goods_statusImageView).performClick();
        confirmNow();
        waitFor(() -> "下架成功".equals(lastToast()));
        tabs(list).getTabAt(1).select();
        // The item is now listed under the second tab, which shows the change reached the loaded
        // data and not just the toast.
        waitFor(() -> scrollToText(list, "赣南脐橙") != null);
    }

    @Test
    public void putSeveralGoodsOnSaleAtOnce() {
        Activity list = openGoodsList();
        tabs(list).getTabAt(1).select();
        waitFor(() -> scrollToText(list, "蓝牙耳机") != null);
        // Edit mode is entered through the options menu; only in that mode do the rows' checkbox
        // wrappers take part in a selection.
        shadowOf(list).clickMenuItem(R.id.action_edit);
        waitFor(() -> true);
        View bar = listRow(list, "蓝牙耳机");
        bar.findViewById(R.id.ll_checkbox_wrapper).performClick();
        listRow(list, "雪花梨").findViewById(R.id.ll_checkbox_wrapper).performClick();
        // The on-sale button in the edit bar acts on every ticked row at once, after one
        // confirmation.
        clickNow(list.getWindow().getDecorView(), "上架");
        confirmNow();
        waitFor(() -> "上架成功".equals(lastToast()));
        tabs(list).getTabAt(0).select();
        // Both ticked items must reappear on the first tab, so the batch covered each one.
        waitFor(() -> scrollToText(list, "雪花梨") != null && scrollToText(list, "蓝牙耳机") != null);
    }

    @Test
    public void deleteGoods() {
        Activity list = openGoodsList();
        // Deleting goes through the common confirm dialog, like the single off-sale action.
        listRow(list, "牛肉干").findViewById(R.id.item_goods_deleteImageView).performClick();
        confirmNow();
        waitFor(() -> "删除成功".equals(lastToast()));
        list.findViewById(R.id.activity_goods_list_classifyScanTextView).performClick();
        waitFor(() -> true);
        clickNow(lastWindow(), "零食");
        waitFor(() -> scrollToText(list, "原味薯片") != null);
        // The filter is applied so that the deleted row would show if it still existed; a snack
        // row showing while 牛肉干 is absent proves the deletion.
        assertNull(scrollToText(list, "牛肉干"));
    }

    @Test
    public void changePriceAndStockOfASingleSpecItem() {
        Activity list = openGoodsList();
        // For a single-spec item, the price button opens a dialog rather than the SKU screen used
        // for multi-spec items.
        listRow(list, "进口香蕉").findViewById(R.id.item_goods_edit_priceTextView).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's edit fields are taken in view-tree order: the first is the price and the
        // second is the stock.
        List<EditText> fields = editTexts(dialog.getWindow().getDecorView(), new ArrayList<>());
        fields.get(0).setText("8.80");
        fields.get(1).setText("66");
        clickNow(dialog.getWindow().getDecorView(), "确定");
        // The row shows the price after a ￥ sign and the stock after 库存, so both new values must
        // reach the list.
        waitFor(() -> scrollToText(list, "￥8.80") != null && scrollToText(list, "库存66") != null);
    }

    @Test
    public void renameAnItemFromTheList() {
        Activity list = openGoodsList();
        listRow(list, "海南芒果").findViewById(R.id.item_goods_edit_nameImageView).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The rename dialog has its name field as its first EditText.
        editTexts(dialog.getWindow().getDecorView(), new ArrayList<>()).get(0).setText("海南小台芒");
        clickNow(dialog.getWindow().getDecorView(), "确定");
        waitFor(() -> scrollToText(list, "海南小台芒") != null);
    }

    @Test
    public void changePriceAndStockOfEachSkuOfAMultiSpecItemPageByPage() {
        // Ten SKUs with ids 3 to 12 are appended to the stored record before the list opens. Each
        // spec_names joins colour and size with </br>, which the SKU screen shows as " + ", for
        // example 灰色 + 12号.
        com.alibaba.fastjson.JSONArray all = goodsNamed("纯棉T恤").getJSONArray("sku_list");
        for (int i = 3; i <= 12; i++) {   // 12 SKUs: more than the stand-in's page of 10
            all.add(com.alibaba.fastjson.JSON.parseObject("{sku_id:'" + i + "',spec_names:'灰色</br>" + i + "号',goods_price:'49.00',goods_number:'1'}"));
        }
        Activity list = openGoodsList();
        listRow(list, "纯棉T恤").findViewById(R.id.item_goods_edit_priceTextView).performClick();
        // A multi-spec item's price button opens its own SKU screen instead of a dialog.
        Activity skus = next(list);
        waitFor(() -> scrollToText(skus, "黑色 + M") != null);
        // The SKU appended last, at i = 12, can only be seen after more pages load, so finding it
        // proves the paging.
        waitFor(() -> scrollToText(skus, "灰色 + 12号") != null);   // scrolling to the bottom brings the second page
        // The fields are searched only inside that SKU's row, so the first one is that row's
        // price.
        List<EditText> fields = editTexts(listRow(skus, "灰色 + 12号"), new ArrayList<>());
        fields.get(0).requestFocus();
        fields.get(0).setText("39.00");
        tap(skus.findViewById(R.id.tv_confirm_button));
        waitFor(() -> "修改成功".equals(lastToast()) && skus.isFinishing());
        // With twelve SKUs, index 11 is the entry added for i = 12, and its stored price proves
        // the edit was sent for the right SKU.
        assertEquals("39.00", all.getJSONObject(11).getString("goods_price"));
    }

    @Test
    public void batchSetPricingMode() {
        Activity list = openGoodsList();
        shadowOf(list).clickMenuItem(R.id.action_edit);
        waitFor(() -> true);
        listRow(list, "原味薯片").findViewById(R.id.ll_checkbox_wrapper).performClick();
        // 更多 opens a popup window of further batch actions, so the action is clicked in
        // lastWindow.
        clickNow(list.getWindow().getDecorView(), "更多");
        waitFor(() -> true);
        clickNow(lastWindow(), "计价方式");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The pricing-mode choice is made inside the dialog before its confirm button sends it.
        clickNow(dialog.getWindow().getDecorView(), "计重");
        dialog.findViewById(R.id.dialog_style_one_dialogStyleOneConfirmButton).performClick();
        waitFor(() -> "设置成功".equals(lastToast()));
    }

    @Test
    public void chooseHowToAddGoods() {
        Activity root = loginToMainScreen();
        tapOn(root.getWindow().getDecorView(), "发布商品");
        Activity choice = next(root);
        waitFor(() -> true);
        // All three ways of adding goods must be visible on the chooser before one is taken.
        assertTrue(choice.findViewById(R.id.fragment_choice_publish_goods_system_goods_importRelativeLayout).isShown());
        assertTrue(choice.findViewById(R.id.fragment_choice_publish_goods_add_goodsRelativeLayout).isShown());
        assertTrue(choice.findViewById(R.id.fragment_choice_publish_goods_productCollectionRelativeLayout).isShown());
        choice.findViewById(R.id.fragment_choice_publish_goods_system_goods_importRelativeLayout).performClick();
        Activity system = next(choice);
        waitFor(() -> scrollToText(system, "库存款纸巾") != null);
    }

    @Test
    public void importAnItemFromTheSystemGoodsLibrary() {
        Activity system = openChoice(R.id.fragment_choice_publish_goods_system_goods_importRelativeLayout);
        waitFor(() -> scrollToText(system, "库存款纸巾") != null);
        tapOn(listRow(system, "库存款纸巾"), "导入");
        Activity form = next(system);
        EditText price = form.findViewById(R.id.fragment_goods_import_goods_price_valueEditText);
        // The import form arrives with the library item's price, 12.00, already filled in.
        assertEquals("12.00", price.getText().toString());
        tap(form.findViewById(R.id.tv_confirm_button));
        // Confirming without a stock is refused with a toast, and the form stays open for the rest
        // of the steps.
        assertEquals("请输入商品库存", lastToast());
        ((EditText) form.findViewById(R.id.fragment_goods_import_goods_inventory_valueEditText)).setText("30");
        tap(form.findViewById(R.id.fragment_goods_import_shipping_templatesRelativeLayout));
        Activity freight = next(form);
        waitFor(() -> scrollToText(freight, "全国包邮") != null);
        tapOn(freight.getWindow().getDecorView(), "全国包邮");
        // returnResult hands the freight picker's result back to the form, as finishing the picker
        // would.
        returnResult(form, freight);
        tap(form.findViewById(R.id.tv_confirm_button));
        waitFor(() -> "导入成功".equals(lastToast()) && form.isFinishing());
        // Once imported, the library row offers 重新导入, showing that the list refreshed after the
        // form closed.
        waitFor(() -> scrollToText(system, "重新导入") != null);
        // The stored record, not only the toast, must carry the freight template that was chosen.
        assertEquals("25", goodsNamed("库存款纸巾").getString("freight_id"));
    }

    @Test
    public void collectGoodsFromTheCloudProductLibrary() {
        Activity cloud = openChoice(R.id.fragment_choice_publish_goods_productCollectionRelativeLayout);
        waitFor(() -> scrollToText(cloud, "云库充电宝") != null);
        tapOn(listRow(cloud, "云库充电宝"), "导入");
        Activity form = next(cloud);
        View screen = form.getWindow().getDecorView();
        waitFor(() -> scrollToText(form, "立即导入") != null);
        tapOn(screen, "立即导入");
        // Importing without a category is refused with a toast before any other check.
        assertEquals("请选择商品分类", lastToast());
        tapOn(screen, "放入商品分类");
        Activity tree = next(form);
        // The category tree is walked one level at a time, and each level is waited for because it
        // loads after the previous tap.
        for (String name : new String[] {"食品", "零食"}) {
            waitFor(() -> scrollToText(tree, name) != null);
            tapOn(tree.getWindow().getDecorView(), name);
        }
        returnResult(form, tree);
        pick(form, "放入商品类型", "食品");
        pick(form, "运费模板", "全国包邮");
        tapOn(screen, "立即导入");
        waitFor(() -> "导入成功".equals(lastToast()) && form.isFinishing());
        // The chosen category and freight template are both checked in the stored record of the
        // collected goods.
        assertEquals("12", goodsNamed("云库充电宝").getString("cat_id"));
        assertEquals("25", goodsNamed("云库充电宝").getString("freight_id"));
    }

    @Test
    public void batchSetTagUnitOrFreightTemplate() {
        Activity list = openGoodsList();
        batch(list, "打标签", "原味薯片");
        // dialogShowing waits until the latest dialog is up and shows the tag, so the tap cannot
        // land on a dialog that has not opened yet.
        View tags = dialogShowing("热卖");
        tapOn(tags, "热卖");
        tap(tags.findViewById(R.id.dialog_style_one_dialogStyleOneConfirmButton));
        waitFor(() -> "设置成功".equals(lastToast()));
        // The tag's id in the record confirms that the selected tag was saved.
        assertEquals("2", goodsNamed("原味薯片").getString("tag_id"));
    }

    @Test
    public void batchSetMinimumOrderQuantity() {
        Activity list = openGoodsList();
        batch(list, "最小起订量", "原味薯片");
        View dialog = dialogShowing("最小起订量设置");
        EditText field = dialog.findViewById(R.id.dialog_input_editText);
        // Zero is refused with a toast and the dialog stays open, so the same field is simply set
        // again.
        field.setText("0");
        tap(dialog.findViewById(R.id.dialog_input_confirmButton));
        // The confirm goes through tap, so the toast is checked at once without a waitFor.
        assertEquals("必须不小于1", lastToast());
        field.setText("6");
        tap(dialog.findViewById(R.id.dialog_input_confirmButton));
        waitFor(() -> "设置成功".equals(lastToast()));
        assertEquals("6", goodsNamed("原味薯片").getString("goods_moq"));
    }

    @Test
    public void batchAdjustPriceByAnOperator() {
        Activity list = openGoodsList();
        batch(list, "调整价格", "原味薯片");
        View dialog = dialogShowing("确定");
        tap(dialog.findViewById(R.id.dialog_confirmTextView));
        assertEquals("请输入价格变动", lastToast());
        ((EditText) dialog.findViewById(R.id.dialog_edit_priceEditText)).setText(".");
        tap(dialog.findViewById(R.id.dialog_confirmTextView));
        assertEquals("请输入价格变动", lastToast());
        ((android.widget.Spinner) dialog.findViewById(R.id.spinner)).setSelection(2);
        ((EditText) dialog.findViewById(R.id.dialog_edit_priceEditText)).setText("2");
        // The operator is taken from the spinner's third position, and with the amount 2 the
        // stored price becomes 13.00.
        tap(dialog.findViewById(R.id.dialog_confirmTextView));
        waitFor(() -> "设置成功".equals(lastToast()));
        assertEquals("13.00", goodsNamed("原味薯片").getString("goods_price"));
    }

    @Test
    public void batchAdjustSearchKeywords() {
        Activity list = openGoodsList();
        batch(list, "调整关键词", "原味薯片");
        View dialog = dialogShowing("确定");
        tap(dialog.findViewById(R.id.dialog_confirmTextView));
        assertEquals("关键词不能为空", lastToast());
        ((EditText) dialog.findViewById(R.id.dialog_input_editText)).setText("膨化 零食");
        tap(dialog.findViewById(R.id.dialog_confirmTextView));
        waitFor(() -> "设置成功".equals(lastToast()));
        assertEquals("膨化 零食", goodsNamed("原味薯片").getString("keywords"));
    }

    @Test
    public void batchSetSelfPickupTimeout() {
        Activity list = openGoodsList();
        // Two goods are ticked, so the setting must reach both records, which the loop below
        // checks one by one.
        batch(list, "调整自提超时期限", "原味薯片", "坚果礼盒");
        View dialog = dialogShowing("确定");
        tap(dialog.findViewById(R.id.dialog_confirmTextView));
        assertEquals("时间不能为空", lastToast());
        ((android.widget.Spinner) dialog.findViewById(R.id.spinner)).setSelection(1);
        ((EditText) dialog.findViewById(R.id.dialog_edit_priceEditText)).setText("3");
        tap(dialog.findViewById(R.id.dialog_confirmTextView));
        waitFor(() -> "设置成功".equals(lastToast()));
        for (String name : new String[] {"原味薯片", "坚果礼盒"}) {
            // Spinner position 1 is stored as pickup_timeout_type "1", and the typed value is
            // stored as pickup_timeout.
            assertEquals("1", goodsNamed(name).getString("pickup_timeout_type"));
            assertEquals("3", goodsNamed(name).getString("pickup_timeout"));
        }
    }

    @Test
    public void replaceAnItemsMainImageFromTheList() {
        Activity list = openGoodsList();
        // The row's image button starts the pick-and-upload path that pickImage drives.
        pickImage(list, listRow(list, "泰国榴莲").findViewById(R.id.item_goods_edit_imgTextView));
        waitFor(() -> "修改成功".equals(lastToast()));
        assertTrue(goodsNamed("泰国榴莲").getString("goods_image").endsWith(".jpg"));   // the uploaded crop, not goods/1004.png
    }

    @Test
    public void viewAGoodsImageFullSize() {
        Activity list = openGoodsList();
        // Tapping the row's image opens a viewer holding that one image.
        tap(listRow(list, "进口香蕉").findViewById(R.id.item_goodsImageView));
        Activity viewer = next(list);
        androidx.viewpager.widget.ViewPager pager = viewer.findViewById(R.id.fragment_goods_original_thumb);
        assertEquals(1, pager.getAdapter().getCount());
        // Tapping the single page closes the viewer.
        tap(pager.getChildAt(0));
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void findOwnGoodsByAScannedBarcode() {
        Activity list = openGoodsList();
        // The camera permission is granted before the scan button is tapped, so the scan screen
        // can open.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        tap(list.findViewById(R.id.activity_goods_list_scanTextView));
        Activity scan = next(list);
        // a web link without goods_id finds nothing, and says so
        scan(scan, "http://seller.shop.test/shop.html");
        assertEquals("未找到相关信息，请仔细核对二维码/条形码并重新扫描或输入", lastToast());
        // The main looper's clock moves on one second, so work posted by the first scan that falls
        // due in that time runs before the barcode is fed.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // A barcode matching an item opens a result screen that holds only that item.
        scan(scan, "6900000001003");
        Activity found = next(scan);
        waitFor(() -> scrollToText(found, "赣南脐橙") != null);
        assertNull(findShown(found.getWindow().getDecorView(), "进口香蕉"));
    }

    // ---- the way there ----

    private static Activity openChoice(int entry) {
        // The shared path to the publish chooser: it logs in, taps 发布商品 and clicks the given
        // entry, then returns the screen that entry opens.
        Activity root = loginToMainScreen();
        tapOn(root.getWindow().getDecorView(), "发布商品");
        Activity choice = next(root);
        waitFor(() -> true);
        choice.findViewById(entry).performClick();
        return next(choice);
    }

    /** In edit mode, ticks the row and picks the action from 更多. */
    private static void batch(Activity list, String action, String... goods) {
        shadowOf(list).clickMenuItem(R.id.action_edit);
        waitFor(() -> true);
        for (String name : goods) {
            // Each named row is ticked in turn; with no names, the action opens with nothing
            // selected.
            tap(listRow(list, name).findViewById(R.id.ll_checkbox_wrapper));
        }
        tapOn(list.getWindow().getDecorView(), "更多");
        tapOn(lastWindow(), action);
    }

    /** The window of the dialog shown last, once it shows the text. */
    private static View dialogShowing(String text) {
        // The checks run in order so that null or not-yet-showing dialogs are passed over before
        // their views are searched.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && findShown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Opens the chooser the form's row names, picks the text there and hands the result back. */
    private static void pick(Activity form, String row, String text) {
        // The row's chooser opens as its own activity, and its result has to be handed back to the
        // form by returnResult.
        tapOn(form.getWindow().getDecorView(), row);
        Activity chooser = next(form);
        waitFor(() -> scrollToText(chooser, text) != null);
        tapOn(chooser.getWindow().getDecorView(), text);
        returnResult(form, chooser);
    }

    private static Activity openGoodsList() {
        // Every goods-list test starts here, from a fresh login through the 商品管理 entry.
        Activity root = loginToMainScreen();
        tapOn(root.getWindow().getDecorView(), "商品管理");
        Activity list = next(root);
        // The banana row showing marks the first page as loaded, and the tests build on it.
        waitFor(() -> findShown(list.getWindow().getDecorView(), "进口香蕉") != null);
        return list;
    }

    /** A finger drags the list up and lifts. */
    private static void swipeUp(View view) {
        // Worked out: the drag starts 5 px above the bottom edge and makes ten moves of 20 px, one
        // every 50 ms. It lifts at 600 ms, 200 px above the start.
        long t = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() - 5f;
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 50, android.view.MotionEvent.ACTION_MOVE, x, y - i * 20, 0));
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 600, android.view.MotionEvent.ACTION_UP, x, y - 200, 0));
        // Twenty idles of 100 ms give the fling and any page load two seconds of looper time.
        for (int j = 0; j < 20; j++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
    }

    private static void confirmNow() {
        // The latest dialog must be the common confirm dialog; its button is clicked directly,
        // without the tap guard.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_confirm_confirmButton).performClick();
    }

    private static TabLayout tabs(Activity activity) {
        // The first TabLayout under the decor view is taken as the status tabs.
        return byType(activity.getWindow().getDecorView(), TabLayout.class);
    }

    /** The list row showing the text. */
    private static View listRow(Activity activity, String text) {
        View view = scrollToText(activity, text);
        // Rows are direct children of the RecyclerView, so climbing until the parent is the list
        // yields the whole row, whose own buttons are then found by id.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Clicks the view showing the text (or the nearest view holding it with a click listener) at once, with no wait for the tap guard. */
    private static void clickNow(View root, String text) {
        // Use this where the app's tap guard need not be passed, for example several clicks in
        // quick succession inside a dialog.
        handlerOf(root, text).performClick();
    }

    /** Taps the view showing the text as a person would (a tap at a time, past the app's double-tap guards). */
    private static void tapOn(View root, String text) {
        tap(handlerOf(root, text));
    }

    /** The view showing the text (scrolled to), or the nearest view around it with a click listener. */
    private static View handlerOf(View root, String text) {
        View view = scrollToText(root, text);
        if (view == null) {
            // A missing text fails the test with every visible text listed, so the message shows
            // what the screen held instead.
            throw new AssertionError("没有看到：" + text + "\n" + visibleTexts(root));
        }
        // The climb stops at the top view when nothing clickable wraps the text, and that top view
        // is then returned.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }
}
