package com.baidu.tts.d.c;

import com.baidu.tts.c.n;
import com.baidu.tts.c.o;
import com.baidu.tts.chainofresponsibility.logger.LoggerProxy;
import com.baidu.tts.e.b.c;
import com.baidu.tts.j.b.a.g;
import com.baidu.tts.j.b.a_2;
import com.baidu.tts.j.b.c_2;
import com.baidu.tts.j.b.e;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * 播放策略：启动流程，只对数据和播放器进行设置；运行流程，根据合成的数据的类型，选择播放器，播放数据。
 */

public class b implements c_2 {

    // 播放器类型
    private enum a {
        AUDIO_TRACK_PLAYER, // 使用audiotrack播放
        SIMPLE_MEDIA_PLAYER; // 使用mediaplayer播放

    }

    // 播放类型
    private n g_2;
    private com.baidu.tts.c.b f;
    private e e_2;
    private com.baidu.tts.d.c.a b_3;
    // 包含所有播放器的容器hashtable
    private Hashtable<a, c_2> c_3;

    /**
     * Volatile so other threads see the fully built router through the unlocked check in g(); f()
     * sets it back to null so the next g() builds a new one.
     */
    private static volatile b a_3 = null;

    private b() {
        c_3 = new Hashtable<a, c_2>();
        b_3 = com.baidu.tts.d.c.a.a();
    }

    /**
     * Double-checked locking: the second null check under the lock stops two threads that both saw
     * null from each creating a router.
     */
    public static b g() {
        if (a_3 == null) {
            synchronized (b.class) {
                if (a_3 == null) {
                    a_3 = new b();
                }
            }
        }
        return a_3;
    }

    @Override
    public void a() {

        // f() nulls these fields, so they are rebuilt here to let an instance still held after f()
        // be started again.
        if (b_3 == null) {
            b_3 = com.baidu.tts.d.c.a.a();
        }

        if (c_3 == null) {
            c_3 = new Hashtable<a, c_2>();
        }
        for (c_2 player : c_3.values()) {
            player.a();
        }
    }

    @Override
    public void b() {
        for (c_2 player : c_3.values()) {
            player.b();
        }
    }

    @Override
    public void c() {
        for (c_2 player : c_3.values()) {
            player.c();
        }
    }

    @Override
    public void d() {
        for (c_2 player : c_3.values()) {
            player.d();
        }
    }

    @Override
    public void e() {
        for (c_2 player : c_3.values()) {
            player.e();
        }
    }

    /*
     * 释放所有播放器并清空单例
     */
    @Override
    public void f() {
        // After this, c_3 is null, so calls other than a() on this instance throw
        // NullPointerException until a() runs again.
        for (c_2 player : c_3.values()) {
            player.f();
        }
        c_3.clear();
        c_3 = null;
        b_3 = null;
        a_3 = null;
    }

    @Override
    public void a(e listener) {
        this.e_2 = listener;
    }

    private com.baidu.tts.h.b d;

    /**
     * 保存播放参数，并同步到已创建的各个播放器
     */
    @Override
    public <AllPlayerParams> void a(AllPlayerParams generalParams) {

        // generalParams must be a com.baidu.tts.h.b or the cast throws. Only players already in
        // c_3 get the new parameters; i() and j() apply them to players created later.
        d = (com.baidu.tts.h.b) generalParams;

        Enumeration<a> enu = c_3.keys();
        while (enu.hasMoreElements()) {
            a type = enu.nextElement();
            switch (type) {
                case SIMPLE_MEDIA_PLAYER:
                    com.baidu.tts.j.b.b.g.a allDataForModule = d.b();
                    com.baidu.tts.j.b.b.g simpleMediaPlayer = (com.baidu.tts.j.b.b.g) c_3
                            .get(type);
                    simpleMediaPlayer.a(allDataForModule);
                    break;
                case AUDIO_TRACK_PLAYER:
                    g.a params = d.a();
                    g audioTrackPlayer = (g) c_3.get(type);
                    audioTrackPlayer.a(params);
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public void h() {
        // 离线模式使用audiotrack，在线模式根据输出格式选择播放器
        c_2 player = null;
        // Offline mode always uses the AudioTrack player. Any other mode, including unset,
        // switches on f, so a(com.baidu.tts.c.b) must have been called first.
        if (g_2 == n.OFFLINE) {
            player = i();
        } else {
            // 根据原始输出格式
            switch (f) {
                case MP3:
                    player = j();
                    break;
                default:
                    player = i();
                    break;
            }
        }

        if (player != null) {
            player.h();
        } else {
            com.baidu.tts.h.g errorResult = com.baidu.tts.h.g.b(c.a()
                    .b(o.PLAYER_IS_NULL));
            // 播放器为空
            e_2.e(errorResult);
        }
    }

    /**
     * 根据合成的数据进行播放
     *
     * @param result
     */

    @Override
    public void a(com.baidu.tts.h.g result) {
        // Only SYN_DATA leads to playback; start, finish and error packets are dropped.
        com.baidu.tts.c.e status = result.h();
        switch (status) {
            case SYN_DATA:
                b(result);
                break;
            case SYN_START:
                e(result);
                break;
            case SYN_FINISH:
                d(result);
                break;
            case SYN_ERROR:
                c(result);
                break;

            default:
                break;
        }
    }

    /**
     * 此类，针对调用play之后的数据返回，此时会有大量的play消息返回，所以，针对start、finish、error不做处理
     *
     * @param result
     */
    private void b(com.baidu.tts.h.g result) {
        com.baidu.tts.c.a audioDataFormat = result.e();
        if (audioDataFormat != null) {
            // The player is picked per packet from that packet's own format, and the listener is
            // reattached each time.
            c_2 player = a(audioDataFormat);
            if (player != null) {
                player.a(e_2);
                player.a(result);
            } else {
                LoggerProxy.d("PlayerRouter", "playertemplate is null");
            }
        } else {
            LoggerProxy.d("PlayerRouter", "AudioDataFormat is null");
        }
    }

    private void c(com.baidu.tts.h.g result) {
    }

    private void d(com.baidu.tts.h.g result) {
    }

    private void e(com.baidu.tts.h.g result) {

    }

    public c_2 a(com.baidu.tts.c.a audioDataFormat) {
        a_2 player = null;
        switch (audioDataFormat) {
            case MP3:
                player = j();
                break;
            case PCM:
                player = i();
                break;
            // Formats other than MP3 and PCM give null, which b(result) logs instead of playing.
            default:
                break;
        }

        return player;
    }

    /**
     * 获取audiotrack播放器，并设置播放参数。
     */

    public g i() {
        // At most one player of each type is kept and reused. d is applied on every call, so
        // a(params) must come before the first use.
        c_2 player = c_3.get(a.AUDIO_TRACK_PLAYER);
        if (player == null) {
            player = b_3.c();
            // 整个框架保存一个AudioTrackPlayer
            c_3.put(a.AUDIO_TRACK_PLAYER, player);
        }
        g audioTrackPlayer = (g) player;
        audioTrackPlayer.a(d.a());
        return audioTrackPlayer;
    }

    public com.baidu.tts.j.b.b.g j() {
        c_2 player = c_3.get(a.SIMPLE_MEDIA_PLAYER);
        if (player == null) {
            player = b_3.b();
            // 整个框架保存一个SimpleMediaPlayer
            c_3.put(a.SIMPLE_MEDIA_PLAYER, player);
        }
        com.baidu.tts.j.b.b.g simpleMediaPlayer = (com.baidu.tts.j.b.b.g) player;
        simpleMediaPlayer.a(d.b());
        return simpleMediaPlayer;
    }

    public void a(com.baidu.tts.c.b audioEncoding) {
        this.f = audioEncoding;
    }

    public void a(n mode) {
        this.g_2 = mode;
    }

}
