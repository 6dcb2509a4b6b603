/*
 * Screen for choosing how to add a printer: tapping the Bluetooth row navigates to the Bluetooth
 * device list destination, and tapping the Wi-Fi row navigates to the printer configuration
 * destination through the Navigation component.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.BaseFragment;

public class AddPrinterFragment extends BaseFragment {

    @BindView(R.id.fragment_add_printer_wifiRelativeLayout)
    RelativeLayout wifiLayout;

    @BindView(R.id.fragment_add_printer_blueToothsRelativeLayout)
    RelativeLayout blueToothLayout;

    @Override
    @OnClick({R.id.fragment_add_printer_blueToothsRelativeLayout,R.id.fragment_add_printer_wifiRelativeLayout})
    public void onClick(View view){
        // Any other view id falls through the switch and does nothing.
        switch (view.getId()){
            case R.id.fragment_add_printer_blueToothsRelativeLayout:
                Navigation.findNavController(view).navigate(R.id.blueToothListFragment);
                break;
            case R.id.fragment_add_printer_wifiRelativeLayout:
                Navigation.findNavController(view).navigate(R.id.printerConfigFragment);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate; this field tells the base fragment which layout this screen
        // uses.
        layoutId = R.layout.fragment_add_printer;
    }
}
