/*
 * Prepares a seller's live broadcast. When the view is created it asks for camera, audio and
 * storage permissions, starts a Tencent camera preview in the capture view and fetches the current
 * live from the index endpoint. showLiveInfo turns a LiveModel, or null, into button states and
 * records the activity id. The list picker, the push screen launch and the open and close status
 * requests all read that id. Begin posts the open status and launches LivePushActivity. Close
 * shows a confirmation dialog, onOrderAction posts the close status, and a successful close reply
 * closes the fragment.
 */
package com.quatevex.yishopseller.Fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Activity.LivePushActivity;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.api2.ResponseDispatcher;
import com.quatevex.yishopseller.constant.ApiUrl;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.ResponseModel.Live.LiveIndexModel;
import com.quatevex.yishopseller.ResponseModel.Live.LiveModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.ModelParser;
import com.quatevex.yishopseller.Util.Navigator;
import com.quatevex.yishopseller.View.widget.BeautySettingPannel;
import com.permissionx.guolindev.PermissionX;
import app.resource.common.http.HttpRequest;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.yanzhenjie.nohttp.RequestMethod;

import java.util.List;

public class LivePrepareFragment extends BaseFragment {

    @BindView(R.id.textViewActivityList)
    View textViewActivityList;
    @BindView(R.id.textViewBeginLive)
    View textViewBeginLive;
    @BindView(R.id.fragment_liveImageView)
    ImageView fragment_liveImageView;
    @BindView(R.id.textViewLiveTitle)
    TextView textViewLiveTitle;
    @BindView(R.id.textViewContinueLive)
    View textViewContinueLive;
    @BindView(R.id.textViewCloseLive)
    View textViewCloseLive;

    @BindView(R.id.linearLayoutEmpty)
    View linearLayoutEmpty;
    @BindView(R.id.linearLayoutFullView)
    View linearLayoutFullView;


    @BindView(R.id.layoutFaceBeauty)
    BeautySettingPannel mBeautyPannelView;

    @BindView(R.id.video_view)
    TXCloudVideoView mCaptureView;

    /**
     * Set only by showLiveInfo from a live with a non-empty id. Showing a null live later does not
     * clear it, so the list, push and status requests keep using the last one.
     */
    private String activityId;
    private TXLivePusher livePusher;
    private TXLivePushConfig pushConfig;

    /**
     * Guards pausing and resuming the pusher and background music in onStop and onResume;
     * stopLivePusher clears it.
     */
    private boolean pushing;
    /**
     * Last live shown with a non-empty id, or null after an empty one. updateContentVisibility
     * redraws from it, and the begin click marks it as live.
     */
    LiveModel liveModel;

    /**
     * Requested together through PermissionX; a refusal only produces a toast in
     * onPermissionResult.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO};

    boolean frontCamera = true;             // 默认打开前置摄像头

    /**
     * The empty layout is hidden in both cases. Showing content re-runs showLiveInfo with the
     * stored model, which shows the empty layout again if that model is null.
     */
    private void updateContentVisibility(boolean isShowContent) {
        linearLayoutFullView.setVisibility(isShowContent ? View.VISIBLE : View.GONE);
        linearLayoutEmpty.setVisibility(View.GONE);
        if (isShowContent) {
            showLiveInfo(this.liveModel);
        }
    }

    /**
     * Opening sends status "0" and closing sends "1" to the same endpoint. The HttpType index
     * tells onRequestSucceed which reply arrived. The id comes from the last shown live with a
     * non-empty id and is null until one has been shown.
     */
    private void requestLiveStatus(boolean isOpen) {
        HttpRequest request;
        if (isOpen) {
            request = new HttpRequest(ApiUrl.LIVE_STATUS, HttpType.HTTP_LIVE_OPEN.getIndex(), RequestMethod.POST);
            request.add("status", "0");
        } else {
            request = new HttpRequest(ApiUrl.LIVE_STATUS, HttpType.HTTP_LIVE_CLOSE.getIndex(), RequestMethod.POST);
            request.add("status", "1");
        }
        request.add("id", activityId);
        request.showLoading = false;
        addRequest(request);
    }

    /**
     * 请求运行时权限
     */
    private void requestPermissions() {
        PermissionX.init(this)
                .permissions(PERMISSIONS)
                .request(this::onPermissionResult);
    }

    /**
     * Only warns; initPusher goes on to start the preview without waiting for this callback.
     */
    private void onPermissionResult(boolean isSucceed, List permissions, List deniedPermissions) {
        if (!isSucceed) {
            showToastMessage("缺少基本的权限,某些功能可能无法正常使用!");
        }
    }

    /**
     * The picked live comes back through onActivityResult under request code 10001 as a
     * serializable "LiveInfo" extra.
     */
    private void openLiveList() {
        Bundle bundle = new Bundle();
        bundle.putString("activity_id", activityId);
        bundle.putString(ParamKey.KEY_TITLE.getKeyName(), "直播列表");
        Navigator.startShellFragmentForResult(this, LiveListFragment.class, bundle, 10001);
    }

    /**
     * Passes the current lens choice so the push screen opens with the same camera. A RESULT_OK
     * return under code 10002 triggers refreshLiveInfo.
     */
    private void startLivePush() {
        Bundle bundle = new Bundle();
        bundle.putString("activity_id", activityId);
        bundle.putBoolean("isFrontCamera", frontCamera);
        openActivityForResultWithExtras(LivePushActivity.class, 10002, bundle);
    }

    private void refreshLiveInfo() {
        HttpRequest request = new HttpRequest(ApiUrl.LIVE_INDEX, HttpType.HTTP_REFRESH.getIndex());
        request.showLoading = true;
        addRequest(request);
    }

    /**
     * The first check needs code 0 and a non-empty live, and otherwise shows the empty state. The
     * dispatcher callback then renders again from the same parsed response, and its onError branch
     * leaves the empty state showing.
     */
    private void handleRefreshResponse(String rsp) {
        LiveIndexModel response = ModelParser.parse(rsp, LiveIndexModel.class);
        if (response.code == 0 && !AppUtils.isEmptyObject(response.data.live)) {
            showLiveInfo(response.data.live);
        } else {
            showLiveInfo(null);
        }
        ResponseDispatcher.parse(rsp, LiveIndexModel.class, new ResponseDispatcher.ResultCallback<LiveIndexModel>() {
            @Override
            public void onError(String message) {
                super.onError(message);
                showLiveInfo(null);
            }

            @Override
            public void onSuccess(LiveIndexModel model) {
                if (!AppUtils.isEmptyObject(response.data.live)) {
                    showLiveInfo(response.data.live);
                } else {
                    showLiveInfo(null);
                }
            }
        });
    }

    /**
     * The flag is cleared first, then background music, preview and screen capture are stopped and
     * the listener is detached before stopPusher. livePusher must already exist, which initPusher
     * ensures from onCreateView.
     */
    private void stopLivePusher() {
        pushing = false;
        livePusher.stopBGM();
        livePusher.stopCameraPreview(true);
        livePusher.stopScreenCapture();
        livePusher.setPushListener(null);
        livePusher.stopPusher();
        mCaptureView.setVisibility(View.GONE);
        if (pushConfig != null)
            pushConfig.setPauseImg(null);
    }

    /**
     * Needs the bound mCaptureView and mBeautyPannelView, so it runs from onCreateView after the
     * base view is returned.
     */
    void initPusher() {
        requestPermissions();

        livePusher = new TXLivePusher(getActivity());
        pushConfig = new TXLivePushConfig();
        pushConfig.setTouchFocus(false);        // 触摸聚焦

        pushConfig.setVideoEncodeGop(5);

        // The touch-focus and GOP settings are made on the config before setConfig, then the
        // preview starts in the capture view.
        livePusher.setConfig(pushConfig);
        livePusher.startCameraPreview(mCaptureView);
        // The beauty panel adjusts this same pusher instance.
        mBeautyPannelView.setLivePusher(livePusher);
    }

    /**
     * Returns true only when a visible panel was closed, which also restores the content;
     * otherwise nothing changes and it returns false.
     */
    public boolean hideBeautyPanel() {
        if (mBeautyPannelView.getVisibility() == View.VISIBLE) {
            mBeautyPannelView.setVisibility(View.GONE);
            updateContentVisibility(true);
            return true;
        }
        return false;
    }

    /**
     * Begin is disabled first and enabled only for a live with a non-empty id. Example: id "7"
     * with status "1" shows continue and close and hides begin and the list link. Any other status
     * shows begin and the list link.
     */
    void showLiveInfo(LiveModel liveModel) {
        fragment_liveImageView.setVisibility(View.VISIBLE);
        textViewLiveTitle.setVisibility(View.VISIBLE);
        linearLayoutEmpty.setVisibility(View.GONE);
        textViewBeginLive.setEnabled(false);
        if (liveModel != null && !TextUtils.isEmpty(liveModel.id)) {
            this.liveModel = liveModel;
            textViewActivityList.setVisibility(View.VISIBLE);
            activityId = liveModel.id;
            textViewBeginLive.setEnabled(true);
            AppUtils.loadImage(getContext(), AppUtils.toAbsoluteUrl(liveModel.live_img), fragment_liveImageView);
            textViewLiveTitle.setText(liveModel.live_name);
            if ("1".equals(liveModel.status)) {
                textViewActivityList.setVisibility(View.GONE);
                textViewContinueLive.setVisibility(View.VISIBLE);
                textViewCloseLive.setVisibility(View.VISIBLE);
                textViewBeginLive.setVisibility(View.GONE);
            } else {
                textViewActivityList.setVisibility(View.VISIBLE);
                textViewContinueLive.setVisibility(View.GONE);
                textViewCloseLive.setVisibility(View.GONE);
                textViewBeginLive.setVisibility(View.VISIBLE);
            }
        } else {
            // Begin stays visible but disabled, and the list link stays shown so a live can still
            // be picked.
            this.liveModel = null;
            fragment_liveImageView.setVisibility(View.GONE);
            textViewLiveTitle.setVisibility(View.GONE);
            linearLayoutEmpty.setVisibility(View.VISIBLE);

            textViewActivityList.setVisibility(View.VISIBLE);
            textViewContinueLive.setVisibility(View.GONE);
            textViewCloseLive.setVisibility(View.GONE);
            textViewBeginLive.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onRequestSucceed(int type, String rsp) {
        // Maps back the index given to the HttpRequest when it was created.
        HttpType httpType = HttpType.fromOrdinal(type);
        switch (httpType) {
            case HTTP_REFRESH:
                handleRefreshResponse(rsp);
                break;
            case HTTP_LIVE_CLOSE:
                showToastMessage("直播已关闭");
                closeFragment();
                break;
            // The open reply needs no handling, because the begin click has already launched the
            // push screen.
            case HTTP_LIVE_OPEN:
                break;
            default:
                super.onRequestSucceed(type, rsp);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // live list picked
            case 10001:
                // Only RESULT_OK carries the picked live; a cancelled pick keeps the current one.
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    LiveModel liveModel = (LiveModel) bundle.getSerializable("LiveInfo");
                    showLiveInfo(liveModel);
                }
                break;
            // returned from live push
            case 10002:
                if (resultCode == Activity.RESULT_OK)
                    refreshLiveInfo();
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;

        }
    }

    /**
     * The close button opens the confirm dialog with VIEW_TYPE_CANCEL's index, and only that view
     * type posts the close status here.
     */
    @Override
    public void onOrderAction(int viewType, int homePosition, int groupPosition) {
        if (ViewType.fromOrdinal(viewType) == ViewType.VIEW_TYPE_CANCEL) {
            requestLiveStatus(false);
        }
    }

    @Override
    @OnClick({
            R.id.textViewActivityList,
            R.id.textViewBeginLive,
            R.id.textViewContinueLive,
            R.id.textViewCloseLive,
            R.id.imageViewCameraSwitch,
            R.id.imageViewClose,
            R.id.linearLayoutBeauty
    })
    public void onClick(View view) {
        // Rapid repeat taps are dropped before any branch and before the base class handling at
        // the end.
        if (AppUtils.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.textViewActivityList:
                openLiveList();
                break;
            case R.id.textViewBeginLive:
                // Open is posted without waiting for its reply. The local model is marked live so
                // a later content refresh shows continue and close.
                requestLiveStatus(true);
                startLivePush();
                if (liveModel != null)
                    liveModel.status = "1";
                break;
            case R.id.textViewContinueLive:
                startLivePush();
                break;
            case R.id.textViewCloseLive:
                showConfirmDialog(R.string.confirmCloseLive, ViewType.VIEW_TYPE_CANCEL.getIndex());
                break;
            case R.id.imageViewCameraSwitch:
                // The flag is flipped together with the pusher so onResume and startLivePush
                // reapply the same lens.
                frontCamera = !frontCamera;
                livePusher.switchCamera();
                break;
            case R.id.imageViewClose:
                closeFragment();
                break;
            case R.id.linearLayoutBeauty:
                // Content is hidden whichever way the panel toggles; hideBeautyPanel or a tap on
                // the root view brings it back.
                mBeautyPannelView.setVisibility(mBeautyPannelView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                updateContentVisibility(false);
                break;
            // Reached by the root view click set in onCreateView: it closes the beauty panel and
            // restores the content.
            default:
                mBeautyPannelView.setVisibility(View.GONE);
                updateContentVisibility(true);
                break;
        }
        super.onClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned in onCreate so the layout id is set before onCreateView runs.
        layoutId = R.layout.fragment_live_prepare;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bound fields are used right after super returns, so the base call must already have
        // bound them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Only the top padding changes, to the status bar height, so the content clears the status
        // bar.
        linearLayoutFullView.setPadding(
                linearLayoutFullView.getPaddingLeft(),
                AppUtils.getStatusBarHeight(getActivity()),
                linearLayoutFullView.getPaddingRight(),
                linearLayoutFullView.getPaddingBottom());
        view.setOnClickListener(this);
        // The pusher is created before the live is fetched so the preview is running while info
        // loads.
        initPusher();
        refreshLiveInfo();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super, and the capture view is destroyed only if the binding still holds it.
        stopLivePusher();
        if (null != mCaptureView) {
            mCaptureView.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != livePusher) {
            // onResume restarts the preview.
            livePusher.stopCameraPreview(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The lens choice is written into pushConfig before the preview restarts, so a switch made
        // before pausing carries over.
        if (null != mCaptureView) {
            mCaptureView.onResume();
            // resume 需要把 frontCamera 的设置再带上
            pushConfig.setFrontCamera(frontCamera);
            livePusher.startCameraPreview(mCaptureView);
        }

        if (pushing && null != livePusher) {
            livePusher.resumePusher();
            livePusher.resumeBGM();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Mirrors onResume: the capture view is paused, and the pusher and music pause only when
        // the pushing flag is set.
        if (null != mCaptureView) {
            mCaptureView.onPause();
        }
        if (pushing && null != livePusher) {
            livePusher.pausePusher();
            livePusher.pauseBGM();
        }
    }
}
