/*
 * Screen that can show or hide a loading indicator and display messages.
 */
package com.quatevex.yishopseller.view;

public interface ToggleView extends BaseView {

    void setLoadingVisible(boolean show);
}
