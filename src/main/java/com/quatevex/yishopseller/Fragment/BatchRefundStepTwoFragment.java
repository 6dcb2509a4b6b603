/*
 * Second step of a batch after-sale application. It shows the goods chosen in the parent
 * BatchRefundFragment and lets the seller pick a service type, reason, refund method, description,
 * pictures and return address, then posts everything as one form. onCreateView copies the parent's
 * selected goods and model into draftData. When the parent offers several back types it shows one
 * tappable row per type; otherwise it fixes the single type and requests fee info at once. Each
 * fee-info reply replaces applyData and rebuilds the form through refreshFormView, and form
 * actions are ignored until applyData is set. Submitting validates the input, adds per-goods price
 * and quantity plus the parent's shipping, extra shipping and packing fees, and on success posts a
 * refresh event and finishes the activity.
 */
package com.quatevex.yishopseller.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.yzkj.business.R;
import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopseller.View.CommonEditText;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.Dialog.KeyValueSelectDialog;
import com.quatevex.yishopseller.Dialog.ListSelectDialog;
import com.quatevex.yishopseller.ResponseModel.Back.BackApply.BackApplyModel;
import com.quatevex.yishopseller.ResponseModel.Back.BackApply.BatchApplyOtherFeeModel;
import com.quatevex.yishopseller.ResponseModel.ShopAddress.ShopAddressItemModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.Navigator;
import com.quatevex.yishopseller.View.PictureDisplayLayout;
import com.quatevex.yishopseller.api.OrderRequestFactory;
import com.quatevex.yishopseller.api2.ResponseHandler;
import com.quatevex.yishopseller.callback.ResultCallback;
import com.quatevex.yishopseller.constant.ApiUrl;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.RequestCode;
import com.quatevex.yishopseller.constant.ViewType;
import app.resource.event.EventMessage;
import app.resource.common.http.HttpRequest;
import app.resource.common.util.StringUtils;
import com.yanzhenjie.nohttp.RequestMethod;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Hosted as a child of BatchRefundFragment, whose applyData, selected goods, back model and fee
 * model it reads directly.
 */
public class BatchRefundStepTwoFragment extends BaseFragment {

    @BindView(R.id.btn_submit)
    TextView btn_submit;

    @BindView(R.id.pdl)
    PictureDisplayLayout pdl;

    // Parent fragment
    BatchRefundFragment parentFragment;

    @BindView(R.id.tv_back_type)
    TextView tv_back_type;

    @BindView(R.id.back_apply_exchange_address_label)
    TextView addressLabel;

    // Shown instead of the form when more than one back type exists
    @BindView(R.id.layout_operation)
    LinearLayout layout_operation;

    @BindView(R.id.layout_form)
    LinearLayout layout_form;

    // Reason label and value
    @BindView(R.id.tv_reason_tip)
    TextView tv_reason_tip;

    @BindView(R.id.tv_back_reson)
    TextView tv_back_reson;

    // Reason holder
    @BindView(R.id.ll_reason)
    View ll_reason;

    // Refund type holder
    @BindView(R.id.ll_refund_type)
    View ll_refund_type;

    // Refund type value
    @BindView(R.id.tv_refund_type)
    TextView tv_refund_type;

    // Back description hint
    @BindView(R.id.tv_back_desc_tip)
    TextView tv_back_desc_tip;

    // Back description star
    @BindView(R.id.tv_back_desc_star)
    TextView tv_back_desc_star;

    // Back description input field
    @BindView(R.id.et_back_desc)
    CommonEditText et_back_desc;

    // Address container
    @BindView(R.id.rl_address)
    View rl_address;

    // Address value
    @BindView(R.id.tv_address)
    TextView tv_address;

    // Goods container
    @BindView(R.id.layout_goods)
    LinearLayout layout_goods;




    //售后申请信息
    private BackApplyModel.BackApplDataModel applyData;
    /**
     * Default shop address found by selectDefaultAddress. It stays null when no address is flagged
     * default, and a prompt text is shown instead.
     */
    private ShopAddressItemModel shopAddress;
    /**
     * The dialogs are built lazily on first use and then reused, so their items and initial
     * selection are fixed when they are created. reasonDialog is set back to null when the back
     * type changes, so that it is rebuilt with the new reason list.
     */
    private ListSelectDialog backTypeDialog;
    private KeyValueSelectDialog refundTypeDialog;
    private ListSelectDialog reasonDialog;



    /**
     * Key of the chosen refund method as text, matching the keys of refundTypes. refreshFormView
     * resets it to the model's refund_type for types 1 and 2.
     */
    private String refundType;
    /**
     * Null until an address is chosen or a default one is found. While it is null, every form
     * refresh that shows the address row retries the default.
     */
    private String addressId;
    /**
     * Text of the chosen reason. Empty means nothing has been chosen, which checkInput rejects for
     * types 1 to 4.
     */
    private String reason = "";
    /**
     * Service type code: 1 and 2 use refund wording and the refund-method row, 3 is exchange and 4
     * is repair. Any other value falls into refreshFormView's default branch.
     */
    private int backType;
    /**
     * -1 means no address row is selected. The value is passed to the address chooser so it can
     * mark the current row.
     */
    private int addressPosition = -1;
    /**
     * Index in applyData.back_type_list whose type equals backType; used only as the type dialog's
     * initial selection.
     */
    private int backTypeIndex;
    /**
     * Position of the chosen reason in the list that was shown, or -1 for none. submitApply sends
     * this position as the reason value.
     */
    private int reasonIndex = -1;

    /**
     * Filled from applyData only while it is empty, i.e. on the first opening of the type dialog.
     */
    private List<String> backTypeNames = new ArrayList<>();
    /**
     * Maps each refund type code, as text, to its display name. Filled once from refund_type_list.
     */
    private HashMap<String, String> refundTypes = new HashMap<>();

    /**
     * 当前批量申请数据
     */
    private BackApplyModel.BackApplDataModel draftData;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before onCreateView runs. The bound fields used there are already available right
        // after the base onCreateView call.
        layoutId = R.layout.fragment_batch_refund_step_two;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // BindView fields are read right after this call returns, so by then the base
        // implementation has inflated and bound the layout.
        View rootView =  super.onCreateView(inflater, container, savedInstanceState);

        btn_submit.setText("提交申请");
        btn_submit.setBackground(helper.createSolidDrawable(R.color.colorPrimary, 50f));

        // Get parent fragment
        parentFragment = (BatchRefundFragment) getParentFragment();
        if (parentFragment == null) {
            closeFragment();
        }

        // Copy to draft data
        draftData = new BackApplyModel.BackApplDataModel();
        // draftData holds the goods chosen in step one plus the parent's model. requestFeeInfo
        // reads its order_id, and submitApply sends its goods.
        draftData.order_goods_list = parentFragment.getSelectedGoods();
        draftData.model = parentFragment.getBackModel();

        // More than one back type exist
        if (parentFragment.applyData.back_type_list.size() > 1) {

            // Show operation list
            layout_operation.setVisibility(View.VISIBLE);
            layout_form.setVisibility(View.GONE);

            btn_submit.setVisibility(View.GONE);
            // Cleared first so that running this again does not append a second set of rows.
            layout_operation.removeAllViews();

            // Build list
            for (BackApplyModel.BackApplDataModel.BackTypeListBean type : parentFragment.applyData.back_type_list) {

                // Inflated without a parent, so the row's size is supplied through the params
                // given to addView below.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_batch_step_two_back_list, null);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                // Text
                ((TextView)view.findViewById(R.id.tv_title)).setText(type.name);
                ((TextView)view.findViewById(R.id.tv_sub_title)).setText(type.desc);

                // Icon
                switch (type.type) {
                    // Codes other than 1 to 4 match no case and keep whatever icon the row layout
                    // sets.
                    case 1:
                        ((ImageView)view.findViewById(R.id.iv_tip)).setImageResource(R.mipmap.tab_after_sale_refund);
                        break;
                    case 2:
                        ((ImageView)view.findViewById(R.id.iv_tip)).setImageResource(R.mipmap.tab_after_sales_return);
                        break;
                    case 3:
                        ((ImageView)view.findViewById(R.id.iv_tip)).setImageResource(R.mipmap.tab_after_sales_exchange);
                        break;
                    case 4:
                        ((ImageView)view.findViewById(R.id.iv_tip)).setImageResource(R.mipmap.tab_after_sales_maintenance);
                        break;
                }

                // Tag
                View item = view.findViewById(R.id.item_batch_back_list_layout);
                // The view state marks the row as a type item. The position tag carries the type
                // code, not the list index, and onClick reads that code back as the new backType.
                AppUtils.setViewState(item, ViewType.VIEW_TYPE_ITEM);
                StringUtils.setViewPosition(item, type.type);
                // The fragment itself is the listener, so these rows share onClick with the
                // ButterKnife-bound views.
                item.setOnClickListener(this);

                layout_operation.addView(view, params);
            }

        } else {

            // Single selection, initiate the first back type
            layout_operation.setVisibility(View.GONE);
            layout_form.setVisibility(View.VISIBLE);

            btn_submit.setVisibility(View.VISIBLE);

            // Reached when the list has at most one entry; get(0) expects exactly one.
            backType = parentFragment.applyData.back_type_list.get(0).type;
            // The reply is handled in onRequestSucceed, whose HTTP_REFRESH branch stores applyData
            // and shows the form.
            requestFeeInfo();
        }

        // Initiate picture chooser
        pdl.setImages(this);

        return rootView;
    }

    @Override
    protected void onRequestSucceed(int flag, String body) {
        // The flag is the request's HttpType index. HTTP_REFRESH replies replace applyData and
        // redraw the form, HTTP_SUBMIT replies finish the flow, and any other flag goes to the
        // base handler.
        switch (HttpType.fromOrdinal(flag)) {
            case HTTP_REFRESH:
                ResponseHandler.getInstance().loadBatchRefund(body, new ResultCallback<BackApplyModel>() {
                    @Override
                    public void onSuccess(BackApplyModel responseModel) {
                        // Replaces applyData wholesale. The dialogs, backTypeNames and refundTypes
                        // built from earlier data are kept as they are.
                        applyData = responseModel.data;
                        refreshFormView();
                    }

                    @Override
                    public void onError(String message) {
                        showToastMessage(message);
                    }
                });
                break;
            case HTTP_SUBMIT:
                // Posted before the reply is parsed, so listeners refresh even when the submit
                // reply reports an error.
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_INDEX.getIndex()));

                ResponseHandler.getInstance().operateOrderAndRefresh(body, new ResultCallback<ResponseCommonModel>() {
                    @Override
                    public void onError(String message) {
                        showToastMessage(message);
                    }
                    @Override
                    public void onSuccess(ResponseCommonModel responseModel) {
                        showToastMessage(responseModel.message);
                        // On success the whole hosting activity is closed, not just this fragment.
                        getActivity().finish();
                    }
                });

                break;
            default:
                super.onRequestSucceed(flag, body);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When isRequestCode accepts the request code, the result goes to onActivityResult and no
        // other handling runs.
        if (pdl.getChosePictureUtil().isRequestCode(requestCode)) {
            pdl.getChosePictureUtil().onActivityResult(requestCode, resultCode, data);
            return;
        }

        // Only the consignor address result is handled, and only when it is RESULT_OK with data
        // present.
        switch (RequestCode.fromOrdinal(requestCode)) {
            case REQUEST_CODE_CONSIGNOR_ADDRESS:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    onAddressChosen(data);
                }
                break;
        }
    }

    @OnClick({
            R.id.rl_back_type,
            R.id.ll_reason,
            R.id.ll_refund_type,
            R.id.rl_address,
            R.id.btn_submit
    })
    @Override
    public void onClick(View v) {

        ViewType viewType = AppUtils.getViewState(v);
        StringUtils.getPosition(v);
        AppUtils.getTagExtra(v, Object.class);

        switch (viewType) {

            // A type row was tapped. Its tag holds the type code, which becomes backType before
            // the fee info is reloaded for that type.
            case VIEW_TYPE_ITEM:

                // Back type from tag
                backType = StringUtils.getPosition(v);

                // Reload apply data for this back type
                requestFeeInfo();

                // Returns before the applyData check, because type rows must work before any fee
                // info has loaded.
                return;
        }

        // The form actions need the fee info loaded.
        if (applyData == null) return;

        switch (v.getId()) {

            case R.id.rl_back_type:

                // Add back-types
                if (backTypeNames.size() == 0) {

                    // The names list is built once, and backTypeIndex becomes the position whose
                    // type equals backType. For example, with types [1, 3] and backType 3, it
                    // becomes 1.
                    int i = 0;
                    for (BackApplyModel.BackApplDataModel.BackTypeListBean b : applyData.back_type_list) {

                        if (backType == b.type) {
                            backTypeIndex = i;
                        }

                        backTypeNames.add(b.name);
                        i++;
                    }
                }

                showBackTypeDialog(backTypeNames);
                break;

            case R.id.ll_reason:

                // Each type family has its own reason list, and types 1 and 2 share
                // back_reason_list. A backType outside 1 to 4 opens no dialog.
                if (backType == 1 || backType == 2) {
                    showReasonDialog(applyData.back_reason_list, "退款");
                }else if (backType == 3) {
                    showReasonDialog(applyData.exchange_reason_list, "换货");

                }else if (backType == 4) {
                    showReasonDialog(applyData.repair_reason_list, "维修");
                }
                break;

            case R.id.ll_refund_type:

                showRefundTypeDialog();

                break;
            case R.id.rl_address:
                openAddressChoice();

                break;

            case R.id.btn_submit:
                submitApply();

                break;
        }
    }

    /**
     * 检查输入是否合法
     */
    private boolean checkInput() {
        // An empty message means the input is valid. Each branch records only the first check that
        // fails.
        String message = "";

        // Type codes other than 1 to 4 skip every check and pass.
        switch (backType) {
            case 1:
            case 2: {

                String type = "退款";

                if (StringUtils.isEmpty(reason)) {
                    message = type + "原因不能为空";

                } else if (StringUtils.isEmpty(tv_refund_type.getText().toString())) {
                    // The refund method is checked through the label text. refreshFormView fills
                    // that label from refund_type_name, and onRefundTypeSelected fills it from the
                    // chosen name.
                    message = "请选择退款方式";
                }

                break;
            }
            case 3:
            case 4: {

                String type = "";
                if (backType == 3) {
                    type = "换货";
                } else {
                    type = "维修";
                }

                if (StringUtils.isEmpty(reason)) {
                    message = type + "原因不能为空";

                } else if (StringUtils.isEmpty(et_back_desc.getText().toString())) {
                    // A description is required only for exchange and repair. This matches the
                    // star that refreshFormView shows for those types and hides for refund types.
                    message = type + "说明不能为空";
                }

                break;
            }

        }

        if (StringUtils.isEmpty(message)) {
            return true;

        } else {

            showToastMessage(message);
            return false;
        }
    }

    /**
     * Looks the name up in the parent's list, not in applyData. It returns null if no entry has
     * the current type, and the type label then shows empty.
     */
    private String getBackTypeName() {
        for (BackApplyModel.BackApplDataModel.BackTypeListBean bean : parentFragment.applyData.back_type_list) {
            if (bean.type == backType)
                return bean.name;
        }

        return null;
    }

    /**
     * Takes the first address flagged is_default. If none is flagged, shopAddress, addressId and
     * addressPosition keep their earlier values.
     */
    private void selectDefaultAddress() {
        if(!StringUtils.isEmpty(applyData.shop_info.address)){
            for(int i = 0;i<applyData.shop_info.address.size();i++){
                if(applyData.shop_info.address.get(i).is_default){
                    addressPosition = i;
                    shopAddress = applyData.shop_info.address.get(i);
                    addressId = applyData.shop_info.address.get(i).address_id;
                    break;
                }
            }
        }

    }

    /**
     * Shows the default address, unless an address was chosen already.
     */
    private void showDefaultAddressIfNoneChosen() {
        // Once an address has been chosen, later form refreshes leave the shown address alone.
        if (addressId == null) {
            selectDefaultAddress();
            // Format: region and detail, the consignee in parentheses, then the phone number.
            tv_address.setText(shopAddress == null ? "请先去PC端后台点击添加地址" : shopAddress.region_name+" "+shopAddress.address_detail+" ("+shopAddress.consignee+"收) " + shopAddress.mobile);
        }
    }

    /**
     * 显示退货原因选择列表
     *
     */
    private void showReasonDialog(List reasons, String type) {

        // Built once, with the reasons and selection passed on the first call. Later calls reshow
        // the same dialog until onBackTypeSelected sets it back to null.
        if (reasonDialog == null) {

            ListSelectDialog.Builder builder = new ListSelectDialog.Builder(getContext());

            builder.setTitle("请选择" + type + "原因");
            builder.setConfirm("确定", selected -> onReasonSelected(type, selected));
            builder.setCancel("取消", selected -> onReasonCancelled(selected));
            builder.setItemsWithSelection(reasons, reasonIndex);

            reasonDialog = builder.create();
        }

        reasonDialog.show();
    }

    private void onReasonSelected(String type, String selected) {
        // Empty selected text means no row was picked, so the dialog stays open and a prompt is
        // shown.
        if (reasonDialog.getSelectedText().equals(""))
            showToastMessage("请选择" + type + "原因");

        else {
            // Both values are kept: the position is what submitApply sends, and the text is what
            // checkInput checks and the label shows.
            reasonIndex = reasonDialog.getSelectedPosition();
            reason = selected;
            tv_back_reson.setText(selected);
            reasonDialog.dismiss();
        }
    }

    private void onReasonCancelled(String selected) {
        reasonDialog.dismiss();
    }

    /**
     * Rebuilds the thumbnail row from the parent's current selection. It does nothing before
     * onCreateView has created draftData.
     */
    public void refreshGoodsList() {

        if (draftData != null) {

            // Update goods from parent
            draftData.order_goods_list = parentFragment.getSelectedGoods();

            // Adjust goods view
            layout_goods.removeAllViews();

            // Goods layout
            // Four items per screen width, minus 50dp of margins
            int itemWidth = (AppUtils.getScreenWidth(getContext()) - AppUtils.dp2px(getContext(), 50.0F)) / 4;

            // Goods
            for (BackApplyModel.BackApplDataModel.BackApplOrderGoodsModel good : draftData.order_goods_list) {
                View goodView = LayoutInflater.from(getContext()).inflate(R.layout.item_batch_step_two_scroll_goods, null);

                AppUtils.loadImage(getContext(), AppUtils.toAbsoluteUrl(good.goods_image), (ImageView) goodView.findViewById(R.id.imageView_goods));
                ((TextView)goodView.findViewById(R.id.tv_price)).setText(AppUtils.formatPrice(good.max_refund_amount));

                // Each tile is a square of itemWidth. For example, if 50dp comes to 150 px on a
                // screen 1080 px wide, each tile is (1080 - 150) / 4 = 232 px, and integer
                // division drops any remainder.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, itemWidth);
                params.rightMargin = AppUtils.dp2px(getContext(), 10.0F);

                // Add to scroll view
                layout_goods.addView(goodView, params);
            }
        }
    }

    /**
     * 选择申请类型
     */
    private void showBackTypeDialog(List backTypes) {

        // Cached like the reason dialog, so backTypeIndex only sets the initial selection when the
        // dialog is first built.
        if(backTypeDialog == null) {
            ListSelectDialog.Builder builder = new ListSelectDialog.Builder(getContext());
            builder.setTitle("请选择服务类型");
            builder.setConfirm("确定", selected -> onBackTypeSelected(selected));
            builder.setCancel("取消",selected -> onBackTypeCancelled(selected));
            builder.setItemsWithSelection(backTypes, backTypeIndex);

            backTypeDialog = builder.create();
        }


        backTypeDialog.show();
    }

    private void onBackTypeSelected(String selected) {
        // Empty selected text means nothing was picked; the dialog stays open with a prompt.
        if (backTypeDialog.getSelectedText().equals("")) {
            showToastMessage("请选择服务类型");

        } else {

            // When back type changes, reset reason selection
            if (backType != applyData.back_type_list.get(backTypeDialog.getSelectedPosition()).type) {
                // A new type makes the stored reason position meaningless, and the cached reason
                // dialog is dropped so it is rebuilt with that type's reasons.
                reasonIndex = -1;
                reasonDialog = null;
            }

            // The selected position indexes applyData.back_type_list, the list the dialog's names
            // were built from.
            backType = applyData.back_type_list.get(backTypeDialog.getSelectedPosition()).type;
            tv_back_type.setText(selected);

            // Redraws the form locally without requesting fee info for the new type.
            refreshFormView();
            backTypeDialog.dismiss();
        }
    }

    private void onBackTypeCancelled(String selected) {
        backTypeDialog.dismiss();
    }

    /**
     * 显示退款方式类型
     *
     */
    private void showRefundTypeDialog() {

        // Filled only once. Keys are type codes turned into text; for example, type 2 gives the
        // key "2".
        if (refundTypes.size() == 0) {
            for (BackApplyModel.BackApplDataModel.RefundTypeListBean b : applyData.refund_type_list) {
                refundTypes.put("" + b.type, b.name);
            }
        }

        // Use default value when none is set
        if (StringUtils.isEmpty(refundType)) {
            // With no choice made yet, the model's refund_type becomes the preselected key.
            refundType = "" + applyData.model.refund_type;
        }

        // When no refund types are offered, no dialog is shown.
        if (refundTypes.size() > 0) {

            if (refundTypeDialog == null) {
                KeyValueSelectDialog.Builder builder = new KeyValueSelectDialog.Builder(getContext());

                builder.setTitle("请选择退款方式");
                builder.setConfirm("确定", selected -> onRefundTypeSelected(selected));
                builder.setCancel("取消", selected -> onRefundTypeCancelled(selected));
                // The map and the preselected key are fixed when the dialog is first built.
                builder.setData(refundTypes, refundType);

                refundTypeDialog = builder.create();
            }

            refundTypeDialog.show();
        }
    }

    private void onRefundTypeSelected(String selected) {
        // selected is a key of refundTypes. Its name goes to the label, and the key itself is what
        // submitApply sends.
        tv_refund_type.setText(refundTypes.get(selected));
        refundType = selected;
        refundTypeDialog.dismiss();
    }

    private void onRefundTypeCancelled(String selected) {
        refundTypeDialog.dismiss();
    }

    /**
     * 打开地址选择
     */
    private void openAddressChoice() {

        // The chooser gets the current position to preselect. It returns the id, position and
        // contact fields that onAddressChosen reads.
        Bundle extra = new Bundle();
        extra.putString(ParamKey.KEY_TYPE.getKeyName(), "BatchRefundAddress");
        extra.putInt(ParamKey.KEY_CHOICE_POSITION.getKeyName(),addressPosition);
        extra.putString(ParamKey.KEY_TITLE.getKeyName(),getString(R.string.addressChoice));

        // The result returns through onActivityResult under REQUEST_CODE_CONSIGNOR_ADDRESS.
        Navigator.startShellFragmentForResult(this, AddressChooseFragment.class, extra, RequestCode.REQUEST_CODE_CONSIGNOR_ADDRESS.getIndex());
    }


    /**
     * 保存选择了的地址
     */
    private void onAddressChosen(Intent data) {

        String addressPhone = data.getStringExtra(ParamKey.KEY_CHOICE_PHONE.getKeyName());
        String addressDetail = data.getStringExtra(ParamKey.KEY_CHOICE_ADDRESS.getKeyName());
        String addressName = data.getStringExtra(ParamKey.KEY_CHOICE_NAME.getKeyName());

        addressId = data.getStringExtra(ParamKey.KEY_CHOICE_ADDRESS_ID.getKeyName());
        // Falls back to -1 when the result carries no position.
        addressPosition = data.getIntExtra(ParamKey.KEY_CHOICE_POSITION.getKeyName(), -1);

        // Built only from the returned extras. Unlike the default-address text, it has no region
        // name.
        tv_address.setText(addressDetail + " (" + addressName + "收" + ") " + addressPhone);
    }

    private void requestFeeInfo() {

        // Uses the order id from draftData.model and the type code as text, e.g. "3"; the reply
        // reaches onRequestSucceed.
        HttpRequest httpRequest = OrderRequestFactory.getInstance().refreshAfterSale(draftData.model.order_id, "" + backType);
        addRequest(httpRequest);
    }

    /**
     * 提交申请
     */
    private void submitApply() {

        // Validate input
        if (!checkInput()) return;

        // Posted as a form whose keys look like BackOrder[...] and batchBackData[...]. The
        // HTTP_SUBMIT flag routes the reply to the submit branch of onRequestSucceed.
        HttpRequest httpRequest = new HttpRequest(ApiUrl.BATCH_BACK_APPLY, HttpType.HTTP_SUBMIT.getIndex(), RequestMethod.POST);

        // Basic
        httpRequest.add("BackOrder[order_id]",applyData.model.order_id);
        httpRequest.add("BackOrder[record_id]",applyData.model.record_id);
        httpRequest.add("BackOrder[is_after_sale]",applyData.model.is_after_sale);
        httpRequest.add("BackOrder[refund_shipping_fee]","");
        // Reason and description keys depend on the type, and a refund method is sent only for
        // types 1 and 2. Every reason is sent as its list position, not its text.
        httpRequest.add("BackOrder[back_type]", backType);

        // Add extra
        if (backType == 1 || backType == 2) {

            httpRequest.add("BackOrder[refund_type]", refundType);
            httpRequest.add("BackOrder[back_reason]", reasonIndex);
            httpRequest.add("BackOrder[back_desc]", et_back_desc.getText().toString());
        }

        if (backType == 3) {

            httpRequest.add("BackOrder[exchange_reason]", reasonIndex);
            httpRequest.add("BackOrder[exchange_desc]", et_back_desc.getText().toString());
        }

        if (backType == 4) {

            httpRequest.add("BackOrder[repair_reason]", reasonIndex);
            httpRequest.add("BackOrder[repair_desc]", et_back_desc.getText().toString());
        }

        // Pictures
        if (pdl.getDataSource().size() > 0)
            httpRequest.add("BackOrder[back_img1]", pdl.getDataSource().get(0));

        // At most three pictures are sent, in display order, as back_img1 to back_img3; any beyond
        // the third are not sent.
        if (pdl.getDataSource().size() > 1)
            httpRequest.add("BackOrder[back_img2]", pdl.getDataSource().get(1));

        if (pdl.getDataSource().size() > 2)
            httpRequest.add("BackOrder[back_img3]", pdl.getDataSource().get(2));

        // addressId can still be null here, for example for type 1, where the address row is
        // hidden.
        httpRequest.add("BackOrder[seller_address]",addressId);
        httpRequest.add("img_path","");
        httpRequest.add("regionName","");


        httpRequest.add("order_id", applyData.model.order_id);
        // Each selected goods item then adds its record id under the shared list key, plus price
        // and quantity keys named after that id. For example, record 17 adds
        // batchBackData[record_17] and batchBackData[back_number_17].
        httpRequest.add("batchBackData[order_id]", applyData.model.order_id);

        // Submit goods and price / quantity
        for (BackApplyModel.BackApplDataModel.BackApplOrderGoodsModel good : draftData.order_goods_list) {

            // Id
            httpRequest.add("batchBackData[record_ids][]", good.record_id);

            // Cost
            httpRequest.add("batchBackData[record_" + good.record_id + "]", good.input_goods_price);

            // Quantity
            httpRequest.add("batchBackData[back_number_" + good.record_id + "]", good.input_goods_number);
        }

        // Fee
        BatchApplyOtherFeeModel shipping = parentFragment.findOtherFeeModel();

        // Shipping
        if (shipping != null && shipping.refund_shipping_fee_enable == 1 && shipping.input_shipping_fee_right) {
            // A fee value is sent only if the parent's fee model exists, the fee is enabled with
            // flag 1, and its input passed the right check; otherwise "0" is sent. The other
            // shipping and packing fees below follow the same rule.
            httpRequest.add("batchBackData[shipping_fee]", shipping.input_shipping_fee);
        } else {
            httpRequest.add("batchBackData[shipping_fee]", "0");
        }

        // Extra shipping
        if (shipping != null && shipping.refund_other_shipping_fee_enable == 1 && shipping.input_other_shipping_fee_right) {
            httpRequest.add("batchBackData[other_shipping_fee]", shipping.input_other_shipping_fee);
        } else {
            httpRequest.add("batchBackData[other_shipping_fee]", "0");
        }

        // Packing
        if (shipping != null && shipping.refund_packing_fee_enable == 1 && shipping.input_packing_fee_right) {
            httpRequest.add("batchBackData[packing_fee]", shipping.input_packing_fee);
        } else {
            httpRequest.add("batchBackData[packing_fee]", "0");
        }

        // The reply comes back to onRequestSucceed as HTTP_SUBMIT.
        addRequest(httpRequest);
    }

    /**
     * 刷新申请单信息
     */
    private void refreshFormView() {

        // Always switches to the form, even when reached from the list of type rows.
        layout_operation.setVisibility(View.GONE);
        layout_form.setVisibility(View.VISIBLE);

        btn_submit.setVisibility(View.VISIBLE);

        // Type
        tv_back_type.setText(getBackTypeName());

        // Type
        switch (backType) {
            case 1:
                tv_reason_tip.setText("退款原因");
                tv_back_reson.setText( StringUtils.isEmpty(reason) ? "请选择退款原因" : reason);

                ll_refund_type.setVisibility(View.VISIBLE);
                tv_refund_type.setText(applyData.refund_type_name);
                // Each redraw sets the refund method back to the model's default, matching the
                // label text set just above.
                refundType = "" + applyData.model.refund_type;

                tv_back_desc_tip.setText("退款说明");
                // INVISIBLE keeps the star's space while marking the description as optional for
                // refund types.
                tv_back_desc_star.setVisibility(View.INVISIBLE);

                rl_address.setVisibility(View.GONE);
                break;

            case 2:
                tv_reason_tip.setText("退款原因");
                tv_back_reson.setText( StringUtils.isEmpty(reason) ? "请选择退款原因" : reason);

                ll_refund_type.setVisibility(View.VISIBLE);
                tv_refund_type.setText(applyData.refund_type_name);
                refundType = "" + applyData.model.refund_type;

                tv_back_desc_tip.setText("退款说明");
                tv_back_desc_star.setVisibility(View.INVISIBLE);

                // A return address is asked for only when back_shipping_type is "0"; otherwise the
                // row is hidden.
                if(backType == 2 && "0".equals(applyData.back_shipping_type)){
                    rl_address.setVisibility(View.VISIBLE);
                    addressLabel.setText("退货收货地址");
                    showDefaultAddressIfNoneChosen();
                }else {
                    rl_address.setVisibility(View.GONE);
                }
                break;
            case 3:
            case 4: {
                String type = "";

                if (backType == 3) type = "换货";
                else type = "维修";

                tv_reason_tip.setText(type + "原因");
                tv_back_reson.setText( StringUtils.isEmpty(reason) ? "请选择" + type + "原因" : reason);

                ll_refund_type.setVisibility(View.GONE);

                tv_back_desc_tip.setText(type + "说明");
                tv_back_desc_star.setVisibility(View.VISIBLE);

                // Exchange and repair always show the address row, filled with the default address
                // unless one has already been chosen.
                rl_address.setVisibility(View.VISIBLE);
                addressLabel.setText(type + "收货地址");
                showDefaultAddressIfNoneChosen();
                break;
            }
            default:
                // An unknown type code only sets this prompt; the other rows keep whatever state
                // they had before.
                tv_address.setText("请先去PC端后台点击添加地址");
        }
    }

}
