/*
 * Binds each courier row of a footer-capable list: name, phone, distance, a busy or idle badge, an
 * on or off duty badge and a selection checkbox. The badges come from string flags on the model
 * compared against "0", "1" and "2", and the duty state decides whether the checkbox shows. Every
 * row's choice area shares clickListener2, tagged with the courier view type and the row position,
 * so one handler can tell which courier was tapped.
 */
package com.quatevex.yishopseller.Adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ResponseModel.Courier.CourierInfoModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.DrawableUtils;
import com.quatevex.yishopseller.ViewHolder.LogisticsService.CourierViewHolder;
import com.quatevex.yishopseller.constant.ViewType;

import app.resource.common.util.StringUtils;

public class CourierAdapter extends BaseFooterAdapter {
    /**
     * Set by the caller before rows bind; every row's choice area is wired to this same listener.
     */
    public View.OnClickListener clickListener2;

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_courier, parent, false);
        return new CourierViewHolder(view);
    }

    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, int position) {
        // Items come from the base adapter's list, so each entry at an item position is expected
        // to be a CourierInfoModel.
        CourierInfoModel model = (CourierInfoModel) getItems().get(position);
        CourierViewHolder courierHolder = (CourierViewHolder) holder;

        courierHolder.nameTextView.setText(model.nick_name);

        // if_busy "0" shows either the default "闲" badge or a typed badge; any other value shows
        // "忙" on the red shape.
        if (model.if_busy.equals("0")) {
            // A non-empty real_type_str replaces the default label: real_type "1" picks the solid
            // colour background and "2" the red shape.
            if (!TextUtils.isEmpty(model.real_type_str)) {
                if (model.real_type.equals("1")) {
                    courierHolder.stateTextView.setBackground(
                            DrawableUtils.getInstance().createSolidDrawable(
                            R.color.colorFiveTeen,2.0F
                    ));
                } else if (model.real_type.equals("2")) {
                    courierHolder.stateTextView.setBackgroundResource(R.drawable.shape_rect_red);
                }

                courierHolder.stateTextView.setText(model.real_type_str);
            } else {
                courierHolder.stateTextView.setText("闲");
                courierHolder.stateTextView.setBackground(
                        DrawableUtils.getInstance().createSolidDrawable(
                R.color.colorFiveTeen,2.0F));
            }
        } else {
            courierHolder.stateTextView.setText("忙");
            courierHolder.stateTextView.setBackgroundResource(R.drawable.shape_rect_red);
        }

        // Duty state: empty hides the duty badge but shows the checkbox, "0" shows "下班" and hides
        // the checkbox, and any other value shows "上班" with the checkbox.
        if (!TextUtils.isEmpty(model.state)) {
            courierHolder.workTextView.setVisibility(View.VISIBLE);
            if (model.state.equals("0")) {
                courierHolder.workTextView.setText("下班");
                courierHolder.workTextView.setBackground(
                        DrawableUtils.getInstance().createSolidDrawable(R.color.blue,2.0F));
                courierHolder.choiceImageButton.setVisibility(View.GONE);
            } else {
                courierHolder.workTextView.setText("上班");
                courierHolder.workTextView.setBackground(
                        DrawableUtils.getInstance().createSolidDrawable(
                        R.color.colorThreeTeen,2.0F));
                courierHolder.choiceImageButton.setVisibility(View.VISIBLE);
            }
        } else {
            courierHolder.workTextView.setVisibility(View.GONE);
            courierHolder.choiceImageButton.setVisibility(View.VISIBLE);
        }

        // choice_state "0" shows the unchecked image; any other value, such as "1", shows the
        // selected image.
        if (model.choice_state.equals("0")) {
            courierHolder.choiceImageButton.setImageResource(R.mipmap.bg_check_normal);
        } else {
            courierHolder.choiceImageButton.setImageResource(R.mipmap.bg_check_selected);
        }
        // The type constant and position attached here let the shared clickListener2 find the
        // tapped courier.
        AppUtils.setViewState(courierHolder.choiceLayout, ViewType.VIEW_TYPE_COURIER);
        StringUtils.setViewPosition(courierHolder.choiceLayout, position);
        courierHolder.choiceLayout.setOnClickListener(clickListener2);

        courierHolder.phoneTextView.setText(model.mobile);

        // Distance is appended as is, e.g. 2.35 becomes "2.35km".
        courierHolder.distanceTextView.setText(model.distance + "km");
    }
}
