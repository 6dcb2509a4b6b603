/*
 * Drives the seller app under Robolectric from login to the main screen, then through the shop
 * tab, the share menu, the settings tab and the address library, checking each change in the JSON
 * that data() returns and in its shop, shop_config and trade_config objects. Each test starts with
 * loginToMainScreen, clicks views by their visible label, follows each started screen with next,
 * and hands that screen's result back to its opener with returnResult. waitFor covers values that
 * change only after later work, such as saves and list loads. Where a screen needs the outside map
 * service, the test answers its started intent directly with receiveResult, carrying the picked
 * place. The h2000dp qualifier gives a screen 2000dp tall.
 */
package com.quatevex.yishopseller;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.constant.ParamKey;

import static com.quatevex.yishopseller.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Shop settings, the address library, trade settings and promoting the shop, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ShopSettingsTest extends AppTestSupport {

    /**
     * Each of the three share channels reopens the share menu before picking its item.
     */
    @Test
    public void promoteTheShop() {
        Activity root = loginToMainScreen();
        click(root, "分享");
        // The share menu is a dialog, so its items are searched in the latest dialog's decor view,
        // not in the activity.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "复制链接");
        ClipboardManager clipboard = (ClipboardManager) root.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the suffix of the copied link is checked, so the host part in front of the shop
        // page path may be anything.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("/shop/1.html"));

        click(root, "分享");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "短信");
        // getNextStartedActivity takes the intent the SMS item started; it must be ACTION_SENDTO
        // and carry the same link in its sms_body extra.
        Intent sms = shadowOf(root).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertTrue(sms.getStringExtra("sms_body").endsWith("/shop/1.html"));

        click(root, "分享");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "二维码");
        // The QR item shows a dialog holding the shop's name and a picture that must load, not the
        // error image.
        assertTrue(visibleTexts(ShadowDialog.getLatestDialog()).contains(shop().getString("shop_name")));
        assertShowsTheLoadedImage(ShadowDialog.getLatestDialog());
    }

    @Test
    public void editTheShopsTextFields() {
        Activity root = loginToMainScreen();
        View page = shopTab(root);
        click(page, "店铺名称");
        Activity edit = next(root);
        EditText input = edit.findViewById(R.id.fragment_shop_config_edit_contentEditText);
        // A name made only of a space counts as empty: the confirm tap is refused with a toast and
        // nothing is saved.
        input.setText(" ");
        tap(edit.findViewById(R.id.tv_confirm_button));
        assertEquals("店铺名称不能为空", latestToast());

        input.setText("新名字小店");
        tap(edit.findViewById(R.id.tv_confirm_button));
        // Waits for the saved name to reach the shop data; only then is the edit screen's result
        // handed back to root.
        waitFor(() -> "新名字小店".equals(shop().getString("shop_name")));
        returnResult(root, edit);
        assertEquals("新名字小店", shop().getString("shop_name"));
        // After the result comes back, the shop page itself must show the new name.
        assertNotNull(findVisible(page, "新名字小店"));

        click(page, "店铺客服电话");
        edit = next(root);
        ((EditText) edit.findViewById(R.id.fragment_shop_config_edit_contentEditText)).setText("0571-12345678");
        tap(edit.findViewById(R.id.tv_confirm_button));
        returnResult(root, edit);
        assertEquals("0571-12345678", shop().getString("service_tel"));
    }

    @Test
    public void editTheShopWhileTheHomeTabIsHidden() {
        // Hides the first tab in app_info.tab_data before login, so the tabs are built without it;
        // the shop page must still refresh after the edit.
        data().getJSONObject("app_info").getJSONArray("tab_data").getJSONObject(0).put("is_show", false);
        Activity root = loginToMainScreen();
        View page = shopTab(root);
        click(page, "店铺名称");
        Activity edit = next(root);
        ((EditText) edit.findViewById(R.id.fragment_shop_config_edit_contentEditText)).setText("新名字小店");
        tap(edit.findViewById(R.id.tv_confirm_button));
        waitFor(() -> "新名字小店".equals(shop().getString("shop_name")));
        returnResult(root, edit);
        assertNotNull(findVisible(page, "新名字小店"));
    }

    @Test
    public void changeTheShopsImages() throws Exception {
        Activity root = loginToMainScreen();
        View page = shopTab(root);
        // The storage permission is granted before the album item is chosen.
        shadowOf(root.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(page, "店铺Logo");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册");
        Intent pick = shadowOf(root).getNextStartedActivity();
        // Choosing the album starts an ACTION_GET_CONTENT picker, whose intent is kept so its
        // result can be sent back.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // the picked picture: a small PNG in the app's cache
        File png = new File(root.getCacheDir(), "logo.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A 60 by 20 ARGB_8888 bitmap written as PNG; the quality value 100 is ignored for
            // PNG.
            Bitmap.createBitmap(60, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker's result carries the file URI of that PNG.
        shadowOf(root).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The screen started after the pick is finished at once with its result, unchanged.
        returnResult(root, next(root));
        // The logo only counts as uploaded once shop_logo holds a path that starts with "upload/".
        waitFor(() -> shop().getString("shop_logo").startsWith("upload/"));
    }

    @Test
    public void setBusinessHours() {
        Activity root = loginToMainScreen();
        View page = shopTab(root);
        click(page, "营业时间");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "每天重复");
        Activity hours = next(root);
        // Confirms the daily hours without changing them, which saves opening_type "1" and an end
        // hour of "21" in the first entry.
        tap(hours.findViewById(R.id.button));
        returnResult(root, hours);
        assertEquals("1", config().getString("opening_type"));
        assertEquals("21", config().getJSONArray("opening_hour").getJSONObject(0).getJSONArray("end_hour").getString(0));

        click(page, "每天重复");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "每周重复");
        Activity weekly = next(root);
        // Opens the weekday dialog; picking 周一 and 周三 saves the week as ["1","3"].
        tap(weekly.findViewById(R.id.ll_week));
        View days = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(days, "周一");
        click(days, "周三");
        tap(days.findViewById(R.id.fragment_week_confirmButton));
        tap(weekly.findViewById(R.id.fragment_business_hour_item_endTextView));
        TimePickerDialog end = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The end time is set to 18:00 through updateTime and takes effect only when the positive
        // button is tapped.
        end.updateTime(18, 0);
        tap(end.getButton(DialogInterface.BUTTON_POSITIVE));
        tap(weekly.findViewById(R.id.button));
        returnResult(root, weekly);
        assertEquals("2", config().getString("opening_type"));
        // toJSONString compares the whole week array at once, so both order and string form of the
        // days must match.
        assertEquals("[\"1\",\"3\"]", config().getJSONArray("opening_hour").getJSONObject(0).getJSONArray("week").toJSONString());

        click(page, "每周重复");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "全天");
        // Choosing 全天 saves opening_type "0" straight from the menu, with no extra screen.
        waitFor(() -> "0".equals(config().getString("opening_type")));
        assertNotNull(findVisible(page, "全天"));
    }

    @Test
    public void setTheShopsSaleStatus() {
        Activity root = loginToMainScreen();
        View page = shopTab(root);
        click(page, "店铺状态");
        Dialog menu = ShadowDialog.getLatestDialog();
        // The third item of the bottom menu opens the status screen; confirming it with a reason
        // saves shop_sale_status 2 and that reason as close_desc.
        tap(menu.findViewById(R.id.dialog_bottom_thirdItemTextView));
        Activity status = next(root);
        ((EditText) status.findViewById(R.id.et_desc)).setText("店铺装修中，暂停营业");
        tap(status.findViewById(R.id.tv_confirm_button));
        returnResult(root, status);
        assertEquals(2, config().getIntValue("shop_sale_status"));
        assertEquals("店铺装修中，暂停营业", config().getString("close_desc"));
    }

    @Test
    public void setTheShopsRegion() {
        Activity root = loginToMainScreen();
        View page = shopTab(root);
        click(page, "联系地址");
        Activity region = next(root);
        // Each region level shows up only after the level above is picked, so every name is
        // awaited before it is clicked.
        for (String name : new String[]{"浙江省", "杭州市", "滨江区"}) {
            waitFor(() -> findVisible(region.getWindow().getDecorView(), name) != null);
            click(region, name);
        }
        returnResult(root, region);
        // Picking province, city and district saves their three codes joined by commas, and the
        // page shows the three names joined by spaces.
        assertEquals("33,01,08", config().getString("region_code"));
        assertNotNull(findVisible(page, "浙江省 杭州市 滨江区"));

        click(page, "获取店铺精确位置");
        Activity map = next(root);
        assertNotNull(map.findViewById(R.id.fragment_select_address_input));
        // the map's tiles and place search need the outside map service: the place a person picked comes back
        shadowOf(root).receiveResult(map.getIntent(), Activity.RESULT_OK, new Intent()
                .putExtra(ParamKey.KEY_TITLE.getKeyName(), "江南大道200号")
                .putExtra(ParamKey.KEY_LONGITUDE.getKeyName(), "120.21")
                .putExtra(ParamKey.KEY_LATITUDE.getKeyName(), "30.21"));
        waitFor(() -> "120.21".equals(config().getString("shop_lng")));
        // Joining address and shop_lat lets one assertion check both values sent back by the map
        // result.
        assertEquals("江南大道200号 30.21", config().getString("address") + " " + config().getString("shop_lat"));
    }

    @Test
    public void showOrHidePricesToBuyers() {
        Activity root = loginToMainScreen();
        View page = shopTab(root);
        String before = config().getString("show_price");
        click(page, "金额是否展示");
        // Only a change of show_price is checked, so the test passes whichever value it starts
        // from.
        waitFor(() -> !before.equals(config().getString("show_price")));
    }

    @Test
    public void showTheShopsQrCode() {
        Activity root = loginToMainScreen();
        View page = shopTab(root);
        click(page, "店铺二维码");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(visibleTexts(dialog).contains(shop().getString("shop_name")));
        assertShowsTheLoadedImage(dialog);
    }

    @Test
    public void manageTheAddressLibrary() {
        Activity root = loginToMainScreen();
        click(root.findViewById(R.id.activity_root_tabWrapperLinearLayout), "设置");
        click(root.findViewById(R.id.activity_root_viewPager), "店铺地址");
        Activity list = next(root);
        View screen = list.getWindow().getDecorView();
        waitFor(() -> findVisible(screen, "李四") != null);
        // The first row's delete is refused with a toast while it is the default address, and
        // nothing is removed.
        click(row(screen, "张三"), "删除");
        assertEquals("默认地址无法删除", lastToast());

        click(row(screen, "李四"), "设为默认");
        // Making 李四 the default sets is_default on the second entry of addresses.
        waitFor(() -> data().getJSONArray("addresses").getJSONObject(1).getBooleanValue("is_default"));

        click(row(screen, "张三"), "删除");
        // Once it is no longer the default, deleting 张三 asks for confirmation first.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_confirm_confirmButton));
        waitFor(() -> data().getJSONArray("addresses").size() == 1);
        // The list must drop the deleted row as well as the data entry.
        waitFor(() -> findVisible(screen, "张三") == null);
    }

    @Test
    public void addOrEditAnAddressInTheLibrary() {
        Activity root = loginToMainScreen();
        shadowOf(root.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        click(root.findViewById(R.id.activity_root_tabWrapperLinearLayout), "设置");
        click(root.findViewById(R.id.activity_root_viewPager), "店铺地址");
        Activity list = next(root);
        View screen = list.getWindow().getDecorView();
        waitFor(() -> findVisible(screen, "李四") != null);
        tap(list.findViewById(R.id.tv_add_address));
        Activity edit = next(list);
        ((EditText) edit.findViewById(R.id.et_consignee)).setText("王五");
        ((EditText) edit.findViewById(R.id.et_mobile)).setText("1380000");
        tap(edit.findViewById(R.id.tv_confirm_button));
        // A seven-digit mobile number is refused with a toast before the region or address is set.
        assertEquals("手机号码是无效的", latestToast());
        ((EditText) edit.findViewById(R.id.et_mobile)).setText("13800000003");
        tap(edit.findViewById(R.id.tv_region_code));
        Activity region = next(edit);
        for (String name : new String[]{"浙江省", "宁波市", "海曙区"}) {
            waitFor(() -> findVisible(region.getWindow().getDecorView(), name) != null);
            click(region, name);
        }
        // The region screen is started from the edit screen, so its result goes back to edit, not
        // to root.
        returnResult(edit, region);
        tap(edit.findViewById(R.id.tv_address_detail));
        // the map screen needs the map service: it answers with the place a person picked there
        Intent map = shadowOf(edit).getNextStartedActivity();
        shadowOf(edit).receiveResult(map, Activity.RESULT_OK, new Intent()
                .putExtra(ParamKey.KEY_TITLE.getKeyName(), "天一广场")
                .putExtra(ParamKey.KEY_LONGITUDE.getKeyName(), "121.55")
                .putExtra(ParamKey.KEY_LATITUDE.getKeyName(), "29.87"));
        tap(edit.findViewById(R.id.tv_confirm_button));
        // The new address is appended after the two existing ones, so it is read back at index 2.
        waitFor(() -> data().getJSONArray("addresses").size() == 3);
        JSONObject added = data().getJSONArray("addresses").getJSONObject(2);
        assertEquals("33,02,03 天一广场 121.55", added.getString("region_code") + " " + added.getString("address_detail") + " " + added.getString("shop_lng"));

        waitFor(() -> findVisible(screen, "王五") != null);
        click(row(screen, "王五"), "编辑");
        Activity edit2 = next(list);
        EditText consignee = edit2.findViewById(R.id.et_consignee);
        // The edit screen fills its fields after it opens, so the old name is awaited before it is
        // overwritten.
        waitFor(() -> "王五".equals(consignee.getText().toString()));
        consignee.setText("王小五");
        tap(edit2.findViewById(R.id.tv_confirm_button));
        // added was read before the edit, so this passes only if the edit changes that same entry
        // in place; the untouched detail must stay as it was.
        waitFor(() -> "王小五".equals(added.getString("consignee")));
        assertEquals("天一广场", added.getString("address_detail"));
    }

    @Test
    public void configureTradeSettings() {
        Activity root = loginToMainScreen();
        click(root.findViewById(R.id.activity_root_tabWrapperLinearLayout), "设置");
        click(root.findViewById(R.id.activity_root_viewPager), "交易设置");
        // 交易设置 opens a menu dialog whose 接单设置 item starts the trade screen.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "接单设置");
        Activity trade = next(root);
        waitFor(() -> findVisible(trade.getWindow().getDecorView(), "启用接单") != null);
        click(trade, "启用接单");
        tap(trade.findViewById(R.id.button));
        // Turning the switch on and saving sets take_enable to "1" in trade_config.
        waitFor(() -> "1".equals(trade().getString("take_enable")));
    }

    /**
     * The shop object inside data(), read again on each call so that waits see later changes.
     */
    private static JSONObject shop() {
        return data().getJSONObject("shop");
    }

    /**
     * The shop_config object inside data(), holding hours, status, region, location and price
     * display.
     */
    private static JSONObject config() {
        return data().getJSONObject("shop_config");
    }

    /**
     * The trade_config object inside data().
     */
    private static JSONObject trade() {
        return data().getJSONObject("trade_config");
    }

    /** The QR dialog's image, once loaded, is the picture from the server, not the load-error image. */
    private static void assertShowsTheLoadedImage(Dialog dialog) {
        // The image is set only once it loads, so the drawable is awaited first.
        ImageView qr = dialog.findViewById(R.id.dialog_qrcode_qrCodeImageView);
        waitFor(() -> qr.getDrawable() != null);
        // Decodes pl_image, the error image, and compares only the top-left pixel against the
        // loaded bitmap; the check relies on the two differing there.
        Bitmap error = BitmapFactory.decodeResource(dialog.getContext().getResources(), R.mipmap.pl_image);
        assertNotEquals(error.getPixel(0, 0), ((BitmapDrawable) qr.getDrawable()).getBitmap().getPixel(0, 0));
    }

    /** Opens the 店铺 tab and waits for the shop's settings; returns the tab pages. */
    private static View shopTab(Activity root) {
        click(root.findViewById(R.id.activity_root_tabWrapperLinearLayout), "店铺");
        View page = root.findViewById(R.id.activity_root_viewPager);
        // The 店铺名称 label shows up only once the shop settings are loaded, so it marks the page as
        // ready.
        waitFor(() -> findVisible(page, "店铺名称") != null);
        return page;
    }
}
