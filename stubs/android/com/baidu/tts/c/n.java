// Stand-in for the TTS SDK's synthesis mode.
package com.baidu.tts.c;

public enum n {
    ONLINE, OFFLINE
}
