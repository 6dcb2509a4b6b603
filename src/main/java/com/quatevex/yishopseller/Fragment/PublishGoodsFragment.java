/*
 * Builds the seller's goods form and keeps it in step with a single ModelPublishGoods that is
 * later sent to the server. onCreate makes a fresh model with freight type "0" and sales mode "0"
 * and reads the goods id; onCreateView then asks the presenter for either a blank template or the
 * stored goods detail. Responses go through onRequestSucceed to the presenter, which calls back
 * into showGoodsInfo, showPropList and showPropValues to fill widgets and the model. Clicks,
 * bottom dialogs, onActivityResult and bus events write user choices into the model or into static
 * helpers (SkuSpecManager, ClassifyHelper, PropCache and others), which onDestroy resets.
 * Publishing asks the presenter for a request, and the presenter reads the form back through
 * buildPublishGoods.
 */
package com.quatevex.yishopseller.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.yzkj.business.R;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.Activity.CategoryActivity;
import com.quatevex.yishopseller.Activity.PublishGoodsActivity;
import com.quatevex.yishopseller.Activity.SpecificationAttributeActivity;
import com.quatevex.yishopseller.Adapter.SpecificationAdapter;
import com.quatevex.yishopseller.Adapter.SpecificationAdapter2;
import com.quatevex.yishopseller.Adapter.StepPriceAdapter;
import com.quatevex.yishopseller.Dialog.BottomMenuDialog;
import com.quatevex.yishopseller.Dialog.KeyValueSelectDialog;
import com.quatevex.yishopseller.ResponseModel.Category.CatModel;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsExtInfo.ExtInfoModel;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo.DataModelGoodsInfo;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo.ModelGoodsInfo;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo.PublishGoodsInfo.ModelPublishGoods;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo.PublishGoodsInfo.SkuModel;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo.StepPriceModel;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfoModel;
import com.quatevex.yishopseller.ResponseModel.Prop.PropListModel;
import com.quatevex.yishopseller.ResponseModel.Prop.PropValueListModel;
import com.quatevex.yishopseller.ResponseModel.Specification.SpecificationAttributeModel;
import com.quatevex.yishopseller.Util.AppLog;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.ImagePicker;
import com.quatevex.yishopseller.Util.Navigator;
import com.quatevex.yishopseller.Util.PrinterConfig;
import com.quatevex.yishopseller.Util.PriceTextWatcher;
import com.quatevex.yishopseller.button.AppContext;
import com.quatevex.yishopseller.button.CheckedCategoryCache;
import com.quatevex.yishopseller.button.ClassifyHelper;
import com.quatevex.yishopseller.button.EventPoster;
import com.quatevex.yishopseller.button.GoodsAttributeHelper;
import com.quatevex.yishopseller.button.PropCache;
import com.quatevex.yishopseller.button.SkuSpecManager;
import com.quatevex.yishopseller.button.UserInformationHelper;
import com.quatevex.yishopseller.support.GoodsDescribeCache;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.RequestCode;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.presenter.GoodsPublishPresenter;
import com.quatevex.yishopseller.view.PublishGoodsView;
import com.quatevex.yishopseller.View.MessagePopupWindow;
import com.yanzhenjie.nohttp.tools.ResCompat;

import app.resource.event.EventMessage;
import app.resource.common.http.HttpRequest;
import app.resource.common.util.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Form for creating a goods item (empty goodsId) or editing one (goodsId from arguments). It
 * collects input into publishModel, which the presenter reads through buildPublishGoods.
 */
public class PublishGoodsFragment extends BaseFragment implements PublishGoodsView, ImagePicker.ImagePickerCallback, StepPriceAdapter.StepPriceChangeListener {

    /* 提交到服务器的数据 */
    private ModelPublishGoods publishModel;

    /* 商品Id */
    private String goodsId;

    /* 编辑商品时，请求的商品信息备用，用来在值改变时显示其他数据的内容 */
    private ModelGoodsInfo goodsInfo;

    /* UI */
    @BindView(R.id.layout_no_operate_permission_noOperatePermissionLinearLayout)
    LinearLayout noOperatePermissionLinearLayout;
    @BindView(R.id.fragment_publish_goods_addImageLayout)
    LinearLayout addImageLayout;
    @BindView(R.id.fragment_publish_goods_detailImageLayout)
    RelativeLayout detailImageLayout;
    @BindView(R.id.fragment_publish_goods_detailImageView)
    ImageView detailImageView;
    @BindView(R.id.fragment_publish_goods_titleEditText)
    EditText titleEditText;
    @BindView(R.id.fragment_publish_goods_goodsCategoryValueTextView)
    TextView goodsCategoryValueTextView;
    @BindView(R.id.fragment_publish_goods_unitLayout)
    View unitLayout;
    @BindView(R.id.fragment_publish_goods_cardTypeLayout)
    View cardTypeLayout;
    @BindView(R.id.fragment_publish_goods_unitValueTextView)
    TextView unitTextView;
    @BindView(R.id.fragment_publish_goods_goodsSpecificationTextView)
    TextView goodsSpecificationTextView;
    @BindView(R.id.fragment_publish_goods_specificationAttributeLinearLayout)
    LinearLayout specificationAttributeLinearLayout;
    @BindView(R.id.fragment_publish_goods_specificationRecyclerView)
    CommonRecyclerView specificationRecyclerView;
    @BindView(R.id.fragment_publish_goods_pricingModeTextView)
    TextView pricingModeTextView;
    @BindView(R.id.fragment_publish_goods_saleModelLinearLayout)
    LinearLayout saleModelLinearLayout;
    @BindView(R.id.fragment_publish_goods_saleModelTextView)
    TextView saleModelTextView;
    @BindView(R.id.fragment_publish_goods_saleModelRightArrowImageView)
    ImageView saleModelRightArrowImageView;
    @BindView(R.id.fragment_publish_goods_setPriceAndInventoryTextView)
    TextView setPriceAndInventoryTextView;
    @BindView(R.id.fragment_publish_goods_setPriceEditText)
    EditText setPriceEditText;
    @BindView(R.id.fragment_publish_goods_setPriceLinearLayout)
    LinearLayout setPriceEditTextLinearLayout;
    @BindView(R.id.fragment_publish_goods_setPriceLine)
    View setPriceLine;
    @BindView(R.id.fragment_publish_goods_setInventoryEditText)
    EditText setInventoryEditText;
    @BindView(R.id.fragment_publish_goods_shopPriceEditText)
    EditText shopPriceEditText;
    @BindView(R.id.fragment_publish_goods_marketPriceEditText)
    EditText marketPriceEditText;
    @BindView(R.id.fragment_publish_goods_marketPriceLayout)
    View marketPriceLayout;
    @BindView(R.id.fragment_publish_goods_inventoryEditText)
    EditText inventoryEditText;
    @BindView(R.id.fragment_publish_goods_minimumOrderQuantityEditText)
    EditText minimumOrderQuantityEditText;
    @BindView(R.id.fragment_publish_goods_stepPriceRelativeLayout)
    RelativeLayout stepPriceRelativeLayout;
    @BindView(R.id.fragment_publish_goods_stepPriceAddImageView)
    ImageView stepPriceAddImageView;
    @BindView(R.id.fragment_publish_goods_stepPriceRecyclerView)
    CommonRecyclerView stepPriceRecyclerView;
    @BindView(R.id.fragment_publish_goods_requiredAttributeValueTextView)
    TextView requiredAttributeValueTextView;
    @BindView(R.id.fragment_publish_goods_requiredAttributeLinearLayout)
    LinearLayout requiredAttributeLinearLayout;
    @BindView(R.id.fragment_publish_goods_requiredAttributeLineView)
    View requiredAttributeLineView;
    @BindView(R.id.fragment_publish_goods_shopCategoryValueTextView)
    TextView shopCategoryValueTextView;
    @BindView(R.id.fragment_publish_goods_extendClassifyNameTextView)
    TextView extendClassifyNameTextView;
    @BindView(R.id.fragment_publish_goods_goodsDescribeTextView)
    TextView goodsDescribeTextView;
    /* 物流信息 */
    @BindView(R.id.fragment_publish_goods_LogisticsInfoLayout)
    LinearLayout logisticsInfoLayout;
    @BindView(R.id.fragment_publish_goods_freightMouldTextView)
    TextView freightMouldTextView;
    @BindView(R.id.fragment_publish_goods_freightMouldTipTextView)
    TextView freightMouldTipTextView;

    @BindView(R.id.validPeriodLine)
    View validPeriodLine;
    @BindView(R.id.effectiveTypeLine)
    View effectiveTypeLine;
    @BindView(R.id.fragment_publish_goods_marketPriceLine)
    View marketPriceLine;
    @BindView(R.id.fragment_publish_goods_effectiveTypeLayout)
    LinearLayout effectiveTypeLayout;
    @BindView(R.id.fragment_publish_goods_effectiveTypeTextView)
    TextView effectiveTypeTextView;
    @BindView(R.id.fragment_publish_goods_buyLimitEditText)
    EditText buyLimitEdittext;
    @BindView(R.id.fragment_publish_goods_isExpiredRefundImageView)
    ImageView isExpiredRefundImageView;
    @BindView(R.id.fragment_publish_goods_validPeriodTypeLayout)
    View validPeriodLayout;
    @BindView(R.id.fragment_publish_goods_validPeriodTypeTextView)
    TextView validPeriodTypeTextView;
    @BindView(R.id.fragment_publish_goods_userLimitLayout)
    View userLimitLayout;
    @BindView(R.id.fragment_publish_goods_userInfomationTextView)
    TextView userInformationTextView;
    @BindView(R.id.fragment_publish_goods_goodsModeLayout)
    LinearLayout goodsModeLayout;
    @BindView(R.id.fragment_publish_goods_modeRightArrowImageView)
    ImageView goodsModeRightArrowImageView;
    @BindView(R.id.fragment_publish_goods_goodsModeValueTextView)
    TextView goodsModeValueTextView;
    @BindView(R.id.fragment_publish_goods_isExpiredRefundLayout)
    View isExpiredRefundLayout;
    @BindView(R.id.fragment_publish_goods_buyLimitLayout)
    View buyLimitLayout;
    @BindView(R.id.isExpiredRefundLine)
    View isExpiredRefundLine;
    @BindView(R.id.item_goods_use_limit_CheckBox1)
    CheckBox userLimitCheckboxOne;
    @BindView(R.id.item_goods_use_limit_CheckBox2)
    CheckBox userLimitCheckboxTwo;
    @BindView(R.id.fragment_publish_goods_weightEditText)
    EditText weightEditText;
    @BindView(R.id.fragment_publish_goods_volumeEditText)
    EditText volumeEditText;

    @BindView(R.id.tv_is_set_prop)
    TextView tv_is_set_prop;

    @BindView(R.id.rc_prop_list)
    CommonRecyclerView rc_prop_list;
    @BindView(R.id.ll_prop)
    View ll_prop;
    @BindView(R.id.ll_prop_list)
    View ll_prop_list;


    /* 数据 */
    private BottomMenuDialog goodsModelDialog;
    /**
     * Like the other bottom dialogs, this one is built on first use and then reused, so its
     * listener is attached only once.
     */
    private BottomMenuDialog saleModelDialog;
    private BottomMenuDialog pricingModeDialog;
    /**
     * Tier quantities and stepPrices hold the tier prices, kept as parallel lists: index i of each
     * describes the same tier. Both are created in initRecyclerViews, so they are null until
     * onCreateView has run.
     */
    private List<String> stepNumbers;
    private List<String> stepPrices;

    /* 运费模板 */
    private BottomMenuDialog freightMouldDialog;
    /**
     * Shop freight text captured by applyFreightInfo for new goods only. It is used to restore the
     * display when the seller switches back from a template to shop freight.
     */
    private String defaultFreightMould;
    /* 辅助类 */
    private GoodsPublishPresenter goodsPresenter;
    private StepPriceAdapter stepPriceAdapter;
    private SpecificationAdapter specificationAdapter;
    /**
     * Unlike the other adapters this one is created in initRecyclerViews, so refreshPropValues and
     * showPropValues need the view to exist.
     */
    private SpecificationAdapter2 propAdapter ;

    /* 计量单位选择框 */
    private KeyValueSelectDialog unitDialog;
    /* 选择的计量单位 */
    private String selectedUnit;
    /**
     * Maps unit codes, which are stored in goods_unit, to their display labels. It is the map
     * object from the goods-info response and is filled in by applyUnit.
     */
    private LinkedHashMap<String, String> unitMap;

    /* 图片选择工具 */
    private ImagePicker imagePicker;

    /**
     * The order here matters. publishModel and its GoodsModel must exist before onCreateView,
     * because applyGoodsMode writes goods_mode into them. goodsId must be read here so that
     * onCreateView and onCreateOptionsMenu can choose between create and edit behaviour.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
        layoutId = R.layout.fragment_publish_goods;

        goodsPresenter = new GoodsPublishPresenter(this);
        stepPriceAdapter = new StepPriceAdapter();
        specificationAdapter = new SpecificationAdapter();
        // The fragment is also the picker's callback, so an uploaded image path comes back through
        // onImageUploaded and is shown by applyDetailImage.
        imagePicker = new ImagePicker(this, this, 1);
        /* 数据 */
        publishModel = new ModelPublishGoods();
        /* 商品信息 */
        publishModel.GoodsModel = new GoodsInfoModel();
        /* 默认物流信息 */
        publishModel.GoodsModel.goods_freight_type = "0";
        /* 默认销售模式 */
        publishModel.GoodsModel.sales_model = "0";

        readGoodsId();
    }

    @Override
    public void onDelete() {

    }

    /**
     * If PublishGoodsActivity.isPublished is set, the view held in the static
     * PublishGoodsActivity.dialogView is returned unchanged, and no loading, adapter setup or
     * listener setup runs again. Otherwise a new view is inflated, new goods start in mode 0, and
     * the goods info is requested. The new view is then stored in that static field for later
     * reuse.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        /* 已保存的界面直接复用 */
        if (PublishGoodsActivity.isPublished) {
            view = PublishGoodsActivity.dialogView;
        } else {
            view = super.onCreateView(inflater, container, savedInstanceState);
            if (StringUtils.isEmpty(goodsId)) {
                // This runs before any server data arrives, so a new form shows the physical-goods
                // layout with logistics visible and an open sale-mode row.
                applyGoodsMode(0);
            }
            loadingDialog.show();
            // The request is queued before initRecyclerViews creates the step-price lists and
            // adapters, and showGoodsInfo uses those. This relies on the response being handled
            // after this method has returned.
            loadGoodsInfo(true);
            initRecyclerViews();
            initListeners();
            // This is stored only on the inflate path, so a reused view keeps the widget state and
            // data from its first creation.
            PublishGoodsActivity.dialogView = view;
        }

        return view;
    }

    /**
     * The more-menu is offered only for existing goods, because both of its actions either pass
     * goodsId on or change the stored goods.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (!StringUtils.isEmpty(goodsId)) {
            inflater.inflate(R.menu.menu_message_option, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_more) {
            // The menu item's own view lives in the activity toolbar, so the popup anchor is
            // looked up there and not in this fragment's layout.
            View anchorView = getActivity().findViewById(R.id.action_more);
            showMoreMenu(anchorView);
        }
        // Returning false leaves the item unconsumed, so normal menu handling continues after the
        // popup is shown.
        return false;
    }

    /**
     * Resets every shared holder this form filled: selected attributes, extend-classify names and
     * ids, the saved "Classify" and "CategoryInShop" strings, checked shop categories, SKU specs
     * and props. This way the next form starts empty. userInformationList is the same list object
     * as ext_info.user_information once a virtual layout has been applied, so clear() also empties
     * that list in publishModel.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        GoodsAttributeHelper.mSelectedAttributes = null;
        ClassifyHelper.classifyNamesText = "";
        ClassifyHelper.classifyIds = null;
        ClassifyHelper.classifyContents = null;
        UserInformationHelper.userInformationList.clear();
        StringUtils.saveString(AppContext.getContext(), "Classify", "");
        CheckedCategoryCache.clearCheckedCategories();
        StringUtils.saveString(AppContext.getContext(), "CategoryInShop", "");
        SkuSpecManager.clearAll();

        PropCache.clearPropCache();
    }

    /* 更多 */
    private void showMoreMenu(View anchorView) {
        MessagePopupWindow messagePopupWindow = new MessagePopupWindow(getActivity(), 2);
        messagePopupWindow.setOnMenuClickListener(position -> onMoreMenuItem(position));
        // The negative x offset of 110dp moves the popup left of the toolbar anchor so that it
        // stays on screen.
        messagePopupWindow.show(anchorView, -AppUtils.dp2px(getActivity(), 110.0F), 0);
    }

    /**
     * Position 3 reopens the image picker, and every other position opens the attribute screen for
     * the current goods id. Any view in this fragment's hierarchy can be used to find the
     * NavController, and here detailImageLayout is used.
     */
    private void onMoreMenuItem(int position) {
        if (position == 3) {
            imagePicker.showDialog();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString(ParamKey.KEY_GOODS_ID.getKeyName(), goodsId);
            Navigation.findNavController(detailImageLayout).navigate(R.id.publishGoodsAttrFragment, bundle);
        }
    }


    /**
     * Dispatch happens in two stages. The state tag read by AppUtils.getViewState is checked
     * first, so step-price delete buttons and the goods-mode row are recognised whatever their ids
     * are. All other views fall back to the switch on view id.
     */
    @Override
    @OnClick({R.id.fragment_publish_goods_goodsDescribeLayout, R.id.fragment_publish_goods_requiredAttributeLinearLayout, R.id.fragment_publish_goods_autoExtendClassifyLinearLayout, R.id.fragment_publish_goods_pricingModeLinearLayout, R.id.fragment_publish_goods_saleModelLinearLayout, R.id.fragment_publish_goods_stepPriceAddImageView, R.id.fragment_publish_goods_publishTextView, R.id.fragment_publish_goods_editImageView, R.id.fragment_publish_goods_addImageView, R.id.fragment_publish_goods_freightMouldLayout, R.id.fragment_publish_goods_goodsCategoryLayout, R.id.fragment_publish_goods_goodsSpecificationLinearLayout, R.id.fragment_publish_goods_setPriceAndInventoryTextView, R.id.fragment_publish_goods_shopCategoryLayout, R.id.fragment_publish_goods_effectiveTypeLayout, R.id.fragment_publish_goods_validPeriodTypeLayout, R.id.fragment_publish_goods_userInformationLayout, R.id.fragment_publish_goods_isExpiredRefundImageView, R.id.item_goods_use_limit_CheckBox1, R.id.item_goods_use_limit_CheckBox2,R.id.fragment_publish_goods_unitLayout, R.id.tv_is_set_prop})
    public void onClick(View v) {
        ViewType viewType = AppUtils.getViewState(v);
        // The position is read for every click but is used only by the delete case, where it is
        // the index of the tier row that was tapped.
        int position = StringUtils.getPosition(v);
        switch (viewType) {
            case VIEW_TYPE_DELETE:
                removeStepPrice(position);
                break;
            case VIEW_TYPE_GOODS_MODE:
                // The goods type cannot change for stored goods, so the click is ignored when
                // goodsId is present.
                if (!StringUtils.isEmpty(goodsId)) {
                    return;
                }
                showGoodsModelDialog();
                break;
            default:
                switch (v.getId()) {
                    case R.id.fragment_publish_goods_editImageView:
                    case R.id.fragment_publish_goods_addImageView:
                        imagePicker.showDialog();
                        break;
                    case R.id.fragment_publish_goods_freightMouldLayout:
                        showFreightMouldDialog();
                        break;
                    case R.id.fragment_publish_goods_goodsCategoryLayout:
                        // The chosen category comes back as REQUEST_CODE_CATEGORY and is applied
                        // by onCategoryResult.
                        openActivityForResult(CategoryActivity.class, RequestCode.REQUEST_CODE_CATEGORY.getIndex());
                        break;
                    case R.id.fragment_publish_goods_goodsSpecificationLinearLayout:
                        openSpecification();
                        break;
                    case R.id.fragment_publish_goods_setPriceAndInventoryTextView:
                        openSpecificationEdit();
                        break;
                    case R.id.fragment_publish_goods_pricingModeLinearLayout:
                        showPricingModeDialog();
                        break;
                    case R.id.fragment_publish_goods_saleModelLinearLayout:
                        showSaleModelDialog();
                        break;
                    case R.id.fragment_publish_goods_unitLayout:
                        showUnitDialog();
                        break;
                    case R.id.fragment_publish_goods_stepPriceAddImageView:
                        addStepPrice();
                        break;
                    case R.id.fragment_publish_goods_requiredAttributeLinearLayout:
                        openRequiredAttribute();
                        break;
                    case R.id.fragment_publish_goods_shopCategoryLayout:
                        openShopCategory();
                        break;
                    case R.id.fragment_publish_goods_autoExtendClassifyLinearLayout:
                        openExtendClassify();
                        break;
                    case R.id.fragment_publish_goods_goodsDescribeLayout:
                        Bundle bundle = new Bundle();
                        bundle.putString(ParamKey.KEY_TITLE.getKeyName(), "宝贝描述");
                        // The editor's result is not read from the intent. On return,
                        // onActivityResult only checks GoodsDescribeCache to decide between
                        // "edited" and blank.
                        Navigator.startShellFragmentForResult(this, GoodsDescribeFragment.class, bundle, RequestCode.REQUEST_CODE_GOODS_DESCRIBE.getIndex());
                        break;
                    case R.id.fragment_publish_goods_publishTextView:
                        publishGoods();
                        break;
                    case R.id.fragment_publish_goods_effectiveTypeLayout:
                        openEffectiveType();
                        break;
                    case R.id.fragment_publish_goods_validPeriodTypeLayout:
                        openValidPeriod();
                        break;
                    case R.id.fragment_publish_goods_userInformationLayout:
                        openUserInformation();
                        break;
                    case R.id.fragment_publish_goods_isExpiredRefundImageView:
                        toggleExpiredRefund();
                        break;
                    case R.id.item_goods_use_limit_CheckBox1:
                        // By the time the click listener runs, the CheckBox has already toggled,
                        // so isChecked is the new state. This needs ext_info.use_limit to exist,
                        // which the virtual-mode setup in applyGoodsMode guarantees for modes 1
                        // and 2. Code "0" is tied to the first box.
                        if (userLimitCheckboxOne.isChecked()) {
                            publishModel.GoodsModel.ext_info.use_limit.add("0");
                        } else {
                            publishModel.GoodsModel.ext_info.use_limit.remove("0");
                        }
                        break;
                    case R.id.item_goods_use_limit_CheckBox2:
                        // Same rule as the first box, with code "1". remove deletes only the first
                        // matching entry.
                        if (userLimitCheckboxTwo.isChecked()) {
                            publishModel.GoodsModel.ext_info.use_limit.add("1");
                        } else {
                            publishModel.GoodsModel.ext_info.use_limit.remove("1");
                        }
                        break;
                    case R.id.tv_is_set_prop:
                        openPropList();
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    /**
     * goodsId stays null when there are no arguments or no id key. The create and edit branches
     * throughout the class test it with StringUtils.isEmpty.
     */
    private void readGoodsId() {
        Bundle bundle = getArguments();
        if (!AppUtils.isEmptyObject(bundle)) {
            goodsId = bundle.getString(ParamKey.KEY_GOODS_ID.getKeyName());
        }
    }

    /**
     * Appends each server tier's quantity and price to the parallel lists without clearing them
     * first. The lists must therefore be empty beforehand, or indices will no longer match the
     * adapter rows.
     */
    private void loadStepPrices(List<StepPriceModel> stepPrice) {
        int count = stepPrice.size();
        for (int i = 0; i < count; ++i) {
            StepPriceModel item = stepPrice.get(i);
            stepNumbers.add(item.step_number);
            stepPrices.add(item.step_price);
        }
    }

    /* 根据价格列表和数量列表生成阶梯价 */
    private List<StepPriceModel> buildStepPrices() {
        List<StepPriceModel> stepPriceList = new ArrayList<>();
        int count = stepPrices.size();
        for (int i = 0; i < count; ++i) {
            StepPriceModel item = new StepPriceModel();
            item.step_price = stepPrices.get(i);
            item.step_number = stepNumbers.get(i);
            AppLog.logDebug("priceListItem" + i + "---", stepPrices.get(i));
            stepPriceList.add(item);
        }
        publishModel.stepPrice = stepPriceList;
        return stepPriceList;
    }


    /**
     * The argument says whether wholesale is allowed. If it is, the row is clickable only for new
     * goods. If it is not, the goods are forced to retail "0", the retail UI is applied and the
     * row is locked. applyGoodsMode passes true for mode 0 and false for virtual modes, and
     * showGoodsInfo passes sys_wholesale_enable for new goods.
     */
    private void setSaleModelEnabled(boolean isVisible) {
        if (isVisible) {
            if (StringUtils.isEmpty(goodsId)) {
                saleModelLinearLayout.setClickable(true);
                saleModelRightArrowImageView.setVisibility(View.VISIBLE);
            } else {
                saleModelLinearLayout.setClickable(false);
                saleModelRightArrowImageView.setVisibility(View.INVISIBLE);
            }
        } else {
            /* 设置成零售 */
            publishModel.GoodsModel.sales_model = "0";
            setRetailMode();
            saleModelRightArrowImageView.setVisibility(View.INVISIBLE);
            saleModelLinearLayout.setClickable(false);
        }
    }

    /*
    销售模式：
    0 零售模式；
    1 批发模式，使用阶梯价
    */
    private void applySaleModel(GoodsInfoModel goods, List<StepPriceModel> stepPriceModel) {
        publishModel.stepPrice = stepPriceModel;
        //销售模式
        saleModelLinearLayout.setClickable(false);
        saleModelTextView.setTextColor(ResCompat.getColor(R.color.grayHintText));
        saleModelRightArrowImageView.setVisibility(View.INVISIBLE);
        if (goods.sales_model.equals("0")) {
            saleModelTextView.setText("零售");
            setRetailMode();
        } else {
            saleModelTextView.setText("批发");
            setWholesaleMode();
            if (!StringUtils.isEmpty(stepPriceModel)) {
                /* 初始化阶梯价 */
                loadStepPrices(stepPriceModel);
                // This adds without clearing, on the assumption that the adapter is still empty on
                // first load. buildStepPrices replaces publishModel.stepPrice with fresh objects,
                // so the list stored at the top of this method no longer holds.
                stepPriceAdapter.stepPrices.addAll(buildStepPrices());
                stepPriceAdapter.notifyDataSetChanged();
                /* 显示 */
                refreshStepPriceAddButton();
                refreshStepPriceRange();
            }
        }
    }

    private void setCardTypeVisible(boolean visible) {
        if (visible) {
            cardTypeLayout.setVisibility(View.VISIBLE);
        } else {
            cardTypeLayout.setVisibility(View.GONE);
        }
    }

    private void setLogisticsInfoVisible(boolean visible) {
        if (visible) {
            logisticsInfoLayout.setVisibility(View.VISIBLE);
        } else {
            logisticsInfoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The mode is written to the model first and then the layout changes. Mode 0 is physical
     * goods, which can be wholesale and show logistics. Mode 1 is card goods with all redeem-time
     * rows. Mode 2 is service goods without those rows. Any other value only sets goods_mode and
     * leaves the tip empty. For example, mode 2 on new goods forces retail, shows the card
     * section, hides logistics and shows the tip as text.
     */
    private void applyGoodsMode(int goodsMode) {
        publishModel.GoodsModel.goods_mode = goodsMode;
        String tip = "";
        switch (goodsMode) {
            case 0:
                setSaleModelEnabled(true);
                setCardTypeVisible(false);
                setLogisticsInfoVisible(true);
                tip = "实物商品（物流发货）";
                break;
            case 1:
                setSaleModelEnabled(false);
                setCardTypeVisible(true);
                setLogisticsInfoVisible(false);
                applyVirtualGoodsInfo();
                tip = "电子卡券（无需物流）";
                break;
            case 2:
                setSaleModelEnabled(false);
                setCardTypeVisible(true);
                setLogisticsInfoVisible(false);
                applyVirtualLayout();
                tip = "服务商品（无需物流）";
                break;
            default:
                break;
        }
        // New goods show the type as text with an arrow. Stored goods show it as a hint with no
        // arrow, so it looks read-only.
        if (StringUtils.isEmpty(goodsId)) {
            goodsModeValueTextView.setText(tip);
            goodsModeRightArrowImageView.setVisibility(View.VISIBLE);
        } else {
            goodsModeValueTextView.setHint(tip);
            goodsModeRightArrowImageView.setVisibility(View.INVISIBLE);
        }

    }


    /**
     * Layout for mode 2. ext_info defaults are created only when it is missing, so values from the
     * server or from an earlier mode-1 choice are kept. Unlike mode 1, no effective or
     * valid-period types are set here.
     */
    private void applyVirtualLayout() {
        effectiveTypeLayout.setVisibility(View.GONE);
        effectiveTypeLine.setVisibility(View.GONE);
        validPeriodLayout.setVisibility(View.GONE);
        validPeriodLine.setVisibility(View.GONE);
        isExpiredRefundLayout.setVisibility(View.GONE);
        isExpiredRefundLine.setVisibility(View.GONE);
        //未设置时创建默认值
        if (publishModel.GoodsModel.ext_info == null) {
            publishModel.GoodsModel.ext_info = new ExtInfoModel();
            publishModel.GoodsModel.ext_info.use_limit = new ArrayList<>();
            publishModel.GoodsModel.ext_info.use_limit.add("0");
            publishModel.GoodsModel.ext_info.use_limit.add("1");
            publishModel.GoodsModel.ext_info.buy_limit = "1";
            publishModel.GoodsModel.ext_info.user_information = new ArrayList<>();
        }
        userLimitCheckboxOne.setChecked(publishModel.GoodsModel.ext_info.use_limit.contains("0"));
        userLimitCheckboxTwo.setChecked(publishModel.GoodsModel.ext_info.use_limit.contains("1"));
        buyLimitEdittext.setText(publishModel.GoodsModel.ext_info.buy_limit);
        // This binds the helper to the same list object, not a copy. Edits made through
        // UserInformationHelper therefore show up in publishModel directly.
        UserInformationHelper.userInformationList = publishModel.GoodsModel.ext_info.user_information;
        setAddedText(userInformationTextView, UserInformationHelper.userInformationList.size() > 0);

    }

    /**
     * Layout for mode 1. A missing ext_info gets defaults of effective and valid-period type 0,
     * both use limits, a buy limit of "1" and expired refund turned on. An existing ext_info is
     * left as it is.
     */
    private void applyVirtualGoodsInfo() {
        effectiveTypeLayout.setVisibility(View.VISIBLE);
        effectiveTypeLine.setVisibility(View.VISIBLE);
        validPeriodLayout.setVisibility(View.VISIBLE);
        validPeriodLine.setVisibility(View.VISIBLE);
        isExpiredRefundLayout.setVisibility(View.VISIBLE);
        isExpiredRefundLine.setVisibility(View.VISIBLE);

        //未设置，则显示第一个默认值。
        if (publishModel.GoodsModel.ext_info == null) {
            publishModel.GoodsModel.ext_info = new ExtInfoModel();
            publishModel.GoodsModel.ext_info.effective_type = 0;
            publishModel.GoodsModel.ext_info.valid_period_type = 0;
            publishModel.GoodsModel.ext_info.use_limit = new ArrayList<>();
            publishModel.GoodsModel.ext_info.use_limit.add("0");
            publishModel.GoodsModel.ext_info.use_limit.add("1");

            publishModel.GoodsModel.ext_info.buy_limit = "1";
            publishModel.GoodsModel.ext_info.is_expired_refund = true;
            publishModel.GoodsModel.ext_info.user_information = new ArrayList<>();
        }

        // effective_type is used directly as an index into
        // GoodsVirtualTypeFragment.effectiveTypeOptions, so a server value outside that array
        // would throw.
        effectiveTypeTextView.setText(GoodsVirtualTypeFragment.effectiveTypeOptions[publishModel.GoodsModel.ext_info.effective_type]);
        validPeriodTypeTextView.setText(GoodsVirtualTypeFragment.validityTypeOptions[publishModel.GoodsModel.ext_info.valid_period_type]);
        userLimitCheckboxOne.setChecked(publishModel.GoodsModel.ext_info.use_limit.contains("0"));
        userLimitCheckboxTwo.setChecked(publishModel.GoodsModel.ext_info.use_limit.contains("1"));
        buyLimitEdittext.setText(publishModel.GoodsModel.ext_info.buy_limit);

        setExpiredRefundSwitch(publishModel.GoodsModel.ext_info.is_expired_refund);

        UserInformationHelper.userInformationList = publishModel.GoodsModel.ext_info.user_information;
        setAddedText(userInformationTextView, UserInformationHelper.userInformationList.size() > 0);
    }

    /**
     * The dialog is built once, using the unitMap and selectedUnit current at that moment, and
     * later calls only show it again. applyUnit must have run first. The unit row is visible only
     * when it has a non-empty map.
     */
    private void showUnitDialog() {
        if (AppUtils.isEmptyObject(unitDialog)) {
            KeyValueSelectDialog.Builder builder = new KeyValueSelectDialog.Builder(getContext());
            builder.setTitle("请选择商品单位");
            builder.setConfirm("确定", unit -> {
                onUnitConfirmed(unit);
            });
            builder.setCancel("取消", unit -> {
                onUnitCancelled(unit);
            });
            builder.setData(unitMap, selectedUnit);
            unitDialog = builder.create();
            unitDialog.show();
        } else {
            unitDialog.show();
        }
    }

    private void onUnitCancelled(String unit) {
        unitDialog.dismiss();
    }


    /**
     * The code goes into goods_unit and its label goes into the row. A code missing from unitMap
     * gives null text, which a TextView shows as empty.
     */
    private void onUnitConfirmed(String goodsUnit) {
        unitTextView.setText(unitMap.get(goodsUnit));
        publishModel.GoodsModel.goods_unit = goodsUnit;
        unitDialog.dismiss();
    }

    /**
     * The listener maps dialog rows to modes by position: the second row is mode 1, the third is
     * mode 0 and the fourth is mode 2. The first row does nothing, and the mapping depends on the
     * order of R.array.goods_model. Showing before setListener is fine, because no item can be
     * tapped before the listener is attached.
     */
    private void showGoodsModelDialog() {
        if (AppUtils.isEmptyObject(goodsModelDialog)) {
            goodsModelDialog = new BottomMenuDialog(getContext(), R.array.goods_model);
            goodsModelDialog.show();
            goodsModelDialog.setListener(new BottomMenuDialog.BottomMenuListener() {
                @Override
                public void onFirstItem(String item) {
                }

                @Override
                public void onSecondItem(String item) {
                    applyGoodsMode(1);
                }

                @Override
                public void onThirdItem(String item) {
                    applyGoodsMode(0);
                }

                @Override
                public void onFourthItem(String item) {
                    applyGoodsMode(2);
                }
            });
        } else {
            goodsModelDialog.show();
        }
    }

    /**
     * The second row picks a freight template, type "2", and opens ChooseFreightFragment with the
     * current freight_id so the current template can be preselected. The third row picks shop
     * freight, type "0". It restores the default fee text, takes it from PrinterConfig when no
     * default was captured, and clears freight_id.
     */
    private void showFreightMouldDialog() {
        if (AppUtils.isEmptyObject(freightMouldDialog)) {
            freightMouldDialog = new BottomMenuDialog(getContext(), R.array.shop_freight_model);
            freightMouldDialog.setListener(new BottomMenuDialog.BottomMenuListener() {
                @Override
                public void onFirstItem(String item) {
                }

                @Override
                public void onSecondItem(String item) {
                    freightMouldTipTextView.setText(item);
                    // Shop freight shows a fee, but a template shows a name. The old fee is
                    // cleared here so it is not left in place while no template has been chosen
                    // yet.
                    if (publishModel.GoodsModel.goods_freight_type.equals("0")) {
                        freightMouldTextView.setText("");
                    }
                    publishModel.GoodsModel.goods_freight_type = "2";

                    Bundle bundle = new Bundle();
                    bundle.putString(ParamKey.KEY_FREIGHT_MOULD_ID.getKeyName(), publishModel.GoodsModel.freight_id);
                    bundle.putString(ParamKey.KEY_TITLE.getKeyName(), getString(R.string.shippingTemplates));
                    Navigator.startShellFragmentForResult(PublishGoodsFragment.this, ChooseFreightFragment.class, bundle, RequestCode.REQUEST_CODE_FREIGHT_MOULD.getIndex());
                }

                @Override
                public void onThirdItem(String item) {
                    freightMouldTipTextView.setText(item);
                    if (StringUtils.isEmpty(defaultFreightMould)) {
                        freightMouldTextView.setText(PrinterConfig.getInstance().getShopFreightFee());
                    } else {
                        freightMouldTextView.setText(defaultFreightMould);
                    }
                    publishModel.GoodsModel.goods_freight_type = "0";
                    publishModel.GoodsModel.freight_id = "";
                }

                @Override
                public void onFourthItem(String item) {

                }
            });
            freightMouldDialog.show();
        } else {
            freightMouldDialog.show();
        }
    }

    /* 计价方式 */
    private void showPricingModeDialog() {
        if (AppUtils.isEmptyObject(pricingModeDialog)) {
            pricingModeDialog = new BottomMenuDialog(getContext(), R.array.goods_price_model);
            pricingModeDialog.show();
            pricingModeDialog.setListener(new BottomMenuDialog.BottomMenuListener() {
                @Override
                public void onFirstItem(String item) {

                }

                @Override
                public void onSecondItem(String item) {
                    publishModel.GoodsModel.pricing_mode = "1";
                    pricingModeTextView.setText(item);
                }

                @Override
                public void onThirdItem(String item) {
                    publishModel.GoodsModel.pricing_mode = "0";
                    pricingModeTextView.setText(item);
                }

                @Override
                public void onFourthItem(String item) {

                }
            });
        } else {
            pricingModeDialog.show();
        }
    }

    /* 零售、批发模式 */
    private void showSaleModelDialog() {
        if (AppUtils.isEmptyObject(saleModelDialog)) {
            saleModelDialog = new BottomMenuDialog(getContext(), R.array.goods_sale_model);
            saleModelDialog.show();
            saleModelDialog.setListener(new BottomMenuDialog.BottomMenuListener() {
                @Override
                public void onFirstItem(String item) {

                }

                @Override
                public void onSecondItem(String item) {
                    publishModel.GoodsModel.sales_model = "1";
                    saleModelTextView.setText(item);
                    setWholesaleMode();
                }

                @Override
                public void onThirdItem(String item) {
                    publishModel.GoodsModel.sales_model = "0";
                    saleModelTextView.setText(item);
                    setRetailMode();
                }

                @Override
                public void onFourthItem(String item) {

                }
            });
        } else {
            saleModelDialog.show();
        }
    }

    /* 添加阶梯价子项 */
    private void addStepPrice() {
        stepPrices.add("");
        stepNumbers.add("");
        stepPriceAdapter.stepPrices.clear();
        stepPriceAdapter.stepPrices.addAll(buildStepPrices());
        stepPriceAdapter.notifyDataSetChanged();
        // 显示、隐藏添加按钮
        refreshStepPriceAddButton();
        //刷新最小起订量
        refreshStepPriceRange();
    }

    /**
     * The position comes from the delete view that was tapped. The same index is removed from both
     * lists before the adapter is rebuilt, which keeps the pairs aligned, and an index outside the
     * lists throws.
     */
    private void removeStepPrice(int position) {
        this.stepPrices.remove(position);
        this.stepNumbers.remove(position);
        this.stepPriceAdapter.stepPrices.clear();
        this.stepPriceAdapter.stepPrices.addAll(buildStepPrices());
        this.stepPriceAdapter.notifyDataSetChanged();
        //刷新添加按钮
        this.refreshStepPriceAddButton();
        //刷新最小起订量
        this.refreshStepPriceRange();
    }

    /**
     * At most three tiers can be added. INVISIBLE hides the button but keeps its space, so the
     * layout does not jump.
     */
    private void refreshStepPriceAddButton() {
        if (stepPriceAdapter.stepPrices.size() < 3) {
            stepPriceAddImageView.setVisibility(View.VISIBLE);
        } else {
            stepPriceAddImageView.setVisibility(View.INVISIBLE);
        }
    }

    /* 根据阶梯价计算最小起订量和最低售价 */
    private void refreshStepPriceRange() {
        // With no tiers the method returns early and leaves both fields as they were, without
        // clearing them.
        if (stepPriceAdapter.stepPrices.size() < 1) {
            return;
        }
        int count = stepPriceAdapter.stepPrices.size();
        int minNumber = Integer.MAX_VALUE;
        boolean priceEditable = true;
        // This is Integer.MAX_VALUE rounded to float, used as a marker for "no positive price
        // found". The float comparison further down relies on exactly this literal.
        float minPrice = 2.1474836E09F;
        for (int i = 0; i < count; ++i) {
            StepPriceModel item = stepPriceAdapter.stepPrices.get(i);
            if (AppUtils.isEmptyObject(item)) {
                // A null row ends the scan, so any rows after it are not taken into account.
                break;
            }
            if (!StringUtils.isEmpty(item.step_number)) {
                int number = Integer.parseInt(item.step_number);
                if (number > 0) {
                    minNumber = Math.min(minNumber, number);
                }
            }
            if (!StringUtils.isEmpty(item.step_price)) {
                float price = Float.parseFloat(item.step_price);
                if (price > 0.0F) {
                    minPrice = Math.min(minPrice, price);
                }
            }
            if (!StringUtils.isEmpty(item.step_price) && !StringUtils.isEmpty(item.step_number)
                    && Float.parseFloat(item.step_price) > 0.0F && Integer.parseInt(item.step_number) > 0) {
                // Shop price can be typed only while no tier has both a positive price and a
                // positive quantity. After that it follows the tiers.
                priceEditable = false;
            }
        }
        if (minNumber != Integer.MAX_VALUE) {
            minimumOrderQuantityEditText.setText("" + minNumber);
        } else {
            minimumOrderQuantityEditText.setText("");
        }
        if (minPrice != 2.1474836E09F) {
            // String concatenation of a float always includes a decimal part, so 4 is shown as
            // "4.0".
            shopPriceEditText.setText("" + minPrice);
        } else {
            shopPriceEditText.setText("");
        }
        setShopPriceEnabled(priceEditable);
    }

    /**
     * Code "0" is labelled as counting by piece, and any other code as counting by weight.
     * pricing_mode must not be null.
     */
    private void applyPricingMode(GoodsInfoModel goodsModel) {
        if (goodsModel.pricing_mode.equals("0")) {
            pricingModeTextView.setText("计件");
        } else {
            pricingModeTextView.setText("计重");
        }
    }

    /* 运费模板 */
    private void onFreightMouldResult(Intent data) {
        if (!AppUtils.isEmptyObject(data)) {
            String freightMould = data.getStringExtra(ParamKey.KEY_FREIGHT_MOULD.getKeyName());
            publishModel.GoodsModel.freight_id = data.getStringExtra(ParamKey.KEY_FREIGHT_MOULD_ID.getKeyName());
            if (!StringUtils.isEmpty(freightMould)) {
                freightMouldTextView.setText(freightMould);
            }
        }
    }

    /* 选择店铺分类 */
    private void onShopCategoryResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            String showCategoryInShop = CheckedCategoryCache.getCheckedCategoryNames();
            if (!StringUtils.isEmpty(showCategoryInShop)) {
                shopCategoryValueTextView.setText(showCategoryInShop);
            }
            publishModel.shop_cat_ids = CheckedCategoryCache.getCheckedCategoryIds();
        }
    }

    /* 编辑商品时，显示店铺分类 */
    private void applyShopCategories(ModelGoodsInfo modelGoodsInfo) {
        if (StringUtils.isEmpty(modelGoodsInfo.data.shop_cat_list)) {
            return;
        }
        CheckedCategoryCache.saveCheckedCategories(modelGoodsInfo.data.shop_cat_list);
        publishModel.shop_cat_ids = CheckedCategoryCache.getCheckedCategoryIds();
        shopCategoryValueTextView.setText(CheckedCategoryCache.getCheckedCategoryNames());
    }

    /* 商品分类 */
    private void onCategoryResult(Intent data) {
        if (!AppUtils.isEmptyObject(data)) {
            String categoryName = data.getStringExtra(ParamKey.KEY_CATEGORY.getKeyName());
            publishModel.GoodsModel.cat_id = data.getStringExtra(ParamKey.KEY_ID.getKeyName());
            goodsCategoryValueTextView.setText(categoryName);
        }
    }

    /* 规格 */
    private void openSpecification() {
        if (!StringUtils.isEmpty(publishModel.GoodsModel.cat_id)) {
            if (specificationAdapter.getItems().size() > 0) {
                openActivity(SpecificationAttributeActivity.class);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString(ParamKey.KEY_ID.getKeyName(), publishModel.GoodsModel.cat_id);
                bundle.putString(ParamKey.KEY_TITLE.getKeyName(), "商品规格");
                Navigator.startShellActivityWithBundle(getActivity(), SpecificationAddFragment.class, bundle);
            }
        } else {
            showToastMessage("请先选择商品分类");
        }
    }


    /* 编辑规格库存 */
    private void openSpecificationEdit() {
        Bundle bundle = new Bundle();
        if (publishModel.GoodsModel.sales_model.equals("0")) {
            bundle.putString(ParamKey.KEY_TITLE.getKeyName(), getString(R.string.stockAndPrice));
        } else {
            bundle.putString(ParamKey.KEY_TITLE.getKeyName(), getString(R.string.specAndStock));
        }
        Navigator.startShellActivityWithBundle(getActivity(), SpecificationEditFragment.class, bundle);
    }

    /* 选择属性 */
    private void openPropList() {
        Bundle bundle = new Bundle();
        bundle.putString(ParamKey.KEY_TITLE.getKeyName(), "选择属性");
        Navigator.startShellActivityWithBundle(getActivity(), PropListFragment.class, bundle);
    }

    /* 刷新属性列表 */
    private void refreshPropValues() {
        propAdapter.getItems().clear();
        propAdapter.addItems(PropCache.getPropShows());
        propAdapter.notifyDataSetChanged();
        if (propAdapter.getItems().size() > 0) {
            tv_is_set_prop.setText("编辑");
            ll_prop_list.setVisibility(View.VISIBLE);
        } else {
            tv_is_set_prop.setText("未设置");
            ll_prop_list.setVisibility(View.GONE);
        }
    }


    /* 选择扩展分类 */
    private void onExtendClassifyResult(int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            extendClassifyNameTextView.setText(ClassifyHelper.classifyNamesText);
            publishModel.other_cat_ids = ClassifyHelper.classifyIds;
        }
    }

    /* 兑换码生效时间 */
    private void onEffectiveTypeResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            publishModel.GoodsModel.ext_info.effective_hour = data.getStringExtra(ParamKey.KEY_HOUR.getKeyName());
            publishModel.GoodsModel.ext_info.effective_type = data.getIntExtra(ParamKey.KEY_INDEX.getKeyName(), 0);
            effectiveTypeTextView.setText(GoodsVirtualTypeFragment.effectiveTypeOptions[publishModel.GoodsModel.ext_info.effective_type]);
        }
    }

    private void setAddedText(TextView textView, boolean added) {
        if (added) {
            textView.setText("已添加");
        } else {
            textView.setText("未添加");
        }
    }

    /* 编辑商品时，显示相应的扩展分类数据 */
    private void applyOtherCategories(List<CatModel> otherCategories) {
        publishModel.other_cat_ids = ClassifyHelper.buildClassifies(otherCategories);
        extendClassifyNameTextView.setText(ClassifyHelper.classifyNamesText);
    }

    /* 编辑商品时，显示商品属性 */
    private void applyRequiredAttributes(ModelGoodsInfo modelGoodsInfo) {
        if (StringUtils.isEmpty(modelGoodsInfo.data.app_attrs_data)) {
            return;
        }
        if (StringUtils.isEmpty(modelGoodsInfo.data.app_goods_attrs)) {
            return;
        }
        requiredAttributeLinearLayout.setVisibility(View.VISIBLE);
        publishModel.isHasGoodsAttribute = true;
        String attributeText = GoodsAttributeHelper.buildSelectedAttributes(modelGoodsInfo);
        publishModel.goods_attrs = GoodsAttributeHelper.mSelectedAttributes;
        requiredAttributeValueTextView.setText(attributeText);
    }

    /* 必填属性 */
    private void onRequiredAttributeChanged(String isRequired) {
        if (StringUtils.isEmpty(isRequired)) {
            return;
        }
        if (isRequired.equals("0")) {
            requiredAttributeLineView.setVisibility(View.GONE);
            requiredAttributeLinearLayout.setVisibility(View.GONE);
            requiredAttributeValueTextView.setText("");
            publishModel.isHasGoodsAttribute = false;
        } else {
            requiredAttributeLineView.setVisibility(View.VISIBLE);
            requiredAttributeLinearLayout.setVisibility(View.VISIBLE);
            requiredAttributeValueTextView.setText("");
            GoodsAttributeHelper.mSelectedAttributes = null;
            publishModel.isHasGoodsAttribute = true;
        }
    }

    /**
     * There is no resultCode check, only a null check. The name comes from the intent, while the
     * attributes themselves come from the static GoodsAttributeHelper.mSelectedAttributes.
     */
    private void onRequiredAttributeResult(Intent data) {
        if (AppUtils.isEmptyObject(data)) {
            return;
        }
        String name = data.getStringExtra(ParamKey.KEY_NAME.getKeyName());
        requiredAttributeValueTextView.setText(name);
        publishModel.goods_attrs = GoodsAttributeHelper.mSelectedAttributes;
    }

    /* 商品属性 */
    private void openRequiredAttribute() {
        Bundle bundle = new Bundle();
        bundle.putString(ParamKey.KEY_ID.getKeyName(), publishModel.GoodsModel.cat_id);
        bundle.putString(ParamKey.KEY_TITLE.getKeyName(), "商品属性");
        Navigator.startShellFragmentForResult(this, GoodsRequiredAttributeFragment.class, bundle, RequestCode.REQUEST_CODE_GOODS_REQUIRED_ATTRIBUTE.getIndex());
    }

    /* 打开商品店铺分类 */
    private void openShopCategory() {
        Bundle bundle = new Bundle();
        bundle.putString(ParamKey.KEY_TITLE.getKeyName(), "选择分类");
        Navigator.startShellFragmentForResult(this, CategoryInShopFragment.class, bundle, RequestCode.REQUEST_CODE_CHOICE_SHOP_CATEGORY.getIndex());
    }

    /* 打开兑换码生效时间 */
    private void openEffectiveType() {
        Bundle bundle = new Bundle();
        bundle.putInt(ParamKey.KEY_TYPE.getKeyName(), 0);
        bundle.putInt(ParamKey.KEY_INDEX.getKeyName(), publishModel.GoodsModel.ext_info.effective_type);
        bundle.putString(ParamKey.KEY_HOUR.getKeyName(), publishModel.GoodsModel.ext_info.effective_hour);
        bundle.putString(ParamKey.KEY_TITLE.getKeyName(), "兑换码生效时间");
        Navigator.startShellFragmentForResult(this, GoodsVirtualTypeFragment.class, bundle, RequestCode.REQUEST_CODE_CHOICE_GOODS_EFFECTIVE_TYPE.getIndex());
    }

    /* 打开扩展分类 */
    private void openExtendClassify() {
        Bundle bundle = new Bundle();
        bundle.putString(ParamKey.KEY_TITLE.getKeyName(), "扩展分类");
        Navigator.startShellFragmentForResult(this, AutoExtendClassifyFragment.class, bundle, RequestCode.REQUEST_CODE_EXTEND_CLASSIFY.getIndex());
    }

    /* 零售模式 */
    private void setRetailMode() {
        saleModelTextView.setText("零售");
        //隐藏阶梯价
        stepPriceRelativeLayout.setVisibility(View.GONE);
        //可以编辑最小起订量
        minimumOrderQuantityEditText.setFocusable(true);//设置输入框可聚集
        minimumOrderQuantityEditText.setFocusableInTouchMode(true);//设置触摸聚焦
        minimumOrderQuantityEditText.setTextColor(ResCompat.getColor(R.color.blackPrimaryText));
        //售价可以编辑
        setShopPriceEnabled(true);
        // Shows the unified price input again, because retail prices are set directly.
        refreshPriceInventoryLabel();
    }

    /* 批发模式 */
    private void setWholesaleMode() {
        saleModelTextView.setText("批发");
        //显示阶梯价
        stepPriceRelativeLayout.setVisibility(View.VISIBLE);
        //最小起订量不可以编辑
        minimumOrderQuantityEditText.setFocusable(false);
        minimumOrderQuantityEditText.setFocusableInTouchMode(false);
        minimumOrderQuantityEditText.setTextColor(ResCompat.getColor(R.color.grayHintText));
        setShopPriceEnabled(false);
        refreshPriceInventoryLabel();
    }

    /**
     * Wholesale hides the unified SKU price input because prices come from tiers, and the link
     * then offers stock only. Retail shows both price and stock.
     */
    private void refreshPriceInventoryLabel() {
        if (publishModel.GoodsModel.sales_model.equals("1")) {
            setPriceAndInventoryTextView.setText("分别设置库存");
            setPriceEditTextLinearLayout.setVisibility(View.GONE);
            setPriceLine.setVisibility(View.GONE);
        } else {
            setPriceAndInventoryTextView.setText("分别设置价格和库存");
            setPriceEditTextLinearLayout.setVisibility(View.VISIBLE);
            setPriceLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Enabled, focusable and focusable-in-touch-mode are all switched together, so a locked field
     * cannot be focused by keyboard or touch. Grey text marks it as read-only.
     */
    private void setShopPriceEnabled(boolean enabled) {
        shopPriceEditText.setEnabled(enabled);
        shopPriceEditText.setFocusable(enabled);
        shopPriceEditText.setFocusableInTouchMode(enabled);
        if (enabled) {
            shopPriceEditText.setTextColor(ResCompat.getColor(R.color.blackPrimaryText));
        } else {
            shopPriceEditText.setTextColor(ResCompat.getColor(R.color.grayHintText));
        }
    }

    /* 售价、市场价、库存是否可编辑 */
    private void setSkuEditable(boolean editable) {
        if (!editable && publishModel.GoodsModel.sales_model.equals("0")) {
            shopPriceEditText.setText("0");
            inventoryEditText.setText("0");
        }
        setShopPriceEnabled(editable);
        marketPriceEditText.setEnabled(editable);
        marketPriceEditText.setFocusable(editable);
        marketPriceEditText.setFocusableInTouchMode(editable);
        inventoryEditText.setEnabled(editable);
        inventoryEditText.setFocusable(editable);
        inventoryEditText.setFocusableInTouchMode(editable);
        if (editable) {
            if (publishModel.GoodsModel.sales_model.equals("1")) {
                setShopPriceEnabled(false);
            } else {
                setShopPriceEnabled(true);
            }
            marketPriceEditText.setTextColor(ResCompat.getColor(R.color.blackPrimaryText));
            inventoryEditText.setTextColor(ResCompat.getColor(R.color.blackPrimaryText));
        } else {
            marketPriceEditText.setTextColor(ResCompat.getColor(R.color.grayHintText));
            inventoryEditText.setTextColor(ResCompat.getColor(R.color.grayHintText));
        }
    }

    /**
     * Only the image shows the state. The value itself lives in ext_info.is_expired_refund.
     */
    private void setExpiredRefundSwitch(boolean isOn) {
        if (isOn) {
            isExpiredRefundImageView.setImageResource(R.mipmap.bg_switch_on);
        } else {
            isExpiredRefundImageView.setImageResource(R.mipmap.bg_switch_off);
        }
    }

    /* 兑换码使用有效期 */
    private void openValidPeriod() {
        Bundle bundle = new Bundle();
        bundle.putInt(ParamKey.KEY_TYPE.getKeyName(), 1);
        bundle.putInt(ParamKey.KEY_INDEX.getKeyName(), publishModel.GoodsModel.ext_info.valid_period_type);
        bundle.putString(ParamKey.KEY_HOUR.getKeyName(), publishModel.GoodsModel.ext_info.valid_period_hour);
        bundle.putString(ParamKey.KEY_DAY.getKeyName(), publishModel.GoodsModel.ext_info.valid_period_day);
        bundle.putString(ParamKey.KEY_BEGIN_HOUR.getKeyName(), publishModel.GoodsModel.ext_info.valid_period_start_time);
        bundle.putString(ParamKey.KEY_END_HOUR.getKeyName(), publishModel.GoodsModel.ext_info.valid_period_end_time);
        bundle.putString(ParamKey.KEY_TITLE.getKeyName(), "兑换码使用有效期");
        Navigator.startShellFragmentForResult(this, GoodsVirtualTypeFragment.class, bundle, RequestCode.REQUEST_CODE_CHOICE_GOODS_VALID_PERIOD.getIndex());
    }

    /**
     * The index defaults to 0 and indexes validityTypeOptions. The other fields are copied as
     * returned, so missing extras become null.
     */
    private void onValidPeriodResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            publishModel.GoodsModel.ext_info.valid_period_type = data.getIntExtra(ParamKey.KEY_INDEX.getKeyName(), 0);
            publishModel.GoodsModel.ext_info.valid_period_hour = data.getStringExtra(ParamKey.KEY_HOUR.getKeyName());
            publishModel.GoodsModel.ext_info.valid_period_day = data.getStringExtra(ParamKey.KEY_DAY.getKeyName());
            publishModel.GoodsModel.ext_info.valid_period_start_time = data.getStringExtra(ParamKey.KEY_BEGIN_HOUR.getKeyName());
            publishModel.GoodsModel.ext_info.valid_period_end_time = data.getStringExtra(ParamKey.KEY_END_HOUR.getKeyName());
            validPeriodTypeTextView.setText(GoodsVirtualTypeFragment.validityTypeOptions[publishModel.GoodsModel.ext_info.valid_period_type]);
        }
    }

    /* 自定义预留信息 */
    private void openUserInformation() {
        Bundle bundle = new Bundle();
        bundle.putString(ParamKey.KEY_TITLE.getKeyName(), "自定义预留信息");
        Navigator.startShellFragmentForResult(this, GoodsUserInformationFragment.class, bundle, RequestCode.REQUEST_CODE_CHOOSE_INFOMATION.getIndex());
    }

    /*选择预留信息*/
    private void onUserInformationResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            setAddedText(userInformationTextView, UserInformationHelper.userInformationList.size() > 0);
            publishModel.GoodsModel.ext_info.user_information = UserInformationHelper.userInformationList;
        }
    }

    /*
    设置过期退款开关
    */
    private void toggleExpiredRefund() {
        publishModel.GoodsModel.ext_info.is_expired_refund = !publishModel.GoodsModel.ext_info.is_expired_refund;
        setExpiredRefundSwitch(publishModel.GoodsModel.ext_info.is_expired_refund);
    }

    /* 阶梯价的价格改变 */
    @Override
    public void onPriceChanged(String price, int position) {
        if (position < stepPriceAdapter.stepPrices.size()) {
            this.stepPrices.set(position, price);
            this.stepPriceAdapter.stepPrices.get(position).step_price = price;
            refreshStepPriceRange();
        }
    }

    /**
     * Same as onPriceChanged, for quantities. Typing 5 into row 1 of tiers with quantities 10 and
     * 50 changes the minimum order quantity to 5.
     */
    @Override
    public void onNumberChanged(String number, int position) {
        if (position < stepPriceAdapter.stepPrices.size()) {
            this.stepNumbers.set(position, number);
            this.stepPriceAdapter.stepPrices.get(position).step_number = number;
            refreshStepPriceRange();
        }
    }

    /**
     * Image-picker codes are handled first and return early. All other codes are mapped back with
     * RequestCode.fromOrdinal, which matches the getIndex() values used when the screens were
     * started.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /* 请求码是图片，直接返回。 */
        if (!AppUtils.isEmptyObject(imagePicker) && imagePicker.isRequestCode(requestCode)) {
            imagePicker.onActivityResult(requestCode, resultCode, data);
            return;
        }
        switch (RequestCode.fromOrdinal(requestCode)) {
            case REQUEST_CODE_FREIGHT_MOULD:
                onFreightMouldResult(data);
                break;
            case REQUEST_CODE_CATEGORY:
                onCategoryResult(data);
                break;
            case REQUEST_CODE_CHOICE_SHOP_CATEGORY:
                onShopCategoryResult(resultCode, data);
                break;
            case REQUEST_CODE_EXTEND_CLASSIFY:
                onExtendClassifyResult(resultCode);
                break;
            case REQUEST_CODE_GOODS_REQUIRED_ATTRIBUTE:
                onRequiredAttributeResult(data);
                break;
            case REQUEST_CODE_GOODS_DESCRIBE:
                // The description lives in the shared cache, so its presence decides between
                // showing "edited" and a blank label.
                if (!StringUtils.isEmpty(GoodsDescribeCache.getInstance().getGoodsDescribes())) {
                    goodsDescribeTextView.setText("已编辑");
                } else {
                    goodsDescribeTextView.setText("");
                }
                break;
            case REQUEST_CODE_CHOICE_GOODS_EFFECTIVE_TYPE:
                onEffectiveTypeResult(resultCode, data);
                break;
            case REQUEST_CODE_CHOICE_GOODS_VALID_PERIOD:
                onValidPeriodResult(resultCode, data);
                break;
            case REQUEST_CODE_CHOOSE_INFOMATION:
                onUserInformationResult(resultCode, data);
                break;
            default:
                break;
        }
    }

    /**
     * Bus events let screens started without a result callback report back to this form, such as
     * the spec, SKU and prop editors, or the permission check.
     */
    @Override
    public void onEvent(EventMessage event) {
        switch (EventType.fromOrdinal(event.getType())) {
            case EVENT_NO_PERMISSION:
                // This shows the no-permission overlay and leaves the rest of the form untouched.
                noOperatePermissionLinearLayout.setVisibility(View.VISIBLE);
                break;
            case EVENT_IS_REQUIRED_ATTRIBUTE:
                String isRequired = event.getData();
                onRequiredAttributeChanged(isRequired);
                break;
            case EVENT_REFRESH_SPECIFICATION_NAME: //refresh_specification_name
                applySpecificationState();
                break;
            case EVENT_REFRESH_GOODS_SHOW_PROP_VALUE:
                refreshPropValues();
                break;
            // After per-SKU editing, the unified inputs are refreshed first. In retail the shop
            // price then becomes the lowest SKU price, and stock always becomes the total across
            // SKUs.
            case EVENT_REFRESH_GOODS_INFO: //刷新商品页
                refreshUnifiedPriceAndInventory();
                if (publishModel.GoodsModel.sales_model.equals("0")) {
                    shopPriceEditText.setText(SkuSpecManager.getMinGoodsPrice());
                }
                inventoryEditText.setText("" + SkuSpecManager.getTotalGoodsNumber());
                break;
            default:
                break;
        }
    }

    /* 所有规格的价格、库存相同时，显示在统一设置的输入框中 */
    private void refreshUnifiedPriceAndInventory() {
        try {
            List<SkuModel> skuList = SkuSpecManager.getSkuList();
            boolean samePrice = true;
            boolean sameNumber;
            String firstPrice;
            String firstNumber;
            if (skuList != null) {
                Iterator<SkuModel> iterator = skuList.iterator();
                sameNumber = true;
                firstPrice = "";
                firstNumber = "";
                while (iterator.hasNext()) {
                    SkuModel sku = iterator.next();
                    // While the reference is still incomplete, the current SKU is not compared
                    // with anything. It simply becomes the new reference, so a leading SKU with
                    // empty values is skipped over.
                    if (!"".equals(firstPrice) && !"".equals(firstNumber)) {
                        if (!StringUtils.isEmpty(firstPrice) && !sku.goods_price.equals(firstPrice)) {
                            samePrice = false;
                        }
                        if (!sku.goods_number.equals(firstNumber)) {
                            sameNumber = false;
                        }
                        continue;
                    }
                    firstPrice = sku.goods_price;
                    firstNumber = sku.goods_number;
                }
            } else {
                sameNumber = true;
                firstPrice = "";
                firstNumber = "";
            }
            if (samePrice) {
                setPriceEditText.setText(firstPrice);
            } else {
                setPriceEditText.setText("");
            }
            if (sameNumber) {
                setInventoryEditText.setText(firstNumber);
            } else {
                setInventoryEditText.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* 用商品已有的规格数据填充规格列表 */
    private void fillSkuFromMap(LinkedHashMap<String, String> skuMap) {
        try {
            List<SkuModel> skuList = SkuSpecManager.getSkuList();
            ArrayList<DataModelGoodsInfo.GoodsSkuModel> checkedSkus = new ArrayList<>();
            for (Map.Entry<String, String> entry : skuMap.entrySet()) {
                DataModelGoodsInfo.GoodsSkuModel sku = JSON.parseObject(entry.getValue(),
                        DataModelGoodsInfo.GoodsSkuModel.class);
                if (sku.checked) {
                    checkedSkus.add(sku);
                }
            }
            Iterator<DataModelGoodsInfo.GoodsSkuModel> iterator = checkedSkus.iterator();
            boolean samePrice = true;
            int index = 0;
            boolean sameNumber = true;
            String firstPrice = "";
            String firstNumber = "";
            while (iterator.hasNext()) {
                // The iterator only counts loop passes. The entries themselves are fetched by
                // index so that the local list can be read at the same index.
                iterator.next();
                // Pairs entries by position: the n-th checked server SKU is written into the n-th
                // local SkuModel. It assumes both lists follow the map's order.
                DataModelGoodsInfo.GoodsSkuModel sku = checkedSkus.get(index);
                SkuModel skuModel = skuList.get(index);
                skuModel.goods_price = sku.goods_price;
                skuModel.goods_number = sku.goods_number;
                index++;
                if (!"".equals(firstPrice) && !"".equals(firstNumber)) {
                    if (!sku.goods_price.equals(firstPrice)) {
                        samePrice = false;
                    }
                    if (!sku.goods_number.equals(firstNumber)) {
                        sameNumber = false;
                    }
                    continue;
                }
                firstPrice = sku.goods_price;
                firstNumber = sku.goods_number;
            }
            if (samePrice) {
                setPriceEditText.setText(firstPrice);
            }
            if (sameNumber) {
                setInventoryEditText.setText(firstNumber);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* 商品规格 */
    private void applySpecification(DataModelGoodsInfo data) {
        SkuSpecManager.markCheckedAttributes(data.spec_list, data.goods_specs);
        SkuSpecManager.selectCheckedSpecs(data.spec_list);
        SkuSpecManager.buildSpecSummaries(SkuSpecManager.buildSpecRowsWithAddButtons());
        SkuSpecManager.buildSkuCombinations();
        applySpecificationState();
    }

    /**
     * When spec summaries exist, the checked specs and SKU list go into the model, the summary
     * list is shown, the single price and stock are locked, and market price is hidden. Otherwise
     * sku_list is still assigned and the per-goods fields are unlocked. goods_specs is not reset
     * in that branch.
     */
    private void applySpecificationState() {
        List<SpecificationAttributeModel> specAttributes = SkuSpecManager.getSpecSummaries();
        if (!StringUtils.isEmpty(specAttributes) && specAttributes.size() > 0) {
            publishModel.goods_specs = SkuSpecManager.getCheckedSpecAttrs();
            publishModel.sku_list = SkuSpecManager.getSkuList();
            goodsSpecificationTextView.setText("编辑");
            specificationAttributeLinearLayout.setVisibility(View.VISIBLE);
            refreshPriceInventoryLabel();
            specificationAdapter.getItems().clear();
            specificationAdapter.addItems(SkuSpecManager.getSpecSummaries());
            specificationAdapter.notifyDataSetChanged();
            setSkuEditable(false);
            marketPriceLayout.setVisibility(View.GONE);
            marketPriceLine.setVisibility(View.GONE);
        } else {
            publishModel.sku_list = SkuSpecManager.getSkuList();
            goodsSpecificationTextView.setText("");
            specificationAttributeLinearLayout.setVisibility(View.GONE);
            setSkuEditable(true);
            marketPriceLayout.setVisibility(View.VISIBLE);
            marketPriceLine.setVisibility(View.VISIBLE);
        }
    }

    /* 计量单位 */
    private void applyUnit(String selectedUnit, LinkedHashMap<String, String> unitMap) {
        this.selectedUnit = selectedUnit;
        this.unitMap = unitMap;
        if (!StringUtils.isEmpty(unitMap) && unitMap.size() > 0) {
            this.unitMap.remove("");
            if (this.unitMap.size() > 0) {
                unitTextView.setText(this.unitMap.get(this.selectedUnit));
                unitLayout.setVisibility(View.VISIBLE);
            } else {
                unitLayout.setVisibility(View.GONE);
            }
        } else {
            unitLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The parallel tier lists are created here, so any step-price handling, including
     * applySaleModel on the edit path, depends on this having run.
     */
    private void initRecyclerViews() {

        //阶梯价列表
        LinearLayoutManager stepPriceLayoutManager = new LinearLayoutManager(getContext());
        stepPriceRecyclerView.setLayoutManager(stepPriceLayoutManager);//添加布局管理器;
        stepPriceRecyclerView.setAdapter(stepPriceAdapter);//添加默认的adapter
        //初始化数组
        stepPrices = new ArrayList<>();
        stepNumbers = new ArrayList<>();

        //选定的规格
        LinearLayoutManager specificationLayoutManager = new LinearLayoutManager(getContext());
        specificationRecyclerView.setLayoutManager(specificationLayoutManager);//添加布局管理器;
        specificationRecyclerView.setAdapter(specificationAdapter);//添加默认的adapter

        propAdapter = new SpecificationAdapter2();
        LinearLayoutManager propLayoutManager = new LinearLayoutManager(getContext());
        rc_prop_list.setLayoutManager(propLayoutManager);//添加布局管理器;
        rc_prop_list.setAdapter(propAdapter);//添加默认的adapter
    }

    /**
     * Delete clicks from tier rows come back through onClick, and value changes through
     * onPriceChanged and onNumberChanged. The unified price input has one watcher for formatting
     * and a second that pushes its value to every SKU.
     */
    private void initListeners() {
        stepPriceAdapter.setDeleteClickListener(this);
        stepPriceAdapter.setChangeListener(this);
        setPriceEditText.addTextChangedListener(new PriceTextWatcher(setPriceEditText));
        setPriceEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // A price is passed with a null stock, and the inventory watcher does the
                // opposite. setText from code also fires this watcher, so
                // refreshUnifiedPriceAndInventory and fillSkuFromMap push their values to all SKUs
                // as well.
                SkuSpecManager.updateSkuPriceAndNumber(editable.toString(), null);
                if (publishModel.GoodsModel.sales_model.equals("0")) {
                    shopPriceEditText.setText(SkuSpecManager.getMinGoodsPrice());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }
        });
        setInventoryEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                SkuSpecManager.updateSkuPriceAndNumber(null, editable.toString());
                // Stock is the total across every SKU, so changing the unified value sets each SKU
                // and then shows their sum.
                inventoryEditText.setText("" + SkuSpecManager.getTotalGoodsNumber());
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }
        });
    }

    /**
     * The goods_id is copied into id so that the model submitted later identifies the stored
     * goods. The category names are read from the goodsInfo field, so that field must be set
     * before this runs. The description goes into the shared cache, where the editor and
     * buildPublishGoods read it.
     */
    private void disposeGoodsModel(GoodsInfoModel goods) {
        goods.id = goods.goods_id;

        /* 显示商品名称 */
        titleEditText.setText(goods.goods_name);
        shopPriceEditText.setText(goods.goods_price);
        marketPriceEditText.setText(goods.market_price);
        inventoryEditText.setText(goods.goods_number);
        /* 所属分类 */
        goodsCategoryValueTextView.setText(goodsInfo.data.cat_names);
        /* 起订量 */
        minimumOrderQuantityEditText.setText(goods.goods_moq);
        /* 展示图片 */
        applyDetailImage(goods.goods_image);
        if (!StringUtils.isEmpty(goods.mobile_desc)) {
            goodsDescribeTextView.setText("已编辑");
            GoodsDescribeCache.getInstance().setGoodsDescribes(goods.mobile_desc);
        }
    }

    /* 获取商品信息 */
    public void loadGoodsInfo(boolean isRefresh) {
        if (StringUtils.isEmpty(goodsId)) {
            /* 新建商品 */
            HttpRequest goodsRequest = goodsPresenter.getGoodsRepository().getGoodsInfo();
            loadGoodsData(goodsRequest);
        } else {
            /* 编辑商品 */
            HttpRequest goodsRequest = goodsPresenter.getGoodsRepository().getGoodsDetail(goodsId);
            loadGoodsData(goodsRequest);
        }
    }

    private void publishGoods() {
        // The presenter builds the request from buildPublishGoods. If it returns nothing, no
        // request is sent.
        HttpRequest httpRequest = goodsPresenter.buildGoodsRequest();
        if (!AppUtils.isEmptyObject(httpRequest)) {
            loadGoodsData(httpRequest);
        }
    }

    /* 收集界面上填写的商品数据 */
    @Override
    public ModelPublishGoods buildPublishGoods() {
        if (AppUtils.isEmptyObject(publishModel.GoodsModel)) {
            return null;
        }
        publishModel.GoodsModel.goods_name = titleEditText.getText().toString().trim();
        publishModel.GoodsModel.goods_price = shopPriceEditText.getText().toString().trim();
        publishModel.GoodsModel.market_price = marketPriceEditText.getText().toString().trim();
        publishModel.GoodsModel.goods_number = inventoryEditText.getText().toString().trim();
        publishModel.GoodsModel.goods_moq = minimumOrderQuantityEditText.getText().toString().trim();
        publishModel.GoodsModel.mobile_desc = GoodsDescribeCache.getInstance().getGoodsDescribes();
        if (publishModel.GoodsModel.ext_info == null) {
            publishModel.GoodsModel.ext_info = new ExtInfoModel();
        }
        publishModel.GoodsModel.ext_info.buy_limit = buyLimitEdittext.getText().toString();
        publishModel.GoodsModel.goods_weight = weightEditText.getText().toString();
        publishModel.GoodsModel.goods_volume = volumeEditText.getText().toString();
        return publishModel;
    }

    @Override
    public void showTip(String message) {
        if (!StringUtils.isEmpty(goodsId)) {
            GoodsDescribeCache.getInstance().setGoodsDescribes(null);
            EventPoster.postRefreshGoodsListItem();
            getActivity().finish();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString(ParamKey.KEY_GOODS_ID.getKeyName(), message);
            Navigation.findNavController(detailImageLayout).navigate(R.id.publishGoodsAttrFragment, bundle);
        }
    }

    @Override
    public void showMessage(String message) {
        showToastMessage(message);
    }

    @Override
    public void showGoodsInfo(ModelGoodsInfo modelGoodsInfo) {
        goodsInfo = modelGoodsInfo;
        if (!StringUtils.isEmpty(goodsId)) {
            publishModel.GoodsModel = modelGoodsInfo.data.model;
            GoodsInfoModel goods = publishModel.GoodsModel;
            disposeGoodsModel(goods);
            /* 销售模式 */
            applySaleModel(goods, goodsInfo.data.step_price);
            /* 商品属性 */
            applyRequiredAttributes(goodsInfo);
            /* 店铺分类 */
            applyShopCategories(modelGoodsInfo);
            /*选择库存和售价状态*/
            setSkuEditable(modelGoodsInfo.data.model.sku_open.equals("0"));
            /* 扩展分类 */
            applyOtherCategories(modelGoodsInfo.data.other_cat_ids);
            /* 商品规格 */
            applySpecification(modelGoodsInfo.data);
            /* 给规格设置数据 */
            fillSkuFromMap(modelGoodsInfo.data.goods_sku_list);
            /* 计价方式 */
            applyPricingMode(goods);
            /*商品类型 */
            applyGoodsMode(goods.goods_mode);

        }
        applyUnit(modelGoodsInfo.data.model.goods_unit, modelGoodsInfo.data.goods_unit_list);
        /*运费*/
        applyFreightInfo(modelGoodsInfo);
        //属性
        applyPropState(modelGoodsInfo);
        // Tagging the row sends its clicks to the VIEW_TYPE_GOODS_MODE branch of onClick, and the
        // row is clickable only when virtual goods are enabled. This runs after applyGoodsMode, so
        // the arrow visibility chosen here overrides the one set there.
        if (modelGoodsInfo.data.sys_virtual_enable) {
            AppUtils.setViewState(goodsModeLayout, ViewType.VIEW_TYPE_GOODS_MODE);
            goodsModeLayout.setOnClickListener(this);
            goodsModeRightArrowImageView.setVisibility(View.VISIBLE);
        } else {
            goodsModeRightArrowImageView.setVisibility(View.INVISIBLE);
        }
        if (StringUtils.isEmpty(goodsId)) {
            // Stored goods keep the locked sale mode set by applySaleModel, so only new goods take
            // the wholesale flag from the server.
            setSaleModelEnabled(modelGoodsInfo.data.sys_wholesale_enable);
        }
    }

    /**
     * When props are enabled and turned on for these goods, the full prop list is requested. Its
     * response leads to showPropList, which then requests each selected prop's values.
     */
    private void applyPropState(ModelGoodsInfo modelGoodsInfo) {
        if (modelGoodsInfo.data.goods_prop_enable) {
            ll_prop.setVisibility(View.VISIBLE);
            if (modelGoodsInfo.data.model.prop_open == 1) {
                tv_is_set_prop.setText("编辑");
                ll_prop_list.setVisibility(View.VISIBLE);
                HttpRequest httpRequest = goodsPresenter.getGoodsRepository().getAllList();
                loadGoodsData(httpRequest);
            } else {
                tv_is_set_prop.setText("未设置");
                ll_prop_list.setVisibility(View.GONE);
            }
        } else {
            ll_prop.setVisibility(View.GONE);
        }
    }

    /**
     * New goods show the shop's default freight fee. Stored goods with type "0" show the formatted
     * shop fee, and any other type, including an empty one, is treated as template "2" and shown
     * by name. Weight and volume are filled in only for physical goods, mode 0.
     */
    private void applyFreightInfo(ModelGoodsInfo modelGoodsInfo) {
        if (StringUtils.isEmpty(goodsId)) {
            defaultFreightMould = PrinterConfig.getInstance().getShopFreightFee();
            freightMouldTextView.setText(defaultFreightMould);
        } else {
            if (!StringUtils.isEmpty(modelGoodsInfo.data.model.goods_freight_type) && modelGoodsInfo.data.model.goods_freight_type.equals("0")) {
                freightMouldTipTextView.setText(R.string.shopFreight);
                freightMouldTextView.setText(AppUtils.formatPrice(modelGoodsInfo.data.shop_freight_fee));
                publishModel.GoodsModel.goods_freight_type = "0";
            } else {
                freightMouldTipTextView.setText("运费模板");
                freightMouldTextView.setText(findFreightName(modelGoodsInfo));
                publishModel.GoodsModel.goods_freight_type = "2";
            }
            if (modelGoodsInfo.data.model.goods_mode == 0) {
                if (!StringUtils.isEmpty(modelGoodsInfo.data.model.goods_weight)) {
                    weightEditText.setText(modelGoodsInfo.data.model.goods_weight);
                }
                if (!StringUtils.isEmpty(modelGoodsInfo.data.model.goods_volume)) {
                    volumeEditText.setText(modelGoodsInfo.data.model.goods_volume);
                }
            }
        }
    }

    /**
     * A linear search over freight_list for the goods' freight_id. It returns null when nothing
     * matches, which leaves the label empty. freight_list must not be null.
     */
    private String findFreightName(ModelGoodsInfo modelGoodsInfo) {
        int freightCount = modelGoodsInfo.data.freight_list.size();
        for (int i = 0; i < freightCount; ++i) {
            if (modelGoodsInfo.data.freight_list.get(i).freight_id.equals(modelGoodsInfo.data.model.freight_id)) {
                return modelGoodsInfo.data.freight_list.get(i).title;
            }
        }
        return null;
    }

    public void loadGoodsData(HttpRequest httpRequest) {
        // Requests go out only when hasNetwork is true. Otherwise a network-error toast is shown.
        if (hasNetwork()) {
            clearSession();
            addRequest(httpRequest);
        } else {
            showErrorToast();
        }
    }

    /* 显示商品主图 */
    public void applyDetailImage(String imageUrl) {
        if (StringUtils.isEmpty(imageUrl)) {
            return;
        }
        publishModel.GoodsModel.goods_image = imageUrl;
        detailImageLayout.setVisibility(View.VISIBLE);
        addImageLayout.setVisibility(View.GONE);
        AppUtils.loadImage(getActivity(), AppUtils.toAbsoluteUrl(imageUrl), detailImageView);
    }

    /**
     * The picker's upload result becomes the main image through the same path used for stored
     * goods.
     */
    @Override
    public void onImageUploaded(String path) {
        applyDetailImage(path);
    }

    @Override
    protected void onRequestFailed(int requestType, String string) {
        super.onRequestFailed(requestType, string);
        stopLoading();
        showToastMessage(AppContext.getRequestErrorMessage());
    }

    @Override
    protected void onRequestSucceed(int requestType, String response) {
        stopLoading();
        // This hides the loading dialog shown in onCreateView. The presenter then dispatches on
        // requestType to the matching view callback.
        loadingDialog.hide();
        goodsPresenter.handleResponse(requestType, response);
    }

    public void showErrorToast() {
        stopLoading();
        showToastMessage(AppContext.getNetworkErrorMessage());
    }

    /**
     * This needs goodsInfo, which showGoodsInfo sets before applyPropState sends this request.
     * Prop definitions go into PropCache, and one value request is then sent for each selected
     * prop id.
     */
    @Override
    public void showPropList(PropListModel propListModel) {
       PropCache.addPropListItems(propListModel.data);
       PropCache.setCheckedPropIds(goodsInfo.data.goods_prop_ids);
        for (String prop_id:goodsInfo.data.goods_prop_ids) {
            HttpRequest httpRequest = goodsPresenter.getGoodsRepository().getSelectedList(prop_id);
            loadGoodsData(httpRequest);
        }
    }

    /**
     * Each value response adds shows to PropCache. The adapter is filled only when the number of
     * shows matches the number of selected prop ids. For example, with three ids, the third
     * response reaches three and fills the list.
     */
    @Override
    public void showPropValues(PropValueListModel propValueListModel) {
        PropCache.setCheckedPropValueIds(goodsInfo.data.goods_prop_vids);
        PropCache.buildPropShows(propValueListModel.data);
        if (PropCache.getPropShows().size() == goodsInfo.data.goods_prop_ids.size()) {
            propAdapter.addItems(PropCache.getPropShows());
            propAdapter.notifyDataSetChanged();
        }
    }
}
