/*
 * Routes synthesized audio results to one of two cached players and forwards the no-argument calls
 * a() through e() to every player created so far. A single shared instance is reached through g().
 * Parameters from a(AllPlayerParams), the mode from a(n) and the encoding from
 * a(com.baidu.tts.c.b) are kept in fields and applied whenever i() or j() fetch a player. h()
 * picks a player from the mode and encoding and calls its h(). a(result) dispatches on the result
 * status, and only data results reach a player, with the listener set first.
 */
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
    private enum PlayerType {
        /**
         * Keys of the players table; each key maps to at most one player object.
         */
        AUDIO_TRACK_PLAYER, // 使用audiotrack播放
        SIMPLE_MEDIA_PLAYER; // 使用mediaplayer播放

    }

    // 播放类型
    private n mode;
    /**
     * Read only by h() outside offline mode; if it is still null there, the switch on it throws
     * NullPointerException.
     */
    private com.baidu.tts.c.b audioEncoding;
    /**
     * Handed to each player before data is passed on in onSynData, and told about a missing player
     * in h(), so it must be set before that branch runs.
     */
    private e listener;
    private com.baidu.tts.d.c.a factory;
    // 包含所有播放器的容器hashtable
    private Hashtable<PlayerType, c_2> players;

    /**
     * volatile so that the double-checked locking in g() never lets another thread see a partly
     * constructed instance.
     */
    private static volatile b instance = null;

    private b() {
        players = new Hashtable<PlayerType, c_2>();
        factory = com.baidu.tts.d.c.a.a();
    }

    /**
     * The first check skips the lock once an instance exists, and the second check inside the lock
     * stops two threads that both saw null from each creating one. After f() clears instance, the
     * next call builds a fresh router with an empty players table.
     */
    public static b g() {
        if (instance == null) {
            synchronized (b.class) {
                if (instance == null) {
                    instance = new b();
                }
            }
        }
        return instance;
    }

    @Override
    public void a() {

        // Recreates what f() nulled, so an object kept after f() can be used again; after a reset
        // the loop below then has no players to reach.
        if (factory == null) {
            factory = com.baidu.tts.d.c.a.a();
        }

        if (players == null) {
            players = new Hashtable<PlayerType, c_2>();
        }
        for (c_2 player : players.values()) {
            player.a();
        }
    }

    @Override
    public void b() {
        for (c_2 player : players.values()) {
            player.b();
        }
    }

    @Override
    public void c() {
        for (c_2 player : players.values()) {
            player.c();
        }
    }

    @Override
    public void d() {
        for (c_2 player : players.values()) {
            player.d();
        }
    }

    @Override
    public void e() {
        for (c_2 player : players.values()) {
            player.e();
        }
    }

    /*
     * 释放所有播放器并清空单例
     */
    @Override
    public void f() {
        // After this, players is null, so calls other than a() on this instance throw
        // NullPointerException until a() runs again.
        for (c_2 player : players.values()) {
            player.f();
        }
        players.clear();
        players = null;
        factory = null;
        // Clearing the shared reference makes the next g() build a new router, while a caller
        // still holding this object keeps one whose fields are null.
        instance = null;
    }

    @Override
    public void a(e listener) {
        this.listener = listener;
    }

    private com.baidu.tts.h.b playerParams;

    /**
     * 保存播放参数，并同步到已创建的各个播放器
     */
    @Override
    public <AllPlayerParams> void a(AllPlayerParams generalParams) {

        // generalParams must be a com.baidu.tts.h.b or the cast throws. Only players already in
        // players get the new parameters; i() and j() apply them to players created later.
        playerParams = (com.baidu.tts.h.b) generalParams;

        // Walks the existing keys instead of calling i() or j(), so no player is created here;
        // with an empty table only playerParams is stored.
        Enumeration<PlayerType> enu = players.keys();
        while (enu.hasMoreElements()) {
            PlayerType type = enu.nextElement();
            switch (type) {
                case SIMPLE_MEDIA_PLAYER:
                    // Mirrors j() and i(): the media player takes playerParams.b(), and the
                    // AudioTrack player takes playerParams.a().
                    com.baidu.tts.j.b.b.g.a allDataForModule = playerParams.b();
                    com.baidu.tts.j.b.b.g simpleMediaPlayer = (com.baidu.tts.j.b.b.g) players
                            .get(type);
                    simpleMediaPlayer.a(allDataForModule);
                    break;
                case AUDIO_TRACK_PLAYER:
                    g.a params = playerParams.a();
                    g audioTrackPlayer = (g) players.get(type);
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
        // switches on audioEncoding, so a(com.baidu.tts.c.b) must have been called first.
        if (mode == n.OFFLINE) {
            player = i();
        } else {
            // 根据原始输出格式
            switch (audioEncoding) {
                // Only MP3 output goes to the media player; every other encoding falls through to
                // the AudioTrack player.
                case MP3:
                    player = j();
                    break;
                default:
                    player = i();
                    break;
            }
        }

        // Failure is reported through the listener rather than thrown.
        if (player != null) {
            player.h();
        } else {
            com.baidu.tts.h.g errorResult = com.baidu.tts.h.g.b(c.a()
                    .b(o.PLAYER_IS_NULL));
            // 播放器为空
            listener.e(errorResult);
        }
    }

    /**
     * 根据合成的数据进行播放
     *
     * @param result
     */

    @Override
    public void a(com.baidu.tts.h.g result) {
        // status must be non-null, because a switch on a null enum throws NullPointerException.
        com.baidu.tts.c.e status = result.h();
        switch (status) {
            case SYN_DATA:
                onSynData(result);
                break;
            case SYN_START:
                onSynStart(result);
                break;
            case SYN_FINISH:
                onSynFinish(result);
                break;
            case SYN_ERROR:
                onSynError(result);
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
    private void onSynData(com.baidu.tts.h.g result) {
        // Routing uses each result's own data format, not the configured encoding that h() uses,
        // so every chunk decides its own player.
        com.baidu.tts.c.a audioDataFormat = result.e();
        if (audioDataFormat != null) {
            c_2 player = a(audioDataFormat);
            if (player != null) {
                // The listener is set again on every chunk, so a player created during this call
                // also reports to the current listener.
                player.a(listener);
                player.a(result);
            } else {
                LoggerProxy.d("PlayerRouter", "playertemplate is null");
            }
        } else {
            LoggerProxy.d("PlayerRouter", "AudioDataFormat is null");
        }
    }

    private void onSynError(com.baidu.tts.h.g result) {
    }

    private void onSynFinish(com.baidu.tts.h.g result) {
    }

    private void onSynStart(com.baidu.tts.h.g result) {

    }

    /**
     * Returns null for any format other than MP3 or PCM, which onSynData logs. Every call
     * reapplies playerParams to the chosen player.
     */
    public c_2 a(com.baidu.tts.c.a audioDataFormat) {
        a_2 player = null;
        switch (audioDataFormat) {
            case MP3:
                player = j();
                break;
            case PCM:
                player = i();
                break;
            default:
                break;
        }

        return player;
    }

    /**
     * 获取audiotrack播放器，并设置播放参数。
     */

    public g i() {
        // At most one player of each type is kept and reused. playerParams is applied on every
        // call, so a(params) must come before the first use.
        c_2 player = players.get(PlayerType.AUDIO_TRACK_PLAYER);
        // The first call for a type creates the player and stores it; later calls return the same
        // object.
        if (player == null) {
            player = factory.c();
            // 整个框架保存一个AudioTrackPlayer
            players.put(PlayerType.AUDIO_TRACK_PLAYER, player);
        }
        g audioTrackPlayer = (g) player;
        audioTrackPlayer.a(playerParams.a());
        return audioTrackPlayer;
    }

    public com.baidu.tts.j.b.b.g j() {
        // Same caching as i(), but for the media player, fed from playerParams.b().
        c_2 player = players.get(PlayerType.SIMPLE_MEDIA_PLAYER);
        if (player == null) {
            player = factory.b();
            // 整个框架保存一个SimpleMediaPlayer
            players.put(PlayerType.SIMPLE_MEDIA_PLAYER, player);
        }
        com.baidu.tts.j.b.b.g simpleMediaPlayer = (com.baidu.tts.j.b.b.g) player;
        simpleMediaPlayer.a(playerParams.b());
        return simpleMediaPlayer;
    }

    /**
     * Read only by h(); it does not affect routing in a(result), which uses each result's own
     * format.
     */
    public void a(com.baidu.tts.c.b audioEncoding) {
        this.audioEncoding = audioEncoding;
    }

    /**
     * Any value other than OFFLINE, including null, makes h() choose by audioEncoding.
     */
    public void a(n mode) {
        this.mode = mode;
    }

}
