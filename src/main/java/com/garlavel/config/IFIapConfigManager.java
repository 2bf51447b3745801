/*
 * Keeps the raw iap_config text in a singleton made on the first getInstance call; the text stays
 * null until init, and each init overwrites the previous text.
 */
package com.garlavel.config;

/**
 * 内购配置管理类，保存配置信息中的 iap_config
 */
public class IFIapConfigManager {
    protected static IFIapConfigManager instance = null;

    protected String iapConfig = null; // 内购的配置信息

    public static IFIapConfigManager getInstance() {
        if (instance == null) {
            instance = new IFIapConfigManager();
        }
        return instance;
    }

    public void init(String iapConfig) {
        this.iapConfig = iapConfig;
    }
}
