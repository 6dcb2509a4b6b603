/*
 * Binds the publish-goods fragment to its view hierarchy and later releases it. The constructor
 * looks up each needed view by id under a root view and writes it into a field of the fragment. It
 * also gives 22 views a debouncing click listener, and every one of those listeners calls the
 * fragment's single onClick. unbind() reverses this: it clears the fragment's fields, detaches
 * each listener and drops its own reference to the fragment. Build one instance after the layout
 * exists and call unbind() exactly once; a second call throws.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;
import com.quatevex.common.View.CommonRecyclerView;

/**
 * Keeps two kinds of state: the fragment whose fields it fills, and the views that carry its click
 * listeners, so unbind() can reach them again.
 */
public class PublishGoodsFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind(); a null value here is how unbind() detects
   * that it already ran.
   */
  private PublishGoodsFragment target;

  /**
   * Each of the following ...ClickView fields holds a view that got a listener in the constructor;
   * unbind() uses them to call setOnClickListener(null) and then clears them.
   */
  private View requiredAttributeClickView;

  private View unitClickView;

  private View saleModelClickView;

  private View stepPriceAddClickView;

  private View setPriceAndInventoryClickView;

  private View effectiveTypeClickView;

  private View validPeriodClickView;

  private View isExpiredRefundClickView;

  private View userLimitCheckboxOneClickView;

  private View userLimitCheckboxTwoClickView;

  private View isSetPropClickView;

  /**
   * From here down to userInformationClickView, the views are bound only for their click handler
   * and get no fragment field, so these private fields are the only references this class keeps to
   * them.
   */
  private View editImageClickView;

  private View addImageClickView;

  private View goodsCategoryClickView;

  private View shopCategoryClickView;

  private View freightMouldClickView;

  private View goodsDescribeClickView;

  private View publishClickView;

  private View pricingModeClickView;

  private View autoExtendClassifyClickView;

  private View goodsSpecificationClickView;

  private View userInformationClickView;

  /**
   * Every lookup is required: if an id is missing under source, or the view has the wrong type,
   * ButterKnife fails with an exception quoting the description string, so the layout must contain
   * all of these ids. target is final because the anonymous listeners below capture it.
   */
  public PublishGoodsFragment_ViewBinding(final PublishGoodsFragment target, View source) {
    this.target = target;

    // Reused scratch variable for views that need both a field and a listener, or a listener only;
    // each block overwrites it before use.
    View view;
    // findRequiredViewAsType finds and casts in one step, so a RelativeLayout field fails fast if
    // the layout declares a different class under that id.
    target.detailImageLayout = Utils.findRequiredViewAsType(source, R.id.fragment_publish_goods_detailImageLayout, "field 'detailImageLayout'", RelativeLayout.class);
    target.detailImageView = Utils.findRequiredViewAsType(source, R.id.fragment_publish_goods_detailImageView, "field 'detailImageView'", ImageView.class);
    target.addImageLayout = Utils.findRequiredViewAsType(source, R.id.fragment_publish_goods_addImageLayout, "field 'addImageLayout'", LinearLayout.class);
    target.titleEditText = Utils.findRequiredViewAsType(source, R.id.fragment_publish_goods_titleEditText, "field 'titleEditText'", EditText.class);
    target.goodsCategoryValueTextView = Utils.findRequiredViewAsType(source, R.id.fragment_publish_goods_goodsCategoryValueTextView, "field 'goodsCategoryValueTextView'", TextView.class);
    target.goodsModeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_publish_goods_goodsModeLayout, "field 'goodsModeLayout'", LinearLayout.class);
    target.goodsModeValueTextView = Utils.findRequiredViewAsType(source, R.id.fragment_publish_goods_goodsModeValueTextView, "field 'goodsModeValueTextView'", TextView.class);
    target.goodsModeRightArrowImageView = Utils.findRequiredViewAsType(source, R.id.fragment_publish_goods_modeRightArrowImageView, "field 'goodsModeRightArrowImageView'", ImageView.class);
    // Plain findRequiredView with no cast, so the target field is assigned as a bare View.
    target.cardTypeLayout = Utils.findRequiredView(source, R.id.fragment_publish_goods_cardTypeLayout, "field 'cardTypeLayout'");
    target.requiredAttributeLineView = Utils.findRequiredView(source, R.id.fragment_publish_goods_requiredAttributeLineView, "field 'requiredAttributeLineView'");
    // The description names both the field and the method because this view is stored and also
    // gets a click listener; it only appears in the error if the lookup fails.
    view = Utils.findRequiredView(source, R.id.fragment_publish_goods_requiredAttributeLinearLayout, "field 'requiredAttributeLinearLayout' and method 'onClick'");
    // castView checks the view already found against LinearLayout rather than searching again, so
    // the field and the listener share the same instance.
    target.requiredAttributeLinearLayout = Utils.castView(view, R.id.fragment_publish_goods_requiredAttributeLinearLayout, "field 'requiredAttributeLinearLayout'", LinearLayout.class);
    // Kept so unbind() can detach the listener added next.
    requiredAttributeClickView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag among all such listeners.
    // After one click runs, clicks on any debounced view are ignored until a posted runnable turns
    // the flag back on, so a fast double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All 22 handlers call the same method with the clicked view, so the fragment must tell
        // them apart by the view, for example by its id; adding a new clickable view needs a
        // matching case there.
        target.onClick(p0);
      }
    });
    target.requiredAttributeValueTextView = Utils.findRequiredViewAsType(source, R.id.fragment_publish_goods_requiredAttributeValueTextView, "field 'requiredAttributeValueTextView'", TextView.class);
    target.extendClassifyNameTextView = Utils.findRequiredViewAsType(source, R.id.fragment_publish_goods_extendClassifyNameTextView, "field 'extendClassifyNameTextView'", TextView.class);
    target.shopCategoryValueTextView = Utils.findRequiredViewAsType(source, R.id.fragment_publish_goods_shopCategoryValueTextView, "field 'shopCategoryValueTextView'", TextView.class);
    target.pricingModeTextView = Utils.findRequiredViewAsType(source, R.id.fragment_publish_goods_pricingModeTextView, "field 'pricingModeTextView'", TextView.class);
    // This lookup names both a field and onClick, but unlike the other dual bindings it does no
    // castView.
    view = Utils.findRequiredView(source, R.id.fragment_publish_goods_unitLayout, "field 'unitLayout' and method 'onClick'");
    // The raw View is stored with no cast, so unitLayout accepts any view class under this id.
    target.unitLayout = view;
    // Kept so unbind() can detach the listener added next.
    unitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.unitTextView = Utils.findRequiredViewAsType(source, R.id.fragment_publish_goods_unitValueTextView, "field 'unitTextView'", TextView.class);
    target.shopPriceEditText = Utils.findRequiredViewAsType(source, R.id.fragment_publish_goods_shopPriceEditText, "field 'shopPriceEditText'", EditText.class);
    target.marketPriceLayout = Utils.findRequiredView(source, R.id.fragment_publish_goods_marketPriceLayout, "field 'marketPriceLayout'");
    target.marketPriceLine = Utils.findRequiredView(source, R.id.fragment_publish_goods_marketPriceLine, "field 'marketPriceLine'");
    target.marketPriceEditText = Utils.findRequiredViewAsType(source, R.id.fragment_publish_goods_marketPriceEditText, "field 'marketPriceEditText'", EditText.class);
    target.inventoryEditText = Utils.findRequiredViewAsType(source, R.id.fragment_publish_goods_inventoryEditText, "field 'inventoryEditText'", EditText.class);
    target.weightEditText = Utils.findRequiredViewAsType(source, R.id.fragment_publish_goods_weightEditText, "field 'weightEditText'", EditText.class);
    target.volumeEditText = Utils.findRequiredViewAsType(source, R.id.fragment_publish_goods_volumeEditText, "field 'volumeEditText'", EditText.class);
    target.freightMouldTipTextView = Utils.findRequiredViewAsType(source, R.id.fragment_publish_goods_freightMouldTipTextView, "field 'freightMouldTipTextView'", TextView.class);
    target.freightMouldTextView = Utils.findRequiredViewAsType(source, R.id.fragment_publish_goods_freightMouldTextView, "field 'freightMouldTextView'", TextView.class);
    target.goodsDescribeTextView = Utils.findRequiredViewAsType(source, R.id.fragment_publish_goods_goodsDescribeTextView, "field 'goodsDescribeTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_publish_goods_saleModelLinearLayout, "field 'saleModelLinearLayout' and method 'onClick'");
    target.saleModelLinearLayout = Utils.castView(view, R.id.fragment_publish_goods_saleModelLinearLayout, "field 'saleModelLinearLayout'", LinearLayout.class);
    saleModelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.saleModelTextView = Utils.findRequiredViewAsType(source, R.id.fragment_publish_goods_saleModelTextView, "field 'saleModelTextView'", TextView.class);
    target.saleModelRightArrowImageView = Utils.findRequiredViewAsType(source, R.id.fragment_publish_goods_saleModelRightArrowImageView, "field 'saleModelRightArrowImageView'", ImageView.class);
    // The add button for step prices; the fragment's onClick gets this ImageView when it is
    // tapped.
    view = Utils.findRequiredView(source, R.id.fragment_publish_goods_stepPriceAddImageView, "field 'stepPriceAddImageView' and method 'onClick'");
    target.stepPriceAddImageView = Utils.castView(view, R.id.fragment_publish_goods_stepPriceAddImageView, "field 'stepPriceAddImageView'", ImageView.class);
    stepPriceAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The RecyclerView fields are typed as CommonRecyclerView, so the layout must use that class
    // under these ids or the cast fails.
    target.stepPriceRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_publish_goods_stepPriceRecyclerView, "field 'stepPriceRecyclerView'", CommonRecyclerView.class);
    target.goodsSpecificationTextView = Utils.findRequiredViewAsType(source, R.id.fragment_publish_goods_goodsSpecificationTextView, "field 'goodsSpecificationTextView'", TextView.class);
    target.specificationAttributeLinearLayout = Utils.findRequiredViewAsType(source, R.id.fragment_publish_goods_specificationAttributeLinearLayout, "field 'specificationAttributeLinearLayout'", LinearLayout.class);
    target.specificationRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_publish_goods_specificationRecyclerView, "field 'specificationRecyclerView'", CommonRecyclerView.class);
    target.setPriceEditTextLinearLayout = Utils.findRequiredViewAsType(source, R.id.fragment_publish_goods_setPriceLinearLayout, "field 'setPriceEditTextLinearLayout'", LinearLayout.class);
    target.setPriceLine = Utils.findRequiredView(source, R.id.fragment_publish_goods_setPriceLine, "field 'setPriceLine'");
    target.setPriceEditText = Utils.findRequiredViewAsType(source, R.id.fragment_publish_goods_setPriceEditText, "field 'setPriceEditText'", EditText.class);
    target.setInventoryEditText = Utils.findRequiredViewAsType(source, R.id.fragment_publish_goods_setInventoryEditText, "field 'setInventoryEditText'", EditText.class);
    // A TextView used as a button: it is stored in a field and its clicks also go to onClick.
    view = Utils.findRequiredView(source, R.id.fragment_publish_goods_setPriceAndInventoryTextView, "field 'setPriceAndInventoryTextView' and method 'onClick'");
    target.setPriceAndInventoryTextView = Utils.castView(view, R.id.fragment_publish_goods_setPriceAndInventoryTextView, "field 'setPriceAndInventoryTextView'", TextView.class);
    setPriceAndInventoryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.minimumOrderQuantityEditText = Utils.findRequiredViewAsType(source, R.id.fragment_publish_goods_minimumOrderQuantityEditText, "field 'minimumOrderQuantityEditText'", EditText.class);
    target.stepPriceRelativeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_publish_goods_stepPriceRelativeLayout, "field 'stepPriceRelativeLayout'", RelativeLayout.class);
    // The id uses the layout_no_operate_permission_ prefix instead of fragment_publish_goods_, so
    // this lookup works only while a view with that id is part of the hierarchy under source.
    target.noOperatePermissionLinearLayout = Utils.findRequiredViewAsType(source, R.id.layout_no_operate_permission_noOperatePermissionLinearLayout, "field 'noOperatePermissionLinearLayout'", LinearLayout.class);
    target.logisticsInfoLayout = Utils.findRequiredViewAsType(source, R.id.fragment_publish_goods_LogisticsInfoLayout, "field 'logisticsInfoLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment_publish_goods_effectiveTypeLayout, "field 'effectiveTypeLayout' and method 'onClick'");
    target.effectiveTypeLayout = Utils.castView(view, R.id.fragment_publish_goods_effectiveTypeLayout, "field 'effectiveTypeLayout'", LinearLayout.class);
    effectiveTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.effectiveTypeTextView = Utils.findRequiredViewAsType(source, R.id.fragment_publish_goods_effectiveTypeTextView, "field 'effectiveTypeTextView'", TextView.class);
    // The id says validPeriodType but the field is validPeriodLayout; the description string uses
    // the field name, so renaming either side means updating both this line and the fragment.
    view = Utils.findRequiredView(source, R.id.fragment_publish_goods_validPeriodTypeLayout, "field 'validPeriodLayout' and method 'onClick'");
    // Stored uncast, like unitLayout, so any View class is accepted.
    target.validPeriodLayout = view;
    validPeriodClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.validPeriodTypeTextView = Utils.findRequiredViewAsType(source, R.id.fragment_publish_goods_validPeriodTypeTextView, "field 'validPeriodTypeTextView'", TextView.class);
    target.userLimitLayout = Utils.findRequiredView(source, R.id.fragment_publish_goods_userLimitLayout, "field 'userLimitLayout'");
    target.buyLimitLayout = Utils.findRequiredView(source, R.id.fragment_publish_goods_buyLimitLayout, "field 'buyLimitLayout'");
    target.isExpiredRefundLayout = Utils.findRequiredView(source, R.id.fragment_publish_goods_isExpiredRefundLayout, "field 'isExpiredRefundLayout'");
    target.userInformationTextView = Utils.findRequiredViewAsType(source, R.id.fragment_publish_goods_userInfomationTextView, "field 'userInformationTextView'", TextView.class);
    // An ImageView that works as a toggle. Only its clicks reach the fragment; any state change
    // has to be done in onClick.
    view = Utils.findRequiredView(source, R.id.fragment_publish_goods_isExpiredRefundImageView, "field 'isExpiredRefundImageView' and method 'onClick'");
    target.isExpiredRefundImageView = Utils.castView(view, R.id.fragment_publish_goods_isExpiredRefundImageView, "field 'isExpiredRefundImageView'", ImageView.class);
    isExpiredRefundClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.buyLimitEdittext = Utils.findRequiredViewAsType(source, R.id.fragment_publish_goods_buyLimitEditText, "field 'buyLimitEdittext'", EditText.class);
    // For a CheckBox, the platform flips the checked state in performClick before it calls the
    // click listener. When onClick runs, isChecked() already returns the new value.
    view = Utils.findRequiredView(source, R.id.item_goods_use_limit_CheckBox1, "field 'userLimitCheckboxOne' and method 'onClick'");
    target.userLimitCheckboxOne = Utils.castView(view, R.id.item_goods_use_limit_CheckBox1, "field 'userLimitCheckboxOne'", CheckBox.class);
    userLimitCheckboxOneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same binding as the first checkbox; both forward to onClick, so the fragment handles how the
    // two relate.
    view = Utils.findRequiredView(source, R.id.item_goods_use_limit_CheckBox2, "field 'userLimitCheckboxTwo' and method 'onClick'");
    target.userLimitCheckboxTwo = Utils.castView(view, R.id.item_goods_use_limit_CheckBox2, "field 'userLimitCheckboxTwo'", CheckBox.class);
    userLimitCheckboxTwoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These ids have no fragment_publish_goods_ prefix, so another view anywhere under source with
    // the same id could be found instead.
    target.effectiveTypeLine = Utils.findRequiredView(source, R.id.effectiveTypeLine, "field 'effectiveTypeLine'");
    target.validPeriodLine = Utils.findRequiredView(source, R.id.validPeriodLine, "field 'validPeriodLine'");
    target.isExpiredRefundLine = Utils.findRequiredView(source, R.id.isExpiredRefundLine, "field 'isExpiredRefundLine'");
    target.ll_prop = Utils.findRequiredView(source, R.id.ll_prop, "field 'll_prop'");
    // A TextView bound as both a field and a click target, stored in isSetPropClickView for later
    // detaching.
    view = Utils.findRequiredView(source, R.id.tv_is_set_prop, "field 'tv_is_set_prop' and method 'onClick'");
    target.tv_is_set_prop = Utils.castView(view, R.id.tv_is_set_prop, "field 'tv_is_set_prop'", TextView.class);
    isSetPropClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_prop_list = Utils.findRequiredView(source, R.id.ll_prop_list, "field 'll_prop_list'");
    target.rc_prop_list = Utils.findRequiredViewAsType(source, R.id.rc_prop_list, "field 'rc_prop_list'", CommonRecyclerView.class);
    // Method-only binding: the view gets a listener and is kept in editImageClickView, but no
    // fragment field is set, so the fragment only sees it as the argument to onClick.
    view = Utils.findRequiredView(source, R.id.fragment_publish_goods_editImageView, "method 'onClick'");
    editImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The add-image view is bound for clicks only; the related addImageLayout field above is a
    // different view.
    view = Utils.findRequiredView(source, R.id.fragment_publish_goods_addImageView, "method 'onClick'");
    addImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the category row as a whole gets the click listener; the text view inside it was bound
    // above as a field only.
    view = Utils.findRequiredView(source, R.id.fragment_publish_goods_goodsCategoryLayout, "method 'onClick'");
    goodsCategoryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_publish_goods_shopCategoryLayout, "method 'onClick'");
    shopCategoryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_publish_goods_freightMouldLayout, "method 'onClick'");
    freightMouldClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_publish_goods_goodsDescribeLayout, "method 'onClick'");
    goodsDescribeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The publish control forwards through the same onClick. Debouncing drops a second tap made
    // before the shared flag is turned back on, which lowers the chance of sending twice from one
    // double tap.
    view = Utils.findRequiredView(source, R.id.fragment_publish_goods_publishTextView, "method 'onClick'");
    publishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pricing-mode row gets the listener; pricingModeTextView, bound earlier as a field, has
    // no listener of its own.
    view = Utils.findRequiredView(source, R.id.fragment_publish_goods_pricingModeLinearLayout, "method 'onClick'");
    pricingModeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_publish_goods_autoExtendClassifyLinearLayout, "method 'onClick'");
    autoExtendClassifyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The specification row is clickable, while the specification list and attribute layout bound
    // above get no listener here.
    view = Utils.findRequiredView(source, R.id.fragment_publish_goods_goodsSpecificationLinearLayout, "method 'onClick'");
    goodsSpecificationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last binding: if this id is missing, the constructor throws after all earlier listeners
    // are set, and no binding object is returned to unbind them.
    view = Utils.findRequiredView(source, R.id.fragment_publish_goods_userInformationLayout, "method 'onClick'");
    userInformationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every field set in the constructor and detaches every listener, so the fragment no
   * longer holds views from this hierarchy. It must run while the fragment is still the one that
   * was bound.
   */
  @Override
  public void unbind() {
    // Reads the field into a local first, so the fragment is still reachable for clearing after
    // this.target is nulled.
    PublishGoodsFragment target = this.target;
    // A second unbind() call fails here. Nothing is cleared twice, and the caller learns the
    // binding was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any other work, so later calls take the exception path above.
    this.target = null;

    // After this block, fragment code that reads these fields gets null, so it must not touch them
    // once unbind() has run.
    target.detailImageLayout = null;
    target.detailImageView = null;
    target.addImageLayout = null;
    target.titleEditText = null;
    target.goodsCategoryValueTextView = null;
    target.goodsModeLayout = null;
    target.goodsModeValueTextView = null;
    target.goodsModeRightArrowImageView = null;
    target.cardTypeLayout = null;
    target.requiredAttributeLineView = null;
    target.requiredAttributeLinearLayout = null;
    target.requiredAttributeValueTextView = null;
    target.extendClassifyNameTextView = null;
    target.shopCategoryValueTextView = null;
    target.pricingModeTextView = null;
    target.unitLayout = null;
    target.unitTextView = null;
    target.shopPriceEditText = null;
    target.marketPriceLayout = null;
    target.marketPriceLine = null;
    target.marketPriceEditText = null;
    target.inventoryEditText = null;
    target.weightEditText = null;
    target.volumeEditText = null;
    target.freightMouldTipTextView = null;
    target.freightMouldTextView = null;
    target.goodsDescribeTextView = null;
    target.saleModelLinearLayout = null;
    target.saleModelTextView = null;
    target.saleModelRightArrowImageView = null;
    target.stepPriceAddImageView = null;
    target.stepPriceRecyclerView = null;
    target.goodsSpecificationTextView = null;
    target.specificationAttributeLinearLayout = null;
    target.specificationRecyclerView = null;
    target.setPriceEditTextLinearLayout = null;
    target.setPriceLine = null;
    target.setPriceEditText = null;
    target.setInventoryEditText = null;
    target.setPriceAndInventoryTextView = null;
    target.minimumOrderQuantityEditText = null;
    target.stepPriceRelativeLayout = null;
    target.noOperatePermissionLinearLayout = null;
    target.logisticsInfoLayout = null;
    target.effectiveTypeLayout = null;
    target.effectiveTypeTextView = null;
    target.validPeriodLayout = null;
    target.validPeriodTypeTextView = null;
    target.userLimitLayout = null;
    target.buyLimitLayout = null;
    target.isExpiredRefundLayout = null;
    target.userInformationTextView = null;
    target.isExpiredRefundImageView = null;
    target.buyLimitEdittext = null;
    target.userLimitCheckboxOne = null;
    target.userLimitCheckboxTwo = null;
    target.effectiveTypeLine = null;
    target.validPeriodLine = null;
    target.isExpiredRefundLine = null;
    target.ll_prop = null;
    target.tv_is_set_prop = null;
    target.ll_prop_list = null;
    target.rc_prop_list = null;

    // Constructing this object succeeded only if every lookup passed, so all 22 click fields are
    // non-null here. Detaching each listener drops its captured reference to the fragment.
    requiredAttributeClickView.setOnClickListener(null);
    requiredAttributeClickView = null;
    unitClickView.setOnClickListener(null);
    unitClickView = null;
    saleModelClickView.setOnClickListener(null);
    saleModelClickView = null;
    stepPriceAddClickView.setOnClickListener(null);
    stepPriceAddClickView = null;
    setPriceAndInventoryClickView.setOnClickListener(null);
    setPriceAndInventoryClickView = null;
    effectiveTypeClickView.setOnClickListener(null);
    effectiveTypeClickView = null;
    validPeriodClickView.setOnClickListener(null);
    validPeriodClickView = null;
    isExpiredRefundClickView.setOnClickListener(null);
    isExpiredRefundClickView = null;
    userLimitCheckboxOneClickView.setOnClickListener(null);
    userLimitCheckboxOneClickView = null;
    userLimitCheckboxTwoClickView.setOnClickListener(null);
    userLimitCheckboxTwoClickView = null;
    isSetPropClickView.setOnClickListener(null);
    isSetPropClickView = null;
    // The click-only views are cleared the same way; since the fragment has no field for them,
    // this is the only place their listeners are removed.
    editImageClickView.setOnClickListener(null);
    editImageClickView = null;
    addImageClickView.setOnClickListener(null);
    addImageClickView = null;
    goodsCategoryClickView.setOnClickListener(null);
    goodsCategoryClickView = null;
    shopCategoryClickView.setOnClickListener(null);
    shopCategoryClickView = null;
    freightMouldClickView.setOnClickListener(null);
    freightMouldClickView = null;
    goodsDescribeClickView.setOnClickListener(null);
    goodsDescribeClickView = null;
    // Once this listener is detached, a tap on the publish view no longer reaches the fragment.
    publishClickView.setOnClickListener(null);
    publishClickView = null;
    pricingModeClickView.setOnClickListener(null);
    pricingModeClickView = null;
    autoExtendClassifyClickView.setOnClickListener(null);
    autoExtendClassifyClickView = null;
    goodsSpecificationClickView.setOnClickListener(null);
    goodsSpecificationClickView = null;
    // The final pair ends unbind(); after it, this object holds no views and no fragment.
    userInformationClickView.setOnClickListener(null);
    userInformationClickView = null;
  }
}
