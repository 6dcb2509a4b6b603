/*
 * Paged list screen that also displays a keyword.
 */
package com.quatevex.yishopseller.view;

public interface KeywordView extends ListView2{

    void showKeyword(String keyword);
}
