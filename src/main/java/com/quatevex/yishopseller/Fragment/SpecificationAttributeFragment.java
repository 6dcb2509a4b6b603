/*
 * Lets the seller review specification rows and their values in a flow layout, tick values, add
 * custom values, rename specifications and then save. Rows come from
 * SkuSpecManager.buildSpecRowsWithAddButtons and are reloaded on
 * EVENT_REFRESH_SPECIFICATION_ATTRIBUTE. Clicks from adapter items and from the confirm button all
 * go to onClick, which dispatches on the view's ViewType tag and position. Adapter items are of
 * mixed kinds, SpecificationInfoModel and SpecificationAttributeModel among them, and each handler
 * casts the item at its position, so a view's tag must match the kind of item behind it. Saving
 * builds the summaries and SKU combinations on a background thread, then posts refresh events and
 * closes.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;

import com.android.yzkj.business.R;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.yishopseller.View.YSOStoreRegionListFlowLayoutManager;
import com.quatevex.yishopseller.Adapter.SpecificationListAdapter;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.Dialog.InputDialog;
import com.quatevex.yishopseller.ResponseModel.Specification.SpecificationAttributeModel;
import com.quatevex.yishopseller.ResponseModel.Specification.SpecificationInfoModel;
import com.quatevex.yishopseller.Util.AppLog;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.Navigator;
import com.quatevex.yishopseller.button.EventPoster;
import com.quatevex.yishopseller.button.SkuSpecManager;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.ViewType;

import app.resource.event.EventMessage;
import app.resource.common.util.StringUtils;

import java.util.List;

public class SpecificationAttributeFragment extends BaseFragment {
    /**
     * Created in onCreate rather than onCreateView; loadList replaces its whole item list.
     */
    private SpecificationListAdapter adapter;

    /**
     * AttributeId
     */
    private String otherAttrId = "";

    @BindView(R.id.commonRecyclerView)
    CommonRecyclerView mRecyclerView;

    @BindView(R.id.button)
    Button confirmButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        layoutId = R.layout.layout_rc_with_button;

        adapter = new SpecificationListAdapter();

        // Without this, onCreateOptionsMenu is not called and the add menu never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_add_specification, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_add) {
            openAddSpecification();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Flow layout, so value chips wrap across lines.
        YSOStoreRegionListFlowLayoutManager flowLayoutManager = new YSOStoreRegionListFlowLayoutManager(true);
        mRecyclerView.setLayoutManager(flowLayoutManager);
        mRecyclerView.setAdapter(adapter);

        // Item clicks from the adapter come back to this fragment's onClick.
        adapter.setClickListener(this);

        confirmButton.setOnClickListener(this);
        // Tagging the confirm button lets onClick route it through the same ViewType switch as the
        // adapter items.
        AppUtils.setViewState(confirmButton, ViewType.VIEW_TYPE_CONFIRM);

        loadList();

        return view;
    }

    @Override
    public void onEvent(EventMessage event) {
        EventType eventType = EventType.fromOrdinal(event.getType());

        if (eventType == EventType.EVENT_REFRESH_SPECIFICATION_ATTRIBUTE) {
            reloadList();
        }
    }

    private void reloadList() {
        loadList();
    }

    private void loadList() {
        List specifications = SkuSpecManager.buildSpecRowsWithAddButtons();

        // A null or empty list shows the empty view and returns early, so the adapter's previous
        // items are left as they were.
        if (StringUtils.isEmpty(specifications)
            || specifications.size() <= 0) {
            mRecyclerView.setEmptyTitle(R.string.emptyList);
            mRecyclerView.setEmptyImage(R.mipmap.bg_public);
            mRecyclerView.showEmptyView();
            return;
        }

        // Clearing before adding replaces the list instead of appending to it.
        adapter.getItems().clear();
        adapter.addItems(specifications);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        ViewType viewHolderType = AppUtils.getViewState(v);
        // Position read from the clicked view; each handler checks it against the item list before
        // use.
        int position = StringUtils.getPosition(v);

        switch (viewHolderType) {
            case VIEW_TYPE_ADD:
                showAddAttributeDialog(position);
                break;
            case VIEW_TYPE_NAME:
                showRenameDialog(position);
                break;
            case VIEW_TYPE_CONFIRM:
                saveSpecifications();
                break;
            case VIEW_TYPE_SPECIFICATION:
                toggleChecked(position);
                break;
            default:
                break;
        }
    }

    /**
     * 取消或选中
     *
     * @param position
     */
    private void toggleChecked(int position) {
        // Ignores positions outside the item list.
        if (AppUtils.isIndexOutOfBounds(position, adapter.getItems()))
            return;

        // Assumes VIEW_TYPE_SPECIFICATION is set only on views backed by attribute models.
        SpecificationAttributeModel attributeModel = (SpecificationAttributeModel) adapter.getItems().get(position);
        // Flips the flag on the shared model; saveSpecifications later passes these same items to
        // buildSpecSummaries.
        attributeModel.isChecked = !attributeModel.isChecked;
        adapter.notifyDataSetChanged();
    }

    /**
     * 保存选中的规格
     */
    private void saveSpecifications() {
        // doInBackground runs off the main thread, while onPreExecute and onPostExecute run on it,
        // so the loading dialog is shown before the work and dismissed after it. Summaries are
        // built before combinations.
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                SkuSpecManager.buildSpecSummaries(adapter.getItems());
                SkuSpecManager.buildSkuCombinations();
                return true;
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                // Events are posted before the fragment closes so other screens refresh their
                // specification names and close.
                EventPoster.postRefreshSpecificationName();
                EventPoster.postRefreshClose();
                loadingDialog.dismiss();
                closeFragment();
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingDialog.show();
            }
        }.execute();
    }

    /**
     * 显示更改规格名称的dialog
     */
    private void showRenameDialog(int position) {
        if (AppUtils.isIndexOutOfBounds(position, adapter.getItems()))
            return;

        SpecificationInfoModel model = (SpecificationInfoModel) adapter.getItems().get(position);

        // The dialog is prefilled with the current name, and its confirm callback renames this
        // same model object.
        InputDialog.InputDialogBuilder builder = new InputDialog.InputDialogBuilder(getContext());
        builder.setTitle("更改规格名称");
        builder.setInputText(model.attr_name);
        builder.setMessage("规格名称不能为空");
        builder.setMaxLength(10);
        builder.setHint("最多不超过16个字符");
        builder.setConfirmButton("确定", (v, text) -> renameSpecification(model, v, text));
        InputDialog dialog = builder.build();
        dialog.show();
    }

    /**
     * 显示添加其他规格属性弹框
     */
    private void showAddAttributeDialog(int position) {
        if (AppUtils.isIndexOutOfBounds(position, adapter.getItems()))
            return;

        // The item before the add button sets the attribute id for the new value. Example: with
        // items [color info, red value, add button] and position 2, the previous item is the red
        // value, so otherAttrId becomes its attr_id.
        if (position < adapter.getItems().size()) {
            Object previousObject = adapter.getItems().get(position - 1);
            if (previousObject instanceof SpecificationInfoModel) {
                otherAttrId = ((SpecificationInfoModel) previousObject).attr_id;
            } else if (previousObject instanceof SpecificationAttributeModel) {
                otherAttrId = ((SpecificationAttributeModel) previousObject).attr_id;
            }
        }

        InputDialog.InputDialogBuilder builder = new InputDialog.InputDialogBuilder(getContext());
        builder.setTitle("添加规格");
        builder.setMessage("规格名称不能为空");
        builder.setMaxLength(10);
        builder.setHint("最多不超过16个字符");
        // The position is captured so the new value is inserted at the add button's index, which
        // moves the button one place right.
        builder.setConfirmButton("添加", (v, text) -> addOtherAttribute(position, v, text));
        InputDialog dialog = builder.build();
        dialog.show();
    }

    /**
     * 添加其他规格属性
     *
     * @param inputText
     */
    private void addOtherAttribute(int position, View v, String inputText) {
        SpecificationAttributeModel attributeModel = new SpecificationAttributeModel();
        attributeModel.attr_vname = inputText;
        attributeModel.attr_id = otherAttrId;
        // Example: attr id 3 and text "XL" give other_3_XL. Entering the same text twice under one
        // specification gives the same attr_vid.
        attributeModel.attr_vid = "other_" + otherAttrId + "_" + inputText;

        AppLog.logDebug("其他规格Id", attributeModel.attr_id);
        AppLog.logDebug("其他规格属性Id", attributeModel.attr_vid);

        // 加入对应规格的属性列表
        attachToSpecification(attributeModel);
        // The same object is also attached to the checked specification's attrs by
        // attachToSpecification, so both lists hold it.
        adapter.getItems().add(position, attributeModel);
        adapter.notifyDataSetChanged();
    }

    /**
     * 加入对应规格的属性列表
     *
     * @param model
     */
    private void attachToSpecification(SpecificationAttributeModel model) {
        // Searches only the checked specification infos. When none matches attr_id, the new value
        // lives only in the adapter.
        List<SpecificationInfoModel> specifications = SkuSpecManager.getCheckedSpecInfos();

        // Returns with nothing attached when there are no checked specifications.
        if (StringUtils.isEmpty(specifications))
            return;
        // 循环对应规格
        for (int i = 0, size = specifications.size(); i < size; i++) {
            SpecificationInfoModel infoModel = specifications.get(i);
            // Every checked specification with a matching attr_id receives the model, not just the
            // first match.
            if (infoModel.attr_id.equals(model.attr_id)) {
                infoModel.attrs.add(model);
            }
        }
    }

    /**
     * 重命名规格名称
     *
     * @param v
     * @param inputText
     */
    private void renameSpecification(SpecificationInfoModel model, View v, String inputText) {
        // Changes the model in place; the adapter holds the same object, so the refresh shows the
        // new name.
        model.attr_name = inputText;
        adapter.notifyDataSetChanged();
    }

    /**
     * 前往添加规格分类
     */
    private void openAddSpecification() {
        // Unlike SpecificationAddFragment, no ID is passed, only the title.
        Bundle bundle = new Bundle();
        bundle.putString(ParamKey.KEY_TITLE.getKeyName(), "添加规格");
        Navigator.startShellActivityWithBundle(
            getActivity(),
            SpecificationListFragment.class,
            bundle);
    }
}
