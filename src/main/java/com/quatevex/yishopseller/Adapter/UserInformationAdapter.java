/*
 * Backs a classic list of buyer-supplied order fields, each a name with either a text value or a
 * set of pictures. The field's type picks the layout: "image" shows the pictures, anything else
 * shows the value as text. Both layouts are inflated fresh for each call and labelled with the
 * field name.
 */
package com.quatevex.yishopseller.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsExtInfo.UserInformationModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.View.PictureDisplayLayout;

import java.util.List;

public class UserInformationAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final List<UserInformationModel> userInfos;

    public UserInformationAdapter(List<UserInformationModel> userInfos, Context context) {
        this.userInfos = userInfos;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return userInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return userInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they identify a field only while the list is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserInformationModel userInfo = userInfos.get(position);
        View view;

        // Only the exact string "image" selects the picture layout, whose value is split by
        // AppUtils.splitToList into the image list.
        if (!userInfo.type.equals("image")) {
            view = inflater.inflate(R.layout.item_order_detail_virtual_user_info, null);
            TextView tv = view.findViewById(R.id.user_information_value);
            tv.setText(userInfo.value);
        } else {
            view = inflater.inflate(R.layout.item_order_detail_virtual_type_two, null);

            PictureDisplayLayout layout = view.findViewById(R.id.pdl);
            layout.setImages(AppUtils.splitToList(userInfo.value));
        }

        // Both layouts contain user_information_name, so the label is set after either branch,
        // with a full-width colon appended.
        TextView tv = view.findViewById(R.id.user_information_name);
        tv.setText(userInfo.name + "：");

        return view;
    }
}
