/*
 * Declares a second ad-settings bean, nested in a class that only binds BaseJsonParse to it.
 * Unlike TbAdConfig, it splits settings by whether a city is shielded. It holds four cool-down
 * times, one for each mix of shielded or not and timing or not, plus shielded and unshielded forms
 * of the fullscreen and timing switches. Video weights are split into timing and non-timing for
 * both the tt and meta prefixes. Switches and the debug flag are Strings, counts and weights are
 * boxed Integers, and any unset value stays null.
 */
package com.telsara.config;

import com.telsara.utils.net.BaseJsonParse;

/**
 * Adds nothing to BaseJsonParse beyond fixing its type argument to TbAdHeightenConfig.
 */
public class TbAdHeightenConfigJsonParse extends BaseJsonParse<TbAdHeightenConfigJsonParse.TbAdHeightenConfig> {

    /**
     * Static nested bean with no declared constructor, so the implicit no-argument one creates it
     * with every instance field null.
     */
    public static class TbAdHeightenConfig {

        /**
         * Static and a boxed Long, so it belongs to the class rather than to each instance;
         * toString does not print it, and it is read only through the static getter below.
         */
        private static final Long serialVersionUID = 1L;


        private Integer gameId; //游戏id
        private String gameName; // 游戏名称
        private String cityShield; //屏蔽城市
        /**
         * Kept as a String, not a boolean, so callers must compare its text; this class does not
         * define which text means debug is on.
         */
        private String isDebug; //是否调试模式
        /**
         * The four cool-down fields form a two-by-two grid: shielded or unshielded city, timing or
         * non-timing video. Picking one needs both answers; a shielded city showing a non-timing
         * video, for example, reads shieldCityNoTimingVideoCoolTime. Units and ranges are not set
         * here.
         */
        private Integer shieldCityTimingVideoCoolTime; //屏蔽城市 定时视频冷却时间
        private Integer noShieldCityTimingVideoCoolTime; //未屏蔽城市 定时视频冷却时间
        private Integer shieldCityNoTimingVideoCoolTime; //屏蔽城市 非定时视频冷却时间
        private Integer noShieldCityNoTimingVideoCoolTime; //未屏蔽城市 非定时视频冷却时间

        /**
         * Only the fullscreen and timing switches have shielded and unshielded forms; the four
         * switches further down have no city split.
         */
        private String shieldCityFullscreenSwitch; //屏蔽城市 全屏视频开启开关
        private String noShieldCityFullscreenSwitch; //未屏蔽城市 全屏视频开启开关

        private String shieldCityTimingSwitch; //屏蔽城市 定时视频开启开关
        private String noShieldCityTimingSwitch; //未屏蔽城市 定时视频开启开关
        /**
         * These switches are Strings, while the matching fields in TbAdConfig are Integers, so
         * code that copies values between the two beans must convert them.
         */
        private String rewardadSwitch; //可奖励广告开关
        private String splashSwitch; //开屏广告开关
        private String bannerSwitch; //banner广告开关
        private String insertSwitch; //插屏广告开关

        //定时视频权重
        private Integer metaTimingVideoWeight; //meta定时视频权重
        /**
         * Each prefix has a timing and a non-timing weight, four video weights in all; unlike
         * TbAdConfig, there is no fullscreen weight pair.
         */
        private Integer metaNoTimingVideoWeight; //meta非定时视频权重
        private Integer ttTimingVideoWeight; //tt定时视频权重
        private Integer ttNoTimingVideoWeight; //tt非定时视频权重

        //可奖励广告权重
        private Integer metaRewardadWeight;
        /**
         * The remaining formats keep one meta and one tt weight each; nothing ties a pair
         * together, so either side may be null, zero or negative as stored.
         */
        private Integer ttRewardadWeight;

        //开屏广告权重
        private Integer metaSplashWeight;
        private Integer ttSplashWeight;

        //banner广告权重
        private Integer metaBannerWeight;
        private Integer ttBannerWeight;

        //插屏广告权重
        private Integer metaInsertWeight;
        private Integer ttInsertWeight;


        /**
         * Static accessor for the class-level constant; it needs no instance and returns the same
         * boxed object on every call.
         */
        public static Long getSerialVersionUID() {
            return serialVersionUID;
        }

        /**
         * Accessors here are plain reads and writes with no validation or conversion, so a null
         * passed to a setter comes back as null from the getter.
         */
        public Integer getGameId() {
            return gameId;
        }

        public void setGameId(Integer gameId) {
            this.gameId = gameId;
        }

        public String getGameName() {
            return gameName;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
        }

        public String getCityShield() {
            return cityShield;
        }

        public void setCityShield(String cityShield) {
            this.cityShield = cityShield;
        }

        public String getIsDebug() {
            return isDebug;
        }

        public void setIsDebug(String isDebug) {
            this.isDebug = isDebug;
        }

        /**
         * Shielded and unshielded accessors differ only by the No prefix in their names, and both
         * take and return Integer, so passing a value to the wrong one still compiles.
         */
        public Integer getShieldCityTimingVideoCoolTime() {
            return shieldCityTimingVideoCoolTime;
        }

        public void setShieldCityTimingVideoCoolTime(Integer shieldCityTimingVideoCoolTime) {
            this.shieldCityTimingVideoCoolTime = shieldCityTimingVideoCoolTime;
        }

        public Integer getNoShieldCityTimingVideoCoolTime() {
            return noShieldCityTimingVideoCoolTime;
        }

        public void setNoShieldCityTimingVideoCoolTime(Integer noShieldCityTimingVideoCoolTime) {
            this.noShieldCityTimingVideoCoolTime = noShieldCityTimingVideoCoolTime;
        }

        public Integer getShieldCityNoTimingVideoCoolTime() {
            return shieldCityNoTimingVideoCoolTime;
        }

        public void setShieldCityNoTimingVideoCoolTime(Integer shieldCityNoTimingVideoCoolTime) {
            this.shieldCityNoTimingVideoCoolTime = shieldCityNoTimingVideoCoolTime;
        }

        public Integer getNoShieldCityNoTimingVideoCoolTime() {
            return noShieldCityNoTimingVideoCoolTime;
        }

        public void setNoShieldCityNoTimingVideoCoolTime(Integer noShieldCityNoTimingVideoCoolTime) {
            this.noShieldCityNoTimingVideoCoolTime = noShieldCityNoTimingVideoCoolTime;
        }

        public String getShieldCityFullscreenSwitch() {
            return shieldCityFullscreenSwitch;
        }

        public void setShieldCityFullscreenSwitch(String shieldCityFullscreenSwitch) {
            this.shieldCityFullscreenSwitch = shieldCityFullscreenSwitch;
        }

        public String getNoShieldCityFullscreenSwitch() {
            return noShieldCityFullscreenSwitch;
        }

        public void setNoShieldCityFullscreenSwitch(String noShieldCityFullscreenSwitch) {
            this.noShieldCityFullscreenSwitch = noShieldCityFullscreenSwitch;
        }

        public String getShieldCityTimingSwitch() {
            return shieldCityTimingSwitch;
        }

        public void setShieldCityTimingSwitch(String shieldCityTimingSwitch) {
            this.shieldCityTimingSwitch = shieldCityTimingSwitch;
        }

        public String getNoShieldCityTimingSwitch() {
            return noShieldCityTimingSwitch;
        }

        public void setNoShieldCityTimingSwitch(String noShieldCityTimingSwitch) {
            this.noShieldCityTimingSwitch = noShieldCityTimingSwitch;
        }

        public String getRewardadSwitch() {
            return rewardadSwitch;
        }

        public void setRewardadSwitch(String rewardadSwitch) {
            this.rewardadSwitch = rewardadSwitch;
        }

        public String getSplashSwitch() {
            return splashSwitch;
        }

        public void setSplashSwitch(String splashSwitch) {
            this.splashSwitch = splashSwitch;
        }

        public String getBannerSwitch() {
            return bannerSwitch;
        }

        public void setBannerSwitch(String bannerSwitch) {
            this.bannerSwitch = bannerSwitch;
        }

        public String getInsertSwitch() {
            return insertSwitch;
        }

        public void setInsertSwitch(String insertSwitch) {
            this.insertSwitch = insertSwitch;
        }

        /**
         * Accessors run meta first, then tt, which is not the order the fields are declared in;
         * the order has no effect on behavior.
         */
        public Integer getMetaTimingVideoWeight() {
            return metaTimingVideoWeight;
        }

        public void setMetaTimingVideoWeight(Integer metaTimingVideoWeight) {
            this.metaTimingVideoWeight = metaTimingVideoWeight;
        }

        public Integer getMetaNoTimingVideoWeight() {
            return metaNoTimingVideoWeight;
        }

        public void setMetaNoTimingVideoWeight(Integer metaNoTimingVideoWeight) {
            this.metaNoTimingVideoWeight = metaNoTimingVideoWeight;
        }

        public Integer getMetaRewardadWeight() {
            return metaRewardadWeight;
        }

        public void setMetaRewardadWeight(Integer metaRewardadWeight) {
            this.metaRewardadWeight = metaRewardadWeight;
        }

        public Integer getMetaSplashWeight() {
            return metaSplashWeight;
        }

        public void setMetaSplashWeight(Integer metaSplashWeight) {
            this.metaSplashWeight = metaSplashWeight;
        }

        public Integer getMetaBannerWeight() {
            return metaBannerWeight;
        }

        public void setMetaBannerWeight(Integer metaBannerWeight) {
            this.metaBannerWeight = metaBannerWeight;
        }

        public Integer getMetaInsertWeight() {
            return metaInsertWeight;
        }

        public void setMetaInsertWeight(Integer metaInsertWeight) {
            this.metaInsertWeight = metaInsertWeight;
        }

        public Integer getTtTimingVideoWeight() {
            return ttTimingVideoWeight;
        }

        public void setTtTimingVideoWeight(Integer ttTimingVideoWeight) {
            this.ttTimingVideoWeight = ttTimingVideoWeight;
        }

        public Integer getTtNoTimingVideoWeight() {
            return ttNoTimingVideoWeight;
        }

        public void setTtNoTimingVideoWeight(Integer ttNoTimingVideoWeight) {
            this.ttNoTimingVideoWeight = ttNoTimingVideoWeight;
        }

        public Integer getTtRewardadWeight() {
            return ttRewardadWeight;
        }

        public void setTtRewardadWeight(Integer ttRewardadWeight) {
            this.ttRewardadWeight = ttRewardadWeight;
        }

        public Integer getTtSplashWeight() {
            return ttSplashWeight;
        }

        public void setTtSplashWeight(Integer ttSplashWeight) {
            this.ttSplashWeight = ttSplashWeight;
        }

        public Integer getTtBannerWeight() {
            return ttBannerWeight;
        }

        public void setTtBannerWeight(Integer ttBannerWeight) {
            this.ttBannerWeight = ttBannerWeight;
        }

        public Integer getTtInsertWeight() {
            return ttInsertWeight;
        }

        public void setTtInsertWeight(Integer ttInsertWeight) {
            this.ttInsertWeight = ttInsertWeight;
        }

        @Override
        public String toString() {
            // Joins every instance field into one line under the label TbAdHeightenConfigJson,
            // which is not the class name, so log searches must use that label. Strings are
            // single-quoted, numbers are bare, and nulls print as null; an unset isDebug shows as
            // isDebug='null', the same as the literal text null. Fields follow accessor order,
            // with all meta weights before the tt weights.
            return "TbAdHeightenConfigJson{" +
                    "gameId=" + gameId +
                    ", gameName='" + gameName + '\'' +
                    ", cityShield='" + cityShield + '\'' +
                    ", isDebug='" + isDebug + '\'' +
                    ", shieldCityTimingVideoCoolTime=" + shieldCityTimingVideoCoolTime +
                    ", noShieldCityTimingVideoCoolTime=" + noShieldCityTimingVideoCoolTime +
                    ", shieldCityNoTimingVideoCoolTime=" + shieldCityNoTimingVideoCoolTime +
                    ", noShieldCityNoTimingVideoCoolTime=" + noShieldCityNoTimingVideoCoolTime +
                    ", shieldCityFullscreenSwitch='" + shieldCityFullscreenSwitch + '\'' +
                    ", noShieldCityFullscreenSwitch='" + noShieldCityFullscreenSwitch + '\'' +
                    ", shieldCityTimingSwitch='" + shieldCityTimingSwitch + '\'' +
                    ", noShieldCityTimingSwitch='" + noShieldCityTimingSwitch + '\'' +
                    ", rewardadSwitch='" + rewardadSwitch + '\'' +
                    ", splashSwitch='" + splashSwitch + '\'' +
                    ", bannerSwitch='" + bannerSwitch + '\'' +
                    ", insertSwitch='" + insertSwitch + '\'' +
                    ", metaTimingVideoWeight=" + metaTimingVideoWeight +
                    ", metaNoTimingVideoWeight=" + metaNoTimingVideoWeight +
                    ", metaRewardadWeight=" + metaRewardadWeight +
                    ", metaSplashWeight=" + metaSplashWeight +
                    ", metaBannerWeight=" + metaBannerWeight +
                    ", metaInsertWeight=" + metaInsertWeight +
                    ", ttTimingVideoWeight=" + ttTimingVideoWeight +
                    ", ttNoTimingVideoWeight=" + ttNoTimingVideoWeight +
                    ", ttRewardadWeight=" + ttRewardadWeight +
                    ", ttSplashWeight=" + ttSplashWeight +
                    ", ttBannerWeight=" + ttBannerWeight +
                    ", ttInsertWeight=" + ttInsertWeight +
                    '}';
        }
    }
}
