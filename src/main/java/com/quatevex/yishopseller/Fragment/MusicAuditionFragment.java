/*
 * Lets a user preview the spoken new-order and refund alerts through SpeechManager. The repeat
 * count is read from the "speech_repeat_time" preference when the view is created, and each tap
 * speaks the alert text repeated that many times. A tap is refused with a toast while speech is
 * busy, and speech is stopped when the fragment is destroyed.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.SpeechManager;
import com.quatevex.yishopseller.button.AppContext;
import app.resource.common.util.StringUtils;

public class MusicAuditionFragment extends BaseFragment {

    private String speechRepeatTime;

    private void loadRepeatTime() {
        // Read once per view creation; the stored value must be a decimal integer string, because
        // both play methods pass it to Integer.parseInt, which throws NumberFormatException
        // otherwise.
        speechRepeatTime = StringUtils.getPreference(AppContext.getContext(), "speech_repeat_time");
    }

    @Override
    @OnClick({R.id.fragment_music_audition_orderTakingLayout, R.id.fragment_music_audition_chargeBackLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_music_audition_orderTakingLayout:
                playOrderNotice();
                break;
            case R.id.fragment_music_audition_chargeBackLayout:
                playChargeBackNotice();
                break;
        }
    }

    private void playOrderNotice() {
        int speechState = SpeechManager.getInstance().getSpeechState();
        // Speaks only when the speech state is 0; any other state shows the busy toast instead of
        // queueing a second preview.
        if (speechState == 0) {
            // For a repeat count of 3, repeatString builds the sentence three times and the whole
            // string is spoken as one utterance.
            SpeechManager.getInstance().speak(AppUtils.repeatString("您有新订单，请及时处理。", Integer.parseInt(speechRepeatTime)));
        } else {
            showToastMessage("正在试听中，请稍后再试");
        }
    }

    private void playChargeBackNotice() {
        int speechState = SpeechManager.getInstance().getSpeechState();
        // Same rule as the order alert, but speaks the refund sentence.
        if (speechState == 0) {
            SpeechManager.getInstance().speak(AppUtils.repeatString("您有新的退款订单，请及时处理。", Integer.parseInt(speechRepeatTime)));
        } else {
            showToastMessage("正在试听中，请稍后再试");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // layoutId is assigned before delegating to the base onCreate.
        layoutId = R.layout.fragment_music_audition;
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        getActivity().setTitle(R.string.musicAudition);
        // Loaded after the base view is created and before it is returned, so the repeat count is
        // in place before any click.
        loadRepeatTime();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any preview still playing so it does not go on after the fragment is gone.
        SpeechManager.getInstance().stop();
    }
}
