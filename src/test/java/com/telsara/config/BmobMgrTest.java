/*
 * Drives BmobMgr through a game's calls and reads the outcome from ShadowLog, where the channels
 * and UmMgr log each call, and from ShadowToast. BmobMgr is one instance for the whole JVM, so
 * every test begins with StandIn.load, which clears the log and loads a config before anything is
 * checked.
 */
package com.telsara.config;

import static com.telsara.config.StandIn.count;
import static com.telsara.config.StandIn.load;
import static com.telsara.config.StandIn.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.telsara.utils.RewardLister;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The calls a game makes on BmobMgr, with the games in stand-in-games.json: game 1 is
 * open with all weight on CSJ, game 2 shields the city the stand-in finds (厦门市), game 3 has every
 * switch closed. Each test loads the game it needs.
 */
@RunWith(RobolectricTestRunner.class)
public class BmobMgrTest {
    private final BmobMgr bmobMgr=BmobMgr.getInstance();

    private void initAdChannel(){
        // Robolectric's setup() takes the Activity through create, start and resume before BmobMgr
        // receives it.
        bmobMgr.initAdChannel(Robolectric.buildActivity(Activity.class).setup().get());
    }

    @Test
    public void loadConfigReadsSettingsBack() throws Exception {
        load("1");
        assertTrue(logged("UmMgr", "sendGetAdConfig status=1"));
        assertTrue(bmobMgr.isCityOpenReward());
        assertEquals(60000, bmobMgr.getTimingTime());
        assertEquals(30000, bmobMgr.getCoolTime());
        assertTrue(bmobMgr.getFullScreenOpen());
        assertTrue(bmobMgr.getTimingOpen());
        assertEquals(BmobType.BMOBTYPE_CSJ, bmobMgr.getOpenSplash());
        assertEquals(BmobType.BMOBTYPE_CSJ, bmobMgr.getOpenBanner());
    }

    @Test
    public void cityFoundShieldsAdsWhereConfigListsIt() throws Exception {
        load("2");
        assertFalse(bmobMgr.isCityOpenReward());
        assertEquals(120000, bmobMgr.getTimingTime());
        assertEquals(90000, bmobMgr.getCoolTime());
        // shielded cities skip the weights, which are all CSJ here
        assertEquals(BmobType.BMOBTYPE_META, bmobMgr.getOpenReward());
        assertEquals(BmobType.BMOBTYPE_META, bmobMgr.getOpenTimingAd());
    }

    @Test
    public void initAdChannelShowsBannerAndTimedAdFiresEveryInterval() throws Exception {
        load("1");
        initAdChannel();
        assertTrue(logged("ChuanShaJiaChannel", "showNativeBanner"));
        assertTrue(logged("UmMgr", "adType=1 adKind=5 status=1"));

        // Time moves only through idleFor. 59999 ms is one short of game 1's 60000 ms interval, so
        // nothing fires. The next 1 ms fires the first timed ad, and a further 60000 ms fires the
        // second, which shows that the timer repeats.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(59999));
        assertFalse(logged("ChuanShaJiaChannel", "showTimingAd"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(1, count("ChuanShaJiaChannel", "showTimingAd"));
        assertEquals(1, count("UmMgr", "adType=1 adKind=2 status=1"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60000));
        assertEquals(2, count("ChuanShaJiaChannel", "showTimingAd"));
    }

    @Test
    public void adsGoToCsjWithTheirStats() throws Exception {
        load("1");
        initAdChannel();
        // An empty anonymous RewardLister is enough, since the interface declares no methods.
        bmobMgr.showRewardAd(new RewardLister() {});
        assertTrue(logged("ChuanShaJiaChannel", "showRewardAd"));
        assertTrue(logged("UmMgr", "adType=1 adKind=1 status=1"));
        bmobMgr.showInsertAd();
        assertTrue(logged("ChuanShaJiaChannel", "showNativeInsert"));
        assertTrue(logged("UmMgr", "adType=1 adKind=6 status=1"));
        bmobMgr.showFullScreenAd();
        assertTrue(logged("ChuanShaJiaChannel", "showFullScreenAd"));
        assertTrue(logged("UmMgr", "adType=1 adKind=3 status=1"));
        bmobMgr.hideBannerAd();
        assertTrue(logged("ChuanShaJiaChannel", "hideNativeBanner"));
        // contains("show") matches every MetaChannel show method, so none of them ran.
        assertFalse(logged("MetaChannel", "show"));
    }

    @Test
    public void shieldedCityGoesToMetaAndSkipsCsjOnlyAds() throws Exception {
        load("2");
        initAdChannel();
        bmobMgr.showRewardAd(new RewardLister() {});
        assertTrue(logged("MetaChannel", "showRewardAd"));
        assertTrue(logged("UmMgr", "adType=2 adKind=1 status=1"));
        bmobMgr.showFullScreenAd();
        assertTrue(logged("MetaChannel", "showFullRewardAd"));
        assertTrue(logged("UmMgr", "adType=2 adKind=3 status=1"));
        // banner and insert are CSJ only: a META pick shows nothing and sends no stat
        bmobMgr.showBannerAd();
        bmobMgr.showInsertAd();
        // The same substring covers showNativeBanner and showNativeInsert, so neither ran.
        assertFalse(logged("ChuanShaJiaChannel", "show"));
        assertFalse(logged("UmMgr", "adKind=5"));
        assertFalse(logged("UmMgr", "adKind=6"));
    }

    @Test
    public void closedSwitchesShowNothing() throws Exception {
        load("3");
        initAdChannel();
        bmobMgr.showRewardAd(new RewardLister() {});
        // Game 3 closes the reward switch, and the test pins the exact toast text BmobMgr shows
        // for it.
        assertEquals("激励视频已屏蔽！！！", ShadowToast.getTextOfLatestToast());
        bmobMgr.showInsertAd();
        bmobMgr.showFullScreenAd();
        // Advancing one timing interval lets the timed-ad path run and log under ydgame, while the
        // checks below confirm it reached no channel.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(bmobMgr.getTimingTime()));
        assertTrue(logged("ydgame", "定时定时广告"));
        assertFalse(logged("ChuanShaJiaChannel", "show"));
        assertFalse(logged("MetaChannel", "show"));
        // No sendAdsInfo at all means closed switches also send no ad stats.
        assertFalse(logged("UmMgr", "sendAdsInfo"));
    }

    @Test
    public void debugToastOnlyWhenIsDebugIsOne() throws Exception {
        load("1");
        initAdChannel();
        bmobMgr.showRewardAd(new RewardLister() {});
        assertEquals("播放穿山甲激励视频！！！", ShadowToast.getTextOfLatestToast());

        // Game 2 is loaded without a new initAdChannel, and its reward must go to Meta without a
        // toast. ShadowToast is not cleared by load, so the count of 1 is game 1's toast alone.
        load("2");
        bmobMgr.showRewardAd(new RewardLister() {});
        assertTrue(logged("MetaChannel", "showRewardAd"));
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
