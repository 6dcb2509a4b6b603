/*
 * Builds the form for adding one goods property with its values and submits it as JSON. The
 * adapter list starts as a property header, one value row and a trailing loading row; clicks
 * toggle multi-select, insert value rows or delete rows, while onTextChanged copies each edit into
 * the matching model by its view type. Saving from the menu checks the models, gathers the header
 * and the non-empty values into a PropAddSubmitModel and queues a submit request; submitProps
 * handles the reply.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.android.yzkj.business.R;
import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopseller.Adapter.PropAddAdapter;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.ResponseModel.Prop.PropAddSubmitModel;
import com.quatevex.yishopseller.ResponseModel.Prop.PropListItemModel;
import com.quatevex.yishopseller.ResponseModel.Prop.PropValueListItemModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewModel.ViewModelLoading;
import com.quatevex.yishopseller.api.GoodsRequestFactory;
import com.quatevex.yishopseller.api2.ResponseDispatcher;
import com.quatevex.yishopseller.button.EventPoster;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.constant.ViewType;
import app.adapter.EditTextWatcher;
import app.resource.common.util.StringUtils;

import java.util.ArrayList;

public class PropItemAddFragment extends BaseFragment implements EditTextWatcher.TextChangeListener {

    @BindView(R.id.commonRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Created in onCreate rather than onCreateView, so its items survive when the view is
     * recreated.
     */
    PropAddAdapter itemAdapter;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        layoutId = R.layout.layout_recyclerview;
        itemAdapter = new PropAddAdapter();
        itemAdapter.setClickListener(this);
        // Text edits are pushed into the row models through onTextChanged, so the models hold the
        // latest trimmed input.
        itemAdapter.textWatcherListener = this;
        // Needed for onCreateOptionsMenu to be called, which adds the save item.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_save, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = super.onCreateView(inflater, container, bundle);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(itemAdapter);
        mRecyclerView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorTen));

        // The check keeps edits already made when the view is rebuilt, because the adapter holds
        // the old items.
        if (itemAdapter.getItems().isEmpty()) {
            addInitialItems();
        }
        return view;
    }

    @Override
    protected void onRequestSucceed(int requestType, String json) {
        switch (HttpType.fromOrdinal(requestType)) {
            case HTTP_SUBMIT:
                submitProps(json);
                break;
            default:
                break;
        }
    }

    @Override
    public void onTextChanged(EditText editText, String text) {
        // Position and view type come from tags on the EditText; the cast below assumes the row at
        // that position is the matching model type.
        int position = StringUtils.getPosition(editText);
        ViewType viewType = AppUtils.getViewState(editText);

        if (viewType == ViewType.VIEW_TYPE_NAME) {
            //修改属性名
            PropListItemModel propListItemModel = (PropListItemModel) itemAdapter.getItems().get(position);
            propListItemModel.prop_name = editText.getText().toString().trim();
        } else if (viewType == ViewType.VIEW_TYPE_ORDER) {
            //修改排序
            PropListItemModel propListItemModel = (PropListItemModel) itemAdapter.getItems().get(position);
            propListItemModel.prop_sort = editText.getText().toString().trim();
        } else if (viewType == ViewType.VIEW_TYPE_EDIT) {
            //修改属性值
            PropValueListItemModel propValueListItemModel = (PropValueListItemModel) itemAdapter.getItems().get(position);
            propValueListItemModel.prop_vname = editText.getText().toString().trim();
        } else if (viewType == ViewType.VIEW_TYPE_EDIT_PRICE) {
            //修改属性加价
            PropValueListItemModel propValueListItemModel = (PropValueListItemModel) itemAdapter.getItems().get(position);
            propValueListItemModel.prop_price = editText.getText().toString().trim();
        }
    }

    @Override
    public void onClick(View view) {

        ViewType viewType = AppUtils.getViewState(view);
        int position = StringUtils.getPosition(view);
        AppUtils.getTagExtra(view, Object.class);

        switch (viewType) {
            case VIEW_TYPE_CHECK:
                toggleMultiEnable(position); // 切换多选选中状态
                break;
            case VIEW_TYPE_ADD:
                addValueItem(position); // 添加属性值
                // addValueItem only inserts into the list, so the whole list is refreshed here.
                itemAdapter.notifyDataSetChanged();
                break;
            case VIEW_TYPE_DELETE:
                removeItem(position); // 删除
                break;
            default:
                break;
        }
    }

    private void addInitialItems() {
        PropListItemModel propListItemModel = new PropListItemModel();
        propListItemModel.multi_enable = "0"; // 未选中
        // 255 is the largest order that saveProps accepts.
        propListItemModel.prop_sort = "255"; // 排序默认为255
        itemAdapter.getItems().add(propListItemModel);

        // Index 1 puts the first value row right after the header at 0 and before the loading row,
        // giving header, value, loading.
        addValueItem(1);

        ViewModelLoading viewModelLoading = new ViewModelLoading();
        itemAdapter.getItems().add(viewModelLoading);

        itemAdapter.notifyDataSetChanged();
    }

    private void toggleMultiEnable(int position) {
        PropListItemModel propListItemModel = (PropListItemModel) itemAdapter.getItems().get(position);
        if ("1".equals(propListItemModel.multi_enable)) {
            propListItemModel.multi_enable = "0";
        } else {
            propListItemModel.multi_enable = "1";
        }
        itemAdapter.notifyDataSetChanged();
    }

    private void removeItem(int position) {
        // Any row can be removed by its position, including the header.
        itemAdapter.getItems().remove(position);
        itemAdapter.notifyDataSetChanged();
    }

    private void addValueItem(int position) {
        PropValueListItemModel propValueListItemModel = new PropValueListItemModel();
        // Inserts before the clicked row: with header, value and loading at 0 to 2, clicking at 2
        // puts the new value at 2 and moves the loading row to 3.
        itemAdapter.getItems().add(position, propValueListItemModel);
    }

    private void saveProps() {
        //验证
        int i = 0;
        for (Object item : itemAdapter.getItems()) {
            if (item instanceof PropListItemModel) {
                PropListItemModel data = (PropListItemModel) item;
                if (StringUtils.isEmpty(data.prop_name)) {
                    showToastMessage("属性名称不能为空");
                    return;
                }
                // An empty order is allowed; otherwise it is parsed as an integer, so "255" passes
                // and "300" is rejected.
                if (!StringUtils.isEmpty(data.prop_sort) && (Integer.parseInt(data.prop_sort) > 255)) {
                    showToastMessage("排序必须不大于255");
                    return;
                }
            }
            if (item instanceof PropValueListItemModel) {
                PropValueListItemModel data = (PropValueListItemModel) item;
                // Only the value row at index 1, the first one addInitialItems creates, must have
                // a name; later empty values are dropped when the request is built.
                if (i == 1 && StringUtils.isEmpty(data.prop_vname)) {
                    showToastMessage("属性值不能为空");
                    return;
                }
            }
            i++;
        }
        //提交
        PropAddSubmitModel data = new PropAddSubmitModel();
        for (Object item : itemAdapter.getItems()) {
            if (item instanceof PropListItemModel) {
                // The header found in the list becomes GoodsProp; the list made by addInitialItems
                // holds exactly one.
                data.GoodsProp = (PropListItemModel) item;
            } else if (item instanceof PropValueListItemModel) {
                PropValueListItemModel propValueListItemModel = (PropValueListItemModel) item;
                // Values with empty names are skipped, and prop_values stays null if none are
                // left.
                if (!StringUtils.isEmpty(propValueListItemModel.prop_vname)) {
                    if (data.prop_values == null) {
                        data.prop_values = new ArrayList<>();
                    }
                    data.prop_values.add(propValueListItemModel);
                }
            }
        }
        //组装
        String params = JSON.toJSONString(data, SerializeConfig.globalInstance, SerializerFeature.DisableCircularReferenceDetect);
        // DisableCircularReferenceDetect makes fastjson write repeated objects in full instead of
        // as reference markers; the reply returns through onRequestSucceed as HTTP_SUBMIT.
        addRequest(GoodsRequestFactory.getInstance().submitData(params));
    }

    private void submitProps(String json) {
        // Only a success callback is given; on success the property list is told to refresh and
        // the fragment closes.
        ResponseDispatcher.parse(json, ResponseCommonModel.class, new ResponseDispatcher.ResultCallback<ResponseCommonModel>() {
            @Override
            public void onSuccess(ResponseCommonModel responseCommonModel) {
                showToastMessage(responseCommonModel.message);
                EventPoster.postRefreshPropList();
                closeFragment(); // 返回
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Saving first checks the form, so a failed check leaves the screen open with a toast.
        if (item.getItemId() == R.id.menu_save) {
            saveProps();
        }
        // The base handler still gets every item, including save.
        return super.onOptionsItemSelected(item);
    }
}
