package com.telsara.chuanshanjia;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.telsara.utils.RewardLister;

/**
 * Stand-in for the CSJ (ChuanShanJia) ad network's channel, which is not part of this module.
 * It logs what it is asked to show, shows no ad and grants no reward.
 */
public class ChuanShaJiaChannel {
    private static final String TAG="ChuanShaJiaChannel";
    private Activity activity;

    public void init(Activity activity){
        this.activity=activity;
        Log.i(TAG,"init");
    }

    public Context getContext(){
        return activity;
    }

    public void showNativeBanner(){
        Log.i(TAG,"showNativeBanner");
    }

    public void hideNativeBanner(){
        Log.i(TAG,"hideNativeBanner");
    }

    public void showNativeInsert(){
        Log.i(TAG,"showNativeInsert");
    }

    public void showRewardAd(RewardLister listener){
        Log.i(TAG,"showRewardAd");
    }

    public void showFullScreenAd(){
        Log.i(TAG,"showFullScreenAd");
    }

    public void showTimingAd(){
        Log.i(TAG,"showTimingAd");
    }
}
