/*
 * Shows a paged list of message settings that can be switched on or off, with pull-to-refresh and
 * loading of more pages when the list is scrolled to the bottom. Each request is tagged with an
 * HttpType index, and onRequestSucceed routes each response by that tag to the refresh, load-more
 * or update handler. responseModel holds the loaded list and the current page, and refreshList
 * copies that list into the adapter. A switch change is applied to the item at once and then sent
 * to the server; a failed update flips the item back.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Adapter.MessageConfigAdapter;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.ResponseModel.ChangeMessageConfig.ResponseChangeMessageConfigModel;
import com.quatevex.yishopseller.ResponseModel.MessageConfig.ResponseMessageConfigItemModel;
import com.quatevex.yishopseller.ResponseModel.MessageConfig.ResponseMessageConfigModel;
import com.quatevex.yishopseller.ResponseModel.PageModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.ModelParser;
import com.quatevex.yishopseller.View.CommonRecyclerViewChanage;
import com.quatevex.yishopseller.constant.ApiUrl;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.constant.ViewType;
import com.yanzhenjie.nohttp.RequestMethod;

import app.resource.common.http.HttpRequest;
import app.resource.common.util.StringUtils;

import me.zongren.pullablelayout.Constant.Result;
import me.zongren.pullablelayout.Constant.Side;
import me.zongren.pullablelayout.Listener.OnPullListener;

import me.zongren.pullablelayout.Main.PullableComponent;
import me.zongren.pullablelayout.Main.PullableLayout;

public class MessageConfigFragment extends BaseFragment implements OnPullListener, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.layout_data_list_pullLayout)
    PullableLayout mPullableLayout;

    @BindView(R.id.layout_data_list_recyclerView)
    CommonRecyclerViewChanage mRecyclerView;

    /**
     * Loaded list and paging state. It is null until the first refresh succeeds, and while it is
     * null loadNextPage does nothing.
     */
    private ResponseMessageConfigModel responseModel;
    private MessageConfigAdapter adapter;
    /**
     * The item toggled most recently, kept so a failed update can flip it back. Only one item is
     * tracked at a time.
     */
    private ResponseMessageConfigItemModel updatingModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.adapter = new MessageConfigAdapter();
        // Click events from the adapter come back to onClick below.
        this.adapter.clickListener = this;

        this.layoutId = R.layout.layout_data_list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        this.mRecyclerView.setLayoutManager(layoutManager);
        this.mRecyclerView.setAdapter(this.adapter);
        this.mRecyclerView.addOnScrollListener(this.scrollListener);
        this.mPullableLayout.topComponent.setOnPullListener(this);
        // The first page is requested as soon as the view is set up.
        this.requestRefresh();

        return view;
    }

//    MARK RecyclerView Scroll Listener

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // Loading starts only once scrolling has stopped with the list at its bottom edge.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (mRecyclerView.isReachEdge(Side.BOTTOM)) {
                    loadNextPage();
                }
            }
        }
    };

//    MARK Network Request

    private void requestUpdate(String tpl_id) {
        HttpRequest httpRequest = new HttpRequest(ApiUrl.MESSAGE_CONFIG_UPDATE, HttpType.HTTP_UPDATE.getIndex());
        httpRequest.add("tpl_id", tpl_id);
        addRequest(httpRequest);
    }

    private void handleUpdateResult(String json) {
        ResponseChangeMessageConfigModel responseModel = ModelParser.parse(json, ResponseChangeMessageConfigModel.class);

        // Code 0 means the change was accepted. The item was already flipped in toggleOpen, so
        // only a redraw is needed.
        if (responseModel.code == 0) {
            this.showToastMessage("更新成功");
            this.adapter.notifyDataSetChanged();
        } else {
            this.showToastMessage("更新失败");
            if (this.updatingModel != null) {
                // Undoes the optimistic change: "1" goes back to "0", and any other value goes to
                // "1".
                this.updatingModel.is_open = "1".equals(this.updatingModel.is_open) ? "0" : "1";
                this.adapter.notifyDataSetChanged();
            }
        }
    }

    private void loadNextPage() {
        if (this.responseModel == null) {
            return;
        }
        PageModel page = this.responseModel.data.page;
        // Paging stops when page is null, which onPullRefresh sets, or when the last page is
        // loaded; for example, cur_page 3 of page_count 3 returns here.
        if (page == null || page.cur_page >= page.page_count) {
            return;
        }

        int nextPage = this.responseModel.data.page.cur_page + 1;
        // cur_page is advanced before the request, for example from 2 to 3, so the request carries
        // the new page. handleLoadMoreResult steps it back if the load fails. The page size reuses
        // the value from the last response.
        this.responseModel.data.page.cur_page = nextPage;
        HttpRequest httpRequest = new HttpRequest(ApiUrl.MESSAGE_CONFIG_LIST, HttpType.HTTP_LOAD_MORE.getIndex(), RequestMethod.GET);
        httpRequest.add("page[cur_page]", this.responseModel.data.page.cur_page);
        httpRequest.add("page[page_size]", this.responseModel.data.page.page_size);
        addRequest(httpRequest);
    }

    private void handleLoadMoreResult(String json) {
        ResponseMessageConfigModel responseModel = ModelParser.parse(json, ResponseMessageConfigModel.class);

        if (responseModel.code == 0) {
            // On success the page object from the response replaces the local one, and the new
            // items are appended after those already loaded.
            this.responseModel.data.page = responseModel.data.page;
            this.responseModel.data.list.addAll(responseModel.data.list);
            this.refreshList();
        } else if (this.responseModel.data.page != null) {
            // Rolls back the increment from loadNextPage, so the same page is requested again on
            // the next scroll to the bottom.
            this.responseModel.data.page.cur_page--;
        }
    }

    private void requestRefresh() {
        HttpRequest httpRequest = new HttpRequest(ApiUrl.MESSAGE_CONFIG_LIST, HttpType.HTTP_REFRESH.getIndex(), RequestMethod.GET);
        // A refresh always restarts at page 1 with 20 items per page.
        httpRequest.add("page[cur_page]", "1");
        httpRequest.add("page[page_size]", "20");
        addRequest(httpRequest);
    }

    private void handleRefreshResult(String json) {
        ResponseMessageConfigModel responseModel = ModelParser.parse(json, ResponseMessageConfigModel.class);

        if (responseModel.code == 0) {
            // A successful refresh replaces the whole list and paging state rather than merging
            // them.
            this.responseModel = responseModel;
            this.refreshList();
            mPullableLayout.topComponent.finishPull(Result.SUCCEED);
        } else if (responseModel.code == 403) {
            this.mRecyclerView.setEmptyImage(R.mipmap.bg_public);
            this.mRecyclerView.setEmptyTitle(R.string.nullPowerHint);
            this.mRecyclerView.showEmptyView();
            mPullableLayout.topComponent.finishPull(Result.FAILED);
        } else {
            mPullableLayout.topComponent.finishPull(Result.FAILED);
        }
    }

    private void refreshList() {
        // Clears and refills the adapter from responseModel, so adapter.models matches
        // responseModel.data.list item for item and in the same order.
        this.adapter.models.clear();
        this.adapter.models.addAll(this.responseModel.data.list);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRequestStart(int tag) {
        super.onRequestStart(tag);
    }

    @Override
    protected void onRequestSucceed(int tag, String json) {
        // The tag is the HttpType index given when the request was built. Tags this class does not
        // handle go to the base class.
        switch (HttpType.fromOrdinal(tag)) {
            case HTTP_REFRESH:
                this.handleRefreshResult(json);
                break;
            case HTTP_LOAD_MORE:
                this.handleLoadMoreResult(json);
                break;
            case HTTP_UPDATE:
                this.handleUpdateResult(json);
                break;
            default:
                super.onRequestSucceed(tag, json);
                break;
        }
    }

//    MARK Event Handler

    private void toggleOpen(int position, String is_open) {
        // The position comes from adapter.models but indexes responseModel.data.list; refreshList
        // keeps both in the same order. For example, is_open "1" becomes "0" here, before the
        // request is sent.
        ResponseMessageConfigItemModel model = this.responseModel.data.list.get(position);
        if (is_open.equals("1")) {
            model.is_open = "0";
        } else {
            model.is_open = "1";
        }

        this.updatingModel = model;
        this.requestUpdate(model.id);
    }

//    MARK Listener

    @Override
    public void onPullCancel(PullableComponent component) {

    }

    @Override
    public void onPullRefresh(PullableComponent component) {
        if (this.responseModel != null) {
            // Clearing page blocks loadNextPage until the refresh response brings a new page.
            this.responseModel.data.page = null;
        }
        this.requestRefresh();
    }

    @Override
    public void onPullMove(PullableComponent component, int distance) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean is_open) {
        AppUtils.getViewState(buttonView);
        ViewType viewState = ViewType.VIEW_TYPE_TOGGLE;
    }

    @Override
    public void onClick(View view) {
        ViewType viewState = AppUtils.getViewState(view);
        int position = StringUtils.getPosition(view);

        // Only views tagged VIEW_TYPE_TOGGLE flip a setting, and the position stored on the view
        // picks the item. Any other click goes to the base class.
        if (viewState == ViewType.VIEW_TYPE_TOGGLE) {
            this.toggleOpen(position, this.adapter.models.get(position).is_open);
        } else {
            super.onClick(view);
        }
    }
}
