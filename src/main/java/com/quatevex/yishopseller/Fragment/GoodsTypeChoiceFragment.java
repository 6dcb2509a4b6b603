/*
 * Shows the goods category list and returns the tapped category's id and name as an OK result
 * before closing. The list request goes through the shared request factory. Its success response
 * arrives in handleSuccess as a string and is handed to the goods API for parsing. The parsed list
 * is then shown, or the empty view when it has no items. The id from the arguments marks the
 * current category in the adapter.
 */
package com.quatevex.yishopseller.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Adapter.CategoryAdapter;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsType.GoodsTypeInfoModel;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsType.ModelGoodsType;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.api.GoodsRequestFactory;
import com.quatevex.yishopseller.api2.GoodsApi;
import com.quatevex.yishopseller.callback.ResultCallback;

import app.resource.common.util.StringUtils;

public class GoodsTypeChoiceFragment extends BaseDataListFragment<CategoryAdapter> {
  /**
   * Category id from the arguments; null when none were given.
   */
  private String categoryId;
  private GoodsRequestFactory goodsTypeLoader;
  private GoodsApi goodsTypeService;

  @Override
  public void refreshData(boolean pullToRefresh) {
    addRequest(goodsTypeLoader.getCategoryList(pullToRefresh));
  }

  @Override
  public void initViewModel() {
    Bundle bundle = getArguments();
    if (AppUtils.isEmptyObject(bundle) || bundle.isEmpty()) {
      return;
    }

    categoryId = bundle.getString(ParamKey.KEY_ID.getKeyName());
  }

  @Override
  public void initListeners() {
    super.initListeners();

    // Marks the passed-in category; the id stays null when there were no arguments.
    adapter.setSelectedTypeId(categoryId);
  }

  @Override
  protected void handleSuccess(int requestCode, String response) {
    // Only the category request is handled; other request codes are ignored here.
    if (HttpType.fromOrdinal(requestCode) == HttpType.HTTP_CATEGORY) {
      loadGoodsTypes(response);
    }
  }

  /**
   * The argument is the response text from handleSuccess; handleGoodsType turns it into a
   * ModelGoodsType and answers on the callback.
   */
  private void loadGoodsTypes(String categoryId) {
    goodsTypeService.handleGoodsType(categoryId, new ResultCallback<ModelGoodsType>() {
      @Override
      public void onError(String msg) {
        // Errors are shown as a toast and the list is left as it was.
        showToastMessage(msg);
      }

      @Override
      public void onSuccess(ModelGoodsType response) {
        // A null or empty data list shows the empty view instead of items.
        if (StringUtils.isNull(response.data) || response.data.size() <= 0) {
          showEmpty();
          return;
        }

        showItems(response.data);
      }
    });
  }

  @Override
  protected CategoryAdapter createAdapter() {
    return new CategoryAdapter();
  }

  @Override
  public void onClick(View view) {
    ViewType viewType = AppUtils.getViewState(view);
    int position = StringUtils.getPosition(view);

    if (viewType == ViewType.VIEW_TYPE_ITEM) {
      onGoodsTypeSelected(position);
      return;
    }
  }

  /**
   * 选择商品分类
   */
  private void onGoodsTypeSelected(int index) {
    // The item at the tapped position is read as a GoodsTypeInfoModel; its type_id and type_name
    // go back as KEY_ID and KEY_NAME.
    GoodsTypeInfoModel goodsTypeInfoModel = (GoodsTypeInfoModel) adapter.getItems().get(index);

    Intent intent = new Intent();
    intent.putExtra(ParamKey.KEY_ID.getKeyName(), goodsTypeInfoModel.type_id);
    intent.putExtra(ParamKey.KEY_NAME.getKeyName(), goodsTypeInfoModel.type_name);

    setResult(Activity.RESULT_OK, intent);
    closeFragment();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    layoutId = R.layout.layout_data_list;
    // Both singletons are set here, so refreshData and loadGoodsTypes work only after onCreate.
    goodsTypeLoader = GoodsRequestFactory.getInstance();
    goodsTypeService = GoodsApi.getInstance();
    initViewModel();
  }
}
