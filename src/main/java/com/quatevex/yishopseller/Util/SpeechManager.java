/*
 * Process-wide wrapper around the SDK's SpeechSynthesizer: getInstance lazily creates one object,
 * init configures the engine in online mode, and speak and stop pass through to it. It registers
 * itself as the synthesizer listener and keeps a 0/1 playback state that the callbacks and stop
 * update. init must run before speak or stop, because synthesizer stays null until then.
 */
package com.quatevex.yishopseller.Util;

import android.content.Context;
import android.util.Log;

import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;

public class SpeechManager implements SpeechSynthesizerListener {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile SpeechManager instance;
    protected SpeechSynthesizer synthesizer;

    // 当前合成器的状态 0 空闲， 1 输出语音中
    private int speechState = 0;

    public static SpeechManager getInstance() {
        if (instance == null) {
            synchronized (SpeechManager.class) {
                if (instance == null) {
                    instance = new SpeechManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns false and logs the code when initTts gives a non-zero result. The synthesizer field
     * is assigned even then.
     */
    public boolean init(Context context) {
        synthesizer = SpeechSynthesizer.getInstance();
        synthesizer.setContext(context);
        synthesizer.setSpeechSynthesizerListener(this);
        synthesizer.setAppId("YOUR_APP_ID");
        synthesizer.setApiKey("YOUR_API_KEY", "YOUR_SECRET_KEY");
        int result = synthesizer.initTts(TtsMode.ONLINE);
        if (result != 0) {
            Log.d("MySyntherizer", "【error】initTts 初始化失败 + errorCode：" + result);
            return false;
        }
        return true;
    }

    // 启动嗓音
    public void speak(String text) {
        // A non-zero return is only logged. speechState does not change here; it becomes 1 only
        // when onSpeechStart fires.
        int result = synthesizer.speak(text);
        if (result != 0) {
            Log.i("MySyntherizer", "speak text:" + text + ";error,please look up error code =" + result +
                    "in https://ai.baidu.com/ai-doc/SPEECH/qk844cpcs");
        }
    }

    public int getSpeechState() {
        return speechState;
    }

    public int stop() {
        // The state is cleared before stopping, so getSpeechState reads 0 even if stop returns an
        // error code.
        speechState = 0;
        return synthesizer.stop();
    }

    @Override
    public void onError(String s, SpeechError speechError) {
        Log.d("MySyntherizer", "onError: " + speechError);
        speechState = 0;
    }

    @Override
    public void onSpeechFinish(String s) {
        speechState = 0;
    }

    @Override
    public void onSpeechProgressChanged(String s, int i) {

    }

    @Override
    public void onSpeechStart(String s) {
        // getSpeechState reads 1 from this callback until onSpeechFinish, onError or stop sets it
        // back to 0.
        speechState = 1;
    }

    @Override
    public void onSynthesizeDataArrived(String s, byte[] bytes, int i, int i1) {

    }

    @Override
    public void onSynthesizeFinish(String s) {

    }

    @Override
    public void onSynthesizeStart(String s) {

    }
}
