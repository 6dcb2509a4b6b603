/*
 * List fragment that delays its first data load until the activity has been created and the
 * fragment has first been made visible. tryLoadData counts these two events and loads on the
 * second, in whichever order they arrive. After that, becoming visible again loads only while
 * nothing has been loaded and the adapter is empty. Being hidden, or paused while visible, calls
 * onFragmentHidden. loadInitialData is overridden to do nothing.
 */
package com.quatevex.yishopseller;

import android.os.Bundle;

import com.quatevex.yishopseller.Adapter.BaseFooterAdapter;
import com.quatevex.yishopseller.Fragment.BasePresenterListFragment;
import com.quatevex.yishopseller.presenter.BasePresenter;

public abstract class LazyLoadFragment<A extends BaseFooterAdapter, P extends BasePresenter> extends BasePresenterListFragment<A, P> {

    /**
     * Set by whichever of the two awaited events comes first.
     */
    private boolean initRequested;
    private boolean dataLoaded;
    private boolean firstVisibleHint = true;
    private boolean firstHiddenHint = true;

    /**
     * The first call only sets the flag, and the second or any later call loads. Synchronized so
     * the two callers see the flag consistently.
     */
    private synchronized void tryLoadData() {
        if (initRequested) {
            loadData();
        } else {
            initRequested = true;
        }
    }

    public boolean isDataLoaded() {
        return dataLoaded;
    }

    @Override
    protected void loadInitialData() {
    }

    protected void loadData() {
        loadIfEmpty();
    }

    protected void onFragmentHidden() {

    }

    protected void loadIfEmpty() {
        // Skips the load when the fragment is detached; dataLoaded then stays false, so a later
        // call can still load.
        if (getActivity() == null) return;
        // Loads at most once. dataLoaded is set after refreshData(true), so later calls do nothing
        // even if the list stays empty.
        if (!dataLoaded && adapter.getItems().size() == 0) {
            refreshData(true);
            dataLoaded = true;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tryLoadData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a pause while visible counts as being hidden.
        if (getUserVisibleHint()) {
            onFragmentHidden();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (firstVisibleHint) {
                firstVisibleHint = false;
                tryLoadData();
            } else {
                loadIfEmpty();
            }
        } else if (firstHiddenHint) {
            // The first hidden hint is ignored, so onFragmentHidden fires only for later hides.
            firstHiddenHint = false;
        } else {
            onFragmentHidden();
        }
    }
}
