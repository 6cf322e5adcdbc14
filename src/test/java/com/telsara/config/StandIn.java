/*
 * Shared helpers for the config tests. load starts the server once and waits for BmobMgr's
 * replies, while logged and count search ShadowLog by tag for a message substring.
 */
package com.telsara.config;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telsara.server.StandInServer;

import org.robolectric.shadows.ShadowLog;

/**
 * Loads the tests' games through BmobMgr from the stand-in server, started once per test JVM.
 */
final class StandIn {
    private static boolean started;

    /**
     * Clears the log, then calls loadConfig and waits for the config and the iqiyi city lookup.
     */
    static void load(String gameId) throws Exception {
        // started is static, so within one JVM the server and the proxy properties are set once,
        // and later tests reuse them.
        if(!started){
            int port=StandInServer.start("src/test/resources/stand-in-games.json");
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(port));
            started=true;
        }
        ShadowLog.clear();
        BmobMgr.getInstance().loadConfig(gameId);
        // Pumps the main looper every 25 ms until both replies are logged. It gives up silently
        // after 400 rounds, about ten seconds, so a missing reply surfaces as a failed assertion
        // instead.
        for(int i=0; i<400 && !(logged("UmMgr", "sendGetAdConfig") && logged("ydgame", "通过爱奇艺接口")); i++){
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    static boolean logged(String tag, String text){
        return count(tag, text)>0;
    }

    static long count(String tag, String text){
        return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.contains(text)).count();
    }
}
