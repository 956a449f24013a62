// Stand-in for the TTS SDK's synthesis result status.
package com.baidu.tts.c;

public enum e {
    SYN_START, SYN_DATA, SYN_FINISH, SYN_ERROR
}
