// Stand-in for the TTS SDK's player interface, as the player router implements and calls it.
package com.baidu.tts.j.b;

public interface c_2 {
    /** Starts (again after f()). */
    void a();

    void b();

    void c();

    void d();

    void e();

    /** Releases. */
    void f();

    /** Plays. */
    void h();

    void a(e listener);

    <AllPlayerParams> void a(AllPlayerParams params);

    /** Hands over a synthesis result to play. */
    void a(com.baidu.tts.h.g result);
}
