// Stand-in for the TTS SDK's error codes: only the one the player router gives.
package com.baidu.tts.c;

public enum o {
    PLAYER_IS_NULL
}
