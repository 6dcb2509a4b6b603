/*
 * Paged list screen that also shows a category list and is told when the category choice is reset.
 */
package com.quatevex.yishopseller.view;

import com.quatevex.yishopseller.ResponseModel.Category.CatModel;

import java.util.List;

public interface CategoryListView extends ListView2 {
    void onCategoryReset();

    void showCategories(List<CatModel> catList);

}
