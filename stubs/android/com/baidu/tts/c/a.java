// Stand-in for the TTS SDK's audio data format of a synthesis result.
package com.baidu.tts.c;

public enum a {
    MP3, PCM
}
