/*
 * Chooses which ad network, if any, serves each ad kind, and triggers that ad through the matching
 * channel object. loadConfig requests a backend config and the device city; results arrive in
 * callbacks that store them in tbAdConfig and mcityName. initAdChannel creates and initialises
 * both channels, then starts the repeating timed ad and the banner. While a config exists, each
 * getOpen method follows the same rule. An hour-window switch that is off gives NONE. A shielded
 * city gives META. Otherwise a weighted random draw picks META or CSJ. Each ad that is triggered
 * is reported through UmMgr with a network code and an ad-kind code.
 */
package com.telsara.config;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.telsara.boot.TToast;
import com.telsara.chuanshanjia.ChuanShaJiaChannel;
import com.telsara.meta.MetaChannel;
import com.telsara.umeng.UmMgr;
import com.telsara.utils.RewardLister;
import com.telsara.utils.StringUtil;
import com.telsara.utils.net.BaseJsonParse;
import com.telsara.utils.net.HttpConnectionHelper;
import com.telsara.utils.net.WebAccessThread;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton reached through getInstance; the private constructor keeps sBmobMgr as the only
 * instance.
 */
public class BmobMgr {
    //实例
    private static final BmobMgr sBmobMgr=new BmobMgr();
    /**
     * Set by loadConfig and sent as the gameId request parameter; stays null if loadBmob runs
     * before loadConfig.
     */
    private String gameId;
    //当前城市
    private String mcityName="北京市，厦门市";
    //穿山甲渠道实例
    public ChuanShaJiaChannel mCsjChannel;
    //META渠道实例
    public MetaChannel mMetaChannel;
    //后台配置数据
    private TbAdHeightenConfigJsonParse.TbAdHeightenConfig tbAdConfig;

    /**
     * Bound to the main looper, so the timed-ad task and the ad calls it makes run on the UI
     * thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper());

    private BmobMgr(){

    }

    public static BmobMgr getInstance(){
        return sBmobMgr;
    }

    //初始化后台请求
    public void loadConfig(String gameId){
        // Stored first because loadBmob reads it when building its request parameters.
        this.gameId=gameId;
        // Both lookups deliver results through callbacks. Until the config callback stores
        // tbAdConfig, every getter uses its null-config default.
        loadBmob();//获取后台配置
        loadMyCity();//定位当前城市
    }

    /**
     * Must run before the show, hide and debug-tip methods, since they dereference mCsjChannel or
     * mMetaChannel.
     */
    public void initAdChannel(Activity activity){
        //广告渠道初始化
        mCsjChannel=new ChuanShaJiaChannel();
        mMetaChannel=new MetaChannel();
        mMetaChannel.init(activity);
        mCsjChannel.init(activity);
        //开启定时广告
        startTimingAd();
        //显示banner广告
        showBannerAd();
    }

    /**
     * 开启广告定时播放
     */
    private void startTimingAd(){
        // If the config has not arrived yet, loadBmob calls this again once it does.
        if(tbAdConfig==null){
            return;
        }
        // The interval is read once here, so later config or city changes do not alter a loop that
        // is already running.
        Integer timingTime = getTimingTime();
        Log.i("ydgame","定时广告时长："+timingTime);
        if(timingTime>0){
            // With an interval of 60000 ms, the first timed ad comes after 60 s and then repeats
            // every 60 s.
            handler.postDelayed(() -> {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("ydgame","定时定时广告");
                        showTimingAd();
                        // Re-posting this same Runnable makes the loop repeat with no end
                        // condition; each tick calls showTimingAd, which may still decide to show
                        // nothing.
                        handler.postDelayed(this, timingTime);
                    }
                });
            },timingTime);
            Log.i("ydgame","开启定时广告");
        }
    }

    /**
     * 获取定时广告时长
     */

    public int getTimingTime(){
        // Zero or negative disables the timed ad in startTimingAd.
        if(tbAdConfig==null){
            return 0;
        }
        if(!isCityOpenReward()){//城市屏蔽激励、插屏广告
            // Shielded and unshielded cities have separate intervals in the config, in
            // milliseconds as postDelayed uses them.
            return tbAdConfig.getShieldCityTimingVideoCoolTime();
        }else {//城市开启激励、插屏广告
            return tbAdConfig.getNoShieldCityTimingVideoCoolTime();
        }
    }

    /**
     * 获取非定时视频广告冷却时长
     */

    public int getCoolTime(){
        // Returns 0 while no config has arrived; otherwise isCityOpenReward chooses between the
        // shielded and unshielded cooldown.
        if(tbAdConfig==null){
            return 0;
        }
        if(!isCityOpenReward()){//城市屏蔽激励、插屏广告
            return tbAdConfig.getShieldCityNoTimingVideoCoolTime();
        }else {//城市开启激励、插屏广告
            return tbAdConfig.getNoShieldCityNoTimingVideoCoolTime();
        }
    }

    /**
     * 全屏广告是否开启
     */
    public boolean getFullScreenOpen(){
        if(tbAdConfig==null){
            return false;
        }
        if(!isCityOpenReward()){//城市屏蔽激励、插屏广告
            // The switch value is an hour-window string checked by getTimeOpen, not a boolean.
            return getTimeOpen(tbAdConfig.getShieldCityFullscreenSwitch());
        }else {//城市开启激励、插屏广告
            return getTimeOpen(tbAdConfig.getNoShieldCityFullscreenSwitch());
        }
    }
    /**
     * 定时广告是否开启
     */
    public boolean getTimingOpen(){
        if(tbAdConfig==null){
            return false;
        }
        if(!isCityOpenReward()){//城市屏蔽激励、插屏广告
            return getTimeOpen(tbAdConfig.getShieldCityTimingSwitch());
        }else {//城市开启激励、插屏广告
            return getTimeOpen(tbAdConfig.getNoShieldCityTimingSwitch());
        }
    }

    /**
     * 加载banner广告
     */
    public void showBannerAd() {
        // Only CSJ serves banners here, so a META or NONE pick leaves the banner unshown. With no
        // config getOpenBanner returns NONE, so the call from initAdChannel shows nothing before
        // the config arrives.
        BmobType openBanner = getOpenBanner();
        if(openBanner !=BmobType.BMOBTYPE_CSJ){
            return;
        }
        String adType = getAdType(openBanner);
        UmMgr.getInstance().sendAdsInfo(adType,"5","1");
        mCsjChannel.showNativeBanner();
    }

    /**
     * 隐藏banner 广告
     */
    public void hideBannerAd() {
        // Relies on initAdChannel having created mCsjChannel.
        mCsjChannel.hideNativeBanner();
    }

    /**
     * 展示插屏广告
     */
    public void showInsertAd() {
        BmobType openInsert = getOpenInsert();
        // As with banners, only a CSJ pick shows an interstitial.
        if(openInsert !=BmobType.BMOBTYPE_CSJ){
            return;
        }
        String adType = getAdType(openInsert);
        UmMgr.getInstance().sendAdsInfo(adType,"6","1");
        mCsjChannel.showNativeInsert();
    }

    /**
     * 播放视频广告
     */
    public void showRewardAd(RewardLister adCallback) {
        BmobType openReward = getOpenReward();
        // NONE skips both the ad and the statistics event, so adCallback is never handed to a
        // channel.
        if(openReward==BmobType.BMOBTYPE_NONE){
            showDebugTips("激励视频已屏蔽！！！");
            return;
        }
        // Any value other than CSJ reaching this branch is META, since NONE returned above.
        if(openReward==BmobType.BMOBTYPE_CSJ){
            showDebugTips("播放穿山甲激励视频！！！");
            mCsjChannel.showRewardAd(adCallback);
        }else {
            showDebugTips("播放233激励视频！！！");
            mMetaChannel.showRewardAd(adCallback);
        }

        // The event is sent with ad-kind code "1" once the channel call returns.
        String adType = getAdType(openReward);
        UmMgr.getInstance().sendAdsInfo(adType,"1","1");
    }

    /**
     * 播放全屏广告
     */
    public void showFullScreenAd(){
        BmobType openFullScreen = getOpenFullScreen();
        // Returns without a debug tip or statistics event when full-screen ads are off.
        if(openFullScreen==BmobType.BMOBTYPE_NONE){
            return;
        }
        if(openFullScreen==BmobType.BMOBTYPE_CSJ){
            showDebugTips("播放穿山甲全屏视频！！！");
            mCsjChannel.showFullScreenAd();
        }else {
            showDebugTips("播放233全屏视频！！！");
            mMetaChannel.showFullRewardAd();
        }

        String adType = getAdType(openFullScreen);
        // Full-screen events use ad-kind code "3".
        UmMgr.getInstance().sendAdsInfo(adType,"3","1");
    }


    /**
     * 播放定时广告
     */
    public void showTimingAd(){
        BmobType openTimingAd = getOpenTimingAd();
        if(openTimingAd==BmobType.BMOBTYPE_NONE){
            return;
        }
        if(openTimingAd==BmobType.BMOBTYPE_CSJ){
            showDebugTips("播放穿山甲全屏视频！！！");
            mCsjChannel.showTimingAd();
        }else {
            showDebugTips("播放233全屏视频！！！");
            mMetaChannel.showTimingAd();
        }

        String adType = getAdType(openTimingAd);
        // Timed-ad events use ad-kind code "2".
        UmMgr.getInstance().sendAdsInfo(adType,"2","1");
    }


    /**
     * 获取后台配置信息
     */
    public void loadBmob(){
        try {
            // The callback replaces tbAdConfig only after a valid parse.
            WebAccessThread webAccessThread = new WebAccessThread("http://ads.example/ad/heightenConfig/getAdConfig",false, result -> {
                Log.i("ydgame","response:"+(result==null?null:result.getResult()+";code:"+result.getResponseCode()));
                // A response counts only with HTTP 200 and a non-empty body. Every other outcome
                // reports "0" to UmMgr and keeps any earlier config.
                if(result != null
                        && result.getResponseCode() ==200
                        && StringUtil.isNotEmpty(result.getResult())){
                    BaseJsonParse.JsonBean jsonBean = new TbAdHeightenConfigJsonParse().parseJson(result.getResult());
                    // A parse that yields no bean is reported as a failure, just like a failed
                    // request.
                    if (jsonBean != null
                            && jsonBean.getBean() != null) {
                        Log.i("ydgame","tbAdHeightenConfigJsonBean:"+jsonBean.toString());
                        TbAdHeightenConfigJsonParse.TbAdHeightenConfig tbAdHeightenConfig = (TbAdHeightenConfigJsonParse.TbAdHeightenConfig) jsonBean.getBean();
                        Log.i("ydgame","tbAdHeightenConfig:"+tbAdHeightenConfig.toString());
                        //渠道已初始化而配置刚到，定时广告在此开启
                        boolean timerWaiting=tbAdConfig==null && mCsjChannel!=null;
                        // timerWaiting has to be computed before this assignment. It is true only
                        // for the first config that arrives after initAdChannel ran, the one case
                        // where startTimingAd returned early. A later reload replaces the config
                        // without starting a second timer.
                        this.tbAdConfig=tbAdHeightenConfig;
                        if(timerWaiting){
                            startTimingAd();
                        }
                        //记录拉取配置结果
                        UmMgr.getInstance().sendGetAdConfig("1");
                    }else{
                        Log.i("ydgame","后台数据解析异常");
                        UmMgr.getInstance().sendGetAdConfig("0");
                    }
                }else {
                    Log.i("ydgame","后台配置信息获取失败");
                    //记录拉取配置结果
                    UmMgr.getInstance().sendGetAdConfig("0");
                }
            });
            Map<String, Object> mParams = new HashMap<>();
            mParams.put("gameId", gameId);
            webAccessThread.executeSafe(mParams);
        }catch (Exception e){
            UmMgr.getInstance().sendGetAdConfig("0");
            Log.i("ydgame","获取当前城市失败");
            e.printStackTrace();
        }

    }

    /**
     * 获取当前定位城市
     */
    public void loadMyCity(){
        try {
            // Two independent lookups are started. Each successful one overwrites mcityName
            // through setCityName, so the last callback to succeed decides the city.
            WebAccessThread webAccessThread = new WebAccessThread("https://api.bilibili.com/x/web-interface/zone?jsonp=jsonp"
                    , false, new WebAccessThread.WebAccessResponse() {
                @Override
                public void onResponse(HttpConnectionHelper.ConnectResult result) throws JSONException {
                    if(result != null && result.getResponseCode() ==200
                            && StringUtil.isNotEmpty(result.getResult())){
                        JSONObject response = new JSONObject(result.getResult());
                        // Expects a top-level "data" object holding a "city" string; a body of any
                        // other shape throws JSONException out of onResponse and leaves the city
                        // unchanged.
                        String city = response.getJSONObject("data").getString("city");
                        Log.i("ydgame","通过bilibili接口获取当前所在城市:"+city);
                        BmobMgr.getInstance().setCityName(city);
                    }else {
                        Log.i("ydgame","通过bilibili接口获取当前城市失败");
                    }

                }
            });
            Map<String, Object> mParams = new HashMap<>();
            webAccessThread.executeSafe(mParams);
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            // Same response shape and handling as the first lookup.
            WebAccessThread webAccessThread = new WebAccessThread("http://ip.geo.iqiyi.com/cityjson?format=json" +
                    "&ip=",false, new WebAccessThread.WebAccessResponse() {
                @Override
                public void onResponse(HttpConnectionHelper.ConnectResult result) throws JSONException {
                    if(result != null && result.getResponseCode() ==200
                            && StringUtil.isNotEmpty(result.getResult())){
                        JSONObject response = new JSONObject(result.getResult());
                        String city = response.getJSONObject("data").getString("city");
                        Log.i("ydgame","通过爱奇艺接口获取当前所在城市:"+city);
                        BmobMgr.getInstance().setCityName(city);
                    }else {
                        Log.i("ydgame","通过爱奇艺接口获取当前城市失败");
                    }

                }
            });
            Map<String, Object> mParams = new HashMap<>();
            webAccessThread.executeSafe(mParams);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * A null city is ignored, so the previous value stays in use; until a lookup succeeds, that is
     * the default string.
     */
    public void setCityName(String cityName){
        if(cityName==null){
            return;
        }
        mcityName=cityName;
    }

    /**
     * 广告渠道开关逻辑
     */
    public BmobType getOpenReward(){
        // Unlike the other getOpen methods, a missing config returns CSJ rather than NONE, so
        // rewarded ads can show before the config arrives.
        if(tbAdConfig!=null){
            if(!getTimeOpen(tbAdConfig.getRewardadSwitch())){//总开关关闭
                return BmobType.BMOBTYPE_NONE;
            }
            // A shielded city always gets META, without consulting the weights.
            if(!isCityOpenReward()){//城市屏蔽激励、插屏广告
                return BmobType.BMOBTYPE_META;
            }else {//城市开启激励、插屏广告
                // The weights are listed META first, so index 0 from random means META. For
                // example, weights 30 and 70 give META about 30% of the time.
                if(random(Arrays.asList( tbAdConfig.getMetaRewardadWeight(), tbAdConfig.getTtRewardadWeight()))==0){
                    return BmobType.BMOBTYPE_META;
                }else {
                    return BmobType.BMOBTYPE_CSJ;
                }
            }
        }else {//走穿山甲
            return BmobType.BMOBTYPE_CSJ;
        }
    }

    public BmobType getOpenBanner(){
        // The same three-step rule as getOpenReward, but a missing config gives NONE.
        if(tbAdConfig!=null){
            if(!getTimeOpen(tbAdConfig.getBannerSwitch())){//总开关关闭
                return BmobType.BMOBTYPE_NONE;
            }
            if(!isCityOpenReward()){//城市屏蔽激励、插屏广告
                return BmobType.BMOBTYPE_META;
            }else {//城市开启激励、插屏广告
                if(random(Arrays.asList( tbAdConfig.getMetaBannerWeight(), tbAdConfig.getTtBannerWeight()))==0){
                    return BmobType.BMOBTYPE_META;
                }else {
                    return BmobType.BMOBTYPE_CSJ;
                }
            }
        }else {
            return BmobType.BMOBTYPE_NONE;
        }
    }

    /**
     * The same rule, applied to the splash switch and weights.
     */
    public BmobType getOpenSplash(){
        if(tbAdConfig!=null){
            if(!getTimeOpen(tbAdConfig.getSplashSwitch())){//总开关关闭
                return BmobType.BMOBTYPE_NONE;
            }
            if(!isCityOpenReward()){//城市屏蔽激励、插屏广告
                return BmobType.BMOBTYPE_META;
            }else {//城市开启激励、插屏广告
                if(random(Arrays.asList( tbAdConfig.getMetaSplashWeight(), tbAdConfig.getTtSplashWeight()))==0){
                    return BmobType.BMOBTYPE_META;
                }else {
                    return BmobType.BMOBTYPE_CSJ;
                }
            }
        }else {
            return BmobType.BMOBTYPE_NONE;
        }
    }
    public BmobType getOpenFullScreen(){
        if(tbAdConfig!=null){
            // getFullScreenOpen already picks the shielded or unshielded switch by city, so the
            // time window itself depends on the city.
            if(!getFullScreenOpen()){//总开关关闭
                return BmobType.BMOBTYPE_NONE;
            }
            if(!isCityOpenReward()){//城市屏蔽激励、插屏广告
                return BmobType.BMOBTYPE_META;
            }else {//城市开启激励、插屏广告
                if(random(Arrays.asList( tbAdConfig.getMetaNoTimingVideoWeight(), tbAdConfig.getTtNoTimingVideoWeight()))==0){
                    return BmobType.BMOBTYPE_META;
                }else {
                    return BmobType.BMOBTYPE_CSJ;
                }
            }
        }else {
            return BmobType.BMOBTYPE_NONE;
        }
    }
    public BmobType getOpenTimingAd(){
        if(tbAdConfig!=null){
            // As with full-screen ads, the time window here is chosen by city inside
            // getTimingOpen.
            if(!getTimingOpen()){//总开关关闭
                return BmobType.BMOBTYPE_NONE;
            }
            if(!isCityOpenReward()){//城市屏蔽激励、插屏广告
                return BmobType.BMOBTYPE_META;
            }else {//城市开启激励、插屏广告
                if(random(Arrays.asList( tbAdConfig.getMetaTimingVideoWeight(), tbAdConfig.getTtTimingVideoWeight()))==0){
                    return BmobType.BMOBTYPE_META;
                }else {
                    return BmobType.BMOBTYPE_CSJ;
                }
            }
        }else {
            return BmobType.BMOBTYPE_NONE;
        }
    }
    public BmobType getOpenInsert(){
        if(tbAdConfig!=null){
            if(!getTimeOpen(tbAdConfig.getInsertSwitch())){//总开关关闭
                return BmobType.BMOBTYPE_NONE;
            }
            if(!isCityOpenReward()){//城市屏蔽激励、插屏广告
                return BmobType.BMOBTYPE_META;
            }else {//城市开启激励、插屏广告
                if(random(Arrays.asList( tbAdConfig.getMetaInsertWeight(), tbAdConfig.getTtInsertWeight()))==0){
                    return BmobType.BMOBTYPE_META;
                }else {
                    return BmobType.BMOBTYPE_CSJ;
                }
            }
        }else {
            return BmobType.BMOBTYPE_NONE;
        }
    }


    /**
     * 城市是否开启广告
     */
    public boolean isCityOpenReward(){
        // No config means no shield list, so every city counts as open.
        if(tbAdConfig==null){
            return true;
        }
        String cityShield = tbAdConfig.getCityShield();
        // This is a substring test: it blocks when the whole current city name occurs anywhere in
        // the shield string. For example, shield "北京市,上海市" with city "北京市" gives false.
        if(cityShield.contains(mcityName)){
            Log.i("ydgame","当前所在的城市屏蔽广告");
            return false;
        }else{
            return true;
        }
    }

    /**
     * 渠道类型转广告统计广告类型
     */
    public String getAdType(BmobType type) {
        // CSJ maps to "1", META to "2", and anything else, NONE included, to "0".
        if(type==BmobType.BMOBTYPE_CSJ){
            return "1";
        } else if (type==BmobType.BMOBTYPE_META) {
            return "2";
        }
        return "0";
    }


    /**
     * 判断当前时间段是否开启
     */
    public boolean getTimeOpen(String openTime){
        // Uses the device's local hour, 0 to 23, from the deprecated Date.getHours.
        Date now = new Date();
        int hours = now.getHours();
        // Expects "start,end" in whole hours; with fewer than two parts the ad stays closed.
        String[] split = openTime.split(",");
        if(split.length<2){
            return false;
        }
        try {
            int startHours=Integer.parseInt(split[0]);
            int endHours=Integer.parseInt(split[1]);
            // The start is inclusive and the end exclusive, so "8,22" is open from 08:00 through
            // 21:59. A window whose start is not below its end is never open, so a window cannot
            // wrap past midnight.
            if(hours>=startHours&&hours< endHours){
                return true;
            }
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 是否开启调试模式
     */
    public void showDebugTips(String msg){
        if(tbAdConfig==null){
            return;
        }
        // Debug toasts appear only when the config's isDebug value equals "1".
        if(!BmobType.AD_Switch_OPEN2.equals(tbAdConfig.getIsDebug())){
            return;
        }
        // Uses mCsjChannel's context, so initAdChannel must have run before a debug tip fires.
        TToast.show(mCsjChannel.getContext(), msg);
    }

    //计算带权重随机数
    public int random(List<Integer> weights) {
        int size = weights.size();
        // sumWeights holds prefix sums starting at 0, so entry i is the total of the weights
        // before index i.
        List<Integer> sumWeights = new ArrayList<>(size + 1);
        Integer sum = 0;
        sumWeights.add(sum);
        for (Integer weight : weights) {
            sum += weight;
            sumWeights.add(sum);
        }
        Random random = new Random();
        // n is uniform in [0, sum). With all weights zero the draw is 0, the sum check below
        // fails, and index 0 is returned.
        int n = sum <= 0 ? random.nextInt(1) : random.nextInt(sum); //随机0到sum之间的数
        // Scanning from the top returns the largest i whose prefix sum is at most n, which is the
        // index of the band holding n. For weights 30 and 70 the prefix sums are 0, 30 and 100.
        // n=45 fails at i=2 and passes at i=1, so the result is 1. n=10 fails both and falls
        // through to 0. A zero weight gives an empty band that is never chosen.
        for (int i = sumWeights.size() - 1; i > 0; i--) {
            if (sum > 0 && n >= sumWeights.get(i)) {
                return i;
            }
        }
        return 0;
    }
}
