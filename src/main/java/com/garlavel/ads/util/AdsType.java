/*
 * Gives each ad type a fixed int code from 1 to 5 and a lowercase key, and getTypeByValue inverts
 * getValue, so a code round-trips to the same constant.
 */
package com.garlavel.ads.util;

/**
 * 广告类型：value 是 IFAdsListener 收到的代码，name 是 ads_weight 配置中的 key
 */
public enum AdsType {
    BANNER(1, "banner"),
    INTERSTITIAL(2, "interstitial"),
    SPLASH(3, "splash"),
    REWARDED(4, "rewarded"),
    NATIVE(5, "native");


    private int value;

    private String typeName;

    private AdsType(int value, String typeName) {
        this.value = value;
        this.typeName = typeName;
    }

    public final int getValue(){
        return this.value;
    }

    /**
     * Returns the lowercase key, such as "rewarded" for REWARDED, rather than the constant's own
     * name(), which would be "REWARDED".
     */
    public final String getName(){
        return this.typeName;
    }

    /**
     * Reverse of getValue; any code not listed here gives null.
     */
    static public AdsType getTypeByValue(int value) {
        switch (value) {
            case 1:
                return BANNER;
            case 2:
                return INTERSTITIAL;
            case 3:
                return SPLASH;
            case 4:
                return REWARDED;
            case 5:
                return NATIVE;
        }
        return null;
    }
}
