/*
 * Stand-in for the QQ open SDK (Tencent Connect, com.tencent.tauth / com.tencent.connect). The SDK
 * is not served by any registry the build can reach, and sharing needs the QQ app and Tencent's
 * sign-in service, so this plain stand-in only lets the app run: a share answers that QQ is not
 * installed. Only what the app calls is here.
 */
package com.tencent.tauth;

/**
 * Told how a QQ call ended.
 */
public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
