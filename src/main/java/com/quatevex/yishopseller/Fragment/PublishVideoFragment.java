/*
 * VideoAdapter.videoList holds the shop's video list, and every action reads and changes that one
 * list. Opening the view requests the list from the server and replaces the adapter's contents. A
 * recorded or chosen video arrives in onActivityResult and is uploaded, and the server's record of
 * it is appended. Deleting removes a row only locally. Clicks from the add button and from the
 * adapter rows all come to onClick, which picks the action from the view's state and row position.
 * Saving posts the ids of the rows that remain, and a successful publish closes the page.
 */
package com.quatevex.yishopseller.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.android.yzkj.business.R;
import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.yishopseller.Adapter.VideoAdapter;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.Dialog.BottomOptionDialog;
import com.quatevex.yishopseller.ResponseModel.VideoList.ResponseVideoModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.ModelParser;
import com.quatevex.yishopseller.Util.Navigator;
import com.quatevex.yishopseller.ViewModel.UploadVideoModel;
import com.quatevex.yishopseller.ViewModel.VideoModel;
import com.quatevex.yishopseller.constant.ApiUrl;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.RequestCode;
import com.quatevex.yishopseller.constant.ViewType;
import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.RequestMethod;

import app.resource.common.http.HttpRequest;
import app.resource.common.util.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布视频 (opened from the home grid). The shop's videos are listed; the button adds one, recorded in
 * TranscribeVideoFragment or chosen from the phone, which is uploaded and joins the list. Each row
 * can be played or deleted, and 保存 publishes the list.
 */
public class PublishVideoFragment extends BaseFragment {
    @BindView(R.id.commonRecyclerView)
    CommonRecyclerView mRecyclerView;
    @BindView(R.id.button)
    Button recordButton;

    /**
     * Created in onCreate, before any view, so it outlives view recreation. Its clickListener
     * routes row taps to this fragment.
     */
    private VideoAdapter videoAdapter;
    /**
     * Made on first use and reused on every later tap.
     */
    private BottomOptionDialog addDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.layout_rc_with_button;
        videoAdapter = new VideoAdapter();
        // Rows report their clicks through onClick below, using the view state and position they
        // carry.
        videoAdapter.clickListener = this;
        // Without this call onCreateOptionsMenu is not invoked and the save item never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(videoAdapter);
        recordButton.setText("添加视频");
        recordButton.setOnClickListener(this);
        // Marks the button with VIEW_TYPE_ADD, so onClick treats a tap on it as the add action.
        AppUtils.setViewState(recordButton, ViewType.VIEW_TYPE_ADD);
        // Each new view requests the list again, and the reply replaces what the adapter holds.
        requestVideoList();
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_save, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_save) {
            publishVideos();
        }
        // The save item is handled here and still passed on to the base class.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        ViewType viewType = AppUtils.getViewState(view);
        // The position comes from the clicked view. playVideo and deleteVideo check it against the
        // list before use.
        int position = StringUtils.getPosition(view);
        switch (viewType) {
            case VIEW_TYPE_ADD:
                showAddDialog();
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
     * 添加视频：录制或从手机选择
     */
    private void showAddDialog() {
        if (AppUtils.isEmptyObject(addDialog)) {
            List<String> items = new ArrayList<>();
            items.add("录制视频");
            items.add("本地视频");
            addDialog = new BottomOptionDialog(getContext());
            addDialog.setValues(items);
            addDialog.setListener(index -> {
                // Index 0 is the first item, 录制视频. Every other index picks a local video.
                if (index == 0) {
                    openRecorder();
                } else {
                    chooseVideo();
                }
            });
        }
        addDialog.show();
    }

    /**
     * 录制视频
     */
    private void openRecorder() {
        Bundle bundle = new Bundle();
        bundle.putString(ParamKey.KEY_TITLE.getKeyName(), "录制视频");
        // The recorder's result comes back under REQUEST_CODE_TRANSCRIBE_VIDEO, with the file path
        // under KEY_VIDEO_PATH.
        Navigator.startShellFragmentForResult(this, TranscribeVideoFragment.class, bundle, RequestCode.REQUEST_CODE_TRANSCRIBE_VIDEO.getIndex());
    }

    /**
     * 选择视频
     */
    private void chooseVideo() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("video/*");
        // ACTION_GET_CONTENT with CATEGORY_OPENABLE asks for content that can be opened as a
        // stream, which copyChosenVideo relies on.
        startActivityForResult(intent, RequestCode.REQUEST_CODE_CHOOSE_VIDEO.getIndex());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and recordings are ignored, so nothing is uploaded.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == RequestCode.REQUEST_CODE_TRANSCRIBE_VIDEO.getIndex()) {
            uploadVideo(new File(data.getStringExtra(ParamKey.KEY_VIDEO_PATH.getKeyName())));
        } else if (requestCode == RequestCode.REQUEST_CODE_CHOOSE_VIDEO.getIndex()) {
            // A content Uri cannot be sent as a file, so it is copied first. A failed copy gives
            // null and no upload.
            File video = copyChosenVideo(data.getData());
            if (video != null) {
                uploadVideo(video);
            }
        }
    }

    /**
     * The chosen video is copied into the app's cache, so it can be sent as a file.
     */
    private File copyChosenVideo(Uri uri) {
        // The millisecond time in the name keeps successive copies from overwriting each other.
        File file = new File(getContext().getCacheDir(), "video_" + System.currentTimeMillis() + ".mp4");
        try (InputStream in = getContext().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // Copies in 8192-byte chunks and writes only the count bytes of each read, so the
            // last, shorter chunk is not padded.
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Removes a partly written copy so it does not remain in the cache.
            file.delete();
            return null;
        }
        return file;
    }

    private void requestVideoList() {
        HttpRequest request = new HttpRequest(ApiUrl.SELLER_API_GET_VIDEO, HttpType.HTTP_SELLER_API_GET_VIDEO.getIndex());
        addRequest(request);
    }

    /**
     * 上传视频
     */
    private void uploadVideo(File file) {
        // The HTTP_UPLOAD_VIDEO index leads the reply to the upload branch of onRequestSucceed.
        HttpRequest request = new HttpRequest(ApiUrl.UPLOAD_VIDEO, HttpType.HTTP_UPLOAD_VIDEO.getIndex(), RequestMethod.POST);
        // The file is posted under the field name load_video.
        request.add("load_video", new FileBinary(file));
        addRequest(request);
    }

    /**
     * 发布视频：the ids of the listed videos, in their order
     */
    private void publishVideos() {
        List<String> ids = new ArrayList<>();
        // Row order decides the order of the ids: rows with ids 12 and 5 give video_ids "12,5".
        for (VideoModel videoModel : videoAdapter.videoList) {
            ids.add(videoModel.id);
        }
        HttpRequest request = new HttpRequest(ApiUrl.PUBLISH_VIDEO, HttpType.HTTP_PUBLISH_VIDEO.getIndex(), RequestMethod.POST);
        request.add("video_ids", StringUtils.join(ids, ","));
        addRequest(request);
    }

    @Override
    protected void onRequestSucceed(int what, String response) {
        switch (HttpType.fromOrdinal(what)) {
            case HTTP_SELLER_API_GET_VIDEO:
                ResponseVideoModel videoModel = ModelParser.parse(response, ResponseVideoModel.class);
                if (videoModel.code == 0) {
                    // Cleared first, so loading again does not duplicate rows.
                    videoAdapter.videoList.clear();
                    videoAdapter.videoList.addAll(videoModel.data.list);
                    videoAdapter.notifyDataSetChanged();
                } else {
                    showToastMessage(videoModel.message);
                }
                break;
            case HTTP_UPLOAD_VIDEO:
                UploadVideoModel uploadVideoModel = ModelParser.parse(response, UploadVideoModel.class);
                if (uploadVideoModel.code == 0) {
                    // The uploaded video joins the end of the list, but it is only published when
                    // 保存 is tapped.
                    videoAdapter.videoList.add(uploadVideoModel.data);
                    videoAdapter.notifyDataSetChanged();
                } else {
                    showToastMessage(uploadVideoModel.message);
                }
                break;
            case HTTP_PUBLISH_VIDEO:
                ResponseCommonModel responseCommonModel = ModelParser.parse(response, ResponseCommonModel.class);
                // The message is shown on success and failure alike. Only a zero code closes the
                // page.
                showToastMessage(responseCommonModel.message);
                if (responseCommonModel.code == 0) {
                    closeFragment();
                }
                break;
            default:
                super.onRequestSucceed(what, response);
                break;
        }
    }

    /**
     * 播放视频
     */
    private void playVideo(int position) {
        // Guards against a stale position, for example one from a row that was just removed.
        if (AppUtils.isIndexOutOfBounds(position, videoAdapter.videoList)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(videoAdapter.videoList.get(position).url), "video/*");
        // Asks for an app that handles video to open the url, through StringUtils.startActivity.
        StringUtils.startActivity(getContext(), intent);
    }

    /**
     * 删除视频
     */
    private void deleteVideo(int position) {
        if (AppUtils.isIndexOutOfBounds(position, videoAdapter.videoList)) {
            return;
        }
        // Removed only from the local list. The server learns of it only through the next publish,
        // which leaves its id out.
        videoAdapter.videoList.remove(position);
        videoAdapter.notifyDataSetChanged();
    }
}
