/*
 * Edits a list of user information fields, each with a name, a format type and a required flag,
 * capped at 10 rows, and hands the list back to UserInformationHelper on save. The adapter list
 * holds the field models and, while there is room, one trailing add row. Add and delete keep that
 * add row in step with the cap. Taps and text edits come back from the adapter through onClick and
 * onTextChanged, keyed by each view's type tag and row position.
 */
package com.quatevex.yishopseller.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.android.yzkj.business.R;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.yishopseller.Adapter.UserInformationAdapter2;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.Dialog.BottomOptionDialog;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsExtInfo.UserInformationModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewModel.AutoExtendClassify.ViewModelAutoExtendClassifyOperate;
import com.quatevex.yishopseller.button.UserInformationHelper;
import com.quatevex.yishopseller.constant.ViewType;

import app.adapter.EditTextWatcher;
import app.resource.common.util.StringUtils;

public class GoodsUserInformationFragment extends BaseFragment implements EditTextWatcher.TextChangeListener
{

    @BindView(R.id.commonRecyclerView)
    CommonRecyclerView mRecyclerView;
    private UserInformationAdapter2 adapter;
    /**
     * Row whose format type the classify dialog will change; onClick sets it before the dialog is
     * shown.
     */
    private int selectedPosition;
    /**
     * Created on first use and reused afterwards.
     */
    private BottomOptionDialog classifyDialog;

    /**
     * A new row defaults to not required, with the first format name and an empty name.
     */
    private void addItem()
    {
        UserInformationModel model = new UserInformationModel();
        model.is_required = false;
        model.type         = (String) UserInformationHelper.getFormatNames().get(0);
        model.name         = "";

        // the last row is the add button; at most 10 rows are shown
        int itemIndex = adapter.getItems().size();
        // Inserts just before the trailing add row. For example, 9 fields plus the add row give
        // size 10; the new field goes in at index 9, the add row moves to index 10 and is removed,
        // leaving exactly 10 fields.
        adapter.getItems().add(itemIndex - 1, model);

        if (itemIndex == 10)
        {
            adapter.getItems().remove(itemIndex);
        }
        adapter.notifyDataSetChanged();
    }

    private void deleteItem(int position)
    {
        if (AppUtils.isIndexOutOfBounds(position, adapter.getItems()))
        {
            return;
        }

        adapter.getItems().remove(position);

        // When 9 fields remain after the removal, for example after deleting one of 10, the add
        // row comes back so the list can grow to 10 again.
        if (adapter.countUserInfo() == 9)
        {
            ViewModelAutoExtendClassifyOperate model = new ViewModelAutoExtendClassifyOperate();
            adapter.getItems().add(model);
        }

        adapter.notifyDataSetChanged();
    }

    private void toggleRequired(int position)
    {
        UserInformationModel model = (UserInformationModel) adapter.getItems().get(position);
        // XOR with true flips the flag; no redraw follows.
        model.is_required ^= true;
    }

    private void saveUserInformation()
    {
        // Writes the adapter's list back to the helper and sets RESULT_OK for the caller.
        UserInformationHelper.setUserInformation(adapter.getItems());
        setResult(Activity.RESULT_OK);
        closeFragment();
    }

    private void showClassifyDialog()
    {
        // The options and the listener are set only once, when the dialog is first built.
        if (AppUtils.isEmptyObject(classifyDialog))
        {
            classifyDialog = new BottomOptionDialog(getContext());
            classifyDialog.addOptions(UserInformationHelper.formatMap);
            classifyDialog.show();
            classifyDialog.setListener(position -> onClassifySelected(position));
        } else
        {
            classifyDialog.show();
        }
    }

    private void bindAdapterCallbacks()
    {
        adapter.setClickListener(this);
        adapter.textWatcher = this;
    }

    private void initRecyclerView()
    {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        // Copies any stored fields from the helper, then adds the add row only while there are
        // fewer than 10 of them.
        if (!StringUtils.isEmpty(UserInformationHelper.userInformationList) && UserInformationHelper.userInformationList.size() > 0) {
            adapter.getItems().addAll(UserInformationHelper.userInformationList);
        }

        if (StringUtils.isEmpty(UserInformationHelper.userInformationList) || UserInformationHelper.userInformationList.size() < 10)
        {
            ViewModelAutoExtendClassifyOperate model = new ViewModelAutoExtendClassifyOperate();
            adapter.getItems().add(model);
        }

        adapter.notifyDataSetChanged();
    }

    private void onClassifySelected(int position)
    {
        // Uses selectedPosition, not the dialog position; the dialog position indexes the format
        // names.
        UserInformationModel model = (UserInformationModel) adapter.getItems().get(selectedPosition);
        model.type = UserInformationHelper.getFormatNames().get(position).toString();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onTextChanged(EditText editText, String changedText)
    {
        ViewType viewType = AppUtils.getViewState(editText);
        int position = StringUtils.getPosition(editText);

        // Only edits tagged as the name field write into the model at that row.
        if (viewType == ViewType.VIEW_TYPE_ADD_TEXT)
        {
            UserInformationModel model = (UserInformationModel) adapter.getItems().get(position);
            model.name = changedText;
        }
    }

    @Override
    public void onClick(View v)
    {
        ViewType viewType = AppUtils.getViewState(v);
        int position = StringUtils.getPosition(v);

        switch (viewType)
        {
            case VIEW_TYPE_ADD:
                addItem();
                break;
            case VIEW_TYPE_DELETE:
                deleteItem(position);
                break;
            case VIEW_TYPE_CLASSIFY:
                selectedPosition = position;
                showClassifyDialog();
                break;
            case VIEW_TYPE_CHECK:
                toggleRequired(position);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        this.layoutId = R.layout.layout_recyclerview;
        adapter = new UserInformationAdapter2();
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_save, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == R.id.menu_save)
        {
            saveUserInformation();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The format map is filled before any row is built or the dialog reads formatMap.
        // Callbacks are bound after the list is filled.
        UserInformationHelper.initFormatMap();
        initRecyclerView();
        bindAdapterCallbacks();
        return view;
    }
}
