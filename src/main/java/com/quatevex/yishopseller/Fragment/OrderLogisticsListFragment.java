/*
 * Shows the shipping details of an order or a delivery slip. It reads an order id, a delivery id
 * and a type flag from the host activity's intent, posts one logistics request, and stores the
 * reply's packages in logisticsList. When the reply holds more than one package and the type is
 * not invoice, it builds a horizontal menu whose positions match logisticsList indexes. Tapping a
 * menu entry clears the goods and route adapters, refills them from that package and moves the
 * highlight. Package 0 is shown first after every successful reply that contains packages.
 */
package com.quatevex.yishopseller.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.android.yzkj.business.R;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.yishopseller.Adapter.OrderLogisticsGoodsAdapter;
import com.quatevex.yishopseller.Adapter.OrderLogisticsInfoAdapter;
import com.quatevex.yishopseller.Adapter.OrderLogisticsMenuAdapter;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.ResponseModel.OrderLogistics.ExpressModel;
import com.quatevex.yishopseller.ResponseModel.OrderLogistics.LogisticsDataModel;
import com.quatevex.yishopseller.ResponseModel.OrderLogistics.Model;
import com.quatevex.yishopseller.ResponseModel.OrderLogistics.OrderGoodsModel;
import com.quatevex.yishopseller.ResponseModel.OrderLogistics.PostmenModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewModel.OrderLogisticsMenuModel;
import com.quatevex.yishopseller.api2.ResponseDispatcher;
import com.quatevex.yishopseller.constant.ApiUrl;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.ViewType;
import app.resource.common.http.HttpRequest;
import app.resource.common.util.StringUtils;
import com.yanzhenjie.nohttp.RequestMethod;

import java.util.ArrayList;
import java.util.List;

public class OrderLogisticsListFragment extends BaseFragment {
    /**
     * Goods-image strip. It is shown for a single package or next to the package menu, and hidden
     * for the invoice type.
     */
    @BindView(R.id.fragment_order_logistics_list_orders_goodsRelativeLayout)
    LinearLayout mOrdersGoodsRelativeLayout;
    @BindView(R.id.fragment_order_logistics_menuRecyclerView)
    CommonRecyclerView mMenuRecyclerView;
    @BindView(R.id.fragment_order_logistics_goods_imageRecyclerView)
    CommonRecyclerView mGoodsImageRecyclerView;
    @BindView(R.id.fragment_order_logistics_infoRecyclerView)
    CommonRecyclerView mInfoRecyclerView;
    @BindView(R.id.fragment_order_logistics_list_type_valueTextView)
    TextView mTypeValue;
    @BindView(R.id.fragment_order_logistics_list_company_valueTextView)
    TextView mCompanyValue;
    @BindView(R.id.fragment_order_logistics_list_num_valueTextView)
    TextView mNumValue;
    @BindView(R.id.fragment_order_logistics_list_waybill_num_valueTextView)
    TextView mWayBillValue;
    /**
     * The company row and the number row below it are shown or hidden together by
     * setLogisticsViewsVisible.
     */
    @BindView(R.id.fragment_order_logistics_companyRelativeLayout)
    LinearLayout mConmanyRelativeLayout;
    @BindView(R.id.fragment_order_logistics_list_numRelativeLayout)
    LinearLayout mNumRelativeLayout;
    /**
     * Waybill row. It is shown for third-party and own-logistics packages and hidden when the
     * package needs no logistics.
     */
    @BindView(R.id.fragment_order_logistics_list_waybill_num_textViewRelativeLayout)
    LinearLayout mWayBillNumRelativeLayout;
    @BindView(R.id.fragment_order_logistics_list_followingRelativeLayout)
    LinearLayout mFollowingRelativeLayout;
    @BindView(R.id.fragment_order_logistics_infoTextView)
    TextView mNoLogisticsInfo;
    @BindView(R.id.ll_postmen)
    LinearLayout ll_postmen;//物流骑手信息
    @BindView(R.id.tv_postmen)
    TextView tv_postmen;//物流骑手姓名和电话
    /**
     * Shown in place of the route list, with a reason text, when a package has no route entries.
     */
    @BindView(R.id.fragment_order_logistics_empty_view)
    View mEmptyView;

    private OrderLogisticsMenuAdapter menuAdapter;//菜单
    private OrderLogisticsGoodsAdapter goodsImageAdapter;//商品
    private OrderLogisticsInfoAdapter infoAdapter;//物流信息

    private String orderId;
    /**
     * Sent as did instead of the order id when logisticsType is invoice.
     */
    private String deliveryId;//配送id
    /**
     * Also picks the endpoint, where 3 selects ORDER_LOGISTICS_URL. It is read from the intent in
     * onCreate and compared with equals, so the intent has to carry it.
     */
    private String logisticsType;//操作类型 发货单：invoice
    /**
     * Filled only when the reply holds more than one package. Entry i is labelled 包裹(i+1) and
     * stands for logisticsList entry i.
     */
    private final List<OrderLogisticsMenuModel> menuItems = new ArrayList<>();//包裹菜单列表
    /**
     * Index-aligned with menu positions. It holds a single entry for the invoice type or for a
     * one-package reply.
     */
    private final List<LogisticsDataModel> logisticsList = new ArrayList<>();//所有的物流列表

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = super.onCreateView(inflater, container, savedInstanceState);
        // Menu taps come back to this fragment's onClick, which tells them apart by
        // VIEW_TYPE_LOGISTICS_MENU. The adapter already exists because onCreate runs before
        // onCreateView.
        menuAdapter.itemClickListener = this;
        // Each RecyclerView gets its own LayoutManager, because one manager instance can be
        // attached to only one RecyclerView. The menu and goods lists scroll sideways and the
        // route list scrolls vertically.
        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(getActivity());
        mLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(getActivity());
        mLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager mLayoutManager3 = new LinearLayoutManager(getActivity());
        mLayoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        mMenuRecyclerView.setLayoutManager(mLayoutManager1);
        mGoodsImageRecyclerView.setLayoutManager(mLayoutManager2);
        mInfoRecyclerView.setLayoutManager(mLayoutManager3);
        mMenuRecyclerView.setAdapter(menuAdapter);
        mGoodsImageRecyclerView.setAdapter(goodsImageAdapter);
        mInfoRecyclerView.setAdapter(infoAdapter);
        // Started after all three adapters are attached, so the reply handler can fill them
        // directly.
        loadLogistics();//获取物流
        return fragmentView;
    }

    /**
     * 获取物流
     */
    private void loadLogistics() {
        // Dismissed in onRequestSucceed when a reply arrives.
        loadingDialog.show();
        String url = ApiUrl.ORDER_URL;
        // Type 3 uses the dedicated logistics endpoint. Every other value, invoice included, uses
        // ORDER_URL.
        if (logisticsType.equals("3")) {
            url = ApiUrl.ORDER_LOGISTICS_URL;
        }
        // The request code is the HttpType index, which onRequestSucceed maps back with
        // HttpType.fromOrdinal to route the reply to the logistics branch.
        HttpRequest request = new HttpRequest(url, HttpType.HTTP_LOGISTICS_LIST.getIndex(), RequestMethod.POST);
        // An invoice is looked up by delivery id (did); every other type is looked up by order id.
        if (logisticsType.equals("invoice")) {
            request.add("did", deliveryId);
        } else {
            request.add("id", orderId);
        }
        request.add("unkey", "1");
        addRequest(request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned in onCreate, which the fragment lifecycle runs before onCreateView and its base
        // call.
        layoutId = R.layout.fragment_order_logistics_list;
        this.menuAdapter = new OrderLogisticsMenuAdapter();
        this.goodsImageAdapter = new OrderLogisticsGoodsAdapter();
        // All three keys come from the host activity's intent, so the fragment has to be attached
        // when onCreate runs.
        Intent intent = getActivity().getIntent();
        orderId = intent.getStringExtra(ParamKey.KEY_ORDER_ID.getKeyName());
        deliveryId = intent.getStringExtra(ParamKey.KEY_DELIVERY_ID.getKeyName());
        logisticsType = intent.getStringExtra(ParamKey.KEY_ORDER_LOGISTICS_TYPE.getKeyName());
        infoAdapter = new OrderLogisticsInfoAdapter();
    }

    /**
     * 清除之前的数据
     */
    private void clearData() {
        // Needed before showing another package, because showLogisticsDetail appends with addAll.
        // Without it, the previous package's routes and goods would stay above the new ones. No
        // notify happens here; showLogisticsDetail notifies after it adds rows.
        infoAdapter.expressList.clear();
        goodsImageAdapter.goods.clear();
    }

    /**
     * 展示物流数据
     *
     * @param postMan  物流配送员
     * @param type     物流类型
     * @param company  物流公司
     * @param num      物流反馈的物流单号
     * @param wayBill  订单实际物流单号
     * @param infoList 物流信息列表
     * @param message  没有物流信息的原因
     */
    private void showLogisticsDetail(PostmenModel postMan, String type, String company, String num, String wayBill, List<ExpressModel> infoList, List<OrderGoodsModel> goodsList, String message) {
        // The text fields are set even when the caller has hidden their rows. In the no-info case,
        // message (express_message) goes into the empty view and the route list is hidden.
        mTypeValue.setText(type);
        mCompanyValue.setText(company);
        mNumValue.setText(num);//物流单号
        mWayBillValue.setText(wayBill);
        if (StringUtils.isEmpty(infoList)) {
            showNoLogisticsInfo(message);
        } else {
            mEmptyView.setVisibility(View.GONE);
            mInfoRecyclerView.setVisibility(View.VISIBLE);
            infoAdapter.expressList.addAll(infoList);
            infoAdapter.notifyDataSetChanged();
        }
        // Goods are appended and notified only when the package carries goods.
        if (!StringUtils.isEmpty(goodsList)) {
            goodsImageAdapter.goods.addAll(goodsList);
            goodsImageAdapter.notifyDataSetChanged();
        }
        // Only own-logistics packages with shipping_type 1 pass a postMan. The row appears when it
        // has a deliver name; for example, name A and mobile 123 show as A(123).
        if (!AppUtils.isEmptyObject(postMan) && !StringUtils.isEmpty(postMan.deliver_name)) {//展示物流专员信息
            ll_postmen.setVisibility(View.VISIBLE);
            String str = postMan.deliver_name + "(" + postMan.deliver_mobile + ")";
            tv_postmen.setText(str);
        } else {
            ll_postmen.setVisibility(View.GONE);
        }
    }

    /**
     * 更改菜单选择状态
     */
    private void selectMenu(int position) {
        // Every flag is cleared first so that exactly one entry ends up selected. position must be
        // a valid menu index.
        for (int index = 0; index < menuItems.size(); index++) {
            menuItems.get(index).setSelect(false);
        }
        menuItems.get(position).setSelect(true);
        menuAdapter.notifyDataSetChanged();
    }

    /**
     * 展示无物流信息
     */
    private void showNoLogisticsInfo(String message) {
        mEmptyView.setVisibility(View.VISIBLE);
        mNoLogisticsInfo.setText(message);
        mInfoRecyclerView.setVisibility(View.GONE);
    }

    /**
     * 展示物流明细
     */
    private void showLogisticsItem(int index) {
        // index must be valid for logisticsList. For menu taps it is the menu position, which
        // follows the order that onRequestSucceed used to build logisticsList.
        String error = logisticsList.get(index).error;
        String is_logistics = logisticsList.get(index).is_logistics;
        String shipping_type = logisticsList.get(index).shipping_type;
        String shipping_code = logisticsList.get(index).shipping_code;
        String delivery_company = logisticsList.get(index).delivery_company;//物流公司
        String shipping_name = logisticsList.get(index).shipping_name;//快递方式名称
        String delivery_sn = logisticsList.get(index).delivery_sn;//物流单号
        String express_sn = logisticsList.get(index).express_sn;//实际物流单号
        String express_message = logisticsList.get(index).express_message;//无物流信息时的提示
        PostmenModel postMan = logisticsList.get(index).postmen;//配送员
        List<ExpressModel> infoList = error.equals("0") ? logisticsList.get(index).content.list : null;//error不为0时没有路由信息
        // An empty is_logistics, or a value other than 0 or 1, leaves the text fields and row
        // visibility as the previous package left them.
        if (!StringUtils.isEmpty(is_logistics)) {
            // With is_logistics 0, the package is third-party shipping when express_sn is a real
            // number, and needs no logistics otherwise. For example, express_sn 123 shows the type
            // 第三方物流 with delivery_sn as the number and 123 as the waybill. An express_sn of 0 or
            // empty hides the company, number and waybill rows.
            if (is_logistics.equals("0")) {
                mWayBillNumRelativeLayout.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmpty(express_sn) && !"0".equals(express_sn)) {//有实际物流单号时
                    setLogisticsViewsVisible(true);
                    showLogisticsDetail(null, "第三方物流", delivery_company, delivery_sn, express_sn, infoList, logisticsList.get(index).goods_list, express_message);
                } else {//无物流
                    setLogisticsViewsVisible(false);
                    // Hidden after being made visible above, so this branch always ends with the
                    // waybill row gone.
                    mWayBillNumRelativeLayout.setVisibility(View.GONE);
                    showLogisticsDetail(null, "无需物流", delivery_company, delivery_sn, delivery_sn, infoList, logisticsList.get(index).goods_list, express_message);
                }
            } else if (is_logistics.equals("1")) {
                setLogisticsViewsVisible(true);
                mWayBillNumRelativeLayout.setVisibility(View.VISIBLE);
                //根据物流类型，展示物流信息
                if (shipping_type.equals("1")) {
                    showLogisticsDetail(postMan, shipping_name, delivery_company, delivery_sn, delivery_sn, infoList, logisticsList.get(index).goods_list, express_message);
                } else if (shipping_type.equals("2")) {
                    showLogisticsDetail(null, "物流众包", delivery_company, delivery_sn, delivery_sn, infoList, logisticsList.get(index).goods_list, express_message);
                }
            }
        }
    }

    /**
     * 绑定菜单数据
     */
    private void bindMenus() {
        // Runs only when a multi-package reply built menu items. The first entry is preselected to
        // match showLogisticsItem(0).
        if (!StringUtils.isEmpty(menuItems)) {
            menuAdapter.menuList.addAll(menuItems);
            menuItems.get(0).setSelect(true);
            menuAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 物流详情visible
     *
     * @param visible 展示则可见，否则不可见
     */
    private void setLogisticsViewsVisible(boolean visible) {
        if (visible) {
            mConmanyRelativeLayout.setVisibility(View.VISIBLE);
            mNumRelativeLayout.setVisibility(View.VISIBLE);
        } else {
            mConmanyRelativeLayout.setVisibility(View.GONE);
            mNumRelativeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onRequestSucceed(int requestCode, String data) {
        // Dismissed for every reply, including those handed on to the base class.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        HttpType type = HttpType.fromOrdinal(requestCode);
        if (type == HttpType.HTTP_LOGISTICS_LIST) {
            ResponseDispatcher.parse(data, Model.class, new ResponseDispatcher.ResultCallback<Model>() {
                @Override
                public void onSuccess(Model object) {
                    // With no package list, only a toast is shown and the detail views stay
                    // unfilled.
                    if (StringUtils.isEmpty(object.data)) {//没有物流列表数据
                        stopLoading();
                        showToastMessage("暂无物流信息");
                    } else {
                        int size = object.data.size();
                        // An invoice shows only its first package, with neither the menu nor the
                        // goods strip.
                        if (logisticsType.equals("invoice")) {
                            LogisticsDataModel logisticsDataModel = object.data.get(0);
                            logisticsList.add(logisticsDataModel);
                            mMenuRecyclerView.setVisibility(View.GONE);
                            mOrdersGoodsRelativeLayout.setVisibility(View.GONE);
                        } else {
                            // One menu entry per package, in reply order. For example, a reply
                            // with 3 packages gives 包裹(1), 包裹(2) and 包裹(3) at menu positions 0 to
                            // 2, backed by logisticsList indexes 0 to 2.
                            if (size > 1) {//展示菜单
                                mMenuRecyclerView.setVisibility(View.VISIBLE);
                                mOrdersGoodsRelativeLayout.setVisibility(View.VISIBLE);
                                for (int i = 0; i < size; i++) {
                                    OrderLogisticsMenuModel orderLogisticsMenuModel = new OrderLogisticsMenuModel();
                                    orderLogisticsMenuModel.menu = "包裹(" + (i + 1) + ")";
                                    menuItems.add(orderLogisticsMenuModel);
                                    LogisticsDataModel logisticsDataModel = object.data.get(i);
                                    logisticsList.add(logisticsDataModel);
                                }
                            } else {//一个包裹，用商品图片代替物流菜单
                                LogisticsDataModel logisticsDataModel = object.data.get(0);
                                logisticsList.add(logisticsDataModel);
                                mMenuRecyclerView.setVisibility(View.GONE);
                                mOrdersGoodsRelativeLayout.setVisibility(View.VISIBLE);
                            }
                        }
                        // bindMenus does nothing in the invoice and single-package cases, since
                        // menuItems stays empty there.
                        bindMenus();
                        showLogisticsItem(0);//默认展示第一个物流
                    }
                }

                @Override
                public void onError(String message) {
                    // On a parse or server error the message is shown and nothing is added to the
                    // lists.
                    showToastMessage(message);
                    stopLoading();
                }
            });
        } else {
            super.onRequestSucceed(requestCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        ViewType viewType = AppUtils.getViewState(v);
        int position = StringUtils.getPosition(v);
        if (viewType == ViewType.VIEW_TYPE_LOGISTICS_MENU) {//物流菜单点击事件
            // The order matters: the old package's lists are cleared, the tapped package is
            // appended, and then the highlight moves to that position.
            clearData();
            showLogisticsItem(position);
            selectMenu(position);
        } else {
            super.onClick(v);
        }
    }
}
