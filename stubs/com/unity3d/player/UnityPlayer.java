// Stand-in for the Unity engine's player, which is not part of this repo: it logs each message the game would get.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    /**
     * Only logs receiver.method(arg) under tag Unity; the real engine calls that method on the
     * named GameObject.
     */
    public static void UnitySendMessage(String receiver, String method, String arg) {
        Log.i("Unity", receiver + "." + method + "(" + arg + ")");
    }
}
