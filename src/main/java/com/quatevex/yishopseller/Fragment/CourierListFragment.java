/*
 * Shows a paged list of couriers for one seller under four tabs, lets the user tick couriers, and
 * hands the ticked ones plus a company flag back to the caller as the result. A tab click sets
 * courierType and calls requestCourierList for page 1. onRequestSucceed parses the reply, appends
 * rows to the adapter and records pageCount. When the list stops scrolling at the bottom,
 * loadNextPage appends a placeholder row and requests the next page without the loading dialog.
 * Pulling down at the top reloads page 1. selectedCouriers outlives tab switches and reloads, and
 * it is used to re-mark loaded rows as ticked.
 */
package com.quatevex.yishopseller.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.quatevex.yishopseller.Util.Navigator;
import com.quatevex.yishopseller.View.CommonRecyclerViewChanage;
import com.quatevex.yishopseller.ViewModel.ViewModelLoading;
import com.quatevex.yishopseller.api2.ResponseDispatcher;
import com.quatevex.yishopseller.constant.ApiUrl;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.RequestCode;
import com.quatevex.yishopseller.constant.ViewType;
import com.yanzhenjie.nohttp.RequestMethod;

import app.resource.common.http.HttpRequest;
import app.resource.common.util.StringUtils;

import me.zongren.pullablelayout.Constant.Result;
import me.zongren.pullablelayout.Constant.Side;
import me.zongren.pullablelayout.Listener.OnPullListener;

import java.util.ArrayList;

import me.zongren.pullablelayout.Main.PullableLayout;

public class CourierListFragment extends BaseFragment implements OnPullListener {
    CourierAdapter adapter;
    /**
     * Checked by the scroll listener before it calls loadNextPage.
     */
    boolean canLoadMore = true;
    /**
     * Once cleared, the no-more-pages toast is not shown again; nothing in this class sets it back
     * to true.
     */
    boolean canShowEndTip = true;
    private String sellerId;
    /**
     * Holds "0" to "3" for the all, frequently used, my and company tabs. It is sent as ptype and
     * passed on to the search screen.
     */
    String courierType = "0";
    /**
     * The ticked couriers, matched by user_id. Only the adapter rows are cleared on a tab switch
     * or refresh, so ticks made under any tab are all returned on confirm.
     */
    final ArrayList<CourierInfoModel> selectedCouriers = new ArrayList<>();
    public int currentPage = 1;
    /**
     * A value of 0 means no page count is known yet. Each request resets it to 0, and a non-empty
     * reply sets it from page_count.
     */
    public int pageCount = 0;
    /**
     * Holds "1" only while the company tab was the last tab chosen. It goes back to the caller
     * with the courier list.
     */
    private String companyFlag = "0";
    @BindView(R.id.fragment_courier_list_allTextView)
    TextView mAllTextView;
    @BindView(R.id.fragment_courier_list_frequently_usedTextView)
    TextView mFrequentlyUsedTextView;
    @BindView(R.id.fragment_courier_list_myTextView)
    TextView mMyTextView;
    @BindView(R.id.fragment_courier_list_companyTextView)
    TextView mCompanyTextView;
    @BindView(R.id.layout_data_list_recyclerView)
    public CommonRecyclerViewChanage mRecyclerView;
    @BindView(R.id.layout_data_list_pullLayout)
    PullableLayout mPullableLayout;
    @BindView(R.id.fragment_search_orderEditText)
    public EditText mSearchOrderEditText;
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);


            // A newState of 0 is RecyclerView's idle state, so a page loads only once a fling
            // settles at the bottom edge, not repeatedly during the scroll.
            if (newState == 0 && mRecyclerView.isReachEdge(Side.BOTTOM)) {
                if (canLoadMore) {
                    loadNextPage();
                }
            }
        }
    };

    /**
     * Must run after view binding has set mSearchOrderEditText, which is why onCreateView calls it
     * after super.onCreateView.
     */
    private void bindSearchListeners() {
        mSearchOrderEditText.setOnTouchListener((view, event) -> onSearchTouch(view, event));
        mSearchOrderEditText.setOnEditorActionListener((view, actionId, event) -> onSearchEditorAction(view, actionId, event));
    }

    /**
     * Flips the row's choice_state between "0" and "1". On tick, the row is added unless a courier
     * with the same user_id is already held. On untick, entries with that user_id are removed.
     * notifyItemChanged then redraws only that row.
     */
    private void toggleCourierSelection(int position) {
        CourierInfoModel item = (CourierInfoModel) adapter.getItems().get(position);
        boolean isUnselected = item.choice_state.equals("0");
        if (isUnselected) {
            item.choice_state = "1";

            if (!StringUtils.isEmpty(selectedCouriers)) {
                boolean isCourierExist = false;
                for (int i = 0; i < selectedCouriers.size(); i++) {
                    if (selectedCouriers.get(i).user_id.equals(item.user_id)) {
                        isCourierExist = true;
                    }

                }
                if (!isCourierExist) {
                    selectedCouriers.add(item);
                }
            } else {
                selectedCouriers.add(item);
            }

        } else {
            item.choice_state = "0";
            for (int i = 0; i < selectedCouriers.size(); i++) {
                if (selectedCouriers.get(i).user_id.equals(item.user_id)) {
                    selectedCouriers.remove(i);
                }
            }

        }
        adapter.notifyItemChanged(position);
    }

    /**
     * getCompoundDrawables returns left, top, right and bottom drawables, so index 2 is the
     * right-hand icon. Example: width 600, right padding 20 and icon width 48 give 532, so a tap
     * at x 550 opens the search and a tap at x 500 does not. Returning false lets the EditText
     * still handle the touch for focus and the cursor.
     */
    private boolean onSearchTouch(View view, MotionEvent event) {
        EditText editText = mSearchOrderEditText;
        Drawable rightDrawable = editText.getCompoundDrawables()[2];

        if (rightDrawable == null) {
            return false;
        }

        if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }

        int drawableStart = mSearchOrderEditText.getWidth()
                - mSearchOrderEditText.getPaddingRight()
                - rightDrawable.getIntrinsicWidth();

        if (event.getX() > drawableStart) {
            openCourierSearch();
        }

        return false;
    }

    /**
     * Any editor action hides the soft keyboard and opens the search. Returning true tells the
     * EditText that the action was consumed.
     */
    private boolean onSearchEditorAction(TextView view, int actionId, KeyEvent event) {
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        openCourierSearch();
        return true;
    }

    @Override
    public void onPullMove(me.zongren.pullablelayout.Main.PullableComponent zongRenLayout, int state) {

    }

    @Override
    public void onPullRefresh(me.zongren.pullablelayout.Main.PullableComponent zongRenLayout) {
        // Only Side.TOP restarts from page 1. Rows are cleared first so the response does not
        // append to the old list.
        if (zongRenLayout.getSide() == Side.TOP) {
            currentPage = 1;
            adapter.getItems().clear();
            requestCourierList(courierType, "1");
        }
    }

    @Override
    public void onPullCancel(me.zongren.pullablelayout.Main.PullableComponent zongRenLayout) {

    }

    /**
     * currentPage is advanced first. If it passes pageCount while pageCount is 0, no page count is
     * known, so the increment is undone. Otherwise, past the end, a toast is shown once and
     * currentPage stays advanced: with pageCount 3 and currentPage 3, it becomes 4. Within range,
     * a ViewModelLoading row is appended as a placeholder, and onRequestSucceed removes it when
     * the next page arrives.
     */
    private void loadNextPage() {
        currentPage++;
        int pageCount = this.pageCount;
        if (currentPage > pageCount) {
            if (pageCount == 0) {
                currentPage--;
                return;
            }

            if (canShowEndTip) {
                canShowEndTip = false;
                showToastMessage("已经到底了");
            }
        } else {
            adapter.getItems().add(new ViewModelLoading());
            adapter.notifyDataSetChanged();
            canLoadMore = true;
            requestCourierListSilently(courierType, String.valueOf(currentPage));
        }
    }

    /**
     * Resetting pageCount to 0 keeps loadNextPage from requesting further pages until this reply
     * sets it again. currentPage comes from page, which every caller passes as "1". Pages hold 30
     * rows, and sellerId is sent as id.
     */
    private void requestCourierList(String courierType, String page) {
        pageCount = 0;
        currentPage = Integer.parseInt(page);
        HttpRequest httpRequest = new HttpRequest(ApiUrl.COURIER_LIST_URL, HttpType.HTTP_SELLER_API_COURIER_LIST.getIndex(), RequestMethod.GET);
        httpRequest.add("ptype", courierType);
        httpRequest.add("ppage", page);
        httpRequest.add("page_size", "30");
        httpRequest.add("id", sellerId);
        addRequest(httpRequest);
        loadingDialog.show();
    }


    /**
     * Has the same parameters as requestCourierList, but leaves currentPage alone because
     * loadNextPage has already advanced it, and it suppresses the loading indicator.
     */
    private void requestCourierListSilently(String courierType, String page) {
        pageCount = 0;
        HttpRequest httpRequest = new HttpRequest(ApiUrl.COURIER_LIST_URL, HttpType.HTTP_SELLER_API_COURIER_LIST.getIndex(), RequestMethod.GET);
        httpRequest.add("ptype", courierType);
        httpRequest.add("ppage", page);
        httpRequest.add("page_size", 30);
        httpRequest.add("id", sellerId);

        httpRequest.showLoading = false;
        addRequest(httpRequest);
    }

    @Override
    protected void onRequestSucceed(int what, String response) {
        // what is the HttpType ordinal given when the request was built. Any other type falls
        // through to the base class.
        HttpType httpType = HttpType.fromOrdinal(what);
        if (httpType == HttpType.HTTP_SELLER_API_COURIER_LIST) {
            ResponseDispatcher.parse(response, ResponseCourierModel.class, new ResponseDispatcher.ResultCallback<ResponseCourierModel>() {
                @Override
                public void onSuccess(ResponseCourierModel item) {
                    // Missing data and an empty list both show the empty view. When data is
                    // present, the list is replaced with an empty one, and pageCount stays 0.
                    if (AppUtils.isEmptyObject(item.data)) {
                        if (item.data != null) {
                            item.data.list = new ArrayList<>();
                        }
                        mRecyclerView.setEmptyImage(R.mipmap.bg_public);
                        mRecyclerView.setEmptyTitle(R.string.emptyList);
                        mRecyclerView.showEmptyView();
                        if (currentPage == 1) {
                            mPullableLayout.topComponent.finishPull(Result.SUCCEED);
                        }
                    } else if (StringUtils.isEmpty(item.data.list)) {
                        item.data.list = new ArrayList<>();
                        mRecyclerView.setEmptyImage(R.mipmap.bg_public);
                        mRecyclerView.setEmptyTitle(R.string.emptyList);
                        mRecyclerView.showEmptyView();
                        if (currentPage == 1) {
                            mPullableLayout.topComponent.finishPull(Result.SUCCEED);
                        }
                    } else {
                        // Storing pageCount is what allows loadNextPage to go further. For
                        // cur_page > 1, the last row is the placeholder appended by loadNextPage:
                        // 30 rows plus the placeholder make 31, so index 30 is removed before page
                        // 2's rows are appended.
                        pageCount = item.data.page.page_count;
                        int size = adapter.getItems().size();
                        if (size > 0 && item.data.page.cur_page > 1) {
                            adapter.getItems().remove(size - 1);
                        }
                        // Each new row is checked against selectedCouriers by user_id, so a
                        // courier ticked earlier shows as ticked again after a tab switch, refresh
                        // or further page.
                        for (CourierInfoModel model : item.data.list) {

                            /**
                             * 选中为1，未选中为0
                             */
                            for (int i = 0; i < selectedCouriers.size(); i++) {
                                if (selectedCouriers.get(i).user_id.equals(model.user_id)) {
                                    model.choice_state = "1";
                                }
                            }
                            adapter.getItems().add(model);
                        }
                        // A full refresh is used because rows were both removed and appended.
                        adapter.notifyDataSetChanged();

                        // Only a first-page load reports Result.SUCCEED to the pull layout.
                        if (currentPage == 1) {
                            mPullableLayout.topComponent.finishPull(Result.SUCCEED);
                        }
                    }
                }
            });
        } else {
            super.onRequestSucceed(what, response);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The adapter is created here rather than in onCreateView, so the adapter object outlives
        // a recreated view. The adapter receives this fragment as clickListener2, and clicks on
        // rows reach onClick's default branch.
        super.onCreate(savedInstanceState);
        layoutId = R.layout.fragment_courier_list;
        adapter = new CourierAdapter();
        adapter.clickListener2 = this;

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters. super.onCreateView must finish first, because the bound views are
        // used right after it. sellerId must be read from the hosting activity's intent before the
        // first request, because it is sent as id.
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        selectTab(mAllTextView, mFrequentlyUsedTextView, mMyTextView, mCompanyTextView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setOnClickListener(this);
        mPullableLayout.topComponent.setOnPullListener(CourierListFragment.this);
        mRecyclerView.addOnScrollListener(scrollListener);
        mRecyclerView.setAdapter(adapter);
        sellerId = getActivity().getIntent().getStringExtra(ParamKey.KEY_ID.getKeyName());
        bindSearchListeners();
        requestCourierList(courierType, "1");
        return contentView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful search result is forwarded straight to the caller. It carries the search
        // screen's courier list together with the current companyFlag, not selectedCouriers, and
        // then this screen closes. A result that is not OK, or that has no extras, leaves the
        // screen open.
        RequestCode requestCodeEnum = RequestCode.fromOrdinal(requestCode);
        if (requestCodeEnum == RequestCode.REQUEST_CODE_SEARCH_COURIER) {
            if (resultCode == Activity.RESULT_OK && data.getExtras() != null) {
                Intent intent = new Intent();
                intent.putExtra(ParamKey.KEY_CHOICE_LOGISTICS_IS_COMPANY.getKeyName(), companyFlag);
                intent.putParcelableArrayListExtra(ParamKey.KEY_COURIER_LIST.getKeyName(), data.getParcelableArrayListExtra(ParamKey.KEY_COURIER_LIST.getKeyName()));
                setResult(Activity.RESULT_OK, intent);
                closeFragment();
            }

        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    @OnClick({R.id.fragment_courier_list_allTextView, R.id.fragment_courier_list_frequently_usedTextView,
            R.id.tv_confirm_button, R.id.fragment_courier_list_companyTextView,
            R.id.fragment_courier_list_myTextView})
    public void onClick(View v) {
        // Each of the four tabs sets companyFlag, highlights itself, clears the rows, sets
        // courierType and reloads page 1. None of them touches selectedCouriers.
        switch (v.getId()) {
            case R.id.fragment_courier_list_allTextView:
                companyFlag = "0";
                selectTab(mAllTextView, mFrequentlyUsedTextView, mMyTextView, mCompanyTextView);
                adapter.getItems().clear();
                courierType = "0";
                requestCourierList("0", "1");
                break;
            case R.id.fragment_courier_list_frequently_usedTextView:
                companyFlag = "0";
                selectTab(mFrequentlyUsedTextView, mAllTextView, mMyTextView, mCompanyTextView);
                adapter.getItems().clear();
                courierType = "1";
                requestCourierList("1", "1");
                break;
            case R.id.fragment_courier_list_myTextView:
                companyFlag = "0";
                selectTab(mMyTextView, mAllTextView, mFrequentlyUsedTextView, mCompanyTextView);
                adapter.getItems().clear();
                courierType = "2";
                requestCourierList("2", "1");
                break;
            case R.id.fragment_courier_list_companyTextView:
                companyFlag = "1";
                selectTab(mCompanyTextView, mAllTextView, mFrequentlyUsedTextView, mMyTextView);
                adapter.getItems().clear();
                courierType = "3";
                requestCourierList("3", "1");
                break;
            case R.id.tv_confirm_button:
                // If nothing is ticked, companyFlag is forced to "0" before the result is
                // returned, whatever tab is showing.
                if (StringUtils.isEmpty(selectedCouriers) || selectedCouriers.size() < 1) {
                    companyFlag = "0";
                }
                Intent intent = new Intent();
                intent.putExtra(ParamKey.KEY_CHOICE_LOGISTICS_IS_COMPANY.getKeyName(), companyFlag);
                intent.putParcelableArrayListExtra(ParamKey.KEY_COURIER_LIST.getKeyName(), selectedCouriers);
                setResult(Activity.RESULT_OK, intent);
                closeFragment();
                break;
            default:
                // Any other click is treated as a row click: the position and view type are read
                // from the view, and only courier rows toggle selection.
                int position = StringUtils.getPosition(v);
                ViewType viewType = AppUtils.getViewState(v);
                if (viewType == ViewType.VIEW_TYPE_COURIER) {
                    toggleCourierSelection(position);
                } else {
                    super.onClick(v);
                }
                break;
        }
    }

    /**
     * The first argument becomes the only selected tab, and the other three are deselected.
     */
    public void selectTab(TextView t1, TextView t2, TextView t3, TextView t4) {
        t1.setSelected(true);
        t2.setSelected(false);
        t3.setSelected(false);
        t4.setSelected(false);
    }

    private void openCourierSearch() {
        // The current search text, the active tab's courierType and a title are passed to
        // CourierSearchFragment. Its reply comes back through onActivityResult under
        // REQUEST_CODE_SEARCH_COURIER.
        String courierKey = String.valueOf(mSearchOrderEditText.getText());

        Bundle bundle = new Bundle();
        bundle.putString(ParamKey.KEY_COURIER_KEY.getKeyName(), courierKey);
        bundle.putString(ParamKey.KEY_TYPE.getKeyName(), courierType);
        bundle.putString(ParamKey.KEY_TITLE.getKeyName(), getString(R.string.choiceCourier));
        Navigator.startShellFragmentForResult(this, CourierSearchFragment.class, bundle,
                RequestCode.REQUEST_CODE_SEARCH_COURIER.getIndex());
    }
}
