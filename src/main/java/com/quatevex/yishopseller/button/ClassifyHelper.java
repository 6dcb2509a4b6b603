/*
 * Turns category models, or classify contents shown on screen, into shared static results: a
 * content list, an ID list and a comma-joined name text. buildClassifies fills classifyContents
 * and classifyNamesText from the models and returns their IDs. applyClassifyContents reads
 * ViewModelAutoExtendClassifyContent entries back into classifyIds and classifyNamesText. Both
 * methods write the same static fields, so whichever ran last decides what other code reads.
 */
package com.quatevex.yishopseller.button;

import com.quatevex.yishopseller.ResponseModel.Category.CatModel;
import com.quatevex.yishopseller.ResponseModel.Goods.ClassifyModel;
import com.quatevex.yishopseller.ViewModel.AutoExtendClassify.ViewModelAutoExtendClassifyContent;

import app.resource.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 分類に関する情報
 */
public class ClassifyHelper {

    /**
     * A raw list whose items are ViewModelAutoExtendClassifyContent objects after buildClassifies
     * runs.
     */
    public static List classifyContents;
    public static List<String> classifyIds;
    public static String classifyNamesText;

    /**
     * 分類表現コンテンツを作成する
     */
    public static List<String> buildClassifies(List<CatModel> catModels) {
        // On null or empty input this returns null and leaves all three static fields as they
        // were.
        if (StringUtils.isNull(catModels) || catModels.size() <= 0)
            return null;
        List<String> catIds = new ArrayList<>();
        classifyContents = new ArrayList<>();
        int length = catModels.size();
        StringBuilder classifyNamesSb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            ViewModelAutoExtendClassifyContent content = new ViewModelAutoExtendClassifyContent();
            CatModel catModel = catModels.get(i);
            // Each model adds one content item, one ID and one name in the same order, so the
            // lists line up by index.
            classifyNamesSb.append(catModel.cat_name)
                .append(",");
            content.classifyId = catModel.cat_id;
            content.classifyName = catModel.cat_name;
            classifyContents.add(content);
            catIds.add(catModel.cat_id);
        }

        String classifyNames = classifyNamesSb.toString();
        // Cuts the trailing comma, so "Shoes,Bags," becomes "Shoes,Bags"; a single empty name
        // gives just ",", and then classifyNamesText keeps its older value.
        if (!StringUtils.isEmpty(classifyNames) && classifyNames.length() > 1) {
            classifyNamesText = classifyNames.substring(0, classifyNames.length() - 1);
        }


        return catIds;
    }

    /**
     * 表示中の分類コンテンツからIDと名前を取り出す
     */
    public static boolean applyClassifyContents(List classifyContents) {
        // Returns false only for null input; an empty list returns true and leaves classifyIds and
        // classifyNamesText unchanged.
        if (StringUtils.isNull(classifyContents)) {
            return false;
        }
        int length = classifyContents.size();
        List<String> classList = new ArrayList<>();
        List classifyList = new ArrayList<>();
        StringBuilder sbClassifyNames = new StringBuilder();
        for (int i = 0; i < length; i++) {
            Object obj = classifyContents.get(i);
            if (obj instanceof ViewModelAutoExtendClassifyContent) {
                ViewModelAutoExtendClassifyContent content = (ViewModelAutoExtendClassifyContent) obj;
                // Items missing a name or an ID are skipped, and objects of other types are
                // ignored.
                if (StringUtils.isEmpty(content.classifyName) || StringUtils.isEmpty(content.classifyId))
                    continue;
                try {
                    ClassifyModel classify = new ClassifyModel();
                    classify.cat_id = content.classifyId;
                    classifyList.add(classify);
                    classList.add(content.classifyId);
                    // Both fields are reassigned for every accepted item, so they end up covering
                    // all accepted items; if none is accepted they keep their previous values.
                    classifyIds = classList;
                    sbClassifyNames.append(content.classifyName)
                        .append(",");
                    String result = sbClassifyNames.toString();
                    // Trims the trailing comma on each pass, so after "A" and "B" the text is
                    // "A,B".
                    classifyNamesText = result.substring(0, result.length() - 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }
}
