/*
 * Shows SpecificationAttributeFragment, and each time the running instance receives a new intent
 * it posts EVENT_REFRESH_SPECIFICATION_ATTRIBUTE on the default EventBus so that subscribers can
 * refresh.
 */
package com.quatevex.yishopseller.Activity;

import android.content.Intent;

import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Fragment.SpecificationAttributeFragment;
import com.quatevex.yishopseller.constant.EventType;

import org.greenrobot.eventbus.EventBus;

import lib.common.core.fragment.CommonBaseFragment;
import app.resource.event.EventMessage;

public class SpecificationAttributeActivity extends BaseCommonActivity {

    @Override
    protected CommonBaseFragment createFragment() {
        return new SpecificationAttributeFragment();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The fragment is not recreated and the new intent's extras are not read here; only the
        // event is posted.
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_SPECIFICATION_ATTRIBUTE.getIndex()));
    }
}
