package com.telsara.umeng;

import android.util.Log;

/**
 * Stand-in for the analytics manager, which is not part of this module. It logs each event.
 */
public class UmMgr {
    private static final String TAG="UmMgr";
    private static final UmMgr sUmMgr=new UmMgr();

    public static UmMgr getInstance(){
        return sUmMgr;
    }

    //广告统计：渠道、广告类型、状态
    public void sendAdsInfo(String adType, String adKind, String status){
        Log.i(TAG,"sendAdsInfo adType="+adType+" adKind="+adKind+" status="+status);
    }

    //拉取配置结果
    public void sendGetAdConfig(String status){
        Log.i(TAG,"sendGetAdConfig status="+status);
    }
}
