/*
 * Shows a static instructions layout with no logic of its own: it sets layoutId in onCreate and
 * returns the base fragment's view unchanged.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.BaseFragment;

/*
* 扫码付说明
* */
public class QRCodePayInstructionsFragment  extends BaseFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.fragment_gathering_instructions;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
