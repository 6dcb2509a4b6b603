/*
 * Edits a product description as an ordered list of text and image items held in
 * adapter.describeList. The list is seeded from GoodsDescribeCache and written back to it when the
 * finish button is pressed. Adding text appends an empty type-0 item. Image picker callbacks
 * either append new type-1 items or replace or delete the item clicked last, because
 * selectedPosition is recorded on each click and read later by those callbacks. An ItemTouchHelper
 * lets rows be dragged into a new order only while sorting mode is on, and lets rows be swiped
 * right to remove them.
 */
package com.quatevex.yishopseller.Fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.yzkj.business.R;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.yishopseller.Adapter.GoodsDescribeAdapter;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo.GoodsDescribeModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.ImagePicker;
import com.quatevex.yishopseller.support.GoodsDescribeCache;
import com.quatevex.yishopseller.constant.ViewType;

import app.adapter.EditTextWatcher;
import app.resource.common.util.StringUtils;

import java.util.Collections;
import java.util.List;

/**
 * 商品描述
 */
public class GoodsDescribeFragment extends BaseFragment implements View.OnClickListener, EditTextWatcher.TextChangeListener, ImagePicker.ImagePickerCallback {
    private ImagePicker imagePicker;
    private GoodsDescribeAdapter adapter;
    /**
     * false means the next uploaded image is appended as a new item; true means it replaces the
     * content of the item at selectedPosition.
     */
    private boolean isEditingImage;
    /**
     * Set from the clicked view on every click, including the add and finish buttons, and read
     * later by onDelete and onImageUploaded.
     */
    private int selectedPosition;  // 记录当前选中对象position，方便修改 text对象 和 image对象; delete Text
    private TextView sortingTextView;
    @BindView(R.id.fragment_goods_describe_recyclerView)
    CommonRecyclerView mRecyclerView;

    /**
     * 拖动排序View回调
     */
    final ItemTouchHelper.Callback touchHelperCallback = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.RIGHT) {

        @Override
        // 当长按view时会回调该方法
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);

            // Only the drag state turns the row grey; clearView sets it back to white when the
            // drag or swipe ends.
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
            }
        }

        /**
         * 当长按view时移动到新的位置后会回调该方法
         */
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // Moves are accepted only while adapter.readOnly is true, which the sorting menu sets.
            // Adjacent swaps shift each item by one. For example, moving from 1 to 3 swaps (1,2)
            // and then (2,3): the item that was at 1 ends at 3, and items 2 and 3 move up by one.
            if (adapter.readOnly) {
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();

                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(adapter.describeList, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(adapter.describeList, i, i - 1);
                    }
                }
                // Only the move is reported, so the rows animate without rebinding the whole list.
                adapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }
            return false;
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // The base cleanup runs first, then the row returns to the white background after the
            // grey drag highlight.
            super.clearView(recyclerView, viewHolder);
            // 用于恢复长按view时样式改变的代码
            viewHolder.itemView.setBackgroundColor(Color.WHITE);
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
            // 删除
            // 获取当前位置
            final int pos = viewHolder.getAdapterPosition();
            // Swipe removal is not gated by readOnly, so a right swipe removes the item in either
            // mode.
            adapter.describeList.remove(pos);
            adapter.notifyItemRemoved(pos);
        }
    };

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.goods_describe, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout id is assigned before super.onCreate runs.
        layoutId = R.layout.fragment_goods_describe;

        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true); // 选项菜单才能显示
        // The fragment is both the picker's host and its callback target, so results come back
        // through onDelete and onImageUploaded.
        imagePicker = new ImagePicker(this, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // setupRecycler creates the adapter, so bindAdapterCallbacks must run after it.
        setupRecycler();
        bindAdapterCallbacks();

        return view;
    }

    /**
     * 配置Recycler
     */
    private void setupRecycler() {
        // The adapter is created before loadSavedDescribe, because that method assigns the
        // adapter's list.
        adapter = new GoodsDescribeAdapter();

        // 恢复已经保存好的商品描述
        loadSavedDescribe();
        
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        // 设置拖动监听
        ItemTouchHelper touchHelp = new ItemTouchHelper(touchHelperCallback);
        touchHelp.attachToRecyclerView(mRecyclerView);
    }

    private void loadSavedDescribe() {
        List<GoodsDescribeModel> describes = GoodsDescribeCache.getInstance().getGoodsDescribes();
        // A null or empty cache leaves the adapter's own list in place; otherwise the adapter uses
        // the list returned by the cache.
        if (!StringUtils.isEmpty(describes)) {
            adapter.describeList = describes;
        }
    }

    /**
     * 配置回调
     */
    private void bindAdapterCallbacks() {
        adapter.imageClickListener = this;
        adapter.textWatcherCallback = this;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only the picker's own request codes are forwarded; other results are ignored here.
        if (imagePicker.isRequestCode(requestCode)) {
            imagePicker.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /***************************
     * 增加文本
     ***************************/

    private void addTextItem() {
        // New text items start with no content and are appended at the end; the whole list is then
        // redrawn.
        GoodsDescribeModel newItem = new GoodsDescribeModel();
        // Type 0 marks text items and type 1 marks image items. onTextChanged writes only to text
        // items.
        newItem.type = 0; // 文本
        adapter.describeList.add(newItem);
        adapter.notifyDataSetChanged();
    }

    @Override
    @OnClick({R.id.fragment_goods_describe_addTextView, R.id.fragment_goods_describe_addImageTextView, R.id.fragment_goods_describe_finishTextView})
    public void onClick(View view) {
        ViewType viewType = AppUtils.getViewState(view);

        // The position is read before the switch, so it is updated even for toolbar buttons that
        // are not list rows.
        selectedPosition = StringUtils.getPosition(view);
        switch (viewType) {
            case VIEW_TYPE_ADD_IMAGE:
                // 添加图片
                isEditingImage = false;
                // Adding allows up to 10 images per pick. Editing an image adds a delete entry to
                // the picker instead of setting a maximum.
                imagePicker.setMaxCount(10);
                imagePicker.showDialog();
                break;
            case VIEW_TYPE_EDIT_IMAGE:
                // 编辑图片
                isEditingImage = true;
                // 设置输入的参数
                imagePicker.addDeleteItem();
                imagePicker.showDialog();
                break;
            default:
                // Views without an item type fall through to an id check; the add-image button
                // then behaves like VIEW_TYPE_ADD_IMAGE.
                switch (view.getId()) {
                    case R.id.fragment_goods_describe_addImageTextView:
                        // 添加图片
                        isEditingImage = false;
                        imagePicker.setMaxCount(10);
                        imagePicker.showDialog();
                        break;
                    case R.id.fragment_goods_describe_addTextView:
                        // 添加文本
                        addTextItem();
                        break;
                    case R.id.fragment_goods_describe_finishTextView:
                        // 完成
                        saveDescribe();
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    /**
     * Removes the item at selectedPosition, which is the image whose edit click opened the picker
     * with the delete entry.
     */
    @Override
    public void onDelete() {
        // 删除
        adapter.describeList.remove(selectedPosition);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onImageUploaded(String path) {

        // In add mode each uploaded path becomes a new image item at the end. In edit mode only
        // the content of the selected item changes, so its type and position stay the same.
        if (!isEditingImage) {
            GoodsDescribeModel describeModel = new GoodsDescribeModel();
            describeModel.type = 1; // 图片
            describeModel.content = path;
            adapter.describeList.add(describeModel);
        } else {
            adapter.describeList.get(selectedPosition).content = path;
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onTextChanged(EditText editText, String content) {
        // The EditText's tag must be an Integer row position; that row is looked up in
        // describeList.
        int position = (int) editText.getTag();
        GoodsDescribeModel describeModel = adapter.describeList.get(position);
        if (describeModel.type == 0) {
            describeModel.content = content;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The sorting action's view is looked up once from the activity and then reused.
        if (AppUtils.isEmptyObject(sortingTextView)) {
            sortingTextView = (TextView) getActivity().findViewById(R.id.action_sorting);
        }
        if (item.getItemId() == R.id.action_sorting) {
            // The text of the sorting action switches between "排序" and "完成" and follows
            // adapter.readOnly.
            if (sortingTextView.getText().equals("排序")) {
                // "完成" on the action means sorting mode is on; readOnly is true, so onMove accepts
                // drags.
                sortingTextView.setText("完成");
                adapter.readOnly = true;
            } else {
                adapter.readOnly = false;
                sortingTextView.setText("排序");
            }

            // 刷新数据
            adapter.notifyDataSetChanged();
        }

        // The base handler still runs for every item, including the sorting action.
        return super.onOptionsItemSelected(item);
    }

    private void saveDescribe() {
        // The whole current list, in its displayed order, is stored in the cache before the
        // fragment closes.
        GoodsDescribeCache.getInstance().setGoodsDescribes(adapter.describeList);
        closeFragment();
    }
}
