/*
 * Paged list of the shop's addresses, built on the presenter list base with
 * ShopAddressManageAdapter and AddressManagePresenter. Each page load shows the loading dialog,
 * asks for fine-location permission and queues the page request. Row taps are dispatched by the
 * view-type tag on the tapped view: delete, set default or edit. A confirmed delete comes back
 * through onOrderAction, using the id stored in addressId. An EVENT_REFRESH_ADDRESS event reloads
 * from page 1.
 */
package com.quatevex.yishopseller.Fragment;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Adapter.ShopAddressManageAdapter;
import com.quatevex.yishopseller.ResponseModel.ShopAddress.ShopAddressItemModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.DrawableUtils;
import com.quatevex.yishopseller.Util.LocationUtils;
import com.quatevex.yishopseller.Util.Navigator;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.presenter.AddressManagePresenter;

import app.resource.event.EventMessage;
import app.resource.common.util.StringUtils;

import com.permissionx.guolindev.PermissionX;

import java.util.List;

public class AddressListFragment extends BasePresenterListFragment<ShopAddressManageAdapter, AddressManagePresenter> {

    @BindView(R.id.tv_add_address)
    protected TextView tv_add_address;

    /**
     * Carries the id chosen in confirmDeleteAddress until onOrderAction sends the delete request;
     * it is set only for non-default rows.
     */
    private String addressId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.fragment_shop_address_list;
    }

    @Override
    public void initListeners() {
        tv_add_address.setBackground(DrawableUtils.getInstance().createSolidDrawable(R.color.colorPrimary, 50.0F));
        // The back-to-top control is hidden on this screen.
        mBackToTopView.hide();
    }

    @Override
    public void loadPage(int page, boolean loadMore) {
        loadingDialog.show();

        // The permission is requested on every page load, including load-more. If it is denied,
        // the fragment closes.
        requestLocationPermission();

        addRequest(presenter.getSettingsManager().listSaidRecordsPage(page, loadMore));
    }

    @Override
    protected ShopAddressManageAdapter createAdapter() {
        return new ShopAddressManageAdapter();
    }

    @Override
    protected AddressManagePresenter createPresenter() {
        return new AddressManagePresenter();
    }

    @Override
    public void onOrderAction(int rowId, int loadPage, int totalPage) {
        super.onOrderAction(rowId,loadPage,totalPage);
        // Deletes the address whose id confirmDeleteAddress stored, after the base class has
        // handled the action.
        addRequest(presenter.getSettingsManager().deleteShopAddress(addressId));
    }

    @OnClick({R.id.tv_add_address})
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tv_add_address){
            openAddAddress();
        }else {
            // Views other than the add button carry a view-type tag and a row position; a tag that
            // matches none of the three types is ignored.
            ViewType viewType = AppUtils.getViewState(v);
            int rowId = StringUtils.getPosition(v);
            if (viewType == ViewType.VIEW_TYPE_DELETE) {
                confirmDeleteAddress(rowId);
            } else if (viewType == ViewType.VIEW_TYPE_CHECK) {
                setDefaultAddress(rowId);
            } else if (viewType == ViewType.VIEW_TYPE_EDIT) {
                openEditAddress(rowId);
            }
        }
    }

    private void openAddAddress(){
        Bundle argument = new Bundle();
        argument.putString(ParamKey.KEY_TITLE.getKeyName(), "添加地址");
        Navigator.startShellActivityWithBundle(getActivity(), ShopAddressEditFragment.class, argument);
    }

    private void setDefaultAddress(int rowId){
        // rowId indexes the adapter's items directly, and each item is cast to
        // ShopAddressItemModel.
        ShopAddressItemModel addressModel = (ShopAddressItemModel) adapter.getItems().get(rowId);
        // The request is sent only when the row is not already the default; otherwise a toast says
        // it already is.
        if(!addressModel.is_default){
            addRequest(presenter.getSettingsManager().updateById(addressModel.address_id));
        }else{
            showToastMessage("已设为默认地址");
        }
    }

    private void confirmDeleteAddress(int rowId){
        ShopAddressItemModel servicerequestModel = (ShopAddressItemModel) adapter.getItems().get(rowId);
        // The default address can never be deleted, so the confirmation dialog is shown only for
        // other rows.
        if(servicerequestModel.is_default){
            showToastMessage("默认地址无法删除");
        }else{
            addressId = servicerequestModel.address_id;
            showConfirmDialog(R.string.deleteShopAddressTip);
        }
    }

    private void openEditAddress(int rowId){
        ShopAddressItemModel addressModel = (ShopAddressItemModel) adapter.getItems().get(rowId);
        Bundle argument = new Bundle();
        argument.putString(ParamKey.KEY_ID.getKeyName(), addressModel.address_id);
        argument.putString(ParamKey.KEY_TITLE.getKeyName(), "编辑地址");
        Navigator.startShellActivityWithBundle(getActivity(), ShopAddressEditFragment.class, argument);
    }

    private void requestLocationPermission() {
        PermissionX.init(this)
                .permissions(Manifest.permission.ACCESS_FINE_LOCATION)
                .request((granted, permissions, deniedPermissions) -> handlePermissionResult(granted, permissions, deniedPermissions));
    }

    /**
     * On a grant, a LocationUtils tied to this fragment's lifecycle starts locating; on a denial,
     * a toast explains why and the screen closes.
     */
    private void handlePermissionResult(boolean granted, List permissions, List deniedPermissions) {
        if (granted) {
            LocationUtils locationUtils = new LocationUtils();
            locationUtils.bindLifecycle(this);
            locationUtils.startLocating();
        } else {
            showToastMessage("缺少定位权限，此功能无法正常使用!");
            closeFragment();
        }
    }

    @Override
    public void onEvent(EventMessage event) {
        EventType eventType = EventType.fromOrdinal(event.getType());
        // Only the address refresh event is handled here; it reloads from page 1, replacing the
        // current list rather than appending to it.
        if(eventType == EventType.EVENT_REFRESH_ADDRESS){
            loadPage(1, false);
        }
    }
}
