/*
 * Lets the seller edit the stock and price of each SKU row before returning to the goods form.
 * When the view is created, the rows come from the edited list stored in SkuSpecManager. If that
 * list is empty, they come from freshly built combinations instead. The confirm button checks
 * every row; if all pass, it posts a goods-info refresh event and closes the fragment. priceMode
 * controls both what the adapter is told and whether the price tip is shown.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.yzkj.business.R;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.yishopseller.Adapter.SpecificationEditAdapter;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo.PublishGoodsInfo.SkuModel;
import com.quatevex.yishopseller.button.SkuSpecManager;
import com.quatevex.yishopseller.constant.EventType;

import app.resource.event.EventMessage;
import app.resource.common.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * @description SKU的多行内容编辑
 */
public class SpecificationEditFragment extends BaseFragment {

    @BindView(R.id.fragment_specification_edit_recyclerView)
    CommonRecyclerView mRecyclerView;

    @BindView(R.id.fragment_specification_edit_price_tip)
    View mPriceTip;

    private SpecificationEditAdapter adapter;
    /**
     * Only "0" turns on the shop-price check and shows the price tip. This class never reassigns
     * the field, so both stay on.
     */
    private String priceMode = "0"; //0:店铺价

    //提交检查
    private void validateAndSubmit() {
        // Rows are checked in order. The first failure shows its toast and returns, so no event is
        // posted and the fragment stays open. An empty list skips the loop and goes straight to
        // the refresh.
        for (int i = 0, size = adapter.getItems().size(); i < size; i++) {
            SkuModel model = (SkuModel) adapter.getItems().get(i);
            if (StringUtils.isEmpty(model.goods_number)) {
                showToastMessage("商品库存不能为空");
                return;
            }

            //价格模式为 0 时检查店铺价
            if (priceMode.equals("0")) {
                if (StringUtils.isEmpty(model.goods_price)) {
                    showToastMessage("商品店铺价不能为空");
                    return;
                }
            }

            // The upper bound is inclusive: "9999999" compares equal and passes, while "10000000"
            // compares greater and is rejected.
            if (Double.compare(Double.parseDouble(model.goods_price), 9999999.00) > 0) {
                showToastMessage("请输入不大于 9999999 的数值");
                return;
            }
        }

        //通知上一级刷新数据，然后关闭自己
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_GOODS_INFO.getIndex()));
        closeFragment();
    }

    @OnClick(R.id.fragment_specification_edit_confirmButton)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_specification_edit_confirmButton:
                validateAndSubmit();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.fragment_specification_edit;
        adapter = new SpecificationEditAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // RecyclerView 初始化
        LinearLayoutManager manager = new LinearLayoutManager(getContext());

        mRecyclerView.setLayoutManager(manager);
        // Each view creation builds its own adapter here and fills it below from SkuSpecManager;
        // the adapter made in onCreate is replaced.
        adapter = new SpecificationEditAdapter();
        mRecyclerView.setAdapter(adapter);

        //取得修改的商品SKU列表
        List<SkuModel> skuList = SkuSpecManager.getSkuList();
        //否则就执行SKU组合
        if (StringUtils.isEmpty(skuList)) {
            // Combinations are built only when no edited SKU list is stored.
            skuList = SkuSpecManager.buildSkuCombinations();

        }

        //有数据则展示
        if (!StringUtils.isEmpty(skuList) && skuList.size() > 0) {

            // The adapter gets the same price mode that gates the shop-price check in
            // validateAndSubmit.
            adapter.setPriceHidden(priceMode);
            adapter.addItems(skuList);
            adapter.notifyDataSetChanged();
        } else {
            //显示空数据布局
            mRecyclerView.setEmptyTitle(R.string.emptyList);
            // Reached when neither the stored list nor the built combinations hold a row;
            // confirming then posts the refresh without checking anything.
            mRecyclerView.setEmptyImage(R.mipmap.bg_public);
            mRecyclerView.showEmptyView();
        }

        //如果价格没有被隐藏
        if (priceMode.equals("0")) {
            mPriceTip.setVisibility(View.VISIBLE);
        } else {
            mPriceTip.setVisibility(View.GONE);
        }
        return view;
    }

}
