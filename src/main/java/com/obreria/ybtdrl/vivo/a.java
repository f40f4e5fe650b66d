/*
 * Loads a native library on a background thread, hands it a key from the game config once loading
 * succeeds, and afterwards serves a lazily cached integer from the native side. getCode returns 0
 * until that thread has marked loading successful.
 */
package com.obreria.ybtdrl.vivo;

import gamelib.GameConfig;

// Class and native method names are bound by JNI and must not change.
public class a {

    /**
     * -100 means the native value has not been fetched yet.
     */
    static int code = -100;
    static boolean once = false;
    static boolean init_success = false;

    private static final String LIBRARY_NAME = "5e7be054eac611eba815d45d64e6a6d1";

    public static final boolean c() {
        boolean loaded = true;
        try {
            System.loadLibrary(LIBRARY_NAME);
        } catch (Exception | UnsatisfiedLinkError e) {
            loaded = false;
            e.printStackTrace();
        }

        return loaded;
    }

    private static void real_init() {
        if (once) {
            return;
        }

        once = true;
        init_success = c();

        if (init_success) {
            a(GameConfig.switch_key);
        }
    }

    public static int initA() {
        Thread thread = new Thread() {
            @Override
            public void run() {
                real_init();
            }
        };
        thread.start();
        // Returns at once, before loading finishes.
        return 0;
    }

    public static int getCode() {
        if (init_success) {
            // Cached after the first successful native query
            if (code == -100) {
                code = b();
            }
            return code;
        } else {
            return 0;
        }
    }

    public static native int a(String key);

    public static native int b();
    public static native String d(String key);
}
