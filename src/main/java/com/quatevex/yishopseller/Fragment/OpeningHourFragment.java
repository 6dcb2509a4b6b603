/*
 * Lets a seller edit shop opening hours as a list of day groups, each holding a set of day codes
 * and four parallel lists of begin/end hour and minute strings, then validates and submits them.
 * Arguments seed businessHours and type, and onCreate adds one default group when none came in.
 * Every edit changes businessHours and then refreshAdapter copies it into the adapter, appending
 * loadingModel as a last row when type is "2", so the position of a real row equals its index in
 * businessHours. Row and button clicks all reach onClick, which routes by view state; on a
 * successful save the edited list goes back to the caller and the screen closes.
 */
package com.quatevex.yishopseller.Fragment;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.yzkj.business.R;
import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopseller.Adapter.OpeningHourAdapter;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.ResponseModel.ShopConfig.ResponseShopConfigBusinessHourModel;
import com.quatevex.yishopseller.Util.AppLog;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewModel.ViewModelLoading;
import com.quatevex.yishopseller.api.SellerApi;
import com.quatevex.yishopseller.api2.ShopApi;
import com.quatevex.yishopseller.callback.ResultCallback;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.ViewType;

import app.resource.common.util.StringUtils;
import app.resource.common.util.JsonHelper;

import java.util.ArrayList;
import java.util.List;

public class OpeningHourFragment extends BaseFragment implements WeekDialogFragment.WeekSelectListener {

    /**
     * Seven day codes, with "0" listed last, used to fill the single default group when type is
     * not "2", so that group covers every day.
     */
    static private final List<String> WEEK_DAYS = new ArrayList<String>() {
        {
            add("1");
            add("2");
            add("3");
            add("4");
            add("5");
            add("6");
            add("0");
        }
    };

    String type;
    OpeningHourAdapter adapter;
    /**
     * The model is owned here and changed in place; the same objects are shown by the adapter and
     * serialized to JSON on save.
     */
    private ArrayList<ResponseShopConfigBusinessHourModel> businessHours;
    /**
     * Appended as a trailing adapter row only when type is "2"; it is never added to
     * businessHours.
     */
    private ViewModelLoading loadingModel;

    @BindView(R.id.commonRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.button)
    TextView mConfirmButton;//保存
    @BindView(R.id.rl_rc_bg)
    RelativeLayout rl_rc_bg;

    /**
     * Set in onClick before addTimeRange or the week dialog runs; applyWeekSelection relies on it,
     * since the dialog callback carries no position.
     */
    private int selectedPosition;//选中的周一到周日那行的index

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.layoutId = R.layout.layout_rc_with_button;

        Bundle arguments = getArguments();
        if (arguments != null) {
            businessHours = arguments.getParcelableArrayList(ParamKey.KEY_OPENING_HOUR.getKeyName());
            type = arguments.getString(ParamKey.KEY_TYPE.getKeyName());
        }

        //加载ViewModel
        loadingModel = new ViewModelLoading();

        //初始化Adapter
        adapter = new OpeningHourAdapter();
        adapter.clickListener = this;
        adapter.displayMode = type;

        //初始化空数据
        if (StringUtils.isEmpty(businessHours)) {
            businessHours = new ArrayList<>();

            if (type.equals("2")) {
                addWeekItem();
            } else {
                addWeekItem();
                // get(0) is the group addWeekItem just added, since the list was empty.
                businessHours.get(0).week.addAll(WEEK_DAYS);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);

        rl_rc_bg.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorTen));
        mConfirmButton.setText(R.string.buttonSave);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);

        // When hours arrived in the arguments, onCreate never called refreshAdapter, so this is
        // the first fill of the rows.
        refreshAdapter();

        return view;
    }

    @Override
    @OnClick(R.id.button)
    public void onClick(View view) {
        // The clicked view carries its action, its row position and an extra tag; for begin, end
        // and delete the tag is the time-range index inside the group.
        ViewType viewState = AppUtils.getViewState(view);
        int position = StringUtils.getPosition(view);
        Object object = AppUtils.getTagExtra(view, Object.class);

        switch (viewState) {
            case VIEW_TYPE_BEGIN:
                pickBeginTime(position, object);
                break;
            case VIEW_TYPE_END:
                pickEndTime(position, object);
                break;
            case VIEW_TYPE_WEEK:
                selectedPosition = position;
                // With type "1" the day set cannot be edited, and only a toast is shown.
                if (type.equals("1")) {
                    showToastMessage("每天重复，星期不能编辑");
                } else {
                    showWeekDialog(position);
                }
                break;
            case VIEW_TYPE_DELETE:
                removeTimeRange(position, object);
                break;
            case VIEW_TYPE_ADD:
                selectedPosition = position;
                addTimeRange();
                break;
            case VIEW_TYPE_ADD_WEEK:
                addWeekItem();
                break;
            default:
                // Only the save button submits; other views whose state matches no case are
                // ignored.
                if (view.getId() == R.id.button)
                    submit();
                break;
        }
    }

    @Override
    public void onWeekSelected(ArrayList<String> selectedWeeks) {
        applyWeekSelection(selectedWeeks);
    }

    @Override
    protected void onRequestSucceed(int requestCode, String data) {
        // Request codes are HttpType ordinals, and only HTTP_UPDATE is acted on.
        HttpType httpRequest = HttpType.fromOrdinal(requestCode);

        if (httpRequest == HttpType.HTTP_UPDATE) {

            ShopApi.getInstance().handleShopInfoUpdate(data, new ResultCallback<ResponseCommonModel>() {
                @Override
                public void onSuccess(ResponseCommonModel data) {
                    showToastMessage(data.message);

                    // The caller receives type and the in-memory businessHours that were sent, not
                    // data read back from the server.
                    Intent intent = new Intent();
                    intent.putExtra(ParamKey.KEY_TYPE.getKeyName(), type);
                    intent.putParcelableArrayListExtra(ParamKey.KEY_OPENING_HOUR.getKeyName(), businessHours);
                    setResult(Activity.RESULT_OK, intent);
                    closeFragment();
                }

                @Override
                public void onError(String message) {
                    showToastMessage(message);
                }
            });

        }
    }

    /**
     * Appends one 00:00–00:00 range to the group at selectedPosition, keeping the four parallel
     * lists the same length. Validation rejects that range until its end is set after its begin.
     */
    private void addTimeRange() {
        ResponseShopConfigBusinessHourModel item = (ResponseShopConfigBusinessHourModel) adapter.items.get(selectedPosition);
        item.begin_hour.add("00");
        item.begin_minute.add("00");
        item.end_hour.add("00");
        item.end_minute.add("00");

        refreshAdapter();
    }

    private void addWeekItem() {
        // Seven groups is the cap, one per day code, because validation forbids a day from
        // appearing in two groups.
        if (businessHours.size() == 7) {
            showToastMessage("星期不能重复，最多添加7项");
        } else {
            ResponseShopConfigBusinessHourModel item = new ResponseShopConfigBusinessHourModel();
            item.begin_hour.add("00");
            item.begin_minute.add("00");
            item.end_hour.add("00");
            item.end_minute.add("00");

            businessHours.add(item);

            refreshAdapter();
        }
    }

    /**
     * All groups are scanned first, then toasts are checked in a fixed order: empty day set, day
     * in two groups, end not after begin, and overlapping ranges within a group. Only the first
     * failing check is reported.
     */
    private boolean validateBusinessHours() {
        if (businessHours.size() == 0) {
            showToastMessage("营业时间不能为空");
            return false;
        }

        List<List<String>> times = new ArrayList<>();
        Boolean haveEmptyValue = false;
        Boolean haveCross = false;
        Boolean haveConflict = false;
        for (ResponseShopConfigBusinessHourModel item : businessHours) {
            if (item.week.size() == 0) haveEmptyValue = true;
            times.add(item.week);
            for (int i = 0; i < item.begin_hour.size(); i++) {
                // Times are compared as "HHmm" strings; the %02d padding from the setters makes
                // string order match clock order, e.g. "0930" < "1700".
                String startTime = item.begin_hour.get(i) + item.begin_minute.get(i);
                String endTime = item.end_hour.get(i) + item.end_minute.get(i);

                // Equal values also fail, so 09:00–09:00 and the default 00:00–00:00 are rejected,
                // as is a range past midnight such as 22:00–02:00.
                if (endTime.compareTo(startTime) <= 0) haveCross = true;

                for (int j = i + 1; j < item.begin_hour.size(); j++) {

                    String startTime2 = item.begin_hour.get(j) + item.begin_minute.get(j);
                    String endTime2 = item.end_hour.get(j) + item.end_minute.get(j);

                    int o1 = startTime2.compareTo(endTime);
                    int o2 = endTime2.compareTo(startTime);

                    // Two ranges overlap when each starts before the other ends. 0900–1200 and
                    // 1100–1400 give "1100"<"1200" and "1400">"0900", which is a conflict.
                    // 0900–1200 and 1200–1400 only touch, because o1 is 0, so they are allowed.
                    // Only ranges inside the same group are compared.
                    if (o1 < 0 && o2 > 0) haveConflict = true;
                }
            }
        }

        if (haveEmptyValue) {
            showToastMessage("星期不能为空");
            return false;
        }

        Boolean overlap = false;
        // Each day code is looked up only in later groups, so every pair of groups is checked
        // once; a code repeated inside a single group is not caught here.
        for (int i = 0; i < times.size(); i++) {
            for (int j = 0; j < times.get(i).size(); j++) {
                String week = times.get(i).get(j);
                for (int p = i + 1; p < times.size(); p++) {
                    if (times.get(p).contains(week)) overlap = true;
                }
            }
        }

        if (overlap) {
            showToastMessage("星期不能重复");
            return false;
        }

        if (haveCross) {
            showToastMessage("开始时间必须小于结束时间");
            return false;
        }

        if (haveConflict) {
            showToastMessage("各个时间段不能交叉");
            return false;
        }

        return true;
    }

    private void submit() {
        if (!validateBusinessHours()) return;

        // 发起HTTP请求
        String jsonBody = JsonHelper.toJson(businessHours);
        // onRequestSucceed closes the screen only for an HTTP_UPDATE reply.
        addRequest(SellerApi.getInstance().updateOpeningHours(type, jsonBody));

        // 输出日志
        AppLog.logDebug("店铺营业时间请求信息", JsonHelper.toJson(businessHours));
    }

    /**
     * 删除某一时间段
     */
    private void removeTimeRange(int weekPosition, Object timePosition) {
        // Get parameters
        int position = (Integer) timePosition;
        // weekPosition indexes adapter.items, which mirrors businessHours in order, so the same
        // index removes the group below. position is an unboxed int, so List.remove(int) drops by
        // index, not by value.
        ResponseShopConfigBusinessHourModel item = (ResponseShopConfigBusinessHourModel) adapter.items.get(weekPosition);

        // Remove object
        item.begin_hour.remove(position);
        item.begin_minute.remove(position);
        item.end_hour.remove(position);
        item.end_minute.remove(position);

        // 自动删除整个星期
        if (item.begin_hour.size() == 0) {
            // A group left with no ranges is dropped entirely, which can leave businessHours
            // empty; validation then blocks saving.
            businessHours.remove(weekPosition);
        }

        // 刷新适配器
        refreshAdapter();
    }

    /**
     * 选择开始时间
     */
    private void pickBeginTime(int weekIndex, Object timeIndex) {
        // The picker opens at the stored value in 24-hour mode, so the stored hour and minute
        // strings must parse as integers.
        int position = (Integer) timeIndex;
        ResponseShopConfigBusinessHourModel model = (ResponseShopConfigBusinessHourModel) adapter.items.get(weekIndex);

        String _hour = model.begin_hour.get(position);
        String _minute = model.begin_minute.get(position);

        new TimePickerDialog(
                getContext(),
                (view, hour, minute) -> setBeginTime(model, position, view, hour, minute),
                Integer.parseInt(_hour),
                Integer.parseInt(_minute),
                true)
                .show();
    }

    /**
     * 选择结束时间
     */
    private void pickEndTime(int weekPosition, Object timePosition) {
        int position = (Integer) timePosition;
        ResponseShopConfigBusinessHourModel model = (ResponseShopConfigBusinessHourModel) adapter.items.get(weekPosition);

        String _hour = model.end_hour.get(position);
        String _minute = model.end_minute.get(position);

        new TimePickerDialog(
                getContext(),
                (view, hour, minute) -> setEndTime(model, position, view, hour, minute),
                Integer.parseInt(_hour),
                Integer.parseInt(_minute),
                true)
                .show();
    }

    private void showWeekDialog(int position) {
        WeekDialogFragment fragment = new WeekDialogFragment();
        ResponseShopConfigBusinessHourModel item = (ResponseShopConfigBusinessHourModel) adapter.items.get(position);
        // The dialog gets a copy, so the model changes only when onWeekSelected applies the
        // result.
        ArrayList<String> selectedWeeks = new ArrayList<>(item.week);
        Bundle bundle = new Bundle();

        bundle.putStringArrayList(ParamKey.KEY_WEEK.getKeyName(), selectedWeeks);
        fragment.setArguments(bundle);
        fragment.setSelectListener(this);
        fragment.show(getActivity().getSupportFragmentManager(), "EditNameDialog");
    }

    /**
     * 设置开始时间
     */
    private void setBeginTime(ResponseShopConfigBusinessHourModel model, int position, TimePicker view, int hour, int minute) {
        // Zero-padding keeps two digits, e.g. 9:05 is stored as "09" and "05", which the string
        // comparisons in validation depend on.
        model.begin_hour.set(position, String.format("%02d", hour));
        model.begin_minute.set(position, String.format("%02d", minute));
        refreshAdapter();
    }

    /**
     * 设置结束时间
     */
    private void setEndTime(ResponseShopConfigBusinessHourModel model, int position, TimePicker view, int hour, int minute) {
        // Same padding as setBeginTime, so begin and end strings compare correctly.
        model.end_hour.set(position, String.format("%02d", hour));
        model.end_minute.set(position, String.format("%02d", minute));
        refreshAdapter();
    }

    private void applyWeekSelection(ArrayList<String> selectedWeeks) {
        // Uses selectedPosition from the click that opened the dialog. The week list is refilled
        // in place, so the row already holds the new days and notifying is enough, without
        // rebuilding items.
        ResponseShopConfigBusinessHourModel model = (ResponseShopConfigBusinessHourModel) adapter.items.get(selectedPosition);
        model.week.clear();
        model.week.addAll(selectedWeeks);
        adapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds every row from businessHours, so additions and removals made there show up, and
     * loadingModel stays last.
     */
    private void refreshAdapter() {
        adapter.items.clear();
        adapter.items.addAll(businessHours);

        if ("2".equals(type)) {
            adapter.items.add(loadingModel);
        }

        adapter.notifyDataSetChanged();
    }

}
