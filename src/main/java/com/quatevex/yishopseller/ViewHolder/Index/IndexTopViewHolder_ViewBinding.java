/*
 * Fills the top section views of an IndexTopViewHolder and later releases them. The constructor
 * looks up 24 view IDs inside the source view and writes each result straight into a holder field.
 * It fails at once if any ID is absent. unbind reverses this by nulling those same fields, so
 * construction must come first and unbind may run only once per instance.
 */
package com.quatevex.yishopseller.ViewHolder.Index;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class IndexTopViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is null after unbind, which is how a second unbind is detected.
   */
  private IndexTopViewHolder target;

  /**
   * source must be the inflated layout that holds every listed ID. Because the holder's fields are
   * assigned directly, they cannot be private, and renaming one means editing both its lookup here
   * and its null-out in unbind.
   */
  public IndexTopViewHolder_ViewBinding(IndexTopViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the ID under source and casts the view to the given class. It
    // throws with the quoted field name if the view is missing or has another type, so a layout
    // change fails here rather than later.
    target.logoImageView = Utils.findRequiredViewAsType(source, R.id.fragment_index_top_logoImageView, "field 'logoImageView'", RoundedImageView.class);
    // findRequiredView does the same missing-ID check but keeps the plain View type, so only View
    // methods are available on these fields.
    target.mWebShop = Utils.findRequiredView(source, R.id.fragment_index_shopTextView, "field 'mWebShop'");
    target.bg_img = Utils.findRequiredViewAsType(source, R.id.bg_img, "field 'bg_img'", ImageView.class);
    target.mIndexShare = Utils.findRequiredView(source, R.id.fragment_index_shareTextView, "field 'mIndexShare'");
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.fragment_index_top_nameTextView, "field 'nameTextView'", TextView.class);
    // IDs don't always echo field names: shopDatetextView reads fragment_index_tip_textView, and
    // topInfoLayout below reads fragment_index_top_tabWrapper.
    target.shopDatetextView = Utils.findRequiredViewAsType(source, R.id.fragment_index_tip_textView, "field 'shopDatetextView'", TextView.class);
    target.interestTextView = Utils.findRequiredViewAsType(source, R.id.fragment_index_top_interestTextView, "field 'interestTextView'", TextView.class);
    target.orderTextView = Utils.findRequiredViewAsType(source, R.id.fragment_index_top_orderTextView, "field 'orderTextView'", TextView.class);
    target.memberTextView = Utils.findRequiredViewAsType(source, R.id.fragment_index_top_memberTextView, "field 'memberTextView'", TextView.class);
    target.todayIncomeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_index_top_todayIncomeLayout, "field 'todayIncomeLayout'", LinearLayout.class);
    target.todayOrdersLayout = Utils.findRequiredViewAsType(source, R.id.fragment_index_top_todayOrdersLayout, "field 'todayOrdersLayout'", LinearLayout.class);
    target.topInfoLayout = Utils.findRequiredView(source, R.id.fragment_index_top_tabWrapper, "field 'topInfoLayout'");
    target.todayIncomeTip = Utils.findRequiredView(source, R.id.fragment_index_top_todayIncomeTip, "field 'todayIncomeTip'");
    target.todayOrderTip = Utils.findRequiredView(source, R.id.fragment_index_top_todayOrderTip, "field 'todayOrderTip'");
    // These five count text views match by name the five layouts bound further down: unpayed,
    // unShipping, unEvaluate, backing and pending.
    target.unpayedOrderCount = Utils.findRequiredViewAsType(source, R.id.fragment_index_top_unpayedTextView, "field 'unpayedOrderCount'", TextView.class);
    target.unShippingOrderCount = Utils.findRequiredViewAsType(source, R.id.fragment_index_top_unShippingTextView, "field 'unShippingOrderCount'", TextView.class);
    target.unEvaluateOrderCount = Utils.findRequiredViewAsType(source, R.id.fragment_index_top_unEvaluateTextView, "field 'unEvaluateOrderCount'", TextView.class);
    target.backingOrderCount = Utils.findRequiredViewAsType(source, R.id.fragment_index_top_backingTextView, "field 'backingOrderCount'", TextView.class);
    target.pendingOrderCount = Utils.findRequiredViewAsType(source, R.id.fragment_index_top_pendingTextView, "field 'pendingOrderCount'", TextView.class);
    target.unpayedOrderLayout = Utils.findRequiredView(source, R.id.fragment_index_top_unpayedLayout, "field 'unpayedOrderLayout'");
    target.unShippingOrderLayout = Utils.findRequiredView(source, R.id.fragment_index_top_unShippingLayout, "field 'unShippingOrderLayout'");
    target.unEvaluateOrderLayout = Utils.findRequiredView(source, R.id.fragment_index_top_unEvaluateLayout, "field 'unEvaluateOrderLayout'");
    target.backingOrderLayout = Utils.findRequiredView(source, R.id.fragment_index_top_backingLayout, "field 'backingOrderLayout'");
    target.pendingLayout = Utils.findRequiredView(source, R.id.fragment_index_top_pendingLayout, "field 'pendingLayout'");
  }

  @Override
  public void unbind() {
    // Copying target to a local and clearing the field before touching any view means a repeat
    // call sees null and throws instead of nulling twice.
    IndexTopViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the holder drop its view references, and any code reading
    // these fields after unbind sees null.
    target.logoImageView = null;
    target.mWebShop = null;
    target.bg_img = null;
    target.mIndexShare = null;
    target.nameTextView = null;
    target.shopDatetextView = null;
    target.interestTextView = null;
    target.orderTextView = null;
    target.memberTextView = null;
    target.todayIncomeLayout = null;
    target.todayOrdersLayout = null;
    target.topInfoLayout = null;
    target.todayIncomeTip = null;
    target.todayOrderTip = null;
    target.unpayedOrderCount = null;
    target.unShippingOrderCount = null;
    target.unEvaluateOrderCount = null;
    target.backingOrderCount = null;
    target.pendingOrderCount = null;
    target.unpayedOrderLayout = null;
    target.unShippingOrderLayout = null;
    target.unEvaluateOrderLayout = null;
    target.backingOrderLayout = null;
    target.pendingLayout = null;
  }
}
