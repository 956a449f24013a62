/*
 * Checks how router b, fetched through b.g(), hands data packets, play calls and parameter sets to
 * the two objects returned by i() and j(), whose calls, data, listener and params fields record
 * what reached them. Every test starts and ends with f() on the current instance so no state
 * carries over between tests.
 */
package com.baidu.tts.d.c;

import static com.baidu.tts.c.e.SYN_DATA;
import static com.baidu.tts.c.e.SYN_ERROR;
import static com.baidu.tts.c.e.SYN_FINISH;
import static com.baidu.tts.c.e.SYN_START;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.baidu.tts.c.n;
import com.baidu.tts.h.g;
import com.baidu.tts.j.b.a_2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The player router: which player gets each packet, play call and parameter set. */
public class PlayerRouterTest {
    private static final com.baidu.tts.c.a PCM = com.baidu.tts.c.a.PCM, MP3 = com.baidu.tts.c.a.MP3;

    private final com.baidu.tts.h.b params = new com.baidu.tts.h.b();
    private final com.baidu.tts.j.b.e listener = result -> { };
    private b router;

    @Before
    public void setUp() {
        // f() runs first to clear any router left by another test before a fresh one is fetched.
        b.g().f();
        router = b.g();
        router.a(params);
        router.a(listener);
    }

    @After
    public void tearDown() {
        b.g().f();
    }

    @Test
    public void gGivesOneRouterUntilFReleasesEveryPlayer() {
        assertSame(router, b.g());
        // Both are fetched before f() so their recorded calls can still be checked after release.
        a_2 track = router.i(), media = router.j();
        router.f();
        assertEquals(asList("f"), track.calls);
        assertEquals(asList("f"), media.calls);
        // After f(), g() is expected to give a new instance.
        assertNotSame(router, b.g());
    }

    @Test
    public void dataPacketsReachThePlayerForTheirFormat() {
        g pcm = new g(SYN_DATA, PCM), mp3 = new g(SYN_DATA, MP3);
        router.a(pcm);
        router.a(mp3);

        a_2 track = router.i(), media = router.j();
        // PCM data is expected only at i() with params.a(), MP3 data only at j() with params.b(),
        // and both should hold the shared listener.
        assertEquals(asList(pcm), track.data);
        assertSame(listener, track.listener);
        assertSame(params.a(), track.params);
        assertEquals(asList(mp3), media.data);
        assertSame(listener, media.listener);
        assertSame(params.b(), media.params);
    }

    @Test
    public void otherPacketsReachNoPlayer() {
        for (com.baidu.tts.c.e status : asList(SYN_START, SYN_FINISH, SYN_ERROR)) {
            router.a(new g(status, PCM));
            router.a(new g(status, MP3));
        }
        // A SYN_DATA packet with a null format is also expected to reach neither object.
        router.a(new g(SYN_DATA, null));
        assertTrue(router.i().data.isEmpty());
        assertTrue(router.j().data.isEmpty());
    }

    @Test
    public void playUsesAudioTrackOfflineAndOtherwisePicksByEncoding() {
        // In OFFLINE mode h() is expected to go to i() even with MP3 set; in ONLINE mode the
        // encoding decides, MP3 going to j() and PCM to i().
        router.a(n.OFFLINE);
        router.a(com.baidu.tts.c.b.MP3);
        router.h();
        assertEquals(asList("h"), router.i().calls);
        assertTrue(router.j().calls.isEmpty());

        router.a(n.ONLINE);
        router.h();
        assertEquals(asList("h"), router.j().calls);

        router.a(com.baidu.tts.c.b.PCM);
        router.h();
        // The calls lists accumulate, so i() now shows two h calls and j() still shows one.
        assertEquals(asList("h", "h"), router.i().calls);
        assertEquals(asList("h"), router.j().calls);
    }

    @Test
    public void newParamsReachEveryExistingPlayer() {
        a_2 track = router.i(), media = router.j();
        com.baidu.tts.h.b newer = new com.baidu.tts.h.b();
        // Setting new params is expected to replace the params already held by both existing
        // objects.
        router.a(newer);
        assertSame(newer.a(), track.params);
        assertSame(newer.b(), media.params);
    }
}
