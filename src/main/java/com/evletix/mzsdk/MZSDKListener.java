/*
 * Callbacks a game implements to learn init and payment outcomes.
 */
package com.evletix.mzsdk;

public interface MZSDKListener {
    void onInitSuccess(InitResult result);

    void onPaySuccess(PayResult result);

    void onPayFail(int code, String msg);
}
