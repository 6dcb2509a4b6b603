/*
 * Shows the required attributes of one goods item as a list and returns the user's choices to the
 * screen that opened it. The goods id comes from fragment arguments in onCreate, and refreshData
 * asks the presenter's request factory for the attribute request. Row clicks expand or collapse an
 * attribute, value clicks select values, and typed text is saved on the row's model. All of these
 * edit the adapter's models in place. The confirm button turns the models into one string through
 * GoodsAttributeHelper; if that string is non-empty, it is set as the result and the screen
 * closes.
 */
package com.quatevex.yishopseller.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Adapter.AttributeInfoAdapter;
import com.quatevex.yishopseller.Adapter.RequiredAttributeAdapter;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsAttribute.AttributeInfoModel;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsAttribute.GoodsAttributeInfoModel;
import com.quatevex.yishopseller.Util.AppLog;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.button.GoodsAttributeHelper;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.presenter.GoodsAttributePresenter;
import com.quatevex.yishopseller.view.ListView2;

import app.resource.common.util.StringUtils;

import java.util.List;

public class GoodsRequiredAttributeFragment extends BasePresenterListFragment<RequiredAttributeAdapter, GoodsAttributePresenter>
        implements ListView2, AttributeInfoAdapter.AttributeClickListener {
    @BindView(R.id.fragment_goods_required_attribute_confirmButton)
    Button confirmButton;
    /**
     * Null when the fragment was created without arguments or with an empty bundle.
     */
    private String goodsId;

    @Override
    public void initData() {
        adapter.setAttributeListener(this);
        confirmButton.setOnClickListener(GoodsRequiredAttributeFragment.this);
        // Tagging the confirm button as VIEW_TYPE_CONFIRM lets onClick tell it apart from item
        // views through getViewState.
        AppUtils.setViewState(confirmButton, ViewType.VIEW_TYPE_CONFIRM);
        // Typed attribute text is written to the model at that row position through
        // saveSelectedAttribute.
        adapter.setInputListener((position, value) -> {
            this.saveSelectedAttribute(position, value);
        });
    }

    @Override
    public void onAttributeClick(List<AttributeInfoModel> attributeInfoModelList, int position, String type) {
        AttributeInfoModel attributeListModel = attributeInfoModelList.get(position);
        // Type "1" is single choice: every value in the list is cleared, then the clicked one is
        // set. For example, with values A, B and C and B clicked, only B ends up selected. Type
        // "0" flips just the clicked value, allowing several selections. Any other type changes
        // nothing but still redraws the list.
        if (type.equals("1")) {
            for (AttributeInfoModel attributeInfoModel : attributeInfoModelList) {
                attributeInfoModel.isSelected = false;

            }
            attributeListModel.isSelected = true;
        } else if (type.equals("0")) {
            attributeListModel.isSelected = !attributeListModel.isSelected;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void stopRefresh() {

    }
    @Override
    public void refreshData(boolean rotate) {
        addRequest(presenter.getRequestFactory().getGoodsRequiredAttribute(goodsId, rotate));
    }

    @Override
    protected RequiredAttributeAdapter createAdapter() {
        return new RequiredAttributeAdapter();
    }

    @Override
    protected GoodsAttributePresenter createPresenter() {
        return new GoodsAttributePresenter();
    }

    @Override
    public void onClick(View v) {
        // The view's tagged type decides the action; the position read from the view matters only
        // for item clicks.
        ViewType viewType = AppUtils.getViewState(v);
        int position = StringUtils.getPosition(v);
        switch (viewType) {
            case VIEW_TYPE_ITEM:
                this.onAttributeItemClicked(position);
                break;
            case VIEW_TYPE_CONFIRM:
                this.confirmSelectedAttribute();
                break;
            default:
                break;
        }
    }

    /**
     * 确认选择属性
     */
    private void confirmSelectedAttribute() {
        // An empty string from validateSelectedAttributes keeps the screen open with no result
        // set.
        String stringOfAttribute = GoodsAttributeHelper.validateSelectedAttributes(adapter.getItems());
        AppLog.logDebug("selectedAttributeName", stringOfAttribute);
        if (!StringUtils.isEmpty(stringOfAttribute)) {
            Intent intent = new Intent();
            // The caller receives RESULT_OK and reads the combined attribute text from the
            // KEY_NAME extra.
            intent.putExtra(ParamKey.KEY_NAME.getKeyName(), stringOfAttribute);
            setResult(Activity.RESULT_OK, intent);
            closeFragment();
        }
    }

    /**
     * 切换属性的开关状态
     *
     * @param position 位置
     */
    private void onAttributeItemClicked(int position) {
        // Items are cast to GoodsAttributeInfoModel, so every adapter item must be of that type.
        GoodsAttributeInfoModel goodsAttributeInfoModel = (GoodsAttributeInfoModel) adapter.getItems().get(position);
        GoodsAttributeHelper.toggleAttributeOpen(goodsAttributeInfoModel);
        adapter.notifyDataSetChanged();
    }

    private void saveSelectedAttribute(int position, String attributeName) {
        GoodsAttributeInfoModel attributeValueTextView = (GoodsAttributeInfoModel) adapter.getItems().get(position);
        // Only the model changes here; the list is not redrawn.
        attributeValueTextView.selectedAttribute = attributeName;
        AppLog.logDebug("selectedAttribute", attributeName);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.fragment_goods_required_attribute;
        Bundle bundle = getArguments();
        // getArguments can return null; a null or empty bundle leaves goodsId unset.
        if (!AppUtils.isEmptyObject(bundle) && !bundle.isEmpty()) {
            goodsId = bundle.getString(ParamKey.KEY_ID.getKeyName());
        }
    }
}
