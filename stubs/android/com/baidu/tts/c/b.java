// Stand-in for the TTS SDK's audio encoding asked of the online synthesizer.
package com.baidu.tts.c;

public enum b {
    MP3, PCM
}
