// Stand-in for the TTS SDK's synthesis result: a status and, for data, its audio format.
package com.baidu.tts.h;

import com.baidu.tts.c.a;
import com.baidu.tts.c.e;
import com.baidu.tts.e.b.c;

public class g {
    private final e status;
    private final a format;
    /** Set on error results only. */
    public c.TtsError error;

    public g(e status, a format) {
        this.status = status;
        this.format = format;
    }

    /** An error result carrying error. */
    public static g b(c.TtsError error) {
        g result = new g(e.SYN_ERROR, null);
        result.error = error;
        return result;
    }

    public e h() {
        return status;
    }

    public a e() {
        return format;
    }
}
