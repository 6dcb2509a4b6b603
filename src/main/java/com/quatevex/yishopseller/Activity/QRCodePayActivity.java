/*
 * Hosts the QR-code payment screens in a navigation graph and keeps the display bright and awake
 * while the activity is in the foreground. onResume raises the window brightness to 220 of 255 and
 * acquires a wake lock. onPause restores the brightness read at creation and releases the lock, so
 * the two methods must stay paired. A destination listener clears the title bar and sets a title
 * for each screen.
 */
package com.quatevex.yishopseller.Activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.WindowManager;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.button.ScreenBrightnessHelper;

import lib.common.core.fragment.CommonBaseFragment;

public class QRCodePayActivity extends BaseCommonActivity {
    private int brightness;
    private PowerManager.WakeLock wakeLock;

    /**
     * Scales a 0–255 value to the window's 0–1 brightness override, so 220 becomes 220/255, about
     * 0.86; only this window changes, not the system setting.
     */
    private void setWindowBrightness(Activity activity, int progress) {
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        float value = (float) (progress) * (1f / 255f);
        layoutParams.screenBrightness = value;
        activity.getWindow().setAttributes(layoutParams);
    }

    private void updateTitleForDestination(NavController navController, NavDestination destination, Bundle arguments){
        // Clearing first keeps the previous screen's title from lingering. The main payment screen
        // just shows the bar, and unlisted destinations leave it cleared.
        titleBar.clear();
        if(destination.getId() == R.id.qrCodePayFragment){
            titleBar.show();
        }else if(destination.getId() == R.id.qrCodePayInstructionsFragment){
            setTitle("商家收款相关说明");
        }else if(destination.getId() == R.id.QRCodePriceSetFragment){
            setTitle(R.string.gathering);
        }else if(destination.getId() == R.id.gatheringAccountFragment){
            setTitle(R.string.accountBook);
        }else if(destination.getId() == R.id.gatheringRecordFragment){
            setTitle(R.string.receiptRecord);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        layoutId = R.layout.activity_navigation_layout;
        super.onCreate(savedInstanceState);

        // Brightness before this activity changes it; onPause restores it through the same 0–255
        // scaling.
        brightness = ScreenBrightnessHelper.getScreenBrightness(this);
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Created unheld; the acquire in onResume has no timeout, so the release in onPause is
        // what lets the screen sleep again.
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Lock");

        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.main_content);
        NavController navController = navHostFragment.getNavController();
        navController.setGraph(R.navigation.qrcode_pay_navigation);
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> updateTitleForDestination(controller, destination, arguments));
    }

    @Override
    protected void onPause() {
        super.onPause();
        setWindowBrightness(this, brightness);
        wakeLock.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setWindowBrightness(this, 220);
        wakeLock.acquire();
    }

    @Override
    protected CommonBaseFragment createFragment() {
        return null;
    }
}
