/*
 * Wraps an optional JSON ad configuration and answers lookups keyed by each AdsChannel's
 * channelKey(). If no JSON was parsed, getChanelValue returns null and isAdsEnable reports
 * enabled.
 */
package com.garlavel.config.model;

import com.alibaba.fastjson.JSONObject;
import com.garlavel.ads.util.AdsChannel;

public class IFAdsInfo {

    private JSONObject jsonObject = null;

    public IFAdsInfo(String strJson) {
        // An empty string leaves jsonObject null, and a null string throws here.
        if (!strJson.isEmpty()) {
            jsonObject = JSONObject.parseObject(strJson);
        }
    }

    public <T> T getChanelValue(AdsChannel adsChannel, Class<T> clazz) {
        if (jsonObject == null) {
            return null;
        }

        return jsonObject.getObject(adsChannel.channelKey(), clazz);
    }

    public boolean isAdsEnable(AdsChannel adsChannel) {
        // no config loaded: ads stay enabled, as when the switch is absent
        if (jsonObject == null) {
            return true;
        }

        JSONObject adSwitch = jsonObject.getJSONObject("ad_switch");
        if (adSwitch == null) {
            return true;
        }

        Boolean enabled = adSwitch.getObject(adsChannel.channelKey(), Boolean.class);
        // Only an explicit false disables a channel, and a missing entry counts as enabled.
        return enabled != null ? enabled : true;
    }
}
