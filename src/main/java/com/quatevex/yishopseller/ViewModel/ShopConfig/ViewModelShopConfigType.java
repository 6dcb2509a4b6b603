/*
 * Marks a store-settings view type with one string, set through a chainable setter.
 */
package com.quatevex.yishopseller.ViewModel.ShopConfig;

/**
 * desc 门店设置-视图类型标记
 */
public class ViewModelShopConfigType {
    public String type;

    public ViewModelShopConfigType setType(String type) {
        this.type = type;
        return this;
    }
}
