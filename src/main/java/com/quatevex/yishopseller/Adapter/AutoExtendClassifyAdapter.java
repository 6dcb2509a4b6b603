/*
 * Shows an editable list of category slots followed by operate rows.
 * ViewModelAutoExtendClassifyContent maps to view type 1 and ViewModelAutoExtendClassifyOperate to
 * type 2, and each row is inflated and bound by that code. The adapter owns its item list and
 * exposes it through getItems(), so callers add or remove view models there and then notify the
 * adapter themselves. One View.OnClickListener, set through setClickListener, serves the delete
 * button, the category picker and the add button, and each of these is first passed a ViewType
 * constant and its row position.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ViewHolder.AutoExtendClassify.ViewHolderAutoExtendClassifyContent;
import com.quatevex.yishopseller.ViewHolder.AutoExtendClassify.ViewHolderAutoExtendClassifyOperate;
import com.quatevex.yishopseller.ViewModel.AutoExtendClassify.ViewModelAutoExtendClassifyContent;
import com.quatevex.yishopseller.ViewModel.AutoExtendClassify.ViewModelAutoExtendClassifyOperate;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.Util.AppUtils;

import app.resource.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AutoExtendClassifyAdapter extends RecyclerView.Adapter {

    /**
     * Holds both content and operate view models. It is final, so the same list instance is shared
     * with callers through getItems().
     */
    private final List<Object> items;
    /**
     * Binding attaches whatever value this holds at that moment, so set it before rows are bound.
     */
    private View.OnClickListener clickListener;

    public AutoExtendClassifyAdapter() {
        this.items = new ArrayList<>();
    }

    public List<Object> getItems() {
        return items;
    }

    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object object = items.get(position);
        if (object instanceof ViewModelAutoExtendClassifyContent) {
            return 1;
        } else if (object instanceof ViewModelAutoExtendClassifyOperate) {
            return 2;
        }
        // Any other item class falls back to RecyclerView's default type, 0, for which
        // onCreateViewHolder leaves viewHolder null.
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 1:
                viewHolder = createContentViewHolder(parent);
                break;
            case 2:
                viewHolder = createOperateViewHolder(parent);
                break;
            default:
                break;
        }
        return viewHolder;
    }

    private RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_auto_extend_classify_content, parent, false);
        return new ViewHolderAutoExtendClassifyContent(view);
    }

    private RecyclerView.ViewHolder createOperateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_auto_extend_classify_operate, parent, false);
        return new ViewHolderAutoExtendClassifyOperate(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 1:
                bindContent((ViewHolderAutoExtendClassifyContent) holder, position);
                break;
            case 2:
                bindOperate((ViewHolderAutoExtendClassifyOperate) holder, position);
                break;
            default:
                break;
        }
    }

    private void bindContent(ViewHolderAutoExtendClassifyContent holder, int position) {
        if (AppUtils.isIndexOutOfBounds(position, items)) {
            return;
        }
        ViewModelAutoExtendClassifyContent viewModel = (ViewModelAutoExtendClassifyContent) items.get(position);
        // The label is recomputed from the row position on every bind and written back into the
        // view model. After a removal, the remaining slots renumber when rebound; for example,
        // position 2 shows 分类3 (category 3).
        String classifyNumber = "分类" + (position + 1);
        viewModel.classifyNumber = classifyNumber;
        holder.classifyNumberTextView.setText(classifyNumber);
        holder.classifyNameTextView.setText(viewModel.classifyName);

        holder.deleteTextView.setOnClickListener(clickListener);
        AppUtils.setViewState(holder.deleteTextView, ViewType.VIEW_TYPE_DELETE);
        StringUtils.setViewPosition(holder.deleteTextView, position);

        // The picker area is tagged VIEW_TYPE_CLASSIFY and the delete button VIEW_TYPE_DELETE,
        // both with the same position. The two clickable views of one slot therefore differ only
        // by their ViewType constant.
        holder.selectClassifyLinearLayout.setOnClickListener(clickListener);
        AppUtils.setViewState(holder.selectClassifyLinearLayout, ViewType.VIEW_TYPE_CLASSIFY);
        StringUtils.setViewPosition(holder.selectClassifyLinearLayout, position);
    }

    private void bindOperate(ViewHolderAutoExtendClassifyOperate holder, int position) {
        if (AppUtils.isIndexOutOfBounds(position, items)) {
            return;
        }

        // The add button carries VIEW_TYPE_ADD and the operate row's own position.
        holder.addClassifyButton.setOnClickListener(clickListener);
        AppUtils.setViewState(holder.addClassifyButton, ViewType.VIEW_TYPE_ADD);
        StringUtils.setViewPosition(holder.addClassifyButton, position);
    }
}
