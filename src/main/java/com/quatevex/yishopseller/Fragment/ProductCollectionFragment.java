/*
 * Collects the settings for importing goods into the shop and sends them as one request. Eleven
 * config rows built by buildConfigItems fill a RecyclerView, and onClick routes each row or the
 * import button by its view type, either toggling a switch in place or opening a picker for a
 * result. onActivityResult writes each picker's result into both the GoodsCollectionModel form and
 * the row at the last clicked position, so that click must set position before the result arrives.
 * validateAndImport reads rows by fixed index, copies price and stock into the form and queues the
 * request; onRequestSucceed passes the reply to submitCollection, which closes the host activity
 * on success.
 */
package com.quatevex.yishopseller.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.android.yzkj.business.R;
import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.yishopseller.Activity.CategoryActivity;
import com.quatevex.yishopseller.Adapter.ShopConfigAdapter;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.Navigator;
import com.quatevex.yishopseller.ViewModel.ShopConfig.ViewModelShopConfigItem;
import com.quatevex.yishopseller.api.GoodsRequestFactory;
import com.quatevex.yishopseller.api2.GoodsApi;
import com.quatevex.yishopseller.button.AppContext;
import com.quatevex.yishopseller.button.CheckedCategoryCache;
import com.quatevex.yishopseller.button.EventPoster;
import com.quatevex.yishopseller.callback.ResultCallback;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.RequestCode;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.support.GoodsCollectionModel;
import app.resource.common.http.HttpRequest;
import app.resource.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductCollectionFragment extends BaseFragment {

    @BindView(R.id.commonRecyclerView)
    CommonRecyclerView mRecyclerView;
    @BindView(R.id.button)
    Button confirmButton;

    private ShopConfigAdapter shopConfigAdapter;
    private GoodsRequestFactory goodsApi;
    private GoodsApi collectionApi;
    /**
     * Index of the last clicked row; the apply* methods use it after a picker returns, so it must
     * still point at the row that opened the picker.
     */
    private int position;
    /**
     * Holds every value sent by collectGoods; its flags are strings, "1" for on and "0" for off.
     */
    private GoodsCollectionModel collectionForm; // 商品采集数据模型

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        layoutId = R.layout.layout_rc_with_button;
        shopConfigAdapter = new ShopConfigAdapter();
        collectionForm = new GoodsCollectionModel();
        goodsApi = GoodsRequestFactory.getInstance();
        collectionApi = GoodsApi.getInstance();
        // getArguments is already set by the time onCreate runs, so the goods ids are in the form
        // before any view exists.
        initForm();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = super.onCreateView(inflater, container, bundle);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(shopConfigAdapter);
        // The order of these rows fixes the indices that validateAndImport reads: 2 price, 3
        // stock, 4 category, 5 goods type, 6 freight template.
        shopConfigAdapter.addItems(buildConfigItems());
        // The fragment itself handles row clicks, and onClick tells rows apart by the view type
        // each one carries.
        shopConfigAdapter.setClickListener(this);

        // 立即导入按钮
        confirmButton.setText("立即导入");
        confirmButton.setOnClickListener(this);
        // Tagging the button with VIEW_TYPE_CONFIRM is what lets onClick send it to
        // validateAndImport.
        AppUtils.setViewState(confirmButton, ViewType.VIEW_TYPE_CONFIRM);

        return view;
    }

    @Override
    public void onActivityResult(int inRequestCode, int inResultCode, Intent inData) {
        super.onActivityResult(inRequestCode, inResultCode, inData);

        // Request codes are matched as enum ordinals; only goods type and shop category check the
        // result code, while freight and category act on any intent that comes back.
        switch (RequestCode.fromOrdinal(inRequestCode)) {
            case REQUEST_CODE_FREIGHT_MOULD:
                applyFreightTemplate(inData);
                break;
            case REQUEST_CODE_CATEGORY:
                applyCategory(inData);
                break;
            case REQUEST_CODE_CHOICE_SHOP_CATEGORY:
                applyShopCategory(inResultCode);
                break;
            case REQUEST_CODE_GOODS_TYPE:
                applyGoodsType(inResultCode, inData);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRequestSucceed(int requestType, String json) {
        // Only the collection request is handled; replies for any other request type are ignored.
        if (HttpType.fromOrdinal(requestType) == HttpType.HTTP_GOODS_COLLECTION) {
            submitCollection(json);
        }
    }

    @Override
    protected void onRequestFailed(int requestType, String json) {
        super.onRequestFailed(requestType, json);
        // After the base failure handling, a generic request error message is shown.
        showToastMessage(AppContext.getRequestErrorMessage());
    }

    @Override
    public void onClick(View view) {
        ViewType viewType = AppUtils.getViewState(view);
        // position is recorded on every click, including the import button.
        position = StringUtils.getPosition(view);

        switch (viewType) {
            case VIEW_TYPE_COLLECT_COMMENTS:
                toggleCollectComments(); // 采集评论
                break;
            case VIEW_TYPE_COLLECT_SALES:
                toggleCollectSales(); // 采集销量
                break;
            case VIEW_TYPE_CATEGORY:
                openCategoryChoice();
                break;
            case VIEW_TYPE_GOODS_TYPE:
                openGoodsTypeChoice(); // 商品类型
                break;
            case VIEW_TYPE_FREIGHT_MOULD:
                openFreightTemplateChoice(); // 邮费模板
                break;
            case VIEW_TYPE_SHOP_CATEGORY_CHOICE:
                openShopCategoryChoice(); // 店铺分类
                break;
            case VIEW_TYPE_ON_SALE:
                toggleOnSale(); // 是否上架
                break;
            case VIEW_TYPE_CONFIRM:
                validateAndImport(); // 验证并提交
                break;
            default:
                break;
        }
    }

    private void initForm() {
        // 取出传入的商品ID
        Bundle args = getArguments();
        // A null bundle and an empty bundle both leave goodsIds unset.
        if (!AppUtils.isEmptyObject(args) && !args.isEmpty()) {
            collectionForm.goodsIds = args.getString(ParamKey.KEY_ID.getKeyName());
        }

        // 设置默认值
        collectionForm.isComment = "0"; // 采集评论
        collectionForm.isSale = "0"; // 采集销量
        collectionForm.goodsStatus = "0"; // 是否上架，0-》下架
        collectionForm.salesModel = "0"; // 销售模式
        collectionForm.pricingMode = "0"; // 计价方式
    }

    private void applyFreightTemplate(Intent intent) {
        // A picker that returns no intent leaves both the form and the row untouched.
        if (AppUtils.isEmptyObject(intent)) {
            return;
        }
        String subTitle = intent.getStringExtra(ParamKey.KEY_FREIGHT_MOULD.getKeyName());
        // freightId is taken even when the name is empty; the row is refreshed either way.
        collectionForm.freightId = intent.getStringExtra(ParamKey.KEY_FREIGHT_MOULD_ID.getKeyName());

        // 回显
        if (!StringUtils.isEmpty(subTitle)) {
            getConfigItem(position).setSubTitle(subTitle);
        }
        shopConfigAdapter.notifyItemChanged(position);
    }

    private void applyCategory(Intent intent) {
        if (AppUtils.isEmptyObject(intent)) {
            return;
        }
        String category = intent.getStringExtra(ParamKey.KEY_CATEGORY.getKeyName());

        // The stored category id comes from KEY_ID, while the displayed name comes from
        // KEY_CATEGORY.
        collectionForm.goodsCategory = intent.getStringExtra(ParamKey.KEY_ID.getKeyName());

        getConfigItem(position).setSubTitle(category);
        shopConfigAdapter.notifyItemChanged(position);
    }

    private void applyGoodsType(int resultCode, Intent intent) {
        switch (resultCode) {
            // Only RESULT_OK changes the goods type; any other result code keeps the previous
            // choice.
            case Activity.RESULT_OK:
                if (AppUtils.isEmptyObject(intent)) {
                    return;
                }
                collectionForm.goodsType = intent.getStringExtra(ParamKey.KEY_ID.getKeyName());

                getConfigItem(position).subTitle = intent.getStringExtra(ParamKey.KEY_NAME.getKeyName());
                shopConfigAdapter.notifyItemChanged(position);
            default:
                break;
        }
    }

    private void applyShopCategory(int resultCode) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                // Shop categories come back through the shared CheckedCategoryCache rather than
                // the intent, so only the result code is read here.
                String checkedCategoryNames = CheckedCategoryCache.getCheckedCategoryNames();
                if (!StringUtils.isEmpty(checkedCategoryNames)) {
                    getConfigItem(position).setSubTitle(checkedCategoryNames);
                }
                shopConfigAdapter.notifyItemChanged(position);
                // 将选中的分类id赋值给collectionForm.shopCatIds
                List<String> checkedCategoryIds = CheckedCategoryCache.getCheckedCategoryIds();
                // The id list is stored exactly as the cache returns it and is sent with the form.
                collectionForm.shopCatIds = checkedCategoryIds;
                break;
            default:
                break;
        }
    }

    private void submitCollection(String json) {
        // handleCommonResponse parses the reply and calls either onError or onSuccess.
        collectionApi.handleCommonResponse(json, new ResultCallback<ResponseCommonModel>() {
            @Override
            public void onError(String message) {
                showToastMessage(message);
            }

            @Override
            public void onSuccess(ResponseCommonModel responseCommonModel) {
                showToastMessage(responseCommonModel.message);
                EventPoster.postRefreshGoodsList();
                // The host activity is finished only after the refresh event for the goods list is
                // posted.
                getActivity().finish();
            }
        });
    }

    private void validateAndImport() {
        // Price is optional: an empty field passes, but a non-empty one that isInvalidShopPrice
        // rejects stops the import here without a message from this method.
        if (!StringUtils.isEmpty(getConfigItem(2).subTitle) && AppUtils.isInvalidShopPrice(getConfigItem(2).subTitle)) {
            return;
        }
        // Both the displayed name and the stored id are required; for example, a category name on
        // the row with goodsCategory still null fails this check.
        if (StringUtils.isEmpty(getConfigItem(4).subTitle) || StringUtils.isEmpty(collectionForm.goodsCategory)) {
            showToastMessage("请选择商品分类");
            return;
        }
        if (StringUtils.isEmpty(getConfigItem(5).subTitle) || StringUtils.isEmpty(collectionForm.goodsType)) {
            showToastMessage("请选择商品类型");
            return;
        }
        if (StringUtils.isEmpty(getConfigItem(6).subTitle) || StringUtils.isEmpty(collectionForm.freightId)) {
            showToastMessage("请选择运费模板");
            return;
        }

        // 验证完成，修改value值为用户输入的值
        collectionForm.price = getConfigItem(2).subTitle;
        collectionForm.num = getConfigItem(3).subTitle;

        //提交商品
        submitWithLoginCheck(goodsApi.collectGoods(collectionForm));
    }

    private void submitWithLoginCheck(HttpRequest HttpRequest) {
        // The request is queued only when hasNetwork reports a connection; otherwise only the
        // network error toast is shown.
        if (hasNetwork()) {
            addRequest(HttpRequest);
        } else {
            showToastMessage(AppContext.getNetworkErrorMessage());
        }
    }

    private void openShopCategoryChoice() {
        Bundle bundle = new Bundle();
        bundle.putString(ParamKey.KEY_TITLE.getKeyName(), "选择分类");
        // The request code's index comes back to onActivityResult, where it is matched as an
        // ordinal.
        Navigator.startShellFragmentForResult(this, CategoryInShopFragment.class, bundle, RequestCode.REQUEST_CODE_CHOICE_SHOP_CATEGORY.getIndex());
    }

    private void openCategoryChoice() {
        openActivityForResult(CategoryActivity.class, RequestCode.REQUEST_CODE_CATEGORY.getIndex());
    }

    private void openFreightTemplateChoice() {
        Bundle bundle = new Bundle();
        // The current freightId is handed to the picker; it is null until a template has been
        // chosen.
        bundle.putString(ParamKey.KEY_FREIGHT_MOULD_ID.getKeyName(), collectionForm.freightId);
        bundle.putString(ParamKey.KEY_TYPE.getKeyName(), "ShoppingTemplates");
        bundle.putString(ParamKey.KEY_TITLE.getKeyName(), getString(R.string.shippingTemplates));
        Navigator.startShellFragmentForResult(this, ChooseFreightFragment.class, bundle, RequestCode.REQUEST_CODE_FREIGHT_MOULD.getIndex());
    }

    private void openGoodsTypeChoice() {
        Bundle bundle = new Bundle();
        bundle.putString(ParamKey.KEY_ID.getKeyName(), collectionForm.goodsType);
        bundle.putString(ParamKey.KEY_TITLE.getKeyName(), "商品类型");
        Navigator.startShellFragmentForResult(this, GoodsTypeChoiceFragment.class, bundle, RequestCode.REQUEST_CODE_GOODS_TYPE.getIndex());
    }

    private void toggleCollectComments() {
        // Each toggle flips the row's switch and stores the new state as "1" for on and "0" for
        // off: a switch at false becomes true and sets isComment to "1".
        boolean switchStatus = getConfigItem(position).switchStatus;
        getConfigItem(position).switchStatus = !switchStatus;
        // 根据切换的状态设置采集评论的状态
        if (!switchStatus) {
            collectionForm.isComment = "1";
        } else {
            collectionForm.isComment = "0";
        }
        shopConfigAdapter.notifyItemChanged(position);
    }

    private void toggleCollectSales() {
        boolean switchStatus = getConfigItem(position).switchStatus;
        getConfigItem(position).switchStatus = !switchStatus;
        // 根据切换的状态设置采集销量的状态
        if (!switchStatus) {
            collectionForm.isSale = "1";
        } else {
            collectionForm.isSale = "0";
        }
        shopConfigAdapter.notifyItemChanged(position);
    }

    private void toggleOnSale() {
        boolean switchStatus = getConfigItem(position).switchStatus;
        getConfigItem(position).switchStatus = !switchStatus;
        // 根据切换的状态设置上架的状态,1-》上架，0-》下架
        if (!switchStatus) {
            collectionForm.goodsStatus = "1";
        } else {
            collectionForm.goodsStatus = "0";
        }
        shopConfigAdapter.notifyItemChanged(position);
    }

    private ViewModelShopConfigItem getConfigItem(int position) {
        // If the entry at position is not a config item, a fresh blank item is returned, so
        // callers never get null, but changes to that blank item are not kept in the list.
        Object object = shopConfigAdapter.getItems().get(position);
        return (object instanceof ViewModelShopConfigItem) ? (ViewModelShopConfigItem) object : new ViewModelShopConfigItem();
    }

    private List buildConfigItems() {
        List items = new ArrayList();

        //采集评论
        items.add(
                new ViewModelShopConfigItem()
                        .setRedDotShow(true)
                        .setTitle("采集评论")
                        .setSwitchShow(true)
                        .setViewType(ViewType.VIEW_TYPE_COLLECT_COMMENTS)
        );

        //采集销量
        items.add(
                new ViewModelShopConfigItem()
                        .setTitle("采集销量")
                        .setSwitchShow(true)
                        .setViewType(ViewType.VIEW_TYPE_COLLECT_SALES)
        );

        //价格变动
        items.add(
                new ViewModelShopConfigItem()
                        .setTitle("价格变动")
                        .setEditTextShow(true)
                        .setEditTextHint("请输入价格")
                        .setEditTextType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
        );

        //商品库存
        items.add(
                new ViewModelShopConfigItem()
                        .setTitle("商品库存")
                        .setEditTextShow(true)
                        .setEditTextHint("请输入库存")
                        .setEditTextType(InputType.TYPE_CLASS_NUMBER)
        );

        //放入商品分类
        items.add(
                new ViewModelShopConfigItem()
                        .setRedDotShow(true)
                        .setTitle("放入商品分类")
                        .setSubTitleHint("请选择")
                        .setRightImageId(R.mipmap.btn_right_arrow)
                        .setViewType(ViewType.VIEW_TYPE_CATEGORY)
        );

        //放入商品类型
        items.add(
                new ViewModelShopConfigItem()
                        .setRedDotShow(true)
                        .setTitle("放入商品类型")
                        .setSubTitleHint("请选择")
                        .setRightImageId(R.mipmap.btn_right_arrow)
                        .setViewType(ViewType.VIEW_TYPE_GOODS_TYPE)
        );

        //邮费模板
        items.add(
                new ViewModelShopConfigItem()
                        .setRedDotShow(true)
                        .setTitle("运费模板")
                        .setSubTitleHint("请选择运费模板")
                        .setRightImageId(R.mipmap.btn_right_arrow)
                        .setViewType(ViewType.VIEW_TYPE_FREIGHT_MOULD)
        );

        //店铺分类
        items.add(
                new ViewModelShopConfigItem()
                        .setTitle("店铺分类")
                        .setSubTitleHint("请选择店铺商品分类")
                        .setRightImageId(R.mipmap.btn_right_arrow)
                        .setViewType(ViewType.VIEW_TYPE_SHOP_CATEGORY_CHOICE)
        );

        //是否上架
        items.add(
                new ViewModelShopConfigItem()
                        .setTitle("是否上架")
                        .setSwitchShow(true)
                        .setViewType(ViewType.VIEW_TYPE_ON_SALE)
        );

        //计价方式
        items.add(
                new ViewModelShopConfigItem()
                        .setTitle("计价方式")
                        .setRadioGroupShow(true, 1)
                        .addRadioGroupListener(this::onPriceModeChanged)
        );

        //销售模式
        items.add(
                new ViewModelShopConfigItem()
                        .setTitle("销售模式")
                        .setRadioGroupShow(true, 2)
                        .addRadioGroupListener(this::onSaleModeChanged)
        );
        // The caller adds this raw list to the adapter in this order, which the fixed indices used
        // elsewhere depend on.
        return items;
    }

    /**
     * The checked id is not read; each callback flips pricingMode, so "0" becomes "1", "1" becomes
     * "0", and an empty value becomes "1".
     */
    private void onPriceModeChanged(RadioGroup RadioGroup, int i) {
        // 根据单选置按钮的选中状态设置计价方式
        if (StringUtils.isEmpty(collectionForm.pricingMode) || !collectionForm.pricingMode.equals("1")) {
            collectionForm.pricingMode = "1";
        } else {
            collectionForm.pricingMode = "0";
        }
    }

    /**
     * Works like onPriceModeChanged, flipping salesModel between "0" and "1" on each callback
     * without reading which button is checked.
     */
    private void onSaleModeChanged(RadioGroup RadioGroup, int i) {
        // 根据单选置按钮的选中状态设置销售模式
        if (StringUtils.isEmpty(collectionForm.salesModel) || !collectionForm.salesModel.equals("1")) {
            collectionForm.salesModel = "1";
        } else {
            collectionForm.salesModel = "0";
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        /*
         * 退出采集页面后清空 CheckedCategoryCache
         */
        CheckedCategoryCache.clearCheckedCategories();
    }
}
