/*
 * One shared instance holds the game's listener and an optional activity callback, and passes
 * init, payment and destroy events on to them.
 */
package com.evletix.mzsdk;

public class MZSDK {
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static MZSDK instance;
    private MZSDKListener listener;
    private ActivityCallbackAdapter activityCallback;

    public static MZSDK getInstance() {
        if (instance == null) {
            instance = new MZSDK();
        }
        return instance;
    }

    public void setListener(MZSDKListener listener) {
        this.listener = listener;
    }

    /**
     * Neither this method nor the pay methods check for null, so setListener must run before any
     * event arrives.
     */
    public void onInitSuccess(InitResult result) {
        listener.onInitSuccess(result);
    }

    public void onPaySuccess(PayResult result) {
        listener.onPaySuccess(result);
    }

    public void onPayFail(int code, String msg) {
        listener.onPayFail(code, msg);
    }

    public void setActivityCallback(ActivityCallbackAdapter callback) {
        this.activityCallback = callback;
    }

    /**
     * With no activity callback set, destroy is silently ignored.
     */
    public void onDestroy() {
        if (activityCallback != null) {
            activityCallback.onDestroy();
        }
    }
}
