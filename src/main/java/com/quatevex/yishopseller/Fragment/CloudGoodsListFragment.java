/*
 * Shows a paged list of goods that can be narrowed by a search key, by a barcode passed in the
 * arguments, and by a category picked from a popup. onCreate builds the category adapter and
 * popup, then reads the arguments in initViewModel. Each page request sends the current searchKey,
 * barcode and catId, so the filters live in these fields until changed. Clicks are sorted by the
 * view-state tag set on each view: an import click stores goodsId and clickedPosition and sends a
 * collect check. A later goods-list refresh event uses those two fields to mark that row imported
 * without reloading.
 */
package com.quatevex.yishopseller.Fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.android.yzkj.business.R;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.yishopseller.Activity.ScanCodeActivity;
import com.quatevex.yishopseller.Adapter.ClassifyAdapter;
import com.quatevex.yishopseller.Adapter.CloudGoodsAdapter;
import com.quatevex.yishopseller.ResponseModel.Category.CatModel;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfoModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.DrawableUtils;
import com.quatevex.yishopseller.Util.Navigator;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.presenter.GoodsListPresenter;
import com.quatevex.yishopseller.view.CategoryListView;

import app.resource.event.EventMessage;
import app.resource.common.util.StringUtils;

import java.util.List;

public class CloudGoodsListFragment extends BasePresenterListFragment<CloudGoodsAdapter, GoodsListPresenter> implements CategoryListView {

    @BindView(R.id.fragment_cloud_goods_list_searchEditText)
    EditText mSearchEditText;
    public
    @BindView(R.id.fragment_cloud_goods_list_classifyScanTextView)
    TextView mClassifyScanTextView;
    @BindView(R.id.fragment_cloud_goods_list_topLayout)
    public LinearLayout topLayout;
    public
    @BindView(R.id.fragment_cloud_goods_list_scanTextView)
    TextView scanTextView;

    /**
     * Null until a category is picked; selectCategory sets it and resetCategoryFilter sets it to
     * an empty string. Every page request sends it.
     */
    private String catId;
    private PopupWindow classifyPopup;
    private ClassifyAdapter categoryAdapter;
    private String searchKey;
    /**
     * Set by the last import click; markGoodsImported and onCategoryReset read it.
     */
    private String goodsId;
    /**
     * Row index of the last import click; it must still point at the same goods when the refresh
     * event arrives.
     */
    private int clickedPosition;
    /**
     * Starts empty, but a bundle without the barcode key makes getString return null here.
     */
    protected String barcode = "";

    @Override
    public void initViewModel() {
        super.initViewModel();
        Bundle bundle = getArguments();
        // The argument bundle may be null or empty; only then are searchKey and barcode left
        // untouched.
        if (!AppUtils.isEmptyObject(bundle) && !bundle.isEmpty()) {
            searchKey = bundle.getString(ParamKey.KEY_SEARCH_KEY.getKeyName());
            barcode = bundle.getString(ParamKey.KEY_BARCODE.getKeyName());
        }
    }

    @Override
    public void initData() {
        super.initData();
        categoryAdapter.setClickListener(this);
        mClassifyScanTextView.setOnClickListener(this);
        scanTextView.setOnClickListener(this);
        AppUtils.setViewState(mClassifyScanTextView, ViewType.VIEW_TYPE_CLASSIFY);
        AppUtils.setViewState(scanTextView, ViewType.VIEW_TYPE_SCAN_CODE);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        scanTextView.setVisibility(View.VISIBLE);
        scanTextView.setBackground(DrawableUtils.getInstance().createSolidDrawable(R.color.blue, 2.0F));
        // The lambda returns onSearchAction's result: true consumes non-search editor actions, and
        // false from a search lets the default handling continue.
        mSearchEditText.setOnEditorActionListener((TextView v, int action, KeyEvent event) -> onSearchAction(v, action, event));
        initSearchTouchListener();
        // A search key passed in is shown in the box with the cursor at its end, for example at
        // index 4 for a four-character key.
        if (!StringUtils.isEmpty(searchKey)) {
            mSearchEditText.setText(searchKey);
            mSearchEditText.setSelection(searchKey.length());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.fragment_cloud_goods_list;
        categoryAdapter = new ClassifyAdapter();
        // The popup needs categoryAdapter, so the adapter is created first.
        initClassifyPopup();
        initViewModel();
    }

    @Override
    public void refresh() {
        // A refresh first drops the category filter, so the reload is not narrowed by an earlier
        // pick.
        resetCategoryFilter();
        super.refresh();
    }

    @Override
    public void loadPage(int page, boolean showLoading) {
        // The loading dialog is shown whatever showLoading is; the flag only goes on to the
        // repository call.
        loadingDialog.show();
        addRequest(presenter.getGoodsRepository().searchGoods(page, searchKey, barcode, catId, showLoading));
    }

    @Override
    public void onCategoryReset() {
        Bundle bundle = new Bundle();
        bundle.putString(ParamKey.KEY_ID.getKeyName(), goodsId);
        bundle.putString(ParamKey.KEY_TITLE.getKeyName(), "商品导入");
        Navigator.startShellActivityWithBundle(getActivity(), ProductCollectionFragment.class, bundle);
    }

    @Override
    public void showCategories(List<CatModel> list) {
        // New categories are added to those already in the adapter.
        categoryAdapter.addItems(list);
        categoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onEvent(EventMessage message) {
        switch (EventType.fromOrdinal(message.getType())) {
            case EVENT_REFRESH_GOODS_LIST:
                // The list is not reloaded; only the row at clickedPosition is flagged as
                // imported, and only if it still holds the same goods.
                markGoodsImported();
                break;
            case EVENT_PERMISSION_GOODS_LIST:
                startRefresh();
                break;
            default:
                break;
        }
    }

    /**
     * 点击事件处理.
     */
    @Override
    public void onClick(View v) {
        // Repeated taps within the fast-click window are dropped before any handling.
        if (AppUtils.isFastClick()) {
            return;
        }
        ViewType viewType = AppUtils.getViewState(v);
        // The position comes from the clicked view, so one handler serves every row of both
        // adapters.
        int position = StringUtils.getPosition(v);
        switch (viewType) {
            case VIEW_TYPE_ITEM:
                selectCategory(position);
                break;
            case VIEW_TYPE_CLASSIFY:
                showClassifyPopup();
                break;
            case VIEW_TYPE_IMPORT_GOODS:
                requestGoodsImport(position);
                // The position is kept for markGoodsImported, which runs when the refresh event
                // arrives after the request.
                clickedPosition = position;
                break;
            case VIEW_TYPE_GOODS_LARGER_IMAGE:
                previewGoodsImage(position);
                break;
            case VIEW_TYPE_SCAN_CODE:
                openScanCode();
                break;
        }
    }

    private void initSearchTouchListener() {
        mSearchEditText.setOnTouchListener((View v, MotionEvent event) -> {
            return onSearchIconTouch(v, event);
        });
    }

    /**
     * 搜索按钮点击.
     */
    protected boolean performSearch() {
        // This local copy shadows the field; the field changes only in the else branch that
        // reloads in place.
        String searchKey = mSearchEditText.getText().toString().trim();
        if (StringUtils.isEmpty(searchKey)) {
            showToast(R.string.hintSearchGoods);
        } else {
            // When the activity title matches this text, results open in a new search screen and
            // this list is left alone.
            if (getActivity().getTitle().toString().equals("云产品库导入")){
                Bundle bundle = new Bundle();
                bundle.putString(ParamKey.KEY_SEARCH_KEY.getKeyName(), searchKey);
                bundle.putString(ParamKey.KEY_TITLE.getKeyName(), "搜索结果");
                Navigator.startShellActivityWithBundle(getActivity(), CloudGoodsSearchFragment.class, bundle);
            } else {
                this.searchKey = searchKey;
                // The search reloads from page 1 with the new key, keeping the current barcode and
                // catId.
                loadPage(1, true);
            }
        }
        // Always false, whichever branch ran.
        return false;
    }

    @Override
    protected CloudGoodsAdapter createAdapter() {
        return new CloudGoodsAdapter();
    }

    @Override
    protected GoodsListPresenter createPresenter() {
        return new GoodsListPresenter();
    }

    private void markGoodsImported() {
        // Returns early if the index no longer fits the list or that row is not a goods model.
        if (AppUtils.isIndexOutOfBounds(clickedPosition, adapter.getItems())
                || !(adapter.getItems().get(clickedPosition) instanceof GoodsInfoModel)) {
            return;
        }
        GoodsInfoModel infoModel = (GoodsInfoModel) adapter.getItems().get(clickedPosition);
        // The goods_id check makes sure the list was not replaced since the click. If it was,
        // another goods now sits at that index and is left unmarked.
        if (goodsId == null || !goodsId.equals(infoModel.goods_id)) {
            return;
        }
        infoModel.is_import = "1";
        adapter.notifyDataSetChanged();
    }

    private boolean onSearchIconTouch(View v, MotionEvent event) {
        // Index 2 of getCompoundDrawables is the right-hand drawable; without one there is no
        // search icon to hit.
        Drawable drawableRight = mSearchEditText.getCompoundDrawables()[2];
        if (drawableRight == null) {
            return false;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        // A touch counts as the icon when it is right of width minus right padding minus icon
        // width. For example, with width 600, padding 20 and icon 40, any x above 540 runs the
        // search.
        if (event.getX() > mSearchEditText.getWidth() - mSearchEditText.getPaddingRight() - drawableRight.getIntrinsicWidth()) {
            Log.d("Debug", "touch search");
            performSearch();
        }
        // Returns false even after a search, so the EditText still handles the touch.
        return false;
    }

    private boolean onSearchAction(TextView v, int action, KeyEvent event) {
        if (action == EditorInfo.IME_ACTION_SEARCH) {
            return performSearch();
        }
        return true;
    }

    private void openScanCode() {
        Bundle bundle = new Bundle();
        bundle.putString(ParamKey.KEY_SCAN_TYPE.getKeyName(), "4");
        openActivityWithExtras(ScanCodeActivity.class, bundle);
    }

    private void previewGoodsImage(int position) {
        if (AppUtils.isIndexOutOfBounds(position, adapter.getItems())) {
            return;
        }
        // The row is cast with no type check; only the bounds are checked first.
        GoodsInfoModel goodsInfoModel = (GoodsInfoModel) adapter.getItems().get(position);
        // Items with no image are ignored; otherwise the path is made absolute before the image
        // viewer opens.
        if (!StringUtils.isEmpty(goodsInfoModel.goods_image)) {
            Navigator.viewOriginalImage(getActivity(), AppUtils.toAbsoluteUrl(goodsInfoModel.goods_image));
        }
    }

    private void requestGoodsImport(int position) {
        if (AppUtils.isIndexOutOfBounds(position, adapter.getItems())) {
            return;
        }
        GoodsInfoModel goodsInfoModel = (GoodsInfoModel) adapter.getItems().get(position);
        // goodsId is stored before the request so the later event and onCategoryReset can refer to
        // this goods.
        this.goodsId = goodsInfoModel.goods_id;
        addRequest(presenter.getGoodsRepository().checkCanCollect(goodsInfoModel.goods_id));
    }


    private void initClassifyPopup() {
        classifyPopup = new PopupWindow(getActivity());
        classifyPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        classifyPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        classifyPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The popup closes on an outside touch and, being focusable, takes key events while shown.
        classifyPopup.setOutsideTouchable(true);
        classifyPopup.setFocusable(true);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View classifyPopupView = inflater.inflate(R.layout.layout_recyclerview, null);
        CommonRecyclerView commonRecyclerView = classifyPopupView.findViewById(R.id.commonRecyclerView);
        commonRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        commonRecyclerView.setAdapter(categoryAdapter);
        classifyPopup.setContentView(classifyPopupView);
    }

    private void selectCategory(int position) {
        if (AppUtils.isIndexOutOfBounds(position, categoryAdapter.getItems())) {
            return;
        }
        CatModel catModel = (CatModel) categoryAdapter.getItems().get(position);
        catId = catModel.cat_id;
        // The filter button shows the picked category's trimmed name in place of the default
        // label.
        mClassifyScanTextView.setText(catModel.cat_name.trim());
        categoryAdapter.setSelectedPosition(position);
        categoryAdapter.notifyDataSetChanged();
        if (!AppUtils.isEmptyObject(this.classifyPopup)) {
            if (this.classifyPopup.isShowing()) {
                this.classifyPopup.dismiss();
            }
        }
        // Old rows are cleared before page 1 loads, so results for the new category replace them
        // rather than adding to them.
        adapter.getItems().clear();
        loadPage(1, true);
    }

    private void resetCategoryFilter() {
        this.catId = "";
        // Resets the button label, the stored catId and the adapter's selected position together.
        mClassifyScanTextView.setText(R.string.classify);
        categoryAdapter.setSelectedPosition(-1);
        categoryAdapter.notifyDataSetChanged();
    }

    private void showClassifyPopup() {
        // The popup is shown only while the activity is not finishing. It drops below topLayout.
        if (!this.getActivity().isFinishing()) {
            classifyPopup.showAsDropDown(this.topLayout);
        }
    }
}
