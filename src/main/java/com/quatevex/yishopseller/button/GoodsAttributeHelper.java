/*
 * Converts goods attribute data into two outputs: a comma-joined text of the selected values for
 * display, and a list of selection models stored in the static mSelectedAttributes.
 * buildSelectedAttributes works from a goods-info response by matching the full attribute
 * definitions against the saved choices. validateSelectedAttributes works from definitions whose
 * values were flagged in the UI, and stops with a toast when a required attribute is empty.
 * toggleAttributeOpen flips an attribute's expanded flag and refreshes its selectedAttribute
 * summary. attr_style picks the shape of each entry: "0" keeps a list of value IDs, "1" one ID,
 * and "2" free text.
 */
package com.quatevex.yishopseller.button;

import com.quatevex.yishopseller.ResponseModel.Goods.GoodsAttribute.AttributeInfoModel;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsAttribute.GoodsAttributeInfoModel;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo.DataModelGoodsInfo;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo.GoodsAttributeInfoMultipleModel;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo.GoodsAttributeInfoSingleModel;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo.GoodsAttributeInfoTextModel;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo.ModelGoodsInfo;
import com.quatevex.yishopseller.Util.ToastHelper;
import com.quatevex.yishopseller.Util.AppLog;

import app.resource.common.util.StringUtils;
import app.resource.common.util.JsonHelper;

import java.util.ArrayList;
import java.util.List;

public class GoodsAttributeHelper {

    /**
     * Overwritten by both the build and validate methods; the multi-value and text models are
     * subclasses of the single model, so all three kinds share this list, and entries written by
     * buildSelectedAttributes can be null.
     */
    public static List<GoodsAttributeInfoSingleModel> mSelectedAttributes;

    /**
     * 商品情報から選択済み属性の表示内容とデータを作る.
     */
    public static String buildSelectedAttributes(ModelGoodsInfo values) {
        StringBuilder sbAttributes = new StringBuilder();
        List list = new ArrayList<>();

        // values, data, both lists and each chosen item's attr_vid must be non-null; only
        // attr_values is checked.
        DataModelGoodsInfo data = values.data;
        List<GoodsAttributeInfoModel> allAttribute = data.app_attrs_data;
        List<GoodsAttributeInfoMultipleModel> chooseAttribute = data.app_goods_attrs;

        int allAttributeSize = allAttribute.size();
        int chooseAttributeSize = chooseAttribute.size();
        // Only definitions that have a saved choice with the same attr_id produce output, and they
        // appear in definition order.
        for (int i = 0; i < allAttributeSize; i++) {
            GoodsAttributeInfoModel allAttrItem = allAttribute.get(i);
            for (int j = 0; j < chooseAttributeSize; j++) {
                GoodsAttributeInfoMultipleModel chooseAttrItem = chooseAttribute.get(j);
                if (!allAttrItem.attr_id.equals(chooseAttrItem.attr_id)) {
                    continue;
                }
                String attrStyle = allAttrItem.attr_style;
                // 一致した値がリストに入る（"1" は最後の値のみ、一致なしなら null）
                GoodsAttributeInfoSingleModel selected = null;
                // A null attr_style throws NullPointerException in the switch; styles other than
                // "0", "1" and "2" add nothing.
                switch (attrStyle) {
                    case "0":
                        List<AttributeInfoModel> attrValues = allAttrItem.attr_values;
                        if (attrValues != null) {
                            int attrLength = attrValues.size();
                            int vidLength = chooseAttrItem.attr_vid.size();
                            // Definition values form the outer loop, so the order follows the
                            // definition: definitions [Red id 1, Blue id 2] with saved ["2","1"]
                            // give "Red,Blue" and attr_vid ["1","2"].
                            for (int b = 0; b < attrLength; b++) {
                                AttributeInfoModel attrItemInfo = allAttrItem.attr_values.get(b);
                                for (int a = 0; a < vidLength; a++) {
                                    String attrVid = chooseAttrItem.attr_vid.get(a);
                                    if (attrItemInfo.id.equals(attrVid)) {
                                        sbAttributes.append(attrItemInfo.value).append(",");
                                        // One multi-value model is created on the first match and
                                        // then collects every matched ID.
                                        if (selected == null) {
                                            GoodsAttributeInfoMultipleModel mgi = new GoodsAttributeInfoMultipleModel();
                                            selected = mgi;
                                            mgi.attr_vid = new ArrayList<>();
                                            selected.attr_id = chooseAttrItem.attr_id;
                                        }
                                        ((GoodsAttributeInfoMultipleModel) selected).attr_vid.add(attrVid);
                                    }
                                }
                            }
                            list.add(selected);
                        }
                        break;
                    case "1":
                        List<AttributeInfoModel> attrValuesSingle = allAttrItem.attr_values;
                        if (attrValuesSingle != null) {
                            int attrLength = attrValuesSingle.size();
                            int vidLength = chooseAttrItem.attr_vid.size();
                            for (int b = 0; b < attrLength; b++) {
                                AttributeInfoModel attrItemInfo = allAttrItem.attr_values.get(b);
                                for (int a = 0; a < vidLength; a++) {
                                    String attrVid = chooseAttrItem.attr_vid.get(a);
                                    if (attrItemInfo.id.equals(attrVid)) {
                                        sbAttributes.append(attrItemInfo.value).append(",");
                                        // The text still gets every matched value appended, so
                                        // when several IDs match, the text lists more values than
                                        // the stored model.
                                        selected = new GoodsAttributeInfoSingleModel();
                                        selected.attr_id = chooseAttrItem.attr_id;
                                        selected.attr_vid = attrVid;
                                    }
                                }
                            }
                            list.add(selected);
                        }
                        break;
                    case "2":
                        // The free-text style takes the first saved entry as the text; an empty
                        // attr_vid list throws IndexOutOfBoundsException.
                        sbAttributes.append(chooseAttrItem.attr_vid.get(0)).append(",");
                        GoodsAttributeInfoSingleModel mgi = new GoodsAttributeInfoTextModel();
                        mgi.attr_id = chooseAttrItem.attr_id;
                        mgi.attr_vid = chooseAttrItem.attr_vid.get(0);
                        list.add(mgi);
                        break;
                }
            }
        }
        // Assigned only after the loop, so an exception partway through leaves the previous value
        // in place.
        mSelectedAttributes = list;


        System.out.println("选中的属性信息大小"+ list.size());
        System.out.println("选中的属性信息"+ JsonHelper.toJson(list));
        AppLog.logDebug("选中的属性信息大小", list.size() + "");
        AppLog.logDebug("选中的属性信息", JsonHelper.toJson(list));

        String attributeNames = sbAttributes.toString();
        // Cuts the final comma, so "S,Cotton," becomes "S,Cotton"; the result is "" when nothing
        // matched.
        if (!attributeNames.isEmpty()) {
            return attributeNames.substring(0, attributeNames.length() - 1);
        }
        return attributeNames;
    }

    /**
     * 選択された属性を検証し、表示用の内容を作る
     */

    public static String validateSelectedAttributes(List attrValues) {

        // Null input returns "" and leaves mSelectedAttributes unchanged.
        if (StringUtils.isNull(attrValues))
            return "";
        List<GoodsAttributeInfoSingleModel> list = new ArrayList<>();
        StringBuilder sbAttributes = new StringBuilder();
        int length = attrValues.size();
        for (int i = 0; i < length; i++) {
            // Reset to true for each attribute and set to false when that attribute has no usable
            // selection.
            boolean isCheck = true;
            GoodsAttributeInfoModel allAttrItem = (GoodsAttributeInfoModel) attrValues.get(i);
            switch (allAttrItem.attr_style) {
                case "0":

                    GoodsAttributeInfoMultipleModel multipleModel = new GoodsAttributeInfoMultipleModel();
                    multipleModel.attr_vid = new ArrayList<>();
                    multipleModel.attr_id = allAttrItem.attr_id;
                    // attr_values must be non-null for styles "0" and "1", since its size is read
                    // directly.
                    int vLength = allAttrItem.attr_values.size();
                    int mChooseCount = 0;
                    for (int j = 0; j < vLength; j++) {
                        AttributeInfoModel v = allAttrItem.attr_values.get(j);
                        if (v.isSelected) {
                            multipleModel.attr_vid.add(v.id);
                            ++mChooseCount;
                            sbAttributes.append(v.value).append(",");
                        }
                    }
                    // With values A (flagged), B, and C (flagged), the model gets the IDs of A and
                    // C and the text grows by the values of A and C, each followed by a comma.
                    if (mChooseCount > 0) {
                        list.add(multipleModel);
                    } else {
                        isCheck = false;
                    }
                    break;
                case "2":
                    GoodsAttributeInfoTextModel mgi = new GoodsAttributeInfoTextModel();
                    mgi.attr_id = allAttrItem.attr_id;
                    // The text style reads the typed value from selectedAttribute; null or empty
                    // counts as missing.
                    mgi.attr_vid = allAttrItem.selectedAttribute;
                    if (!StringUtils.isEmpty(mgi.attr_vid)) {
                        sbAttributes.append(mgi.attr_vid).append(",");
                        list.add(mgi);
                    } else {
                        isCheck = false;
                    }
                    break;
                case "1":
                    GoodsAttributeInfoSingleModel si = new GoodsAttributeInfoSingleModel();
                    si.attr_id = allAttrItem.attr_id;
                    int vLength1 = allAttrItem.attr_values.size();
                    int mChooseCount1 = 0;
                    for (int k = 0; k < vLength1; k++) {
                        AttributeInfoModel v = allAttrItem.attr_values.get(k);
                        // If several values are flagged, the last flagged ID is kept while every
                        // flagged value's text is appended.
                        if (v.isSelected) {
                            si.attr_vid = v.id;
                            ++mChooseCount1;
                            sbAttributes.append(v.value).append(",");
                        }
                    }
                    if (mChooseCount1 > 0) {
                        list.add(si);
                    } else {
                        isCheck = false;
                    }
                    break;
                // An unknown style counts as unselected, so it blocks the result when it is marked
                // required.
                default:
                    isCheck = false;
                    break;
            }

            if (!isCheck) {
                // A null is_required throws here; optional attributes without a selection are
                // skipped silently, while the first required one shows a toast and returns at
                // once, discarding the text built so far and leaving later attributes unexamined.
                if (allAttrItem.is_required.equals("1")) {
                    ToastHelper.forceShowToast(allAttrItem.attr_name + "项不能为空");
                    return "";
                }
            } else {
                // Points the shared field at this list, which keeps growing on later iterations;
                // if no attribute passes, the field is set to the empty list after the loop. "" is also returned
                // for null input or nothing chosen, so "" alone does not mean a required value is
                // missing.
                mSelectedAttributes = list;
            }

        }


        mSelectedAttributes = list;
        String result = sbAttributes.toString();
        // Drops the trailing comma: "Red,Large," becomes "Red,Large".
        if (!result.isEmpty()) {
            result = result.substring(0, result.length() - 1);
        }
        AppLog.logDebug("mSelectedAttributeName", result);
        return result;
    }

    // 属性の展開状態を切り替え、選択済みの値を表示用にまとめる
    public static void toggleAttributeOpen(GoodsAttributeInfoModel attrInfo) {
        // The flag flips before the style is checked, so it toggles for every style.
        attrInfo.isOpenAttribute = !attrInfo.isOpenAttribute;
        // attr_values must be non-null even for the text style, because its size is read before
        // the switch.
        int vLength = attrInfo.attr_values.size();
        switch (attrInfo.attr_style) {
            // The single-value style takes the text of the last flagged value; if nothing is
            // flagged, selectedAttribute keeps its old text.
            case "1":
                for (int k = 0; k < vLength; k++) {
                    AttributeInfoModel v = attrInfo.attr_values.get(k);
                    if (v.isSelected) {
                        attrInfo.selectedAttribute = v.value;
                    }
                }
                break;
            case "0":
                // The multi-value style joins values with spaces and leaves a trailing space, as
                // in "Red Blue ", and gives "" when nothing is flagged.
                StringBuilder sbSelectedAttributes = new StringBuilder();
                for (int k = 0; k < vLength; k++) {
                    AttributeInfoModel v = attrInfo.attr_values.get(k);
                    if (v.isSelected) {
                        sbSelectedAttributes.append(v.value).append(" ");
                    }
                }
                attrInfo.selectedAttribute = sbSelectedAttributes.toString();
                break;
            // The text style leaves selectedAttribute as typed.
            case "2":

                break;
        }
    }



}
