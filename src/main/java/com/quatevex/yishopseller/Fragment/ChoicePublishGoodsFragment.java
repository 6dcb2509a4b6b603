/*
 * Offers three ways to add goods: import from the system goods list, add a product by hand, or
 * import from the cloud product library. The host activity's extras under KEY_INDEX hold a
 * comma-separated flag string. Each of its first three entries shows or hides the matching row.
 * Tapping a row opens GoodsSystemListFragment or CloudGoodsListFragment in a shell activity with a
 * title, or opens PublishGoodsActivity.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Activity.PublishGoodsActivity;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.Navigator;
import com.quatevex.yishopseller.constant.ParamKey;

public class ChoicePublishGoodsFragment extends BaseFragment {
    @BindView(R.id.fragment_choice_publish_goods_system_goods_importRelativeLayout)
    public RelativeLayout mSystemGoodsImportRelativeLayout;

    @BindView(R.id.fragment_choice_publish_goods_add_goodsRelativeLayout)
    public RelativeLayout mAddGoodsRelativeLayout;

    @BindView(R.id.fragment_choice_publish_goods_productCollectionRelativeLayout)
    public RelativeLayout mProductCollectionRelativeLayout;

    /**
     * Stays null when the activity extras are missing or empty.
     */
    private String enabledModules;

    @OnClick({R.id.fragment_choice_publish_goods_system_goods_importRelativeLayout, R.id.fragment_choice_publish_goods_add_goodsRelativeLayout, R.id.fragment_choice_publish_goods_productCollectionRelativeLayout})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_choice_publish_goods_system_goods_importRelativeLayout: {
                Bundle bundle = new Bundle();
                // The title comes from a string resource, while the cloud branch uses a fixed
                // literal.
                bundle.putString(ParamKey.KEY_TITLE.getKeyName(), getString(R.string.systemGoods));
                Navigator.startShellActivityWithBundle(getActivity(), GoodsSystemListFragment.class, bundle);
                break;
            }

            case R.id.fragment_choice_publish_goods_add_goodsRelativeLayout: {
                openActivity(PublishGoodsActivity.class);
                break;
            }

            case R.id.fragment_choice_publish_goods_productCollectionRelativeLayout: {
                Bundle bundle = new Bundle();
                bundle.putString(ParamKey.KEY_TITLE.getKeyName(), "云产品库导入");
                Navigator.startShellActivityWithBundle(getActivity(), CloudGoodsListFragment.class, bundle);
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.fragment_choice_publish_goods;
        // The flags come from the host activity's intent, not from the fragment's arguments.
        Bundle bundle = getActivity().getIntent().getExtras();
        if (!AppUtils.isEmptyObject(bundle) && !bundle.isEmpty()) {
            enabledModules = bundle.getString(ParamKey.KEY_INDEX.getKeyName());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // For example, "1,0,1" shows the system import and cloud rows and hides the add row. The
        // string needs at least three entries, and only an exact "1" shows a row, so " 1" or
        // "true" hides it.
        String[] enabledModulesString = enabledModules.split(",");
        if (enabledModulesString[0].equals("1")) {
            //系统商品导入
            mSystemGoodsImportRelativeLayout.setVisibility(View.VISIBLE);
        } else {
            //系统商品导入
            mSystemGoodsImportRelativeLayout.setVisibility(View.GONE);
        }
        if (enabledModulesString[1].equals("1")) {
            //添加商品
            mAddGoodsRelativeLayout.setVisibility(View.VISIBLE);
        } else {
            //添加商品
            mAddGoodsRelativeLayout.setVisibility(View.GONE);
        }
        if (enabledModulesString[2].equals("1")) {
            //云产品库导入
            mProductCollectionRelativeLayout.setVisibility(View.VISIBLE);
        } else {
            //云产品库导入
            mProductCollectionRelativeLayout.setVisibility(View.GONE);
        }
        return rootView;
    }
}
