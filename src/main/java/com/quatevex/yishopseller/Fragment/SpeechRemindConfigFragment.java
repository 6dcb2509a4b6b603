/*
 * Lets the seller set how order alerts sound: the device music-stream volume, a mute switch, a
 * preview, and how many times the new-order and cancel sounds repeat. When the view is created, it
 * reads the stream's maximum, requests the saved alert settings and listens to the seek bar. The
 * reply sets the sound file names, the repeat label and the dialog's start index, and saves the
 * repeat count locally under "speech_repeat_time". Choosing a count in the dialog changes only the
 * local file names. Confirming posts both names, and the label and saved count then follow the
 * file name the server returns.
 */
package com.quatevex.yishopseller.Fragment;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Activity.SpeechRemindConfigActivity;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.Dialog.PlayFrequencyDialog;
import com.quatevex.yishopseller.ResponseModel.ModelCommon;
import com.quatevex.yishopseller.ResponseModel.VoiceRemind.DataModel;
import com.quatevex.yishopseller.ResponseModel.VoiceRemind.Model;
import com.quatevex.yishopseller.ResponseModel.VoiceRemind.VoiceRemindModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.api2.ResponseDispatcher;
import com.quatevex.yishopseller.constant.ApiUrl;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.constant.ViewType;
import com.yanzhenjie.nohttp.RequestMethod;

import app.resource.common.http.HttpRequest;
import app.resource.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SpeechRemindConfigFragment extends BaseFragment implements SeekBar.OnSeekBarChangeListener {

    @BindView(R.id.fragment_speech_remind_config_toggleButton)
    ToggleButton toggleButton;

    @BindView(R.id.fragment_speech_remind_config_lainRelativeLayout)
    RelativeLayout lainRelativeLayout;

    @BindView(R.id.fragment_speech_remind_config_volumeValueSeekBar)
    SeekBar volumeValueSeekBar;

    @BindView(R.id.fragment_speech_remind_config_volumeRelativeLayout)
    RelativeLayout volumeLayout;

    @BindView(R.id.fragment_speech_remind_config_orderTakingRelativeLayout)
    RelativeLayout orderTakingLayout;


    @BindView(R.id.fragment_speech_remind_config_orderTakingTextView)
    TextView orderTakingTextView;

    private AudioManager audioManager;
    /**
     * Level read from the system in refreshVolumeState; volumeLevel, not this field, follows later
     * changes.
     */
    private int currentVolume;  //当前音频大小
    /**
     * Upper bound of the music stream, read in onCreateView. It serves as the seek bar maximum and
     * as the clamp in increaseVolume.
     */
    private int maxVolume;      //最大音频

    /**
     * Alert sound file names for new and cancelled orders. The names encode the repeat count,
     * which cycleCountOf and getCycleText read back.
     */
    private String createFile;
    private String cancelFile;
    /**
     * Dialog position of the repeat count: 0 for one, 1 for three, 2 for six. It sets the
     * selection only when the dialog is first created.
     */
    private int cycleIndex;

    //加载提醒配置
    private void loadMessageAlert(String json) {
        // The loading dialog shown by fetchMessageAlert is dismissed before parsing, so it closes
        // whatever the body holds.
        loadingDialog.dismiss();
        ResponseDispatcher.parse(json, Model.class, new ResponseDispatcher.ResultCallback<Model>() {
            @Override
            public void onSuccess(Model model) {
                //刷新音量状态
                onMessageAlertLoaded(model);

                //应用所获取的语音提醒文件
                applyMessageAlert(model);
            }
        });
    }

    //根据提醒文件名返回循环次数文本
    private String getCycleText(String id) {
        // Exact file names are compared, so any other name, including a cancel file, is labelled
        // as six repeats.
        if (id.equals("create_one.wav")) {
            return "循环1次";
        }

        if (id.equals("create_three.wav")) {
            return "循环3次";
        }
        return "循环6次";
    }

    //关闭弹窗
    private void dismissDialog() {
        // cycleDialog stays null until showCycleDialog first runs.
        if (!AppUtils.isEmptyObject(cycleDialog)) {
            cycleDialog.dismiss();
        }
    }

    //初始化控制条监听
    private void setupVolumeListener() {
        volumeValueSeekBar.setOnSeekBarChangeListener(this);
    }

    //配置项的加载
    private void fetchMessageAlert() {
        // The request type index lets onRequestSucceed route the reply to loadMessageAlert.
        addRequest(new HttpRequest(ApiUrl.GET_MESSAGE_ALERT, HttpType.HTTP_GET_MESSAGE_ALERT.getIndex()));
        loadingDialog.show();
    }

    //提交配置
    private void postMessageAlert() {
        // Both file names are sent together, so a count chosen in the dialog changes the new-order
        // and cancel sounds as a pair.
        HttpRequest request = new HttpRequest(ApiUrl.SET_MESSAGE_ALERT, HttpType.HTTP_SET_MESSAGE_ALERT.getIndex(), RequestMethod.POST);
        List<DataModel> dataModelList = new ArrayList<>();
        dataModelList.add(new DataModel("seller_order_create", createFile));
        dataModelList.add(new DataModel("seller_order_cancel", cancelFile));
        // The list goes as one JSON string form field. DisableCircularReferenceDetect stops
        // fastjson from writing repeated objects as $ref references.
        request.add("data", JSON.toJSONString(dataModelList, SerializeConfig.globalInstance, SerializerFeature.DisableCircularReferenceDetect));
        addRequest(request);
    }

    //应用与呈现用户设定
    private void applyMessageAlert(Model model) {
        VoiceRemindModel voice = model.data;

        createFile = voice.seller_order_create;
        cancelFile = voice.seller_order_cancel;

        // Example: "create_three.wav" shows "循环3次", sets cycleIndex to 1 and saves "3". Any name
        // that is neither the one nor the three file falls to six and index 2.
        if (createFile.equals("create_one.wav")) {
            orderTakingTextView.setText("循环1次");
            cycleIndex = 0;
        } else if (createFile.equals("create_three.wav")) {
            orderTakingTextView.setText("循环3次");
            cycleIndex = 1;
        } else {
            orderTakingTextView.setText("循环6次");
            cycleIndex = 2;
        }
        StringUtils.saveString(getContext(), "speech_repeat_time", cycleCountOf(createFile));
    }

    //保存最新设定
    private void saveSettings() {
        //关闭弹窗
        dismissDialog();

        //提交
        postMessageAlert();
    }

    //静音与否
    private void toggleMute() {
        // The switch is flipped in code before its new state is read, so a tap on the surrounding
        // row drives it.
        toggleButton.setChecked(!toggleButton.isChecked());
        if (toggleButton.isChecked()) { //开启状态
            // Unmuting jumps to the maximum volume rather than to an earlier level.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0);
            volumeValueSeekBar.setProgress(maxVolume);
            volumeValueSeekBar.setEnabled(true);
            // setProgress reaches onProgressChanged only when the value changes, so volumeLevel is
            // also set directly to stay in step when the bar was already there.
            volumeLevel = maxVolume;
        } else {    //关闭状态
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
            volumeValueSeekBar.setProgress(0);
            volumeValueSeekBar.setEnabled(false);
            volumeLevel = 0;
        }
    }

    //刷新音量状态
    private void refreshVolumeState() {
        //当前音频
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // A system level of zero shows as muted with the bar disabled. Any positive level turns
        // the switch on and moves the bar there, which also updates volumeLevel through
        // onProgressChanged when the value changes.
        if (currentVolume > 0) { //开启
            toggleButton.setChecked(true);
            volumeValueSeekBar.setEnabled(true);
            volumeValueSeekBar.setProgress(currentVolume);
        } else {
            toggleButton.setChecked(false);
            volumeValueSeekBar.setEnabled(false);
            volumeValueSeekBar.setProgress(0);
        }
    }

    //信息的加载
    private void onMessageAlertLoaded(Model model) {

        //音量设置
        refreshVolumeState();
    }

    //选择循环次数
    private void selectCycle(int index) {
        // Only the dialog selection and the pending file names change here; the label and saved
        // count wait for the reply to the confirm post. Index 0 picks one, 1 picks three, any
        // other value six.
        cycleDialog.setSelectedIndex(index);
        if (index == 0) {
            createFile = "create_one.wav";
            cancelFile = "cancel_one.wav";
        } else if (index == 1) {
            createFile = "create_three.wav";
            cancelFile = "cancel_three.wav";
        } else {
            createFile = "create_six.wav";
            cancelFile = "cancel_six.wav";
        }
    }

    //循环次数处理
    private void saveMessageAlert(String json) {
        ResponseDispatcher.parse(json, ModelCommon.class, new ResponseDispatcher.ResultCallback<ModelCommon>() {
            @Override
            public void onSuccess(ModelCommon model) {
                // The label and stored count follow the file name the server returns, not the
                // dialog choice. A reply containing neither "one" nor "three" is taken as six.
                if (model.data.contains("one")) {
                    createFile = "create_one.wav";
                    cancelFile = "cancel_one.wav";
                } else if (model.data.contains("three")) {
                    createFile = "create_three.wav";
                    cancelFile = "cancel_three.wav";
                } else {
                    createFile = "create_six.wav";
                    cancelFile = "cancel_six.wav";
                }
                orderTakingTextView.setText(getCycleText(createFile));
                StringUtils.saveString(getContext(), "speech_repeat_time", cycleCountOf(createFile));
            }
        });
    }

    //音量设置
    private void saveVolumeValue(String json) {
        // A successful volume reply changes nothing; errors get the default handling.
        ResponseDispatcher.parse(json, ModelCommon.class, new ResponseDispatcher.ResultCallback<ModelCommon>() {
            @Override
            public void onSuccess(ModelCommon model) {
            }

            @Override
            public void onError(String message) {
                super.onError(message);
            }
        });
    }

    //选择播放次数
    private PlayFrequencyDialog cycleDialog;

    private void showCycleDialog() {
        if (AppUtils.isEmptyObject(cycleDialog)) {
            // The dialog is built once with this fragment and then reused. cycleIndex sets its
            // selection only here, after which selectCycle keeps it current.
            cycleDialog = new PlayFrequencyDialog(getContext(), SpeechRemindConfigFragment.this);
            cycleDialog.setSelectedIndex(cycleIndex);
        }
        cycleDialog.show();
    }

    //获取播放次数
    private String cycleCountOf(String id) {
        // Substring tests let both create and cancel names work: "cancel_three.wav" gives "3", and
        // an empty id gives "1".
        if (StringUtils.isEmpty(id)) {
            return "1";
        }

        if (id.contains("one")) {
            return "1";
        }

        if (id.contains("three")) {
            return "3";
        }
        return "6";
    }

    //当前音量
    private int volumeLevel;

    //减少播放音量
    public void decreaseVolume() {
        // Example: at 0 the level drops to -1, fails the check and is reset to 0 without touching
        // the bar. At 5 it becomes 4 and the bar moves, which also sets the stream volume through
        // onProgressChanged.
        volumeLevel--;
        if (volumeLevel >= 0) {
            volumeValueSeekBar.setProgress(volumeLevel);

        } else {
            //恢复为 0
            volumeLevel = 0;
        }
    }

    //按当前音量刷新进度条
    public void restoreVolume() {
        // Reapplies volumeLevel to the bar; if the bar already shows it, no change callback fires.
        volumeValueSeekBar.setProgress(volumeLevel);
    }

    //增加播放音量
    public void increaseVolume() {
        // With maxVolume 15, a level of 15 rises to 16, fails the check and is clamped back to 15
        // with the bar unchanged.
        volumeLevel++;
        if (volumeLevel <= maxVolume) {
            volumeValueSeekBar.setProgress(volumeLevel);
        } else {
            //不超过最大音量
            volumeLevel = maxVolume;
        }
    }

    @Override
    protected void onRequestSucceed(int type, String content) {
        HttpType requestType = HttpType.fromOrdinal(type);
        // Each reply is routed by the request type it was sent with; other types fall through
        // untouched.
        switch (requestType) {
            case HTTP_GET_MESSAGE_ALERT:
                loadMessageAlert(content);
                break;

            case HTTP_SET_MESSAGE_ALERT:
                saveMessageAlert(content);
                break;
            case HTTP_SET_VOLUME_VALUE:
                saveVolumeValue(content);
                break;

        }
    }

    @OnClick({R.id.fragment_speech_remind_config_orderTakingRelativeLayout,
            R.id.fragment_speech_remind_config_volumeRelativeLayout,
            R.id.fragment_speech_remind_config_lainRelativeLayout})
    @Override
    public void onClick(View v) {
        // The cycle-option and confirm view types are matched first. Any other view state falls
        // through to the layout ID, which covers the mute row, the preview row and the
        // repeat-count row. The preview cast needs the host activity to be
        // SpeechRemindConfigActivity.
        ViewType viewState = AppUtils.getViewState(v);
        int index = StringUtils.getPosition(v);
        switch (viewState) {
            //弹窗选项时
            case VIEW_TYPE_CYCLE_INDEX_ORDER_TAKING:
                selectCycle(index);
                break;
            //确认配置
            case VIEW_TYPE_CONFIRM:
                saveSettings();
                break;
            default:
                switch (v.getId()) {
                    //静音开关
                    case R.id.fragment_speech_remind_config_volumeRelativeLayout:
                        toggleMute();
                        break;
                    //试听
                    case R.id.fragment_speech_remind_config_lainRelativeLayout:
                        //播放音频
                        ((SpeechRemindConfigActivity)getActivity()).showMusicAudition();
                        break;

                    //循环次数设置
                    case R.id.fragment_speech_remind_config_orderTakingRelativeLayout:
                        showCycleDialog();
                        break;
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        layoutId = R.layout.fragment_speech_remind_config;
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The AudioManager is fetched once and reused across view recreations.
        if (AppUtils.isEmptyObject(audioManager)) {
            audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        }

        // The bar's range equals the stream's maximum, so each progress step is one stream volume
        // step.
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);  //最大音频
        volumeValueSeekBar.setMax(maxVolume);

        // The config request starts before the seek bar listener is attached; by the time the
        // reply moves the bar, the listener is in place.
        fetchMessageAlert();
        setupVolumeListener();
        return view;
    }

    /**
     * 下面三个用于音频调整
     * @param seekBar
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is ignored, so programmatic setProgress calls from refreshVolumeState,
        // toggleMute and the step methods also write the system volume.
        volumeLevel = progress;
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the refresh when the bound views are not set.
        if (volumeValueSeekBar != null) {
            refreshVolumeState();
        }
        getActivity().setTitle(R.string.speechRemindConfig);
    }

}
