package app.resource.common.util;

import com.alibaba.fastjson.JSON;

import java.util.Set;

/**
 * JSON text to models and back, with fastjson.
 */
public class JsonHelper {

    /**
     * Depth limit for filling in nested model objects after parsing.
     */
    private static final int MAX_DEPTH = 195;

    public JsonHelper() {
    }

    /**
     * Throws when the text is not valid JSON for the class; callers report that as a parse error.
     */
    public static <T> T parse(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }

    /**
     * Parses like parse, then fills null model fields whose type name contains one of the given
     * names (see StringUtils.initFields).
     */
    public <T> T fromJson(String json, Class<T> clazz, Set<String> typeNames) {
        T object = parse(json, clazz);
        try {
            StringUtils.initFields(object, typeNames, MAX_DEPTH);
        } catch (IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
        }
        return object;
    }
}
