package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.yzkj.business.R;
import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.View.CommonEditText;
import com.quatevex.yishopseller.api2.ResponseDispatcher;
import com.quatevex.yishopseller.button.EventPoster;
import com.quatevex.yishopseller.constant.ApiUrl;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.constant.ParamKey;
import app.resource.common.http.HttpRequest;
import app.resource.common.util.StringUtils;
import com.yanzhenjie.nohttp.RequestMethod;

/**
 * Confirms receipt of returned goods, with an optional public message.
 */
public class BackReceiveGoodsFragment extends BaseFragment {

    @BindView(R.id.tv_confirm_button)
    TextView tv_submit;

    @BindView(R.id.et_message)
    CommonEditText et_message;

    //退款/退货申请ID
    private String backId;

    /**
     * 提交 收货
     */
    private void submitReceive() {
        // Uses the same HTTP type as the refuse page, so the reply goes through the same
        // onRequestSucceed branch.
        HttpRequest request = new HttpRequest(ApiUrl.BACK_RECEIVE_GOODS, HttpType.HTTP_EDIT_ORDER.getIndex(), RequestMethod.POST);
        request.add("id", backId);
        // The type is fixed to "shipped" for every request from this page.
        request.add("type", "shipped");

        // The message is optional and is sent only when it is not empty.
        if (!StringUtils.isEmpty(et_message.getText().toString())) {
            request.add("reason", et_message.getText().toString());
        }
        request.setFlag(true);
        addRequest(request);
    }

    @Override
    protected void onRequestSucceed(int httpType, String msg) {
        // On success the list and detail pages are told to refresh, the message is shown and the
        // page closes.
        if (HttpType.fromOrdinal(httpType) == HttpType.HTTP_EDIT_ORDER) {
            ResponseDispatcher.parse(msg, ResponseCommonModel.class, new ResponseDispatcher.ResultCallback<ResponseCommonModel>() {
                @Override
                public void onSuccess(ResponseCommonModel model) {
                    EventPoster.postRefreshBackList();
                    EventPoster.postRefreshBackDetail();

                    showToastMessage(model.message);
                    closeFragment();
                }
            });
        } else {
            super.onRequestSucceed(httpType, msg);
        }
    }

    @Override
    @OnClick(R.id.tv_confirm_button)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm_button:
                // There is no input check: the message may be empty.
                submitReceive();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        this.layoutId = R.layout.fragment_back_receive_goods;
        // The id comes from the hosting activity's intent.
        backId = getActivity().getIntent().getStringExtra(ParamKey.KEY_ID.getKeyName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        View view = super.onCreateView(inflater, container, savedInstance);

        // The hint and button text are set in code, after binding, for this page's use of the
        // layout.
        et_message.setHint("请输入留言内容，该留言为公开信息，买家和平台方均可见");
        tv_submit.setText("确认收货");
        return view;
    }
}
