package lib.common.core.util;

import android.text.TextUtils;

import java.util.List;

public class ListUtils {
    /**
     * The values as one request parameter, separated by commas: ["1", "2"] gives "1,2".
     */
    public static String toParam(List<String> values) {
        return TextUtils.join(",", values);
    }
}
