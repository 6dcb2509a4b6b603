package com.quatevex.yishopseller.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.android.yzkj.business.R;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.yishopseller.Adapter.VideoAdapter;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.Navigator;
import com.quatevex.yishopseller.ViewModel.VideoModel;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.RequestCode;
import com.quatevex.yishopseller.constant.ViewType;

import app.resource.common.util.StringUtils;

import java.io.File;

/**
 * 发布视频 (opened from the home grid). The button opens TranscribeVideoFragment, and the recorded
 * file it returns as KEY_VIDEO_PATH is added to the list. Each row can be played or deleted.
 */
public class PublishVideoFragment extends BaseFragment {
    @BindView(R.id.commonRecyclerView)
    CommonRecyclerView mRecyclerView;
    @BindView(R.id.button)
    Button recordButton;

    private VideoAdapter videoAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.layout_rc_with_button;
        videoAdapter = new VideoAdapter();
        videoAdapter.clickListener = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(videoAdapter);
        recordButton.setText("录制视频");
        recordButton.setOnClickListener(this);
        AppUtils.setViewState(recordButton, ViewType.VIEW_TYPE_CONFIRM);
        return view;
    }

    @Override
    public void onClick(View view) {
        ViewType viewType = AppUtils.getViewState(view);
        int position = StringUtils.getPosition(view);
        switch (viewType) {
            case VIEW_TYPE_CONFIRM:
                openRecorder();
                break;
            case VIEW_TYPE_PLAY_VIDEO:
                playVideo(position);
                break;
            case VIEW_TYPE_DELETE:
                deleteVideo(position);
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    /**
     * 录制视频
     */
    private void openRecorder() {
        Bundle bundle = new Bundle();
        bundle.putString(ParamKey.KEY_TITLE.getKeyName(), "录制视频");
        Navigator.startShellFragmentForResult(this, TranscribeVideoFragment.class, bundle, RequestCode.REQUEST_CODE_TRANSCRIBE_VIDEO.getIndex());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RequestCode.REQUEST_CODE_TRANSCRIBE_VIDEO.getIndex() && resultCode == Activity.RESULT_OK && data != null) {
            String path = data.getStringExtra(ParamKey.KEY_VIDEO_PATH.getKeyName());
            VideoModel videoModel = new VideoModel();
            videoModel.path = path;
            // The row image is the recorded file itself, from which the image loader takes a frame.
            videoModel.image_url = path;
            videoAdapter.videoList.add(videoModel);
            videoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 播放视频
     */
    private void playVideo(int position) {
        if (AppUtils.isIndexOutOfBounds(position, videoAdapter.videoList)) {
            return;
        }
        File file = new File(videoAdapter.videoList.get(position).path);
        // Shared through the app's FileProvider, the same authority ImagePicker uses.
        Uri uri = FileProvider.getUriForFile(getContext(), getContext().getApplicationContext().getPackageName() + ".fileProvider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "video/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        StringUtils.startActivity(getContext(), intent);
    }

    /**
     * 删除视频
     */
    private void deleteVideo(int position) {
        if (AppUtils.isIndexOutOfBounds(position, videoAdapter.videoList)) {
            return;
        }
        videoAdapter.videoList.remove(position);
        videoAdapter.notifyDataSetChanged();
    }
}
