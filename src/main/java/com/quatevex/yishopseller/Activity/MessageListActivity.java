/*
 * Message list hosting MessageFragment that posts a message-refresh event when the activity is
 * reused through a new intent.
 */
package com.quatevex.yishopseller.Activity;

import android.content.Intent;

import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Fragment.MessageFragment;
import com.quatevex.yishopseller.button.EventPoster;
import lib.common.core.fragment.CommonBaseFragment;

/**
 * 消息 列表页 ;
 */

public class MessageListActivity extends BaseCommonActivity {

    @Override
    protected CommonBaseFragment createFragment() {
        return new MessageFragment();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Posting the event stands in for recreating MessageFragment when the activity is brought
        // to front again.
        EventPoster.postMessageRefresh();
    }
}
