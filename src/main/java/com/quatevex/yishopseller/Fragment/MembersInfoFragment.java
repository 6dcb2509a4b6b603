/*
 * Shows one shop membership card: the card number, shop picture, shop name, member level and
 * discount. The member data arrives as a JSON string in the fragment arguments and is parsed in
 * onCreate. It is written into the views once onCreateView has run. With no arguments or empty
 * arguments, the views keep their layout defaults.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.ResponseModel.Members.ModelMembers;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.ModelParser;
import com.quatevex.yishopseller.View.RoundAngleImageView;
import com.quatevex.yishopseller.constant.ParamKey;

import app.resource.common.util.StringUtils;

public class MembersInfoFragment extends BaseFragment {

    @BindView(R.id.fragment_members_info_cardNumberTextView)
    TextView cardNumberTextView;
    @BindView(R.id.fragment_members_info_shopLogoImageView)
    RoundAngleImageView shopLogoImageView;
    @BindView(R.id.fragment_members_info_shopNameTextView)
    TextView shopNameTextView;
    @BindView(R.id.fragment_members_info_membersLevelTextView)
    TextView membersLevelTextView;
    @BindView(R.id.fragment_members_info_discountsTextView)
    TextView discountsTextView;

    /**
     * Parsed membership model. It stays null when the arguments are missing or empty, and then
     * fillViews is skipped.
     */
    private ModelMembers membersData;
    /**
     * Raw JSON string read from the arguments under the KEY_CODE key name.
     */
    private String keyCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // readArguments ran in onCreate, which comes before onCreateView, so whether membersData
        // exists is already decided here.
        if (membersData != null) {
            fillViews();
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.fragment_members_info;
        readArguments();
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        // A null bundle and an empty bundle both leave keyCode and membersData null.
        if (!AppUtils.isEmptyObject(bundle) && !bundle.isEmpty()) {
            keyCode = bundle.getString(ParamKey.KEY_CODE.getKeyName());
            membersData = ModelParser.parse(keyCode, ModelMembers.class);
        }
    }

    private void fillViews() {
        cardNumberTextView.setText("No." + membersData.data.card_no);
        // The shop image is preferred, and the logo is used only when shop_image is empty. Either
        // path is made absolute before loading.
        if (!StringUtils.isEmpty(membersData.data.shop_info.shop_image)) {
            AppUtils.loadImage(getActivity(), AppUtils.toAbsoluteUrl(membersData.data.shop_info.shop_image), shopLogoImageView);
        } else {
            AppUtils.loadImage(getActivity(), AppUtils.toAbsoluteUrl(membersData.data.shop_info.shop_logo), shopLogoImageView);
        }
        shopNameTextView.setText(membersData.data.shop_info.shop_name);
        membersLevelTextView.setText("您当前的会员等级：" + membersData.data.shop_rank.rank_name);
        // The discount line is set only when a discount is present, otherwise the view keeps its
        // layout text. The number is wrapped in a font tag so Html.fromHtml draws it in #222222;
        // for example, discount "8.5" shows 8.5 in that colour inside the sentence.
        if (!StringUtils.isEmpty(membersData.data.shop_rank.discount)) {
            String mark = "您可享受该店指定商品 <font color='#222222'>" + membersData.data.shop_rank.discount + " </font>折 优惠";
            discountsTextView.setText(Html.fromHtml(mark));
        }
    }
}
