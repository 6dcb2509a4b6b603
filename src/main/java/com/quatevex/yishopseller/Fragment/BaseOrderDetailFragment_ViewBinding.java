/*
 * Binds the views of an order detail layout into a BaseOrderDetailFragment and wires two click
 * targets, in Butter Knife's binding pattern. The constructor looks up sixteen required views by
 * id and stores them directly in the fragment's fields. It then attaches debouncing click
 * listeners that forward to the fragment's onClick. unbind reverses both steps and may run only
 * once per binding, because the stored target field is what records whether the bindings are still
 * live.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.View.CustomListView;

public class BaseOrderDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; unbind treats a null value here as a second
   * call.
   */
  private BaseOrderDetailFragment target;

  /**
   * Kept only so unbind can detach the listener attached to the order-number copy view; viewMore
   * does the same for the more view.
   */
  private View viewOrderNumberCopy;

  private View viewMore;

  /**
   * Every lookup is required: Butter Knife's findRequired helpers throw when an id is missing from
   * source, naming the field or method from the description string, so the layout must contain all
   * eighteen ids.
   */
  public BaseOrderDetailFragment_ViewBinding(final BaseOrderDetailFragment target, View source) {
    this.target = target;

    View view;
    target.logisticsInfoTipTextView = Utils.findRequiredViewAsType(source, R.id.layout_order_detail_logisticsInfoTipTextView, "field 'logisticsInfoTipTextView'", TextView.class);
    target.chooseLogisticsTextView = Utils.findRequiredViewAsType(source, R.id.layout_order_detail_chooseLogisticsTextView, "field 'chooseLogisticsTextView'", TextView.class);
    target.wayBillLinearLayout = Utils.findRequiredViewAsType(source, R.id.layout_order_detail_wayBillLinearLayout, "field 'wayBillLinearLayout'", LinearLayout.class);
    target.wayBillNumberEdiText = Utils.findRequiredViewAsType(source, R.id.layout_order_detail_wayBillNumberEdiText, "field 'wayBillNumberEdiText'", EditText.class);
    target.scanWayBillImageView = Utils.findRequiredViewAsType(source, R.id.layout_order_detail_scanWayBillImageView, "field 'scanWayBillImageView'", ImageView.class);
    target.consigneeRelativeLayout = Utils.findRequiredViewAsType(source, R.id.layout_order_detail_consigneeRelativeLayout, "field 'consigneeRelativeLayout'", RelativeLayout.class);
    target.consigneePhoneTextView = Utils.findRequiredViewAsType(source, R.id.layout_order_detail_consigneePhoneTextView, "field 'consigneePhoneTextView'", TextView.class);
    target.consigneeAddressTextView = Utils.findRequiredViewAsType(source, R.id.layout_order_detail_consigneeAddressTextView, "field 'consigneeAddressTextView'", TextView.class);
    target.goodsList = Utils.findRequiredViewAsType(source, R.id.layout_order_detail_goodsList, "field 'goodsList'", CustomListView.class);
    target.consignorRelativeLayout = Utils.findRequiredViewAsType(source, R.id.layout_order_detail_consignorRelativeLayout, "field 'consignorRelativeLayout'", RelativeLayout.class);
    target.tableNumberTextView = Utils.findRequiredViewAsType(source, R.id.layout_order_detail_tableNumberTextView, "field 'tableNumberTextView'", TextView.class);
    target.orderNumberTipTextView = Utils.findRequiredViewAsType(source, R.id.layout_order_detail_orderNumberTipTextView, "field 'orderNumberTipTextView'", TextView.class);
    target.orderNumberTextView = Utils.findRequiredViewAsType(source, R.id.layout_order_detail_orderNumberTextView, "field 'orderNumberTextView'", TextView.class);
    target.confirmTextView = Utils.findRequiredViewAsType(source, R.id.tv_confirm_button, "field 'confirmTextView'", TextView.class);
    target.ll_wraper = Utils.findRequiredViewAsType(source, R.id.ll_order_wraper, "field 'll_wraper'", LinearLayout.class);
    target.ll_pay_wraper = Utils.findRequiredViewAsType(source, R.id.ll_pay_wraper, "field 'll_pay_wraper'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_order_detail_orderNumberCopyTextView, "method 'onClick'");
    viewOrderNumberCopy = view;
    // Both listeners forward to the same target.onClick, so the fragment has to tell the copy view
    // and the more view apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_order_moreTextView, "method 'onClick'");
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BaseOrderDetailFragment target = this.target;
    // The target is copied to a local and the field cleared before anything else, so a repeated
    // unbind fails at once instead of nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logisticsInfoTipTextView = null;
    target.chooseLogisticsTextView = null;
    target.wayBillLinearLayout = null;
    target.wayBillNumberEdiText = null;
    target.scanWayBillImageView = null;
    target.consigneeRelativeLayout = null;
    target.consigneePhoneTextView = null;
    target.consigneeAddressTextView = null;
    target.goodsList = null;
    target.consignorRelativeLayout = null;
    target.tableNumberTextView = null;
    target.orderNumberTipTextView = null;
    target.orderNumberTextView = null;
    target.confirmTextView = null;
    target.ll_wraper = null;
    target.ll_pay_wraper = null;

    // Clearing the listeners removes the anonymous listener objects, which hold the captured
    // target, from these views.
    viewOrderNumberCopy.setOnClickListener(null);
    viewOrderNumberCopy = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
  }
}
