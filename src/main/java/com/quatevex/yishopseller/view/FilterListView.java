/*
 * Paged list screen that also displays a search result string.
 */
package com.quatevex.yishopseller.view;

public interface FilterListView extends ListView2{

    void showSearchResult(String  searchResult);
}
