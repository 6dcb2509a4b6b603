/*
 * Builds the value-picking page for the properties ticked earlier. It shows PropCache's value
 * items when present; otherwise it requests each checked property's values and fills the list once
 * the cached show count matches the checked count. The adapter holds one flat list in which a
 * PropListItemModel header is followed by that property's PropValueListItemModel rows. Clicks
 * toggle a value, delete a header together with its values, or confirm. Confirming regroups the
 * checked values per header on a background task and stores the groups and ids in PropCache, then
 * closes the page and posts two refresh events.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.android.yzkj.business.R;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.yishopseller.View.YSOStoreRegionListFlowLayoutManager;
import com.quatevex.yishopseller.Adapter.AttributeAdapter;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.ResponseModel.Prop.PropListItemModel;
import com.quatevex.yishopseller.ResponseModel.Prop.PropShowModel;
import com.quatevex.yishopseller.ResponseModel.Prop.PropValueListItemModel;
import com.quatevex.yishopseller.ResponseModel.Prop.PropValueListModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.api.GoodsRequestFactory;
import com.quatevex.yishopseller.api2.ResponseDispatcher;
import com.quatevex.yishopseller.button.EventPoster;
import com.quatevex.yishopseller.button.PropCache;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.constant.ViewType;
import app.resource.common.util.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PropValueListFragment extends BaseFragment {
    @BindView(R.id.commonRecyclerView)
    CommonRecyclerView mRecyclerView;
    @BindView(R.id.button)
    Button confirmButton;


    /**
     * Its item list mixes header and value objects, so every consumer either checks types with
     * instanceof or casts according to the clicked row.
     */
    private AttributeAdapter attributeAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.layout_rc_with_button;
        attributeAdapter = new AttributeAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = super.onCreateView(inflater, container, savedInstanceState);
        mRecyclerView.setLayoutManager(new YSOStoreRegionListFlowLayoutManager(true));
        mRecyclerView.setAdapter(attributeAdapter);
        attributeAdapter.setClickListener(this);
        confirmButton.setOnClickListener(this);
        AppUtils.setViewState(confirmButton, ViewType.VIEW_TYPE_CONFIRM);
        loadValueList();
        return mView;
    }

    @Override
    protected void onRequestSucceed(int requestType, String responseString) {
        switch (HttpType.fromOrdinal(requestType)) {
            // One response arrives per checked property, and buildPropShows consumes each one. The
            // adapter is refilled from getPropValueItems only when the show count equals the
            // checked-property count; until then a response leaves the list unchanged.
            case HTTP_SELECTED_LIST:
                ResponseDispatcher.parse(responseString, PropValueListModel.class, new ResponseDispatcher.ResultCallback<PropValueListModel>() {
                    @Override
                    public void onSuccess(PropValueListModel propValueListModel) {
                        PropCache.buildPropShows(propValueListModel.data);
                        if (PropCache.getPropShows().size() == PropCache.getCheckedPropItems().size()) {
                            attributeAdapter.getItems().clear();
                            attributeAdapter.addItems(PropCache.getPropValueItems());
                            attributeAdapter.notifyDataSetChanged();
                        }
                    }
                });
                break;
            default:
                // Other types go to the base class handling.
                super.onRequestSucceed(requestType, responseString);
        }
    }

    @Override
    public void onClick(View view) {
        ViewType viewType = AppUtils.getViewState(view);
        // position is the adapter index of the clicked row; the view type decides which action
        // reads it.
        int position = StringUtils.getPosition(view);
        switch (viewType) {
            case VIEW_TYPE_ITEM:
                toggleValueChecked(position);
                break;
            case VIEW_TYPE_DELETE:
                deleteItem(position);
                break;
            case VIEW_TYPE_CONFIRM:
                saveSelectedValues();
                break;
        }
    }

    private void saveSelectedValues() {
        // onPreExecute shows the loading dialog, doInBackground does the grouping, and
        // onPostExecute dismisses the dialog, closes the page and posts the events.
        new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(Void... voids) {
                // Shows are rebuilt from scratch on every confirm; if nothing is checked they stay
                // empty.
                PropCache.getPropShows().clear();
                List<String> selectedValueIds = new ArrayList<>();
                List<String> selectedPropIds = new ArrayList<>();
                PropShowModel propShowModel = new PropShowModel();

                // Each header starts a new group, and each checked value after it joins that
                // group. Example: header A with a1 checked and a2 not, then header B with b1 not
                // checked. A is pushed when B's header arrives, B is never pushed, selectedPropIds
                // ends as [A, B] and selectedValueIds as [a1].
                for (int i = 0; i < attributeAdapter.getItems().size(); i++) {
                    Object item = attributeAdapter.getItems().get(i);

                    if (item instanceof PropListItemModel) {
                        // The previous group is stored only if it got at least one checked value;
                        // a header with none is left out of the shows, but its id is still added
                        // to selectedPropIds.
                        if (propShowModel.prop_value_list != null && propShowModel.prop_value_list.size() > 0) {
                            PropCache.getPropShows().add(propShowModel);
                            propShowModel = new PropShowModel();
                        }
                        PropListItemModel propListItemModel = (PropListItemModel) item;
                        propShowModel.prop_name = propListItemModel.prop_name;
                        propShowModel.prop_id = propListItemModel.prop_id;
                        propShowModel.prop_value_list = new ArrayList<>();
                        propShowModel.prop_value_id_list = new ArrayList<>();
                        selectedPropIds.add(propListItemModel.prop_id);
                    } else if (item instanceof PropValueListItemModel) {
                        PropValueListItemModel propValueListItemModel = (PropValueListItemModel) item;
                        if (propValueListItemModel.isChecked) {
                            selectedValueIds.add(propValueListItemModel.prop_vid);
                            propShowModel.prop_value_list.add(propValueListItemModel.prop_vname);
                            propShowModel.prop_value_id_list.add(propValueListItemModel.prop_vid);
                        }
                    }
                }

                // With no checked value at all, the cached value ids and prop ids keep their old
                // contents; only the shows were cleared.
                if (selectedValueIds.size() > 0) {
                    if (PropCache.getCheckedPropValueIds() != null) {
                        PropCache.getCheckedPropValueIds().clear();
                    }
                    PropCache.setCheckedPropValueIds(selectedValueIds);
                    PropCache.setCheckedPropIds(selectedPropIds);
                    // The last group has no following header to push it, so it is added here under
                    // the same non-empty rule.
                    if (propShowModel.prop_value_list != null && propShowModel.prop_value_list.size() > 0) {
                        PropCache.getPropShows().add(propShowModel);
                    }
                }

                return true;
            }

            @Override
            protected void onPostExecute(Boolean success) {
                super.onPostExecute(success);
                // doInBackground always returns true, so these steps run after every confirm.
                loadingDialog.dismiss();
                closeFragment();
                EventPoster.postRefreshClose();
                EventPoster.postRefreshGoodsShowPropValue();
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingDialog.show();
            }

        }.execute();
    }

    /**
     * 删除
     */
    private void deleteItem(int position) {
        // Positions outside the adapter's list are ignored.
        if (AppUtils.isIndexOutOfBounds(position, attributeAdapter.getItems())) {
            return;
        }
        // The clicked row is cast to a header. The loop then removes that header and every value
        // row with the same prop_id, using iterator.remove so the list can shrink during the walk.
        PropListItemModel propListItemModel = (PropListItemModel) attributeAdapter.getItems().get(position);
        Iterator<Object> iterator = attributeAdapter.getItems().iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (item instanceof PropListItemModel) {
                PropListItemModel checkedPropListItem = (PropListItemModel) item;
                if (checkedPropListItem.prop_id.equals(propListItemModel.prop_id)) {
                    iterator.remove();
                }
            } else if (item instanceof PropValueListItemModel) {
                PropValueListItemModel checkedValueListItem = (PropValueListItemModel) item;
                if (checkedValueListItem.prop_id.equals(propListItemModel.prop_id)) {
                    iterator.remove();
                }
            }
        }

        attributeAdapter.notifyDataSetChanged();

        // Once the last group is gone, the layout switches to linear and the empty view is shown.
        if (attributeAdapter.getItems().size() == 0) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView.setEmptyTitle(R.string.emptyList);
            mRecyclerView.setEmptyImage(R.mipmap.bg_public);
            mRecyclerView.showEmptyView();
        }
    }

    /**
     * 切换属性值选中状态
     */
    private void toggleValueChecked(int position) {
        if (AppUtils.isIndexOutOfBounds(position, attributeAdapter.getItems())) {
            return;
        }
        PropValueListItemModel propValueListItemModel = (PropValueListItemModel) attributeAdapter.getItems().get(position);
        // Only the tapped value's flag flips, but the whole list is redrawn.
        propValueListItemModel.isChecked = !propValueListItemModel.isChecked;
        attributeAdapter.notifyDataSetChanged();
    }

    /**
     * 读取属性值列表
     */
    private void loadValueList() {

        // Cached value items are shown directly. Otherwise one request is sent per checked
        // property, and with no checked property the empty view is shown.
        List<Object> valueListItemModels = PropCache.getPropValueItems();
        if (!StringUtils.isEmpty(valueListItemModels) && valueListItemModels.size() > 0) {
            attributeAdapter.getItems().clear();
            attributeAdapter.addItems(valueListItemModels);
            attributeAdapter.notifyDataSetChanged();
        } else if (PropCache.getCheckedPropItems().size() != 0) {
            // Shows and value items are cleared first so the responses rebuild them and the count
            // check in onRequestSucceed starts from zero.
            PropCache.getPropShows().clear();
            PropCache.getPropValueItems().clear();
            for (PropListItemModel item : PropCache.getCheckedPropItems()) {
                // Each request is answered separately through onRequestSucceed as
                // HTTP_SELECTED_LIST.
                addRequest(GoodsRequestFactory.getInstance().getSelectedList(item.prop_id));
            }
        } else {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView.setEmptyTitle(R.string.emptyList);
            mRecyclerView.setEmptyImage(R.mipmap.bg_public);
            mRecyclerView.showEmptyView();
        }
    }
}
