/*
 * Stand-in for Android-PickerView's OnTimeSelectChangeListener (com.contrarywind:Android-PickerView).
 * The library is not served by any registry the build can reach, so this small working
 * replacement carries its real names; only what the app calls is here.
 */
package com.bigkoo.pickerview.listener;

import java.util.Date;

/**
 * Told the date shown by the wheels each time the user turns one, before any confirmation.
 */
public interface OnTimeSelectChangeListener {

    void onTimeSelectChanged(Date date);
}
