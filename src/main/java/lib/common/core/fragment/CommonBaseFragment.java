package lib.common.core.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.android.yzkj.business.R;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.common.View.LoadingDialog;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.resource.common.http.HttpRequest;
import app.resource.event.EventMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * Base fragment of the common layer: inflates layoutId and binds it, runs the fragment's requests
 * on its own queue with a loading dialog, receives EventBus events in onEvent and shows the common
 * confirm dialog.
 */
public class CommonBaseFragment extends Fragment implements View.OnClickListener, CommonRecyclerView.OnEmptyViewClickListener {

    /**
     * Set by subclasses in onCreate, after super.onCreate, so it is in place before onCreateView.
     */
    protected int layoutId;

    protected RequestQueue requestQueue;
    protected LoadingDialog loadingDialog;
    private Map<Integer, HttpRequest> requestMap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestQueue = NoHttp.newRequestQueue();
        requestMap = new HashMap<>();
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setOnCancelListener((DialogInterface dialog) -> requestQueue.cancelAll());
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        requestQueue.stop();
        requestQueue.cancelAll();
        super.onDestroy();
    }

    public void addRequest(HttpRequest request) {
        addOrReplaceRequest(request, responseListener);
    }

    /**
     * A repeat of a request still queued cancels and replaces it.
     */
    public void addOrReplaceRequest(HttpRequest request, OnResponseListener<String> responseListener) {
        for (HttpRequest existRequest : requestMap.values()) {
            if (existRequest.isRepeatOf(request)) {
                existRequest.cancel();
                requestMap.remove(existRequest.getSign());
                break;
            }
        }
        requestMap.put(request.getSign(), request);
        requestQueue.add(request.getSign(), request, responseListener);
    }

    /**
     * The loading dialog shows while any queued request has showLoading.
     */
    protected void updateProgress() {
        boolean showDialog = false;
        for (HttpRequest request : requestMap.values()) {
            if (request.showLoading) {
                showDialog = true;
                break;
            }
        }
        if (showDialog) {
            if (!loadingDialog.isShowing() && !getActivity().isFinishing()) {
                loadingDialog.show();
            }
        } else {
            loadingDialog.dismiss();
        }
    }

    protected void onRequestStart(int what) {
    }

    protected void onRequestSucceed(int what, String response) {
    }

    protected void onRequestFailed(int what, String response) {
    }

    protected void onRequestFinish(int what) {
    }

    private final OnResponseListener<String> responseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {
            updateProgress();
            onRequestStart(what);
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            onRequestSucceed(what, response.get());
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            onRequestFailed(what, response.get());
        }

        @Override
        public void onFinish(int what) {
            // Leaves the map before updateProgress, so it no longer keeps the dialog up.
            requestMap.remove(what);
            updateProgress();
            onRequestFinish(what);
        }
    };

    protected void startLoading() {
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    protected void stopLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
    }

    public void closeFragment() {
        getActivity().finish();
    }

    public void setResult(int resultCode) {
        getActivity().setResult(resultCode);
    }

    public void setResult(int resultCode, Intent data) {
        getActivity().setResult(resultCode, data);
    }

    /**
     * Hook for loading on first display; nothing here calls it.
     */
    public void lazyLoad() {
    }

    /**
     * The empty or error view of a CommonRecyclerView was clicked.
     */
    @Override
    public void onReload() {
    }

    /**
     * The button of a CommonRecyclerView's empty view was clicked.
     */
    @Override
    public void onEmptyButtonClick() {
    }

    protected void showConfirmDialog(int message) {
        showConfirmDialog(message, -1, -1);
    }

    protected void showConfirmDialog(int message, int viewType) {
        showConfirmDialog(message, viewType, -1);
    }

    /**
     * Asks with the message (a string resource); confirming calls onOrderAction with viewType and
     * position.
     */
    protected void showConfirmDialog(int message, final int viewType, final int position) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_common_confirm);
        ((TextView) dialog.findViewById(R.id.dialog_common_confirm_message)).setText(message);
        dialog.findViewById(R.id.dialog_common_confirm_confirmButton).setOnClickListener((View v) -> {
            dialog.dismiss();
            onOrderAction(viewType, position, -1);
        });
        dialog.findViewById(R.id.dialog_common_confirm_cancelButton).setOnClickListener((View v) -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Called when the confirm dialog is confirmed, with the view type and position it was shown
     * with (-1 when not given).
     */
    public void onOrderAction(int viewType, int position, int extra) {
    }
}
