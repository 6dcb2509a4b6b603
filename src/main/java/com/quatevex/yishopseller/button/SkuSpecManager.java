/*
 * Keeps a product's specification-editing state in static fields that every caller shares: all
 * specification groups, the groups the user checked, a summary of the checked values, and the
 * generated SKU combinations. selectCheckedSpecs fills the checked-group list.
 * buildCheckedSpecInfos and buildSkuCombinations read that list and each value's isChecked flag
 * (which markCheckedAttributes can set) and store the cartesian product of the checked values in
 * skuList. getTotalGoodsNumber, getMinGoodsPrice and updateSkuPriceAndNumber work only on that
 * stored skuList, so they find nothing until buildSkuCombinations has produced a result. clearAll
 * sets every field back to null.
 */
package com.quatevex.yishopseller.button;

import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo.PublishGoodsInfo.SkuModel;
import com.quatevex.yishopseller.ResponseModel.Specification.SpecificationAttributeModel;
import com.quatevex.yishopseller.ResponseModel.Specification.SpecificationInfoModel;

import app.resource.common.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * sku管理类账
 *
 */
public class SkuSpecManager {
    //1:产品选择属性
    private static List<SpecificationInfoModel> specInfoList;             //规格属性集合
    /**
     * Filled only by selectCheckedSpecs and read by buildCheckedSpecInfos,
     * buildSpecRowsWithAddButtons and mergeCheckedState; it holds the caller's own group objects,
     * so later edits to those objects show up here.
     */
    private static List<SpecificationInfoModel> checkedSpecInfoList;      //选中的规格属性集合

    //2:选中属性的摘要
    private static List<SpecificationAttributeModel> specSummaryList;                //选中的规格摘要信息

    //3:选中属性的值列表
    private static List<SpecificationAttributeModel> checkedSpecAttrList;

    //4:产品选择属性的组合方式
    private static List<SkuModel> skuList;                  //选中的规格信息组合方式

    /**
     * 保存所有选择的规格信息
     */
    public static int selectCheckedSpecs(List list) {
        int selectedNumber = 0;

        //1:产品选择属性
        if (StringUtils.isEmptyObject(list) || list.size() <= 0) {
            return selectedNumber;
        }

        int specDataList_size = list.size();                            // 要显示的数据列表大小

        //保存所有选择的规格信息
        if (StringUtils.isEmptyObject(checkedSpecInfoList)) {
            checkedSpecInfoList = new ArrayList<SpecificationInfoModel>();
        }
        // Cleared so that the list reflects only the current input, not earlier calls.
        checkedSpecInfoList.clear();

        for (int i = 0; i < specDataList_size; i++) {
            Object obj = list.get(i);
            // Elements of any other type, such as value rows mixed into the same list, are skipped
            // and not counted.
            if (obj instanceof SpecificationInfoModel) {
                SpecificationInfoModel itemData = (SpecificationInfoModel) obj;
                // Only the exact string "1" counts as checked; a null is_checked would throw here.
                if (itemData.is_checked.equals("1")) {
                    selectedNumber++;
                    checkedSpecInfoList.add(itemData);
                }
            }
        }

        return selectedNumber;
    }

    /**
     * Afterwards getSpecInfos, getCheckedSpecInfos, getCheckedSpecAttrs and getSkuList return null
     * until their builders run again, while getSpecSummaries still returns an empty list.
     */
    public static void clearAll() {
        //1:产品选择属性
        specInfoList = null;                //所有规格信息列表
        checkedSpecInfoList = null;            //选中的规格信息列表

        //2:选中属性的摘要
        specSummaryList = null;                //选中的规格摘要信息

        //3:选中属性的值列表
        checkedSpecAttrList = null;

        //4:产品选择属性的组合方式
        skuList = null;                     //选中的规格信息组合方式列表
    }

    /**
     * 获取所有商品数量
     *
     * @return
     */
    public static int getTotalGoodsNumber() {
        int totalGoodsNumber = 0;

        try {
            List<SkuModel> skuModelList = getSkuList();

            //规格为空
            if (StringUtils.isEmptyObject(skuModelList) || skuModelList.size() <= 0) {
                return totalGoodsNumber;
            }

            int skuModelList_size = skuModelList.size();
            for (int i = 0; i < skuModelList_size; i++) {
                // Every goods_number must parse as an int; if one fails, the catch below returns
                // the sum of the SKUs before it, e.g. "5", "3", "x" gives 8.
                int itemGoodsNumber = Integer.parseInt(skuModelList.get(i).goods_number);

                totalGoodsNumber += itemGoodsNumber;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return totalGoodsNumber;
    }

    /**
     * 查询最小商品价格
     */
    public static String getMinGoodsPrice() {
        // An empty string marks that no price has been taken yet, and it is also the result when
        // no SKU has a price.
        String minGoodsPrice = "";

        List<SkuModel> specSkuList = getSkuList();

        if (StringUtils.isEmptyObject(specSkuList) || specSkuList.size() <= 0) {
            return minGoodsPrice;
        }

        int specSkuList_size = specSkuList.size();
        for (int i = 0; i < specSkuList_size; i++) {
            if (StringUtils.isEmpty(specSkuList.get(i).goods_price)) {
                continue;
            }
            if (minGoodsPrice.equals("")) {
                minGoodsPrice = specSkuList.get(i).goods_price;
            } else {
                // Prices are compared as doubles, but the original string is kept, so "9.50" is
                // returned as written; for "12", "", "9.5" the blank is skipped and "9.5" wins. A
                // non-numeric price throws NumberFormatException, which is not caught here.
                if (Double.parseDouble(specSkuList.get(i).goods_price) < Double.parseDouble(minGoodsPrice)) {
                    minGoodsPrice = specSkuList.get(i).goods_price;
                }
            }
        }
        return minGoodsPrice;
    }

    /**
     * 更新所有规格组合的价格和数量
     *
     * @param goods_price
     * @param goods_number
     */
    public static void updateSkuPriceAndNumber(String goods_price, String goods_number) {
        //1:数据验证
        if (StringUtils.isEmpty(goods_price) && StringUtils.isEmpty(goods_number)) {
            return;
        }

        // The SkuModel objects held in skuList are edited in place, so the totals and minimum
        // price computed later see the new values.
        List<SkuModel> skuModelList = SkuSpecManager.getSkuList();    //所有选择规格集合

        if (StringUtils.isEmptyObject(skuModelList) || skuModelList.size() <= 0) {
            return;
        }

        int skuModelList_size = skuModelList.size();
        for (int i = 0; i < skuModelList_size; i++) {
            SkuModel itemModel = skuModelList.get(i);
            if (!StringUtils.isEmpty(goods_price)) {
                itemModel.goods_price = goods_price;
            }
            if (!StringUtils.isEmpty(goods_number)) {
                itemModel.goods_number = goods_number;
            }
        }
    }

    /**
     * 获取规格显示摘要
     */
    public static List<SpecificationAttributeModel> getSpecSummaries() {
        List<SpecificationAttributeModel> newSKUList = specSummaryList;

        // When no summary has been built, a fresh list is returned but not stored, so items added
        // to it are not seen by later calls.
        if (newSKUList == null) {
            newSKUList = new ArrayList<>();
        }

        return newSKUList;
    }

    /**
     * 获取选中的规格属性值列表
     *
     * @return
     */
    public static List<SpecificationAttributeModel> getCheckedSpecAttrs() {
        // Null until buildSpecSummaries has run, and again after clearAll.
        return checkedSpecAttrList;
    }

    /**
     * 获取规格属性的组合方式列表
     *
     * @return
     */
    public static List<SkuModel> getSkuList() {
        return skuList;
    }


    /**
     * Builds new copies of the checked groups, each holding only the values whose isChecked is
     * true; the copied values carry attr_id, attr_vid and attr_vname but not isChecked. Groups
     * with no checked values are dropped, so Color{Red checked, Blue} plus Size{S, M} with nothing
     * checked gives only Color{Red}.
     */
    public static List<SpecificationInfoModel> buildCheckedSpecInfos() {
        List<SpecificationInfoModel> sifms = new ArrayList<SpecificationInfoModel>();                //只包含选中的属性

        if (StringUtils.isEmptyObject(checkedSpecInfoList) || checkedSpecInfoList.size() <= 0) {
            return sifms;
        }

        List<SpecificationInfoModel> tempInfoList = checkedSpecInfoList;    //所有选中的属性集合
        int tempInfoList_size = tempInfoList.size();
        for (int i = 0; i < tempInfoList_size; i++) {
            int attrVIDNumber = 0;                                //属性值集合中选中的个数
            SpecificationInfoModel tmpInfoItem = tempInfoList.get(i);
            SpecificationInfoModel sifmItem = new SpecificationInfoModel();
            sifmItem.attr_id = tmpInfoItem.attr_id;
            sifmItem.attr_name = tmpInfoItem.attr_name;

            List<SpecificationAttributeModel> attrModelList = new ArrayList<SpecificationAttributeModel>();
            sifmItem.attrs = attrModelList;

            // A group with no values is skipped before it can be added, just like a group with
            // nothing checked.
            if (StringUtils.isEmptyObject(tmpInfoItem.attrs) || tmpInfoItem.attrs.size() <= 0) {
                continue;
            }

            int attrs_size = tmpInfoItem.attrs.size();
            for (int j = 0; j < attrs_size; j++) {
                SpecificationAttributeModel attrModelItem = tmpInfoItem.attrs.get(j);
                if (attrModelItem.isChecked) {
                    attrVIDNumber++;                    //选中属性数量

                    //组装属性值
                    SpecificationAttributeModel sifmAttrsItem = new SpecificationAttributeModel();
                    sifmAttrsItem.attr_id = attrModelItem.attr_id;
                    sifmAttrsItem.attr_vid = attrModelItem.attr_vid;
                    sifmAttrsItem.attr_vname = attrModelItem.attr_vname;
                    sifmItem.attrs.add(sifmAttrsItem);
                }
            }

            //当前属性中不包含已选属性，不添加到sifms列表中
            if (attrVIDNumber <= 0) {
                continue;
            }

            //保存信息
            sifms.add(sifmItem);
        }

        return sifms;
    }

    /**
     * 构建规格组合方式
     *
     * @return
     */
    public static List<SkuModel> buildSkuCombinations() {
        // Forms every combination of one checked value from each checked group and stores the
        // result in skuList, replacing the previous combinations.
        List<SkuModel> specSkuList;                                                    //规格组合列表

        List<SpecificationInfoModel> essifms = buildCheckedSpecInfos();                //以选中的规格集合

        // This return also clears skuList.
        if (StringUtils.isEmptyObject(essifms) || essifms.size() <= 0) {
            skuList = null;
            return null;
        }

        int essifms_size = essifms.size();
        List<List<SpecificationAttributeModel>> specifAttrList_Temp_1 = new ArrayList<List<SpecificationAttributeModel>>();
        List<List<SpecificationAttributeModel>> specifAttrList_Temp_2 = new ArrayList<List<SpecificationAttributeModel>>();


        //初始化第一组属性列表
        SpecificationInfoModel firstModel = essifms.get(0);
        int firstModel_attrs_size = firstModel.attrs.size();
        for (int j = 0; j < firstModel_attrs_size; j++) {
            List<SpecificationAttributeModel> attrList_Temp = new ArrayList<SpecificationAttributeModel>();  //属性值列表
            attrList_Temp.add(firstModel.attrs.get(j));
            specifAttrList_Temp_1.add(attrList_Temp);
        }

        //组合规格
        for (int i = 1; i < essifms_size; i++) {
            List<SpecificationAttributeModel> eminAttrList = essifms.get(i).attrs;

            int specAttrList_Temp_1_Size = specifAttrList_Temp_1.size();
            int eminAttrListSize = eminAttrList.size();

            for (int j = 0; j < specAttrList_Temp_1_Size; j++) {
                for (int k = 0; k < eminAttrListSize; k++) {


                    //复制属性集合
                    List<SpecificationAttributeModel> newAttrList = specifAttrList_Temp_1.get(j);
                    // The prefix values are copied into new objects, so combinations that share a
                    // prefix do not share its value objects.
                    List<SpecificationAttributeModel> embNewAttrList = new ArrayList<>();
                    int newAttrList_size = newAttrList.size();
                    for (int l = 0; l < newAttrList_size; l++) {
                        SpecificationAttributeModel modelTemp = newAttrList.get(l);
                        SpecificationAttributeModel modelNewTemp = new SpecificationAttributeModel();

                        modelNewTemp.attr_id = modelTemp.attr_id;
                        modelNewTemp.attr_vid = modelTemp.attr_vid;
                        modelNewTemp.attr_vname = modelTemp.attr_vname;

                        embNewAttrList.add(modelNewTemp);
                    }

                    //添加其他属性
                    List<SpecificationAttributeModel> attrList_Temp = new ArrayList<>(embNewAttrList);
                    SpecificationAttributeModel modelTemp = eminAttrList.get(k);
                    SpecificationAttributeModel modelNewTemp = new SpecificationAttributeModel();

                    modelNewTemp.attr_id = modelTemp.attr_id;
                    modelNewTemp.attr_vid = modelTemp.attr_vid;
                    modelNewTemp.attr_vname = modelTemp.attr_vname;

                    attrList_Temp.add(modelNewTemp);
                    specifAttrList_Temp_2.add(attrList_Temp);
                }
            }
            // A copy is taken before Temp_2 is cleared; assigning Temp_2 itself would empty Temp_1
            // at the clear below.
            specifAttrList_Temp_1 = new ArrayList<>(specifAttrList_Temp_2);                //将第二次存放的属性集合赋值给第一次集合，继续进行下次循环操作
            specifAttrList_Temp_2.clear();
        }

        specSkuList = new ArrayList<>();
        int specifTempAttrs_size = specifAttrList_Temp_1.size();
        for (int i = 0; i < specifTempAttrs_size; i++) {
            List<SpecificationAttributeModel> tmpAttrs = specifAttrList_Temp_1.get(i);
            SkuModel smpModel = new SkuModel();
            smpModel.specs = new HashMap<>();
            int tmpAttrs_size = tmpAttrs.size();
            for (int j = 0; j < tmpAttrs_size; j++) {
                // Keyed by each value's attr_id, so two values in one combination with the same
                // attr_id would leave only the later one in specs.
                smpModel.specs.put(tmpAttrs.get(j).attr_id, tmpAttrs.get(j));
            }
            specSkuList.add(smpModel);
        }
        skuList = specSkuList;
        return specSkuList;
    }

    /**
     * 获取所有的规格属性信息列表
     */
    public static List<SpecificationInfoModel> getSpecInfos() {
        return specInfoList;
    }

    /**
     * 获取选中的规格信息
     *
     * @return
     */
    public static List<SpecificationInfoModel> getCheckedSpecInfos() {
        return checkedSpecInfoList;
    }


    /**
     * 创建基于规格信息的添加按钮
     *
     * @return
     */
    public static List buildSpecRowsWithAddButtons() {
        // Flattens the checked groups into one mixed list for display: each group, then its
        // values, then a "+" entry flagged isAdd, e.g. Color{Red, Blue} becomes [Color, Red, Blue,
        // +]. The entries are the stored objects themselves, and null rather than an empty list is
        // returned when nothing is checked.
        List specList = checkedSpecInfoList;

        if (StringUtils.isEmptyObject(specList) || specList.size() <= 0) {
            return null;
        }

        List newSpecInfoList = new ArrayList();
        int newSpecInfoList_size = specList.size();
        for (int i = 0; i < newSpecInfoList_size; i++) {
            SpecificationInfoModel itemModel = checkedSpecInfoList.get(i);
            newSpecInfoList.add(itemModel);

            if (!StringUtils.isEmptyObject(itemModel.attrs) && itemModel.attrs.size() > 0) {
                int itemModelAttrs_size = itemModel.attrs.size();
                for (int j = 0; j < itemModelAttrs_size; j++) {
                    SpecificationAttributeModel attrsItem = itemModel.attrs.get(j);
                    newSpecInfoList.add(attrsItem);
                }
            }

            //创建添加
            SpecificationAttributeModel addItemModel = new SpecificationAttributeModel();
            addItemModel.attr_vname = "+";
            addItemModel.isAdd = true;
            newSpecInfoList.add(addItemModel);
        }

        return newSpecInfoList;
    }


    /**
     * *说明：设置属性集合数据
     */
    public static void setSpecInfos(List<SpecificationInfoModel> specInfoList_param) {
        // Makes sure the field is non-null, so getSpecInfos returns a list once this has been
        // called, even with empty input.
        if (StringUtils.isEmptyObject(specInfoList)) {
            specInfoList = new ArrayList<SpecificationInfoModel>();
        }

        // A null or empty argument returns here and keeps the groups set earlier.
        if (StringUtils.isEmptyObject(specInfoList_param) || specInfoList_param.size() <= 0) {
            return;
        }

        // The elements are copied into the kept list, so later changes to the caller's list do not
        // affect it, though the group objects themselves are shared.
        specInfoList.clear();
        specInfoList.addAll(specInfoList_param);
    }

    /**
     * 设置选中属性的摘要及选中属性集合数据
     */
    public static void buildSpecSummaries(List list) {
        //初始化
        if (StringUtils.isEmptyObject(specSummaryList)) {
            specSummaryList = new ArrayList<SpecificationAttributeModel>();
        }
        specSummaryList.clear();

        if (StringUtils.isEmptyObject(checkedSpecAttrList)) {
            checkedSpecAttrList = new ArrayList<SpecificationAttributeModel>();
        }
        checkedSpecAttrList.clear();

        // Both output lists were emptied just above, so an empty input leaves them empty rather
        // than holding a previous result.
        if (StringUtils.isEmptyObject(list) || list.size() <= 0) {
            return;
        }

        int list_size = list.size();
        // Walks the shape buildSpecRowsWithAddButtons produces, where a group header is followed
        // by its values: sb gathers the checked value names of the current header, and sspmName
        // and sspaID remember that header.
        StringBuilder sb = new StringBuilder();
        String sspmName = "";
        String sspaID = "";

        for (int i = 0; i < list_size; i++) {
            SpecificationAttributeModel sspmModel = new SpecificationAttributeModel();
            Object obj = list.get(i);
            if (obj instanceof SpecificationInfoModel) {
                SpecificationInfoModel item = (SpecificationInfoModel) obj;

                //非第一行，添加并初始化
                if (i != 0) {
                    // A new header closes the previous group: its text becomes one summary with
                    // the trailing comma cut, e.g. "Red,Blue," becomes "Red,Blue", and it is named
                    // from sspmName before that is overwritten below.
                    String str = sb.toString();
                    if (!StringUtils.isEmpty(str)) {
                        sspmModel.attr_vname = str.substring(0, str.length() - 1);
                        specSummaryList.add(sspmModel);
                    }
                    sb.delete(0, str.length());                        //清空字符串
                    sspmModel.name = sspmName;
                }

                sspmName = item.attr_name;
                sspaID = item.attr_id;
            } else if (obj instanceof SpecificationAttributeModel) {
                SpecificationAttributeModel item = (SpecificationAttributeModel) obj;
                // Values whose attr_id differs from the current header's are ignored, and so is
                // the "+" entry, which buildSpecRowsWithAddButtons creates without setting
                // attr_id.
                if (!StringUtils.isEmpty(item.attr_id) && item.attr_id.equals(sspaID)) {

                    if (item.isChecked) {
                        sb.append(item.attr_vname);
                        sb.append(",");

                        checkedSpecAttrList.add(item);
                    }
                }

                //保存最后一个列表属性
                if (i == list_size - 2) {
                    String str = sb.toString();
                    if (!StringUtils.isEmpty(str)) {
                        sspmModel.name = sspmName;
                        sspmModel.attr_vname = str.substring(0, str.length() - 1);
                        specSummaryList.add(sspmModel);
                    }
                }
            }
        }
    }


    /**
     * 合并更新后的规格信息与选中规格信息集合，更新选中
     *
     * @param allList
     */
    public static List<SpecificationInfoModel> mergeCheckedState(List allList) {
        // Returns null when either the new list or the stored checked list is empty; otherwise the
        // same list comes back, edited in place.
        if (StringUtils.isEmptyObject(allList) || allList.size() <= 0) {
            return null;
        }

        if (StringUtils.isEmptyObject(checkedSpecInfoList) || checkedSpecInfoList.size() <= 0) {
            return null;
        }

        int infoList_size = allList.size();
        int tempInfoList_size = checkedSpecInfoList.size();

        for (int i = 0; i < infoList_size; i++) {
            // Every element is cast, so any element that is not a SpecificationInfoModel throws
            // ClassCastException.
            SpecificationInfoModel modelItem = (SpecificationInfoModel) allList.get(i);

            for (int j = 0; j < tempInfoList_size; j++) {
                SpecificationInfoModel tempModelItem = checkedSpecInfoList.get(j);
                // Groups are matched by attr_id, and the attrs list is assigned by reference, so
                // both lists then share the same value objects and their isChecked flags.
                if (modelItem.attr_id.equals(tempModelItem.attr_id)) {
                    modelItem.is_checked = tempModelItem.is_checked;
                    modelItem.attrs = tempModelItem.attrs;
                }
            }
        }

        return allList;
    }


    /**
     * 选中属性
     */
    public static void markCheckedAttributes(List<SpecificationInfoModel> list, Map<String, List<String>> checkedIDs) {
        if (StringUtils.isEmptyObject(list) || list.size() <= 0) {
            return;
        }

        // The map goes from a group's attr_id to the attr_vids to mark, e.g. {"10": ["101",
        // "103"]} marks values 101 and 103 of group 10.
        if (StringUtils.isEmpty(checkedIDs) || checkedIDs.size() <= 0) {
            return;
        }

        int list_size = list.size();                                //展示的规格列表大小

        Iterator<Map.Entry<String, List<String>>> entries = checkedIDs.entrySet().iterator();    //已选中的规格ID集合
        while (entries.hasNext()) {
            Map.Entry<String, List<String>> entry = entries.next();
            String key = entry.getKey();                                    //属性ID
            List<String> value = entry.getValue();                            //属性值ID集合

            for (int i = 0; i < list_size; i++) {
                SpecificationInfoModel item = list.get(i);

                // Only groups whose is_checked is "1" and whose attr_id equals the key are
                // updated.
                if (!StringUtils.isEmpty(item.is_checked) && item.is_checked.equals("1") && key.equals(item.attr_id)) {
                    List<SpecificationAttributeModel> attrs = item.attrs;    //属性值集合

                    int attrs_size = attrs.size();                            //属性值集合大小
                    int value_size = value.size();                            //已选中规格值大小

                    for (int j = 0; j < attrs_size; j++) {
                        SpecificationAttributeModel sspmaItem = attrs.get(j);
                        for (int k = 0; k < value_size; k++) {
                            if (!StringUtils.isEmpty(sspmaItem.attr_vid) && sspmaItem.attr_vid.equals(value.get(k))) {
                                // Flags are only ever set to true here; values that match no ID
                                // keep whatever isChecked they already had.
                                sspmaItem.isChecked = true;            //选中的规格值
                                break;
                            }
                        }
                    }
                }
            }
        }
    }
}
