/*
 * Wraps the vivo union SDK as a singleton that initializes the SDK with the app id from manifest
 * meta-data, logs the user in, and shows the exit dialog. initSdk(Activity) must run first: it
 * creates the instance, stores the activity as context and calls init, while getInstance only
 * returns the instance and logs an error if it is still null. Logging in registers this object as
 * the account callback, and the login callback reports role info to the SDK. payVivo builds a
 * signed order, posts it with Volley and, on response code "200", opens the SDK payment screen
 * with the returned access key and order number.
 */
package com.garlavel.kittyhome.vivo;

import android.app.Activity;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * vivo支付单实例
 */
public class IFVivoPay implements VivoAccountCallback {

    /**
     * Assigned only inside initSdk, so it stays null until that call.
     */
    protected static IFVivoPay instance;                                                            //单实例
    
    public static String TAG = "IFVivoPay.class";

    /**
     * These hold meta-data key names, not the values; each is passed to IFUtil.getMetaData to read
     * the real setting from the manifest.
     */
    public static final String APP_ID_KEY = "YOUR_VIVO_APP_ID";
    public static final String CP_ID = "vivo_cp_id";
    public static final String SIGN_KEY = "vivo_sign_key";

    public boolean DEBUG = false; // 是否是debug模式
    public boolean debugSuccess = true; // debug 支付成功
    public String debugCheckPayProductID = "1"; // 默认勾选第一个商品

    /**
     * Set once by initSdk; every SDK call and meta-data lookup in this class uses this activity.
     */
    protected Activity context = null;                                                    //上下文

    public boolean hasCopyRight = true;  //是否购买了正版权限


    /**
     * nativeInit is a native method, so the library that implements it must already be loaded when
     * initSdk first runs, or an UnsatisfiedLinkError is thrown.
     */
    private IFVivoPay() {
        nativeInit();
    }

    /**
     * 设置校验的功能ID
     */
    public void setDebugCheckPayProductID(String id) {
        debugCheckPayProductID = id;
    }

    /**
     * 设置debug模式，debug模式返回结果为假数据
     *
     * @param b
     */
    public void setDEBUG(boolean b) {
        DEBUG = b;
    }

    /**
     * 设置假支付
     *
     * @param b
     */
    public void setDebugSuccess(boolean b) {
        debugSuccess = b;
    }

    /**
     * 查库存接口返回值设置
     *
     * @param value
     */
    public void setHasCopyRight(boolean value) {
        hasCopyRight = value;
    }

    /**
     * 初始化并连接服务
     */
    public void init() {
        // A missing meta-data entry gives null, which is passed on to initSdk unchanged.
        String appIdValue = IFUtil.getMetaData(context, APP_ID_KEY);
        boolean isDebug = DEBUG;
        
        VivoUnionSDK.initSdk(context, appIdValue, isDebug);
    }

    /**
     * 获取单实例
     *
     * @return
     */
    public static synchronized IFVivoPay getInstance() {
        // Nothing is created here, because creating the instance needs an Activity; callers must
        // handle a null result.
        if (instance == null) {
            Log.e(TAG, "getInstance: failed , you must call this method after initSdk");
        }
        return instance;
    }

    /**
     * 初始化
     *
     * @param context
     */
    public static synchronized void initSdk(Activity context) {
        // Later calls are ignored, so the first activity passed remains the context. Both this
        // method and getInstance are static synchronized, so they lock the same class object.
        if (instance == null) {
            instance = new IFVivoPay();
            instance.context = context;
            instance.init();
            Log.i("IFAres Log", "initSdk--->");
        }
    }

    /**
     * 登录账号
     */
    public void loginAccount() {
        // The callback is registered before login starts, so the login result reaches
        // onVivoAccountLogin.
        VivoUnionSDK.registerAccountCallback(context, this);
        VivoUnionSDK.login(context);
    }

    /***
     * 支付入口，当前仅检查上下文
     *
     * @param price         价格
     * @param productName   商品名称
     * @param productNumber 商品数量
     * @param productDesc   商品描述
     * @param productId     商品id
     */
    public void pay(float price, String productName, int productNumber, String productDesc, String productId) {

        if (context == null) {
            Log.i(TAG, "context obj is null");
            return;
        }
    }

    /**
     * Creates a trade order through an HTTP POST and then starts payment; openid is the account id
     * from login, placed into the pay info.
     */
    private void payVivo(final String openid) {
        final Map<String, String> params = new HashMap<>();
        params.put("notifyUrl", "http://203.0.113.1:8051/vcoin/notifyStubAction");
        // The amount is the integer 1 turned into the string "1".
        int _price = (int) 1;
        String price = _price + "";
        params.put("orderAmount", price);

        String desc = "【正版】MF唱片 HIFI毒药4 毒药涅磐再造 海洛 因新4号HD天碟1CD";
        params.put("orderDesc", desc);
        String title = "MF唱片_2";
        params.put("orderTitle", title);
        // Formats the current time in the default time zone; for example, 14:05:09 makes the
        // string end in 140509.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String date = sdf.format(new Date());
        params.put("orderTime", date);
        String cp_id = IFUtil.getMetaData(context, CP_ID);
        params.put("cpId", cp_id);
        String app_id = "YOUR_VIVO_PAY_APP_ID";
        params.put("appId", app_id);
        // A random UUID with hyphens removed gives a 32-character hex order number, new on each
        // call.
        String cp_orderNumber = UUID.randomUUID().toString().replaceAll("-", "");
        params.put("cpOrderNumber", cp_orderNumber);
        String versionString = "1.0";
        params.put("version", versionString);
        String extInfo = "extInfo_test";
        params.put("extInfo", extInfo);
        String sign_key = IFUtil.getMetaData(context, SIGN_KEY);
        // getVivoSign receives the map before signature and signMethod are added, so those two
        // entries are not part of its input; moving their put calls above this line would change
        // what is signed.
        String signString = VivoSignUtils.getVivoSign(params, sign_key);
        params.put("signature", signString);
        String signMethod = "MD5";
        params.put("signMethod", signMethod);

        //开始请求
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        StringRequest mStringRequest = new StringRequest(Request.Method.POST, "https://pay.vivo.com.cn/vcoin/trade",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        JSONObject resultJsonObj = null;
                        try {
                            resultJsonObj = new JSONObject(response);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        String respCode = JsonParser.getString(resultJsonObj, "respCode");
                        // Only response code "200" continues to payment; any other code, like the
                        // empty error listener, leads to no further action.
                        if (respCode.equals("200")) {
                            // Apart from the fixed text fields, accessKey and orderNumber come
                            // from the trade response and openid from login, which ties the
                            // payment to the server order.
                            VivoPayInfo payInfo = new VivoPayInfo("MF唱片_2",
                                    "【正版】MF唱片 HIFI毒药4 毒药涅磐再造 海洛 因新4号HD天碟1CD",
                                    "1", // 默认是1
                                    JsonParser.getString(resultJsonObj, "accessKey"),//从订单接口获取的accessKey
                                    "YOUR_VIVO_PAY_APP_ID",//开发者们填上自己的AppID
                                    JsonParser.getString(resultJsonObj, "orderNumber"),//从订单接口获取的orderNumber
                                    openid, //调用登录接口后获得
                                    "余额",
                                    "VIP等级",
                                    "15",
                                    "工会",
                                    "角色Id",
                                    "角色名称",
                                    "区服名称",
                                    "扩展参数");

                            // The payment outcome is delivered to mVivoPayCallback.
                            VivoUnionSDK.pay(context, payInfo, mVivoPayCallback);

                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return params;
            }

        };

        requestQueue.add(mStringRequest);
        requestQueue.start();
    }
   
    public void useRedemptionCode(String code) {
    }

    /**
     * 检查用户购买状态
     */
    public void checkPay() {
    }

    /**
     * Shows the SDK exit dialog and maps confirm to onExit and cancel to onCancel; callBack must
     * be non-null, since both handlers call it directly.
     */
    public void exit(Activity activity, final IExitCallBack callBack) {
    	VivoUnionSDK.exit(activity, new VivoExitCallback() {
            @Override
            public void onExitCancel() {
                callBack.onCancel();
            }

            @Override
            public void onExitConfirm() {
                callBack.onExit();
            }
        });
    }

   
    /**
     * 官方支付回调
     */
    private VivoPayCallback mVivoPayCallback = new VivoPayCallback() {

        @Override
        public void onVivoPayResult(String orderNumber, boolean isSuccess, String extInfo) {
        }
    };

    /**
     * 购买按钮展示控制
     *
     * @return
     */
    public boolean showBuyButton() {
        return false;
    }

    /***
     * 内置评分入口控制
     * @return
     */
    public boolean showRatingntrance() {
        return false;
    }

    /***
     * 获取开关状态
     * @param name
     * @return
     */
    public boolean getSwitchState(String name) {
        return false;
    }

    /**
     * 获取用户消费值
     */
    public int getUserCostValue() {
        return 0;
    }

    public long getServerTime() {
        return 1000;
    }

    /**
     * Both are implemented in a native library; nativeInit runs from the private constructor.
     */
    public native void nativeInit();

    public native void nativeOnPayResult(int rtnCode, String purchaseData);

	/**
	 * Reports fixed role info after a login; openid, username and token are not stored, although
	 * payVivo needs an openid.
	 */
	public void onVivoAccountLogin(String openid, String username, String token) {
		VivoRoleInfo roleInfo = new VivoRoleInfo("角色ID", "角色等级", "角色名称", "区服ID", "区服名称");
		VivoUnionSDK.reportRoleInfo(roleInfo);
	}

	public void onVivoAccountLogout(int arg0) {
	}
	
	public void onVivoAccountLoginCancel() {
	}
}
