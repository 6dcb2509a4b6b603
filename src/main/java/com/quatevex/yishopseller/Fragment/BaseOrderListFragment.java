/*
 * Base for order list screens that page order data from an OrderPresenter into an OrderAdapter and
 * react to list clicks and bus events. onCreate sets the list layout, reads status, the alarm flag
 * and the search key from the arguments, and calls the initViews hook; initData then attaches the
 * fragment to the presenter. Every page load passes those values, plus the static filter held by
 * OrderListActivityNew, to the subclass's requestOrderList, so one filter change reaches every
 * list fragment that reloads. Subclasses supply requestOrderList and afterLoad and may override
 * initViews, onItemClick and onMoreClick.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Activity.OrderListActivityNew;
import com.quatevex.yishopseller.Adapter.OrderAdapter;
import com.quatevex.yishopseller.ResponseModel.Order.OrderFilterData;
import com.quatevex.yishopseller.Util.AppLog;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.Navigator;
import com.quatevex.yishopseller.View.CommonRecyclerViewChanage;
import com.quatevex.yishopseller.callback.ListCallback;
import com.quatevex.yishopseller.callback.ProgressCallback;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.presenter.OrderPresenter;
import com.quatevex.yishopseller.view.OrderListView;

import app.resource.event.EventMessage;
import app.resource.common.util.StringUtils;

import java.util.List;

public abstract class BaseOrderListFragment extends BasePresenterListFragment<OrderAdapter, OrderPresenter> implements OrderListView, ProgressCallback {

    @BindView(R.id.layout_data_list_recyclerView)
    protected CommonRecyclerViewChanage commonRecyclerViewChanage;

    protected String status; //订单状态

    protected boolean alarm; //消息通知提醒

    protected String searchKey; //搜索关键字

    /**
     * Optional receiver for the tab titles from showStatusTabs; while it is null, the titles are
     * dropped without notice.
     */
    private ListCallback tabTitleListener;

    @Override
    protected OrderAdapter createAdapter() {
        return new OrderAdapter();
    }

    /**
     * 请求列表数据
     * @param curPage
     * @param status
     * @param searchKey
     * @param showLoading
     */
    protected abstract void requestOrderList(int curPage, String status, String searchKey, boolean showLoading, OrderFilterData filterData);

    @Override
    public void initViewModel() {
        Bundle bundle = getArguments();
        // With no arguments, or an empty bundle, status, alarm and searchKey keep their defaults
        // of null, false and null.
        if (!AppUtils.isEmptyObject(bundle) && !bundle.isEmpty()) {
            status = bundle.getString(ParamKey.KEY_STATUS.getKeyName());
            alarm = bundle.getBoolean(ParamKey.KEY_ALARM.getKeyName());
            searchKey = bundle.getString(ParamKey.KEY_SEARCH_KEY.getKeyName());
            bundle.getBoolean(ParamKey.KEY_BOOLEAN.getKeyName());
        }
    }

    /**
     * 应用筛选条件
     * @param data
     */
    private void applyFilterData(String data) {
        try {
            // The parsed filter replaces the static OrderListActivityNew.filterData shared by all
            // list fragments. If parsing throws, the refresh inside the try is skipped too and the
            // previous filter stays in place.
            OrderListActivityNew.filterData = JSON.parseObject(data, OrderFilterData.class);
            refreshData(true);
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.logMessage("获取筛选时间失败");
        }
    }

    @Override
    public void initData() {
        presenter.setView(this);
    }

    @Override
    public void onProgress(String url) {
        // Treats the reported string as an image URL and passes it, with the host activity, to
        // Navigator.viewOriginalImage.
        Navigator.viewOriginalImage(getActivity(), url);
    }

    @Override
    public void loadPage(int curPage, boolean showLoding) {
        // afterLoad is called as soon as requestOrderList returns, for every page, refreshes
        // included.
        requestOrderList(curPage, status, searchKey, showLoding, OrderListActivityNew.filterData);
        afterLoad();
    }

    protected abstract void afterLoad();

    /**
     * Called from onCreate, which comes before the fragment's view is created, so an initViews
     * override runs before any bound view exists.
     */
    protected void initData2() {
        initViews();
    }

    /**
     * 初始化view
     */
    protected void initViews() {

    }

    @Override
    public void showGoodsImages(String goodsId, List<String> imagesUrl) {

    }


    @Override
    public void showStatusTabs(List<String>  tabTitles) {
        // Only a non-empty list is forwarded; null or empty input is logged and the listener is
        // not called.
        if (!StringUtils.isEmpty(tabTitles) && tabTitles.size() > 0) {
            if (!AppUtils.isEmptyObject(tabTitleListener)) {
                tabTitleListener.onList(tabTitles);
            }
        } else {
            AppLog.logMessage("刷新TabLayoutTitle数据失败");
        }
    }

    public void setTabTitleListener(ListCallback tabTitleListener) {
        this.tabTitleListener = tabTitleListener;
    }

    @Override
    public void showAttachments(String orderId, List<String> attachments) {

    }

    @Override
    public void openPageWithData(Class<?> clz, Object data) {

    }

    /**
     * 处理列表item被点击时的事件
     * @param view
     */
    @Override
    public final void onClick(View view) {
        // onClick is final: subclasses react through onItemClick and onMoreClick. Clicks are
        // dropped while getScrollState() is 2 and when AppUtils reports a fast click.
        if (getScrollState() == 2) {
            return;
        }
        if (AppUtils.isFastClick()) {
            return;
        }

        ViewType viewType = AppUtils.getViewState(view);
        // The element kind and the row position are both read from the clicked view; a more
        // element goes to onMoreClick together with the view, and anything else goes to
        // onItemClick.
        int position = StringUtils.getPosition(view);

        if (viewType == ViewType.VIEW_TYPE_MORE) {
            onMoreClick(viewType, view, position);
        } else {
            onItemClick(viewType, position);
        }
    }

    /**
     * 列表元素点击
     * @param viewType
     * @param position
     */
    protected void onItemClick(ViewType viewType, int position) {

    }

    /**
     * 列表元线>>>>>更多>>>>>点击
     * @param viewType
     * @param view
     * @param position
     */
    protected void onMoreClick(ViewType viewType, View view, int position) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // layoutId is set before the view is created, and the arguments are read before initData2
        // so that initViews can use status, alarm and searchKey.
        layoutId = R.layout.layout_data_list;
        initViewModel();
        initData2();
    }

    @Override
    public void onEvent(EventMessage em) {
        // A refresh event without data reloads with the current filter; with data, the data is
        // first parsed as an OrderFilterData JSON object. The permission event calls startRefresh
        // instead, and all other event types are ignored.
        switch (EventType.fromOrdinal(em.getType())) {
            case EVENT_REFRESH_ORDER_LIST://订单列表
                if (StringUtils.isEmpty(em.getData())) {
                    refreshData(true);
                } else {
                    applyFilterData(em.getData());
                }
                break;
            case EVENT_PERMISSION_ORDER_LIST://权限设置
                startRefresh();
                break;
            default:
                break;
        }
    }
}
