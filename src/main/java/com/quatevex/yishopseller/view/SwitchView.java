/*
 * Paged list screen whose switch can be set on or off.
 */
package com.quatevex.yishopseller.view;

public interface SwitchView extends ListView2{

    void setSwitchChecked(boolean isChecked);
}
