/*
 * A base for list fragments whose network results are handled by a presenter. onCreateView creates
 * the presenter before the superclass builds the view. initHeader attaches this fragment as the
 * presenter's view, cancelRequests detaches it, and successful responses go to the presenter's
 * handleResponse. Each hook checks for null, so it does nothing before the presenter exists.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quatevex.yishopseller.Adapter.BaseFooterAdapter;
import com.quatevex.yishopseller.presenter.BasePresenter;
import com.quatevex.yishopseller.view.ListView2;

import me.zongren.pullablelayout.Listener.OnPullListener;

public abstract class BasePresenterListFragment<A extends BaseFooterAdapter, P extends BasePresenter> extends BaseDataListFragment<A> implements ListView2, OnPullListener {
    protected P presenter;

    @Override
    protected void initHeader() {
        if (presenter != null) {
            presenter.setView(this);
        }
    }

    @Override
    protected void cancelRequests() {
        if (presenter != null) {
            presenter.detachView();
        }
    }

    // Hands the response on to the presenter
    @Override
    protected void handleSuccess(int requestCode, String responseBody) {
        if (presenter != null) {
            presenter.handleResponse(requestCode, responseBody);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter = createPresenter();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * This is called on every onCreateView, so each recreated view gets a new presenter.
     */
    protected abstract P createPresenter();
}
