package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.View.CustomListView;
import com.quatevex.yishopseller.View.PictureDisplayLayout;

/**
 * Connects every view field of BackDetailFragment. The fields set here and the fields cleared in
 * unbind must stay the same list.
 */
public class BackDetailFragment_ViewBinding implements Unbinder {
    private BackDetailFragment target;

    /**
     * Every lookup is required, so a layout missing any one of these ids fails here with the field
     * named in the message.
     */
    public BackDetailFragment_ViewBinding(BackDetailFragment target, View source) {
        this.target = target;

        target.tv_back_status_format = Utils.findRequiredViewAsType(source, R.id.tv_back_status_format, "field 'tv_back_status_format'", TextView.class);
        target.tv_back_contents = Utils.findRequiredViewAsType(source, R.id.tv_back_contents, "field 'tv_back_contents'", TextView.class);
        // ll_buttons, rl_back_logs, ll_spec_info, rl_address_info and root_view are taken as plain
        // View without a cast.
        target.ll_buttons = Utils.findRequiredView(source, R.id.ll_buttons, "field 'll_buttons'");
        target.tv_button_one = Utils.findRequiredViewAsType(source, R.id.tv_button_one, "field 'tv_button_one'", TextView.class);
        target.tv_button_two = Utils.findRequiredViewAsType(source, R.id.tv_button_two, "field 'tv_button_two'", TextView.class);
        target.rl_back_logs = Utils.findRequiredView(source, R.id.rl_back_logs, "field 'rl_back_logs'");
        // The field name differs from its id, layout_back_detail_logList.
        target.logList = Utils.findRequiredViewAsType(source, R.id.layout_back_detail_logList, "field 'logList'", CustomListView.class);
        target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
        target.ll_spec_info = Utils.findRequiredView(source, R.id.ll_spec_info, "field 'll_spec_info'");
        target.tv_spec_info_tip = Utils.findRequiredViewAsType(source, R.id.tv_spec_info_tip, "field 'tv_spec_info_tip'", TextView.class);
        target.tv_spec_info = Utils.findRequiredViewAsType(source, R.id.tv_spec_info, "field 'tv_spec_info'", TextView.class);
        target.tv_consignee = Utils.findRequiredViewAsType(source, R.id.tv_consignee, "field 'tv_consignee'", TextView.class);
        target.tv_order_sn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tv_order_sn'", TextView.class);
        target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
        target.tv_shipping_fee = Utils.findRequiredViewAsType(source, R.id.tv_shipping_fee, "field 'tv_shipping_fee'", TextView.class);
        target.tv_back_sn = Utils.findRequiredViewAsType(source, R.id.tv_back_sn, "field 'tv_back_sn'", TextView.class);
        target.tv_refund_money = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'tv_refund_money'", TextView.class);
        target.tv_refund_type = Utils.findRequiredViewAsType(source, R.id.tv_refund_type, "field 'tv_refund_type'", TextView.class);
        target.tv_back_reason_format = Utils.findRequiredViewAsType(source, R.id.tv_back_reason_format, "field 'tv_back_reason_format'", TextView.class);
        target.tv_back_type = Utils.findRequiredViewAsType(source, R.id.tv_back_type, "field 'tv_back_type'", TextView.class);
        target.rl_address_info = Utils.findRequiredView(source, R.id.rl_address_info, "field 'rl_address_info'");
        target.tv_address_info = Utils.findRequiredViewAsType(source, R.id.tv_address_info, "field 'tv_address_info'", TextView.class);
        target.tv_back_desc_tip = Utils.findRequiredViewAsType(source, R.id.tv_back_desc_tip, "field 'tv_back_desc_tip'", TextView.class);
        target.tv_back_desc = Utils.findRequiredViewAsType(source, R.id.tv_back_desc, "field 'tv_back_desc'", TextView.class);
        // A cast to PictureDisplayLayout throws if the view at R.id.pdl has another type.
        target.pdl = Utils.findRequiredViewAsType(source, R.id.pdl, "field 'pdl'", PictureDisplayLayout.class);
        target.root_view = Utils.findRequiredView(source, R.id.root_view, "field 'root_view'");
        target.img_btn_right_arrow = Utils.findRequiredViewAsType(source, R.id.img_btn_right_arrow, "field 'img_btn_right_arrow'", ImageView.class);
    }

    @Override
    public void unbind() {
        BackDetailFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so a second unbind hits the check above.
        this.target = null;

        // Every field is nulled so the fragment keeps no view references after unbind.
        target.tv_back_status_format = null;
        target.tv_back_contents = null;
        target.ll_buttons = null;
        target.tv_button_one = null;
        target.tv_button_two = null;
        target.rl_back_logs = null;
        target.logList = null;
        target.tv_goods_name = null;
        target.ll_spec_info = null;
        target.tv_spec_info_tip = null;
        target.tv_spec_info = null;
        target.tv_consignee = null;
        target.tv_order_sn = null;
        target.tv_goods_price = null;
        target.tv_shipping_fee = null;
        target.tv_back_sn = null;
        target.tv_refund_money = null;
        target.tv_refund_type = null;
        target.tv_back_reason_format = null;
        target.tv_back_type = null;
        target.rl_address_info = null;
        target.tv_address_info = null;
        target.tv_back_desc_tip = null;
        target.tv_back_desc = null;
        target.pdl = null;
        target.root_view = null;
        target.img_btn_right_arrow = null;
    }
}
