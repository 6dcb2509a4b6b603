package com.quatevex.yishopseller.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.android.yzkj.business.R;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.yishopseller.Adapter.AutoExtendClassifyAdapter;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.Navigator;
import com.quatevex.yishopseller.ViewModel.AutoExtendClassify.ViewModelAutoExtendClassifyContent;
import com.quatevex.yishopseller.ViewModel.AutoExtendClassify.ViewModelAutoExtendClassifyOperate;
import com.quatevex.yishopseller.button.ClassifyHelper;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.RequestCode;
import com.quatevex.yishopseller.constant.ViewType;
import app.resource.common.util.StringUtils;

/**
 * 宝贝分类
 */
public class AutoExtendClassifyFragment extends BaseFragment {

    /**
     * Bound by AutoExtendClassifyFragment_ViewBinding; it is null before binding and after unbind.
     */
    @BindView(R.id.commonRecyclerView)
    CommonRecyclerView mRecyclerView;

    private AutoExtendClassifyAdapter adapter;
    /**
     * Null until the first row is tapped; it refers to the same object the adapter list holds, so
     * later edits change that row directly.
     */
    private ViewModelAutoExtendClassifyContent selectedContent;
    //记录被点击的商品分类的位置
    private int position;

    /**
     * 处理 商品分类 选择结果
     */
    private void onClassifyResult(Intent data) {
        // A null result leaves the row as it was.
        if (AppUtils.isEmptyObject(data)) {
            return;
        }
        // Puts a new item in the row, so a saved item shared with ClassifyHelper stays as it was
        // until save, then redraws only that row. position is the one stored when the picker was
        // opened.
        selectedContent = new ViewModelAutoExtendClassifyContent();
        adapter.getItems().set(position, selectedContent);
        selectedContent.classifyName = data.getStringExtra(ParamKey.KEY_NAME.getKeyName());
        selectedContent.classifyId = data.getStringExtra(ParamKey.KEY_ID.getKeyName());
        adapter.notifyItemChanged(position);
    }

    /**
     * 添加 分类内容
     */
    private void addClassifyContent() {
        // The operate row stays last, so new content goes just before it. For example, two
        // contents plus the operate row gives a count of 3, so the new item goes in at index 2 and
        // the operate row moves to 3.
        ViewModelAutoExtendClassifyContent content = new ViewModelAutoExtendClassifyContent();
        int count = adapter.getItems().size();
        if (count > 0) {
            adapter.getItems().add(count - 1, content);
        } else {
            adapter.getItems().add(content);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 移除 分类内容
     */
    private void removeContent(int position) {
        // An invalid position is ignored, so a stale tap does not throw.
        if (AppUtils.isIndexOutOfBounds(position, adapter.getItems())) {
            return;
        }
        adapter.getItems().remove(position);
        adapter.notifyDataSetChanged();
    }

    /**
     * 保存 分类内容
     */
    private void saveClassifyContents() {
        //在删除显示的 操作项 之前，记录当前列表的个数
        int count = adapter.getItems().size();
        // Only when applyClassifyContents returns true is the operate row dropped and the page
        // closed. Otherwise the list stays unchanged, with the operate row still last.
        if (ClassifyHelper.applyClassifyContents(adapter.getItems())) {
            //删除列表末尾的 操作项
            adapter.getItems().remove(count - 1);

            // Publishes the adapter's list object itself; it is not a copy. initRecyclerView reads
            // this field back on the next open.
            ClassifyHelper.classifyContents = adapter.getItems();
            // RESULT_OK tells the caller to read ClassifyHelper.classifyContents.
            setResult(Activity.RESULT_OK);
            closeFragment();
        }
    }

    /**
     * 跳转到 商品分类
     */
    private void selectClassify(int position) {
        if (AppUtils.isIndexOutOfBounds(position, adapter.getItems())) {
            return;
        }
        // Remembered so onClassifyResult can update and redraw this exact row.
        this.position = position;
        selectedContent = (ViewModelAutoExtendClassifyContent) adapter.getItems().get(position);

        Bundle bundle = new Bundle();
        bundle.putString(ParamKey.KEY_ID.getKeyName(), selectedContent.classifyId);
        bundle.putString(ParamKey.KEY_TITLE.getKeyName(), "选择分类");
        // The request code must match the check in onActivityResult, or the pick is ignored.
        Navigator.startShellFragmentForResult(this, AllCategoryFragment.class, bundle, RequestCode.REQUEST_CODE_EXTEND_CLASSIFY.getIndex());
    }

    private void bindAdapterListener() {
        // Row clicks come back to this fragment's onClick.
        adapter.setClickListener(this);
    }

    /**
     * 初始化 RecyclerView
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);

        // A null or empty saved list adds nothing; only the operate row is shown. addAll copies
        // the references, so the content objects are shared with ClassifyHelper.
        if (!StringUtils.isNull(ClassifyHelper.classifyContents)) {
            if (ClassifyHelper.classifyContents.size() > 0) {
                adapter.getItems().addAll(ClassifyHelper.classifyContents);
            }
        }

        //在列表的末尾添加 操作项
        ViewModelAutoExtendClassifyOperate operate = new ViewModelAutoExtendClassifyOperate();
        // Added after the restored contents so it is always last. addClassifyContent and
        // saveClassifyContents depend on this position.
        adapter.getItems().add(operate);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // Set in onCreate so it is in place before onCreateView runs.
        this.layoutId = R.layout.layout_recyclerview;
        // Created here because initRecyclerView in onCreateView needs it.
        adapter = new AutoExtendClassifyAdapter();
        //设置 fragment 支持Menu
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        View view = super.onCreateView(inflater, container, savedInstance);
        // Runs after super.onCreateView, which returns the view that holds the RecyclerView.
        initRecyclerView();

        bindAdapterListener();
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_save, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_save) {
            // Falls through to super whether or not the save closed the page.
            saveClassifyContents();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick changes nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Compared through fromOrdinal, which matches the getIndex value used when the picker was
        // started.
        if (RequestCode.fromOrdinal(requestCode) == RequestCode.REQUEST_CODE_EXTEND_CLASSIFY) {
            onClassifyResult(data);
        }
    }

    @Override
    public void onClick(View view) {
        ViewType viewType = AppUtils.getViewState(view);
        // Read for every click but used only by delete and classify.
        int itemPosition = StringUtils.getPosition(view);
        switch (viewType) {
            case VIEW_TYPE_ADD:
                addClassifyContent();
                break;
            case VIEW_TYPE_DELETE:
                removeContent(itemPosition);
                break;
            case VIEW_TYPE_CLASSIFY:
                selectClassify(itemPosition);
                break;
            default:
                break;
        }
    }
}
