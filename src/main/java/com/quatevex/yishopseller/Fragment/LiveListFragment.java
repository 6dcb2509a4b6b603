/*
 * Shows a paged list of live items and returns the one the user taps to the caller. Pulling down
 * refreshes the list and scrolling to the bottom loads the next page, both through loadList with
 * the current pageNumber. Responses reach onRequestSucceed, and onListLoaded takes the page number
 * from the server, clears the adapter on page 1 and appends the items. Taps on the close icon or
 * on an item reach onClick; for an item, its LiveModel is put in the result Intent before the
 * fragment closes.
 */
package com.quatevex.yishopseller.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Adapter.LiveActivityListAdapter;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.ResponseModel.Live.LiveListModel;
import com.quatevex.yishopseller.ResponseModel.Live.LiveModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.View.CommonRecyclerViewChanage;
import com.quatevex.yishopseller.api2.ResponseDispatcher;
import com.quatevex.yishopseller.constant.ApiUrl;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.constant.ViewType;

import app.resource.common.http.HttpRequest;
import app.resource.common.util.StringUtils;

import me.zongren.pullablelayout.Constant.Side;
import me.zongren.pullablelayout.Constant.Result;
import me.zongren.pullablelayout.Listener.OnPullListener;

import me.zongren.pullablelayout.Main.PullableLayout;

public class LiveListFragment extends BaseFragment implements OnPullListener {
    @BindView(R.id.layout_data_list_pullLayout)
    protected PullableLayout mPullableLayout;
    @BindView(R.id.layout_data_list_recyclerView)
    protected CommonRecyclerViewChanage mRecyclerView;
    private LiveActivityListAdapter adapter;
    /**
     * pageNumber goes up by one when the list is scrolled to the bottom and is reset to 1 by a
     * pull on the top side. onListLoaded then overwrites it with the page the server reports.
     */
    private int pageNumber = 1;
    /**
     * Read from the host activity's intent and handed to the adapter as selectedId.
     */
    private String activityId="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.fragment_live_list;
        // The host activity's intent must carry extras; if the "activity_id" key is absent, the
        // value is null.
        activityId = getActivity().getIntent().getExtras().getString("activity_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        adapter = new LiveActivityListAdapter();
        // Item clicks go through adapter.clickListener into this fragment's onClick, which tells
        // them apart from the close icon by AppUtils.getViewState.
        adapter.clickListener = this;
        adapter.selectedId = activityId;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        mRecyclerView.setAdapter(adapter);
        //设置加载更多监听
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // More items load only when scrolling stops at the bottom edge, and pageNumber is
                // raised before the request. For example, with page 1 shown, reaching the end asks
                // for page 2.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (mRecyclerView.isReachEdge(Side.BOTTOM)) {
                        pageNumber++;
                        loadList();
                    }
                }
            }
        });
        // Pulls on the top component reach onPullRefresh, which reloads from page 1.
        mPullableLayout.topComponent.setOnPullListener(this);
        // The first page is requested as soon as the views exist.
        loadList();
        return view;
    }

    /**
     * 加载列表
     */
    private void loadList(){
        String url = ApiUrl.LIVE_LIST;
        // Every page uses the HTTP_REFRESH id, so onRequestSucceed routes first and later pages alike
        // to onListLoaded.
        HttpRequest httpRequest = new HttpRequest(url, HttpType.HTTP_REFRESH.getIndex());
        httpRequest.showLoading=false;
        // The page is sent under the form key page[cur_page], and the request shows no loading
        // indicator.
        httpRequest.add("page[cur_page]", pageNumber);
        addRequest(httpRequest);
    }

    @Override
    public void onPullRefresh(me.zongren.pullablelayout.Main.PullableComponent event) {
        // Only a pull on the top side refreshes; pulls from any other side are ignored here.
        if (event.getSide() == Side.TOP) {
            //重置页码
            pageNumber = 1;
            //加载数据
            loadList();
        }
    }

    @Override
    public void onPullCancel(me.zongren.pullablelayout.Main.PullableComponent event) {

    }

    @Override
    public void onPullMove(me.zongren.pullablelayout.Main.PullableComponent event, int fraction) {

    }

    @Override
    @OnClick({R.id.imageViewClose})
    public void onClick(View v) {
        if (v.getId() == R.id.imageViewClose) {
            closeFragment();
        }else if (AppUtils.getViewState(v) == ViewType.VIEW_TYPE_ITEM){
            LiveModel b = AppUtils.getTagExtra(v, LiveModel.class);

            Intent intent=new Intent();

            Bundle mBundle = new Bundle();
            mBundle.putSerializable("LiveInfo",b);
            intent.putExtras(mBundle);
            getActivity();
            setResult(Activity.RESULT_OK,intent);
            closeFragment();
        }

        // super.onClick runs after every branch, including after closeFragment.
        super.onClick(v);
    }

    @Override
    protected void onRequestSucceed(int requestId, String response) {
        // Only HTTP_REFRESH ids, which loadList uses for every page, go to onListLoaded; other ids
        // fall through to the base class.
        HttpType type = HttpType.fromOrdinal(requestId);
        if (type == HttpType.HTTP_REFRESH) {
            onListLoaded(response);
        } else {
            super.onRequestSucceed(requestId, response);
        }
    }

    /**
     * 收到了列表响应
     */
    private void onListLoaded(String response) {
        // The pull indicator is finished before the response is parsed, so it stops whatever the
        // response contains.
        mPullableLayout.topComponent.finishPull(Result.SUCCEED);
        ResponseDispatcher.parseAndDispatch(response, LiveListModel.class, new ResponseDispatcher.ResultCallback<LiveListModel>() {
            @Override
            public void onSuccess(LiveListModel responseModel) {
                // The server's cur_page replaces the local count. A page 1 response clears the
                // list first and any other page appends. For example, after a top pull, page 1
                // replaces the list, and the next bottom scroll asks for page 2 and adds it.
                pageNumber=responseModel.data.page.cur_page;
                if (pageNumber==1){
                    adapter.liveList.clear();
                }
                adapter.liveList.addAll(responseModel.data.list);
                adapter.notifyDataSetChanged();
                // The empty view, with the emptyList title and image, appears only when the list
                // is still empty after this page has been added.
                if(StringUtils.isEmpty(adapter.liveList)){
                    mRecyclerView.setEmptyTitle(R.string.emptyList);
                    mRecyclerView.setEmptyImage(R.mipmap.bg_public);
                    mRecyclerView.showEmptyView();
                }
            }
        }, true);
    }
}
