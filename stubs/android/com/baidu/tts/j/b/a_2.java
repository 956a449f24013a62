// Stand-in for the TTS SDK's player base: plays nothing and keeps what it is handed.
package com.baidu.tts.j.b;

import java.util.ArrayList;
import java.util.List;

public abstract class a_2 implements c_2 {
    public e listener;
    public Object params;
    /** Results handed to a(result), in order. */
    public final List<com.baidu.tts.h.g> data = new ArrayList<com.baidu.tts.h.g>();
    /** Lifecycle calls in order, by method name: "a" (start) to "f" (release), "h" (play). */
    public final List<String> calls = new ArrayList<String>();

    public void a() {
        calls.add("a");
    }

    public void b() {
        calls.add("b");
    }

    public void c() {
        calls.add("c");
    }

    public void d() {
        calls.add("d");
    }

    public void e() {
        calls.add("e");
    }

    public void f() {
        calls.add("f");
    }

    public void h() {
        calls.add("h");
    }

    public void a(e listener) {
        this.listener = listener;
    }

    public <AllPlayerParams> void a(AllPlayerParams params) {
        this.params = params;
    }

    public void a(com.baidu.tts.h.g result) {
        data.add(result);
    }
}
