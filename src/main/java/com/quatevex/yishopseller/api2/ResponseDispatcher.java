/*
 * Parses a JSON string with fastjson into the requested class and routes the result to a callback
 * by the integer in its public code field. Fields are read by reflection, so any model with public
 * code and message fields works without a shared base type. Before dispatch the model goes through
 * StringUtils.initFields; onResponse then fires, followed by one status callback.
 */
package com.quatevex.yishopseller.api2;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.quatevex.yishopseller.Util.ToastHelper;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import app.resource.common.util.StringUtils;

public class ResponseDispatcher {
    /**
     * Only onSuccess must be overridden; onError and onEmpty show a toast by default, while
     * onForbidden, onSpecialCode and onResponse do nothing, so a 403 or code 1 goes unnoticed
     * unless overridden.
     */
    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T data);

        public void onError(String errorMessage) {
            // Covers both null and empty messages, for example an exception that carried no
            // message.
            if (TextUtils.isEmpty(errorMessage)) {
                ToastHelper.forceShowToast("解析失败");
            } else {
                ToastHelper.forceShowToast(errorMessage);
            }
        }

        public void onEmpty(int status) {

            //处理空
            ToastHelper.forceShowToast("数据为空！");
        }


        public void onForbidden(T data) {

        }

        public void onSpecialCode(T data) {

        }

        public void onResponse(T data) {

        }
    }

    public static <T> void parse(String responseString, Class<T> clazz, ResultCallback<T> callback) {
        parseAndDispatch(responseString, clazz, callback, false);
    }

    public static <T> void parseAndDispatch(String responseString, Class<T> clazz, ResultCallback<T> callback, boolean isDispatch) {
        try {
            Log.i("TTT", "resolve: " + responseString);
            // A malformed string or a type mismatch throws here and reaches the catch below.
            T data = JSON.parseObject(responseString, clazz, Feature.OrderedField);
            handleResponse(data, callback, isDispatch);
        } catch (Exception e) {
            e.printStackTrace();
            // getMessage can return null, in which case the default onError falls back to its
            // generic toast.
            callback.onError(e.getMessage());
        }
    }

    private static int getIntField(String name, Object object) {
        // -1 is returned when the field is missing, null, or of another type such as Long, and it
        // is then dispatched like any error code.
        int result = -1;

        Object value = getFieldValue(name, object);

        if (value != null) {
            if (value instanceof String) {
                String temp = String.valueOf(value);
                // A non-numeric string throws NumberFormatException, which escapes handleResponse
                // and, through parseAndDispatch, ends in onError.
                result = Integer.parseInt(temp);
            }

            if (value instanceof Integer) {
                result = (Integer) value;
            }
        }

        return result;
    }

    public static Object getFieldValue(String name, Object object) {
        try {
            // getFields lists only public fields, inherited ones included, so a non-public code or
            // message field is never found and reads as null.
            Field[] fields = object.getClass().getFields();
            for (int i = 0; i < fields.length; i++) {
                Field field = fields[i];
                field.setAccessible(true);

                if (field.getName().equals(name)) {
                    return field.get(object);
                }
            }
        } catch (Exception e) {
            // Any reflective failure, including a null object, is reported as a missing value
            // instead of being thrown.
            return null;
        }

        return null;
    }

    public static <T> void handleResponse(T responseObject, ResultCallback<T> callback, boolean isDispatch) {
        if (responseObject == null) {
            // With isDispatch set, a null parse result produces no callback at all.
            if (!isDispatch) {
                callback.onEmpty(0);
            }

            return;
        }

        int status = getIntField("code", responseObject);
        getFieldValue("data", responseObject);
        String msg = "";
        if (getFieldValue("message", responseObject) == null) {
            msg = "";
        } else {
            msg = (String) getFieldValue("message", responseObject);
        }

        Set<String> removeList = new HashSet<>();
        removeList.add("ResponseModel");
        removeList.add("ViewModel");

        // Only the last catch reports onError, and dispatch stops afterwards, so no onResponse
        // or status callback follows it.
        try {
            StringUtils.initFields(responseObject, removeList, 195);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (Exception e) {
            callback.onError("JSON解析失败");
            return;
        }

        callback.onResponse(responseObject);

        // For example, a body with code "0" as a string yields status 0 through the string branch
        // and calls onSuccess; a body without code gives -1 and calls onError with the message or
        // an empty string.
        switch (status) {
            case 0:
                callback.onSuccess(responseObject);
                break;
            case 1:
                callback.onSpecialCode(responseObject);
                break;
            case 403:
                callback.onForbidden(responseObject);
                break;
            case -1:
                callback.onError(msg);
                break;
            default:
                callback.onError(msg);
                break;
        }
    }
}
