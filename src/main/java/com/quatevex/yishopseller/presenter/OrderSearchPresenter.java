package com.quatevex.yishopseller.presenter;

/**
 * Presenter of the order detail opened from a search; it shows the same sections as
 * OrderActionPresenter.
 */
public class OrderSearchPresenter extends OrderActionPresenter {
}
