/*
 * Lists points records in the shared data-list layout. onCreate picks which listIntegralRecords
 * request to queue from the KEY_TYPE argument. handleSuccess parses the reply into
 * CustomIntegralListModel and feeds the adapter.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Adapter.CustomIntegralListAdapter;
import com.quatevex.yishopseller.ResponseModel.Custom.CustomIntegralListModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.api.SellerApi;
import com.quatevex.yishopseller.api2.ResponseDispatcher;
import com.quatevex.yishopseller.constant.ParamKey;

/**
 * 积分明细
 */
public class CustomIntegralListFragment extends BaseDataListFragment<CustomIntegralListAdapter> {
    /**
     * "expend" asks for the spend records. Any other value, including null when no arguments
     * arrive, selects listIntegralRecords.
     */
    private String type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.layout_data_list;

        if (!AppUtils.isEmptyObject(getArguments())) {
            type = getArguments().getString(ParamKey.KEY_TYPE.getKeyName());
        }

        // Constant-first equals keeps a null type from throwing; only the spend type is forwarded
        // as a request parameter.
        if ("expend".equals(type)) {
            addRequest(SellerApi.getInstance().listIntegralRecords(type));
        } else {
            addRequest(SellerApi.getInstance().listIntegralRecords());
        }
    }

    @Override
    protected CustomIntegralListAdapter createAdapter() {
        return new CustomIntegralListAdapter();
    }

    @Override
    protected void handleSuccess(int type, String data) {
        ResponseDispatcher.parse(data, CustomIntegralListModel.class, new ResponseDispatcher.ResultCallback<CustomIntegralListModel>() {
            @Override
            public void onSuccess(CustomIntegralListModel response) {
                // A non-empty reply is appended to the existing items. An empty one clears the
                // list and shows the empty view, so a later empty reply also wipes earlier rows.
                if (response.data.list.size() > 0) {
                    adapter.addItems(response.data.list);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.clearItems();
                    adapter.notifyDataSetChanged();
                    mRecyclerView.showEmptyView();
                }
            }
        });
    }
}
