package app.resource.common.http;

import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.StringRequest;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request of the app. what identifies it: it comes back in every callback. A queued request
 * is replaced only by a repeat of it (see isRepeatOf).
 */
public class HttpRequest extends StringRequest {

    private final int what;
    private final String url;

    /**
     * 是否显示loading动画; the base classes show their loading dialog while any queued request has
     * it.
     */
    public boolean showLoading = true;

    /**
     * 是否开启缓存
     */
    public boolean cacheFirst;

    public boolean isSubmit;

    private boolean needLogin;
    private boolean flag;

    /**
     * The text parameters in the order added, for a JSON body (setJsonBody).
     */
    private final Map<String, String> params = new LinkedHashMap<>();

    public HttpRequest(String url, int what) {
        this(url, what, RequestMethod.GET);
    }

    public HttpRequest(String url, int what, RequestMethod method) {
        super(url, method);
        this.url = url;
        this.what = what;
        setCancelSign(what);
    }

    /**
     * The value the request is queued and found again by; it is what.
     */
    public int getSign() {
        return what;
    }

    /**
     * true when other asks the same: the same what, address and parameters.
     */
    public boolean isRepeatOf(HttpRequest other) {
        return what == other.what && url.equals(other.url) && params.equals(other.params);
    }

    @Override
    public void add(String key, String value) {
        super.add(key, value);
        params.put(key, value);
    }

    /**
     * true: the text parameters go as one JSON object in the body (application/json) instead of
     * form fields. Call it after the parameters are added.
     */
    public void setJsonBody(boolean jsonBody) {
        if (jsonBody) {
            setDefineRequestBodyForJson(new JSONObject(params).toString());
        } else {
            setDefineRequestBody(null, null);
        }
    }

    public void setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
