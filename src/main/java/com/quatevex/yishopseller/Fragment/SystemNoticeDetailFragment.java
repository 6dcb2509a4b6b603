/*
 * Shows one system message. onCreate reads the article id from the arguments, and onCreateView
 * builds the view through the base class and then requests the message. onRequestSucceed fills the
 * screen from the reply. Only replies tagged HTTP_SYSTEM_MESSAGE are handled here; any other
 * request type is passed to the base class.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import app.resource.common.http.HttpRequest;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.ResponseModel.SystemMessage.Model;
import com.quatevex.yishopseller.Util.ModelParser;
import com.quatevex.yishopseller.button.EventPoster;
import com.quatevex.yishopseller.constant.ApiUrl;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.constant.ParamKey;

import me.zongren.pullablelayout.View.PullableWebView;

public class SystemNoticeDetailFragment extends BaseFragment {
    //系统消息ID
    private String articleId;
    @BindView(R.id.fragment_articlePullableWebView)
    PullableWebView mPullWebView;
    @BindView(R.id.fragment_articleTextview)
    TextView mArticleTitle;


    /**
     * Fetches the message by articleId. The reply is handled in onRequestSucceed under
     * HTTP_SYSTEM_MESSAGE.
     */
    public void requestDetail() {
        HttpRequest request = new HttpRequest(ApiUrl.API_SYSTEM_MESSAGE, HttpType.HTTP_SYSTEM_MESSAGE.getIndex());
        request.add("id", articleId);
        this.addRequest(request);
    }

    @Override
    protected void onRequestFailed(int id, String message) {
        // The request id is the HttpType index the request was created with, so it maps back to
        // the type here.
        HttpType type = HttpType.fromOrdinal(id);

        // Failures of the message request get no handling here; only other types reach the base
        // class.
        if (type != HttpType.HTTP_SYSTEM_MESSAGE) {
            super.onRequestFailed(id, message);
        }
    }

    @Override
    public void onRequestSucceed(int messageId, String responseString) {
        HttpType type = HttpType.fromOrdinal(messageId);

        if (type == HttpType.HTTP_SYSTEM_MESSAGE) {
            Model responseModel = ModelParser.parse(responseString, Model.class);
            String title;
            // Titles over 8 characters are cut for the activity title. A 12-character title
            // becomes its first 8 characters followed by the three-character suffix, while an
            // 8-character title is used whole.
            if (responseModel.data.title.length() > 8) {
                title = responseModel.data.title.substring(0, 8) + "\u002e\u002e\u002e";
            } else {
                title = responseModel.data.title;
            }

            getActivity().setTitle(title);
            // The HTML body is loaded with no base URL, so it is rendered as a standalone string.
            mPullWebView.loadDataWithBaseURL(null, responseModel.data.content, "text/html", "utf-8", null);
            mPullWebView.getSettings().setSupportZoom(true);
            mPullWebView.getSettings().setBuiltInZoomControls(true);
            // Posts the unread-refresh event only after the message has been displayed; the empty
            // string is the event argument.
            EventPoster.postRefreshSystemMessageUnRead("");
        } else {
            super.onRequestSucceed(messageId, responseString);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // layoutId is set before super.onCreate, so it is already in place for anything the base
        // reads during that call.
        this.layoutId = R.layout.fragment_system_message;
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            articleId = getArguments().getString(ParamKey.KEY_ARTICLE_ID.getKeyName());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The request is queued only after the base has built the view and bound the web view that
        // the reply fills.
        requestDetail();

        return view;
    }
}
