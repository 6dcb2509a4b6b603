/*
 * Stand-in for the Baidu TTS SDK (com.baidu.tts, not served by any registry): the synthesizer
 * singleton. The speaking is handed to Android's android.speech.tts.TextToSpeech; the app id and
 * keys are not needed for that and are only accepted. Texts are queued in order. Texts given before
 * the engine has finished starting are spoken once it is ready. Return codes: 0 = accepted,
 * -1 = refused.
 */
package com.baidu.tts.client;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SpeechSynthesizer {
    private static SpeechSynthesizer instance;

    private Context context;
    private SpeechSynthesizerListener listener;
    private TextToSpeech tts;
    private boolean ready;
    private final List<String[]> pending = new ArrayList<>();
    private int nextUtteranceId;

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) {
            instance = new SpeechSynthesizer();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    public int setAppId(String appId) {
        return 0;
    }

    public int setApiKey(String apiKey, String secretKey) {
        return 0;
    }

    public int initTts(TtsMode mode) {
        tts = new TextToSpeech(context, status -> onEngineReady(status == TextToSpeech.SUCCESS));
        // The synthesis callbacks are all fired together when Android starts speaking, and
        // onSynthesizeDataArrived is never called. The Baidu SDK instead synthesizes as a separate
        // step and hands over audio data as it arrives.
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                if (listener != null) {
                    listener.onSynthesizeStart(utteranceId);
                    listener.onSynthesizeFinish(utteranceId);
                    listener.onSpeechStart(utteranceId);
                }
            }

            @Override
            public void onDone(String utteranceId) {
                if (listener != null) {
                    listener.onSpeechProgressChanged(utteranceId, 100);
                    listener.onSpeechFinish(utteranceId);
                }
            }

            @Override
            public void onError(String utteranceId) {
                if (listener != null) {
                    listener.onError(utteranceId, new SpeechError(-1, "语音播放失败"));
                }
            }
        });
        return 0;
    }

    private synchronized void onEngineReady(boolean success) {
        if (!success) {
            pending.clear();
            return;
        }
        tts.setLanguage(Locale.CHINA);
        ready = true;
        for (String[] item : pending) {
            tts.speak(item[1], TextToSpeech.QUEUE_ADD, null, item[0]);
        }
        pending.clear();
    }

    public synchronized int speak(String text) {
        if (tts == null) {
            return -1;
        }
        String utteranceId = String.valueOf(nextUtteranceId++);
        if (!ready) {
            pending.add(new String[]{utteranceId, text});
            return 0;
        }
        return tts.speak(text, TextToSpeech.QUEUE_ADD, null, utteranceId) == TextToSpeech.SUCCESS ? 0 : -1;
    }

    public synchronized int stop() {
        pending.clear();
        if (tts == null || !ready) {
            return 0;
        }
        return tts.stop() == TextToSpeech.SUCCESS ? 0 : -1;
    }
}
