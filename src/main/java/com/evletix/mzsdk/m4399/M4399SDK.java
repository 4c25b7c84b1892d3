/*
 * Connects the MZSDK init and payment flow to the 4399 single-player operate center. initSDK reads
 * the app key, an orientation index and the game name from SDKParams, builds the 4399 config,
 * registers a recharge listener, reports init success and hooks activity destroy to tear the
 * center down. pay stores its PayParams and starts a recharge; the listener later turns the 4399
 * delivery notice into an MZSDK success or failure, using those stored params. initSDK must run
 * before pay, because pay does nothing while mOpeCenter is null.
 */
package com.evletix.mzsdk.m4399;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.util.Log;

import cn.m4399.operate.OperateCenterConfig;
import cn.m4399.operate.SingleOperateCenter;
import cn.m4399.recharge.RechargeOrder;

import com.evletix.mzsdk.ActivityCallbackAdapter;
import com.evletix.mzsdk.InitResult;
import com.evletix.mzsdk.MZSDK;
import com.evletix.mzsdk.PayParams;
import com.evletix.mzsdk.PayResult;
import com.evletix.mzsdk.SDKParams;

public class M4399SDK {
    private static final String TAG = M4399SDK.class.getSimpleName();
    
    private static M4399SDK instance;
    private String gamekey;
    private int orientation;
    private String gamename;
    /**
     * Indexed by the ORINTATION config value: 0 landscape, 1 portrait, 2 sensor landscape, 3
     * sensor portrait. Any other value throws ArrayIndexOutOfBoundsException in initSDK.
     */
    public static final Integer[] ORIENTATION = { ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE,
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT };
    SingleOperateCenter mOpeCenter;
    private Activity context;
    /**
     * Set by each pay call and read later by the delivery callback, so a result always describes
     * the most recent pay request.
     */
    private PayParams payParams;
    
    private void parseSDKParams(SDKParams params) {
        gamekey = params.getString("APP_KEY");
        orientation = params.getInt("ORINTATION");
        gamename = params.getString("GAME_NAME");
        Log.d(TAG, "parseSDKParams: gamekey="+gamekey+",gamename="+gamename+",orientation="+orientation);
    }

    /**
     * Creates the object on the first call; every later call returns that same object.
     */
    public static M4399SDK getInstance() {
        if (instance == null) {
            instance = new M4399SDK();
        }
        return instance;
    }

    
    public void initSDK(final Activity context, SDKParams sdkParams) {
        this.context = context;
        parseSDKParams(sdkParams);
        Log.d(TAG, "initSDK...");
        mOpeCenter = SingleOperateCenter.getInstance();
        new OperateCenterConfig.Builder(context).setDebugEnabled(false)
                .setOrientation(ORIENTATION[orientation])
                .setSupportExcess(true).setGameKey(gamekey)
                .setGameName(gamename).build();

        SingleOperateCenter.SingleRechargeListener singleRechargeListener = new SingleOperateCenter.SingleRechargeListener() {

            @Override
            public void onRechargeFinished(boolean rechargeSucceeded,
                    String reason) {
                Log.d(TAG, "Pay: [" + rechargeSucceeded + ", " + reason + "]");
            }

            @Override
            public boolean notifyDeliverGoods(boolean status, RechargeOrder order) {
                boolean deliver = false;
                if (status) {
                    Log.d(TAG, "单机充值发放物品, [" + order + "]");
                    if(payParams!=null) {
                        PayResult result = new PayResult();
                        result.setExtension(payParams.getExtension());
                        result.setProductID(payParams.getProductId());
                        result.setProductName(payParams.getProductName());
                        
                        MZSDK.getInstance().onPaySuccess(result);
                    }
                    deliver = true;
                } else {
                    Log.d(TAG, "单机充值查询到的订单状态不正常，建议不要发放物品");
                     MZSDK.getInstance().onPayFail(11, "订单状态不正常");
                    deliver = false;
                }
                return deliver;
            }
        };

        mOpeCenter.init(context, singleRechargeListener);
        // Init success is reported only once the 4399 config and init have run.
        MZSDK.getInstance().onInitSuccess(new InitResult(false));
        
        // Ties the 4399 center's lifetime to the host activity, so destroying the activity
        // releases it.
        MZSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter(){
            @Override
            public void onDestroy(){
                super.onDestroy();
                destroySDK();
            }
            
        });
    }
    
    /**
     * Nulling the field makes later pay calls no-ops and makes a repeated destroy harmless.
     */
    private void destroySDK() {
        if (mOpeCenter != null) {
            mOpeCenter.destroy();
            mOpeCenter = null;
        }
    }

    
    public void pay(final Activity context, final PayParams data) {
        this.context = context;
        this.payParams = data;
        if (mOpeCenter != null) {
            // The amount sent is the price divided by 100, converted to text, with the order ID
            // passed along.
            mOpeCenter.recharge(context,
                    String.valueOf(data.getPrice()/100),
                    data.getProductName(),
                    data.getOrderID());
        }
    }
}
