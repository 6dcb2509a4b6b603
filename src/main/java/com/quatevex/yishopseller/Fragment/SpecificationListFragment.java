/*
 * Shows the specifications available to a product, each with its attributes, in a flow layout, and
 * lets the seller check them before choosing values. On view creation, the list comes from specs
 * cached in SkuSpecManager. When none are cached, it comes from a network request keyed by the ID
 * passed in the arguments. A successful reply is parsed, stored back in SkuSpecManager, merged
 * with earlier check states and shown. Row taps and the confirm button both reach onClick, which
 * tells them apart by view type. A refresh-close event closes the fragment.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;

import com.android.yzkj.business.R;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.yishopseller.View.YSOStoreRegionListFlowLayoutManager;
import com.quatevex.yishopseller.Activity.SpecificationAttributeActivity;
import com.quatevex.yishopseller.Adapter.SpecificationListAdapter2;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.ResponseModel.Specification.ModelSpecification;
import com.quatevex.yishopseller.ResponseModel.Specification.SpecificationInfoModel;
import com.quatevex.yishopseller.Util.AppLog;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.api.GoodsRequestFactory;
import com.quatevex.yishopseller.api2.GoodsApi;
import com.quatevex.yishopseller.button.AppContext;
import com.quatevex.yishopseller.button.SkuSpecManager;
import com.quatevex.yishopseller.callback.ResultCallback;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.view.BaseView;

import app.resource.event.EventMessage;
import app.resource.common.http.HttpRequest;
import app.resource.common.util.StringUtils;

import java.util.List;

/**
 * @description SKU规格信息列表，以及规格的增加
 */
public class SpecificationListFragment extends BaseFragment implements BaseView {

    @BindView(R.id.commonRecyclerView)
    CommonRecyclerView mRecyclerView;

    @BindView(R.id.button)
    Button mConfirmButton;

    /**
     * Parses specification responses, while presenter builds the requests.
     */
    private GoodsApi configManager;
    private SpecificationListAdapter2 adapter;

    // 网络请求配置对象
    private GoodsRequestFactory presenter;

    //规格ID
    private String specificationId;

    //处理规格信息
    private void loadSpecifications(String content) {
        // The raw body from onRequestSucceed goes to handleSpecification, which reports either an
        // error message, shown as a toast, or the parsed model.
        configManager.handleSpecification(content, new ResultCallback<ModelSpecification>() {

            @Override
            public void onError(String message) {
                showToastMessage(message);
            }

            @Override
            public void onSuccess(ModelSpecification model) {
                // A null or empty data list shows the empty view and leaves SkuSpecManager
                // untouched.
                if (StringUtils.isEmpty(model.data) || model.data.size() <= 0) {

                    //显示空数据布局
                    mRecyclerView.setEmptyTitle(R.string.emptyList);
                    mRecyclerView.setEmptyImage(R.mipmap.bg_public);
                    mRecyclerView.showEmptyView();
                } else {
                    //将规格信息注入到SKU当中
                    SkuSpecManager.setSpecInfos(model.data);

                    //合并最新的勾选状态
                    List<SpecificationInfoModel> specInfos = SkuSpecManager.mergeCheckedState(model.data);

                    //优先取出合并后的数据
                    if (!StringUtils.isEmpty(specInfos) && specInfos.size() > 0) {
                        // Unlike the cached path in onCreateView, this path does not clear the
                        // adapter's items before adding.
                        adapter.addItems(specInfos);
                    } else {
                        // Fallback when the merge yields nothing: the parsed list is shown with
                        // the check states the server sent.
                        adapter.addItems(model.data);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    //进入规格属性（值选择）
    private void goToAttributes() {
        // The returned count is only logged; the attribute screen opens even when it is zero.
        int selectedAttrsCount = SkuSpecManager.selectCheckedSpecs(adapter.getItems());

        //记录选择的规格数量
        AppLog.logDebug("选择的规格数量", selectedAttrsCount + "");

        //开启属性选择的窗口
        openActivity(SpecificationAttributeActivity.class);
    }

    //切换 checked 状态
    private void toggleChecked(int index) {
        SpecificationInfoModel model = (SpecificationInfoModel) adapter.getItems().get(index);
        // is_checked is a string flag: "1" flips to "0", and any other value flips to "1".
        if (model.is_checked.equals("1")) {
            model.is_checked = "0";
        } else {
            model.is_checked = "1";
        }

        // 清除已勾选的属性
        if (!StringUtils.isEmpty(model.attrs) && model.attrs.size() > 0) {
            for (int i = 0, size = model.attrs.size(); i < size; i++) {
                model.attrs.get(i).isChecked = false;
            }
        }

        // Only the toggled row is rebound.
        adapter.notifyItemChanged(index);
    }

    //读取传入参数
    private void readArguments() {
        Bundle bundle = getArguments();
        // When the arguments are missing or empty, specificationId stays null and loadData sends
        // it as is.
        if (AppUtils.isEmptyObject(bundle) || bundle.isEmpty()) return;

        //规格定义ID
        specificationId = bundle.getString(ParamKey.KEY_ID.getKeyName());
    }

    //执行网络请求
    public void executeRequest(HttpRequest request) {
        // Without a network the request is dropped, not queued, and showEmptyState decides how to
        // report it.
        if (hasNetwork()) {
            addRequest(request);
        } else {
            showEmptyState();
        }
    }

    //加载网络数据
    public void loadData(boolean animation) {
        executeRequest(presenter.getSpecificationList(specificationId, animation));
    }

    //无网络处理
    public void showEmptyState() {
        // Rows already on screen are kept and only a toast is shown; the full-list error view
        // appears only when there is nothing to show.
        if (adapter.getItems().size() > 0) {
            showToastMessage(AppContext.getNetworkErrorMessage());
        } else {
            mRecyclerView.showErrorView();
        }
    }

    @Override
    protected void onRequestFailed(int type, String message) {
        super.onRequestFailed(type, message);
        // Every failed request type gets the same generic toast after the base handling.
        showToastMessage(AppContext.getRequestErrorMessage());
    }

    @Override
    protected void onRequestSucceed(int type, String content) {
        HttpType requestType = HttpType.fromOrdinal(type);
        // Only the specification list response is handled; other request types are ignored here.
        if (requestType == HttpType.HTTP_GOODS_SPECIFICATION) {
            loadSpecifications(content);
        }
    }

    @Override
    public void onReload() {
        super.onReload();
        // Reloading always goes to the network, even when SkuSpecManager holds cached specs.
        loadData(true);
    }

    /**
     * 点击事件，按视图类型处理，并取出点击的位置
     */
    @Override
    public void onClick(View v) {
        // The view type and position are both taken from the clicked view; for the confirm button,
        // tagged in onCreateView, the position is not used.
        ViewType viewState = AppUtils.getViewState(v);
        int index = StringUtils.getPosition(v);
        switch (viewState) {
            case VIEW_TYPE_SPECIFICATION:
                toggleChecked(index);
                break;
            case VIEW_TYPE_CONFIRM:
                goToAttributes();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.layout_rc_with_button;
        // Created once per fragment instance, so the adapter outlives view recreation.
        adapter = new SpecificationListAdapter2();
        presenter = GoodsRequestFactory.getInstance();
        configManager = GoodsApi.getInstance();
        // Arguments are read here so specificationId is set before onCreateView can start a
        // request.
        readArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        //RecyclerView 初始化
        YSOStoreRegionListFlowLayoutManager manager = new YSOStoreRegionListFlowLayoutManager(true);

        //控件与适配器的绑定
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);

        // This fragment is the one click listener for the empty view, the adapter rows and the
        // confirm button, so onClick must route by view type.
        mRecyclerView.setEmptyViewClickListener(this);
        adapter.setClickListener(this);
        mConfirmButton.setOnClickListener(this);
        AppUtils.setViewState(mConfirmButton, ViewType.VIEW_TYPE_CONFIRM);
        //优先获取缓存数据呈现
        List<SpecificationInfoModel> specInfos = SkuSpecManager.getSpecInfos();
        // Cached specs take priority over the network. Clearing first drops rows the adapter, made
        // once in onCreate, still holds from an earlier view.
        if (!StringUtils.isEmpty(specInfos) && specInfos.size() > 0) {
            adapter.getItems().clear();
            adapter.addItems(specInfos);
            adapter.notifyDataSetChanged();
        } else {
            //网络请求
            loadData(true);
        }
        return view;
    }

    @Override
    public void onEvent(EventMessage event) {
        super.onEvent(event);

        // Only EVENT_REFRESH_CLOSE is acted on. The goods-info refresh posted by
        // SpecificationEditFragment has a different type and does not close this list.
        if (EventType.fromOrdinal(event.getType()) == EventType.EVENT_REFRESH_CLOSE) {
            closeFragment();
        }
    }

}
