/*
 * Static helpers for the seller app's views, text checks, price and URL formatting, image loading
 * and saving, and websocket setup. toAbsoluteUrl and formatPrice read the PrinterConfig singleton,
 * so its image URL and price settings must be set before these helpers give the intended output.
 * setViewTag and getTagExtra share the R.id.tag_extra slot on a View, and setViewState and
 * getViewState store and read back a ViewType ordinal. The class's own state is lastClickTime,
 * which isFastClick shares across every caller.
 */
package com.quatevex.yishopseller.Util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.View.CommonEditText;
import com.quatevex.yishopseller.GlideUtil;
import com.quatevex.yishopseller.button.AppContext;
import com.quatevex.yishopseller.constant.SellerConfig;
import com.quatevex.yishopseller.constant.ViewType;

import app.resource.common.util.StringUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import org.java_websocket.client.WebSocketClient;

public class AppUtils extends StringUtils
  {
    /**
     * Time in milliseconds of the last click that isFastClick let through. It starts at 0, so the
     * first call always passes.
     */
    private static long lastClickTime;

    /**
     * The button's tag holds the state. "hide" means the text is masked, so a tap reveals it and
     * stores "show". Any other tag, including none, masks the text and stores "hide". The caret is
     * put back at the end after each swap.
     */
    public static void togglePasswordVisibility(CommonEditText mPasswordEt, ImageView mBtnShowPassword)
      {
        if ("hide".equals(mBtnShowPassword.getTag()))
          {
            mPasswordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mPasswordEt.setSelection(mPasswordEt.getText().toString().length());
            mBtnShowPassword.setImageResource(R.mipmap.btn_show_password_normal);
            mBtnShowPassword.setTag("show");
          }
        else
          {
            mPasswordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mPasswordEt.setSelection(mPasswordEt.getText().toString().length());
            mBtnShowPassword.setImageResource(R.mipmap.btn_show_password_disabled);
            mBtnShowPassword.setTag("hide");
          }
      }

    /**
     * The result is copied into an ArrayList because the list from Arrays.asList has a fixed size
     * and rejects add and remove. split drops trailing empty pieces, so "a,b," gives [a, b], while
     * "a,,b" keeps an empty middle entry.
     */
    public static ArrayList splitToList(String stringWithSeparators)
      {
        String[] array = stringWithSeparators.split(",");
        List list = Arrays.asList(array);
        return new ArrayList(list);
      }

    public static String toAbsoluteUrl(String relativeUrl)
      {
        if (relativeUrl.indexOf("http://") != 0 && relativeUrl.indexOf("https://") != 0)
          {
            relativeUrl = PrinterConfig.getInstance().getImageUrl() + "/" + relativeUrl;
          }

        return StringUtils.formatUrl(relativeUrl);
      }

    /**
     * Values below 10 get one leading zero: 7 gives "07", 12 gives "12".
     */
    public static String padZero(long number)
      {
        if (number < 10)
          {
            return "0" + number;
          }
        return "" + number;
      }

    /**
     * Starts from the framework's config_showNavigationBar resource, held in hasMenuKey, and lets
     * the qemu.hw.mainkeys property override it. SystemProperties is reached by reflection. Any
     * failure there falls back to the resource value, and a missing resource leaves that value
     * false.
     */
    public static boolean hasNavigationBar(Context context)
      {
        boolean hasMenuKey = false;
        boolean hasBackKey = false;

        Resources resources = context.getResources();
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");

        if (id > 0)
          {
            hasMenuKey = resources.getBoolean(id);
          }

        // qemu.hw.mainkeys overrides the framework setting: "1" means hardware keys, "0" means a navigation bar
        try
          {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");

            if ("1".equals(navBarOverride))
              {
                hasBackKey = false;
              }
            else if ("0".equals(navBarOverride))
              {
                hasBackKey = true;
              }
            else
              {
                hasBackKey = hasMenuKey;
              }
          }
        catch (Exception e)
          {
            e.printStackTrace();
            hasBackKey = hasMenuKey;
          }

        return hasBackKey;
      }

    /**
     * Each entry becomes key=value&, and the last ampersand is cut off. The result is joined with
     * "&" if baseUrl already has a "?" and with "?" otherwise, so "list?x=1" with {a=2} gives
     * "list?x=1&a=2". Values are not URL-encoded, the order follows the map's iteration, and a
     * null value throws at toString().
     */
    public static String buildUrlWithParams(String baseUrl, Map<String, Object> params)
      {
        StringBuffer sb = new StringBuffer();
        for (String key : params.keySet())
          {
            sb.append(key + "=" + params.get(key).toString() + "&");
          }
        String str = sb.toString();
        str = str.substring(0, str.length() - 1);

        String finalRequestUrl = baseUrl;
        if (baseUrl.contains("?"))
          {
            finalRequestUrl += "&" + str;
          }
        else
          {
            finalRequestUrl += "?" + str;
          }

        return finalRequestUrl;
      }

    /**
     * With find() the anchored pattern tests only the first character, so "9ab" gives true and ""
     * gives false.
     */
    public static boolean startsWithDigit(String str)
      {
        String regex = "^[0-9]";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(str);
        return m.find();
      }

    public static boolean isEmptyObject(Object o)
      {
        return o == null || TextUtils.isEmpty(o.toString());
      }

    /**
     * Only the upper end is tested. For a list of size 3, i = 3 gives true and any negative i
     * gives false.
     */
    public static boolean isIndexOutOfBounds(int i, List list)
      {
        return i >= list.size();
      }

    public static void copyToClipboard(Context context, String text, String toast)
      {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("address", text);
        clipboard.setPrimaryClip(clip);
        ToastHelper.forceShowToast(toast);
      }

    public static void loadImage(Context context, String url, ImageView imageView)
      {
        GlideUtil.getGlideRequests(context).load(url).error(R.mipmap.pl_image).into(imageView);
      }

    public static void loadBitmap(Context context, String url, com.bumptech.glide.request.target.SimpleTarget<Bitmap> target)
      {
        GlideUtil.getGlideRequests(context).asBitmap().load(url).into(target);
      }

    /**
     * Mode 1 prints two fixed decimals ("12.5" gives "12.50"). Mode 2 prints at most two and drops
     * trailing zeros ("12.50" gives "12.5"). Other modes keep the text. A non-empty priceFormat
     * has each "{0}" replaced by the number, so "¥{0}" gives "¥12.50". Text that does not parse is
     * returned unchanged.
     */
    public static String formatPrice(String price)
      {
        try
          {
            int mode = PrinterConfig.getInstance().priceDecimalMode;
            String prefix = PrinterConfig.getInstance().priceFormat;
            double value = Double.parseDouble(price);
            if (mode == 1)
              {
                price = String.format("%.2f", value);
              }
            else if (mode == 2)
              {
                DecimalFormat decimalFormat = new DecimalFormat("#.##");
                price = decimalFormat.format(value);
              }

            if (!TextUtils.isEmpty(prefix))
              {
                price = prefix.replaceAll("\\{0\\}", price);
              }
          }
        catch (Exception e)
          {
            e.printStackTrace();
          }

        return price;
      }

    public static String getAppName(Context context)
      {
        String applicationName = context.getString(R.string.app_name);
        try
          {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
            applicationName = applicationInfo.loadLabel(packageManager).toString();
          }
        catch (PackageManager.NameNotFoundException e)
          {
            e.printStackTrace();
          }
        return applicationName;
      }

    /**
     * The cast is unchecked, so a tag of another type fails with ClassCastException where the
     * caller uses the result.
     */
    public static <T> T getTagExtra(View view, Class<T> clazz)
      {
        if (view.getTag(R.id.tag_extra) == null)
          {
            return null;
          }
        return (T) view.getTag(R.id.tag_extra);
      }

    public static String getMobileUrl()
      {
        return "https://m." + "mall.example";
      }

    public static String getDeviceInfo()
      {
        return Build.BRAND + "/" + Build.MODEL + "/" + "Android " + Build.VERSION.RELEASE;
      }

    public static int getStatusBarHeight(Context context)
      {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = 0;
        if (resourceId > 0)
          {
            height = resources.getDimensionPixelSize(resourceId);
          }
        return height;
      }

    /**
     * Maps the ordinal stored by setViewState back through ViewType.fromOrdinal. Reordering the
     * ViewType constants changes what values already stored on views mean.
     */
    public static ViewType getViewState(View view)
      {

        return ViewType.fromOrdinal(StringUtils.getViewStateIndex(view));
      }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel. 10dp at density 2.75 is 27.5,
     * which becomes 28.
     */
    public static int dp2px(Context context, float dpValue)
      {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
      }

    public static int getScreenWidth(Context context)
      {
        return context.getResources().getDisplayMetrics().widthPixels;
      }

    /**
     * Only the first "seller" in SellerConfig.sellerUrl is replaced.
     */
    public static String getWwwHost()
      {
        return SellerConfig.sellerUrl.replaceFirst("seller", "www");
      }

    public static void hideKeyboard(View view)
      {
        Context context = view.getContext();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
      }

    /**
     * peekDecorView gives null before the window has a decor view, and then nothing is done.
     */
    public static void hideActivityKeyboard(Activity activity)
      {
        View view = activity.getWindow().peekDecorView();
        if (view != null)
          {
            InputMethodManager inputmanger = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
          }
      }

    public static void setViewState(View view, ViewType state)
      {
        StringUtils.setViewStateIndex(view, state.ordinal());
      }

    public static void setViewTag(View view, Object obj)
      {
        view.setTag(R.id.tag_extra, obj);
      }

    public static boolean isPackageInstalled(Context context, String packageName)
      {
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        if (packages != null)
          {
            for (int i = 0; i < packages.size(); i++)
              {
                PackageInfo packageInfo = packages.get(i);
                if (packageInfo.packageName.equals(packageName))
                    return true;
              }
          }
        return false;
      }

    /**
     * Returns true within 1000 ms of the last accepted click. A rejected call leaves lastClickTime
     * as it was, so for clicks at 5000, 5600 and 6100 ms the second is rejected and the third
     * passes, because the gap is measured from 5000.
     */
    public static boolean isFastClick()
      {
        long time = System.currentTimeMillis();
        if (time - lastClickTime > 1000)
          {
            lastClickTime = time;
            return false;
          }
        return true;
      }

    /**
     * find() reports a match anywhere in source, so one matching character is enough.
     */
    public static boolean containsEmoji(String source)
      {
        String regex = "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]";
        Pattern pattern = Pattern.compile(regex, Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(source);
        return matcher.find();
      }

    public static boolean containsWhitespace(String source)
      {
        if (StringUtils.isEmpty(source))
          {
            return false;
          }
        String regex = "\\s+";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(source);
        return matcher.find();
      }

    public static boolean isValidPassword(String password)
      {
        if (StringUtils.isEmpty(password))
          {
            return false;
          }

        String regex = "^[^(\\u4e00-\\u9fa5)]{6,20}$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(password);
        return matcher.find();
      }

    public static boolean hasJPushAppKey(Context context)
      {
        ApplicationInfo appInfo = null;
        try
          {
            appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
          }
        catch (PackageManager.NameNotFoundException e)
          {
            e.printStackTrace();
          }
        String appKey = appInfo.metaData.getString("JPUSH_APPKEY");
        return !StringUtils.isEmpty(appKey);
      }

    /**
     * "3.1" gives "3.10". Empty input gives "", and non-numeric input throws
     * NumberFormatException.
     */
    public static String formatFloat2(String value)
      {

        if (StringUtils.isEmpty(value))
          {
            return "";
          }

        return String.format("%.2f", Float.valueOf(value));
      }

    public static String nullToEmpty(String s)
      {
        return StringUtils.isEmpty(s) ? "" : s;
      }

    /**
     * Replaces the watcher that an adapter last added to a recycled field with a new one, so
     * watchers don't pile up over binds. watchers holds the current one for each field.
     */
    public static void replaceTextWatcher(Map<View, TextWatcher> watchers, EditText field, TextWatcher watcher)
      {
        field.removeTextChangedListener(watchers.get(field));
        // The map is updated before the watcher is attached, so it always names the watcher the
        // next call must remove.
        watchers.put(field, watcher);
        field.addTextChangedListener(watcher);
      }

    /**
     * An IllegalStateException from connect() is printed and swallowed, so the caller gets no
     * signal.
     */
    public static void connectSocketIfClosed(WebSocketClient webSocketClient)
      {
        try
          {
            if (webSocketClient != null && !webSocketClient.isOpen())
              {
                webSocketClient.connect();
              }
          }
        catch (IllegalStateException e)
          {
            e.printStackTrace();
          }
      }

    public static String repeatString(String s, int count)
      {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++)
          {
            builder.append(s);
          }
        return builder.toString();
      }

    /**
     * Writes a JPEG at quality 100 to YiShopSeller/<fileName>.jpg under external storage and
     * overwrites any file of that name. It then registers the file with MediaStore and broadcasts
     * a scan of the same path. mkdir creates only the last directory level.
     */
    public static boolean saveBitmapToGallery(String fileName, Bitmap bitmap)
      {
        String path = Environment.getExternalStorageDirectory() + "/YiShopSeller/";
        String imageName = fileName + ".jpg";
        File file = new File(path);
        if (!file.exists())
          {
            file.mkdir();
          }
        file = new File(path + imageName);
        FileOutputStream fileOutputStream = null;
        try
          {
            fileOutputStream = new FileOutputStream(file);
            BufferedOutputStream buffer = new BufferedOutputStream(fileOutputStream);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, buffer);
            // Closing the buffer also closes the FileOutputStream, so the file is complete before
            // insertImage reads it by path.
            buffer.flush();
            buffer.close();
          }
        catch (IOException e)
          {
            e.printStackTrace();
            if (fileOutputStream != null)
              {
                try
                  {
                    fileOutputStream.close();
                  }
                catch (IOException ignored)
                  {
                  }
              }
            return false;
          }

        try
          {
            // If insertImage throws FileNotFoundException, the method returns false even though
            // the file was written.
            MediaStore.Images.Media.insertImage(AppContext.getContext().getContentResolver(), file.getAbsolutePath(), imageName, null);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(new File(path + imageName));
            intent.setData(uri);
            AppContext.getContext().sendBroadcast(intent);
          }
        catch (FileNotFoundException e)
          {
            e.printStackTrace();
            return false;
          }

        return true;
      }

    /**
     * Does nothing unless the URI starts with "wss:". For such a URI it takes an unconnected
     * socket from a TLS context's factory and hands it to the client, so it must run before
     * connect().
     */
    public static void enableTls(final WebSocketClient socketClient)
      {
        try
          {
            String url = socketClient.getURI().toString();
            if (url.startsWith("wss:"))
              {
                SSLContext sslContext = null;
                try
                  {
                    sslContext = SSLContext.getInstance("TLS");
                  }
                catch (NoSuchAlgorithmException e)
                  {
                    e.printStackTrace();
                  }

                try
                  {
                    // Default trust managers: the server certificate is verified against the system CAs
                    sslContext.init(null, null, new SecureRandom());
                  }
                catch (KeyManagementException e)
                  {
                    e.printStackTrace();
                  }
                SSLSocketFactory factory = sslContext.getSocketFactory();

                try
                  {
                    Socket socket = factory.createSocket();
                    socketClient.setSocket(socket);
                  }
                catch (IOException e)
                  {
                    e.printStackTrace();
                  }
              }
          }
        catch (Exception e)
          {
            e.printStackTrace();
          }
      }

    /**
     * Shows a toast and returns true when more than two digits follow the first dot or the value
     * exceeds 9999999. For "1.234" the digit count is 5 - 1 - 1 = 3, so the price is rejected.
     * Empty input gives false, and non-numeric text without a dot throws from parseDouble.
     */
    public static boolean isInvalidShopPrice(String price)
      {
        if (!StringUtils.isEmpty(price))
          {
            if (price.contains(".") && (price.length() - price.indexOf(".") - 1) > 2)
              {
                ToastHelper.forceShowToast("店铺价必须是一个不大于2位小数的数字");
                return true;
              }
            else if (Double.compare(Double.parseDouble(price), Double.parseDouble("9999999")) > 0)
              {
                ToastHelper.forceShowToast("店铺价必须不大于9999999");
                return true;
              }
          }

        return false;
      }

    /**
     * Focus is made possible and requested first because the input method shows only for the
     * focused view.
     */
    public static void showKeyboard(View view)
      {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
      }
  }
