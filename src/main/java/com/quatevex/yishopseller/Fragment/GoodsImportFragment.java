/*
 * Lets a seller import an existing goods item into their own shop. The screen takes a price and
 * goods id from the hosting activity and lets the user edit price and stock. The user picks a
 * shipping template and, optionally, shop categories in chooser screens, then one import request
 * is sent. Clicks go through onClick to the two choosers or to submitImport. Chooser results come
 * back through onActivityResult and are stored in fields that submitImport later reads. A
 * successful response shows the server message, posts a goods refresh event on EventBus and closes
 * the screen, and the category choices held in CheckedCategoryCache are cleared in onDestroy.
 */
package com.quatevex.yishopseller.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.yzkj.business.R;
import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.Navigator;
import com.quatevex.yishopseller.Util.PriceTextWatcher;
import com.quatevex.yishopseller.api2.ResponseDispatcher;
import com.quatevex.yishopseller.button.CheckedCategoryCache;
import com.quatevex.yishopseller.constant.ApiUrl;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.RequestCode;
import com.yanzhenjie.nohttp.RequestMethod;

import org.greenrobot.eventbus.EventBus;

import app.resource.event.EventMessage;
import app.resource.common.http.HttpRequest;
import app.resource.common.util.StringUtils;

/**
 * 商品迁移(导入到本店)
 */

public class GoodsImportFragment extends BaseFragment {
    @BindView(R.id.fragment_goods_import_goods_price_valueEditText)
    public EditText mGoodsPriceValueTextView;
    @BindView(R.id.fragment_goods_import_goods_inventory_valueEditText)
    public EditText mGoodsInventoryValueEditText;
    @BindView(R.id.fragment_goods_import_shipping_templates_valueTextView)
    public TextView mShippingTemplatesValueTextView;
    @BindView(R.id.fragment_goods_import_shop_category_valueTextView)
    public TextView mShopCategoryValueTextView;
    @BindView(R.id.tv_confirm_button)
    public TextView tv_confirm_button;
    /**
     * Starts as the price passed in by the hosting activity and is replaced by the trimmed input
     * on each submit attempt.
     */
    private String goodsPrice;
    /**
     * Goods id of the item to import, read once from the hosting activity's intent and sent as the
     * id parameter; null if that extra is absent.
     */
    private String goodsId;
    /**
     * Id of the chosen shipping template; null until the template chooser returns one, and
     * submitImport refuses to send while it is empty.
     */
    private String freightMouldId;
    /**
     * Category ids text taken from CheckedCategoryCache after the category chooser returns.
     */
    private String shopCategoryIds;

    @Override
    @OnClick({R.id.tv_confirm_button, R.id.fragment_goods_import_shipping_templatesRelativeLayout, R.id.fragment_goods_import_shop_categoryRelativeLayout})
    public void onClick(View view) {
        // Routes the three views bound with OnClick; any other view is passed to the base class
        // handler.
        switch (view.getId()) {
            case R.id.fragment_goods_import_shop_categoryRelativeLayout: {
                openShopCategoryChooser();

                break;
            }
            case R.id.fragment_goods_import_shipping_templatesRelativeLayout: {
                openShippingTemplates();

                break;
            }
            case R.id.tv_confirm_button:
                submitImport();
                break;
            default: {
                AppUtils.getViewState(view);
                super.onClick(view);

                break;
            }
        }
    }

    /**
     * Runs after the category chooser returns. The chosen names and ids are read from
     * CheckedCategoryCache, not from the result intent. The label changes only for a non-empty
     * names string, while the ids are stored either way.
     */
    private void handleShopCategoryResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            String categoryNames = CheckedCategoryCache.getCheckedCategoryNames();

            if (!StringUtils.isEmpty(categoryNames)) {
                mShopCategoryValueTextView.setText(categoryNames);
            }
            shopCategoryIds = CheckedCategoryCache.getCheckedCategoryIdsText();
        }
    }

    /**
     * Reads the template name and id from the result extras; a cancelled result or a missing
     * intent leaves the previous choice untouched. The id is stored even if the name is empty, and
     * in that case the label keeps its old text.
     */
    private void handleFreightMouldResult(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (AppUtils.isEmptyObject(data)) {
            return;
        }

        String freightMouldName = data.getStringExtra(ParamKey.KEY_FREIGHT_MOULD.getKeyName());
        freightMouldId = data.getStringExtra(ParamKey.KEY_FREIGHT_MOULD_ID.getKeyName());

        if (!StringUtils.isEmpty(freightMouldName)) {
            mShippingTemplatesValueTextView.setText(freightMouldName);
        }
    }

    /**
     * 打开分类选择
     */
    private void openShopCategoryChooser() {
        Bundle bundle = new Bundle();
        bundle.putString(ParamKey.KEY_TITLE.getKeyName(), "选择分类");
        // onActivityResult maps this request code back through RequestCode.fromOrdinal to reach
        // handleShopCategoryResult.
        Navigator.startShellFragmentForResult(GoodsImportFragment.this, CategoryInShopFragment.class, bundle, RequestCode.REQUEST_CODE_CHOICE_SHOP_CATEGORY.getIndex());
    }

    /**
     * 打开运费模板选择
     */
    private void openShippingTemplates() {
        Bundle bundle = new Bundle();
        bundle.putString(ParamKey.KEY_TYPE.getKeyName(), "ShoppingTemplates");
        // Passes the current template id along with the type and title; it is null before the
        // first pick.
        bundle.putString(ParamKey.KEY_FREIGHT_MOULD_ID.getKeyName(), freightMouldId);
        bundle.putString(ParamKey.KEY_TITLE.getKeyName(), getString(R.string.shippingTemplates));
        Navigator.startShellFragmentForResult(GoodsImportFragment.this, ChooseFreightFragment.class, bundle, RequestCode.REQUEST_CODE_FREIGHT_MOULD.getIndex());
    }

    /**
     * 提交确认迁移信息
     */
    private void submitImport() {
        // Validation runs in this order and stops at the first failure: empty price, price
        // rejected by isInvalidShopPrice, empty stock, no shipping template. Only the price is
        // trimmed.
        goodsPrice = mGoodsPriceValueTextView.getText().toString().trim();
        String goodsInventoryValue = mGoodsInventoryValueEditText.getText().toString();

        if (StringUtils.isEmpty(goodsPrice)) {
            showToastMessage("请输入商品价格");
            return;
        }

        // Submission goes on only when isInvalidShopPrice returns false.
        boolean result = AppUtils.isInvalidShopPrice(goodsPrice);

        if (result) {
            return;
        }

        if (StringUtils.isEmpty(goodsInventoryValue)) {
            showToastMessage("请输入商品库存");
            return;
        }

        if (StringUtils.isEmpty(freightMouldId)) {
            showToastMessage("请选择运费模板");
            return;
        }

        // onRequestSucceed later maps this request type index back to HTTP_GOODS_IMPORT to pick
        // the response handler.
        HttpRequest httpRequest = new HttpRequest(
                ApiUrl.GOODS_URL,
                HttpType.HTTP_GOODS_IMPORT.getIndex(),
                RequestMethod.GET);

        httpRequest.add("id", goodsId);
        httpRequest.add("goods_price", goodsPrice);
        httpRequest.add("goods_number", goodsInventoryValue);
        httpRequest.add("freight_id", freightMouldId);

        // Categories are optional: when none were chosen, the parameter is left out entirely
        // rather than sent empty.
        if (!StringUtils.isEmpty(shopCategoryIds)) {
            httpRequest.add("shop_cat_ids", shopCategoryIds);
        }

        addRequest(httpRequest);
    }

    @Override
    protected void onRequestSucceed(int requestType, String requestResultText) {
        // Matches the response by the type index given to the HttpRequest; responses of any other
        // type go to the base class.
        HttpType httpType = HttpType.fromOrdinal(requestType);

        if (httpType == HttpType.HTTP_GOODS_IMPORT) {
            ResponseDispatcher.parse(requestResultText, ResponseCommonModel.class,
                    new ResponseDispatcher.ResultCallback<ResponseCommonModel>() {
                        @Override
                        public void onSuccess(ResponseCommonModel responseModel) {
                            showToastMessage(responseModel.message);

                            // Subscribers to REFRESH_SYSTEM_GOODS receive the event before this
                            // screen closes.
                            EventBus.getDefault().post(new EventMessage(EventType.REFRESH_SYSTEM_GOODS.getIndex()));
                            closeFragment();
                        }
                    });
        } else {
            super.onRequestSucceed(requestType, requestResultText);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android calls onCreate before onCreateView, so the layout id is in place when the base
        // onCreateView runs.
        layoutId = R.layout.fragment_goods_import;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent
            data) {
        // Request codes come from the getIndex values passed in openShopCategoryChooser and
        // openShippingTemplates; unknown codes are ignored.
        switch (RequestCode.fromOrdinal(requestCode)) {
            case REQUEST_CODE_CHOICE_SHOP_CATEGORY: {
                handleShopCategoryResult(resultCode, data);

                break;
            }
            case REQUEST_CODE_FREIGHT_MOULD: {
                handleFreightMouldResult(resultCode, data);

                break;
            }

            default: {
                break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Bound views are touched only after super.onCreateView has produced the fragment's view.
        tv_confirm_button.setText(R.string.configImport);
        // 获取并初始化基本信息

        Intent intent = getActivity().getIntent();
        // Initial values come from the hosting activity's intent, not from fragment arguments.
        goodsPrice = intent.getStringExtra(ParamKey.KEY_GOODS_PRICE.getKeyName());
        goodsId = intent.getStringExtra(ParamKey.KEY_GOODS_ID.getKeyName());

        if (!StringUtils.isEmpty(goodsPrice)) {
            mGoodsPriceValueTextView.setText(goodsPrice);
            // Places the cursor after the prefilled price so typing appends to it.
            mGoodsPriceValueTextView.setSelection(goodsPrice.length());
        }

        // The watcher is attached after the prefill, so the initial price does not pass through
        // it; only later edits do.
        mGoodsPriceValueTextView.addTextChangedListener(new PriceTextWatcher(mGoodsPriceValueTextView));
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared category selection so it does not outlive this screen.
        CheckedCategoryCache.clearCheckedCategories();
    }
}
