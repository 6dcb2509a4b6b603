/*
 * Lists freight templates so the user can pick one, then returns the picked title and id as an OK
 * result and closes. A non-empty type argument turns on a store-wide row with id "0". That row is
 * put in front of page one in showItems, added in showEmpty, and used as the whole list in
 * startRefresh. createAdapter reads freightMouldId, so the selection shows only if initViewModel
 * has already run.
 */
package com.quatevex.yishopseller.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Adapter.FreightTemplateAdapter;
import com.quatevex.yishopseller.ResponseModel.FreightMould.FreightTemplateModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.PrinterConfig;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.presenter.FreightTemplatePresenter;
import com.quatevex.yishopseller.view.ListView2;

import app.resource.event.EventMessage;
import app.resource.common.util.StringUtils;

import java.util.List;

public class ChooseFreightFragment extends BasePresenterListFragment<FreightTemplateAdapter, FreightTemplatePresenter> implements ListView2 {
  private String freightMouldId;

  /**
   * True when the type argument is non-empty; every list path below checks it.
   */
  private boolean hasStoreTemplate;


  @Override
  public void refreshData(boolean pullToRefresh) {
    // 加载数据
    addRequest(presenter.getRequestFactory().getFreightTemplateList(pullToRefresh));
  }

  @Override
  public void initViewModel() {
    Bundle bundle = getArguments();
    // Without arguments there is no selected id and no store row.
    if (AppUtils.isEmptyObject(bundle) || bundle.isEmpty()) {
      return;
    }

    String information = bundle.getString(ParamKey.KEY_TYPE.getKeyName());
    freightMouldId = bundle.getString(ParamKey.KEY_FREIGHT_MOULD_ID.getKeyName());

    // Only whether the type value is empty matters; its content is not used.
    hasStoreTemplate = !StringUtils.isEmpty(information);
  }

  @Override
  public void initListeners() {
    super.initListeners();

    mBackToTopView.hide();
  }

  @Override
  public FreightTemplateAdapter createAdapter() {
    FreightTemplateAdapter freightTemplateAdapter = new FreightTemplateAdapter();
    // Marks the row whose freight_id equals this id; null when no id was passed.
    freightTemplateAdapter.setSelectedFreightId(freightMouldId);
    return freightTemplateAdapter;
  }

  @Override
  protected FreightTemplatePresenter createPresenter() {
    return new FreightTemplatePresenter();
  }

  @Override
  public void startRefresh() {

    // When the store row is on, no request is made here; the list is reset to a single store row.
    if (hasStoreTemplate) {
      FreightTemplateModel freightTemplateModel = createStoreTemplate();
      // Clearing first keeps repeated refreshes, such as the permission event, from stacking store
      // rows.
      adapter.clearItems();
      adapter.getItems().add(0, freightTemplateModel);
      adapter.notifyDataSetChanged();
    } else {
      super.startRefresh();
    }
  }

  @Override
  public void showEmpty() {
    if (hasStoreTemplate) {
      // An empty result still shows the store row instead of the parent's empty view.
      FreightTemplateModel freightTemplateModel = createStoreTemplate();
      adapter.getItems().add(0, freightTemplateModel);
      adapter.notifyDataSetChanged();
    } else {
      super.showEmpty();
    }
  }

  @Override
  public void showItems(List models) {
    if (currentPage == 1) {
      adapter.clearItems();
    }

    if (hasStoreTemplate && currentPage == 1) {
      // The store row goes in front of the first page, so models must be a mutable list.
      models.add(0, createStoreTemplate());
    }
    adapter.addItems(models);
    adapter.notifyDataSetChanged();
  }

  /**
   * 店铺统一运费
   */
  private FreightTemplateModel createStoreTemplate() {
    FreightTemplateModel freightTemplateModel = new FreightTemplateModel();
    // Picking this row returns "0" as the freight id.
    freightTemplateModel.freight_id = "0";
    // The title embeds the shop freight fee, e.g. a fee of 10 gives 店铺统一运费（10）.
    freightTemplateModel.title = "店铺统一运费（" + PrinterConfig.getInstance().getShopFreightFee() + "）";
    return freightTemplateModel;
  }

  @Override
  public void onClick(View view) {
    ViewType viewType = AppUtils.getViewState(view);
    int index = StringUtils.getPosition(view);

    if (viewType == ViewType.VIEW_TYPE_FREIGHT_MOULD_CHOICE) {
      onTemplateSelected(index);
      return;
    }
  }

  /**
   * 选中模板
   */
  private void onTemplateSelected(int index) {
    // A position outside the current items is ignored.
    if (AppUtils.isIndexOutOfBounds(index, adapter.getItems())) {
      return;
    }

    FreightTemplateModel freightTemplateModel = (FreightTemplateModel) adapter.getItems().get(index);
    // The row shows as selected before the result is set and the fragment closes.
    adapter.setSelectedFreightId(freightTemplateModel.freight_id);
    adapter.notifyDataSetChanged();

    Intent intent = new Intent();
    intent.putExtra(ParamKey.KEY_FREIGHT_MOULD.getKeyName(), freightTemplateModel.title);
    intent.putExtra(ParamKey.KEY_FREIGHT_MOULD_ID.getKeyName(), freightTemplateModel.freight_id);

    // The caller receives the title under KEY_FREIGHT_MOULD and the id under KEY_FREIGHT_MOULD_ID.
    setResult(Activity.RESULT_OK, intent);
    closeFragment();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    layoutId = R.layout.layout_data_list;
    initViewModel();
  }

  @Override
  public void onEvent(EventMessage event) {
    // A freight-mould permission event reloads through startRefresh, so the store row rule still
    // applies.
    if (EventType.fromOrdinal(event.getType()) == EventType.EVENT_PERMISSION_FREIGHT_MOULD) {
      startRefresh();
    }
  }
}
