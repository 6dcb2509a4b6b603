/*
 * Static helpers that build intents and start screens. The agreement and privacy helpers open
 * CustomServiceActivity with an API constant and a localized title. The shell helpers open
 * ShellActivity with a fragment class's simple name under KEY_FRAGMENT_NAME, optionally with a
 * caller bundle and a request code. The image helpers open ViewOriginalImageActivity with a list
 * of URLs and a start index.
 */
package com.quatevex.yishopseller.Util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Activity.CustomServiceActivity;
import com.quatevex.yishopseller.Activity.ShellActivity;
import com.quatevex.yishopseller.Activity.ViewOriginalImageActivity;
import com.quatevex.yishopseller.constant.ApiUrl;
import com.quatevex.yishopseller.constant.ParamKey;

import java.util.ArrayList;
import java.util.List;

/**
 * 界面导航类
 */

public class Navigator {

    /**
     * 打开用户使用协议界面
     */
    public static void openUserAgreement(Context context) {
        // No FLAG_ACTIVITY_NEW_TASK is set, and the platform rejects starting an activity that way
        // from a non-Activity context. Pass an Activity here.
        Intent intent = new Intent(context, CustomServiceActivity.class);
        intent.putExtra(ParamKey.KEY_API.getKeyName(), ApiUrl.API_USER_AGREEMENT);
        intent.putExtra(ParamKey.KEY_TITLE.getKeyName(), context.getString(R.string.userAgreement));
        context.startActivity(intent);
    }

    /**
     * 打开用户私隐协议界面
     */
    public static void openPrivacyProtocol(Context context) {
        Intent intent = new Intent(context, CustomServiceActivity.class);
        intent.putExtra(ParamKey.KEY_API.getKeyName(), ApiUrl.API_PRIVACY_PROTOCOL);
        intent.putExtra(ParamKey.KEY_TITLE.getKeyName(), context.getString(R.string.privacyProtocol));
        context.startActivity(intent);
    }

    /**
     * 跳转到壳界面
     *
     * @param context
     * @param cls
     */
    public static void startShellActivity(Context context, Class<?> cls) {
        Intent intent = new Intent(context, ShellActivity.class);
        Bundle bundle = new Bundle();
        // Only getSimpleName is sent, so the package is not part of the extra.
        bundle.putString(ParamKey.KEY_FRAGMENT_NAME.getKeyName(), cls.getSimpleName());
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 跳转到壳界面
     *
     * @param context
     * @param cls
     * @param bundle
     */
    public static void startShellActivityWithBundle(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, ShellActivity.class);
        // Writes into the caller's bundle and replaces any value under the fragment-name key, so
        // the bundle must be non-null.
        bundle.putString(ParamKey.KEY_FRAGMENT_NAME.getKeyName(), cls.getSimpleName());
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Shell For Result
     *
     * @param activity    Activity
     * @param cls         打开的Fragment Class
     * @param bundle      Bundle
     * @param requestCode int
     */
    public static void startShellActivityForResult(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, ShellActivity.class);
        bundle.putString(ParamKey.KEY_FRAGMENT_NAME.getKeyName(), cls.getSimpleName());
        intent.putExtras(bundle);
        // The result comes back to this activity's onActivityResult with requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    // 跳转到Shell
    public static void startShellFragmentForResult(Fragment fragment, Class<?> cls, Bundle bundle, int requestCode) {
        // getActivity must be non-null, so the fragment has to be attached. Starting through the
        // fragment routes the result to the fragment's own onActivityResult.
        Intent intent = new Intent(fragment.getActivity(), ShellActivity.class);
        bundle.putString(ParamKey.KEY_FRAGMENT_NAME.getKeyName(), cls.getSimpleName());
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void viewOriginalImage(Context context, String url) {
        Intent intent = new Intent();
        intent.setClass(context, ViewOriginalImageActivity.class);
        // A single URL is sent as a one-element list with index 0, the same extras that
        // viewOriginalImages uses.
        ArrayList<String> temp = new ArrayList<>();
        temp.add(url);
        intent.putStringArrayListExtra(ParamKey.KEY_LIST.getKeyName(), temp);
        intent.putExtra(ParamKey.KEY_INDEX.getKeyName(), 0);
        context.startActivity(intent);
    }

    public static void viewOriginalImages(Context context, List list, int index) {
        Intent intent = new Intent();
        intent.setClass(context, ViewOriginalImageActivity.class);
        // The caller's list is copied into a new ArrayList before sending. Because it goes out as
        // a string array list, its elements should be Strings.
        ArrayList temp = new ArrayList();
        temp.addAll(list);
        intent.putStringArrayListExtra(ParamKey.KEY_LIST.getKeyName(), temp);
        intent.putExtra(ParamKey.KEY_INDEX.getKeyName(), index);
        context.startActivity(intent);
    }


}
