/*
 * Lets the user choose either when a virtual goods purchase takes effect (configMode 0) or how
 * long it stays valid (configMode 1), and returns that choice to the caller as an Intent result.
 * onCreate reads the mode, option index, hour, day and start/end timestamps from the arguments and
 * builds the time picker. onCreateView then writes that state into the views through
 * updateConfigView. A tap on the type row opens a bottom menu whose callbacks change selectedIndex
 * and redraw the matching view, and the date fields open the shared picker. The confirm button
 * runs submit, which checks the inputs for the current index before calling setResult and
 * closeFragment.
 */
package com.quatevex.yishopseller.Fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.Dialog.BottomMenuDialog;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.DateUtil;
import com.quatevex.yishopseller.constant.ParamKey;

import app.resource.common.util.StringUtils;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;
import java.util.Date;

public class GoodsVirtualTypeFragment extends BaseFragment {
    @BindView(R.id.virtual_goods_config_tip)
    TextView virtual_goods_config_tip;
    @BindView(R.id.virtual_goods_config_typeTextView)
    TextView virtual_goods_config_typeTextView;
    @BindView(R.id.virtual_goods_config_timeLayout)
    View virtual_goods_config_timeLayout;
    @BindView(R.id.virtual_goods_config_hourEditText)
    EditText goods_effective_typeHourEditText;
    @BindView(R.id.virtual_goods_use_limit_timeLayout)
    View goosd_use_limit_typeLayout;
    @BindView(R.id.virtual_goods_user_limit_startTimeEditText)
    EditText goods_user_limit_startTimeEditText;
    @BindView(R.id.virtual_goods_user_limit_endTimeEditText)
    EditText goods_user_limit_endTimeEditText;

    /**
     * configMode decides which option array, dialog and submit branch are used. A value other than
     * 0 or 1 leaves the views unfilled and makes both the type row and submit do nothing.
     */
    private int configMode = 0;//配置模式0，生效时间Mode，1有效时间Mode
    //生效时间
    public static final String[] effectiveTypeOptions = new String[]{"付款完成立即生效", " 付款完成若干小时后生效", "付款完成次日生效"};

    //有效时间option
    public static final String[] validityTypeOptions =
            new String[]{"长期有效", "固定日期区间内有效", "自购买之日起，若干小时内有效", "自购买之日起，若干天内有效"};
    /**
     * Each dialog is built on the first tap and reused afterwards, so its listener is attached
     * only once.
     */
    private BottomMenuDialog effectiveTypeDialog;
    private BottomMenuDialog validityTypeDialog;
    /**
     * In mode 0 this indexes effectiveTypeOptions (0..2), and in mode 1 it indexes
     * validityTypeOptions (0..3). Both update methods read the array at this index, so a larger
     * value from the arguments throws ArrayIndexOutOfBoundsException when the view is filled.
     */
    private int selectedIndex = 0;
    //当前小时的输入
    private String effectiveHour;
    //当前日
    private String effectiveDay;

    /**
     * Both dates stay null until they are set from a ten-character timestamp in the arguments or
     * picked in the picker. In validity index 1, submit returns nothing while either one is null.
     */
    private Date startDate;
    private Date endDate;
    private TimePickerView timePicker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // layoutId is assigned here so it is already in place when onCreateView runs.
        layoutId = R.layout.fragment_goods_effective_type;

        Bundle bundle = getArguments();
        // Without arguments every field keeps its default: mode 0, index 0, and no hour, day or
        // dates.
        if (AppUtils.isEmptyObject(bundle) || bundle.isEmpty()) {
            //do nothing
        } else {
            configMode = bundle.getInt(ParamKey.KEY_TYPE.getKeyName());
            selectedIndex = bundle.getInt(ParamKey.KEY_INDEX.getKeyName());
            effectiveHour=bundle.getString(ParamKey.KEY_HOUR.getKeyName());
            effectiveDay=bundle.getString(ParamKey.KEY_DAY.getKeyName());
            String startTime = bundle.getString(ParamKey.KEY_BEGIN_HOUR.getKeyName());
            String endTime = bundle.getString(ParamKey.KEY_END_HOUR.getKeyName());
            // If either timestamp is missing or is the text "false", both are reset to "0", so one
            // bound is never kept without the other.
            if (StringUtils.isEmpty(startTime) || StringUtils.isEmpty(endTime) || "false".equals(endTime) || "false".equals(startTime)) {
                startTime = "0";
                endTime = "0";
            }
            // Only two non-"0" ten-character values become dates. Appending "000" turns seconds
            // into the milliseconds Date expects, so "1234567890" becomes 1234567890000. Any other
            // length leaves both dates null, and a ten-character value that is not all digits
            // makes Long.parseLong throw NumberFormatException.
            if (!startTime.equals("0") && !endTime.equals("0") && startTime.length() == 10 && endTime.length() == 10) {
                startDate = new Date(Long.parseLong(startTime + "000"));
                endDate = new Date(Long.parseLong(endTime + "000"));
            }
        }
        // The picker is built before any view exists so that either date field can open it later.
        // onClick still skips both fields if the picker is null.
        initTimePicker();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // This runs after super.onCreateView, so the bound views exist when the mode and index
        // read in onCreate are written into them.
        updateConfigView();
        return view;
    }

    @Override
    @OnClick({R.id.virtual_config_typeLayout, R.id.virtual_goods_confirmButton, R.id.virtual_goods_user_limit_startTimeEditText, R.id.virtual_goods_user_limit_endTimeEditText})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.virtual_config_typeLayout:
                // Which dialog opens depends only on configMode; selectedIndex is shared by both
                // modes.
                if (configMode == 0) showEffectiveTypeDialog();
                else if (configMode == 1) showValidityTypeDialog();
                break;
            case R.id.virtual_goods_confirmButton:
                submit();
                break;
            case R.id.virtual_goods_user_limit_startTimeEditText:
                if (timePicker == null) return;
                // The stored date is handed to the picker before show is called with the clicked
                // field. onTimeSelected later uses that field's id to decide which date to set.
                if (startDate != null) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(startDate);
                    timePicker.setDate(calendar);
                }
                timePicker.show(v);
                break;
            case R.id.virtual_goods_user_limit_endTimeEditText:
                if (timePicker == null) return;
                if (endDate != null) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(endDate);
                    timePicker.setDate(calendar);
                }
                timePicker.show(v);
                break;

        }
    }

    /**
     * 提交类型修改结果
     */
    private void submit() {
        if (configMode == 0) {
            String hour = goods_effective_typeHourEditText.getText().toString();
            // effectiveTypeOptions.length - 2 is 3 - 2 = 1, the hour-based option. It is the only
            // effective type that shows the hour field and needs a value.
            if (selectedIndex == (effectiveTypeOptions.length - 2) && StringUtils.isEmpty(hour)) {
                showToastMessage("时间不能为空");
                return;
            }

            Intent intent = new Intent();
            intent.putExtra(ParamKey.KEY_INDEX.getKeyName(), selectedIndex);
            // The hour is read straight from the EditText, not from effectiveHour, and is sent
            // only for index 1. Indexes 0 and 2 return the index alone.
            if (selectedIndex == (effectiveTypeOptions.length - 2)) {
                intent.putExtra(ParamKey.KEY_HOUR.getKeyName(), hour);
            }
            setResult(Activity.RESULT_OK,intent);
            closeFragment();
        } else if (configMode == 1) {

            Intent intent = new Intent();
            intent.putExtra(ParamKey.KEY_INDEX.getKeyName(), selectedIndex);
            // Index 0 returns only the index. Index 1 needs both dates before anything is
            // returned, and sends each one through DateUtil.toUnixSeconds.
            if (selectedIndex == 1) {
                if (startDate == null) {
                    showToastMessage("请选择开始时间");
                    return;
                }
                if (endDate == null) {
                    showToastMessage("请选择结束时间");
                    return;
                }
                intent.putExtra(ParamKey.KEY_BEGIN_HOUR.getKeyName(), DateUtil.toUnixSeconds(startDate));
                intent.putExtra(ParamKey.KEY_END_HOUR.getKeyName(), DateUtil.toUnixSeconds(endDate));
            } else if (selectedIndex == 2) {
                if (StringUtils.isEmpty(goods_effective_typeHourEditText.getText().toString())) {
                    showToastMessage("时间不能为空");
                    return;
                }
                intent.putExtra(ParamKey.KEY_HOUR.getKeyName(), goods_effective_typeHourEditText.getText().toString());
            } else if (selectedIndex == 3) {
                if (StringUtils.isEmpty(goods_effective_typeHourEditText.getText().toString())) {
                    showToastMessage("时间不能为空");
                    return;
                }
                intent.putExtra(ParamKey.KEY_DAY.getKeyName(), goods_effective_typeHourEditText.getText().toString());
            }
            setResult(Activity.RESULT_OK,intent);
            closeFragment();
        }

    }

    /**
     * 显示生效类型
     */
    private void showEffectiveTypeDialog() {
        // The first call builds the dialog, shows it and attaches the listener; later calls only
        // show it again.
        if (AppUtils.isEmptyObject(effectiveTypeDialog)) {
            effectiveTypeDialog = new BottomMenuDialog(getContext(), effectiveTypeOptions);
            effectiveTypeDialog.show();
            // The menu callbacks do not follow item order: the second item gives 1, the third
            // gives 0, the fourth gives 2, and the first changes nothing. Each one that changes
            // the index redraws the effective-type view.
            effectiveTypeDialog.setListener(new BottomMenuDialog.BottomMenuListener() {
                @Override
                public void onSecondItem(String item) {
                    selectedIndex = 1;
                    updateEffectiveTypeView();
                }

                @Override
                public void onThirdItem(String item) {
                    selectedIndex = 0;
                    updateEffectiveTypeView();
                }

                @Override
                public void onFirstItem(String item) {

                }

                @Override
                public void onFourthItem(String item) {
                    selectedIndex = 2;
                    updateEffectiveTypeView();
                }
            });
        } else {
            effectiveTypeDialog.show();
        }
    }

    /**
     * 显示有效类型
     */
    private void showValidityTypeDialog() {
        if (AppUtils.isEmptyObject(validityTypeDialog)) {
            validityTypeDialog = new BottomMenuDialog(getContext(), validityTypeOptions);
            validityTypeDialog.show();
            // In this menu the first item gives 3, the second 1, the third 0 and the fourth 2, and
            // each one redraws the validity view.
            validityTypeDialog.setListener(new BottomMenuDialog.BottomMenuListener() {
                @Override
                public void onFirstItem(String item) {
                    selectedIndex = 3;
                    updateValidityTypeView();
                }

                @Override
                public void onSecondItem(String item) {
                    selectedIndex = 1;
                    updateValidityTypeView();
                }

                @Override
                public void onThirdItem(String item) {
                    selectedIndex = 0;
                    updateValidityTypeView();
                }

                @Override
                public void onFourthItem(String item) {
                    selectedIndex = 2;
                    updateValidityTypeView();
                }
            });
        } else {
            validityTypeDialog.show();
        }
    }


    /**
     * 更新有效期配置视图
     */

    private void updateValidityTypeView() {
        // Index 0 hides both input areas and index 1 shows the start/end date fields. Indexes 2
        // and 3 share the single number field, with an hours or days hint and the stored hour or
        // day text.
        virtual_goods_config_typeTextView.setText(validityTypeOptions[selectedIndex]);
        if (selectedIndex == 0) {
            virtual_goods_config_timeLayout.setVisibility(View.GONE);
            goosd_use_limit_typeLayout.setVisibility(View.GONE);
        } else if (selectedIndex == 1) {
            virtual_goods_config_timeLayout.setVisibility(View.GONE);
            goosd_use_limit_typeLayout.setVisibility(View.VISIBLE);
            // Both date fields are cleared or filled based on startDate alone; onCreate sets the
            // two dates together or not at all.
            if (startDate == null) {
                goods_user_limit_startTimeEditText.setText("");
                goods_user_limit_endTimeEditText.setText("");
            } else {
                goods_user_limit_startTimeEditText.setText(DateUtil.formatDateTime(startDate));
                goods_user_limit_endTimeEditText.setText(DateUtil.formatDateTime(endDate));
            }
        } else if (selectedIndex == 2) {
            virtual_goods_config_timeLayout.setVisibility(View.VISIBLE);
            goosd_use_limit_typeLayout.setVisibility(View.GONE);
            goods_effective_typeHourEditText.setHint("请输入间隔小时");
            goods_effective_typeHourEditText.setText(effectiveHour);
        } else if (selectedIndex == 3) {
            virtual_goods_config_timeLayout.setVisibility(View.VISIBLE);
            goosd_use_limit_typeLayout.setVisibility(View.GONE);
            goods_effective_typeHourEditText.setHint("请输入间隔天数");
            goods_effective_typeHourEditText.setText(effectiveDay);
        }
    }

    /**
     * 初始化时间的Picker
     */
    private void initTimePicker() {
        // The picker's select callback passes the chosen date and the view given to show on to
        // onTimeSelected.
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(getActivity(), (date, view) -> {
            onTimeSelected(date, view);
        });

        timePickerBuilder.setTimeSelectChangeListener((Date date) -> {
        });
        // In the picker library's column order, this shows year, month, day, hour and minute and
        // hides seconds.
        boolean[] type = {true, true, true, true, true, false};
        timePickerBuilder.setType(type);
        // isDialog(true) gives the picker its own Dialog, which the window setup below depends on.
        timePickerBuilder.isDialog(true);
        timePicker = timePickerBuilder.build();

        // Layout and window settings apply only when the picker has a dialog. Full width, zero
        // side margins and bottom gravity place the view returned by getDialogContainerLayout() at the screen bottom.
        Dialog mDialog = timePicker.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            timePicker.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    private void updateConfigView() {
        // Sets the mode caption and hands off to the matching update method. The type row text
        // comes from that mode's option array at selectedIndex.
        if (configMode == 0) {
            virtual_goods_config_tip.setText("生效模式");
            updateEffectiveTypeView();
        } else if (configMode == 1) {
            virtual_goods_config_tip.setText("有效期模式");
            updateValidityTypeView();

        }

    }

    /**
     * 更新生效时间视图
     */
    private void updateEffectiveTypeView() {
        // Only index 1 shows the hour field, prefilled with effectiveHour; indexes 0 and 2 hide
        // it.
        virtual_goods_config_typeTextView.setText(effectiveTypeOptions[selectedIndex]);
        if (selectedIndex == 0) {
            virtual_goods_config_timeLayout.setVisibility(View.GONE);
        } else if (selectedIndex == 1) {
            virtual_goods_config_timeLayout.setVisibility(View.VISIBLE);
            goods_effective_typeHourEditText.setText(effectiveHour);
        } else if (selectedIndex == 2) {
            virtual_goods_config_timeLayout.setVisibility(View.GONE);
        }

    }

    /**
     * 选中了时间
     */
    private void onTimeSelected(Date date, View v) {
        // Any view other than the start field is taken as the end field. The picker is opened only
        // from the two date EditTexts, so the cast to EditText holds for both.
        if (v.getId() == R.id.virtual_goods_user_limit_startTimeEditText) {
            startDate = date;
        } else {
            endDate = date;
        }
        ((EditText) v).setText(DateUtil.formatDateTime(date));
    }


}
