package com.quatevex.yishopseller.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.yzkj.business.R;
import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.View.CommonEditText;
import com.quatevex.yishopseller.View.PictureDisplayLayout;
import com.quatevex.yishopseller.api2.ResponseDispatcher;
import com.quatevex.yishopseller.button.EventPoster;
import com.quatevex.yishopseller.constant.ApiUrl;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.constant.ParamKey;
import app.resource.common.http.HttpRequest;
import app.resource.common.util.StringUtils;
import com.yanzhenjie.nohttp.RequestMethod;

/**
 * Refuses a refund or return request with a written reason and optional pictures.
 */
public class BackDismissFragment extends BaseFragment {

    @BindView(R.id.et_refuse_reason)
    CommonEditText et_refuse_reason;

    //图片
    @BindView(R.id.pdl)
    PictureDisplayLayout pdl;

    //退款/退货申请ID
    private String backId;

    /**
     * 提交 拒绝受理
     */
    private void submitRefuse() {
        // Tagged HTTP_EDIT_ORDER. The reply is routed by that type in onRequestSucceed.
        HttpRequest request = new HttpRequest(ApiUrl.BACK_REFUSE, HttpType.HTTP_EDIT_ORDER.getIndex(), RequestMethod.POST);
        request.add("back_id", backId);
        // onClick has already rejected an empty reason before this runs.
        request.add("seller_desc", et_refuse_reason.getText().toString());

        // Pictures are sent only when there is at least one, joined with commas. For example, two
        // paths p1 and p2 are sent as "p1,p2".
        if (pdl.getDataSource().size() > 0) {
            request.add("images_path", String.join(",", pdl.getDataSource()));
        }
        addRequest(request);
    }

    @Override
    protected void onRequestSucceed(int httpType, String msg) {
        switch (HttpType.fromOrdinal(httpType)) {
            case HTTP_EDIT_ORDER:
                ResponseDispatcher.parse(msg, ResponseCommonModel.class,
                        new ResponseDispatcher.ResultCallback<ResponseCommonModel>() {
                            @Override
                            public void onSuccess(ResponseCommonModel model) {
                                EventPoster.postRefreshBackList();
                                EventPoster.postRefreshBackDetail();

                                showToastMessage(model.message);
                                closeFragment();
                            }
                        });
                break;
            default:
                super.onRequestSucceed(httpType, msg);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request codes owned by the picture picker are forwarded; all others are dropped
        // here.
        if (pdl.getChosePictureUtil().isRequestCode(requestCode)) {
            pdl.getChosePictureUtil().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    @OnClick(R.id.tv_confirm_button)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm_button:
                // An empty reason stops the submission and shows a toast instead.
                if (StringUtils.isEmpty(et_refuse_reason.getText().toString())) {
                    showToastMessage("拒绝说明不能为空");
                } else {
                    submitRefuse();
                }
                break;
            default:
                AppUtils.getViewState(view);
                StringUtils.getPosition(view);
                AppUtils.getTagExtra(view, Object.class);
                // Any view other than the confirm button goes to the base handler.
                super.onClick(view);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        this.layoutId = R.layout.fragment_back_dismiss;
        // The id comes from the hosting activity's intent, not from fragment arguments.
        backId = getActivity().getIntent().getStringExtra(ParamKey.KEY_ID.getKeyName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        View view = super.onCreateView(inflater, container, savedInstance);
        // Called after the view is bound, because pdl is null before that.
        pdl.setImages(this);
        return view;
    }
}
