package app.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.android.yzkj.business.R;
import com.quatevex.common.View.LoadingDialog;
import com.quatevex.yishopseller.constant.ViewType;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.resource.common.http.HttpRequest;
import app.resource.common.util.StringUtils;
import app.resource.event.EventMessage;
import lib.common.core.fragment.CommonBaseFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Base activity of the common layer: sets the content view from layoutId and binds it, puts the
 * fragment from createFragment into activity_common_fragment_container (with the intent's extras
 * as its arguments), runs the activity's requests on its own queue with a loading dialog,
 * receives EventBus events in onEvent and shows the common confirm dialog.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set by subclasses before super.onCreate; the default layout holds the toolbar and the
     * fragment container.
     */
    protected int layoutId = R.layout.activity_common;

    /**
     * The title shown in the middle of the toolbar; setTitle writes it.
     */
    protected TextView titleView;
    protected TitleBar titleBar;

    protected RequestQueue requestQueue;
    protected LoadingDialog loadingDialog;
    private Map<Integer, HttpRequest> requestMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.activity_common_toolbar);
        titleBar = new TitleBar(toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            titleView = new TextView(this);
            titleView.setTextAppearance(android.R.style.TextAppearance_Material_Widget_ActionBar_Title);
            titleView.setText(getTitle());
            toolbar.addView(titleView, new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }

        requestQueue = NoHttp.newRequestQueue();
        requestMap = new HashMap<>();
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setOnCancelListener((DialogInterface dialog) -> requestQueue.cancelAll());

        EventBus.getDefault().register(this);

        CommonBaseFragment fragment = createFragment();
        if (fragment != null) {
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.activity_common_fragment_container, fragment)
                    .commit();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        requestQueue.stop();
        requestQueue.cancelAll();
        super.onDestroy();
    }

    /**
     * The fragment shown in activity_common_fragment_container; null shows none.
     */
    protected CommonBaseFragment createFragment() {
        return null;
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (titleView != null) {
            titleView.setText(title);
        }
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
            if (!loadingDialog.isShowing() && !isFinishing()) {
                loadingDialog.show();
            }
        } else {
            loadingDialog.dismiss();
        }
    }

    protected void onRequestStarted(int what) {
    }

    protected void onRequestSucceeded(int what, String response) {
    }

    protected void onRequestFailed(int what, String response) {
    }

    protected void onRequestFinished(int what) {
    }

    private final OnResponseListener<String> responseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {
            updateProgress();
            onRequestStarted(what);
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            onRequestSucceeded(what, response.get());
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
            onRequestFinished(what);
        }
    };

    @Override
    public void onClick(View v) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
    }

    protected void showConfirmDialog(int message) {
        showConfirmDialog(message, null, -1);
    }

    /**
     * Asks with the message (a string resource). The confirm button
     * (R.id.dialog_common_confirm_confirmButton), tagged with viewType and position, is handed to
     * onClick.
     */
    protected void showConfirmDialog(int message, ViewType viewType, int position) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_common_confirm);
        ((TextView) dialog.findViewById(R.id.dialog_common_confirm_message)).setText(message);
        View confirmButton = dialog.findViewById(R.id.dialog_common_confirm_confirmButton);
        if (viewType != null) {
            StringUtils.setViewStateIndex(confirmButton, viewType.ordinal());
            StringUtils.setViewPosition(confirmButton, position);
        }
        confirmButton.setOnClickListener((View v) -> {
            dialog.dismiss();
            onClick(v);
        });
        dialog.findViewById(R.id.dialog_common_confirm_cancelButton).setOnClickListener((View v) -> dialog.dismiss());
        dialog.show();
    }

    /**
     * The toolbar's title area.
     */
    public class TitleBar {
        private final Toolbar toolbar;

        TitleBar(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        /**
         * Empties the title.
         */
        public void clear() {
            setTitle("");
        }

        /**
         * Makes the toolbar visible.
         */
        public void show() {
            toolbar.setVisibility(View.VISIBLE);
        }

        /**
         * Hides the toolbar.
         */
        public void hide() {
            toolbar.setVisibility(View.GONE);
        }
    }
}
