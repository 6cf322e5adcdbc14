package com.telsara.meta;

import android.app.Activity;
import android.util.Log;

import com.telsara.utils.RewardLister;

/**
 * Stand-in for the Meta (233) ad network's channel, which is not part of this module.
 * It logs what it is asked to show, shows no ad and grants no reward.
 */
public class MetaChannel {
    private static final String TAG="MetaChannel";

    public void init(Activity activity){
        Log.i(TAG,"init");
    }

    public void showRewardAd(RewardLister listener){
        Log.i(TAG,"showRewardAd");
    }

    public void showFullRewardAd(){
        Log.i(TAG,"showFullRewardAd");
    }

    public void showTimingAd(){
        Log.i(TAG,"showTimingAd");
    }
}
