package app.resource.common.util;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.android.yzkj.business.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Static helpers of the common layer: empty checks, int tags on views, the shared preference
 * store, network state and a few string, intent and view helpers. Not final, so the app's
 * AppUtils and ImageUtils can extend it.
 */
public class StringUtils {

    /**
     * One preference file holds every key, whichever getter or setter wrote it. It is the
     * package's default preference file.
     */
    private static final String PREFERENCES_SUFFIX = "_preferences";

    /**
     * Value the tag getters return when the view carries no such tag.
     */
    private static final int NO_TAG = -1;

    public StringUtils() {
    }

    // ---- empty and null checks ----

    /**
     * True for null or "". The text is not trimmed, and the literal "null" is not empty.
     */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    /**
     * Only tests for null; a list of size 0 is not null.
     */
    public static boolean isNull(Object o) {
        return o == null;
    }

    public static boolean isNotNull(Object o) {
        return !isNull(o);
    }

    /**
     * True for null or an object whose toString() is empty.
     */
    public static boolean isEmptyObject(Object o) {
        return o == null || TextUtils.isEmpty(o.toString());
    }

    // ---- int tags on views ----

    /**
     * Stores the item position on the view. It is a keyed tag, so the view's plain tag stays free.
     */
    public static void setViewPosition(View view, int position) {
        view.setTag(R.id.tag_position, position);
    }

    /**
     * The position set by setViewPosition, or -1 when none was set.
     */
    public static int getPosition(View view) {
        return getIntTag(view, R.id.tag_position);
    }

    /**
     * A second int on the same view, e.g. the position of the outer row when setViewPosition
     * holds the position inside it.
     */
    public static void setExtraPosition(View view, int position) {
        view.setTag(R.id.tag_extra_position, position);
    }

    /**
     * The value set by setExtraPosition, or -1 when none was set.
     */
    public static int getParentPosition(View view) {
        return getIntTag(view, R.id.tag_extra_position);
    }

    public static void setViewStateIndex(View view, int index) {
        view.setTag(R.id.tag_view_state, index);
    }

    /**
     * The index set by setViewStateIndex, or 0 when none was set: the screens switch on the view
     * state of every clicked view, and an untagged one (a save button, a bottom bar) takes the first
     * state, which their switches leave to the default branch.
     */
    public static int getViewStateIndex(View view) {
        Object tag = view.getTag(R.id.tag_view_state);
        return tag instanceof Integer ? (Integer) tag : 0;
    }

    private static int getIntTag(View view, int key) {
        Object tag = view.getTag(key);
        if (tag instanceof Integer) {
            return (Integer) tag;
        }
        return NO_TAG;
    }

    // ---- preferences ----

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + PREFERENCES_SUFFIX, Context.MODE_PRIVATE);
    }

    /**
     * The stored string, or null when the key was never written.
     */
    public static String getPreference(Context context, String key) {
        return getPreferences(context).getString(key, null);
    }

    public static void saveString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    /**
     * The stored flag, or false when the key was never written.
     */
    public static boolean getBoolean(Context context, String key) {
        return getPreferences(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    // ---- system ----

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The app's versionName, or "" when the package cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static Drawable getDrawable(Context context, int drawableId) {
        return ContextCompat.getDrawable(context, drawableId);
    }

    public static Drawable wrapDrawable(Drawable drawable) {
        return DrawableCompat.wrap(drawable);
    }

    // ---- intents ----

    /**
     * Starts the intent. Returns false instead of throwing when no activity takes it.
     */
    public static boolean startActivity(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean openUrl(Context context, String url) {
        return openUrl(context, url, null);
    }

    /**
     * A target that is the simple name of one of the app's activities opens that activity;
     * anything else is viewed as a URI (a web page opens in the browser). The params go along as
     * string extras.
     */
    public static boolean openUrl(Context context, String url, Map<String, String> params) {
        Intent intent = new Intent();
        ComponentName activity = findActivity(context, url);
        if (activity != null) {
            intent.setComponent(activity);
        } else {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
        }
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        return startActivity(context, intent);
    }

    private static ComponentName findActivity(Context context, String name) {
        if (isEmpty(name) || name.contains(":") || name.contains("/")) {
            return null;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (info.activities == null) {
                return null;
            }
            for (ActivityInfo activityInfo : info.activities) {
                String className = activityInfo.name;
                if (className.substring(className.lastIndexOf('.') + 1).equals(name)) {
                    return new ComponentName(context.getPackageName(), className);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    // ---- strings ----

    /**
     * Collapses repeated slashes inside the URL, e.g. "http://host//a.png" gives
     * "http://host/a.png". The slashes after the scheme and a leading "//" stay.
     */
    public static String formatUrl(String url) {
        return url.replaceAll("(?<=[^:/])/{2,}", "/");
    }

    /**
     * Pads on the left with pad until the text is at least length long: ("5", "0", 2) gives "05".
     */
    public static String leftPad(String s, String pad, int length) {
        StringBuilder builder = new StringBuilder(s);
        while (builder.length() < length) {
            builder.insert(0, pad);
        }
        return builder.toString();
    }

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isMobile(String s) {
        return s != null && s.matches("^1\\d{10}$");
    }

    public static String join(List<String> list, String separator) {
        return TextUtils.join(separator, list);
    }

    /**
     * The text as a regular expression that matches it literally.
     */
    public static String escapeRegex(String s) {
        return Pattern.quote(s);
    }

    /**
     * Trims the text in place. setText runs only when trimming changes the text, so a call from
     * the field's own text watcher does not loop.
     */
    public static void trimText(EditText editText) {
        String text = editText.getText().toString();
        String trimmed = text.trim();
        if (!trimmed.equals(text)) {
            editText.setText(trimmed);
            editText.setSelection(trimmed.length());
        }
    }

    // ---- parsed models ----

    /**
     * Fills the null public fields of a parsed model whose type name contains one of the given
     * names (e.g. "ResponseModel") with a new instance, and does the same inside those objects,
     * down to maxDepth levels. Callers can then read model.data.x without a null check on data;
     * lists and strings stay as parsed. A null field whose type is that of the object or of one it
     * sits in stays null, so a self- or mutually-referring model is not built level after level.
     */
    public static <T> void initFields(T object, Set<String> typeNames, int maxDepth) throws IllegalAccessException, InstantiationException {
        initFields(object, typeNames, maxDepth, new ArrayList<Class<?>>());
    }

    private static void initFields(Object object, Set<String> typeNames, int maxDepth, List<Class<?>> outerTypes) throws IllegalAccessException, InstantiationException {
        if (object == null || maxDepth <= 0) {
            return;
        }
        outerTypes.add(object.getClass());
        for (Field field : object.getClass().getFields()) {
            int modifiers = field.getModifiers();
            if (Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers)) {
                continue;
            }
            Class<?> type = field.getType();
            if (!isModelType(type, typeNames)) {
                continue;
            }
            Object value = field.get(object);
            if (value == null && outerTypes.contains(type)) {
                continue;
            }
            if (value == null) {
                value = type.newInstance();
                field.set(object, value);
            }
            initFields(value, typeNames, maxDepth - 1, outerTypes);
        }
        outerTypes.remove(outerTypes.size() - 1);
    }

    private static boolean isModelType(Class<?> type, Set<String> typeNames) {
        // Only concrete classes that newInstance can build: an inner (non-static) class needs
        // its outer object and is left alone.
        if (type.isPrimitive() || type.isArray() || type.isInterface() || type.isEnum()
                || Modifier.isAbstract(type.getModifiers())
                || (type.isMemberClass() && !Modifier.isStatic(type.getModifiers()))) {
            return false;
        }
        for (String name : typeNames) {
            if (type.getName().contains(name)) {
                return true;
            }
        }
        return false;
    }
}
