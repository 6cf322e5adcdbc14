/*
 * Declares a config holder whose nested bean carries a game's ad settings: its id and name, a city
 * shield string, two timing values, six switches, and a weight pair for each of five ad formats,
 * one prefixed tt and one prefixed meta. The outer class adds no members and only binds
 * BaseJsonParse to that bean type. Every field is a boxed Integer or a String and is set through
 * plain setters, so any value never set stays null. toString prints all fields in the order they
 * are declared.
 */
package com.telsara.config;

import com.telsara.utils.net.BaseJsonParse;

/**
 * Declares no fields or methods of its own; whatever it offers is inherited from BaseJsonParse,
 * with the type argument fixed to the nested TbAdConfig.
 */
public class TbAdConfigJsonParse extends BaseJsonParse<TbAdConfigJsonParse.TbAdConfig> {


    /**
     * Static nested, so instances can be created without an outer TbAdConfigJsonParse object. No
     * constructor is declared, so the implicit no-argument one leaves every field null until a
     * setter runs.
     */
    public static class TbAdConfig {

        /**
         * Boxed Integer rather than int, so null tells a missing value apart from zero; the same
         * holds for every numeric field below.
         */
        private Integer gameId; // 游戏id
        private String gameName; // 游戏名称
        /**
         * Held as one raw String; nothing in this class splits, trims or validates it, so the
         * format for several cities is left to the code that reads it.
         */
        private String cityShield; // 屏蔽城市
        /**
         * No unit or range is enforced here; zero or a negative number is stored exactly as given.
         */
        private Integer timingTime;//定时时间
        private Integer fullCoolTime; //全屏视频冷却时间

        /**
         * The switches are Integers, not booleans, so readers must decide which number means on,
         * and a null switch gets no default here.
         */
        private Integer timingSwitch;//定时开关
        private Integer insertSwitch;//插屏广告开关
        private Integer fullscreenSwitch;//全屏视频广告开关
        private Integer splashSwitch;//开屏广告开关
        private Integer bannerSwitch;//banner广告开关
        private Integer rewardadSwitch;//可奖励广告开关

        //插屏广告权重
        private Integer ttInsertWeight;
        /**
         * Each format keeps its tt weight and meta weight side by side; nothing here requires a
         * pair to be non-negative, non-null or to reach a fixed total, so how the two numbers
         * relate is decided entirely by the caller.
         */
        private Integer metaInsertWeight;
        //全屏视频权重
        private Integer ttFullscreenWeight;
        private Integer metaFullscreenWeight;
        //banner广告权重
        private Integer ttBannerWeight;
        private Integer metaBannerWeight;
        //可奖励广告权重
        private Integer ttRewardadWeight;
        private Integer metaRewardadWeight;
        //开屏广告权重
        private Integer ttSplashWeight;
        private Integer metaSplashWeight;

        /**
         * Getters return the stored reference directly, possibly null; setters assign without
         * checks, so the last call wins and no field depends on another.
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

        public Integer getTimingTime() {
            return timingTime;
        }

        public void setTimingTime(Integer timingTime) {
            this.timingTime = timingTime;
        }

        public Integer getFullCoolTime() {
            return fullCoolTime;
        }

        public void setFullCoolTime(Integer fullCoolTime) {
            this.fullCoolTime = fullCoolTime;
        }

        public Integer getTimingSwitch() {
            return timingSwitch;
        }

        public void setTimingSwitch(Integer timingSwitch) {
            this.timingSwitch = timingSwitch;
        }

        public Integer getInsertSwitch() {
            return insertSwitch;
        }

        public void setInsertSwitch(Integer insertSwitch) {
            this.insertSwitch = insertSwitch;
        }

        public Integer getFullscreenSwitch() {
            return fullscreenSwitch;
        }

        public void setFullscreenSwitch(Integer fullscreenSwitch) {
            this.fullscreenSwitch = fullscreenSwitch;
        }

        public Integer getSplashSwitch() {
            return splashSwitch;
        }

        public void setSplashSwitch(Integer splashSwitch) {
            this.splashSwitch = splashSwitch;
        }

        public Integer getBannerSwitch() {
            return bannerSwitch;
        }

        public void setBannerSwitch(Integer bannerSwitch) {
            this.bannerSwitch = bannerSwitch;
        }

        public Integer getRewardadSwitch() {
            return rewardadSwitch;
        }

        public void setRewardadSwitch(Integer rewardadSwitch) {
            this.rewardadSwitch = rewardadSwitch;
        }

        public Integer getTtInsertWeight() {
            return ttInsertWeight;
        }

        public void setTtInsertWeight(Integer ttInsertWeight) {
            this.ttInsertWeight = ttInsertWeight;
        }

        public Integer getMetaInsertWeight() {
            return metaInsertWeight;
        }

        public void setMetaInsertWeight(Integer metaInsertWeight) {
            this.metaInsertWeight = metaInsertWeight;
        }

        public Integer getTtFullscreenWeight() {
            return ttFullscreenWeight;
        }

        public void setTtFullscreenWeight(Integer ttFullscreenWeight) {
            this.ttFullscreenWeight = ttFullscreenWeight;
        }

        public Integer getMetaFullscreenWeight() {
            return metaFullscreenWeight;
        }

        public void setMetaFullscreenWeight(Integer metaFullscreenWeight) {
            this.metaFullscreenWeight = metaFullscreenWeight;
        }

        public Integer getTtBannerWeight() {
            return ttBannerWeight;
        }

        public void setTtBannerWeight(Integer ttBannerWeight) {
            this.ttBannerWeight = ttBannerWeight;
        }

        public Integer getMetaBannerWeight() {
            return metaBannerWeight;
        }

        public void setMetaBannerWeight(Integer metaBannerWeight) {
            this.metaBannerWeight = metaBannerWeight;
        }

        public Integer getTtRewardadWeight() {
            return ttRewardadWeight;
        }

        public void setTtRewardadWeight(Integer ttRewardadWeight) {
            this.ttRewardadWeight = ttRewardadWeight;
        }

        public Integer getMetaRewardadWeight() {
            return metaRewardadWeight;
        }

        public void setMetaRewardadWeight(Integer metaRewardadWeight) {
            this.metaRewardadWeight = metaRewardadWeight;
        }

        public Integer getTtSplashWeight() {
            return ttSplashWeight;
        }

        public void setTtSplashWeight(Integer ttSplashWeight) {
            this.ttSplashWeight = ttSplashWeight;
        }

        public Integer getMetaSplashWeight() {
            return metaSplashWeight;
        }

        public void setMetaSplashWeight(Integer metaSplashWeight) {
            this.metaSplashWeight = metaSplashWeight;
        }

        @Override
        public String toString() {
            // Builds a one-line dump by string concatenation: String fields are wrapped in single
            // quotes, numbers are not, and null prints as the text null. With gameId 7 and no name
            // set, the output begins TbAdConfig{gameId=7, gameName='null', so an unset name looks
            // the same as the literal text null. A new field must be added here by hand to appear.
            return "TbAdConfig{" +
                    "gameId=" + gameId +
                    ", gameName='" + gameName + '\'' +
                    ", cityShield='" + cityShield + '\'' +
                    ", timingTime=" + timingTime +
                    ", fullCoolTime=" + fullCoolTime +
                    ", timingSwitch=" + timingSwitch +
                    ", insertSwitch=" + insertSwitch +
                    ", fullscreenSwitch=" + fullscreenSwitch +
                    ", splashSwitch=" + splashSwitch +
                    ", bannerSwitch=" + bannerSwitch +
                    ", rewardadSwitch=" + rewardadSwitch +
                    ", ttInsertWeight=" + ttInsertWeight +
                    ", metaInsertWeight=" + metaInsertWeight +
                    ", ttFullscreenWeight=" + ttFullscreenWeight +
                    ", metaFullscreenWeight=" + metaFullscreenWeight +
                    ", ttBannerWeight=" + ttBannerWeight +
                    ", metaBannerWeight=" + metaBannerWeight +
                    ", ttRewardadWeight=" + ttRewardadWeight +
                    ", metaRewardadWeight=" + metaRewardadWeight +
                    ", ttSplashWeight=" + ttSplashWeight +
                    ", metaSplashWeight=" + metaSplashWeight +
                    '}';
        }
    }
}
