/*
 * Lets the seller edit the price and stock of every SKU of one goods item and submit them
 * together. SKUs load page by page: the first page is requested when the view is created, and
 * later pages are requested when the list is scrolled to the bottom and comes to rest. Edits in
 * list rows come back through the adapter's price and number callbacks and are written into the
 * adapter's SKU models. A batch dialog can overwrite all loaded SKUs at once. Confirm validates
 * each SKU and posts the whole list as JSON; on success it closes and posts a goods-list refresh
 * event.
 */
package com.quatevex.yishopseller.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.yzkj.business.R;
import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopseller.Adapter.GoodsSpecAdapter;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.Dialog.GoodsEditPriceDialog;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsSku.DataModel;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsSku.GoodsSkuModel;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsSku.Model;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.View.CommonRecyclerViewChanage;
import com.quatevex.yishopseller.ViewModel.EditPriceGoodsModel;
import com.quatevex.yishopseller.api2.ResponseDispatcher;
import com.quatevex.yishopseller.button.EventPoster;
import com.quatevex.yishopseller.constant.ApiUrl;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.constant.ParamKey;
import app.resource.common.http.HttpRequest;
import app.resource.common.util.JsonHelper;
import app.resource.common.util.StringUtils;
import com.yanzhenjie.nohttp.RequestMethod;

import me.zongren.pullablelayout.Constant.Side;

import java.util.ArrayList;
import java.util.List;

public class EditPriceGoodsFragment extends BaseFragment implements GoodsSpecAdapter.PriceChangeListener, GoodsSpecAdapter.NumberChangeListener {
    @BindView(R.id.layout_data_list_recyclerView)
    CommonRecyclerViewChanage mGoodsListRecyclerView;
    public GoodsSpecAdapter skuAdapter;
    /**
     * Starts at 1 in onCreateView and grows by one for each next-page attempt.
     */
    public int currentPage;
    /**
     * Stays 0 until the first SKU page reply sets it from page_count.
     */
    public int totalPages;
    private String goodsId;
    /**
     * Comma-joined ids of every SKU received so far, built in the SKU reply handler.
     */
    private String skuIds = "";
    private List<GoodsSkuModel> skuList;
    /**
     * Gate for paging: the scroll listener closes it before loading, and loadNextPage reopens it
     * only when another page is requested or the page count is still unknown.
     */
    private boolean loadingMore = true;
    /**
     * Makes sure the end-of-list message is shown only once.
     */
    private boolean hasShownEnd = true;

    /**
     * Kept so applyBatchValues can dismiss the dialog after applying values.
     */
    GoodsEditPriceDialog batchDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.fragment_edit_price_goods;
        // The adapter is created with its listeners in onCreate so it is ready when onCreateView
        // attaches it to the list.
        skuAdapter = new GoodsSpecAdapter();
        skuAdapter.setPriceListener(this);
        skuAdapter.setNumberListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        mGoodsListRecyclerView.addOnScrollListener(scrollListener);
        // 1. LayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mGoodsListRecyclerView.setLayoutManager(layoutManager);
        // 2. Adapter
        mGoodsListRecyclerView.setAdapter(skuAdapter);

        Intent i = getActivity().getIntent();
        // The goods id is read from the KEY_GOODS_DETAIL extra and sent with every SKU and edit
        // request.
        goodsId = i.getStringExtra(ParamKey.KEY_GOODS_DETAIL.getKeyName());

        // Resets paging and the received list before the first page is requested.
        currentPage = 1;
        skuList = new ArrayList<>();
        requestSkuList();

        return view;
    }

    private void showBatchDialog(String title) {
        GoodsEditPriceDialog.Builder builder = new GoodsEditPriceDialog.Builder(getContext());
        builder.setTitle(title);
        builder.setListener("确定", createBatchConfirmListener());
        batchDialog = builder.create();
        batchDialog.show();
    }

    private GoodsEditPriceDialog.OnPriceEditConfirmListener createBatchConfirmListener() {
        // Adapts the dialog's confirm callback to applyBatchValues, which uses the same four
        // arguments.
        return (view, tag, goods_price, goods_number) -> applyBatchValues(view, tag, goods_price, goods_number);
    }

    private void applyBatchValues(View view, String tag, String goods_price, String goods_number) {
        // When the price is rejected, the method returns without dismissing the dialog, so the
        // user can correct it.
        if (AppUtils.isInvalidShopPrice(goods_price)) {
            return;
        }

        // Applies only the fields that were filled in. For example, price "9.9" with an empty
        // number sets every loaded SKU's price to "9.9" and leaves stock unchanged.
        for (GoodsSkuModel model : skuAdapter.goodsSkus) {
            if (!StringUtils.isEmpty(goods_price)) {
                model.goods_price = goods_price;
            }
            if (!StringUtils.isEmpty(goods_number)) {
                model.goods_number = goods_number;
            }
        }
        skuAdapter.notifyDataSetChanged();
        batchDialog.dismiss();
    }

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Loads only when scrolling has stopped, the list is at its bottom edge, and the gate
            // is open; the gate closes before loading so repeated idle events do not start a
            // second load.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (mGoodsListRecyclerView.isReachEdge(Side.BOTTOM) && loadingMore) {
                    loadingMore = false;
                    // 加载更多
                    loadNextPage();
                }
            }
        }
    };

    private void loadNextPage() {
        // Trace with totalPages 3: from currentPage 2 it becomes 3 and requests page 3; from 3 it
        // becomes 4, exceeds 3, shows the end message once, and leaves the gate closed so later
        // scrolls do nothing.
        currentPage++;
        if (currentPage > totalPages) {
            // Before the first page arrives totalPages is still 0, and no toast is shown.
            if(totalPages == 0){
                // Undoes the increment and reopens the gate, so the same page can be tried again
                // once the page count is known.
                currentPage--;
                loadingMore = true;
                return;
            }
            if(hasShownEnd){
                hasShownEnd = false;
                showToastMessage("已经到底了");
            }
        } else {
            // The gate reopens as soon as the request is queued, not when its reply arrives.
            loadingMore = true;
            requestSkuList();
        }
    }

    private void requestSkuList() {
        // The request carries the SKU reply type index, so its reply is routed to the SKU case in
        // onRequestSucceed.
        HttpRequest request = new HttpRequest(ApiUrl.API_GOODS_SKU, HttpType.HTTP_SELLER_API_GET_GOOD_SKU.getIndex());
        request.add("goods_id", goodsId);
        request.add("page[cur_page]", currentPage);
        addRequest(request);
    }

    @Override
    public void onPriceChanged(int skuIndex, String goods_price) {
        // Writes the edit into the adapter's model; an index at or past the list size is ignored.
        if (skuIndex < skuAdapter.goodsSkus.size()) {
            skuAdapter.goodsSkus.get(skuIndex).goods_price = goods_price;
        }
    }

    @Override
    public void onNumberChanged(int skuIndex, String goods_number) {
        if (skuIndex < skuAdapter.goodsSkus.size()) {
            skuAdapter.goodsSkus.get(skuIndex).goods_number = goods_number;
        }
    }

    @Override
    protected void onRequestSucceed(final int type, final String result) {
        switch (HttpType.fromOrdinal(type)) {
            case HTTP_SELLER_API_GET_GOOD_SKU:
                ResponseDispatcher.parse(
                        result,
                        Model.class,
                        new ResponseDispatcher.ResultCallback<Model>() {
                            @Override
                            public void onSuccess(final Model value) {

                                DataModel data = value.data;
                                // Each page reply refreshes the page count used by loadNextPage.
                                totalPages = data.page.page_count;
                                List<GoodsSkuModel> sku_list = data.sku_list;
                                // A missing list is replaced with an empty one so the addAll below
                                // does not get null.
                                if (sku_list == null) {
                                    data.sku_list = new ArrayList<>();
                                } else {
                                    for (GoodsSkuModel goodsSkuModel : sku_list) {
                                        skuList.add(goodsSkuModel);
                                        // The first id starts the string and later ids are
                                        // appended after a comma. For example, ids 11 then 12 give
                                        // "11,12".
                                        if (skuIds.equals("")) {
                                            skuIds = goodsSkuModel.sku_id;
                                        } else {
                                            skuIds = skuIds + "," + goodsSkuModel.sku_id;
                                        }
                                    }
                                }

                                // Pages are appended to the adapter's list, so edits to earlier
                                // pages are kept while more are loaded.
                                skuAdapter.goodsSkus.addAll(value.data.sku_list);
                                skuAdapter.notifyDataSetChanged();
                            }
                        }
                );
                break;
            case HTTP_SELLER_API_GOODS_EDIT:
                ResponseDispatcher.parse(
                        result,
                        ResponseCommonModel.class,
                        new ResponseDispatcher.ResultCallback<ResponseCommonModel>() {
                            @Override
                            public void onSuccess(ResponseCommonModel value) {
                                // On success, the fragment shows the server message, closes, and
                                // then posts the refresh event for the goods list.
                                showToastMessage(value.message);
                                closeFragment();
                                EventPoster.postRefreshGoodsListItem();
                            }

                            @Override
                            public void onForbidden(ResponseCommonModel ignore) {
                                // When permission is refused, the fragment shows a permission
                                // message and closes without posting a refresh.
                                showToast(R.string.nullPowerHint);
                                closeFragment();
                            }
                        }
                );
                break;
            default:
                super.onRequestSucceed(type, result);
                break;
        }
    }

    @OnClick({R.id.tv_confirm_button, R.id.fragment_edit_price_goods_batch_editTextView})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_edit_price_goods_batch_editTextView:
                showBatchDialog("批量设定价格/库存");
                break;
            case R.id.tv_confirm_button:
                // Sends every SKU loaded so far, including edits from the batch dialog, as one
                // POST.
                HttpRequest request = new HttpRequest(ApiUrl.API_GOODS_EDIT, HttpType.HTTP_SELLER_API_GOODS_EDIT.getIndex(), RequestMethod.POST);
                request.add("goods_id", goodsId);
                List<EditPriceGoodsModel> goodsList = new ArrayList<>();
                for (GoodsSkuModel goodsSkuModel : skuAdapter.goodsSkus) {
                    EditPriceGoodsModel model = new EditPriceGoodsModel();
                    model.sku_id = goodsSkuModel.sku_id;

                    // The first SKU with an empty number or price stops the submit with a message,
                    // and nothing is sent.
                    if (StringUtils.isEmpty(goodsSkuModel.goods_number)
                            || StringUtils.isEmpty(goodsSkuModel.goods_price)
                    ){
                        showToastMessage("填写项不能为空");
                        return;
                    }

                    // A rejected price also stops the whole submit before any request is built.
                    if (AppUtils.isInvalidShopPrice(goodsSkuModel.goods_price)) {
                        return;
                    }

                    model.goods_number = goodsSkuModel.goods_number;
                    model.goods_price = goodsSkuModel.goods_price;
                    goodsList.add(model);
                }
                // The SKU list goes as a single JSON string parameter.
                request.add("sku_list", JsonHelper.toJson(goodsList));
                request.showLoading = true;
                addRequest(request);
                break;
            default:
                super.onClick(v);
                break;
        }

    }
}
