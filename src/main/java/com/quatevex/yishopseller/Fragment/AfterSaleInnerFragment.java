/*
 * Shows one after-sale order tab page for the type passed to newInstance: type 1 gets six status
 * tabs, and any other type gets two. onCreate reads the type. onCreateView then fills statuses,
 * creates one AfterSaleListFragment per status in the same order, puts them in the ViewPager2 and
 * builds a MagicIndicator whose titles switch pages. Each list page gets a back reference through
 * setInnerFragment, and the type also picks the BackListFilterPopup variant. clearFilter and
 * applyFilter use that popup, so onCreateView must run before either of them.
 */
package com.quatevex.yishopseller.Fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Adapter.FragmentListAdapter;
import com.quatevex.yishopseller.Dialog.BackListFilterPopup;
import com.quatevex.yishopseller.ResponseModel.Order.BackListFilterData;
import com.quatevex.yishopseller.ResponseModel.Order.OrderStatusModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.View.MagicIndicatorBinder;
import com.quatevex.yishopseller.constant.ParamKey;

import app.resource.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class AfterSaleInnerFragment extends SimpleListFragment {


    @BindView(R.id.inner_page_indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.inner_page_vp2)
    ViewPager2 mViewPager;

    @BindView(R.id.layoutIndicator)
    FrameLayout layoutIndicator;

    //1退款退货 2换货维修
    private int innerType;

    /**
     * Not assigned in this class; clearFilter touches it, and the popup, only when it is non-null.
     */
    public BackListFilterData filterData;
    public BackListFilterPopup filterPopup;
    /**
     * fragments and statuses stay index-aligned: the page at position i lists orders for
     * statuses.get(i).code.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<OrderStatusModel> statuses = new ArrayList<>();
    FragmentListAdapter pagerAdapter;

    public static AfterSaleInnerFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(ParamKey.KEY_TYPE.getKeyName(), type);
        AfterSaleInnerFragment fragment = new AfterSaleInnerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.fragment_after_sale_inner;
        // getArguments() is null for a fragment created without setArguments, so this needs the
        // Bundle from newInstance. A missing key reads as 0, which initTabs handles like 2.
        innerType = getArguments().getInt(ParamKey.KEY_TYPE.getKeyName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // These lists are fields that outlive the view, so they are emptied before each rebuild;
        // otherwise a recreated view would append a second set of tabs and pages.
        statuses.clear();
        fragments.clear();
        // Order matters: initTabs adds the page for the first status, loadTabs adds the rest, and
        // initIndicator then reads the finished statuses.
        initTabs();
        loadTabs();
        return view;
    }

    private void initTabs () {
        if (innerType == 1) {
            statuses.add(new OrderStatusModel("全部", ""));
            statuses.add(new OrderStatusModel("等待商家处理仅退款", "wait0"));
            statuses.add(new OrderStatusModel("等待商家处理退款退货-消费者寄回货品", "wait1"));
            statuses.add(new OrderStatusModel("等待商家处理退款退货-商家上门取货", "wait2"));
            statuses.add(new OrderStatusModel("等待卖家确认收货", "shipping"));
            statuses.add(new OrderStatusModel("等待商家上门取货", "wattingpickup"));
            filterPopup = new BackListFilterPopup(getActivity(), 1);
        } else {
            statuses.add(new OrderStatusModel("全部", ""));
            statuses.add(new OrderStatusModel("等待商家处理退款退货-消费者寄回货品", "wait1"));
            filterPopup = new BackListFilterPopup(getActivity(), 2);
        }
        // Only the first status gets a page here. For both types its code is "", the code loadTabs
        // skips, so no status gets two pages.
        AfterSaleListFragment fragment = AfterSaleListFragment.newInstance(innerType, statuses.get(0).code);
        fragment.setInnerFragment(this);
        fragments.add(fragment);
        // The adapter holds the same list object that loadTabs extends right after this.
        pagerAdapter = new FragmentListAdapter(this, fragments);
        mViewPager.setAdapter(pagerAdapter);
    }

    public void clearFilter() {
        if (filterData != null) {
            filterData.clearData();
            // filterPopup is created in initTabs, so this needs onCreateView to have run whenever
            // filterData is non-null.
            filterPopup.clearInputs();
        }
    }

    public void loadTabs () {
        if (!StringUtils.isEmpty(statuses)) {
            for (OrderStatusModel status : statuses) {
                // The empty code belongs to the first status, which initTabs already paged. For
                // type 1 this gives one page from initTabs plus five here, six in all, matching
                // six titles.
                if ("".equals(status.code)) {
                    continue;
                }
                AfterSaleListFragment fragment = AfterSaleListFragment.newInstance(innerType, status.code);
                fragment.setInnerFragment(this);
                fragments.add(fragment);
            }
        }
        initIndicator();
    }

    private void initIndicator() {
        CommonNavigator navigator = new CommonNavigator(getContext());
        navigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return statuses.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator wlpi = new net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context);
                wlpi.setMode(1);
                wlpi.setColors(getContext().getColor(R.color.colorPrimary));
                wlpi.setRoundRadius(10);
                return wlpi;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView clipPagerTitleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView(context);
                clipPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                clipPagerTitleView.setNormalColor(Color.parseColor("#666666"));
                clipPagerTitleView.setSelectedColor(Color.parseColor("#f23030"));
                clipPagerTitleView.setText(statuses.get(index).name);
                clipPagerTitleView.setOnClickListener(
                        (View v) -> selectTab(index, v));
                return clipPagerTitleView;
            }

            private void selectTab(int index, View v) {
                mViewPager.setCurrentItem(index);
            }
        });
        mIndicator.setNavigator(navigator);
        // After the indicator and pager are bound, the next statement casts the pager's layout
        // params to FrameLayout.LayoutParams, so the pager's parent must be a FrameLayout. It then
        // sets a 48dp top margin, converted to pixels by AppUtils.dp2px.
        MagicIndicatorBinder.bind(mIndicator, mViewPager);
        ((FrameLayout.LayoutParams) mViewPager.getLayoutParams()).topMargin = AppUtils.dp2px(getContext(), 48);
    }

    /**
     * Passes date to the popup built in initTabs; as with clearFilter, onCreateView must have run
     * first.
     */
    public void applyFilter (String date) {
        filterPopup.fillFromDateIfEmpty(date);
    }
}
