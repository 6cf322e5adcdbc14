package com.telsara.utils;

/**
 * The listener a game hands to BmobMgr.showRewardAd; the channels pass it on to their reward ads.
 */
public interface RewardLister {
}
