/*
 * Drives the goods form end to end under Robolectric: from the main screen to a new or existing
 * item, through its category tree, specifications and SKUs, attributes, props, freight, images and
 * virtual or wholesale settings, to publishing. Each sub-screen is started from the form, and its
 * choice comes back through returnResult; the extended categories are the exception, since their
 * result is dispatched by request code through the ActivityResultRegistry. Validation is checked
 * by tapping publish until each toast clears, in the order the form checks fields. What was saved
 * is checked in the server's goods data through goodsNamed. The private helpers at the end hold
 * the shared paths: opening the new or edit form, choosing a category and leaving a just-published
 * item.
 */
package com.quatevex.yishopseller;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.yzkj.business.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static com.quatevex.yishopseller.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Publishing and editing a goods item, with its category, specs, props, freight and images, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PublishGoodsTest extends AppTestSupport {

    @Test
    public void publishANewGoodsItem() {
        Activity root = loginToMainScreen();
        Activity form = openNewForm(root);
        // The empty form is published again after each fix, so the toasts show the form's check
        // order: image, name, category, shop price, stock.
        tap(form.findViewById(R.id.fragment_publish_goods_publishTextView));
        assertEquals("请上传商品图片", latestToast());
        pickImage(form, form.findViewById(R.id.fragment_publish_goods_addImageView));
        // The detail image layout shows once the picked image is in, so the next toast concerns
        // the name.
        waitFor(() -> form.findViewById(R.id.fragment_publish_goods_detailImageLayout).isShown());
        tap(form.findViewById(R.id.fragment_publish_goods_publishTextView));
        assertEquals("请输入商品名称", latestToast());
        ((EditText) form.findViewById(R.id.fragment_publish_goods_titleEditText)).setText("巴西牛油果");
        tap(form.findViewById(R.id.fragment_publish_goods_publishTextView));
        assertEquals("请选择商品分类", latestToast());
        chooseCategory(form, "食品", "水果", "进口水果");
        tap(form.findViewById(R.id.fragment_publish_goods_publishTextView));
        assertEquals("请输入店铺价", latestToast());
        ((EditText) form.findViewById(R.id.fragment_publish_goods_shopPriceEditText)).setText("25.80");
        tap(form.findViewById(R.id.fragment_publish_goods_publishTextView));
        assertEquals("请输入库存", latestToast());
        ((EditText) form.findViewById(R.id.fragment_publish_goods_inventoryEditText)).setText("30");
        tap(form.findViewById(R.id.fragment_publish_goods_publishTextView));
        publishedAndLeave(form);
        JSONObject goods = goodsNamed("巴西牛油果");
        // 食品>水果>进口水果 is stored as category 111, the price keeps its two decimals and the image
        // path starts with upload/.
        assertEquals("111", goods.getString("cat_id"));
        assertEquals("25.80", goods.getString("goods_price"));
        assertEquals("30", goods.getString("goods_number"));
        assertTrue(goods.getString("goods_image").startsWith("upload/"));
        Activity list = openGoodsList(root);
        waitFor(() -> scrollToText(list, "巴西牛油果") != null);   // on the second page, which comes on scrolling
    }

    @Test
    public void editAnExistingGoodsItem() {
        Activity form = openEditForm("赣南脐橙");
        EditText name = form.findViewById(R.id.fragment_publish_goods_titleEditText);
        assertEquals("15.00", ((EditText) form.findViewById(R.id.fragment_publish_goods_shopPriceEditText)).getText().toString());
        // The edit form arrives filled with the item's price and full category path.
        assertEquals("食品>水果>国产水果", textOf(form, R.id.fragment_publish_goods_goodsCategoryValueTextView));
        name.setText("赣南脐橙（大果）");
        ((EditText) form.findViewById(R.id.fragment_publish_goods_inventoryEditText)).setText("75");
        tap(form.findViewById(R.id.fragment_publish_goods_publishTextView));
        // Waiting for both the toast and finishing confirms that a successful edit closes the
        // form.
        waitFor(() -> "编辑成功".equals(latestToast()) && form.isFinishing());
        JSONObject goods = goodsNamed("赣南脐橙（大果）");
        assertEquals("75", goods.getString("goods_number"));
    }

    @Test
    public void chooseTheGoodsCategory() {
        Activity form = openNewForm(loginToMainScreen());
        tap(form.findViewById(R.id.fragment_publish_goods_goodsSpecificationLinearLayout));
        // Specifications stay locked until a category is chosen.
        assertEquals("请先选择商品分类", latestToast());
        tap(form.findViewById(R.id.fragment_publish_goods_goodsCategoryLayout));
        Activity tree = next(form);
        see(tree, "食品");
        click(tree, "食品");
        see(tree, "零食");
        // The third level covers the second: its categories are no longer shown.
        click(tree, "水果");
        see(tree, "进口水果");
        assertFalse(visibleTexts(tree).contains("零食"));
        // 全部 is clicked inside the category RecyclerView, which goes back to the top level so that
        // 服饰 can be chosen.
        click(tree.findViewById(R.id.activity_category_categoryRecyclerView), "全部");
        click(tree, "服饰");
        see(tree, "T恤");
        click(tree, "T恤");
        returnResult(form, tree);
        assertEquals("服饰>T恤", textOf(form, R.id.fragment_publish_goods_goodsCategoryValueTextView));
        // 服饰>T恤 brings up the required attributes row, while 食品>零食 hides it again.
        assertTrue(form.findViewById(R.id.fragment_publish_goods_requiredAttributeLinearLayout).isShown());

        chooseCategory(form, "食品", "零食");
        assertEquals("食品>零食", textOf(form, R.id.fragment_publish_goods_goodsCategoryValueTextView));
        assertFalse(form.findViewById(R.id.fragment_publish_goods_requiredAttributeLinearLayout).isShown());
    }

    @Test
    public void fillInTheRequiredAttributes() {
        Activity form = openNewForm(loginToMainScreen());
        chooseCategory(form, "服饰", "T恤");
        tap(form.findViewById(R.id.fragment_publish_goods_requiredAttributeLinearLayout));
        Activity attributes = next(form);
        see(attributes, "材质");
        // Confirming with 材质 still empty is refused with a toast.
        tap(attributes.findViewById(R.id.fragment_goods_required_attribute_confirmButton));
        assertEquals("材质项不能为空", latestToast());
        chooseMaterial(form, attributes);
        assertEquals("纯棉", textOf(form, R.id.fragment_publish_goods_requiredAttributeValueTextView));
    }

    @Test
    public void defineSpecificationsAndSkus() {
        Activity form = openNewForm(loginToMainScreen());
        pickImage(form, form.findViewById(R.id.fragment_publish_goods_addImageView));
        ((EditText) form.findViewById(R.id.fragment_publish_goods_titleEditText)).setText("条纹T恤");
        chooseCategory(form, "服饰", "T恤");
        tap(form.findViewById(R.id.fragment_publish_goods_requiredAttributeLinearLayout));
        chooseMaterial(form, next(form));

        // Specifications need the category and required attribute chosen just above.
        tap(form.findViewById(R.id.fragment_publish_goods_goodsSpecificationLinearLayout));
        Activity add = next(form);
        tap(add.findViewById(R.id.empty_view_button));
        Activity groups = next(add);
        see(groups, "尺码");
        click(groups, "颜色");
        click(groups, "尺码");
        tap(groups.findViewById(R.id.button));
        Activity values = next(groups);
        click(values, "黑色");
        click(values, "M");
        java.util.ArrayList<View> plus = new java.util.ArrayList<>();
        // All views showing "+" are collected, one per spec group; the last one belongs to 尺码.
        values.getWindow().getDecorView().findViewsWithText(plus, "+", View.FIND_VIEWS_WITH_TEXT);
        click(plus.get(plus.size() - 1), "+");   // the 尺码 group's
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findFocus()).setText("XXL");
        click(dialog, "添加");
        click(values, "XXL");
        tap(values.findViewById(R.id.button));
        // Confirming the values closes the values, groups and add screens, so all three must
        // finish.
        waitFor(() -> values.isFinishing() && groups.isFinishing() && add.isFinishing());

        tap(form.findViewById(R.id.fragment_publish_goods_setPriceAndInventoryTextView));
        Activity skus = next(form);
        setSku(skus, "黑色,M", "79.00", "5");
        setSku(skus, "黑色,XXL", "89.00", "3");
        tap(skus.findViewById(R.id.fragment_specification_edit_confirmButton));
        waitFor(skus::isFinishing);
        assertEquals("79.00", ((EditText) form.findViewById(R.id.fragment_publish_goods_shopPriceEditText)).getText().toString());
        // The form takes 79.00, the price of 黑色,M, and a stock of 8, which is 5 + 3 over the two
        // SKUs.
        assertEquals("8", ((EditText) form.findViewById(R.id.fragment_publish_goods_inventoryEditText)).getText().toString());
        tap(form.findViewById(R.id.fragment_publish_goods_publishTextView));
        publishedAndLeave(form);
        JSONObject goods = goodsNamed("条纹T恤");
        assertEquals("1", goods.getJSONArray("goods_attrs").getJSONObject(0).getString("attr_vid"));
        // The second SKU's spec names are joined with </br>, as 黑色</br>XXL.
        assertEquals("黑色</br>XXL", goods.getJSONArray("sku_list").getJSONObject(1).getString("spec_names"));
        assertEquals("8", goods.getString("goods_number"));
    }

    @Test
    public void editingKeepsEveryValueOfAMultiChoiceAttribute() {
        // A multi-choice attribute is stored on the server as an array of value ids.
        goodsNamed("纯棉T恤").getJSONArray("goods_attrs").add(JSONObject.parseObject("{attr_id:'2',attr_vid:['3','4']}"));
        Activity form = openEditForm("纯棉T恤");
        tap(form.findViewById(R.id.fragment_publish_goods_publishTextView));
        waitFor(() -> "编辑成功".equals(latestToast()));
        // Saving unchanged must send both values back, so attr_vid still reads ["3","4"].
        assertEquals("[\"3\",\"4\"]", goodsNamed("纯棉T恤").getJSONArray("goods_attrs").getJSONObject(1).getString("attr_vid"));
    }

    @Test
    public void chooseFreight() {
        Activity form = openEditForm("进口香蕉");
        tap(form.findViewById(R.id.fragment_publish_goods_freightMouldLayout));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "运费模板");
        Activity templates = next(form);
        // Leaving the template screen with no choice must leave the freight unset, so publishing
        // is refused.
        templates.finish();   // back without a choice
        returnResult(form, templates);
        tap(form.findViewById(R.id.fragment_publish_goods_publishTextView));
        assertEquals("请选择运费模板", latestToast());

        tap(form.findViewById(R.id.fragment_publish_goods_freightMouldLayout));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "运费模板");
        templates = next(form);
        see(templates, "按重量计费");
        click(templates, "按重量计费");
        returnResult(form, templates);
        assertEquals("按重量计费", textOf(form, R.id.fragment_publish_goods_freightMouldTextView));
        tap(form.findViewById(R.id.fragment_publish_goods_publishTextView));
        waitFor(() -> "编辑成功".equals(latestToast()));
        // The chosen template is saved as freight 26 with freight type 2.
        assertEquals("26", goodsNamed("进口香蕉").getString("freight_id"));
        assertEquals("2", goodsNamed("进口香蕉").getString("goods_freight_type"));
    }

    @Test
    public void pickTheShopCategories() {
        Activity form = openEditForm("红富士苹果");
        tap(form.findViewById(R.id.fragment_publish_goods_shopCategoryLayout));
        Activity categories = next(form);
        see(categories, "店长推荐");
        click(categories, "店长推荐");
        tap(categories.findViewById(R.id.button));
        returnResult(form, categories);
        assertEquals("店长推荐", textOf(form, R.id.fragment_publish_goods_shopCategoryValueTextView));
        tap(form.findViewById(R.id.fragment_publish_goods_publishTextView));
        waitFor(() -> "编辑成功".equals(latestToast()));
        // The chosen shop category is saved as the one-element id list ["127"].
        assertEquals("[\"127\"]", goodsNamed("红富士苹果").getString("shop_cat_ids"));
    }

    @Test
    public void setExtendedCategories() {
        Activity form = openEditForm("红富士苹果");
        tap(form.findViewById(R.id.fragment_publish_goods_autoExtendClassifyLinearLayout));
        // The request code is kept so that the result can be delivered by code at 795.
        int requestCode = shadowOf(form).getNextStartedActivityForResult().requestCode;
        Activity extend = next(form);
        click(extend, "添加");
        chooseExtendedCategory(extend, "零食");
        click(extend, "保存");
        waitFor(extend::isFinishing);
        // Robolectric finds a request code by the intent's component, which both shells share, so the result goes by code
        ((androidx.activity.ComponentActivity) form).getActivityResultRegistry().dispatchResult(requestCode, shadowOf(extend).getResultCode(), shadowOf(extend).getResultIntent());
        assertEquals("零食", textOf(form, R.id.fragment_publish_goods_extendClassifyNameTextView));
        tap(form.findViewById(R.id.fragment_publish_goods_publishTextView));
        waitFor(() -> "编辑成功".equals(latestToast()));
        // Saved extended categories go to other_cat_ids, where 零食 is ["12"].
        assertEquals("[\"12\"]", goodsNamed("红富士苹果").getString("other_cat_ids"));
    }

    /** On the extended categories page: the row's 选择分类, then the category named. */
    private static void chooseExtendedCategory(Activity extend, String name) {
        click(extend, "选择分类");
        Activity all = next(extend);
        see(all, name);
        click(all, name);
        returnResult(extend, all);
    }

    @Test
    public void leavingTheExtendedCategoriesUnsavedKeepsTheSavedOnes() {
        // The item starts with 零食 (id 12) saved as its extended category.
        goodsNamed("红富士苹果").put("other_cat_ids", JSONArray.parseArray("['12']"));
        Activity form = openEditForm("红富士苹果");
        tap(form.findViewById(R.id.fragment_publish_goods_autoExtendClassifyLinearLayout));
        Activity extend = next(form);
        see(extend, "零食");
        // 水果 is added and shown, but not saved.
        chooseExtendedCategory(extend, "水果");
        see(extend, "水果");
        extend.finish();   // back without saving
        tap(form.findViewById(R.id.fragment_publish_goods_autoExtendClassifyLinearLayout));
        Activity again = next(form);
        see(again, "零食");
        // Reopened, the page shows only the saved 零食.
        assertFalse(visibleTexts(again).contains("水果"));
    }

    @Test
    public void chooseGoodsPropsAndAddAProp() {
        Activity form = openEditForm("进口香蕉");
        tap(form.findViewById(R.id.tv_is_set_prop));
        Activity props = next(form);
        see(props, "品牌");
        shadowOf(props).clickMenuItem(R.id.menu_add);
        Activity add = next(props);
        click(add, "保存");
        // A prop with no name is refused.
        assertEquals("属性名称不能为空", latestToast());
        java.util.List<EditText> fields = editTexts(add.getWindow().getDecorView(), new java.util.ArrayList<>());
        fields.get(0).setText("产地");
        // Field 0 takes the prop name and field 2 its value; field 1 is left empty.
        fields.get(2).setText("海南");
        click(add, "保存");
        waitFor(() -> "添加成功".equals(latestToast()) && add.isFinishing());
        see(props, "产地");

        click(props, "品牌");
        click(props, "产地");
        tap(props.findViewById(R.id.button));
        Activity values = next(props);
        see(values, "A牌");
        click(values, "A牌");
        click(values, "海南");
        tap(values.findViewById(R.id.button));
        waitFor(() -> values.isFinishing() && props.isFinishing());
        // Once props are set, the form's prop row reads 编辑.
        assertEquals("编辑", textOf(form, R.id.tv_is_set_prop));
        tap(form.findViewById(R.id.fragment_publish_goods_publishTextView));
        waitFor(() -> "编辑成功".equals(latestToast()));
        JSONArray items = goodsNamed("进口香蕉").getJSONArray("goods_prop_items");
        // Two props were chosen, so two groups are saved.
        assertEquals(2, items.size());
        // The groups come in the order the two props' value lists were answered.
        JSONObject brand = "3".equals(items.getJSONObject(0).getString("prop_id")) ? items.getJSONObject(0) : items.getJSONObject(1);
        assertEquals("3", brand.getString("prop_id"));
        assertEquals("90", brand.getString("prop_vid"));
    }

    @Test
    public void writeTheGoodsDescription() {
        Activity form = openEditForm("泰国榴莲");
        tap(form.findViewById(R.id.fragment_publish_goods_goodsDescribeLayout));
        Activity describe = next(form);
        tap(describe.findViewById(R.id.fragment_goods_describe_addTextView));
        // The text block is added first, so it is the first EditText on the page.
        editTexts(describe.getWindow().getDecorView(), new java.util.ArrayList<>()).get(0).setText("金枕榴莲，产地直发");
        pickImage(describe, describe.findViewById(R.id.fragment_goods_describe_addImageTextView));
        // The list holds at least two blocks once the image has uploaded: the text and the image.
        waitFor(() -> describe.findViewById(R.id.fragment_goods_describe_recyclerView) instanceof androidx.recyclerview.widget.RecyclerView
                && ((androidx.recyclerview.widget.RecyclerView) describe.findViewById(R.id.fragment_goods_describe_recyclerView)).getAdapter().getItemCount() >= 2);
        tap(describe.findViewById(R.id.fragment_goods_describe_finishTextView));
        returnResult(form, describe);
        assertEquals("已编辑", textOf(form, R.id.fragment_publish_goods_goodsDescribeTextView));
        tap(form.findViewById(R.id.fragment_publish_goods_publishTextView));
        waitFor(() -> "编辑成功".equals(latestToast()));
        JSONArray blocks = goodsNamed("泰国榴莲").getJSONArray("mobile_desc");
        assertEquals("金枕榴莲，产地直发", blocks.getJSONObject(0).getString("content"));
        // The second block has type 1 and an uploaded image path as its content.
        assertEquals(1, blocks.getJSONObject(1).getIntValue("type"));
        assertTrue(blocks.getJSONObject(1).getString("content").startsWith("upload/"));
    }

    @Test
    public void setPerSpecImagesFromEdit() {
        Activity form = openEditForm("纯棉T恤");
        tap(moreMenu(form).findViewById(R.id.menu_sku_pic));
        see(form, "颜色：黑色");
        // Only the 黑色 row gets an image.
        View black = row(form.getWindow().getDecorView(), "颜色：黑色");
        pickImage(form, black.findViewById(R.id.btn_add_img));
        waitFor(() -> black.findViewById(R.id.iv_content).isShown());
        tap(form.findViewById(R.id.button));
        waitFor(() -> "保存成功".equals(latestToast()) && form.isFinishing());
        JSONObject images = goodsNamed("纯棉T恤").getJSONObject("goods_images");
        // Key 210 holds the 黑色 image and key 209, the other spec value, stays empty.
        assertTrue(images.getJSONArray("210").getString(0).startsWith("upload/"));
        assertTrue(images.getJSONArray("209").isEmpty());
    }

    @Test
    public void configureAVirtualGoodsItem() {
        Activity form = openNewForm(loginToMainScreen());
        fillRequired(form, "洗车服务卡");
        tap(form.findViewById(R.id.fragment_publish_goods_saleModelLinearLayout));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "批发");   // a card is always sold retail
        tap(form.findViewById(R.id.fragment_publish_goods_goodsModeLayout));
        // Electronic vouchers need no logistics, so the logistics section hides.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "电子卡券（无需物流）");
        assertFalse(form.findViewById(R.id.fragment_publish_goods_LogisticsInfoLayout).isShown());
        tap(form.findViewById(R.id.fragment_publish_goods_effectiveTypeLayout));
        Activity effective = next(form);
        tap(effective.findViewById(R.id.virtual_config_typeLayout));
        // The option's label is read from the fragment's array, so the click and the later check
        // follow its text.
        String hoursLater = com.quatevex.yishopseller.Fragment.GoodsVirtualTypeFragment.effectiveTypeOptions[1];
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), hoursLater);
        tap(effective.findViewById(R.id.virtual_goods_confirmButton));
        // After the hours option, confirming with no hours given is refused.
        assertEquals("时间不能为空", latestToast());
        ((EditText) effective.findViewById(R.id.virtual_goods_config_hourEditText)).setText("2");
        tap(effective.findViewById(R.id.virtual_goods_confirmButton));
        returnResult(form, effective);
        assertEquals(hoursLater, textOf(form, R.id.fragment_publish_goods_effectiveTypeTextView));

        EditText buyLimit = form.findViewById(R.id.fragment_publish_goods_buyLimitEditText);
        buyLimit.setText("");
        tap(form.findViewById(R.id.fragment_publish_goods_publishTextView));
        assertEquals("请输入电子卡券购买上限", latestToast());
        // The limit must lie from 1 to 999999: 1000000 is refused and 5 is accepted.
        buyLimit.setText("1000000");
        tap(form.findViewById(R.id.fragment_publish_goods_publishTextView));
        assertEquals("电子卡券购买上限必须为1~999999之间的数字", latestToast());
        buyLimit.setText("5");
        tap(form.findViewById(R.id.fragment_publish_goods_publishTextView));
        publishedAndLeave(form);
        JSONObject goods = goodsNamed("洗车服务卡");
        assertEquals(1, goods.getIntValue("goods_mode"));
        // Although 批发 was chosen at 905, the voucher is saved with sales model 0.
        assertEquals("0", goods.getString("sales_model"));
        assertEquals("2", goods.getJSONObject("ext_info").getString("effective_hour"));
        assertEquals("5", goods.getJSONObject("ext_info").getString("buy_limit"));
    }

    @Test
    public void setWholesaleStepPrices() {
        Activity form = openNewForm(loginToMainScreen());
        fillRequired(form, "整箱矿泉水");
        tap(form.findViewById(R.id.fragment_publish_goods_saleModelLinearLayout));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "批发");
        tap(form.findViewById(R.id.fragment_publish_goods_publishTextView));
        assertEquals("请设置阶梯价格", latestToast());
        // Two taps make two empty step rows.
        tap(form.findViewById(R.id.fragment_publish_goods_stepPriceAddImageView));
        tap(form.findViewById(R.id.fragment_publish_goods_stepPriceAddImageView));
        androidx.recyclerview.widget.RecyclerView steps = form.findViewById(R.id.fragment_publish_goods_stepPriceRecyclerView);
        setStep(steps.getChildAt(0), "10", "5.5");
        setStep(steps.getChildAt(1), "5", "4.8");
        tap(form.findViewById(R.id.fragment_publish_goods_publishTextView));
        // Step quantities must rise: 10 then 5 is refused, and 10 then 50 passes.
        assertEquals("购买数量后者需大于前者", latestToast());
        setStep(steps.getChildAt(1), "50", "4.8");
        // The minimum order quantity becomes 10, the first step's quantity, and the shop price
        // 4.8, the price of the 50-unit step.
        assertEquals("10", textOf(form, R.id.fragment_publish_goods_minimumOrderQuantityEditText));
        assertEquals("4.8", textOf(form, R.id.fragment_publish_goods_shopPriceEditText));
        tap(form.findViewById(R.id.fragment_publish_goods_publishTextView));
        publishedAndLeave(form);
        JSONObject goods = goodsNamed("整箱矿泉水");
        assertEquals("1", goods.getString("sales_model"));
        // Each step is stored as "quantity,price".
        assertEquals("[\"10,5.5\",\"50,4.8\"]", goods.getString("step_price"));
    }

    @Test
    public void pickCropAndUploadAnImage() {
        Activity form = openNewForm(loginToMainScreen());
        // The read permission is granted up front so that 相册 goes straight to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(form.findViewById(R.id.fragment_publish_goods_addImageView));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册");
        waitFor(() -> shadowOf(form).peekNextStartedActivityForResult() != null);
        // The pick is cancelled, so nothing is handed to the cropper.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        for (Intent started; (started = shadowOf(form).getNextStartedActivity()) != null; ) {
            assertNull(started.getComponent());   // only the picker and the permission: nothing picked, nothing to crop
        }

        File cropped = pickImage(form, form.findViewById(R.id.fragment_publish_goods_addImageView));
        android.graphics.BitmapFactory.Options size = new android.graphics.BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(cropped.getPath(), size);
        assertEquals(30, size.outWidth);   // the 40x30 picture cut to the main image's 1:1
        assertEquals(30, size.outHeight);
        waitFor(() -> form.findViewById(R.id.fragment_publish_goods_detailImageLayout).isShown());
        // With one image in, the add-image layout hides and the detail image layout shows.
        assertFalse(form.findViewById(R.id.fragment_publish_goods_addImageLayout).isShown());
    }

    @Test
    public void aSaveTheServerRefusesIsShownAndTheFormStays() {
        Activity form = openEditForm("海南芒果");
        // The item is removed from the server after the form has loaded, so the save is refused.
        data().getJSONArray("goods").remove(goodsNamed("海南芒果"));
        tap(form.findViewById(R.id.fragment_publish_goods_publishTextView));
        waitFor(() -> "商品不存在".equals(latestToast()));
        // After the server refuses, the form stays open with its input.
        assertFalse(form.isFinishing());
    }

    // ---- the way there ----

    /** Opens the form's "more" menu (edit mode) and returns its popup. */
    private static View moreMenu(Activity form) {
        shadowOf(form).clickMenuItem(R.id.action_more);
        // The menu's popup is taken as the newest window root, the last one WindowManagerGlobal
        // names.
        String[] windows = android.view.WindowManagerGlobal.getInstance().getViewRootNames();
        return android.view.WindowManagerGlobal.getInstance().getRootView(windows[windows.length - 1]);
    }

    private static void setStep(View row, String number, String price) {
        ((EditText) row.findViewById(R.id.item_step_price_buyNumberEditText)).setText(number);
        ((EditText) row.findViewById(R.id.item_step_price_priceEditText)).setText(price);
    }

    /**
     * Waits for the published item's spec image page (where a new item goes after publishing),
     * saves it as it is and so leaves the screen.
     */
    private static void publishedAndLeave(Activity form) {
        // Publishing succeeds only with both the toast and the spec image page's button showing.
        waitFor(() -> "发布成功".equals(latestToast()) && form.findViewById(R.id.button) != null);
        tap(form.findViewById(R.id.button));
        waitFor(form::isFinishing);
    }

    /** Image, name, category (食品>零食), price and stock: what every new item needs. */
    private static void fillRequired(Activity form, String name) {
        pickImage(form, form.findViewById(R.id.fragment_publish_goods_addImageView));
        // The next fields are filled only once the image is in.
        waitFor(() -> form.findViewById(R.id.fragment_publish_goods_detailImageLayout).isShown());
        ((EditText) form.findViewById(R.id.fragment_publish_goods_titleEditText)).setText(name);
        chooseCategory(form, "食品", "零食");
        ((EditText) form.findViewById(R.id.fragment_publish_goods_shopPriceEditText)).setText("30.00");
        ((EditText) form.findViewById(R.id.fragment_publish_goods_inventoryEditText)).setText("100");
    }

    private static Activity openEditForm(String name) {
        Activity list = openGoodsList(loginToMainScreen());
        // Only the first page is searched directly; otherwise the search box opens a results
        // screen, which list then refers to.
        if (findVisible(list.getWindow().getDecorView(), name) == null) {   // not on the first page: search for it
            EditText search = list.findViewById(R.id.activity_goods_list_searchEditText);
            search.setText(name);
            search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
            list = next(list);
        }
        // The lambda needs a final copy of list, and the one-element array carries the found list
        // view out of it.
        Activity shown = list;
        View[] rows = new View[1];
        // In the list, not anywhere: the search box shows the name before the results do.
        waitFor(() -> findVisible(rows[0] = lists(shown.getWindow().getDecorView(), new java.util.ArrayList<>()).get(0), name) != null);
        tap(row(rows[0], name).findViewById(R.id.item_goods_edit_editTextView));
        Activity form = next(list);
        // The form is returned only once its title holds the item's name, which shows the item has
        // loaded.
        waitFor(() -> name.equals(textOf(form, R.id.fragment_publish_goods_titleEditText)));
        return form;
    }

    private static void chooseMaterial(Activity form, Activity attributes) {
        see(attributes, "材质");
        click(attributes, "材质");
        click(attributes, "纯棉");
        tap(attributes.findViewById(R.id.fragment_goods_required_attribute_confirmButton));
        returnResult(form, attributes);
    }

    private static void setSku(Activity skus, String name, String price, String stock) {
        View row = row(skus.getWindow().getDecorView(), name);
        ((EditText) row.findViewById(R.id.item_specification_edit_priceEditText)).setText(price);
        ((EditText) row.findViewById(R.id.item_specification_edit_inventoryEditText)).setText(stock);
    }

    /** Waits until the screen shows the text (scrolling its lists to it). */
    private static void see(Activity activity, String text) {
        waitFor(() -> findScrolling(activity.getWindow().getDecorView(), text) != null);
    }

    private static Activity openGoodsList(Activity root) {
        click(root, "商品管理");
        Activity list = next(root);
        // 进口香蕉 marks the first page as loaded.
        waitFor(() -> findShown(list.getWindow().getDecorView(), "进口香蕉") != null);
        return list;
    }

    private static Activity openNewForm(Activity root) {
        click(root, "发布商品");
        Activity choice = next(root);
        tap(choice.findViewById(R.id.fragment_choice_publish_goods_add_goodsRelativeLayout));
        Activity form = next(choice);
        // The form is ready once its freight row shows.
        waitFor(() -> form.findViewById(R.id.fragment_publish_goods_freightMouldLayout).isShown());
        return form;
    }

    private static void chooseCategory(Activity form, String... path) {
        tap(form.findViewById(R.id.fragment_publish_goods_goodsCategoryLayout));
        Activity tree = next(form);
        // Each level's name is waited for before it is clicked, because the next level loads after
        // the click.
        for (String name : path) {
            see(tree, name);
            click(tree, name);
        }
        returnResult(form, tree);
    }
}
