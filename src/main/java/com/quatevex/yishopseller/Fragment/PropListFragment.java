/*
 * Shows the store's product properties in a flow-style list, lets the seller tick them, and passes
 * the ticked set on to the property-value page. Items come from PropCache when it already holds
 * any; otherwise a list request is made, and its response fills both the cache and the adapter.
 * The adapter's item list and PropCache are shared state, and an EVENT_REFRESH_PROP_LIST event
 * empties both before reloading. The empty view and the menu both open the add-property page. The
 * confirm button writes the ticks back to PropCache and opens PropValueListFragment, and an
 * EVENT_REFRESH_CLOSE event finishes the host activity.
 */
package com.quatevex.yishopseller.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.android.yzkj.business.R;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.yishopseller.View.YSOStoreRegionListFlowLayoutManager;
import com.quatevex.yishopseller.Adapter.SpecificationListAdapter3;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.ResponseModel.Prop.PropListItemModel;
import com.quatevex.yishopseller.ResponseModel.Prop.PropListModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.Navigator;
import com.quatevex.yishopseller.api.GoodsRequestFactory;
import com.quatevex.yishopseller.api2.ResponseDispatcher;
import com.quatevex.yishopseller.button.AppContext;
import com.quatevex.yishopseller.button.PropCache;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.view.BaseView;

import app.resource.event.EventMessage;
import app.resource.common.http.HttpRequest;
import app.resource.common.util.StringUtils;

import java.util.List;

public class PropListFragment extends BaseFragment implements BaseView {
    @BindView(R.id.commonRecyclerView)
    CommonRecyclerView mRecyclerView;
    @BindView(R.id.button)
    Button mConfirmButton;


    /**
     * Created once in onCreate, before onCreateView binds it to the list; its item list is what
     * the click handlers index into by position.
     */
    private SpecificationListAdapter3 propListAdapter;
    private GoodsRequestFactory propRepository;

    /**
     * 有网络请求
     */
    public void requestIfNeeded(HttpRequest httpRequest) {
        // The request is queued only when there is a network; offline, nothing is sent and
        // checkListState chooses how to report it.
        if (hasNetwork()) {
            addRequest(httpRequest);
        } else {
            checkListState();
        }
    }

    @Override
    public void onEmptyButtonClick() {
        openAddPropPage();
    }

    public void checkListState() {
        // When items are already shown, a full-screen error would hide them, so only a toast
        // appears; with zero items the recycler's error view replaces the list.
        if (propListAdapter.getItems().size() > 0) {
            showToastMessage(AppContext.getNetworkErrorMessage());
        } else {
            mRecyclerView.showErrorView();
        }
    }

    /**
     * 读取所有属性
     */
    public void loadProps(boolean showDialog) {
        // Fetches the whole property list; the response comes back through onRequestSucceed, which
        // only acts on HTTP_LIST.
        requestIfNeeded(propRepository.getAllList());
    }

    @Override
    protected void onRequestFailed(int requestType, String errorMessage) {
        super.onRequestFailed(requestType, errorMessage);
        // The generic request-error toast is added after the base class has handled the failure.
        showToastMessage(AppContext.getRequestErrorMessage());
    }

    @Override
    public void onReload() {
        super.onReload();
        // Reloading from the error or empty view reruns the full-list request.
        loadProps(true);
    }

    @Override
    protected void onRequestSucceed(int requestType, String responseString) {
        // Other request types are ignored here and are not passed on to super.
        if (HttpType.fromOrdinal(requestType) == HttpType.HTTP_LIST) {
            handlePropListResponse(responseString);
        }
    }

    private void handlePropListResponse(String responseString) {
        ResponseDispatcher.parse(responseString, PropListModel.class, new ResponseDispatcher.ResultCallback<PropListModel>() {
            @Override
            public void onSuccess(PropListModel propListModel) {
                // An empty result switches to a full-size linear layout so the empty view fills
                // the screen, and its button leads to onEmptyButtonClick. The confirm button is
                // hidden because there is nothing to confirm.
                if (StringUtils.isEmpty(propListModel.data)) {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    mRecyclerView.setLayoutParams(layoutParams);
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    mRecyclerView.setEmptyTitle(R.string.nullPropListHint);
                    mRecyclerView.setEmptyImage(R.mipmap.bg_public);
                    mRecyclerView.setEmptyButton(R.string.addPropItem);
                    mRecyclerView.showEmptyView();
                    mConfirmButton.setVisibility(View.GONE);
                } else {
                    // Restores the flow layout, which the empty branch may have replaced with a
                    // linear one.
                    mRecyclerView.setLayoutManager(new YSOStoreRegionListFlowLayoutManager(true));
                    // 更新缓存
                    PropCache.addPropListItems(propListModel.data);
                    // 更新选中状态
                    PropCache.setCheckedPropIds(PropCache.getCheckedPropIds());
                    // Items are appended, not replaced; the adapter is emptied beforehand only by
                    // the refresh event in onEvent.
                    propListAdapter.getItems().addAll(PropCache.getPropListItems());
                    propListAdapter.notifyDataSetChanged();
                    mConfirmButton.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    @Override
    public void onClick(View view) {
        // The stored view type tells which control was clicked, and the stored position gives the
        // adapter index; the confirm button is given VIEW_TYPE_CONFIRM in onCreateView.
        ViewType viewType = AppUtils.getViewState(view);
        int position = StringUtils.getPosition(view);
        switch (viewType) {
            case VIEW_TYPE_ITEM:
                toggleItemChecked(position);
                break;
            case VIEW_TYPE_CONFIRM:
                openSpecialPropPage();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // layoutId is set here so it is already in place when onCreateView calls the base class.
        layoutId = R.layout.layout_rc_with_button;
        propListAdapter = new SpecificationListAdapter3();
        propRepository = GoodsRequestFactory.getInstance();
        // Without this, onCreateOptionsMenu is not called and the add-property menu item never
        // appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_add_prop, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_add:
                openAddPropPage();
                break;
        }
        // The add item is handled above and still falls through to the base handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base call comes first: it returns the root view, and the bound fields used on the
        // following lines are only available after it.
        View mView = super.onCreateView(inflater, container, savedInstanceState);
        mRecyclerView.setLayoutManager(new YSOStoreRegionListFlowLayoutManager(true));
        mRecyclerView.setAdapter(propListAdapter);
        mRecyclerView.setEmptyViewClickListener(this);
        propListAdapter.setClickListener(this);
        mConfirmButton.setOnClickListener(this);
        AppUtils.setViewState(mConfirmButton, ViewType.VIEW_TYPE_CONFIRM);

        List<PropListItemModel> propListItemModels = PropCache.getPropListItems();
        // A non-empty cache is shown without any request and replaces whatever the adapter held;
        // only an empty cache triggers loadProps.
        if (!StringUtils.isEmpty(propListItemModels) && propListItemModels.size() > 0) {
            propListAdapter.getItems().clear();
            propListAdapter.getItems().addAll(propListItemModels);
            propListAdapter.notifyDataSetChanged();
        } else {
            loadProps(true);
        }

        return mView;
    }

    /**
     * 打开特殊属性页
     */
    private void openSpecialPropPage() {
        // Writes the adapter's current ticks back to PropCache before navigating, because
        // PropValueListFragment reads the checked items from the cache and not from the bundle.
        PropCache.refreshCheckedProps(propListAdapter.getItems());
        Bundle bundle = new Bundle();
        bundle.putString(ParamKey.KEY_TITLE.getKeyName(), "特殊属性");
        Navigator.startShellActivityWithBundle(getActivity(), PropValueListFragment.class, bundle);
    }

    /**
     * 切换属性选中状态
     */
    private void toggleItemChecked(int clickPosition) {
        // Any is_checked value other than "1" becomes "1", and "1" becomes "0"; only that row is
        // redrawn.
        PropListItemModel itemModel = (PropListItemModel) propListAdapter.getItems().get(clickPosition);
        if (itemModel.is_checked.equals("1")) {
            itemModel.is_checked = "0";
        } else {
            itemModel.is_checked = "1";
        }
        propListAdapter.notifyItemChanged(clickPosition);
    }

    /**
     * 打开添加属性页
     */
    private void openAddPropPage() {
        Bundle bundle = new Bundle();
        bundle.putString(ParamKey.KEY_TITLE.getKeyName(), "添加属性");
        Navigator.startShellActivityWithBundle(getActivity(), PropItemAddFragment.class, bundle);
    }

    @Override
    public void onEvent(EventMessage event) {
        super.onEvent(event);
        // Close finishes the host activity. Refresh clears both the adapter and the cached list
        // first, so the append in handlePropListResponse starts from empty.
        if (EventType.fromOrdinal(event.getType()) == EventType.EVENT_REFRESH_CLOSE) {
            Activity activity = getActivity();
            activity.finish();
        } else if (EventType.fromOrdinal(event.getType()) == EventType.EVENT_REFRESH_PROP_LIST) {
            propListAdapter.getItems().clear();
            PropCache.getPropListItems().clear();
            this.loadProps(false);
        }
    }
}
