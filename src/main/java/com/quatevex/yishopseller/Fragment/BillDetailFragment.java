/*
 * Shows a paged list of bill entries for one group time and type, loaded either by shop or by
 * store. Tapping an entry's check view opens that order's detail screen. The arguments bundle is
 * read during onCreate into four fields, and loadPage sends these with each page request built by
 * the presenter's data manager and passed to addRequest.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.view.View;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Adapter.BillDetailAdapter;
import com.quatevex.yishopseller.ResponseModel.BillList.BillListModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.Navigator;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.presenter.BillDetailPresenter;
import com.quatevex.yishopseller.view.ListView2;

import app.resource.common.util.StringUtils;

public class BillDetailFragment extends BasePresenterListFragment<BillDetailAdapter, BillDetailPresenter> implements ListView2 {
    /**
     * Filled from the arguments in initViewModel; all four stay null when no arguments were given.
     */
    private String shopId;
    private String storeId;
    private String groupTime;
    private String type;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.layout_data_list;
        initViewModel();
    }
    @Override
    public void initViewModel() {
        Bundle bundle = getArguments();
        // A null or empty bundle leaves every field null, so loadPage then takes the store branch
        // with a null store id.
        if (!AppUtils.isEmptyObject(bundle) && !bundle.isEmpty()) {
            shopId = bundle.getString(ParamKey.KEY_SHOP_ID.getKeyName());
            storeId = bundle.getString(ParamKey.KEY_STORE_ID.getKeyName());
            groupTime = bundle.getString(ParamKey.KEY_GROUP_TIME.getKeyName());
            type = bundle.getString(ParamKey.KEY_TYPE.getKeyName());
        }
    }


    @Override
    public void loadPage(int page, boolean showHUD) {
        // The dialog is shown for every page, whatever showHUD is; showHUD is only passed on to
        // the request.
        loadingDialog.show();
        // A shop id that StringUtils.isEmpty rejects switches the query to storeId; otherwise the
        // shop query is used even if storeId is also set.
        if(!StringUtils.isEmpty(shopId)){
            addRequest(presenter.getDataManager().getGroupInfoByShop(page,shopId, groupTime,type,showHUD));
        }else{
            addRequest(presenter.getDataManager().getGroupInfoByStore(page,storeId, groupTime,type,showHUD));
        }
    }

    @Override
    protected BillDetailAdapter createAdapter() {
        return new BillDetailAdapter();
    }

    @Override
    protected BillDetailPresenter createPresenter() {
        return new BillDetailPresenter();
    }

    @Override
    public void onClick(View v) {
        // Type and row position of the tapped view come from AppUtils.getViewState and
        // StringUtils.getPosition; only VIEW_TYPE_CHECK is acted on.
        ViewType viewType = AppUtils.getViewState(v);
        int position = StringUtils.getPosition(v);
       if (viewType == ViewType.VIEW_TYPE_CHECK){
            openBillDetail(position);
        }
    }


    /*
   查看订单详情*/
    private void openBillDetail(int position)
    {
        // The cast requires the item at this position to be a BillListModel; the order id is put
        // under both the order-id and the id keys.
        BillListModel model = (BillListModel) adapter.getItems().get(position);
        Bundle bundle = new Bundle();
        bundle.putString(ParamKey.KEY_ORDER_ID.getKeyName(),model.order_id);
        bundle.putString(ParamKey.KEY_ID.getKeyName(),model.order_id);
        bundle.putString(ParamKey.KEY_TITLE.getKeyName(),"订单详情");
        // Opens the order detail in a shell activity rather than through the navigation graph used
        // by the bill list.
        Navigator.startShellActivityWithBundle(getActivity(), OrderDetailOperationFragment.class,bundle);
    }
}
