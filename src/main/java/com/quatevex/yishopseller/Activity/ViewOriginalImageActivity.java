/*
 * Full-screen image viewer. It takes a list of image URLs and a start index from the launching
 * intent and shows them in a swipeable pager with a circle indicator. Each page is an ImageView
 * built by the inner adapter, and tapping any page closes the activity. The layout comes from
 * layoutId rather than a content fragment.
 */
package com.quatevex.yishopseller.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import lib.common.core.fragment.CommonBaseFragment;

import butterknife.BindView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.ViewType;
import app.resource.common.util.StringUtils;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

public class ViewOriginalImageActivity extends BaseCommonActivity {
    @BindView(R.id.fragment_goods_original_thumb)
    ViewPager mGoodsThumbViewPager;
    @BindView(R.id.fragment_view_original_image_pageIndicator)
    CirclePageIndicator pageIndicator;
    /**
     * Set once in initViews from the intent; the adapter reads it for the page count and the URLs.
     */
    private ArrayList<String> imageUrls;

    private void initViews() {
        Intent intent = getIntent();
        // 获取传入的参数
        imageUrls = intent.getStringArrayListExtra(ParamKey.KEY_LIST.getKeyName());
        // Without the index extra this defaults to 0. ViewPager clamps setCurrentItem to the
        // available pages.
        int selectIndex = intent.getIntExtra(ParamKey.KEY_INDEX.getKeyName(), 0);
        // 判断参数是否为空
        if (StringUtils.isEmpty(imageUrls)) {
            // With no images there is nothing to page through, so the activity shows a toast and
            // closes. The return keeps the adapter from being set up.
            showToastMessage("获取大图失败");
            finish();
            return;
        }

        // A single image needs no page indicator.
        if (imageUrls.size() == 1) {
            pageIndicator.setVisibility(View.GONE);
        }

        ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter();
        // Pages forward their clicks to this activity's onClick.
        imagePagerAdapter.clickListener = this;
        mGoodsThumbViewPager.setAdapter(imagePagerAdapter);
        mGoodsThumbViewPager.setCurrentItem(selectIndex);
        // The indicator follows the pager, so it is attached after the adapter and the start page
        // are set.
        pageIndicator.setViewPager(mGoodsThumbViewPager);
    }

    @Override
    public void onClick(View view) {
        // instantiateItem tags each page as VIEW_TYPE_VIEW_PAGER, so tapping a page finishes the
        // activity. Other views fall through to the base handler.
        ViewType viewType = AppUtils.getViewState(view);
        if (viewType == ViewType.VIEW_TYPE_VIEW_PAGER) {
            finish();
        } else {
            super.onClick(view);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before content is set, so it runs ahead of
        // super.onCreate. layoutId is assigned before super.onCreate as well.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        layoutId = R.layout.fragment_view_original_image;
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    protected CommonBaseFragment createFragment() {
        // No content fragment; this screen uses layoutId instead.
        return null;
    }

    /**
     * 大图展示
     */
    class ImagePagerAdapter extends PagerAdapter {

        public View.OnClickListener clickListener;

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }


        @Override

        public int getCount() {
            // The page count equals the URL list size; initViews has already rejected an empty
            // list.
            return imageUrls.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView photoView = new ImageView(ViewOriginalImageActivity.this);

            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            String imageUrl = imageUrls.get(position);
            imageUrl = AppUtils.toAbsoluteUrl(imageUrl);
            AppUtils.loadImage(ViewOriginalImageActivity.this, imageUrl, photoView);
            AppUtils.setViewState(photoView, ViewType.VIEW_TYPE_VIEW_PAGER);
            photoView.setOnClickListener(clickListener);

            // The view itself is returned as the page key. That is why isViewFromObject compares
            // by identity and destroyItem can cast the key back to a View.
            container.addView(photoView);
            return photoView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

}
