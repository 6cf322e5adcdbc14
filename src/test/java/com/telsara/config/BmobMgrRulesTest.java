/*
 * Checks what BmobMgr gives without a usable config: the getters' fallback values, the stat after
 * a failed load, the hour-window parser, the weighted pick and the channel codes. Robolectric
 * supplies Android's Log and Looper, so the checks run on the JVM.
 */
package com.telsara.config;

import static com.telsara.config.StandIn.load;
import static com.telsara.config.StandIn.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The rules the ad picks rest on. No config ever loads in this class, and each test class runs in a
 * JVM of its own, so BmobMgr stays without one.
 */
@RunWith(RobolectricTestRunner.class)
public class BmobMgrRulesTest {
    private final BmobMgr bmobMgr=BmobMgr.getInstance();

    private void assertDefaults(){
        assertEquals(BmobType.BMOBTYPE_CSJ, bmobMgr.getOpenReward());
        assertEquals(BmobType.BMOBTYPE_NONE, bmobMgr.getOpenBanner());
        assertEquals(BmobType.BMOBTYPE_NONE, bmobMgr.getOpenSplash());
        assertEquals(BmobType.BMOBTYPE_NONE, bmobMgr.getOpenFullScreen());
        assertEquals(BmobType.BMOBTYPE_NONE, bmobMgr.getOpenTimingAd());
        assertEquals(BmobType.BMOBTYPE_NONE, bmobMgr.getOpenInsert());
        assertEquals(0, bmobMgr.getTimingTime());
        assertEquals(0, bmobMgr.getCoolTime());
        assertFalse(bmobMgr.getFullScreenOpen());
        assertFalse(bmobMgr.getTimingOpen());
        assertTrue(bmobMgr.isCityOpenReward());
    }

    @Test
    public void defaultsBeforeAnyConfig() {
        assertDefaults();
    }

    @Test
    public void unknownGameReportsFailureAndKeepsNoConfig() throws Exception {
        // StandInServer answers 404 for a game id missing from its data file. The test expects
        // status=0 to be reported and every getter to keep its default.
        load("404");
        assertTrue(logged("UmMgr", "sendGetAdConfig status=0"));
        assertDefaults();
    }

    @Test
    public void timeOpenNeedsStartAndEndHours() {
        // The argument is "start,end" in hours. "0,24" must be open at any time, the empty window
        // "0,0" closed, and a missing end or non-numeric hours closed rather than thrown.
        assertTrue(bmobMgr.getTimeOpen("0,24"));
        assertFalse(bmobMgr.getTimeOpen("0,0"));
        assertFalse(bmobMgr.getTimeOpen("0"));
        assertFalse(bmobMgr.getTimeOpen("a,b"));
    }

    @Test
    public void randomPicksByWeight() {
        for(int i=0; i<50; i++){
            // Weights are relative: with 100 against 0 the pick must always be the weighted index,
            // and 50 rounds guard against chance passing.
            assertEquals(0, bmobMgr.random(Arrays.asList(100, 0)));
            assertEquals(1, bmobMgr.random(Arrays.asList(0, 100)));
            // no weight at all falls to index 0, which the channel getters read as META
            assertEquals(0, bmobMgr.random(Arrays.asList(0, 0)));
        }
    }

    @Test
    public void adTypeCodes() {
        assertEquals("1", bmobMgr.getAdType(BmobType.BMOBTYPE_CSJ));
        assertEquals("2", bmobMgr.getAdType(BmobType.BMOBTYPE_META));
        assertEquals("0", bmobMgr.getAdType(BmobType.BMOBTYPE_NONE));
    }
}
