/*
 * Shows a paged bill list and, when a row's check view is tapped, moves to the bill detail
 * destination with that row's shop id and group time and the current type. The type is set only
 * through showKeyword, which stores it without reloading, so it affects only detail screens opened
 * later. A bill-list permission event restarts loading through startRefresh.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.Navigation;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Adapter.BillListAdapter;
import com.quatevex.yishopseller.ResponseModel.BillList.BillListModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.presenter.BillListPresenter;
import com.quatevex.yishopseller.view.KeywordView;

import app.resource.event.EventMessage;
import app.resource.common.util.StringUtils;

public class BillListFragment extends BasePresenterListFragment<BillListAdapter, BillListPresenter> implements KeywordView {
    /**
     * Null until showKeyword is called, and passed to the detail screen as is.
     */
    private String type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.layout_data_list;
    }


    @Override
    public void loadPage(int page, boolean showHUD) {
        loadingDialog.show();
        // Pages are requested without any filter; shop, time and type only matter once a row opens
        // its detail.
        addRequest(presenter.getDataManager().listByPage(page, showHUD));
    }


    @Override
    protected BillListAdapter createAdapter() {
        return new BillListAdapter();
    }

    @Override
    protected BillListPresenter createPresenter() {
        return new BillListPresenter();
    }

    @Override
    public void onClick(View v) {
        ViewType viewType = AppUtils.getViewState(v);
        int position = StringUtils.getPosition(v);
        if (viewType == ViewType.VIEW_TYPE_CHECK) {
            navigateToBillDetail(position);
        }
    }

    /**
     * 查看账单详情
     */
    private void navigateToBillDetail(int position) {
        // The cast requires BillListModel items; shop_id and group_time become the detail's shopId
        // and groupTime, so the detail queries by shop whenever shop_id is non-empty.
        BillListModel item = (BillListModel) adapter.getItems().get(position);
        Bundle bundle = new Bundle();
        bundle.putString(ParamKey.KEY_SHOP_ID.getKeyName(), item.shop_id);
        bundle.putString(ParamKey.KEY_GROUP_TIME.getKeyName(), item.group_time);
        bundle.putString(ParamKey.KEY_TYPE.getKeyName(), type);
        // findNavController throws unless the recycler view sits inside a NavHost, and that graph
        // must contain billDetailFragment.
        Navigation.findNavController(mRecyclerView).navigate(R.id.billDetailFragment, bundle);
    }


    @Override
    public void showKeyword(String keyword) {
        // Does not reload; the new type applies to the next detail opened.
        type = keyword;
    }

    @Override
    public void onEvent(EventMessage message) {
        // Other event types are ignored.
        if (EventType.fromOrdinal(message.getType()) == EventType.EVENT_PERMISSION_BILL_LIST) {
            startRefresh();
        }
    }
}
