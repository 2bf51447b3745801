/*
 * Loads the app config and tells registered listeners when it is ready or has failed. init reads
 * localAdsConfig.json from assets. If that file is missing or unreadable, init fetches JSON from a
 * remote host with Volley and caches its app_config string through IFUserDefault. On remote
 * failure it falls back to that cached string, and with no cache it retries the remote fetch a
 * bounded number of times. Once configModel is set, key lookups, switch states and the control
 * version read from it. Listeners must be added before init or a fetch to hear the outcome.
 */
package com.garlavel.config;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.garlavel.u3d.util.IFUtil;
import com.garlavel.config.model.IFAppConfig;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 配置管理类
 */

public class IFConfigManager {
    protected static IFConfigManager instance=  null;
    /**
     * Meta-data name read in fetchAppConfig. Only the value "true" switches on the timestamped
     * URL.
     */
    protected static String IFConfigDebug="is_ifconfig_debug";

    protected Context context = null;

    // 应用的配置信息
    protected IFAppConfig configModel = null;
    private ArrayList<IFRemoteConfigListener> configListeners = new ArrayList<>();    // 配置监听器列表
    /**
     * Counts remote retries made from fetchLocalAppConfig. Nothing shown resets it, so at most
     * three retries happen over the object's life.
     */
    private int fetchRetryCount = 0; // 重新请求远程配置信息的次数，最多3次
    private boolean mIsConfigPrepared = false; // 是否配置信息准备完毕
    private RequestQueue queue = null; // 远程请求共用一个队列


    public static IFConfigManager getInstance() {
        if(instance == null){
            instance = new IFConfigManager();
        }
        return instance;
    }

    /**
     * 初始化配置信息，优先加载本地配置文件，不存在时从远程加载
     * @param context
     */
    public void init(Context context) {
        // Must run before fetchAppConfig or any version check, since both read context.
        this.context = context;
        //给广告配置管理类，初始化
        IFAdsConfigManager.getInstance().setContext(context);

        //优先加载本地配置的信息。
        String jsonFileContent = "";
        try{
            //local 配置文件放在 assets 文件夹下
            InputStreamReader isr = new InputStreamReader( this.context.getResources().getAssets().open ("localAdsConfig.json"));
            BufferedReader bufferedReader = new BufferedReader(isr);
            String line = null;
            while ((line = bufferedReader.readLine()) != null) {
                // Lines are rejoined with "\n" because readLine strips line terminators.
                jsonFileContent += line + "\n";
            }
            isr.close();

            configModel = new IFAppConfig(jsonFileContent);
            if(configModel != null){
                mIsConfigPrepared = true;
                // Only listeners added before init hear this result.
                for(IFRemoteConfigListener listener : configListeners){
                    if(listener != null){
                        listener.onResponse();
                    }
                }
            }else{
                for(IFRemoteConfigListener listener : configListeners){
                    if(listener != null){
                        listener.onError("获取本地配置失败");
                    }
                }
            }

        } catch (FileNotFoundException e) {
            // The remote fetch is asynchronous, so init returns before the config is ready.
            fetchAppConfig();
        } catch (Exception e) {
            e.printStackTrace();
            // An unreadable local config falls back to the remote one, as a missing one does.
            fetchAppConfig();
        }
    }

    /**
     * 获得 IFAppConfig 的对象
     * @return IFAppConfig 的对象
     */
    public IFAppConfig getConfigModel() {
        return configModel;
    }

    /**
     * 添加远程配置信息的监听
     * @param listener 配置信息获得时的监听类
     */
    public void addListener(IFRemoteConfigListener listener){
        configListeners.add(listener);
    }

    /**
     * 删除监听
     * @param listener 已添加的监听类
     */
    public void removeListener(IFRemoteConfigListener listener){
        configListeners.remove(listener);
    }

    // 是否获得 配置信息
    public boolean isConfigPrepared() {
        return mIsConfigPrepared;
    }

    /**
     *
     * 加载远程配置信息
     */
    public void fetchAppConfig() {

        // The queue is built once from the application context and reused by every retry.
        if (queue == null) {
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }

        String path = "https://cdn.api.config-host.example/app/appid/" + context.getPackageName() + ".json";

        String tag = IFUtil.getMetaData(context, IFConfigDebug);
        if(tag != null && tag.equals("true")){

            // With the debug meta-data on, the current millis are appended so each request URL
            // differs.
            path = path + "?v=1" + System.currentTimeMillis();
        }

        Toast.makeText(context, "请求配置信息...", Toast.LENGTH_SHORT).show();

        JsonObjectRequest request = new JsonObjectRequest(path, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // The body must carry an app_config string. Without it, getString
                            // throws JSONException and the cached copy is tried instead.
                            String appConfigStr = response.getString("app_config");
                            Toast.makeText(context, "获取到配置信息："+appConfigStr, Toast.LENGTH_SHORT).show();
                            //保存有缓存
                            IFUserDefault userDefault = IFUserDefault.getInstance(context);
                            // The string is cached before parsing, so fetchLocalAppConfig can
                            // reuse it after a later failure.
                            userDefault.setStringForKey ("app_config", appConfigStr) ;

                            configModel =  new IFAppConfig(appConfigStr);
                            if(configModel != null){
                                mIsConfigPrepared = true;
                                for(IFRemoteConfigListener listener : configListeners){
                                    if(listener != null){
                                        listener.onResponse();
                                    }
                                }
                            }else{
                                fetchLocalAppConfig();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.e("IFConfigManager解析数据失败", e.getMessage());
                            fetchLocalAppConfig();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network or HTTP errors take the same cache fallback as parse errors.
                        Log.e("IFConfigManager", error.getMessage(), error);
                        fetchLocalAppConfig();
                    }
                });

        queue.add(request);
    }

    /**
     * 从本地缓存中加载配置信息，是在不能从远程加载配置信息的情况下。
     * 本地存在缓存数据，直接通知监听类。
     * 本地不存在缓存数据时，首次失败通知监听类，并重新请求远程配置，最多3次。
     */
    public void fetchLocalAppConfig(){
        //保存有缓存
        IFUserDefault userDefault = IFUserDefault.getInstance(context);

        // With an empty-string default, a key never cached and a cached empty value both take the
        // retry branch.
        String appConfigStr = userDefault.getStringForKey ("app_config", "") ;
        if(appConfigStr.isEmpty()){ //不存在本地缓的情况下
            // Listeners hear onError only on the first miss. At count 0 they get onError, a fetch
            // is queued and the count becomes 1. Later misses at 1 and 2 fetch silently, and at 3
            // it stops.
            if(fetchRetryCount == 0 && configListeners.size() > 0){    // 首次失败时通知监听类
                for(IFRemoteConfigListener listener : configListeners){
                    if(listener != null){
                        listener.onError("获取本地配置失败");
                    }
                }
            }
            if(fetchRetryCount < 3){
                this.fetchAppConfig();
                // The count rises after the request is queued, not after it finishes.
                fetchRetryCount ++ ;
            }
        }else{ //存在本地缓存的情况下，直接通知监听的类
            // A cached config notifies onResponse but leaves fetchRetryCount unchanged.
            configModel =  new IFAppConfig(appConfigStr);
            if(configModel != null){
                mIsConfigPrepared = true;
                for(IFRemoteConfigListener listener : configListeners){
                    if(listener != null){
                        listener.onResponse();
                    }
                }
            }
        }
    }

    /**
     *通过对应的 key 获得 配置信息中的值
     * @param key  Key的值
     * @param anyclass 值需要转化的类型对象，
     * @return value的值，如果是不能转化，则返回null。
     */
    public <T> T getConfitValueByKey(String key, Class<T> anyclass){
        // configModel stays null until some config has loaded, so callers before that get null.
        if(configModel == null){
            return null;
        }
        return configModel.getConfitValueByKey(key, anyclass);
    }

    /**
     * 通过key 获得 开关控制的boolean值。
     * @param key  开关的key。
     * @return 获得当前的状态，如果不存在，为false
     */
    public boolean getSwitchState(String key){
        // A missing key or unloaded config reads as false.
        Boolean value = getConfitValueByKey(key, Boolean.class);
        if(value == null){
            return false;
        }
        return  value;
    }

    /**
     * 总的广告开关，创建应该放在 IFAdsConfigManager  中去调用，这里的只是为了方便调用
     * @return  广告开关的状态，true  广告开关打开， false 广告开关关闭
     */
    public boolean isAdSwitchOpen(){
        //比较当前应用版本与控制版本的大小，如果小于控制版本，则直接打开广告
        if (IFUtil.getVersionCode(context) < getCurrentControlVersionNumber() ) {
            return true;
        }
        return this.getSwitchState("ads_switch");
    }

    /**
     * 获得 当前 控制版本的值，Key 为  control_version
     * @return int 型的值
     */
    public int getCurrentControlVersionNumber(){
        // Until a config with control_version loads, 10000 is used, which forces ads open for any
        // app version code below it.
        int defaultVersionNumber = 10000;
        Integer ver = getConfitValueByKey("control_version",Integer.class);
        if(ver == null){
            ver = defaultVersionNumber;
        }
        return ver;

    }
}
