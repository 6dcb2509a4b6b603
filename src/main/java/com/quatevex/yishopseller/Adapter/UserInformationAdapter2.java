/*
 * Edits a list of user information fields. Each UserInformationModel row has an editable name, a
 * type picker, a required checkbox and a delete button, and a ViewModelAutoExtendClassifyOperate
 * row holds an add button. getItemViewType returns 1 or 2 for those classes, and the create and
 * bind methods handle only these two types. Every interactive view shares one click listener, or
 * the text watcher for the name field, and is tagged with a ViewType constant and its position
 * before use. countUserInfo counts only field rows and leaves out the add-button row.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsExtInfo.UserInformationModel;
import com.quatevex.yishopseller.ViewHolder.AutoExtendClassify.ViewHolderAutoExtendClassifyOperate;
import com.quatevex.yishopseller.ViewHolder.GoodsUserInfomationContentViewHolder;
import com.quatevex.yishopseller.ViewModel.AutoExtendClassify.ViewModelAutoExtendClassifyOperate;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.button.UserInformationHelper;

import app.adapter.EditTextWatcher;
import app.resource.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for user information fields, followed by a row with an add button.
 * The view type is chosen from the item at each position.
 * */
public class UserInformationAdapter2 extends RecyclerView.Adapter {

    /**
     * Set through setClickListener; rows bound before the call keep the listener they had.
     */
    private View.OnClickListener clickListener;
    /**
     * Final and returned as the live list by getItems, so callers add or remove rows through it
     * and then notify the adapter.
     */
    private final List<Object> dataList;
    /**
     * Public and assigned directly; every name field bound afterwards receives it through
     * setTextWatcherListener.
     */
    public EditTextWatcher.TextChangeListener textWatcher;

    public UserInformationAdapter2() {
        this.dataList = new ArrayList<>();
    }

    /**
     * Unknown view types get no view holder.
     * */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {

            case 1:
                return createUserInfoHolder(parent);
            case 2:
                return createOperateHolder(parent);

        }
        // Reached for any type other than 1 or 2, which leaves that position without a holder.
        return null;
    }

    private RecyclerView.ViewHolder createUserInfoHolder(ViewGroup parent) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_user_infomation_content, parent, false);

        return new GoodsUserInfomationContentViewHolder(itemView);
    }

    private RecyclerView.ViewHolder createOperateHolder(ViewGroup parent) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_user_infomation_operate, parent, false);

        return new ViewHolderAutoExtendClassifyOperate(itemView);
    }

    public List<Object> getItems() {
        return dataList;
    }

    /**
     * Counts only UserInformationModel entries; for example, [field, field, add row] gives 2.
     */
    public int countUserInfo() {
        int nums = 0;
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i) instanceof UserInformationModel) nums++;
        }
        return nums;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Returns item count irrespective of
     * different ViewTypes
     * */
    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {

        // UserInformationModel is checked first, so an object matching both classes would be
        // treated as a field row.
        Object object = dataList.get(position);

        if (object instanceof UserInformationModel) return 1;
        if (object instanceof ViewModelAutoExtendClassifyOperate) return 2;

        // RecyclerView.Adapter's default returns 0, which onCreateViewHolder does not handle, so
        // only the two known classes should be stored.
        return super.getItemViewType(position);
    }

    /**
     * Note that the view holders should
     * correspond to item view types
     * */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        int viewType = getItemViewType(position);

        // Types other than 1 and 2 fall through this switch and are left unbound.
        switch (viewType) {

            case 1:
                bindUserInfo((GoodsUserInfomationContentViewHolder) holder, position);
                break;
            case 2:
                bindClassifyOperate((ViewHolderAutoExtendClassifyOperate) holder, position);
                break;
        }

    }

    private void bindUserInfo(GoodsUserInfomationContentViewHolder viewHolder, int position) {

        // Returns without binding when the position lies outside dataList.
        if (AppUtils.isIndexOutOfBounds(position, dataList)) return;

        UserInformationModel userInformationModel = (UserInformationModel) dataList.get(position);

        viewHolder.nameEditText.setText(userInformationModel.name);
        // Looks up the display text for the model's type in UserInformationHelper.formatMap; a
        // type with no entry gives null from the map.
        viewHolder.typeTextView.setText(UserInformationHelper.formatMap.get(userInformationModel.type));
        // setChecked does not fire an OnClickListener, so restoring the saved state here does not
        // trigger the shared click handler.
        viewHolder.isRequireCheckbox.setChecked(userInformationModel.is_required);

        // Tags the name field with VIEW_TYPE_ADD_TEXT and its row so the shared text watcher can
        // be told which field changed.
        AppUtils.setViewState(viewHolder.nameEditText, ViewType.VIEW_TYPE_ADD_TEXT);
        StringUtils.setViewPosition(viewHolder.nameEditText, position);
        viewHolder.nameEditText.setTextWatcherListener(textWatcher);

        // The type picker, the checkbox and the delete button share one listener and differ only
        // by the ViewType tag set on each together with the row position.
        viewHolder.typeLayout.setOnClickListener(clickListener);
        AppUtils.setViewState(viewHolder.typeLayout, ViewType.VIEW_TYPE_CLASSIFY);
        StringUtils.setViewPosition(viewHolder.typeLayout, position);

        viewHolder.isRequireCheckbox.setOnClickListener(clickListener);
        AppUtils.setViewState(viewHolder.isRequireCheckbox, ViewType.VIEW_TYPE_CHECK);
        StringUtils.setViewPosition(viewHolder.isRequireCheckbox, position);

        viewHolder.deleteTextView.setOnClickListener(clickListener);
        AppUtils.setViewState(viewHolder.deleteTextView, ViewType.VIEW_TYPE_DELETE);
        StringUtils.setViewPosition(viewHolder.deleteTextView, position);
    }

    private void bindClassifyOperate(ViewHolderAutoExtendClassifyOperate viewHolder, int position) {

        if (AppUtils.isIndexOutOfBounds(position, dataList)) return;

        // Tags the add button with VIEW_TYPE_ADD and its position, like the buttons in the field
        // rows.
        viewHolder.addClassifyButton.setOnClickListener(clickListener);
        AppUtils.setViewState(viewHolder.addClassifyButton, ViewType.VIEW_TYPE_ADD);
        StringUtils.setViewPosition(viewHolder.addClassifyButton, position);
    }
}
