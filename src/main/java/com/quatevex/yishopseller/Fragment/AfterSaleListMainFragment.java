/*
 * Hosts the after-sale screen: a ViewPager2 with two AfterSaleInnerFragment pages, type 1 then
 * type 2, under a MagicIndicator whose titles come from tabTitles in the same order. The back
 * button finishes the activity. The filter button opens the filter popup of whichever inner page
 * is current, so page position, tab title and inner type stay tied by index.
 */
package com.quatevex.yishopseller.Fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Adapter.FragmentListAdapter;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.View.BoldTitleView;
import com.quatevex.yishopseller.View.MagicIndicatorBinder;
import com.yanzhenjie.nohttp.tools.ResCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class AfterSaleListMainFragment extends BaseFragment {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.main_indicator)
    MagicIndicator mainIndicator;
    @BindView(R.id.tv_filter)
    TextView tv_filter;
    @BindView(R.id.main_vp2)
    ViewPager2 mViewPager;

    List<Fragment> fragments = new ArrayList<>();
    private int currentTab;

    /**
     * Order must match initPager: index 0 is the type 1 page and index 1 the type 2 page.
     */
    List<String> tabTitles = Arrays.asList("退款退货", "换货维修");


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here, before onCreateView calls the superclass with it.
        layoutId = R.layout.fragment_after_sale_list_main;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initPager();
        return view;
    }

    private void initPager () {
        // Cleared so that a recreated view does not append the two pages a second time.
        fragments.clear();
        AfterSaleInnerFragment fragment1 = AfterSaleInnerFragment.newInstance(1);
        fragments.add(fragment1);
        AfterSaleInnerFragment fragment2 = AfterSaleInnerFragment.newInstance(2);
        fragments.add(fragment2);
        FragmentListAdapter adapter = new FragmentListAdapter(this, fragments);
        mViewPager.setAdapter(adapter);
        initIndicator();
        // Starts on the first page, without a scroll animation.
        mViewPager.setCurrentItem(0, false);
        // With only two pages, a limit of 3 keeps both inner fragments alive next to the visible
        // one.
        mViewPager.setOffscreenPageLimit(3);
    }

    private void initIndicator() {
        CommonNavigator navigator = new CommonNavigator(getContext());
        navigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator wlpi = new net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context);
                wlpi.setMode(1);
                wlpi.setColors(ResCompat.getColor(R.color.colorPrimary));
                wlpi.setRoundRadius(10);
                return wlpi;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BoldTitleView titleView = new BoldTitleView(context);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                titleView.setNormalColor(Color.parseColor("#A5A5A5"));
                titleView.setSelectedColor(Color.parseColor("#222222"));
                titleView.setText(tabTitles.get(index));
                titleView.setOnClickListener(
                        (View v) -> selectTab(index, v));
                return titleView;
            }

            private void selectTab(int index, View v) {
                // currentTab records the page whose title was last tapped.
                currentTab = index;
                mViewPager.setCurrentItem(index);
            }
        });
        mainIndicator.setNavigator(navigator);
        MagicIndicatorBinder.bind(mainIndicator, mViewPager);
    }


    @OnClick({R.id.iv_back, R.id.tv_filter})
    public void onViewClicked(View view) {
        // Returns early when AppUtils.isFastClick() reports true, on top of the binder's
        // debouncing listener.
        if (AppUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            // Looks up the inner fragment at the pager's current position. The cast needs every
            // entry in fragments to be an AfterSaleInnerFragment, and filterPopup is set only
            // after that page's onCreateView has run. Example: on the second tab getCurrentItem()
            // is 1, which gives the type 2 page whose popup was built with
            // BackListFilterPopup(..., 2).
            case R.id.tv_filter:
                ((AfterSaleInnerFragment)fragments.get(mViewPager.getCurrentItem())).filterPopup.showAsDropDown(tv_filter);
                break;
        }
    }
}
