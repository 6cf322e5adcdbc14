/*
 * Covers the call order where initAdChannel runs before any config exists. The timed ad has to
 * begin once the config arrives, and a later reload must not add a second timer.
 */
package com.telsara.config;

import static com.telsara.config.StandIn.count;
import static com.telsara.config.StandIn.load;
import static com.telsara.config.StandIn.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * A game that calls initAdChannel before its config has answered. This class runs in a JVM of its
 * own, so BmobMgr has no config when the test begins.
 */
@RunWith(RobolectricTestRunner.class)
public class BmobMgrStartTest {

    @Test
    public void timedAdStartsWhenConfigArrivesAfterInit() throws Exception {
        BmobMgr.getInstance().initAdChannel(Robolectric.buildActivity(Activity.class).setup().get());
        load("1");
        assertFalse(logged("ChuanShaJiaChannel", "showTimingAd"));
        // Robolectric's paused main looper only moves when advanced. 60000 ms is game 1's
        // timingTime, so exactly one timed ad falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60000));
        assertEquals(1, count("ChuanShaJiaChannel", "showTimingAd"));
        // a second config keeps the one timer
        load("1");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60000));
        // load cleared the log, so this counts firings in the second interval alone; two timers
        // would make it 2.
        assertEquals(1, count("ChuanShaJiaChannel", "showTimingAd"));
    }
}
