/*
 * Holds two JSON configs handed in through init: per-slot ad ids and switches, and per-ad-type
 * channel weights. It answers ad id, switch and weight queries for a channel. Switch checks first
 * ask IFConfigManager for the control version and compare it with the app's version code. That
 * manager's config and the context set by IFConfigManager.init must therefore be in place before
 * these checks give config-driven answers. Slot entries are wrapped in IFAdsInfo, which does the
 * per-channel lookup.
 */
package com.garlavel.config;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.garlavel.ads.util.AdsChannel;
import com.garlavel.ads.util.AdsType;
import com.garlavel.u3d.util.IFUtil;
import com.garlavel.config.model.IFAdsInfo;
import com.garlavel.config.model.WeightInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class IFAdsConfigManager {
    protected static IFAdsConfigManager instance=  null;

    protected JSONObject adsIdConfig = null; // 广告id的配置信息
    protected JSONObject adsWeightConfig = null; //广告权重配置信息
    protected Context context = null;  //广告要使用的上下文

    public static IFAdsConfigManager getInstance() {
        if(instance == null){
            instance = new IFAdsConfigManager();
        }
        return instance;
    }

    /**
     *  权重配置信息和 广告加载id信息初始化
     * @param adsConfig
     * @param weightConfig
     */
    public void init(JSONObject adsConfig,  JSONObject weightConfig) {
        this.adsIdConfig = adsConfig;
        this.adsWeightConfig = weightConfig;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     *  获得对应广告id配置信息
     * @param type   广告的广告位置标记
     * @return
     */
    private IFAdsInfo getAdsInfo(String type){
        if(adsIdConfig == null){
            return null;
        }
        if(adsIdConfig.getString(type) == null){
            return null;
        }
        return new IFAdsInfo(adsIdConfig.getString(type));
    }

    /**
     * 获取对应广告id
     * @param adsKey   广告的广告位置标记
     * @param channel  渠道号
     * @return  返回的是广告id.
     */
    public String getAdsId(String adsKey, AdsChannel channel) {
        IFAdsInfo adsInfo = getAdsInfo(adsKey);
        // A missing slot yields an empty string, not null.
        if(adsInfo == null){
            return "";
        }
        return adsInfo.getChanelValue(channel, String.class);
    }

    /**
     *判断广告的总开关，
     * @param channel  具体渠道
     * @return 如果 进来的渠道的开关打开，返回true 广告开关已打开， false 广告开关已关闭。
     */
    public boolean isAdSwitchOpen(AdsChannel channel){

        //比较当前应用版本与控制版本的大小，如果小于控制版本，则直接打开广告
        int versionCode = IFUtil.getVersionCode(context) ;
        // If the control version exceeds this app's version code, ads are forced open. For
        // example, with control_version absent the default 10000 > 5 gives true. Equal versions
        // fall through to the config.
        if ( IFConfigManager.getInstance().getCurrentControlVersionNumber() > versionCode) {
            return true;
        }
        IFAdsInfo adsInfo = getAdsInfo("ads_switch");
        if(adsInfo == null){
            // No ads_switch entry counts as open.
            return true;
        }
        return  adsInfo.getChanelValue(channel, Boolean.class);
    }

    /**
     *广告是否能显示。
     * @param channel  渠道
     * @param adsKey   开关的key
     * @return  true 广告能显示。  为false 广告不能加载，不能显示。
     */
    public boolean isAdsEnable(AdsChannel channel, String adsKey ){

        //比较当前应用版本与控制版本的大小，如果小于控制版本，则直接打开广告
        int versionCode = IFUtil.getVersionCode(context) ;
        if ( IFConfigManager.getInstance().getCurrentControlVersionNumber() > versionCode) {
            return true;
        }

        // A missing slot counts as enabled, as with the global switch.
        IFAdsInfo adsInfo = getAdsInfo(adsKey);
        if(adsInfo == null){
            return true;
        }

        return  adsInfo.isAdsEnable(channel);
    }

    /**
     * 从配置信息中获得 广告索在流中的比例。
     * @param type  广告的类型
     * @return  返回对于广告对于流比例的list
     */
    public ArrayList<WeightInfo> getAdsWeightList(AdsType type){
        ArrayList<WeightInfo> weightList = new ArrayList<>();
        if(adsWeightConfig == null){
            return weightList;
        }
        String key = type.getName();
        JSONObject adsWeight;
        // Keys of the per-type object are channel keys and its values are weights. Unrecognised
        // keys become UNkNOW entries.
        adsWeight = adsWeightConfig.getJSONObject(key);
        if(adsWeight != null ){
            Iterator<String> iterator = adsWeight.keySet().iterator();
            while(iterator.hasNext()){
                WeightInfo weightInfo = new WeightInfo();
                String channelKey = iterator.next();
                weightInfo.setChannel(AdsChannel.getChannelByKey(channelKey));
                weightInfo.setChannelWeight(adsWeight.getInteger(channelKey));
                weightList.add(weightInfo);
            }
        }
        // Order comes from WeightInfo's natural ordering. A missing weight config or type entry
        // yields an empty list.
        Collections.sort(weightList);
        return weightList;
    }

}
