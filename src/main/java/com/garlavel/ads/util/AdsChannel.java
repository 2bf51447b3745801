/*
 * Maps each ad channel to a numeric code and a lowercase string key, and looks a channel up by
 * either one. The two lookups treat unknown input differently.
 */
package com.garlavel.ads.util;

/**
 * 渠道
 */
public enum AdsChannel {
    VIVO(3568,"vivo"),
    TOUTIAO(3569, "toutiao"),
    GOOGLE(3570, "google"),
    XIAOMI(3571, "xiaomi"),
    UNkNOW(3578, "unknow");


    private int value;

    private String channelKey;

    private AdsChannel(int value, String key) {
        this.value = value;
        this.channelKey = key;
    }

    public final int getValue(){
        return this.value;
    }

    public final String channelKey(){
        return this.channelKey;
    }

    /**
     * A code that matches no channel returns null, so callers must check the result. The code 3578
     * gives UNkNOW.
     */
    static public AdsChannel getChannelByValue(int value) {
        switch (value) {
            case 3568:
                return VIVO;
            case 3569:
                return TOUTIAO;
            case 3570:
                return GOOGLE;
            case 3571:
                return XIAOMI;
            case 3578:
                return UNkNOW;
        }
        return null;
    }

    /**
     * Unlike the code lookup, an unmatched key falls back to UNkNOW rather than null, so "huawei"
     * gives UNkNOW. A null key throws NullPointerException from the string switch.
     */
    static public AdsChannel getChannelByKey(String key) {
        switch (key) {
            case "vivo":
                return VIVO;
            case "toutiao":
                return TOUTIAO;
            case "google":
                return GOOGLE;
            case "xiaomi":
                return XIAOMI;

        }
        return UNkNOW;
    }
}
