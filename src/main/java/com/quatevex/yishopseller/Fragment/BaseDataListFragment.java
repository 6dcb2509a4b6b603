/*
 * Base for paged list screens. onCreateView sets up the recycler view, back-to-top button,
 * pull-to-refresh and the adapter from createAdapter, runs the subclass hooks, then starts the
 * first load. Subclasses implement loadPage, createAdapter and handleSuccess, and report their
 * results through showPageInfo and showItems. When scrolling stops near the end, loadNextPage adds
 * a ViewModelLoading row and requests the next page. showItems drops that last row on pages after
 * the first, and a failed request removes it and steps the page back. isLoading blocks further
 * page loads until a request finishes, and isRefreshing makes sure the pull header is finished
 * only once.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.yzkj.business.R;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.yishopseller.Adapter.BaseFooterAdapter;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.Util.AppLog;
import com.quatevex.yishopseller.View.BackToTopView;
import com.quatevex.yishopseller.ViewModel.ViewModelLoading;
import com.quatevex.yishopseller.ViewModel.ViewModelNoMore;
import com.quatevex.yishopseller.button.AppContext;
import com.quatevex.yishopseller.view.ListView2;

import app.resource.common.http.HttpRequest;
import app.resource.common.util.StringUtils;

import me.zongren.pullablelayout.Constant.Side;
import me.zongren.pullablelayout.Constant.Result;
import me.zongren.pullablelayout.Listener.OnPullListener;

import java.util.List;

import me.zongren.pullablelayout.Main.PullableLayout;

public abstract class BaseDataListFragment<A extends BaseFooterAdapter> extends BaseFragment implements ListView2, OnPullListener {

    /**
     * Page numbers start at 1; the value is updated by loadNextPage, refresh, onRequestFailed and
     * showPageInfo.
     */
    protected int currentPage = 1;
    /**
     * Zero until showPageInfo is called, so before then loadNextPage never requests anything.
     */
    protected int pageCount;
    protected String requestTag;

    @BindView(R.id.layout_data_list_recyclerView)
    protected CommonRecyclerView mRecyclerView;

    @BindView(R.id.layout_data_list_pullLayout)
    protected PullableLayout mPullLayout;
    @BindView(R.id.layout_data_list_backToTopImageView)
    protected BackToTopView mBackToTopView;

    protected A adapter;

    private boolean isRefreshing;
    private boolean isLoading;
    private int scrollState;

    /**
     * Passed as the clear flag of the first load.
     */
    protected boolean refreshOnStart = true;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            BaseDataListFragment.this.scrollState = newState;
            BaseDataListFragment.this.onScrollStateChanged(newState);
            //处于停止滚动状态
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // This cast needs the LinearLayoutManager installed in onCreateView.
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                int itemCount = layoutManager.getItemCount();
                int lastItem = layoutManager.findLastVisibleItemPosition();
                // Fires when the last visible position is within the final four. With 20 items,
                // position 16 gives 21 > 20 and loads, while position 15 gives 20 > 20 and does
                // not. isLoading is cleared only in onRequestFailed or onRequestSucceed.
                if (!isLoading && lastItem + 5 > itemCount) {
                    isLoading = true;
                    loadNextPage();
                }
            }
        }
    };

    protected void onScrollStateChanged(int newState) {

    }

    private void setPullState(Result state) {
        // Only a pull that onPullRefresh started gets finished, so finishPull is not called twice
        // for one pull.
        if (isRefreshing) {
            isRefreshing = false;
            mPullLayout.topComponent.finishPull(state);
        }
    }

    public void executeRequest(HttpRequest request) {
        if (hasNetwork()) {
            startLoading();
            addRequest(request);
        } else {
            showEmptyOrError();
        }
    }

    protected boolean isRefreshing() {
        return isRefreshing;
    }

    protected int getScrollState() {
        return scrollState;
    }

    protected boolean isScrolling() {
        return scrollState != RecyclerView.SCROLL_STATE_IDLE;
    }

    protected void cancelRequests() {
    }

    protected void initHeader() {
    }

    protected abstract A createAdapter();

    public void initViewModel() {
    }

    public void loadNextPage() {
        // For example, with currentPage 2 and pageCount 3 it requests page 3; at 3 of 3 it does
        // nothing.
        if (currentPage < pageCount) {
            currentPage = currentPage + 1;
            // This placeholder row is removed later by showItems or by onRequestFailed.
            adapter.getItems().add(new ViewModelLoading());
            adapter.notifyDataSetChanged();
            loadPage(currentPage, false);
            AppLog.logDebug("loadMorePage", "" + currentPage);
        }
    }

    public void loadPage(int page, boolean clear) {
    }

    public void refresh() {
        currentPage = 1;
        // Passes clear false; the old rows are dropped later, in showItems, because currentPage is
        // now 1.
        refreshData(false);
    }

    public void refreshData(boolean clear) {
        loadPage(1, clear);
    }

    protected void loadInitialData() {
        refreshData(refreshOnStart);
    }

    /**
     * 加载和刷新失败
     */
    public void showEmptyOrError() {
        // When rows are already shown they stay, and only a toast appears; with no rows, the error
        // view is shown instead.
        if (adapter.getItems().size() > 0) {
            showToastMessage(AppContext.getNetworkErrorMessage());
        } else {
            mRecyclerView.showErrorView();
        }
    }

    @Override
    public void startRefresh() {
        adapter.clearItems();
        mRecyclerView.setEmptyImage(R.mipmap.bg_public);
        mRecyclerView.setEmptyTitle(R.string.nullPowerHint);
        mRecyclerView.showEmptyView();
    }

    @Override
    public void stopRefresh() {
        adapter.getItems().add(new ViewModelNoMore());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmpty() {
        adapter.clearItems();
        mRecyclerView.setEmptyTitle(R.string.hintNullList);
        mRecyclerView.setEmptyImage(R.mipmap.bg_public);
        mRecyclerView.showEmptyView();
    }

    @Override
    public void showItems(List items) {
        int goodsSize;
        // Page 1 replaces everything. On later pages the last row is removed before appending,
        // because it is the loading placeholder. For example, 10 rows plus the placeholder makes
        // 11, so index 10 is dropped and the new items follow.
        if (currentPage == 1) {
            adapter.clearItems();
        }
        goodsSize = adapter.getItems().size();
        if (goodsSize > 0 && currentPage > 1) {
            adapter.getItems().remove(goodsSize - 1);
        }
        adapter.addItems(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onPullRefresh(me.zongren.pullablelayout.Main.PullableComponent event) {
        // isRefreshing is set for a pull from any side, but only a TOP pull triggers refresh.
        isRefreshing = true;
        if (event.getSide() == Side.TOP) {
            if (StringUtils.isNetworkConnected(getContext())) {
                refresh();
            } else {
                showToastMessage(getString(R.string.net_work_connect_failed));
                setPullState(Result.FAILED);
            }
        }
    }

    @Override
    public void onPullMove(me.zongren.pullablelayout.Main.PullableComponent event, int movedDistance) {

    }

    @Override
    public void onPullCancel(me.zongren.pullablelayout.Main.PullableComponent event) {
        setPullState(Result.FAILED);
        this.isRefreshing = false;
        // Cancels every queued request, not only the refresh request.
        this.requestQueue.cancelAll();
    }

    protected abstract void handleSuccess(int i, String str);

    @Override
    protected final void onRequestFailed(int i, String str) {
        isLoading = false;
        setPullState(Result.FAILED);
        stopLoading();
        int size = adapter.getItems().size();
        // For example, if page 3 fails while the placeholder is last, the row is removed and
        // currentPage goes back to 2, so the next scroll asks for page 3 again.
        if (currentPage > 1 && size > 0 && adapter.getItems().get(size - 1) instanceof ViewModelLoading) {
            adapter.getItems().remove(size - 1);
            currentPage = currentPage - 1;
            adapter.notifyDataSetChanged();
        }
        showToastMessage(getString(R.string.requestFailed));
    }

    /**
     * Final, so that the loading flag, the pull header and the loading indicator are always reset
     * before a subclass sees the reply in handleSuccess.
     */
    @Override
    protected final void onRequestSucceed(int i, String str) {
        isLoading = false;
        setPullState(Result.SUCCEED);
        stopLoading();
        handleSuccess(i, str);
    }

    @Override
    public void showPageInfo(int currentPage, int pageCount) {
        this.currentPage = currentPage;
        this.pageCount = pageCount;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Reloads page 1 with clear true but leaves currentPage as it is.
        loadPage(1, true);
    }

    public void initData() {
    }

    public void initListeners() {
    }

    @Override
    public void showMessage(String message) {
        showToastMessage(message);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = super.onCreateView(layoutInflater, viewGroup, bundle);
        // It has to be a LinearLayoutManager, because scrollListener casts to that type.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mBackToTopView.attachTo(mRecyclerView, 0);
        // adapter is null until this line, so any method that touches it only works once the view
        // has been created.
        adapter = createAdapter();
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setEmptyViewClickListener(this);
        mRecyclerView.addOnScrollListener(scrollListener);
        mPullLayout.topComponent.setOnPullListener(this);
        adapter.setClickListener(this);
        initHeader();
        initListeners();
        initData();
        // Runs last, after the header, listeners and data hooks have set themselves up.
        loadInitialData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Does nothing by default; subclasses override it to drop their own requests.
        cancelRequests();
    }
}
