/*
 * Shows the speech reminder settings fragment and sends the hardware volume keys to it instead of
 * the system volume. showMusicAudition replaces that fragment with MusicAuditionFragment and
 * records the change on the back stack, so Back returns to the settings.
 */
package com.quatevex.yishopseller.Activity;

import android.view.KeyEvent;

import androidx.fragment.app.FragmentTransaction;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Fragment.MusicAuditionFragment;
import com.quatevex.yishopseller.Fragment.SpeechRemindConfigFragment;

public class SpeechRemindConfigActivity  extends BaseCommonActivity {

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for the three volume keys stops the default volume handling; mute calls
        // restoreVolume. All other keys get the default behaviour.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                configFragment.increaseVolume();
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                configFragment.decreaseVolume();
                return true;
            case KeyEvent.KEYCODE_VOLUME_MUTE:
                configFragment.restoreVolume();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Assigned only in createFragment; onKeyDown calls into it.
     */
    SpeechRemindConfigFragment configFragment;
    @Override
    protected SpeechRemindConfigFragment createFragment() {
        configFragment = new SpeechRemindConfigFragment();
        return configFragment;
    }

    public void showMusicAudition() {
        MusicAuditionFragment speechRemindConfigFragment = new MusicAuditionFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Recording the replacement on the back stack means Back removes the audition fragment and
        // shows the settings fragment again.
        transaction.addToBackStack(null);
        transaction.replace(R.id.activity_common_fragment_container, speechRemindConfigFragment, null);
        transaction.commit();
    }

}
