/*
 * Plays one game's calls end to end with no assertions. It loads game 1001 from the data file
 * StandInServer reads, waits for replies, makes each ad call, and lets one timed ad fire, so the
 * log on standard output shows what happened.
 */
package com.telsara.config;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.telsara.server.StandInServer;
import com.telsara.utils.RewardLister;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * Does a game's part and no more, against the stand-in server; the log goes to standard output.
 * Run it with: mvn -q test -Dtest=GameExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    @Test
    public void playGame() throws Exception {
        ShadowLog.stream=System.out;
        int port=StandInServer.start("stubs/stand-in-data.json");
        // HttpURLConnection honours these JVM properties for plain http requests, so BmobMgr's
        // requests reach the local server whatever host they name.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));

        BmobMgr bmobMgr=BmobMgr.getInstance();
        bmobMgr.loadConfig("1001");
        //等待配置和城市返回：至少一秒，配置未到时最多十秒
        for(int i=0; i<200 && (i<20 || bmobMgr.getTimingTime()==0); i++){
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        Activity activity=Robolectric.buildActivity(Activity.class).setup().get();
        bmobMgr.initAdChannel(activity);
        bmobMgr.showRewardAd(new RewardLister() {});
        bmobMgr.showInsertAd();
        bmobMgr.showFullScreenAd();
        bmobMgr.hideBannerAd();
        //等一个定时广告
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(bmobMgr.getTimingTime()));
    }
}
