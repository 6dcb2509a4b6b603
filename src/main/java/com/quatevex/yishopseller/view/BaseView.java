/*
 * Base screen contract that every view interface here extends, giving callers one way to show a
 * text message.
 */
package com.quatevex.yishopseller.view;

public interface BaseView {

    void showMessage(String content);
}
