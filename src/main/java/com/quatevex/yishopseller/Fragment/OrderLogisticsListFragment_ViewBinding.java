/*
 * Connects OrderLogisticsListFragment's annotated fields to views inside a given root view. The
 * constructor looks up each id in source, checks and casts its type, and stores the view on the
 * fragment; unbind sets every one of those fields back to null. ButterKnife's Utils throws
 * IllegalStateException when a required id is missing from source, and the quoted field name goes
 * into that message. unbind may run only once, since it clears target and a second call throws.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;
import com.quatevex.common.View.CommonRecyclerView;

public class OrderLogisticsListFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which lets a second unbind be detected.
   */
  private OrderLogisticsListFragment target;

  public OrderLogisticsListFragment_ViewBinding(OrderLogisticsListFragment target, View source) {
    this.target = target;

    target.mMenuRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_order_logistics_menuRecyclerView, "field 'mMenuRecyclerView'", CommonRecyclerView.class);
    target.mGoodsImageRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_order_logistics_goods_imageRecyclerView, "field 'mGoodsImageRecyclerView'", CommonRecyclerView.class);
    target.mInfoRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_order_logistics_infoRecyclerView, "field 'mInfoRecyclerView'", CommonRecyclerView.class);
    target.mTypeValue = Utils.findRequiredViewAsType(source, R.id.fragment_order_logistics_list_type_valueTextView, "field 'mTypeValue'", TextView.class);
    target.mCompanyValue = Utils.findRequiredViewAsType(source, R.id.fragment_order_logistics_list_company_valueTextView, "field 'mCompanyValue'", TextView.class);
    target.mNumValue = Utils.findRequiredViewAsType(source, R.id.fragment_order_logistics_list_num_valueTextView, "field 'mNumValue'", TextView.class);
    target.mWayBillValue = Utils.findRequiredViewAsType(source, R.id.fragment_order_logistics_list_waybill_num_valueTextView, "field 'mWayBillValue'", TextView.class);
    target.mOrdersGoodsRelativeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_order_logistics_list_orders_goodsRelativeLayout, "field 'mOrdersGoodsRelativeLayout'", LinearLayout.class);
    target.mConmanyRelativeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_order_logistics_companyRelativeLayout, "field 'mConmanyRelativeLayout'", LinearLayout.class);
    target.mNumRelativeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_order_logistics_list_numRelativeLayout, "field 'mNumRelativeLayout'", LinearLayout.class);
    target.mWayBillNumRelativeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_order_logistics_list_waybill_num_textViewRelativeLayout, "field 'mWayBillNumRelativeLayout'", LinearLayout.class);
    target.mFollowingRelativeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_order_logistics_list_followingRelativeLayout, "field 'mFollowingRelativeLayout'", LinearLayout.class);
    target.mNoLogisticsInfo = Utils.findRequiredViewAsType(source, R.id.fragment_order_logistics_infoTextView, "field 'mNoLogisticsInfo'", TextView.class);
    target.ll_postmen = Utils.findRequiredViewAsType(source, R.id.ll_postmen, "field 'll_postmen'", LinearLayout.class);
    target.tv_postmen = Utils.findRequiredViewAsType(source, R.id.tv_postmen, "field 'tv_postmen'", TextView.class);
    // mEmptyView is declared as a plain View, so it is looked up without a type cast.
    target.mEmptyView = Utils.findRequiredView(source, R.id.fragment_order_logistics_empty_view, "field 'mEmptyView'");
  }

  @Override
  public void unbind() {
    OrderLogisticsListFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer refers to the fragment.
    this.target = null;

    // After this point every bound field reads null, so fragment code touching these views must
    // not run after unbind.
    target.mMenuRecyclerView = null;
    target.mGoodsImageRecyclerView = null;
    target.mInfoRecyclerView = null;
    target.mTypeValue = null;
    target.mCompanyValue = null;
    target.mNumValue = null;
    target.mWayBillValue = null;
    target.mOrdersGoodsRelativeLayout = null;
    target.mConmanyRelativeLayout = null;
    target.mNumRelativeLayout = null;
    target.mWayBillNumRelativeLayout = null;
    target.mFollowingRelativeLayout = null;
    target.mNoLogisticsInfo = null;
    target.ll_postmen = null;
    target.tv_postmen = null;
    target.mEmptyView = null;
  }
}
