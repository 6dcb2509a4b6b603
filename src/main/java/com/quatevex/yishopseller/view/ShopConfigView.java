/*
 * Paged list screen that also shows shop configuration data or is told none exists.
 */
package com.quatevex.yishopseller.view;

import com.quatevex.yishopseller.ResponseModel.ShopConfig.ResponseShopConfigDataModel;

public interface ShopConfigView extends ListView2{

    void showShopConfig(ResponseShopConfigDataModel data);

    void onShopConfigEmpty();
}
