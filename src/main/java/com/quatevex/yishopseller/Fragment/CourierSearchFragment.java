/*
 * Lets the user search couriers by keyword and type, select several, and return the selection to
 * the calling activity. Keyword and type come from the host activity's intent. Each search clears
 * the adapter items and requests page 1 of the courier list: the initial load, a tap on the search
 * icon, the keyboard action and pull to refresh. onRequestSucceed appends the returned couriers
 * and marks those whose user_id is already in mSelectedCouriers, so selections survive a new
 * search. Item taps toggle entries in mSelectedCouriers; the confirm button returns that list and
 * mIsCompany.
 */
package com.quatevex.yishopseller.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Adapter.CourierAdapter;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.ResponseModel.Courier.CourierInfoModel;
import com.quatevex.yishopseller.ResponseModel.Courier.ResponseCourierModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.View.CommonRecyclerViewChanage;
import com.quatevex.yishopseller.api2.ResponseDispatcher;
import com.quatevex.yishopseller.constant.ApiUrl;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.ViewType;
import com.yanzhenjie.nohttp.RequestMethod;

import me.zongren.pullablelayout.Constant.Side;
import me.zongren.pullablelayout.Constant.Result;
import me.zongren.pullablelayout.Listener.OnPullListener;

import java.util.ArrayList;

import me.zongren.pullablelayout.Main.PullableLayout;

import app.resource.common.http.HttpRequest;
import app.resource.common.util.StringUtils;

public class CourierSearchFragment extends BaseFragment implements OnPullListener {

    @BindView(R.id.fragment_courier_list_allTextView)
    TextView mAllTextView;
    @BindView(R.id.fragment_courier_list_frequently_usedTextView)
    TextView mFrequentlyUsedTextView;
    @BindView(R.id.fragment_courier_list_myTextView)
    TextView mMyTextView;

    @BindView(R.id.layout_data_list_recyclerView)
    public CommonRecyclerViewChanage mRecyclerView;
    @BindView(R.id.fragment_courier_listLinerLayout)
    public LinearLayout mMenuLinerLayout;
    @BindView(R.id.fragment_search_orderEditText)
    public EditText mSearchOrderEditText;

    @BindView(R.id.layout_data_list_pullLayout)
    PullableLayout mPullableLayout;

    private CourierAdapter mAdapter;
    private String mKeyword;
    private String mType;
    private boolean canLoadMore = true;
    /**
     * Set from the real_type_str of the last courier toggled: "1" when it is non-empty, otherwise
     * "0". It is sent back on confirm.
     */
    private String mIsCompany = "0";             //是否是物流公司 0 否  1是

    /**
     * Selected couriers, matched by user_id and kept across searches. They are sent as a
     * parcelable list extra on confirm.
     */
    private final ArrayList<CourierInfoModel> mSelectedCouriers = new ArrayList<>();

    /**
     * Sets canLoadMore to false once the list comes to rest at its bottom edge.
     */
    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView p0, int p1) {
            super.onScrollStateChanged(p0, p1);
            //滚动停止且已到达底部时, 关闭加载更多标记
            if (p1 == RecyclerView.SCROLL_STATE_IDLE && mRecyclerView.isReachEdge(Side.BOTTOM) && canLoadMore) {
                canLoadMore = false;
            }
        }
    };

    private void setListeners() {

        // 注册搜索框触摸和软键盘事件
        mSearchOrderEditText.setOnTouchListener((view, motionEvent) -> onSearchTouch(view, motionEvent));
        // onSearchEditorAction returns true, so every editor action is consumed here.
        mSearchOrderEditText.setOnEditorActionListener((textView, i, keyEvent) -> onSearchEditorAction(textView, i, keyEvent));
    }

    /**
     * 切换所选快递公司并保存
     * @param position          列表位置
     */
    private void toggleCourierChoice(int position) {

        // position comes from the tapped view via StringUtils.getPosition in onClick. A
        // choice_state of "0" means not selected; any other value is treated as selected and
        // switched back to "0".
        CourierInfoModel courier = (CourierInfoModel) mAdapter.getItems().get(position);
        if (courier.choice_state.equals("0")) {

            // 未选中切换为选中
            courier.choice_state = "1";

            // 将所选快递保存到列表
            // 判断是否为空
            boolean firstChoice = StringUtils.isEmpty(mSelectedCouriers);
            // The list is scanned by user_id so the same courier is never added twice. This
            // matters because a new search returns new objects for couriers that are already
            // selected.
            if (!firstChoice) {

                boolean contain = false;
                // 遍历列表判断所选快递是否存在
                for (int j = 0; j < mSelectedCouriers.size(); j++) {

                    CourierInfoModel model = mSelectedCouriers.get(j);
                    if (model.user_id.equals(courier.user_id)) {
                        contain = true;
                    }
                }

                // 未存在则插入列表
                if (!contain) {
                    mSelectedCouriers.add(courier);
                }

            } else {

                mSelectedCouriers.add(courier);
            }

        } else {

            // 已选中切换为未选中
            courier.choice_state = "0";

            // 从列表移除
            for (int j = 0; j < mSelectedCouriers.size(); j++) {
                // At most one entry per user_id exists, so the loop stops after the first removal.
                if (mSelectedCouriers.get(j).user_id.equals(courier.user_id)) {
                    mSelectedCouriers.remove(j);
                    break;
                }
            }
        }

        // 实际类型 判断为真实物流公司 或 上门自提
        if (TextUtils.isEmpty(courier.real_type_str)) {
            mIsCompany = "0";
        } else {
            mIsCompany = "1";
        }

        // Only the toggled row is redrawn.
        mAdapter.notifyItemChanged(position);
    }

    /**
     * 搜索框Touch事件
     * @param view          view对象
     * @param motionEvent   事件对象
     * @return              事件消费或拦截
     */
    private boolean onSearchTouch(View view, MotionEvent motionEvent) {

        // 输入框右侧图标
        Drawable drawable = mSearchOrderEditText.getCompoundDrawables()[2];
        // Index 2 of getCompoundDrawables is the right-hand drawable; with no icon there, taps are
        // ignored.
        if (null == drawable) {
            return false;
        }

        if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }

        float eventX = motionEvent.getX();
        int editTextWidth = mSearchOrderEditText.getWidth();
        int padding = mSearchOrderEditText.getPaddingRight();
        int dw = drawable.getIntrinsicWidth();

        // The tap hits the icon when it lands within the icon's width from the right padding. For
        // example, width 600, right padding 20 and icon width 48 give a hit for x > 532.
        if (eventX > editTextWidth - padding - dw) {
            // Items are cleared first because the reply handler appends to the adapter list.
            mAdapter.getItems().clear();
            // 搜索关键字
            mKeyword = String.valueOf(mSearchOrderEditText.getText());
            requestCourierList(mType, mKeyword, true);
        }

        return false;
    }

    /**
     * 提交软键盘
     * @param textView      输入框
     * @param i             ActionId
     * @param keyEvent      回车事件
     * @return              是否消费
     */
    private boolean onSearchEditorAction(TextView textView, int i, KeyEvent keyEvent) {

        ((InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        // The text is read after the soft keyboard is hidden, and the request is sent with the
        // loading dialog.
        mKeyword = String.valueOf(mSearchOrderEditText.getText());
        mAdapter.getItems().clear();
        requestCourierList(mType, mKeyword, true);

        return true;
    }

    /**
     * 初始化Menu选中效果
     * @param allTextView                  全部
     * @param frequentlyUsedTextView       常用
     * @param myTextView                   我
     */
    public void selectTab(TextView allTextView, TextView frequentlyUsedTextView, TextView myTextView) {
        // Always selects the first view and deselects the other two.
        allTextView.setSelected(true);
        frequentlyUsedTextView.setSelected(false);
        myTextView.setSelected(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.fragment_courier_list;
        mAdapter = new CourierAdapter();
        // Item clicks from the adapter reach this fragment's onClick, where VIEW_TYPE_COURIER
        // views toggle a selection.
        mAdapter.clickListener2 = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // 注册Menu点击事件
        mAllTextView.setOnClickListener(this);
        mFrequentlyUsedTextView.setOnClickListener(this);
        mMyTextView.setOnClickListener(this);

        selectTab(mAllTextView, mFrequentlyUsedTextView, mMyTextView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The tabs and the list use this fragment as their click listener; views that are not
        // couriers go to super.onClick.
        mRecyclerView.setOnClickListener(this);
        //注册RecyclerView滚动监听
        mRecyclerView.addOnScrollListener(mScrollListener);
        mRecyclerView.setAdapter(mAdapter);

        mMenuLinerLayout.setVisibility(View.GONE);

        // 接收Intent值
        Intent intent = getActivity().getIntent();
        mKeyword = intent.getStringExtra(ParamKey.KEY_COURIER_KEY.getKeyName());
        mType = intent.getStringExtra(ParamKey.KEY_TYPE.getKeyName());

        // 搜索框文本
        if (!StringUtils.isEmpty(mKeyword)) {
            mSearchOrderEditText.setText(mKeyword);
            // Puts the cursor after the prefilled keyword.
            mSearchOrderEditText.setSelection(mKeyword.length());
        }

        mPullableLayout.topComponent.setOnPullListener(this);//下拉, 上拉监听
        // 注册搜索框事件
        setListeners();

        // 请求列表数据
        requestCourierList(mType, mKeyword, true);

        return view;
    }

    /**
     * 请求物流公司列表
     * @param type          类型
     * @param keyword       搜索关键字
     * @param showProgress  是否显示loading动画
     */
    private void requestCourierList(String type, String keyword, boolean showProgress) {

        // Always asks for page "1"; each search starts from a cleared list.
        HttpRequest request = new HttpRequest(ApiUrl.BASE_URL, HttpType.HTTP_SELLER_API_COURIER_LIST.getIndex(), RequestMethod.GET);
        request.add("ptype", type);
        request.add("ppage", "1");
        request.add("pkeyword", keyword);

        // Pull to refresh passes false because the pull header already shows progress.
        if (showProgress) {
            request.showLoading = true;
            loadingDialog.show();
        } else {
            request.showLoading = false;
        }

        addRequest(request);
    }

    @Override
    protected void onRequestSucceed(int what, String json) {

        // what is mapped to an HttpType by ordinal; any other type is handled by the base class.
        HttpType type = HttpType.fromOrdinal(what);
        if (type == HttpType.HTTP_SELLER_API_COURIER_LIST) {

            // 结束刷新
            mPullableLayout.topComponent.finishPull(Result.SUCCEED);
            loadingDialog.dismiss();

            // 解析
            ResponseDispatcher.parse(json, ResponseCourierModel.class, new ResponseDispatcher.ResultCallback<ResponseCourierModel>() {
                @Override
                public void onSuccess(ResponseCourierModel model) {

                    // On an empty result the empty view is shown, and the adapter is notified of
                    // the data that was cleared before the request.
                    if (StringUtils.isEmpty(model.data.list)) {

                        model.data.list = new ArrayList<>();
                        mAdapter.notifyDataSetChanged();

                        //列表为空时显示空样式视图
                        mRecyclerView.setEmptyTitle(R.string.emptyList);
                        mRecyclerView.setEmptyImage(R.mipmap.bg_public);
                        mRecyclerView.showEmptyView();
                    } else {

                        // Each returned courier is compared with every selected one by user_id
                        // before it is appended, so earlier selections stay checked.
                        for (CourierInfoModel courier : model.data.list) {

                            for (int i = 0; i < mSelectedCouriers.size(); i++) {

                                CourierInfoModel selectedCourier = mSelectedCouriers.get(i);
                                if (selectedCourier.user_id.equals(courier.user_id)) {
                                    courier.choice_state = "1";
                                }
                            }
                            mAdapter.getItems().add(courier);
                        }

                        mAdapter.notifyDataSetChanged();
                    }
                }
            });

        } else {
            super.onRequestSucceed(what, json);
        }
    }

    /**
     * 下拉刷新
     * @param pullableLayout
     */
    @Override
    public void onPullRefresh(me.zongren.pullablelayout.Main.PullableComponent pullableLayout) {

        // 搜索关键字
        mKeyword = String.valueOf(mSearchOrderEditText.getText());
        mAdapter.getItems().clear();
        requestCourierList(mType, mKeyword, false);
    }

    @Override
    public void onPullMove(me.zongren.pullablelayout.Main.PullableComponent pullableLayout, int i) {  }

    /**
     * 上拉加载
     * @param pullableLayout
     */
    @Override
    public void onPullCancel(me.zongren.pullablelayout.Main.PullableComponent pullableLayout) {  }

    /**
     * Only the confirm button is bound here; list items, tabs and the list itself reach this
     * method through setOnClickListener(this).
     */
    @OnClick({R.id.tv_confirm_button})
    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.tv_confirm_button) {

            // 将列表保存以便前页获取
            Intent intent = new Intent();
            // Sends the accumulated selections from all searches, not only those visible in the
            // current list.
            intent.putParcelableArrayListExtra(ParamKey.KEY_COURIER_LIST.getKeyName(), mSelectedCouriers);
            intent.putExtra(ParamKey.KEY_CHOICE_LOGISTICS_IS_COMPANY.getKeyName(), mIsCompany);
            // The result is delivered with RESULT_OK before the fragment closes.
            setResult(Activity.RESULT_OK, intent);
            closeFragment();

        } else {

            int position = StringUtils.getPosition(v);
            ViewType type = AppUtils.getViewState(v);
            if (type == ViewType.VIEW_TYPE_COURIER) {
                toggleCourierChoice(position);
            } else {
                super.onClick(v);
            }
        }
    }
}
