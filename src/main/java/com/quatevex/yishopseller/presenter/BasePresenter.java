/*
 * Base for presenters that hold one view reference between setView and detachView and receive
 * responses through handleResponse. Subclasses call isViewAttached before using getView, which
 * returns null once the view is detached; isViewAttached also logs a message in that case.
 */
package com.quatevex.yishopseller.presenter;

import com.quatevex.yishopseller.Util.AppLog;
import com.quatevex.yishopseller.view.BaseView;

public abstract class BasePresenter<V extends BaseView> {
    private V view;

    public void setView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public V getView() {
        return this.view;
    }

    public boolean isViewAttached() {
        if (view == null) {
            AppLog.logMessage("没有与View建立连接");
        }

        return view != null;
    }

    public abstract void handleResponse(int httpType, String responseData);
}
