/*
 * Splash screen fragment that hands its layout id to the base fragment and exposes one image view,
 * which SplashFragment_ViewBinding fills in.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.BaseFragment;

public class SplashFragment extends BaseFragment {
    @BindView(R.id.fragment_splashImageView)
    ImageView mSplashImageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.layoutId = R.layout.fragment_splash;
    }

 }
