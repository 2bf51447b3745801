/*
 * Parses the app configuration JSON and, while constructing, passes its iap_config string and its
 * ads_config and ads_weight objects to the shared IAP and ads config managers. Those managers are
 * therefore initialised only when a non-empty string is given. Later typed reads go through
 * getConfitValueByKey, and the boolean switches read as false when the key or the parsed config is
 * missing.
 */
package com.garlavel.config.model;

import com.alibaba.fastjson.JSONObject;
import com.garlavel.config.IFAdsConfigManager;
import com.garlavel.config.IFIapConfigManager;

/**
 * Des:app 相关配置
 */
public class IFAppConfig {

    private JSONObject jsonObject = null;

    public IFAppConfig(String strJson) {
        // An empty string skips both the parsing and the manager setup, and a null string throws.
        if (!strJson.isEmpty()) {
            jsonObject = JSONObject.parseObject(strJson);

            IFIapConfigManager.getInstance().init(this.jsonObject.getString("iap_config"));

            JSONObject adsConfig = this.jsonObject.getJSONObject("ads_config");
            JSONObject adsWeight = this.jsonObject.getJSONObject("ads_weight");
            IFAdsConfigManager.getInstance().init(adsConfig, adsWeight);
        }
    }

    //通过key 获取相关的object
    public <T> T getConfitValueByKey(String key, Class<T> clazz) {

        if (jsonObject == null) {
            return null;
        }

        return jsonObject.getObject(key, clazz);
    }

    //内购开关
    boolean isIapSwitchOpen() {
        // An absent key, or no parsed config, counts as off.
        return Boolean.TRUE.equals(getConfitValueByKey("iap_switch", Boolean.class));
    }

    //是否显示广告  true 表示显示 false 表示不显示
    boolean isAdsSwitchOpen() {
        return Boolean.TRUE.equals(getConfitValueByKey("ads_switch", Boolean.class));
    }

    //是否要显示评论窗口 false 表示不显示 true表示显示
    boolean shouldShowRating() {
        return Boolean.TRUE.equals(getConfitValueByKey("show_rating", Boolean.class));
    }

    public String getAdsId(String key) {
        return "";
    }
}
