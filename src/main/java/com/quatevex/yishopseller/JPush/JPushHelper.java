/*
 * Turns PushRequest objects into push SDK alias calls and records the outcome. handleAction picks
 * setAlias or deleteAlias from the request's action and passes on the caller's sequence. The SDK
 * later delivers a JPushMessage to onAliasOperatorResult, which saves the user id taken from a
 * successful alias, or otherwise an empty string. The tag, check-tag and mobile-number handlers
 * only log. All callers share one instance, created on the first getInstance call.
 */
package com.quatevex.yishopseller.JPush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

import com.quatevex.yishopseller.Util.AppLog;
import com.quatevex.yishopseller.constant.ParamKey;

import app.resource.common.util.StringUtils;

/**
 * 极光推送别名的设置与删除。RootActivity 登录后设置别名 "jpush" + 用户id，ConfigFragment 退出登录时删除别名；
 * 结果经 MyJPushMessageReceiver 回到这里。
 */
public class JPushHelper {
    /**
     * 设置别名
     */
    public static final int ACTION_SET = 2;
    /**
     * 删除别名
     */
    public static final int ACTION_DELETE = 3;

    private static final String TAG = "JIGUANG";
    /**
     * Stripped from a successful alias to recover the user id, so "jpush42" is saved as "42".
     */
    private static final String ALIAS_PREFIX = "jpush";

    /**
     * Callers increase it before each request, so every request carries a new number.
     */
    public static int sequence = 1;

    private static JPushHelper instance;

    private JPushHelper() {
    }

    /**
     * Creates the instance on the first call, and every later call returns that same object.
     */
    public static JPushHelper getInstance() {
        if (instance == null) {
            instance = new JPushHelper();
        }
        return instance;
    }

    /**
     * 执行别名操作：ACTION_SET 设置 request.alias，ACTION_DELETE 删除当前别名。
     */
    public void handleAction(Context context, int sequence, PushRequest request) {
        AppLog.logDebug(TAG, "action:" + request.action + ",sequence:" + sequence + ",alias:" + request.alias);
        // An action other than the two constants matches no case, so no SDK call is made and no
        // result arrives.
        switch (request.action) {
            case ACTION_SET:
                // The same sequence comes back through JPushMessage.getSequence, where the result
                // handlers log it.
                JPushInterface.setAlias(context, sequence, request.alias);
                break;
            case ACTION_DELETE:
                JPushInterface.deleteAlias(context, sequence);
                break;
        }
    }

    /**
     * A set alias stores its user id under KEY_JPUSH_SET_USERID, which RootActivity compares with
     * the logged-in user id; a deleted alias clears it, so the next login sets the alias again.
     */
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        AppLog.logDebug(TAG, "onAliasOperatorResult sequence:" + jPushMessage.getSequence() + ",alias:" + jPushMessage.getAlias() + ",errorCode:" + jPushMessage.getErrorCode());
        // On failure nothing is saved, so the stored user id keeps its previous value.
        if (jPushMessage.getErrorCode() != 0) {
            AppLog.logError(TAG, "别名操作失败，errorCode:" + jPushMessage.getErrorCode());
            return;
        }
        String alias = jPushMessage.getAlias();
        // Only an alias with the prefix yields an id; a null, empty or unprefixed alias takes the
        // else branch and stores an empty string.
        if (!StringUtils.isEmpty(alias) && alias.startsWith(ALIAS_PREFIX)) {
            StringUtils.saveString(context, ParamKey.KEY_JPUSH_SET_USERID.getKeyName(), alias.substring(ALIAS_PREFIX.length()));
        } else {
            StringUtils.saveString(context, ParamKey.KEY_JPUSH_SET_USERID.getKeyName(), "");
        }
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        AppLog.logDebug(TAG, "onCheckTagOperatorResult sequence:" + jPushMessage.getSequence() + ",errorCode:" + jPushMessage.getErrorCode());
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        AppLog.logDebug(TAG, "onMobileNumberOperatorResult sequence:" + jPushMessage.getSequence() + ",errorCode:" + jPushMessage.getErrorCode());
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        AppLog.logDebug(TAG, "onTagOperatorResult sequence:" + jPushMessage.getSequence() + ",errorCode:" + jPushMessage.getErrorCode());
    }

    /**
     * 一次别名操作的参数
     */
    public static class PushRequest {
        /**
         * ACTION_SET or ACTION_DELETE.
         */
        public int action;
        /**
         * Sent to the SDK only for ACTION_SET; for ACTION_DELETE it is just logged.
         */
        public String alias;
        /**
         * 设置别名时覆盖已有别名
         */
        public boolean isOverride;
        public boolean isAliasAction;
    }
}
