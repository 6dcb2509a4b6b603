/*
 * Lets the user pick how an order will be delivered and sends that choice back to the calling
 * screen. It reads the order id, logistics type, fee cap and edit flag from the host activity's
 * intent, then requests the company list. When the list arrives, onRequestSucceed shows or hides
 * four tabs (no logistics, other company, assigned courier, crowd-sourced grab) and clicks the
 * last visible one. switchTab fills the adapter and sets shippingName and shippingId, which the
 * confirm button checks before returning them with the fee, task type and couriers. The static
 * freight, ChoiceCourierAdapter.courierList and PrinterConfig.lastShippingId carry state outside
 * this instance.
 */
package com.quatevex.yishopseller.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.yzkj.business.R;
import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.yishopseller.Adapter.ChoiceCourierAdapter;
import com.quatevex.yishopseller.Adapter.LogisticsServiceAdapter;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.ResponseModel.Courier.CourierInfoModel;
import com.quatevex.yishopseller.ResponseModel.LogisticsServiceOther.LogisticsServiceOtherModel;
import com.quatevex.yishopseller.ResponseModel.LogisticsServiceOther.Model;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.Navigator;
import com.quatevex.yishopseller.Util.PrinterConfig;
import com.quatevex.yishopseller.ViewModel.LogisticsService.ViewLogisticsServiceAssignModel;
import com.quatevex.yishopseller.ViewModel.LogisticsService.ViewLogisticsServiceCompetitionModel;
import com.quatevex.yishopseller.api.SellerApi;
import com.quatevex.yishopseller.api2.ResponseDispatcher;
import com.quatevex.yishopseller.button.ShippingHolder;
import com.quatevex.yishopseller.constant.ApiUrl;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.RequestCode;
import com.quatevex.yishopseller.constant.ViewType;
import app.resource.common.http.HttpRequest;
import app.resource.common.util.StringUtils;
import com.yanzhenjie.nohttp.RequestMethod;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流界面
 */
public class LogisticsServiceFragment extends BaseFragment {
    @BindView(R.id.layout_search_orderEditText)
     EditText layout_search_orderEditText;
    @BindView(R.id.layout_search) //search搜索框
     View layout_search;

    @BindView(R.id.fragment_logistics_service_menuScrollView)
    HorizontalScrollView mHorizontalScrollView;

    @BindView(R.id.fragment_logisticsRecyclerView)
    CommonRecyclerView mRecyclerView;

    //其他物流
    @BindView(R.id.fragment_logistics_service_otherTextView)
    TextView otherTextView;

    //无需物流
    @BindView(R.id.fragment_logistics_service_noTextView)
    TextView noTextView;

    //指派配送
    @BindView(R.id.fragment_logistics_service_assignTextView)
    TextView assignTextView;

    //众包抢单
    @BindView(R.id.fragment_logistics_service_competitionTextView)
    TextView competitionTextView;

    /**
     * Row types depend on the active tab: company rows (LogisticsServiceOtherModel) for "other",
     * one assign row for "assign", one competition row for "competition", and none for "no". Click
     * handlers cast rows by tab, so rows of one tab must not mix with another's.
     */
    private LogisticsServiceAdapter adapter;

    /**
     * Builds the list and search requests; addRequest sends them and the replies come back through
     * onRequestSucceed.
     */
    private SellerApi dataManager;

    /**
     * Passed on to the courier picker so it can load couriers for this order.
     */
    private String orderId;

    //物流模型
    private Model logisticsModel;

    //物流类型
    private String orderLogisticsType;

    //物流公司返回值
    private String shippingName;
    /**
     * The same three fields are set either by applyChoice for a company row or by switchTab for
     * the fixed tabs.
     */
    private String shippingCode;
    /**
     * Holds the chosen option: "0" for no logistics, "-1" for assigned courier, "-2" for
     * crowd-sourced, otherwise a company's shipping_id; the confirm button branches on these
     * values.
     */
    private String shippingId;

    //指派 配送 是否可编辑
    private boolean isEditCostEnable;

    //众包配送费上限
    private String maxPrice;

    //配送费
    public static String freight;

    //已选中的快递员列表
    private ArrayList<CourierInfoModel> courierList = new ArrayList<>();

    //是否公司快递员
    private String isCompanyChoice = "0";

    /**
     * Crowd-sourced task type as a 1-based string; a selection at position 0 gives "1", which is
     * also the value used when nothing is selected.
     */
    private String taskType = "1";

    //tab集合
    private List<TextView> tabTextViews;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the layout id is in place before onCreateView runs.
        layoutId = R.layout.fragment_logistics_service;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bound view fields are used right after this call, so they must be set by the time it
        // returns.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // Must run before adapter.deliveryType is set and before the first search, because both
        // read orderLogisticsType.
        readIntentExtras();
        layout_search_orderEditText.setHint("请输入物流公司名称");
        // Sends IME actions to onSearchAction, which runs a search only for the search key.
        layout_search_orderEditText.setOnEditorActionListener((textView, actionId, event) ->LogisticsServiceFragment.this.onSearchAction(textView, actionId, event));

        dataManager = SellerApi.getInstance();

        adapter = new LogisticsServiceAdapter(getContext());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        // Row clicks inside the adapter come back to onClick, where the default branch decides the
        // action from the clicked view.
        adapter.clickListener = this;
        adapter.deliveryType = orderLogisticsType;

        // The tab list must exist before the list reply arrives, because onRequestSucceed walks it
        // to choose a tab.
        initTabs();
        //指派快递员点击事件
        ChoiceCourierAdapter.clickListener = this;

        // An empty key loads the full company list, except for integral orders, which always use
        // the keyword endpoint.
        search("");

        return rootView;
    }

    /**
     * 读取上一个界面传递过来的Intent数据
     */
    private void readIntentExtras() {
        // Reads the host activity's intent, not the fragment's arguments.
        Intent intent = getActivity().getIntent();

        orderLogisticsType = intent.getStringExtra(ParamKey.KEY_ORDER_LOGISTICS_TYPE.getKeyName());
        orderId = intent.getStringExtra(ParamKey.KEY_ID.getKeyName());
        // Defaults to true when the caller sends no flag, so the fee stays editable.
        isEditCostEnable = intent.getBooleanExtra(ParamKey.KEY_BOOLEAN.getKeyName(), true);
        maxPrice = intent.getStringExtra(ParamKey.KEY_PRICE_MAX.getKeyName());
    }

    @Override
    @OnClick({R.id.tv_confirm_button, R.id.layout_search_searchImageButton, R.id.fragment_logistics_service_otherTextView,
            R.id.fragment_logistics_service_noTextView, R.id.fragment_logistics_service_assignTextView, R.id.fragment_logistics_service_competitionTextView})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_search_searchImageButton:
                search(layout_search_orderEditText.getText().toString());
                break;
            case R.id.tv_confirm_button:
                // Crowd-sourced delivery needs a fee. freight is a public static field written
                // outside this class, so it can still hold a value from an earlier screen.
                if ("-2".equals(shippingId)) {
                    if (StringUtils.isEmpty(freight)){
                        // Clearing the remembered company means the next visit preselects the
                        // first company in the list.
                        PrinterConfig.getInstance().lastShippingId = "";
                        showToastMessage(getString(R.string.hintNullFreight));
                        return;
                    }
                } else if ("-1".equals(shippingId)) {

                    if (StringUtils.isEmpty(freight)){
                        PrinterConfig.getInstance().lastShippingId = "";
                        showToastMessage(getString(R.string.hintNullFreight));
                        return;
                    }

                    // An assigned delivery also needs at least one courier in the shared static
                    // list.
                    if (StringUtils.isEmpty(ChoiceCourierAdapter.courierList)){
                        showToastMessage(getString(R.string.hintNullCourier));
                        return;
                    }
                }else if (!StringUtils.isEmpty(adapter.items) && adapter.items.size() > 0){
                    for (int i = 0; i<adapter.items.size();i++){
                        LogisticsServiceOtherModel logisticsModel = this.logisticsModel.data.get(i);
                        if ("1".equals(logisticsModel.mChoice)) {
                            PrinterConfig.getInstance().lastShippingId = logisticsModel.shipping_id;
                        }
                    }
                }
                //构建Intent，回传数据，传递数值
                Intent intent = new Intent();
                // The name, id and code come from the last applyChoice or switchTab call.
                intent.putExtra(ParamKey.KEY_CHOICE_LOGISTICS.getKeyName(), shippingName);
                intent.putExtra(ParamKey.KEY_CHOICE_LOGISTICS_ID.getKeyName(), shippingId);
                intent.putExtra(ParamKey.KEY_CHOICE_LOGISTICS_CODE.getKeyName(), shippingCode);
                intent.putExtra(ParamKey.KEY_CHOICE_LOGISTICS_FREIGHT.getKeyName(), freight);
                intent.putExtra(ParamKey.KEY_CHOICE_LOGISTICS_TASK_TYPE.getKeyName(), taskType);
                intent.putExtra(ParamKey.KEY_CHOICE_LOGISTICS_IS_COMPANY.getKeyName(), isCompanyChoice);
                // Sends the shared static courier list, not the courierList field.
                intent.putParcelableArrayListExtra(ParamKey.KEY_COURIER_LIST.getKeyName(), ChoiceCourierAdapter.courierList);
                // Returns RESULT_OK to the caller and then closes this screen.
                setResult(Activity.RESULT_OK, intent);
                closeFragment();
                break;
            case R.id.fragment_logistics_service_noTextView:
                // Each tab click runs switchTab, which rebuilds the rows and resets the chosen
                // option for that tab.
                switchTab("no");

                break;
            case R.id.fragment_logistics_service_otherTextView:
                switchTab("other");

                break;
            case R.id.fragment_logistics_service_assignTextView:

                switchTab("assign");

                break;
            case R.id.fragment_logistics_service_competitionTextView:
                switchTab("competition");

                break;

            default:

                // Clicks from inside the rows land here; the helpers read the action, the row
                // position and, for courier deletion, the parent row position from the clicked
                // view.
                ViewType viewType = AppUtils.getViewState(v);
                int itemPosition = StringUtils.getPosition(v);
                int parentPosition = StringUtils.getParentPosition(v);

                switch (viewType) {
                    case VIEW_TYPE_LOGISTICS_CHOICE: //物流选中
                        //先清除所有选中
                        for (Object item : adapter.items) {
                            LogisticsServiceOtherModel logisticsModel = (LogisticsServiceOtherModel) item;
                            logisticsModel.mChoice = "0";
                        }
                        // Single choice: every row is cleared first, then only the tapped row is
                        // marked and its fields copied.
                        applyChoice((LogisticsServiceOtherModel) adapter.items.get(itemPosition));
                        adapter.notifyDataSetChanged();
                        break;
                    case VIEW_TYPE_LOGISTICS_DEFAULT: //物流默认
                        for (Object item : adapter.items) {
                            LogisticsServiceOtherModel logisticsModel = (LogisticsServiceOtherModel) item;
                            logisticsModel.is_default = "0";
                        }

                        // The default flag is changed on the screen before the server answers; the
                        // reply arrives as HTTP_DEFAULT_LOGISTICS and only shows the server's
                        // message.
                        LogisticsServiceOtherModel logisticsModel = (LogisticsServiceOtherModel) adapter.items.get(itemPosition);
                        logisticsModel.is_default = "1";
                        adapter.notifyDataSetChanged();

                        //默认，则网络请求设置为默认物流
                        HttpRequest httpRequest = new HttpRequest(ApiUrl.SET_DEFAULT_SHIPPING, HttpType.HTTP_DEFAULT_LOGISTICS.getIndex(), RequestMethod.POST);
                        httpRequest.add("id", logisticsModel.shipping_id);
                        addRequest(httpRequest);

                        break;
                    case VIEW_TYPE_LOGISTICS_ASSIGN: //指派快递员
                        Bundle bundle = new Bundle();
                        bundle.putString(ParamKey.KEY_ID.getKeyName(), orderId);
                        bundle.putString(ParamKey.KEY_TITLE.getKeyName(), getString(R.string.choiceCourier));
                        // The picker's result comes back through onActivityResult under
                        // REQUEST_CODE_CHOICE_ASSIGN.
                        Navigator.startShellFragmentForResult(this, CourierListFragment.class, bundle, RequestCode.REQUEST_CODE_CHOICE_ASSIGN.getIndex());
                        break;
                    case VIEW_TYPE_DELETE: //指派中删除快递员
                        // itemPosition is the courier's index within the nested courier list, not
                        // within the outer adapter.
                        ChoiceCourierAdapter.courierList.remove(itemPosition);

                        // When the last courier is removed, the assign row is reset to an empty
                        // list with the intent's edit flag and fee cap.
                        if (ChoiceCourierAdapter.courierList.size() == 0) {
                            ViewLogisticsServiceAssignModel assignModel = (ViewLogisticsServiceAssignModel) adapter.items.get(parentPosition);
                            assignModel.mChoiceCourierList = new ArrayList<>();
                            assignModel.is_edit_cost_enable = isEditCostEnable;
                            assignModel.cost = maxPrice;
                            adapter.notifyDataSetChanged();
                        }
                        // Animates only the nested list; the outer list is refreshed only when the
                        // last courier is removed.
                        adapter.assignAdapter.notifyItemRemoved(itemPosition);
                        break;

                    case VIEW_TYPE_CROWD_SOURCE: //众包类型选中
                        adapter.competitionAdapter.selectedPosition = itemPosition;
                        adapter.competitionAdapter.notifyDataSetChanged();
                        // Converts the 0-based selection to the 1-based task type, for example
                        // position 1 gives "2".
                        taskType = itemPosition + 1 + "";
                        break;
                    default:
                        super.onClick(v);
                        break;
                }
                break;
        }
    }

    @Override
    protected void onRequestSucceed(int requestType, String result) {

        // Maps the request type index back to its HttpType to route the reply.
        switch (HttpType.fromOrdinal(requestType)) {
            case HTTP_GET_SHIP:
                ResponseDispatcher.parse(result, Model.class, new ResponseDispatcher.ResultCallback<Model>() {
                    @Override
                    public void onSuccess(Model data) {
                        // Keeps the full reply; switchTab("other") refills the adapter from it
                        // each time that tab opens.
                        logisticsModel = data;

                        // The "no logistics" tab is shown only when the static ShippingHolder data
                        // has a zxps value.
                        if (!StringUtils.isEmpty(ShippingHolder.shippingInfo.list.zxps)) {
                            noTextView.setVisibility(View.VISIBLE);
                        } else {
                            noTextView.setVisibility(View.GONE);
                        }

                        // With no companies the "other" tab is hidden and the adapter is left
                        // unchanged.
                        if (StringUtils.isEmpty(logisticsModel.data) || logisticsModel.data.size() < 1) {
                            otherTextView.setVisibility(View.GONE);
                        } else {
                            otherTextView.setVisibility(View.VISIBLE);

                            adapter.items.clear();
                            adapter.items.addAll(logisticsModel.data);
                            // Preselect the company remembered from the previous confirm. If
                            // nothing is remembered or it is not in the list, the first company
                            // is chosen, so a non-empty list always has a choice.
                            boolean chosen = false;
                            if (!StringUtils.isEmpty(PrinterConfig.getInstance().lastShippingId)){
                                for (int i = 0; i<adapter.items.size();i++){
                                    LogisticsServiceOtherModel logisticsModel = (LogisticsServiceOtherModel) adapter.items.get(i);
                                    if (logisticsModel.shipping_id.equals(PrinterConfig.getInstance().lastShippingId)){
                                        applyChoice(logisticsModel);
                                        chosen = true;
                                    }
                                }
                            }
                            if (!chosen) {
                                LogisticsServiceOtherModel logisticsModel = (LogisticsServiceOtherModel) adapter.items.get(0);
                                applyChoice(logisticsModel);
                            }
                            adapter.notifyDataSetChanged();
                        }

                        // One assign state controls both the assign tab and the crowd-sourced tab.
                        if (StringUtils.isEmpty(ShippingHolder.shippingInfo.list.assign.state)) {
                            assignTextView.setVisibility(View.GONE);
                            competitionTextView.setVisibility(View.GONE);
                        } else {
                            assignTextView.setVisibility(View.VISIBLE);
                            competitionTextView.setVisibility(View.VISIBLE);
                        }

                        //选中最后一个可见的tab
                        TextView tabTextView = null;
                        // The loop keeps overwriting, so the last visible tab in initTabs order
                        // wins; with "other" and "assign" visible, "assign" is selected.
                        for (TextView textView : tabTextViews) {
                            if (textView.getVisibility() == View.VISIBLE) {
                                tabTextView = textView;
                            }
                        }

                        // With no visible tab, only the empty view is shown and no option is
                        // chosen.
                        if (tabTextView == null) {
                            mRecyclerView.setEmptyTitle(R.string.emptyList);
                            mRecyclerView.setEmptyImage(R.mipmap.bg_public);
                            mRecyclerView.showEmptyView();
                        } else {
                            noTextView.setSelected(false);
                            otherTextView.setSelected(false);
                            assignTextView.setSelected(false);
                            competitionTextView.setSelected(false);

                            tabTextView.setSelected(true);
                            // Acts like a tap on the tab, so switchTab fills the adapter and sets
                            // the chosen option.
                            LogisticsServiceFragment.this.onClick(tabTextView);
                        }
                    }
                });
                break;
            case HTTP_DEFAULT_LOGISTICS:
                ResponseDispatcher.parse(result, ResponseCommonModel.class, new ResponseDispatcher.ResultCallback<ResponseCommonModel>() {
                    @Override
                    public void onSuccess(ResponseCommonModel data) {
                        showToastMessage(data.message);
                    }
                });
                break;
            default:
                super.onRequestSucceed(requestType, result);
                break;
        }
    }

    @Override
    protected void onRequestFailed(int requestType, String result) {
        super.onRequestFailed(requestType, result);
    }

    @Override
    public void onDestroyView() {
        // Clears the static listener only if it still points here, so a newer instance that
        // registered itself keeps its listener.
        if (ChoiceCourierAdapter.clickListener == this) {
            ChoiceCourierAdapter.clickListener = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful courier pick with data updates the assign row; a cancel leaves it
        // unchanged.
        if (RequestCode.fromOrdinal(requestCode) == RequestCode.REQUEST_CODE_CHOICE_ASSIGN
                && resultCode == Activity.RESULT_OK && data != null) {
            //是否公司快递员
            isCompanyChoice = data.getStringExtra(ParamKey.KEY_CHOICE_LOGISTICS_IS_COMPANY.getKeyName());
            //选择的快递员值
            courierList = data.getParcelableArrayListExtra(ParamKey.KEY_COURIER_LIST.getKeyName());

            // The assign tab holds exactly one row, so index 0 is its assign row.
            ViewLogisticsServiceAssignModel assignModel = (ViewLogisticsServiceAssignModel) adapter.items.get(0);
            assignModel.mChoiceCourierList = courierList;
            assignModel.is_edit_cost_enable = isEditCostEnable;
            assignModel.cost = maxPrice;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 输入框搜索键盘事件 搜索快递
     */
    private boolean onSearchAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Returning false for other actions lets the keyboard handle them normally.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String keyword = layout_search_orderEditText.getText().toString();
            search(keyword);
            return true;
        } else {
            return false;
        }
    }

    /**
     * 搜索快递
     *
     * @param key 关键字，为空时加载物流列表
     */
    private void search(String key) {
        // Integral orders always use the keyword endpoint, even with an empty key.
        if ("integral_order_to_delivery".equals(orderLogisticsType)) {
            //积分商城
            addRequest(dataManager.getExpressByKeyword(key));
        } else {
            //物流
            if (StringUtils.isEmpty(key)) {
                addRequest(dataManager.getShipList());
            } else {
                addRequest(dataManager.getExpressCompanyByKeyword(key));
            }
        }
    }

    private void applyChoice(LogisticsServiceOtherModel logisticsModel) {
        // Only marks this row; callers that need a single choice clear the other rows first.
        logisticsModel.mChoice = "1";
        shippingName = logisticsModel.shipping_name;
        shippingId = logisticsModel.shipping_id;
        shippingCode = logisticsModel.shipping_code;
    }

    /**
     * 切换菜单并更新数据
     *
     * @param flag 切换菜单标记值
     */
    private void switchTab(String flag) {

        // Any tab switch empties the shared courier list, so couriers picked earlier are dropped.
        if (!StringUtils.isEmpty(ChoiceCourierAdapter.courierList)){
            ChoiceCourierAdapter.courierList.clear();
        }
        switch (flag) {
            case "no":
                setTabSelected(noTextView, otherTextView, assignTextView, competitionTextView);

                // The "no logistics" tab shows no rows and no search box, only an empty view with
                // its own title.
                layout_search.setVisibility(View.GONE);
                adapter.items.clear();
                mRecyclerView.setEmptyTitle(R.string.noLogisticsTItle);
                mRecyclerView.setEmptyImage(R.mipmap.bg_public);
                mRecyclerView.showEmptyView();

                shippingName = "无需物流";
                shippingId = "0";
                break;
            case "other":
                setTabSelected(otherTextView, noTextView, assignTextView, competitionTextView);

                layout_search.setVisibility(View.VISIBLE);
                adapter.items.clear();
                // Relies on logisticsModel having been loaded by an earlier HTTP_GET_SHIP reply.
                adapter.items.addAll(logisticsModel.data);

                if (StringUtils.isEmpty(adapter.items) || adapter.items.size() < 1) {
                    // An empty list leaves no id, so confirm takes the company branch, finds no
                    // rows and returns an empty id.
                    shippingId = "";
                } else {
                    // Copies the values from the marked row, so the choice made before leaving the
                    // tab is restored.
                    for (int i = 0; i < adapter.items.size(); i++) {
                        LogisticsServiceOtherModel logisticsModel = (LogisticsServiceOtherModel) adapter.items.get(i);
                        if ("1".equals(logisticsModel.mChoice)) {
                            shippingName = logisticsModel.shipping_name;
                            shippingId = logisticsModel.shipping_id;
                            shippingCode = logisticsModel.shipping_code;
                        }
                    }
                }
                break;
            case "assign":
                setTabSelected(assignTextView, otherTextView, noTextView, competitionTextView);

                layout_search.setVisibility(View.GONE);
                adapter.items.clear();
                // The assign row starts from the courierList field, the edit flag and the fee cap.
                adapter.items.add(new ViewLogisticsServiceAssignModel("", courierList, isEditCostEnable, maxPrice));

                shippingName = "指派配送";
                shippingId = "-1";
                break;
            case "competition":
                setTabSelected(competitionTextView, otherTextView, noTextView, assignTextView);

                layout_search.setVisibility(View.GONE);
                adapter.items.clear();
                // Crowd-sourced options and the fee cap are given only for these two order types;
                // other types get no options and an empty cap.
                if ("order_to_delivery".equals(orderLogisticsType) || "invoice_to_delivery".equals(orderLogisticsType)) {
                    //传递具体参数、设置类型
                    adapter.items.add(new ViewLogisticsServiceCompetitionModel(ShippingHolder.shippingInfo.list.crowd, maxPrice));
                } else {
                    adapter.items.add(new ViewLogisticsServiceCompetitionModel(null, ""));
                }

                shippingName = "众包抢单";
                shippingId = "-2";
                break;
        }

        // One refresh covers all four branches.
        adapter.notifyDataSetChanged();
    }

    /**
     * 初始化TabTextViews
     */
    private void initTabs() {
        // The order of this list sets which tab onRequestSucceed selects: the last visible one.
        tabTextViews = new ArrayList<>();
        tabTextViews.add(noTextView);
        tabTextViews.add(otherTextView);
        tabTextViews.add(assignTextView);
        tabTextViews.add(competitionTextView);
    }

    /**
     * 针对tabmenu的4个按钮，设置点击之后的样式和效果
     *
     * @param activeTextView 选中的按钮
     * @param textView1 未选中的按钮
     * @param textView2 未选中的按钮
     * @param textView3 未选中的按钮
     */
    public void setTabSelected(TextView activeTextView, TextView textView1, TextView textView2, TextView textView3) {
        // Exactly one tab is selected; the three others passed in are cleared.
        activeTextView.setSelected(true);
        textView1.setSelected(false);
        textView2.setSelected(false);
        textView3.setSelected(false);
    }
}
