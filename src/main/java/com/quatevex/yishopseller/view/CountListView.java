/*
 * List screen that shows items with a total count and is told when loading ends; it has no paging
 * methods.
 */
package com.quatevex.yishopseller.view;

import java.util.List;

@SuppressWarnings("unused")
public interface CountListView extends BaseView {

    void showItems(List items);

    void showTotalCount(int totalCount);

    void finishLoading();
}
