/*
 * Keeps one process-wide list of the category models whose checked flag is "1", taken from the
 * list last passed to saveCheckedCategories. From that list it derives an ID list and comma-joined
 * ID and name texts. applyCheckedState copies the stored checked values back onto a newly loaded
 * list by matching cat_id, so earlier selections can be restored. All state is static and
 * unsynchronized. After clearCheckedCategories, getCheckedCategoryIds returns null, the text
 * getters return "" and applyCheckedState does nothing until the next save.
 */
package com.quatevex.yishopseller.button;

import com.quatevex.yishopseller.ResponseModel.Category.CatModel;

import app.resource.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 選択済みの品目
 */
public class CheckedCategoryCache {

    /**
     * Null until the first non-empty save and again after a clear; it holds the caller's own model
     * objects, not copies.
     */
    private static List<CatModel> checkedCategories;

    /**
     * 選択済みのデータを保存する
     */
    public static void saveCheckedCategories(List catModels) {
        // A null or empty input leaves the previous selection in place instead of clearing it.
        if (StringUtils.isNull(catModels) || catModels.size() <= 0)
            return;
        if (StringUtils.isNull(checkedCategories)) {
            checkedCategories = new ArrayList<>();
        }
        // The list is reused after clearing, so each save replaces the earlier selection; a save
        // in which nothing is checked leaves an empty list.
        checkedCategories.clear();
        int length = catModels.size();
        for (int i = 0; i < length; i++) {
            CatModel catModel = (CatModel) catModels.get(i);
            // The call is made on the field itself, so a model whose checked is null throws
            // NullPointerException.
            if (catModel.checked.equals("1")) {
                checkedCategories.add(catModel);
            }
        }
    }

    /**
     * 選択済みのデータをクリアする
     */
    public static void clearCheckedCategories() {
        checkedCategories = null;
    }

    /**
     * 選択済みの品目IDを取得する
     */
    public static List<String> getCheckedCategoryIds() {
        // Returns null rather than an empty list when nothing is stored.
        if (StringUtils.isNull(checkedCategories) || checkedCategories.size() <= 0)
            return null;
        StringBuilder sbIds = new StringBuilder();
        List<String> strValues = new ArrayList<>();
        int length = checkedCategories.size();
        for (int i = 0; i < length; i++) {
            CatModel catModel = checkedCategories.get(i);
            // Stored entries are the caller's objects, so their flags can change after the save;
            // only entries still marked "1" are returned.
            if (catModel.checked.equals("1")) {
                sbIds.append(catModel.cat_id);
                sbIds.append(",");
                strValues.add(catModel.cat_id);
            }
        }
        String result = sbIds.toString();
        if (StringUtils.isEmpty(result) || result.length() <= 1)
            return strValues;
        result = result.substring(0, result.length() - 1);
        return strValues;
    }

    /**
     * 選択済みの品目名を取得する
     */
    public static String getCheckedCategoryNames() {
        // Names are joined with commas, so "Shoes" and "Bags" give "Shoes,Bags"; the result is ""
        // when nothing is stored or no entry is still checked.
        if (StringUtils.isNull(checkedCategories) || checkedCategories.size() <= 0)
            return "";
        int length = checkedCategories.size();
        StringBuilder sbNames = new StringBuilder();
        for (int i = 0; i < length; i++) {
            CatModel catModel = checkedCategories.get(i);
            if (catModel.checked.equals("1")) {
                sbNames.append(catModel.cat_name);
                sbNames.append(",");
            }
        }
        String result = sbNames.toString();
        // A single entry with an empty name leaves just ",", and the length check turns that into
        // "".
        if (StringUtils.isEmpty(result) || result.length() <= 1)
            return "";
        result = result.substring(0, result.length() - 1);
        return result;
    }

    /**
     * 選択済みの品目IDの表現内容を取得する
     */
    public static String getCheckedCategoryIdsText() {
        // Uses the same format as the name text, so IDs 3 and 7 give "3,7".
        if (StringUtils.isNull(checkedCategories) || checkedCategories.size() <= 0) {
            return "";
        }
        StringBuilder sbIds = new StringBuilder();
        int length = checkedCategories.size();
        for (int i = 0; i < length; i++) {
            CatModel catModel = checkedCategories.get(i);
            if (catModel.checked.equals("1")) {
                sbIds.append(catModel.cat_id);
                sbIds.append(",");
            }
        }

        String result = sbIds.toString();
        if (StringUtils.isEmpty(result) || result.length() <= 1)
            return "";
        // Drops the trailing comma: "3,7," becomes "3,7".
        result = result.substring(0, result.length() - 1);
        return result;
    }

    /**
     * 初めて選択済みの状態を設定すること(初期化)
     */
    public static void applyCheckedState(List catModels) {
        // Both guards make the call a no-op when there is no target list or nothing stored to
        // apply.
        if (StringUtils.isNull(catModels) || catModels.size() <= 0)
            return;
        if (StringUtils.isNull(checkedCategories) || checkedCategories.size() <= 0)
            return;
        int length = catModels.size();
        int checkedLength = checkedCategories.size();
        for (int i = 0; i < length; i++) {
            CatModel catModel = (CatModel) catModels.get(i);
            for (int j = 0; j < checkedLength; j++) {
                CatModel checkedModel = checkedCategories.get(j);
                // Each stored entry is compared, so with a duplicate cat_id the last match wins;
                // models with no match keep their current checked value and are not reset.
                if (catModel.cat_id.equals(checkedModel.cat_id)) {
                    catModel.checked = checkedModel.checked;
                }
            }
        }
    }

}
