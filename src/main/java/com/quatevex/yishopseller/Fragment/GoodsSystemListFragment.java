/*
 * Shows the system goods catalogue as a paged list that can be filtered by search text and by
 * category, and that lets the user open a goods item for import or view its image. Search text
 * comes from the fragment arguments or the search box, and a category comes from a drop-down
 * popup. Each path ends in loadPage, which sends searchKey, keyword and catId to the presenter's
 * repository. All taps, both from the fragment's own views and from both adapters, go through
 * onClick, which picks an action from the view's tag. onCreate must build categoryAdapter before
 * initCategoryPopup, because the popup's list is bound to that adapter.
 */
package com.quatevex.yishopseller.Fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import com.quatevex.yishopseller.Activity.GoodsSystemListSearchActivity;
import com.quatevex.yishopseller.Activity.ScanCodeActivity;
import com.quatevex.yishopseller.Adapter.ClassifyAdapter;
import com.quatevex.yishopseller.Adapter.GoodsImportAdapter;
import com.quatevex.yishopseller.ResponseModel.Category.CatModel;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfoModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.DrawableUtils;
import com.quatevex.yishopseller.Util.Navigator;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.presenter.GoodsListPresenter;
import com.quatevex.yishopseller.view.CategoryListView;

import app.resource.event.EventMessage;
import app.resource.common.util.StringUtils;

import java.util.List;

public class GoodsSystemListFragment extends BasePresenterListFragment<GoodsImportAdapter, GoodsListPresenter> implements CategoryListView
{
    /**
     * Search text sent with every page request; it is set from the arguments in initViewModel or
     * by search(), and it persists across later page loads.
     */
    protected String searchKey;
    protected String keyword = "";
    @BindView(R.id.fragment_cloud_goods_list_topLayout)
    public LinearLayout topLayout;
    @BindView(R.id.fragment_cloud_goods_list_classifyScanTextView)
    public TextView mClassifyScanTextView;
    @BindView(R.id.fragment_cloud_goods_list_scanTextView)
    public TextView scanTextView;
    @BindView(R.id.fragment_cloud_goods_list_searchEditText)
    EditText mSearchEditText;

    private ClassifyAdapter categoryAdapter;
    /**
     * Category filter for page requests; it is null until a category is picked or resetCategory
     * sets it to an empty string.
     */
    private String catId;
    private PopupWindow categoryPopup;

    private void setupSearchTouchListener()
    {
        mSearchEditText.setOnTouchListener((v, event) -> onSearchTouch(v, event));
    }

    /**
     * Index 2 of getCompoundDrawables is the end (right) drawable, and with none set the touch is
     * ignored. Only ACTION_UP counts, so a tap fires search once and not on both down and up.
     */
    private boolean onSearchTouch(View v, MotionEvent event)
    {
        Drawable drawableEnd = mSearchEditText.getCompoundDrawables()[2];
        if (drawableEnd == null)
        {
            return false;
        }

        if (event.getAction() != MotionEvent.ACTION_UP)
        {
            return false;
        }

        // a tap on the end drawable starts the search
        if (event.getX() > mSearchEditText.getWidth() - mSearchEditText.getPaddingRight() - drawableEnd.getIntrinsicWidth())
        {
            search();
        }

        return false;
    }

    /**
     * Returning true consumes the keyboard's search action, so no other action runs after
     * search().
     */
    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event)
    {
        if (actionId == EditorInfo.IME_ACTION_SEARCH)
        {
            search();
            return true;
        }

        return false;
    }

    /**
     * The local keyword shadows the field. When the host activity's title is the system goods
     * title, the search opens in a separate search activity; otherwise the current list reloads
     * from page 1 with the new key.
     */
    protected void search()
    {
        String keyword = mSearchEditText.getText().toString().trim();
        if (StringUtils.isEmpty(keyword))
        {
            showToast(R.string.hintSearchGoods);
            return;
        }
        if (getActivity().getTitle().equals(getString(R.string.systemGoods))){
            Bundle bundle = new Bundle();
            bundle.putString(ParamKey.KEY_SEARCH_KEY.getKeyName(), keyword);
            openActivityWithExtras(GoodsSystemListSearchActivity.class, bundle);
            return;
        }
        this.searchKey = keyword;
        loadPage(1, true);
    }

    /**
     * Clears the category filter, restores the button label and sets the selection to -1 so no
     * category row stays highlighted.
     */
    private void resetCategory()
    {
        catId = "";
        mClassifyScanTextView.setText(R.string.classify);
        categoryAdapter.setSelectedPosition(-1);
        categoryAdapter.notifyDataSetChanged();
    }

    private void initCategoryPopup()
    {
        categoryPopup = new PopupWindow(getActivity());

        categoryPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        categoryPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // A transparent background plus outside touch lets a tap outside the popup dismiss it, and
        // focusable lets it take key events such as back.
        categoryPopup.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        categoryPopup.setOutsideTouchable(true);
        categoryPopup.setFocusable(true);

        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with no parent because a PopupWindow supplies its own container.
        @SuppressLint("InflateParams") View layout = layoutInflater.inflate(R.layout.layout_recyclerview, null);
        CommonRecyclerView categoryRecyclerView = layout.findViewById(R.id.commonRecyclerView);
        categoryRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        categoryRecyclerView.setAdapter(categoryAdapter);

        categoryPopup.setContentView(layout);
    }

    /**
     * Called from onCreate, so searchKey is known before initListeners puts it into the search
     * box.
     */
    @Override
    public void initViewModel()
    {
        super.initViewModel();

        Bundle bundle = getArguments();
        if (!AppUtils.isEmptyObject(bundle) && !bundle.isEmpty())
        {
            this.searchKey = bundle.getString(ParamKey.KEY_SEARCH_KEY.getKeyName());
        }
    }

    @Override
    public void initData()
    {
        super.initData();

        // The fragment is the click listener for category rows too, so their taps reach onClick
        // and are told apart by their view tags.
        categoryAdapter.setClickListener(this);
        mClassifyScanTextView.setOnClickListener(this);
        scanTextView.setOnClickListener(this);

        AppUtils.setViewTag(mClassifyScanTextView, ViewType.VIEW_TYPE_CLASSIFY);
        AppUtils.setViewTag(scanTextView, ViewType.VIEW_TYPE_SCAN_CODE);
    }

    @Override
    public void initListeners()
    {
        super.initListeners();

        scanTextView.setVisibility(View.VISIBLE);
        scanTextView.setBackground(DrawableUtils.getInstance().createSolidDrawable(R.color.blue, 2.0F));

        mSearchEditText.setOnEditorActionListener((v, actionId, event) -> onSearchEditorAction(v, actionId, event));

        setupSearchTouchListener();
        // Prefills the box with a passed-in key and moves the cursor to its end.
        if (!StringUtils.isEmpty(searchKey))
        {
            mSearchEditText.setText(searchKey);
            mSearchEditText.setSelection(searchKey.length());
        }
    }

    @Override
    protected GoodsListPresenter createPresenter()
    {
        return new GoodsListPresenter();
    }

    @Override
    protected GoodsImportAdapter createAdapter()
    {
        return new GoodsImportAdapter();
    }

    /**
     * The category is reset first so that the refreshed list is not still filtered by an old
     * category.
     */
    @Override
    public void refresh()
    {
        resetCategory();
        super.refresh();
    }

    @Override
    public void loadPage(int pageNumber, boolean isRefresh)
    {
        // The loading dialog is shown before the request is queued with addRequest.
        loadingDialog.show();
        addRequest(presenter.getGoodsRepository().getSystemGoodsList(pageNumber, searchKey, keyword, catId, isRefresh));
    }

    @Override
    public void onClick(View v)
    {
        // Repeated taps in quick succession are dropped before any action runs.
        if (AppUtils.isFastClick())
        {
            return;
        }

        // The view tag gives both the action type and the adapter row that the tap belongs to.
        ViewType type = AppUtils.getViewState(v);
        int position = StringUtils.getPosition(v);

        switch (type)
        {
            case VIEW_TYPE_CLASSIFY:
                showCategoryPopup();
                break;
            case VIEW_TYPE_ITEM:
                selectCategory(position);
                break;
            case VIEW_TYPE_IMPORT_GOODS:
                importGoods(position);
                break;
            case VIEW_TYPE_SCAN_CODE:
                scanCode();
                break;
            case VIEW_TYPE_GOODS_LARGER_IMAGE:
                showLargerImage(position);
                break;
        }
    }

    @Override
    public void showCategories(List<CatModel> items)
    {
        // Adds the received categories to the popup's adapter and redraws it.
        categoryAdapter.addItems(items);
        categoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCategoryReset()
    {
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // layoutId has to be set here, before the view is created from it.
        this.layoutId = R.layout.fragment_cloud_goods_list;
        categoryAdapter = new ClassifyAdapter();
        initCategoryPopup();
        initViewModel();
    }

    /**
     * Out-of-range positions are ignored. Otherwise the pick sets the filter, label and highlight,
     * closes the popup, clears the current goods and reloads from page 1.
     */
    private void selectCategory(int position)
    {
        if (AppUtils.isIndexOutOfBounds(position, categoryAdapter.getItems()))
        {
            return;
        }

        CatModel categoryModel = (CatModel) categoryAdapter.getItems().get(position);
        catId = categoryModel.cat_id;
        mClassifyScanTextView.setText(categoryModel.cat_name);

        categoryAdapter.setSelectedPosition(position);
        categoryAdapter.notifyDataSetChanged();
        if (!AppUtils.isEmptyObject(categoryPopup) && categoryPopup.isShowing())
        {
            categoryPopup.dismiss();
        }

        adapter.getItems().clear();
        loadPage(1, true);
    }

    /**
     * The popup is only shown while the activity is not finishing, so no window is attached to a
     * closing activity; it drops down below topLayout.
     */
    private void showCategoryPopup()
    {
        Activity activity = (Activity) getContext();
        if (!activity.isFinishing())
        {
            categoryPopup.showAsDropDown(topLayout);
        }
    }

    /**
     * Items without an image path are skipped, and a stored path is turned into an absolute URL
     * before the viewer opens.
     */
    private void showLargerImage(int position)
    {
        if (AppUtils.isIndexOutOfBounds(position, adapter.getItems()))
        {
            return;
        }

        GoodsInfoModel goodsModel = (GoodsInfoModel) adapter.getItems().get(position);
        if (!StringUtils.isEmpty(goodsModel.goods_image))
        {
            Navigator.viewOriginalImage(getActivity(), AppUtils.toAbsoluteUrl(goodsModel.goods_image));
        }
    }

    /**
     * Passes the item's id and price, plus a title, to a shell activity that hosts
     * GoodsImportFragment.
     */
    private void importGoods(int position)
    {
        if (AppUtils.isIndexOutOfBounds(position, adapter.getItems()))
        {
            return;
        }

        GoodsInfoModel goodsModel = (GoodsInfoModel) adapter.getItems().get(position);
        Bundle bundle = new Bundle();
        bundle.putString(ParamKey.KEY_GOODS_ID.getKeyName(), goodsModel.goods_id);
        bundle.putString(ParamKey.KEY_GOODS_PRICE.getKeyName(), goodsModel.goods_price);
        bundle.putString(ParamKey.KEY_TITLE.getKeyName(), getString(R.string.goodsImport));
        Navigator.startShellActivityWithBundle(getActivity(), GoodsImportFragment.class, bundle);
    }

    private void scanCode()
    {
        Bundle bundle = new Bundle();
        bundle.putString(ParamKey.KEY_SCAN_TYPE.getKeyName(), "0");
        openActivityWithExtras(ScanCodeActivity.class, bundle);
    }

    /**
     * REFRESH_SYSTEM_GOODS clears the list and reloads page 1, while EVENT_PERMISSION_GOODS_LIST
     * starts the base class refresh. Any other event type is ignored.
     */
    @Override
    public void onEvent(EventMessage event)
    {
        EventType type = EventType.fromOrdinal(event.getType());
        switch (type)
        {
            case REFRESH_SYSTEM_GOODS:
                refreshGoods();
                break;
            case EVENT_PERMISSION_GOODS_LIST:
                startRefresh();
                break;
        }
    }

    private void refreshGoods()
    {
        adapter.getItems().clear();
        loadPage(1, true);
    }
}
