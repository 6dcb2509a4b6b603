/*
 * Scanner that either looks up a member or hands the scanned code back to its caller, chosen by
 * the screen title. With the member-check title, the code is sent as a member-info request; the
 * response is parsed and, if the member has a shop rank name, the members-info page opens and this
 * screen finishes. With any other title, the code is returned through setResult and the screen
 * finishes.
 */
package com.quatevex.yishopseller.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quatevex.yishopseller.Fragment.MembersInfoFragment;
import com.quatevex.yishopseller.ResponseModel.Members.ModelMembers;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.Navigator;
import com.quatevex.yishopseller.api.OrderRequestFactory;
import com.quatevex.yishopseller.api2.ResponseDispatcher;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.constant.ParamKey;

import app.resource.common.util.StringUtils;

public class ScanCodeEditWayBillActivity extends CaptureActivity {

    @Override
    protected void initData() {
        menuTextView.setVisibility(View.GONE);
        titleTextView.setText(getScanTitle());
    }

    @Override
    public void onScanResult(String code) {        //扫描结果
        // The title string decides the mode, so a caller whose title is "会员验证" gets the lookup
        // instead of the code back.
        if (getScanTitle().equals("会员验证")){
            addRequest(OrderRequestFactory.getInstance().getMemberInfo(code));
        }else  {
            Intent intent = new Intent();
            intent.putExtra(ParamKey.KEY_CODE.getKeyName(),code);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onRequestSucceeded(int type, String result) { //网络请求成功回调
        // Only HTTP_INFO responses are handled. Other request types are ignored.
        switch (HttpType.fromOrdinal(type)) {
            case HTTP_INFO:
                checkMemberAndProceed(result);
                break;

        }

    }

    private void checkMemberAndProceed(String result){
        ResponseDispatcher.parse(result, ModelMembers.class, new ResponseDispatcher.ResultCallback<ModelMembers>() {
            @Override
            public void onError(String message) { showToastMessage(message); }

            @Override
            public void onSuccess(ModelMembers response) {
                // A missing shop rank or an empty rank name means the member does not belong to
                // this shop.
                if (AppUtils.isEmptyObject(response.data.shop_rank) || StringUtils.isEmpty(response.data.shop_rank.rank_name)) {
                    showToastMessage("您不是该店铺的会员");
                } else {
                    openMembersInfo(result);
                }
            }
        });
    }

    /**
     * Receives the whole response body from checkMemberAndProceed and stores it under the code
     * key. finish removes this scanner from the back stack.
     */
    private void openMembersInfo(final String code) {
        Bundle bundle = new Bundle();
        bundle.putString(ParamKey.KEY_CODE.getKeyName(), code);
        bundle.putString(ParamKey.KEY_TITLE.getKeyName(), "会员信息");

        Navigator.startShellActivityWithBundle(this, MembersInfoFragment.class, bundle);
        finish();
    }


}
