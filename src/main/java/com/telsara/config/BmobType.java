/*
 * Ad network picks returned by BmobMgr, plus switch-on constants for config values.
 */
package com.telsara.config;

public enum BmobType {
    BMOBTYPE_NONE,
    BMOBTYPE_META,
    BMOBTYPE_CSJ;
    //广告总开关
    public static Integer AD_Switch_OPEN=1;
    public static String AD_Switch_OPEN2="1";

}
