// Stand-in for the TTS SDK's player listener: told about results, errors included.
package com.baidu.tts.j.b;

public interface e {
    void e(com.baidu.tts.h.g result);
}
