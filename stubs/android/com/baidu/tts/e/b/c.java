// Stand-in for the TTS SDK's error factory: gives the error for a code.
package com.baidu.tts.e.b;

import com.baidu.tts.c.o;

public class c {

    /** An error: the code it was made for. */
    public static final class TtsError {
        public final o code;

        TtsError(o code) {
            this.code = code;
        }
    }

    private static final c INSTANCE = new c();

    public static c a() {
        return INSTANCE;
    }

    public TtsError b(o code) {
        return new TtsError(code);
    }
}
