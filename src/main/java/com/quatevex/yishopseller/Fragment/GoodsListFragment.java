/*
 * Shows one tab of a seller's goods list, filtered by sale status, category, search key and
 * filter, and lets the seller act on a single goods row or on a checked batch. Clicks from rows,
 * the category popup and the more popup all arrive in onClick, which reads a ViewType and position
 * from the clicked view and routes to a handler. Most handlers either open a confirm dialog, whose
 * answer returns through onOrderAction, or open a selection or input dialog whose confirm listener
 * sends a repository request through addRequest. Checked goods are kept as a comma-terminated id
 * string in selectedGoodsIds, rebuilt by updateSelection after each check change or list load, and
 * every batch action reads it. Category choice, edit mode and refreshes travel over EventBus, so
 * posts from other subscribers change this fragment's state too.
 */
package com.quatevex.yishopseller.Fragment;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.yzkj.business.R;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.yishopseller.Activity.GoodsListActivity;
import com.quatevex.yishopseller.Activity.PublishGoodsActivity;
import com.quatevex.yishopseller.Adapter.ClassifyAdapter;
import com.quatevex.yishopseller.Adapter.GoodsListAdapter;
import com.quatevex.yishopseller.Dialog.BatchGoodsPriceDialog;
import com.quatevex.yishopseller.Dialog.GoodsEditPriceDialog;
import com.quatevex.yishopseller.Dialog.GoodsKeywordDialog;
import com.quatevex.yishopseller.Dialog.InputDialog;
import com.quatevex.yishopseller.Dialog.KeyValueSelectDialog;
import com.quatevex.yishopseller.Dialog.TimeSelectDialog;
import com.quatevex.yishopseller.LazyLoadFragment;
import com.quatevex.yishopseller.ResponseModel.Category.CatModel;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfoModel;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsList.GoodsBatchTag;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsList.ModelGoodsList;
import com.quatevex.yishopseller.ResponseModel.Order.ButtonModel;
import com.quatevex.yishopseller.Util.AppLog;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.ImagePicker;
import com.quatevex.yishopseller.Util.Navigator;
import com.quatevex.yishopseller.View.MoreButtonPopupWindow;
import com.quatevex.yishopseller.callback.ListCallback;
import com.quatevex.yishopseller.callback.MessageCallback;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.presenter.GoodsListPresenter;
import com.quatevex.yishopseller.view.GoodsListView;

import app.resource.event.EventMessage;
import app.resource.common.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Pages are loaded through the GoodsListPresenter from createPresenter and drawn by the
 * GoodsListAdapter from createAdapter. The fragment is also the click listener for the category
 * adapter and the more popup, and the callback for the image picker.
 */
public class GoodsListFragment extends LazyLoadFragment<GoodsListAdapter, GoodsListPresenter>
        implements GoodsListView, GoodsListActivity.EditableFragment, GoodsListActivity.Refreshable, ImagePicker.ImagePickerCallback {

    /**
     * Bottom bar delete button; its click reaches confirmDelete, which deletes the whole checked
     * selection rather than one row.
     */
    @BindView(R.id.ll_delete)
    protected TextView mDeleteTextView;
    /**
     * Its text is set in initListeners from saleStatus, and its click runs onSaleStatusClick,
     * which picks the confirmation by the same saleStatus rule.
     */
    @BindView(R.id.ll_sale_status)
    protected TextView mSaleStatusTextView;
    /**
     * Shows whether every goods row is checked; updateSelection writes it and toggleAllChecked
     * reads it to decide which way to flip all rows.
     */
    @BindView(R.id.layout_goods_list_bottom_operate_allCheckBox)
    protected CheckBox mAllCheckBox;

    /**
     * Backs the category popup; showCategories puts a synthetic entry with an empty cat_id at
     * index 0, ahead of the server categories.
     */
    private ClassifyAdapter classifyAdapter;
    /**
     * Built once in onCreate by initPopupWindow and only shown later by showTopLayout, so
     * classifyAdapter must exist before it.
     */
    private PopupWindow popupWindow;
    /**
     * Receives the current category name whenever a category is picked or cleared; it is only
     * called when not null.
     */
    private MessageCallback messageCallback;
    private ListCallback listCallback;
    /**
     * Index of the last row sent to edit price, edit name, edit image or edit goods. Zero doubles
     * as the no-pending-row value for isGoodsSelectable, which resets it to zero after patching.
     */
    private int currentPosition;
    /**
     * Comes from the status argument or from showSearchHint; every page load sends it. The value
     * "1" makes the bulk status button show the on-sale label and confirmation.
     */
    private String saleStatus = "";
    /**
     * An empty string means no category filter; loadPage sends it on every request.
     */
    private String catId = "";
    private boolean alarm;
    /**
     * Created in onCreate with this fragment as its callback; results come back through
     * onActivityResult and then onImageUploaded.
     */
    private ImagePicker imagePicker;

    /**
     * Sent with each page load; set from the arguments at creation and replaced by search.
     */
    protected String searchKey = "";

    /**
     * Sent unchanged with each page load from loadPage.
     */
    protected String filter = "";

    //标记当前popupWindow展示的分类内容
    private String categoryName = "按分类筛选";

    /**
     * Made visible when edit mode is entered and hidden when it is left, both in onEvent.
     */
    @BindView(R.id.layout_goods_list_bottom_operate_bottomOperateLinearLayout)
    protected LinearLayout mBottomOperateLinearLayout;

    //当前选中的商品
    protected String selectedGoodsIds = "";

    /**
     * Goods id that searchGoods attaches the picked image to; only onEditGoodsImage sets it.
     */
    private String imageGoodsId = "";

    /**
     * Rotated to 180 degrees when the more popup opens and back to 0 when it closes, through
     * toggleArrow.
     */
    @BindView(R.id.img_arrow)
    protected View img_arrow;

    @BindView(R.id.ll_more)
    protected View ll_more;

    @BindView(R.id.ll_all_check)
    protected LinearLayout mAllCheckLayout;

    /**
     * 批价
     */
    GoodsEditPriceDialog goodsPriceDialog;
    /**
     * 计价方式
     */
    private KeyValueSelectDialog pricingModeDialog;
    /**
     * 库存计数对话框
     */
    private KeyValueSelectDialog stockModeDialog;
    /**
     * 会员打折设置
     */
    private KeyValueSelectDialog memberDiscountDialog;
    /**
     * 关键词
     */
    GoodsKeywordDialog keywordDialog;
    /**
     * 时间
     */
    TimeSelectDialog timeDialog;
    /**
     * 标签,规格,运费
     */
    private KeyValueSelectDialog tagDialog, unitDialog, freightDialog;

    //更多按钮popupWindow
    private MoreButtonPopupWindow moreButtonPopup;

    //更多按钮数据源
    private List<ButtonModel> moreButtons;

    /**
     * 刷新当前Fragment
     */
    @Override
    public void refresh() {
        // Clears the category on every subscriber first, then asks them to reload. The refresh
        // carries this fragment's catId, and because onEvent ignores empty data, an empty catId
        // leaves each receiver's own catId as it is.
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_CLEAR_CAT_ID.getIndex()));
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_GOODS_LIST.getIndex(), catId));
    }

    @Override
    public void refresh2() {
    }

    public void clearSelection() {
    }

    public void setMessageCallback(MessageCallback messageCallback) {
        this.messageCallback = messageCallback;
    }

    public void setListCallback(ListCallback listCallback) {
        this.listCallback = listCallback;
    }

    /**
     * 搜索
     *
     * @param key
     */
    @Override
    public void search(String key) {
        // A new search key always restarts from page 1 and skips the cache.
        searchKey = key;
        refreshData(true);
    }

    /**
     * The callbacks are stored as fields, not in the Bundle, so they exist only on this instance.
     * Status and alarm go into the arguments and are read back by initViewModel during onCreate.
     */
    public static GoodsListFragment newInstance(String status, boolean isAlarm, ListCallback listCallback, MessageCallback messageCallback) {
        GoodsListFragment goodsListFragment = new GoodsListFragment();
        goodsListFragment.setListCallback(listCallback);
        goodsListFragment.setMessageCallback(messageCallback);
        Bundle args = new Bundle();
        args.putString(ParamKey.KEY_STATUS.getKeyName(), status);
        args.putBoolean(ParamKey.KEY_ALARM.getKeyName(), isAlarm);
        goodsListFragment.setArguments(args);
        return goodsListFragment;
    }

    @Override
    public void enterEditMode() {
        // Edit mode is switched by event rather than directly, so every subscriber handling
        // EVENT_SWITCH_MENU switches with it; "1" enters edit mode and "0" leaves it.
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_SWITCH_MENU.getIndex(), "1"));
    }

    @Override
    public void exitEditMode() {
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_SWITCH_MENU.getIndex(), "0"));
    }

    @Override
    @OnClick({R.id.ll_all_check, R.id.ll_sale_status, R.id.ll_delete, R.id.ll_more})
    public void onClick(View view) {
        // While a refresh runs, the click is dropped entirely, including bottom bar buttons and
        // popup items.
        if (isRefreshing()) {
            return;
        }

        // Any routed click closes an open more popup first, including a click on one of the
        // popup's own items before its action runs.
        if (moreButtonPopup != null) {
            moreButtonPopup.dismiss();
        }

        // The ViewType, position and tag extra are all read off the clicked view; views whose
        // ViewType matches no case are told apart by their id in the default branch.
        ViewType viewType = AppUtils.getViewState(view);
        int position = StringUtils.getPosition(view);
        Object message = AppUtils.getTagExtra(view, Object.class);
        switch (viewType) {
            case VIEW_TYPE_GOODS_LARGER_IMAGE:                      //Larger
                onViewLargerImage(position);
                break;
            case VIEW_TYPE_DELETE_SALE:
                onDeleteSale(position);
                break;
            case VIEW_TYPE_EDIT_GOODS:                              //Edit goods
                onEditGoods(position);
                break;
            case VIEW_TYPE_EDIT_PRICE:                              //Edit price
                onEditPrice(position);
                break;
            case VIEW_TYPE_OFF_SALE:                                //Off sale
                onOffSale(position);
                break;
            case VIEW_TYPE_ON_SALE:                                 //On sale
                onOnSale(position);
                break;
            case VIEW_TYPE_SELECT_GOODS:
                onToggleSelect(position);
                break;
            case VIEW_TYPE_EDIT_GOODS_NAME:                          //更新商品名称
                onEditGoodsName(position);
                break;
            case VIEW_TYPE_EDIT_GOODS_IMG:                          //更新商品图片
                onEditGoodsImage(position);
                break;
            case VIEW_TYPE_ITEM:
                // Here the position indexes classifyAdapter, not the goods list.
                onCategorySelected(position);
                break;
            case VIEW_TYPE_MORE:                                    //更多按钮点击
                // The tag extra is the action key of the tapped popup button, matched later in
                // onMoreAction.
                onMoreAction(message);
                break;
            default:
                int viewId = view.getId();
                //全选按钮点击
                if (viewId == R.id.ll_all_check) {
                    toggleAllChecked();
                    return;
                }
                if (viewId == R.id.ll_sale_status) {
                    onSaleStatusClick();
                    return;
                }
                if (viewId == R.id.ll_delete) {
                    // The position is only carried through the confirm dialog; the delete that
                    // follows uses selectedGoodsIds.
                    confirmDelete(position);
                    return;
                }
                if(viewId == R.id.ll_more){
                    // The popup and its button list are built on the first tap and reused
                    // afterwards; the dismiss listener turns the arrow back when the popup closes.
                    if (moreButtonPopup == null) {
                        moreButtonPopup = new MoreButtonPopupWindow(getActivity(), this);
                        moreButtons = new ArrayList<>();
                        // Each ButtonModel pairs a label with an action key; the keys must match
                        // the cases in onMoreAction or the tap does nothing.
                        moreButtons.add(new ButtonModel("打标签", "goods-tag"));
                        moreButtons.add(new ButtonModel("商品单位", "goods-unit"));
                        moreButtons.add(new ButtonModel("计价方式", "goods-pricing-mode"));
                        moreButtons.add(new ButtonModel("库存计数", "stock-mode"));
                        moreButtons.add(new ButtonModel("最小起订量", "goods-moq"));
                        moreButtons.add(new ButtonModel("会员打折", "user-discount"));
                        moreButtons.add(new ButtonModel("运费模板选择", "goods-freight"));
                        moreButtons.add(new ButtonModel("调整价格", "set-price"));
                        moreButtons.add(new ButtonModel("调整关键词", "set-keywords"));
                        moreButtons.add(new ButtonModel("调整自提超时期限", "set-pickup-timeout"));
                        moreButtonPopup.setButtons(moreButtons);
                        moreButtonPopup.setOnDismissListener(() -> onPopupDismissed());
                    }
                    moreButtonPopup.showMoreMenu(view, position);
                    // toggleArrow reads isShowing after showMoreMenu, so a popup that just opened
                    // turns the arrow from 0 to 180.
                    toggleArrow();
                }
        }
    }

    /**
     * 确认是否删除
     *
     * @param position
     */
    private void confirmDelete(int position) {
        // Batch delete needs at least one checked row; with none, only a toast is shown and no
        // dialog opens.
        if (StringUtils.isEmpty(selectedGoodsIds)) {
            showToast(R.string.selectAtLeaseOneItemTip);
            return;
        }
        // The confirmed answer comes back to onOrderAction carrying this ViewType index and the
        // position.
        showConfirmDialog(R.string.deleteGoodsTip, ViewType.VIEW_TYPE_DELETE.getIndex(), position);
    }

    @Override
    protected GoodsListAdapter createAdapter() {
        return new GoodsListAdapter();
    }

    private void initPopupWindow() {
        // The popup spans the full width and wraps its height, with a transparent background.
        // Being focusable and outside-touchable lets a tap outside it or the back key close it.
        popupWindow = new PopupWindow(getActivity());
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.layout_recyclerview, null);

        CommonRecyclerView commonRecyclerView = view.findViewById(R.id.commonRecyclerView);
        commonRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // classifyAdapter is attached here, which is why onCreate creates it before calling this
        // method.
        commonRecyclerView.setAdapter(classifyAdapter);
        classifyAdapter.notifyDataSetChanged();
        // Category taps come back through onClick, where VIEW_TYPE_ITEM sends them to
        // onCategorySelected.
        classifyAdapter.setClickListener(this);

        popupWindow.setContentView(view);
    }

    @Override
    public void showTopLayout(View view) {
        // The context is cast to Activity, and showing is skipped while the host activity is
        // finishing.
        if (!((Activity) getContext()).isFinishing()) {
            popupWindow.showAsDropDown(view);
        }
    }

    @Override
    public void showCategories(List<CatModel> data) {
        // An empty result leaves the earlier category list untouched instead of clearing it.
        if (!StringUtils.isEmpty(data)) {
            classifyAdapter.getItems().clear();
            // Synthetic first entry; picking it sets catId to "", which loads goods from every
            // category.
            CatModel catModel = new CatModel();
            catModel.cat_name = "全部";
            catModel.cat_level = "1";
            catModel.cat_id = "";
            classifyAdapter.getItems().add(catModel);
            classifyAdapter.getItems().addAll(data);
            classifyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 商品状态点击
     */
    protected void onSaleStatusClick() {
        // Needs a non-empty selection, the same check as the other batch actions.
        if (StringUtils.isEmpty(selectedGoodsIds)) {
            showToast(R.string.selectAtLeaseOneItemTip);
            return;
        }
        // With saleStatus "1" the on-sale confirmation is shown, otherwise the off-sale one; the
        // answer returns to onOrderAction with the matching _EDIT ViewType index.
        if (saleStatus.equals("1")) {
            showConfirmDialog(R.string.confirmOnSaleGoodsTip, ViewType.VIEW_TYPE_ON_SALE_EDIT.getIndex());
        } else {
            showConfirmDialog(R.string.confirmOffSaleGoodsTip, ViewType.VIEW_TYPE_OFF_SALE_EDIT.getIndex());
        }
    }

    /**
     * 全部选择
     */
    private void toggleAllChecked() {
        // Every row is set to the opposite of the box's current state, so a partly checked list,
        // whose box is unchecked, becomes fully checked.
        boolean isChecked = mAllCheckBox.isChecked();
        setAllChoice(!isChecked);
    }

    private void setAllChoice(boolean choice) {
        for (int i = 0, size = adapter.getItems().size(); i < size; i++) {
            Object o = adapter.getItems().get(i);
            // Rows that are not GoodsInfoModel are skipped, so the adapter can hold other item
            // types.
            if (o instanceof GoodsInfoModel) {
                GoodsInfoModel goodsInfoModel = (GoodsInfoModel) o;
                goodsInfoModel.isChoice = choice;
            }
        }
        adapter.notifyDataSetChanged();
        // Rebuilds selectedGoodsIds and the box state after the bulk change.
        updateSelection();
    }

    /**
     * 普通模式下下架
     *
     * @param position
     */
    protected void onOffSale(int position) {
        // Single-row off-sale; the confirm dialog returns this position to onOrderAction.
        showConfirmDialog(R.string.confirmOffSaleGoodsTip, ViewType.VIEW_TYPE_OFF_SALE.getIndex(), position);
    }

    /**
     * 普通模式下上架
     *
     * @param position
     */
    protected void onOnSale(int position) {
        // Single-row on-sale; the confirm dialog returns this position to onOrderAction.
        showConfirmDialog(R.string.confirmOnSaleGoodsTip, ViewType.VIEW_TYPE_ON_SALE.getIndex(), position);
    }

    /**
     * 编辑价格
     *
     * @param position
     */
    private void onEditPrice(int position) {
        // Remembered so a later EVENT_REFRESH_GOODS_LIST_ITEM can reload this row's page and
        // isGoodsSelectable can patch the row.
        currentPosition = position;
        GoodsInfoModel goodsInfoModel = (GoodsInfoModel) adapter.getItems().get(position);
        //如果是1，弹出新的activity
        if (goodsInfoModel.sku_open.equals("0")) {
            showGoodsPriceDialog("设定价格/库存", goodsInfoModel);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString(ParamKey.KEY_GOODS_DETAIL.getKeyName(), goodsInfoModel.goods_id);
            //sku-id
            bundle.putString(ParamKey.KEY_GOODS_SKU_ID.getKeyName(), goodsInfoModel.sku_id);
            //title
            bundle.putString(ParamKey.KEY_TITLE.getKeyName(), getString(R.string.edit_price));
            Navigator.startShellActivityWithBundle(getActivity(), EditPriceGoodsFragment.class, bundle);
        }
    }

    /**
     * 动态更新商品名称
     *
     * @param position
     */
    private void onEditGoodsName(int position) {
        currentPosition = position;
        GoodsInfoModel goodsInfoModel = (GoodsInfoModel) adapter.getItems().get(position);
        // The dialog is prefilled with the current name and limited to 100 characters; confirm
        // goes to onNameConfirmed with this row's goods id.
        InputDialog.InputDialogBuilder builder = new InputDialog.InputDialogBuilder(getContext());
        builder.setTitle("修改商品名称");
        builder.setMessage("商品名称不能为空");
        builder.setInputText(goodsInfoModel.goods_name);
        builder.setHint("请输入商品名称");
        builder.setMaxLength(100);
        builder.setConfirmButton("确定", createNameConfirmListener(goodsInfoModel.goods_id));
        builder.build().show();
    }

    private InputDialog.OnInputConfirmListener createNameConfirmListener(String goodsId) {
        // The goods id is captured when the dialog is built, so later list changes do not alter
        // which goods gets renamed.
        return (dialog, content) -> onNameConfirmed(goodsId, dialog, content);
    }

    /**
     * 动态更新商品图片
     *
     * @param position
     */
    private void onEditGoodsImage(int position) {
        currentPosition = position;
        // The image upload in searchGoods reads imageGoodsId, so it is pointed at this single
        // goods id before the picker opens. The batch selection is left as it is.
        imageGoodsId = ((GoodsInfoModel) adapter.getItems().get(position)).goods_id;
        // The picker's result reaches onImageUploaded, which sends it with the imageGoodsId set
        // above.
        imagePicker.showDialog();
    }

    private void animateArrow(float from, float to) {
        // Animates the arrow's rotation property from one angle to the other over 200 ms.
        ObjectAnimator arrowAnim = ObjectAnimator.ofFloat(img_arrow, "rotation", from, to);
        arrowAnim.setDuration(200);
        arrowAnim.start();
    }

    /**
     * This and the following factory methods adapt each dialog's callback to a private handler in
     * this class.
     */
    private GoodsEditPriceDialog.OnPriceEditConfirmListener createPriceConfirmListener() {
        return (dialog, goodsId, s, s1) -> onPriceConfirmed(dialog, goodsId, s, s1);
    }

    private InputDialog.OnInputConfirmListener createInputConfirmListener() {
        return (dialog, input) -> applyInputValue(dialog, input);
    }

    private void toggleArrow() {
        // The direction follows isShowing: an open popup turns the arrow 0 to 180, a closed one
        // 180 to 0. It is called both on opening and from the dismiss listener.
        if (moreButtonPopup.isShowing()) {
            animateArrow(0, 180);
        } else {
            animateArrow(180, 0);
        }
    }

    private GoodsKeywordDialog.OnKeywordConfirmListener createKeywordConfirmListener() {
        return (dialog, name, content) -> onKeywordConfirmed(dialog, name, content);
    }

    private TimeSelectDialog.OnTimeConfirmListener createTimeConfirmListener() {
        return (timeout, selectedAll) -> onTimeConfirmed(timeout, selectedAll);
    }

    private BatchGoodsPriceDialog.OnPriceConfirmListener createBatchPriceConfirmListener() {
        return (price, isDiscount) -> onBatchPriceConfirmed(price, isDiscount);
    }

    @Override
    public void onImageUploaded(String data) {
        searchGoods(data);
    }

    @Override
    public void onDelete() {
    }

    /**
     * Despite the name, this sends the picker result as the second argument of setGoodsImage
     * for the goods held in imageGoodsId.
     */
    public void searchGoods(String searchKey) {
        addRequest(presenter.getGoodsRepository().setGoodsImage(imageGoodsId, searchKey));
    }

    @Override
    public void showImages(List<String> list) {
        // The image list is passed to the callback only when one was supplied in newInstance;
        // otherwise it is dropped.
        if (listCallback != null) {
            listCallback.onList(list);
        }
    }

    @Override
    protected GoodsListPresenter createPresenter() {
        return new GoodsListPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout id, adapter and picker are set before initViewModel and initPopupWindow,
        // which use the saleStatus and the adapter.
        layoutId = R.layout.fragment_goods_list;
        classifyAdapter = new ClassifyAdapter();
        imagePicker = new ImagePicker(this, this);
        initViewModel();
        initPopupWindow();
    }

    @Override
    public void refreshData(boolean isNoCache) {
        // Always restarts at page 1; isNoCache is passed through to the request.
        loadPage(1, isNoCache);
    }

    @Override
    public void initViewModel() {
        Bundle bundle = getArguments();
        // With null or empty arguments the defaults stay: saleStatus and searchKey remain "".
        if (!AppUtils.isNull(bundle) && !bundle.isEmpty()) {
            // The "" default keeps saleStatus non-null for the equals calls made on it elsewhere.
            saleStatus = bundle.getString(ParamKey.KEY_STATUS.getKeyName(), "");
            alarm = bundle.getBoolean(ParamKey.KEY_ALARM.getKeyName());
            //键盘搜索的内容
            searchKey = bundle.getString(ParamKey.KEY_SEARCH_KEY.getKeyName(), "");
        }
    }

    @Override
    public void initListeners() {
        // This method is the only place in this class that sets the label, using the same "1" rule
        // as onSaleStatusClick.
        if (saleStatus.equals("1")) {
            mSaleStatusTextView.setText("上架");
        } else {
            mSaleStatusTextView.setText("下架");
        }
    }

    @Override
    public void showItems(List items) {
        // After the base shows the new rows, the selection is rebuilt from their isChoice flags,
        // so ids of rows no longer in the adapter drop out of selectedGoodsIds.
        super.showItems(items);
        updateSelection();
    }

    @Override
    public void onOrderAction(int action, int position, int viewId) {
        // The base class handles the action first, then this switch adds the fragment's own work.
        super.onOrderAction(action, position, viewId);
        // 按确认弹窗对应的ViewType序号处理
        switch (ViewType.fromOrdinal(action).ordinal()) {
            case 53:
                // The batch delete confirmation sends whatever selectedGoodsIds holds at confirm time.
                // The id list is not re-read from the adapter here.
                addRequest(presenter.getGoodsRepository().batchDelete(selectedGoodsIds));
                break;
            case 54:
                // A single goods delete reuses batchDelete with one id and no trailing comma.
                addRequest(presenter.getGoodsRepository().batchDelete(((GoodsInfoModel) adapter.getItems().get(position)).goods_id));
                break;
            case 78:
                // onGoodsDetail sends batchPutOffShelf for the single goods at this position.
                onGoodsDetail(position);
                break;
            case 79:
                // onGoodsPreview sends batchPutOnShelf for the single goods at this position.
                onGoodsPreview(position);
                break;
            case 125:
                // showSelectedDetail sends batchPutOffShelf for the whole selection.
                showSelectedDetail();
                break;
            case 126:
                // batchPublish sends batchPutOnShelf for the whole selection.
                batchPublish();
                break;
            default:
                break;
        }
    }

    /**
     * 批量修改上下架状态
     */
    private void batchPublish() {
        if (StringUtils.isEmpty(selectedGoodsIds)) {
            showToast(R.string.selectAtLeaseOneItemTip);
            return;
        }
        // Sends the selection with its trailing comma; only the keyword, pickup timeout and batch
        // price paths trim it.
        addRequest(presenter.getGoodsRepository().batchPutOnShelf(selectedGoodsIds));
    }

    /**
     * 批量修改上下架状态
     */
    private void showSelectedDetail() {
        if (StringUtils.isEmpty(selectedGoodsIds)) {
            showToast(R.string.selectAtLeaseOneItemTip);
            return;
        }
        // Puts the whole selection off the shelf, sending the comma-terminated string as it is.
        addRequest(presenter.getGoodsRepository().batchPutOffShelf(selectedGoodsIds));
    }

    /**
     * 修改单个商品的上下架状态
     *
     * @param position
     */
    private void onGoodsDetail(int position) {
        // A position outside the list is ignored, with no request and no toast.
        if (AppUtils.isIndexOutOfBounds(position, adapter.getItems())) {
            return;
        }
        GoodsInfoModel model = (GoodsInfoModel) adapter.getItems().get(position);
        addRequest(presenter.getGoodsRepository().batchPutOffShelf(model.goods_id));
    }


    /**
     * 修改单个商品的上下架状态
     *
     * @param position
     */
    private void onGoodsPreview(int position) {
        if (AppUtils.isIndexOutOfBounds(position, adapter.getItems())) {
            return;
        }
        GoodsInfoModel model = (GoodsInfoModel) adapter.getItems().get(position);
        addRequest(presenter.getGoodsRepository().batchPutOnShelf(model.goods_id));
    }

    @Override
    public void showSearchHint(String saleStatus) {
        // Stores the value as saleStatus, which the next loadPage sends; the button label is not
        // changed here.
        this.saleStatus = saleStatus;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request codes the picker recognises are forwarded to it.
        if (!AppUtils.isNull(imagePicker)) {
            if (imagePicker.isRequestCode(requestCode)) {
                imagePicker.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void loadPage(int page, boolean isNoCache) {
        AppLog.logDebug("goodsListRequestDataPage", page + "");
        // Each field is read at call time, so the current status, search key, filter and category
        // apply to every page load.
        addRequest(presenter.getGoodsRepository().searchGoodsByStatus(saleStatus, page, searchKey, filter, catId, isNoCache));
    }

    @Override
    public boolean isGoodsSelectable(ModelGoodsList data) {
        // Patches the last edited row from a freshly loaded page, then clears currentPosition and
        // returns true. For currentPosition 23 the row is taken from index 23 % 10 = 3 of the
        // returned list. When currentPosition is 0 nothing changes and false is returned, so an
        // edit on row 0 is not patched here.
        if (currentPosition != 0) {
            GoodsInfoModel currentGoods = (GoodsInfoModel) adapter.getItems().get(currentPosition);
            GoodsInfoModel fetchGoods = data.data.list.get(currentPosition % 10);
            currentGoods.goods_image = fetchGoods.goods_image;
            currentGoods.goods_image_mid = fetchGoods.goods_image_mid;
            currentGoods.goods_name = fetchGoods.goods_name;
            currentGoods.goods_price = fetchGoods.goods_price;
            currentGoods.goods_number = fetchGoods.goods_number;
            currentGoods.sale_num = fetchGoods.sale_num;
            adapter.notifyDataSetChanged();
            currentPosition = 0;
            return true;
        }
        return false;
    }

    private void onCategorySelected(int position) {
        // catId and categoryName are updated before the callback, so the callback receives the new
        // name.
        CatModel model = (CatModel) classifyAdapter.getItems().get(position);
        catId = model.cat_id;
        categoryName = model.cat_name;
        if (null != messageCallback) {
            messageCallback.onMessage(categoryName);
        }
        // Highlights the picked row and closes the popup before the reload request is posted.
        classifyAdapter.setSelectedPosition(position);
        classifyAdapter.notifyDataSetChanged();
        popupWindow.dismiss();
        // Broadcast so other subscribers take this category and reload. The "all" entry posts "",
        // which receivers ignore, but this fragment has already set its own catId to "" above.
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_GOODS_LIST.getIndex(), catId));
    }

    /**
     * 批量修改价格
     */
    private void showPriceDialog() {
        if (StringUtils.isEmpty(selectedGoodsIds)) {
            showToast(R.string.selectAtLeaseOneItemTip);
            return;
        }
        // The confirm result goes to onBatchPriceConfirmed, which trims the trailing comma before
        // sending.
        BatchGoodsPriceDialog.Builder builder = new BatchGoodsPriceDialog.Builder(getContext());
        builder.setListener("确定", createBatchPriceConfirmListener());
        builder.create().show();
    }

    /**
     * 批量调整运费
     */
    private void setFreight() {
        if (StringUtils.isEmpty(selectedGoodsIds)) {
            showToast(R.string.selectAtLeaseOneItemTip);
            return;
        }
        // Only sends the base info request; no dialog opens in this method.
        addRequest(presenter.getGoodsRepository().getBaseInfo());
    }

    /**
     * 批量关键词调整
     */
    private void showKeywordDialog() {
        if (StringUtils.isEmpty(selectedGoodsIds)) {
            showToast(R.string.selectAtLeaseOneItemTip);
            return;
        }

        GoodsKeywordDialog.GoodsKeywordDialogBuilder builder = new GoodsKeywordDialog.GoodsKeywordDialogBuilder(getContext());
        builder.setConfirmListener("确定", createKeywordConfirmListener());
        keywordDialog = builder.build();
        keywordDialog.show();
    }

    /**
     * 批量调整计数方式
     */
    private void showStockModeDialog() {
        if (StringUtils.isEmpty(selectedGoodsIds)) {
            showToast(R.string.selectAtLeaseOneItemTip);
            return;
        }
        // This map is rebuilt on every call but only used when the dialog is first created, so
        // later calls reuse the first data, with "0" preselected.
        HashMap<String, String> keyValue = new HashMap<>();
        keyValue.put("0", "拍下减库存");
        keyValue.put("1", "付款减库存");
        keyValue.put("2", "出库减库存");
        // The dialog is built once and reused; its confirm sends the chosen key for the selection
        // and then dismisses.
        if (AppUtils.isNull(stockModeDialog)) {
            KeyValueSelectDialog.Builder builder = new KeyValueSelectDialog.Builder(getContext());
            builder.setTitle("库存计数设置");
            builder.setConfirm("确定", s -> onStockModeConfirm(s));
            builder.setCancel("取消", s -> onStockModeCancel(s));
            builder.setData(keyValue, "0");
            stockModeDialog = builder.create();
        }
        stockModeDialog.show();
    }

    /**
     * 批量调整会员折扣设置
     */
    private void showMemberDiscountDialog() {
        if (StringUtils.isEmpty(selectedGoodsIds)) {
            showToast(R.string.selectAtLeaseOneItemTip);
            return;
        }
        // Same build-once pattern as the stock mode dialog, with two choices and "0" preselected.
        HashMap<String, String> keyValue = new HashMap<>();
        keyValue.put("0", "不参与会员打折");
        keyValue.put("1", "参与会员打折");
        if (AppUtils.isNull(memberDiscountDialog)) {
            KeyValueSelectDialog.Builder builder = new KeyValueSelectDialog.Builder(getContext());
            builder.setTitle("会员打折设置");
            builder.setConfirm("确定", s -> onMemberDiscountConfirm(s));
            builder.setCancel("取消", s -> onMemberDiscountCancel(s));
            builder.setData(keyValue, "0");
            memberDiscountDialog = builder.create();
        }
        memberDiscountDialog.show();
    }

    /**
     * 计价方式调整
     */
    private void showPricingModeDialog() {
        if (StringUtils.isEmpty(selectedGoodsIds)) {
            showToast(R.string.selectAtLeaseOneItemTip);
            return;
        }
        // Same build-once pattern, with two pricing choices and "0" preselected.
        HashMap<String, String> keyValue = new HashMap<>();
        keyValue.put("0", "计件");
        keyValue.put("1", "计重");
        if (AppUtils.isNull(pricingModeDialog)) {
            KeyValueSelectDialog.Builder builder = new KeyValueSelectDialog.Builder(getContext());
            builder.setTitle("计价方式设置");
            builder.setConfirm("确定", s -> onPricingModeConfirm(s));
            builder.setCancel("取消", s -> onPricingModeCancel(s));
            builder.setData(keyValue, "0");
            pricingModeDialog = builder.create();
        }
        pricingModeDialog.show();
    }

    /**
     * 最小起订量调整
     */
    private void showMoqDialog() {
        if (StringUtils.isEmpty(selectedGoodsIds)) {
            showToast(R.string.selectAtLeaseOneItemTip);
            return;
        }
        InputDialog.InputDialogBuilder builder = new InputDialog.InputDialogBuilder(getContext());
        builder.setTitle("最小起订量设置");
        // Digits only, at most nine, so the largest value that can be typed is 999999999; confirm
        // goes to applyInputValue.
        builder.setMaxLength(9);
        builder.setInputType(InputType.TYPE_CLASS_NUMBER);
        builder.setMinValue(1);
        builder.setConfirmButton("确定", createInputConfirmListener());
        builder.build().show();
    }

    /**
     * 取单位库存弹出框
     */
    private void showGoodsPriceDialog(String title, GoodsInfoModel goodsInfoModel) {
        GoodsEditPriceDialog.Builder builder = new GoodsEditPriceDialog.Builder(getContext());
        builder.setTitle(title);
        // The defaults for price and stock come from the row, and the goods id is attached as the
        // dialog's tag.
        builder.setTag(goodsInfoModel.goods_id);
        builder.setDefaultPrice(goodsInfoModel.goods_price);
        builder.setDefaultNum(goodsInfoModel.goods_number);
        builder.setListener("确定", createPriceConfirmListener());
        goodsPriceDialog = builder.create();
        goodsPriceDialog.show();
    }

    /**
     * 自提超时期限调整
     */
    private void showTimeDialog() {
        if (StringUtils.isEmpty(selectedGoodsIds)) {
            showToast(R.string.selectAtLeaseOneItemTip);
            return;
        }
        TimeSelectDialog.TimeSelectDialogBuilder builder = new TimeSelectDialog.TimeSelectDialogBuilder(getContext());
        builder.setConfirmListener("确定", createTimeConfirmListener());
        timeDialog = builder.build();
        timeDialog.show();
    }

    /**
     * 编辑商品名称
     */
    private void onNameConfirmed(String id, View view, String s) {
        // An empty name is refused with a toast, and the length is checked again here against the
        // same 100 limit the dialog sets.
        if (s.length() == 0) {
            showToast(R.string.goodsNameNotNull);
            return;
        }

        if (s.length() > 100) {
            showToastMessage("最多输入100个字符");
            return;
        }
        addRequest(presenter.getGoodsRepository().setGoodsName(id, s));
    }

    /**
     * 设置商品价格确定
     *
     * @param goodsId
     * @param s
     * @param s1
     */
    private void onPriceConfirmed(View dialog, String goodsId, String s, String s1) {
        // An empty price ignores the confirm and leaves the dialog open; the stock value s1 is
        // sent as given.
        if (AppUtils.isEmpty(s)) {
            return;
        }
        addRequest(presenter.getGoodsRepository().setPriceAndStock(goodsId, s, s1));
        goodsPriceDialog.dismiss();
    }

    /**
     * 计价方式调整确定
     *
     * @param pricingMode
     */
    private void onPricingModeConfirm(String pricingMode) {
        // Sends the chosen key with the comma-terminated selection, then closes the reusable
        // dialog.
        addRequest(presenter.getGoodsRepository().setPricingMode(pricingMode, selectedGoodsIds));
        pricingModeDialog.dismiss();
    }

    /**
     * 计价方式调整取消
     *
     * @param pricingMode
     */
    private void onPricingModeCancel(String pricingMode) {
        pricingModeDialog.dismiss();
    }

    /**
     * 库存计数方式调整确定
     *
     * @param stockMode
     */
    private void onStockModeConfirm(String stockMode) {
        // Sends the chosen stock mode with the selection, then closes the reusable dialog.
        addRequest(presenter.getGoodsRepository().setStockMode(stockMode, selectedGoodsIds));
        stockModeDialog.dismiss();
    }

    /**
     * 计数方式调整取消
     *
     * @param stockMode
     */
    private void onStockModeCancel(String stockMode) {
        stockModeDialog.dismiss();
    }

    /**
     * 计件单位设置取消
     *
     * @param pieceWork
     */
    private void onUnitCancel(String pieceWork) {
        unitDialog.dismiss();
    }

    /**
     * 会员打折确定
     *
     * @param discount
     */
    private void onMemberDiscountConfirm(String discount) {
        addRequest(presenter.getGoodsRepository().setUserDiscount(discount, selectedGoodsIds));
        memberDiscountDialog.dismiss();
    }

    /**
     * 会员打折取消
     *
     * @param discount
     */
    private void onMemberDiscountCancel(String discount) {
        memberDiscountDialog.dismiss();
    }

    /**
     * 计件单位设置确定
     *
     * @param pieceWork
     */
    private void onUnitConfirmed(String pieceWork) {
        // Sends the chosen unit key with the selection, then closes the unit dialog built in
        // showBatchTag.
        addRequest(presenter.getGoodsRepository().setGoodsUnit(pieceWork, selectedGoodsIds));
        unitDialog.dismiss();
    }

    /**
     * 运费模板选择确定
     *
     * @param freight
     */
    private void onFreightConfirmed(String freight) {
        // Sends the chosen freight key with the selection, then closes the freight dialog built in
        // showBatchTag.
        addRequest(presenter.getGoodsRepository().setFreight(freight, selectedGoodsIds));
        freightDialog.dismiss();
    }

    /**
     * 标签选择确定
     *
     * @param tags
     */
    private void onTagConfirmed(String tags) {
        // Sends the chosen tag key with the selection, then closes the tag dialog built in
        // showBatchTag.
        addRequest(presenter.getGoodsRepository().setTag(tags, selectedGoodsIds));
        tagDialog.dismiss();
    }

    /**
     * 标签选择取消
     *
     * @param tags
     */
    private void onTagCancel(String tags) {
        tagDialog.dismiss();
    }

    /**
     * 运费模板选择取消
     *
     * @param freight
     */
    private void onFreightCancel(String freight) {
        freightDialog.dismiss();
    }

    /**
     * 最小起订量确定
     *
     * @param view
     * @param moq
     */
    private void applyInputValue(View view, String moq) {
        // Sends the entered value with the untrimmed selection; the input dialog is not dismissed
        // here.
        addRequest(presenter.getGoodsRepository().setMoq(moq, selectedGoodsIds));
    }

    /**
     * 设置关键词确定
     *
     * @param name
     * @param content
     */
    private void onKeywordConfirmed(View view, String name, String content) {
        // Drops the trailing comma that updateSelection appends to each id. selectedGoodsIds keeps
        // it, so a second action on the same selection sends the same ids.
        String goodsIds = selectedGoodsIds.substring(0, selectedGoodsIds.length() - 1);
        addRequest(presenter.getGoodsRepository().setGoodsMechanism(goodsIds, name, content));
        keywordDialog.dismiss();
    }

    /**
     * 设置自提超时期限确定
     *
     * @param timeout
     * @param selectedAll
     */
    private void onTimeConfirmed(String timeout, String selectedAll) {
        // Same trailing-comma trim as the keyword and batch price paths.
        String goodsIds = selectedGoodsIds.substring(0, selectedGoodsIds.length() - 1);
        addRequest(presenter.getGoodsRepository().setPickupTimeout(goodsIds, timeout, selectedAll));
    }

    /**
     * The selection string built in updateSelection ends with a comma, so the last character is
     * dropped before sending. For example, ids 12 and 34 give "12,34," and are sent as "12,34".
     */
    private void onBatchPriceConfirmed(String mode, String price) {
        String goodsIds = selectedGoodsIds.substring(0, selectedGoodsIds.length() - 1);
        addRequest(presenter.getGoodsRepository().batchOperate(goodsIds, mode, price));
    }

    @Override
    public void onEvent(EventMessage message) {
        // Events are told apart by their type ordinal; types not listed here are ignored.
        switch (EventType.fromOrdinal(message.getType())) {
            case EVENT_REFRESH_GOODS_LIST:
                // Empty data keeps the current catId, so a refresh posted with "" does not clear
                // the filter; only EVENT_CLEAR_CAT_ID clears it.
                if (!StringUtils.isEmpty(message.getData())) {
                    catId = message.getData();
                }
                // A fragment that has not loaded data yet keeps the new catId but sends no
                // request.
                refreshIfDataLoaded();

                break;
            case EVENT_REFRESH_GOODS_LIST_ITEM:
                //刷新当前页面
                loadPage((currentPosition / 10) + 1, false);
                break;
            case EVENT_PERMISSION_GOODS_LIST:
                startRefresh();
                break;
            case EVENT_CLEAR_CAT_ID:
                clearCategory();
                break;
            case EVENT_SWITCH_MENU:
                // Entering edit mode redraws rows in edit mode and unchecks every row, which also
                // empties selectedGoodsIds through updateSelection. Leaving it keeps the isChoice
                // flags, so selectedGoodsIds keeps its ids until the next update.
                if (message.getData().equals("1")) {
                    adapter.setEditMode(true);
                    adapter.notifyDataSetChanged();
                    setAllChoice(false);
                    mBottomOperateLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    adapter.setEditMode(false);
                    adapter.notifyDataSetChanged();
                    mBottomOperateLinearLayout.setVisibility(View.GONE);
                }
        }
    }

    /**
     * 清空分类ID
     */
    private void clearCategory() {
        // Resets to no category and the default label, tells the callback the same default text,
        // and clears the highlight with -1; it does not reload by itself.
        catId = "";
        categoryName = "按分类筛选";
        if (null != messageCallback) {
            messageCallback.onMessage("按分类筛选");
        }
        classifyAdapter.setSelectedPosition(-1);
        classifyAdapter.notifyDataSetChanged();
    }

    /**
     * 已加载过数据时刷新
     */
    private void refreshIfDataLoaded() {
        if (isDataLoaded()) {
            refreshData(false);
        }
    }

    private void onMoreAction(Object object) {
        // Every more-menu action needs a selection, so the per-dialog checks after this repeat it.
        if (StringUtils.isEmpty(selectedGoodsIds)) {
            showToast(R.string.selectAtLeaseOneItemTip);
            return;
        }
        // The tag is cast to String; an unmatched key falls through the switch and does nothing.
        String type = (String) object;
        switch (type) {
            case "set-price":
                showPriceDialog();
                break;
            case "goods-pricing-mode":
                showPricingModeDialog();
                break;
            case "goods-unit":
                // The unit and tag keys only send an info request here; their dialogs are opened
                // by showBatchTag.
                addRequest(presenter.getGoodsRepository().getSettingInfo());
                break;
            case "stock-mode":
                showStockModeDialog();
                break;
            case "user-discount":
                showMemberDiscountDialog();
                break;
            case "goods-tag":
                addRequest(presenter.getGoodsRepository().getStatsInfo());
                break;
            case "goods-freight":
                setFreight();
                break;
            case "goods-moq":
                showMoqDialog();
                break;
            case "set-keywords":
                showKeywordDialog();
                break;
            case "set-pickup-timeout":
                showTimeDialog();
                break;
        }
    }

    @Override
    public void showBatchTag(GoodsBatchTag data) {
        // Only one dialog opens per response, in a fixed priority: tags first, then units, then
        // freight. Freight is reached only when the tag and unit lists are both empty, and nothing
        // opens when all three are empty.
        if (!AppUtils.isNull(data)) {
            //弹出列表选择对话框
            HashMap<String, String> tagList = data.data.goods_tag_list;
            if (tagList != null && tagList.size() > 0) {
                if (AppUtils.isNull(tagDialog)) {
                    KeyValueSelectDialog.Builder builder = new KeyValueSelectDialog.Builder(getContext());
                    builder.setTitle("商品标签设置");
                    builder.setConfirm("确定", s -> onTagConfirmed(s));
                    builder.setCancel("取消", s -> onTagCancel(s));
                    // The dialog is built from the first response's list and reused, so lists in
                    // later responses are not applied to it.
                    builder.setData(data.data.goods_tag_list, "0");
                    tagDialog = builder.create();
                }
                tagDialog.show();
            } else {
                HashMap<String, String> unitList = data.data.goods_unit_list;
                if (unitList != null && unitList.size() > 0) {
                    if (AppUtils.isNull(unitDialog)) {
                        KeyValueSelectDialog.Builder builder = new KeyValueSelectDialog.Builder(getContext());
                        builder.setTitle("商品单位设置");
                        builder.setConfirm("确定", s -> onUnitConfirmed(s));
                        builder.setCancel("取消", s -> onUnitCancel(s));
                        builder.setData(data.data.goods_unit_list, "0");
                        unitDialog = builder.create();
                    }
                    unitDialog.show();
                } else {
                    HashMap<String, String> freightList = data.data.freight_list;
                    if (freightList != null && freightList.size() > 0) {
                        if (AppUtils.isNull(freightDialog)) {
                            KeyValueSelectDialog.Builder builder = new KeyValueSelectDialog.Builder(getContext());
                            builder.setTitle("请选择运费模板");
                            builder.setConfirm("确定", s -> onFreightConfirmed(s));
                            builder.setCancel("取消", s -> onFreightCancel(s));
                            builder.setData(data.data.freight_list, "0");
                            freightDialog = builder.create();
                        }
                        freightDialog.show();
                    }
                }
            }
        }
    }

    private void onPopupDismissed() {
        // The popup has already closed when this runs, so toggleArrow turns the arrow from 180
        // back to 0.
        toggleArrow();
    }

    private void onDeleteSale(int position) {
        if (AppUtils.isIndexOutOfBounds(position, adapter.getItems())) {
            return;
        }
        // The confirm answer returns to onOrderAction, where this ViewType deletes the single
        // goods at the position.
        showConfirmDialog(R.string.deleteGoodsTip, ViewType.VIEW_TYPE_DELETE_SALE.getIndex(), position);
    }

    private void onViewLargerImage(int position) {
        if (AppUtils.isIndexOutOfBounds(position, adapter.getItems())) {
            return;
        }
        GoodsInfoModel goodsInfoModel = (GoodsInfoModel) adapter.getItems().get(position);
        // Opens the full image when the row has one; otherwise only a toast is shown.
        if (!StringUtils.isEmpty(goodsInfoModel.goods_image)) {
            Navigator.viewOriginalImage(getActivity(), goodsInfoModel.goods_image);
        } else {
            showToastMessage("获取大图失败");
        }
    }

    private void onToggleSelect(int position) {
        if (AppUtils.isIndexOutOfBounds(position, adapter.getItems())) {
            return;
        }
        GoodsInfoModel goodsInfoModel = (GoodsInfoModel) adapter.getItems().get(position);
        // Flips the single row, then rebuilds the selection string and the all-check box.
        goodsInfoModel.isChoice = !goodsInfoModel.isChoice;
        adapter.notifyDataSetChanged();
        updateSelection();
    }

    private void updateSelection() {
        // size starts at the row count and drops by one for each non-goods row, so it ends as the
        // number of goods rows. For example, five rows with one header and four checked goods give
        // selected 4 equal to size 4, so the box is checked and the ids read "a,b,c,d,".
        int size = adapter.getItems().size();
        int selected = 0;
        String selectedIds = "";
        for (int i = 0, count = adapter.getItems().size(); i < count; i++) {
            Object o = adapter.getItems().get(i);
            if (o instanceof GoodsInfoModel) {
                GoodsInfoModel goodsInfoModel = (GoodsInfoModel) o;
                if (goodsInfoModel.isChoice) {
                    selected++;
                    // Each id is followed by a comma, including the last; the batch paths that
                    // need a clean list trim that final character.
                    selectedIds = selectedIds + goodsInfoModel.goods_id + ",";
                }
            } else {
                size--;
            }
        }
        selectedGoodsIds = selectedIds;
        // With nothing selected the box is unchecked, even when there are no goods rows and size
        // would equal selected at zero.
        if (selected == 0) {
            mAllCheckBox.setChecked(false);
        } else {
            mAllCheckBox.setChecked(selected == size);
        }
    }

    private void onEditGoods(int position) {
        // Remembered so that an EVENT_REFRESH_GOODS_LIST_ITEM after editing reloads this row's
        // page.
        currentPosition = position;
        GoodsInfoModel goodsInfoModel = (GoodsInfoModel) adapter.getItems().get(position);
        Bundle bundle = new Bundle();
        bundle.putString(ParamKey.KEY_GOODS_ID.getKeyName(), goodsInfoModel.goods_id);
        // Opens PublishGoodsActivity with only the goods id in the extras.
        openActivityWithExtras(PublishGoodsActivity.class, bundle);
    }
}
