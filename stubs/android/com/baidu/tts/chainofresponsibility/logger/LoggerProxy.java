// Stand-in for the TTS SDK's logger: debug lines go to standard error.
package com.baidu.tts.chainofresponsibility.logger;

public class LoggerProxy {

    public static void d(String tag, String msg) {
        System.err.println("D/" + tag + ": " + msg);
    }
}
