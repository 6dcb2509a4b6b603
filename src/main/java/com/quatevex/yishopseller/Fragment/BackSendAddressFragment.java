/*
 * Lets the seller pick one address from a server-supplied list and confirm it for an order, with
 * an optional explanation. onCreate reads the order id, builds the adapter and sends the list
 * request. The list reply fills the adapter, and a tap on a row marks that row as checked and
 * records its address_id. The confirm button posts the order id, the address id, the optional
 * reason and type "confirm". When the confirm reply succeeds, it shows the server message, posts
 * two refresh events and closes the fragment. onRequestSucceed routes each reply by its HttpType.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.yzkj.business.R;
import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopseller.Adapter.BackSendAddressAdapter;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.ResponseModel.ShopAddress.ShopAddressItemModel;
import com.quatevex.yishopseller.ResponseModel.ShopAddress.ShopAddressListModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.View.CommonEditText;
import com.quatevex.yishopseller.View.CustomListView;
import com.quatevex.yishopseller.api.SellerApi;
import com.quatevex.yishopseller.api2.ResponseDispatcher;
import com.quatevex.yishopseller.button.EventPoster;
import com.quatevex.yishopseller.constant.ApiUrl;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.ViewType;
import com.yanzhenjie.nohttp.RequestMethod;

import app.resource.common.http.HttpRequest;
import app.resource.common.util.StringUtils;

import java.util.Iterator;

public class BackSendAddressFragment extends BaseFragment {
    @BindView(R.id.clv_address_list)
    CustomListView clv_address_list;

    @BindView(R.id.et_return_explain)
    CommonEditText et_return_explain;

    /**
     * Read from the arguments under KEY_ID; it stays null when the arguments are missing or empty,
     * and submitReturn still sends it as "id".
     */
    private String orderId;
    /**
     * Set by a row tap or by the fallback in onClick; it stays empty until one of them runs.
     */
    private String addressId;
    private BackSendAddressAdapter addressAdapter;

    private void initArguments() {
        Bundle bundle = getArguments();

        // The isEmptyObject test comes first so that bundle.isEmpty() is never called on a missing
        // bundle.
        if (!AppUtils.isEmptyObject(bundle) && !bundle.isEmpty()) {
            this.orderId = bundle.getString(ParamKey.KEY_ID.getKeyName());
        }

        this.addressAdapter = new BackSendAddressAdapter();
        // Row taps reach this fragment's onClick, which tells them from the confirm button by
        // their view type and position.
        this.addressAdapter.clickListener = this;
    }

    private void requestAddressList() {
        // The reply comes back through onRequestSucceed, and only the HTTP_LIST case loads it into
        // the adapter.
        HttpRequest request = SellerApi.getInstance().listSaidRecords();
        addRequest(request);
    }

    private void loadAddressList(String data) {

        ResponseDispatcher.parse(data, ShopAddressListModel.class, new ResponseDispatcher.ResultCallback<ShopAddressListModel>() {
            @Override
            public void onSuccess(ShopAddressListModel responseData) {
                // Appends rather than replaces, so a second list reply would add its rows after
                // the first set.
                BackSendAddressFragment.this.addressAdapter.getItems().addAll(responseData.data.list);
                BackSendAddressFragment.this.addressAdapter.notifyDataSetChanged();
            }
        });
    }

    private void submitReturn() {
        // The HTTP_CONFIRM index is what makes onRequestSucceed send this reply to
        // handleConfirmResponse.
        HttpRequest httpRequest = new HttpRequest(ApiUrl.BACK_SEND_ADDRESS_CONFIRM, HttpType.HTTP_CONFIRM.getIndex(), RequestMethod.POST);
        httpRequest.add("id", orderId);
        httpRequest.add("address_id", this.addressId);
        // The reason key is added only when the user typed something; an empty field sends no
        // reason at all.
        if (!StringUtils.isEmpty(et_return_explain.getText().toString())) {
            httpRequest.add("reason", et_return_explain.getText().toString());
        }
        httpRequest.add("type", "confirm");
        httpRequest.showLoading = true;
        addRequest(httpRequest);
    }

    private void handleConfirmResponse(String data) {
        ResponseDispatcher.parse(data, ResponseCommonModel.class, new ResponseDispatcher.ResultCallback<ResponseCommonModel>() {
            @Override
            public void onSuccess(ResponseCommonModel responseData) {
                // The toast and both refresh events come before closeFragment, so the detail and
                // list screens are told to reload before this screen goes away.
                BackSendAddressFragment.this.showToastMessage(responseData.message);
                EventPoster.postRefreshBackDetail();
                EventPoster.postRefreshBackList();
                BackSendAddressFragment.this.closeFragment();
            }
        });
    }

    @Override
    protected void onRequestSucceed(int i, String str) {
        // Maps the request's type index back to an HttpType; any type not handled here goes to the
        // base class.
        switch (HttpType.fromOrdinal(i)) {
            case HTTP_LIST:
                loadAddressList(str);
                break;
            case HTTP_CONFIRM:
                handleConfirmResponse(str);
                break;
            default:
                super.onRequestSucceed(i, str);
                break;
        }
    }

    @Override
    @OnClick({R.id.tv_confirm_button})
    public void onClick(View view) {
        // The confirm button is recognised by its id; every other view is dispatched by the view
        // type stored on it.
        if (view.getId() == R.id.tv_confirm_button) {
            if (StringUtils.isEmpty(this.addressId)) {
                // Fall back to the first checked address when none was picked by a click
                Iterator<ShopAddressItemModel> iterator = this.addressAdapter.getItems().iterator();
                while (iterator.hasNext()) {
                    ShopAddressItemModel m = iterator.next();
                    if (m.is_checked) {
                        this.addressId = m.address_id;
                        break;
                    }
                }
            }
            submitReturn();
            return;
        }
        ViewType viewType = AppUtils.getViewState(view);
        // For example, tapping row 2 of 4 sets is_checked on item 2 only, clears it on items 0, 1
        // and 3, and stores item 2's address_id.
        int position = StringUtils.getPosition(view);
        if (viewType == ViewType.VIEW_TYPE_ADDRESS_CHOICE) {
            for (int i = 0; i < this.addressAdapter.getItems().size(); i++) {
                if (position == i) {
                    addressAdapter.getItems().get(i).is_checked = true;
                    this.addressId = addressAdapter.getItems().get(i).address_id;
                } else {
                    addressAdapter.getItems().get(i).is_checked = false;
                }
            }
            this.addressAdapter.notifyDataSetChanged();
        } else {
            super.onClick(view);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Set in onCreate so the layout id is in place before onCreateView runs.
        this.layoutId = R.layout.fragment_back_send_address;
        // initArguments builds the adapter, so it must run before requestAddressList; a list reply
        // can then fill the adapter even before the list view exists.
        initArguments();
        requestAddressList();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = super.onCreateView(layoutInflater, viewGroup, bundle);
        // Uses the bound list view, so it must follow super.onCreateView.
        this.clv_address_list.setAdapter(this.addressAdapter);
        return view;
    }
}
