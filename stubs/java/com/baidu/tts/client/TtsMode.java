/*
 * Stand-in for the Baidu TTS SDK (com.baidu.tts, not served by any registry): synthesis mode. The
 * stand-in speaks through Android's TextToSpeech whatever the mode.
 */
package com.baidu.tts.client;

public enum TtsMode {
    ONLINE
}
