/*
 * Dialog for picking days of the week. Each onCreateView builds seven rows, Sunday first, and
 * checks the indexes listed under KEY_WEEK in the arguments. Tapping a row toggles it. Confirm
 * passes the checked values as strings to the listener and closes, but refuses an empty choice
 * with a toast; cancel just closes. weekModels holds the state, and refreshAdapter copies it into
 * the adapter after each change.
 */
package com.quatevex.yishopseller.Fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Adapter.WeekAdapter;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.ToastHelper;
import com.quatevex.yishopseller.ViewModel.ViewWeekModel;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.ViewType;

import app.resource.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class WeekDialogFragment extends DialogFragment implements View.OnClickListener {
  @BindView(R.id.fragment_weekRecyclerView)
  RecyclerView mRecyclerView;
  private WeekAdapter adapter;
  /**
   * May be null; confirm then just closes.
   */
  WeekSelectListener listener;
  /**
   * 星期的名称
   */
  private static final List<String> weekNames = new ArrayList<String>() {
    {
      add("周日");
      add("周一");
      add("周二");
      add("周三");
      add("周四");
      add("周五");
      add("周六");
    }
  };

  /**
   * One model per row, rebuilt on each onCreateView; the adapter is filled only from this list.
   */
  private List<ViewWeekModel> weekModels = new ArrayList<>();

  @Override
  @OnClick({R.id.fragment_week_cancelButton, R.id.fragment_week_confirmButton})
  public void onClick(View view) {
    // Row clicks from the adapter and the two bound buttons share this handler; the view type
    // tells rows from buttons.
    ViewType viewType = AppUtils.getViewState(view);
    int index = StringUtils.getPosition(view);

    if (viewType == ViewType.VIEW_TYPE_CHECK) {
      // index is the row position and indexes weekModels directly.
      toggleChecked(index);
    } else {
      switch (view.getId()) {
        case R.id.fragment_week_confirmButton:
          confirmSelection();
          break;
        case R.id.fragment_week_cancelButton:
          dismiss();
          break;
      }
    }
  }

  /**
   * 选择每个item
   */
  private void toggleChecked(int index) {
    weekModels.get(index).checked = !weekModels.get(index).checked;
    refreshAdapter();
  }

  /**
   * 确定
   */
  private void confirmSelection() {
    List<String> checkedValues = getCheckedValues();
    // Copied into an ArrayList because the listener takes that type.
    ArrayList<String> weekValues = new ArrayList<>(checkedValues);

    // With nothing checked a toast asks for at least one day and the dialog stays open.
    if (weekValues.size() == 0) {
      ToastHelper.forceShowToast("请至少勾选一项再确定");
      return;
    }

    if (null != listener) {
      listener.onWeekSelected(weekValues);
    }

    dismiss();
  }

  /**
   * 选中的周
   */
  public List<String> getCheckedValues() {
    List<String> values = new ArrayList<>();

    for (ViewWeekModel weekModel : weekModels) {
      if (weekModel.checked) {
        // Values come out in row order, Sunday's row first, whatever order they were checked in.
        values.add(String.valueOf(weekModel.value));
      }
    }

    return values;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_week, container, false);
    ButterKnife.bind(this, view);
    // Removes the default dialog window background.
    getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    // 先默认每天都没有被选中
    weekModels.clear();
    // Clearing first keeps a recreated view from doubling the rows.
    for (int i = 0; i < 7; i++) {
      weekModels.add(new ViewWeekModel(i, weekNames.get(i)));
    }

    // 传递过来已选中的天数
    Bundle bundle = getArguments();
    if (bundle != null) {
      ArrayList<String> weeks = bundle.getStringArrayList(ParamKey.KEY_WEEK.getKeyName());
      if (weeks != null) {
        for (String week : weeks) {
          // Each entry is a row index, e.g. "1" checks the second row; a non-number or a value
          // outside 0 to 6 throws.
          int index = Integer.parseInt(week);
          // 选中
          weekModels.get(index).checked = true;
        }
      }
    }

    adapter = new WeekAdapter();
    // The adapter sends row clicks back to this dialog's onClick.
    adapter.clickListener = this;
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
    mRecyclerView.setLayoutManager(linearLayoutManager);
    mRecyclerView.setAdapter(adapter);
    // Fills the adapter with the rows just built and checked.
    refreshAdapter();
    return view;
  }


  public void setSelectListener(WeekSelectListener listener) {
    this.listener = listener;
  }

  public interface WeekSelectListener {
    void onWeekSelected(ArrayList<String> weeks);
  }

  private void refreshAdapter() {
    // The adapter gets the same model objects, so toggles made in weekModels show after the
    // notify.
    adapter.items.clear();
    adapter.items.addAll(weekModels);
    adapter.notifyDataSetChanged();
  }
}
