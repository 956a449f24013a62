// Stand-in for the TTS SDK's play parameters: one set for each kind of player.
package com.baidu.tts.h;

public class b {
    private final com.baidu.tts.j.b.a.g.a audioTrack = new com.baidu.tts.j.b.a.g.a();
    private final com.baidu.tts.j.b.b.g.a mediaPlayer = new com.baidu.tts.j.b.b.g.a();

    /** The AudioTrack player's parameters. */
    public com.baidu.tts.j.b.a.g.a a() {
        return audioTrack;
    }

    /** The media player's parameters. */
    public com.baidu.tts.j.b.b.g.a b() {
        return mediaPlayer;
    }
}
