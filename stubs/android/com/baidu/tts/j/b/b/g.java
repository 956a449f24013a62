// Stand-in for the TTS SDK's media player (MP3): keeps what it is handed, plays nothing.
package com.baidu.tts.j.b.b;

import com.baidu.tts.j.b.a_2;

public class g extends a_2 {

    /** Its parameters; nothing here reads them. */
    public static class a {
    }

    public void a(a params) {
        this.params = params;
    }
}
