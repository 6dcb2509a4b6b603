/*
 * Shows the shop's saved addresses and hands the one the user taps back to the caller as an
 * activity result. initListeners reads the incoming selection from the host activity's intent and
 * passes it to the presenter. loadPage asks the presenter's settings manager for the list. A
 * check-type click builds the result intent and closes the fragment. A refresh-address event
 * reloads the list.
 */
package com.quatevex.yishopseller.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Adapter.ShopAddressAdapter;
import com.quatevex.yishopseller.ResponseModel.ShopAddress.ShopAddressItemModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.presenter.AddressListPresenter;

import app.resource.event.EventMessage;
import app.resource.common.util.StringUtils;

public class AddressChooseFragment extends BasePresenterListFragment<ShopAddressAdapter, AddressListPresenter> {

    private String regionCode;
    private String addressTitle;
    private String type;
    private int choicePosition;

    @Override
    protected ShopAddressAdapter createAdapter() {
        return new ShopAddressAdapter();
    }

    @Override
    public void loadPage(int page, boolean refresh) {
        // Both arguments are ignored: every call shows the loading dialog and requests the whole
        // address list, so there is no paging.
        loadingDialog.show();
        addRequest(presenter.getSettingsManager().listShopAddresses());
    }

    @Override
    public void onClick(View v) {
        ViewType type = AppUtils.getViewState(v);
        int position = StringUtils.getPosition(v);
        // Only check-type views pick an address; clicks on other view types do nothing.
        if (type == ViewType.VIEW_TYPE_CHECK) {
            chooseAddress(position);
        }
    }

    @Override
    protected AddressListPresenter createPresenter() {
        return new AddressListPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, after super, so the id is in place before the fragment's view is
        // created later in the lifecycle.
        layoutId = R.layout.layout_data_list;
    }

    @Override
    public void initListeners() {
        // Values come from the hosting activity's intent; a missing choice position defaults to 0.
        // They are handed to the presenter, which marks the chosen entry.
        Intent intent = getActivity().getIntent();
        type = intent.getStringExtra(ParamKey.KEY_TYPE.getKeyName());
        regionCode = intent.getStringExtra(ParamKey.KEY_REGION_CODE.getKeyName());
        addressTitle = intent.getStringExtra(ParamKey.KEY_ADDRESS_TITLE.getKeyName());
        choicePosition = intent.getIntExtra(ParamKey.KEY_CHOICE_POSITION.getKeyName(), 0);
        presenter.setSelection(regionCode, addressTitle, choicePosition, type);
    }

    @Override
    public void onEvent(EventMessage message) {
        if (EventType.fromOrdinal(message.getType()) == EventType.EVENT_REFRESH_ADDRESS) {
            loadPage(1,false);
        }
    }

    private void chooseAddress(int position) {
        Intent intent = new Intent();
        // There is no bounds check, so position must be a valid index into the adapter's current
        // items.
        ShopAddressItemModel model = (ShopAddressItemModel) adapter.getItems().get(position);
        intent.putExtra(ParamKey.KEY_CHOICE_NAME.getKeyName(), model.consignee);
        intent.putExtra(ParamKey.KEY_CHOICE_PHONE.getKeyName(), model.mobile);
        // The two parts are joined with no separator: a region value "A" and a detail value "B"
        // give "AB".
        intent.putExtra(ParamKey.KEY_CHOICE_ADDRESS.getKeyName(), model.region_code1 + model.address_detail);
        intent.putExtra(ParamKey.KEY_CHOICE_ADDRESS_ID.getKeyName(), model.address_id);
        // This is the same key initListeners reads, so a caller that passes it back on the next
        // launch gives the presenter the entry to mark.
        intent.putExtra(ParamKey.KEY_CHOICE_POSITION.getKeyName(), position);
        setResult(Activity.RESULT_OK, intent);
        closeFragment();
    }
}
