// Stand-in for the TTS SDK's player factory: each call makes a new player.
package com.baidu.tts.d.c;

public class a {
    private static final a INSTANCE = new a();

    public static a a() {
        return INSTANCE;
    }

    /** A new media player. */
    public com.baidu.tts.j.b.b.g b() {
        return new com.baidu.tts.j.b.b.g();
    }

    /** A new AudioTrack player. */
    public com.baidu.tts.j.b.a.g c() {
        return new com.baidu.tts.j.b.a.g();
    }
}
