/*
 * Paged list contract: items, total pages with the current page, an empty state, and refresh start
 * and stop.
 */
package com.quatevex.yishopseller.view;

import java.util.List;

@SuppressWarnings("unused")
public interface ListView2 extends BaseView {

    void showItems(List items);

    void showPageInfo(int totalPage, int page);

    void showEmpty();

    void startRefresh();

    void stopRefresh();
}
