/*
 * Hosts the face-pay navigation graph in the shared navigation layout. It closes itself when the
 * face-detect finish event arrives, which FaceDetectActivity posts after a successful upload.
 */
package com.quatevex.yishopseller.Activity;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.constant.EventType;

import lib.common.core.fragment.CommonBaseFragment;
import app.resource.event.EventMessage;

public class FacePayActivity extends BaseCommonActivity {

    @Override
    public CommonBaseFragment createFragment() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, because the NavHostFragment lookup below needs the
        // main_content container in place.
        layoutId = R.layout.activity_navigation_layout;
        super.onCreate(savedInstanceState);

        ((NavHostFragment)getSupportFragmentManager().findFragmentById(R.id.main_content)).getNavController().setGraph(R.navigation.face_pay_navigation);
    }

    /**
     * Events of any other type are ignored here.
     */
    @Override
    public void onEvent(EventMessage eventMessage) {
        if (EventType.fromOrdinal(eventMessage.getType()) == EventType.EVENT_FACE_DEFECT_FINISH) {
            finish();
        }
    }

}
