/*
 * Parses JSON into an instance of the given class through JsonHelper.fromJson. It passes a set
 * that holds only this class's own package name.
 */
package com.quatevex.yishopseller.Util;

import app.resource.common.util.JsonHelper;

import java.util.HashSet;
import java.util.Set;

public class ModelParser extends JsonHelper {
    public static <T> T parse(String json, Class<T> clazz) {
        // A new parser is created for every call, so calls share no instance state.
        return new ModelParser().parseWithPackage(json, clazz);
    }

    public <T> T parseWithPackage(String json, Class<T> clazz) {

        Set<String> packageNames = new HashSet<>();

        String packageName = ModelParser.class.getPackage().getName();
        packageNames.add(packageName);

        return super.fromJson(json, clazz, packageNames);
    }

}
